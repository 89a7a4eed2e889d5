package a.b.k;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Stand-in for appcompat's AlertDialog under its minified name; hands on to androidx.appcompat.
 */
public class h {
    public final AlertDialog dialog;

    public h(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    /** The dialog's parameters: f the title, h the message, m cancelable. */
    public static class a_5 {
        public CharSequence f;
        public CharSequence h;
        public boolean m = true;
    }

    /** AlertDialog.Builder. */
    public static class a_2 {
        public final a_5 a_5 = new a_5();
        public final AlertDialog.Builder builder;

        public a_2(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        /** setView. */
        public a_2 d(View view) {
            builder.setView(view);
            return this;
        }

        /** setPositiveButton. */
        public a_2 c(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        /** setNegativeButton. */
        public a_2 b(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        /** create. */
        public h a() {
            return new h(builder.setTitle(a_5.f).setMessage(a_5.h).setCancelable(a_5.m).create());
        }
    }
}

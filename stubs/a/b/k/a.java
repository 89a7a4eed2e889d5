package a.b.k;

import androidx.appcompat.app.ActionBar;

/**
 * Stand-in for appcompat's ActionBar under its minified name; hands on to androidx.appcompat.
 */
public class a {
    public final ActionBar actionBar;

    public a(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** setDisplayHomeAsUpEnabled. */
    public void m(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}

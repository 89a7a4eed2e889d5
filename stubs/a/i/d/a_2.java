package a.i.d;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Stand-in for androidx.core's ActivityCompat under its minified name; hands on to androidx.core.
 */
public class a_2 {
    /** finishAfterTransition. */
    public static void g(Activity activity) {
        ActivityCompat.finishAfterTransition(activity);
    }
}

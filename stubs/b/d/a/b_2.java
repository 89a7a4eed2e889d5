package b.d.a;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Stand-in for Glide's entry class under its minified name; hands on to glide.
 */
public class b_2 {
    /** Glide.with. */
    public static i d(Context context) {
        return new i(Glide.with(context));
    }
}

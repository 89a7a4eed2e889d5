package b.g.b.a.a;

import android.content.Context;

/**
 * Plain stand-in for the ads SDK's AdSize under its minified name.
 */
public class e {
    public final int width;

    public e(int width) {
        this.width = width;
    }

    /** The anchored adaptive banner size for a width in dp. */
    public static e a(Context context, int width) {
        return new e(width);
    }
}

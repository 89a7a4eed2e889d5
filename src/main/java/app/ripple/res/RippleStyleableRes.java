/*
 * Attribute ids for the RippleBackground styleable, with constants giving each attribute's index
 * in that array and so in a TypedArray obtained with it.
 */
package app.ripple.res;

public final class RippleStyleableRes {
    public static final int[] RippleBackground;

    public static final int RippleBackground_rb_color = 0;

    public static final int RippleBackground_rb_duration = 1;

    public static final int RippleBackground_rb_radius = 2;

    public static final int RippleBackground_rb_rippleAmount = 3;

    public static final int RippleBackground_rb_scale = 4;

    public static final int RippleBackground_rb_strokeWidth = 5;

    public static final int RippleBackground_rb_type = 6;

    static {
        // The order must match the index constants above, from rb_color at 0 to rb_type at 6.
        RippleBackground = new int[]{
                2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170
        };
    }
}

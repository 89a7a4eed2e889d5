/*
 * Holds the ripple color's resource id as a compile-time int constant.
 */
package app.ripple.res;

public final class RippleColorRes {
    public static final int rippelColor = 2131099841;
}

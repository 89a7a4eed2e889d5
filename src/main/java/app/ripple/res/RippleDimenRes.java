/*
 * Holds the dimension resource ids for the ripple radius and stroke width as int constants.
 */
package app.ripple.res;

public final class RippleDimenRes {
    public static final int rippleRadius = 2131165515;

    public static final int rippleStrokeWidth = 2131165516;
}

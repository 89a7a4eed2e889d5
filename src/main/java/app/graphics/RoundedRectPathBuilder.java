/*
 * Builds a closed Path for the rectangle left, top, right, bottom with a separate radius for each
 * corner. The radii are first clamped to between zero and half the shorter side. The path then
 * starts on the right edge just below the top-right corner and runs along the top, down the left
 * side, along the bottom and back up the right side. Each corner is bent with a quadratic curve
 * whose control point is the corner itself.
 */
package app.graphics;

import android.graphics.Path;

public final class RoundedRectPathBuilder {
    /**
     * Set by the static block and overwritten by every later constructor call, so it holds the
     * most recently created instance.
     */
    public static RoundedRectPathBuilder INSTANCE = null;

    static {
        new RoundedRectPathBuilder();
    }

    public RoundedRectPathBuilder() {
        INSTANCE = this;
    }

    public final Path createRoundedRect(float left, float top, float right, float bottom, float leftTopRadius, float rightTopRadius, float rightBottomRadius, float leftBottomRadius) {
        Path buffer = new Path();
        if (leftTopRadius < 0.0F) {
            leftTopRadius = 0.0F;
        }

        if (rightTopRadius < 0.0F) {
            rightTopRadius = 0.0F;
        }

        if (rightBottomRadius < 0.0F) {
            rightBottomRadius = 0.0F;
        }

        if (leftBottomRadius < 0.0F) {
            leftBottomRadius = 0.0F;
        }

        float width = right - left;
        float heigth = bottom - top;
        // Example: width 100 and height 40 cap every radius at 20, so a requested 30 becomes 20.
        // Left must not exceed right, nor top exceed bottom, or the cap turns negative and so do
        // the radii.
        if (leftTopRadius > Math.min(width, heigth) / 2.0F) {
            leftTopRadius = Math.min(width, heigth) / 2.0F;
        }

        if (rightTopRadius > Math.min(width, heigth) / 2.0F) {
            rightTopRadius = Math.min(width, heigth) / 2.0F;
        }

        if (rightBottomRadius > Math.min(width, heigth) / 2.0F) {
            rightBottomRadius = Math.min(width, heigth) / 2.0F;
        }

        if (leftBottomRadius > Math.min(width, heigth) / 2.0F) {
            leftBottomRadius = Math.min(width, heigth) / 2.0F;
        }

        buffer.moveTo(right, top + rightTopRadius);
        if (rightTopRadius > 0.0F) {
            buffer.rQuadTo(0.0F, -rightTopRadius, -rightTopRadius, -rightTopRadius);
        } else {
            buffer.rLineTo(0.0F, -rightTopRadius);
            buffer.rLineTo(-rightTopRadius, 0.0F);
        }

        buffer.rLineTo(-(width - rightTopRadius - leftTopRadius), 0.0F);
        if (leftTopRadius > 0.0F) {
            buffer.rQuadTo(-leftTopRadius, 0.0F, -leftTopRadius, leftTopRadius);
        } else {
            buffer.rLineTo(-leftTopRadius, 0.0F);
            buffer.rLineTo(0.0F, leftTopRadius);
        }

        buffer.rLineTo(0.0F, heigth - leftTopRadius - leftBottomRadius);
        if (leftBottomRadius > 0.0F) {
            buffer.rQuadTo(0.0F, leftBottomRadius, leftBottomRadius, leftBottomRadius);
        } else {
            buffer.rLineTo(0.0F, leftBottomRadius);
            buffer.rLineTo(leftBottomRadius, 0.0F);
        }

        buffer.rLineTo(width - leftBottomRadius - rightBottomRadius, 0.0F);
        if (rightBottomRadius > 0.0F) {
            buffer.rQuadTo(rightBottomRadius, 0.0F, rightBottomRadius, -rightBottomRadius);
        } else {
            buffer.rLineTo(rightBottomRadius, 0.0F);
            buffer.rLineTo(0.0F, -rightBottomRadius);
        }

        buffer.rLineTo(0.0F, -(heigth - rightBottomRadius - rightTopRadius));
        buffer.close();
        return buffer;
    }
}

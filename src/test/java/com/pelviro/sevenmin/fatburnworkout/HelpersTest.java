/*
 * Unit checks of small helpers, run under Robolectric with native graphics so that Path and
 * PathMeasure compute real lengths. They cover duration formatting, inclusive int ranges,
 * preference defaults and the clamping of corner radii in the rounded-rectangle path builder.
 */
package com.pelviro.sevenmin.fatburnworkout;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Path;
import android.graphics.PathMeasure;

import app.exercise.util.IntRange;
import app.exercise.util.TimeUtils;
import app.exercise.util.WorkoutPreferences;
import app.graphics.RoundedRectPathBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HelpersTest {
    @Test
    public void formatDurationShowsHoursOnlyWhenThereAreAnyAndPadsSeconds() {
        // 3725000 ms is 1 h 2 min 5 s, so the hours part appears. Below an hour the minutes are
        // unpadded, as in "1:05", except that zero minutes show as "00".
        assertEquals("1:02:05", TimeUtils.formatDuration(3725000));
        assertEquals("1:05", TimeUtils.formatDuration(65000));
        assertEquals("00:05", TimeUtils.formatDuration(5000));
        assertEquals("10:00", TimeUtils.formatDuration(600000));
        // 999 ms truncates to 0 s rather than rounding up.
        assertEquals("00:00", TimeUtils.formatDuration(999));
    }

    @Test
    public void intRangeHoldsBothBounds() {
        IntRange range = new IntRange(3, 5);
        assertArrayEquals(new int[]{3, 4, 5}, range.values);
        assertEquals(3, range.count);
    }

    @Test
    public void preferencesHaveTheirDefaultsUntilWritten() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        assertEquals(10, WorkoutPreferences.getCountDownTime(context));
        assertEquals(30, WorkoutPreferences.getExerciseTime(context));
        assertEquals(15, WorkoutPreferences.getRestTime(context));
        assertTrue(WorkoutPreferences.isSoundOn(context));
    }

    public static float length(Path path) {
        return new PathMeasure(path, false).getLength();
    }

    @Test
    public void radiiAreClampedToZeroAndToHalfTheShorterSide() {
        RoundedRectPathBuilder builder = RoundedRectPathBuilder.INSTANCE;
        // Radius 20 is already half of the 40-high side, so radius 30 must be clamped to 20 and
        // give the same outline length.
        assertEquals(length(builder.createRoundedRect(0, 0, 100, 40, 20, 20, 20, 20)),
                length(builder.createRoundedRect(0, 0, 100, 40, 30, 30, 30, 30)), 0.01f);
        // A 100 by 40 rectangle with square corners has a perimeter of 2 × (100 + 40) = 280, so
        // negative radii must behave as zero.
        assertEquals(280f, length(builder.createRoundedRect(0, 0, 100, 40, -5, -5, -5, -5)), 0.01f);
        assertEquals(280f, length(builder.createRoundedRect(0, 0, 100, 40, 0, 0, 0, 0)), 0.01f);
    }
}

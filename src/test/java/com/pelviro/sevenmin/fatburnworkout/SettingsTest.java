/*
 * Tests the settings screen through its dialogs. Each row opens a dialog whose stepper buttons
 * change the shown number; OK stores the preference and updates the row, while Cancel stores
 * nothing. Stepping is bounded for each setting. The sound and random dialogs save their switch
 * only on OK, and the toolbar arrow ends the screen.
 */
package com.pelviro.sevenmin.fatburnworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Switch;
import android.widget.TextView;

import com.pelviro.sevenmin.fatburnworkout.activities.Activity_Settings;

import org.junit.Test;

public class SettingsTest extends AppTest {
    public SharedPreferences preferences() {
        // Mode 0 is Context.MODE_PRIVATE, the same file and mode the screen writes with.
        return home.getSharedPreferences("7minworkoutPref", 0);
    }

    /** Opens a time dialog from its row and clicks one stepper times times. */
    public static String step(Activity_Settings settings, int row, int stepper, int times) {
        // Each call opens a new dialog from its row, and dialog() returns the newest one, so the
        // steppers clicked and the text read belong to it.
        settings.findViewById(row).performClick();
        for (int i = 0; i < times; i++) {
            dialog().findViewById(stepper).performClick();
        }
        // The dialog's tv_time holds the bare number, without the seconds word the row adds.
        return ((TextView) dialog().findViewById(R.id.tv_time)).getText().toString();
    }

    @Test
    public void timeDialogsSaveOnSetAndNotOnCancel() {
        Activity_Settings settings = open(R.id.btn_settings, Activity_Settings.class);
        assertEquals("15 sec", settings.tvRestTime.getText().toString());
        assertEquals("10 sec", settings.tvCountDownTime.getText().toString());
        assertEquals("30 sec", settings.tvExerciseTime.getText().toString());

        // Rest starts at its default of 15, so two up steps give 17.
        assertEquals("17", step(settings, R.id.layout_rest, R.id.btn_next, 2));
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(17, preferences().getInt("restTime", 0));
        assertEquals("17 sec", settings.tvRestTime.getText().toString());

        assertEquals("12", step(settings, R.id.layout_count_down, R.id.btn_next, 2));
        press(DialogInterface.BUTTON_NEGATIVE);
        // Cancel leaves the key absent altogether, since nothing had written it before.
        assertFalse(preferences().contains("countDownTime"));
        // The reopened dialog starts from the default 10 again, not from the cancelled 12, so one
        // up step gives 11.
        assertEquals("11", step(settings, R.id.layout_count_down, R.id.btn_next, 1));
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(11, preferences().getInt("countDownTime", 0));

        // Exercise time starts at 30. Two down steps give 28, which is cancelled, and one up step
        // in the reopened dialog gives 31.
        assertEquals("28", step(settings, R.id.layoutExercise, R.id.btn_prev, 2));
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(preferences().contains("exerciseTime"));
        assertEquals("31", step(settings, R.id.layoutExercise, R.id.btn_next, 1));
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(31, preferences().getInt("exerciseTime", 0));
        assertEquals("31 sec", settings.tvExerciseTime.getText().toString());
    }

    @Test
    public void steppersStopAtTheirBounds() {
        Activity_Settings settings = open(R.id.btn_settings, Activity_Settings.class);
        // Each dialog reopens at its default and is tapped more often than its range allows, so
        // each result is the bound itself: rest 10 to 180, count-down 10 to 15, exercise 15 to
        // 120.
        assertEquals("180", step(settings, R.id.layout_rest, R.id.btn_next, 200));
        assertEquals("10", step(settings, R.id.layout_rest, R.id.btn_prev, 200));
        assertEquals("15", step(settings, R.id.layout_count_down, R.id.btn_next, 9));
        assertEquals("10", step(settings, R.id.layout_count_down, R.id.btn_prev, 9));
        assertEquals("120", step(settings, R.id.layoutExercise, R.id.btn_next, 100));
        assertEquals("15", step(settings, R.id.layoutExercise, R.id.btn_prev, 20));
    }

    @Test
    public void soundAndRandomDialogsSaveTheirSwitchOnOkAndBackLeaves() {
        Activity_Settings settings = open(R.id.btn_settings, Activity_Settings.class);
        settings.findViewById(R.id.layout_sound).performClick();
        ((Switch) dialog().findViewById(R.id.switch_tts)).setChecked(false);
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(preferences().contains("isSoundOn"));
        settings.findViewById(R.id.layout_sound).performClick();
        ((Switch) dialog().findViewById(R.id.switch_tts)).setChecked(false);
        press(DialogInterface.BUTTON_POSITIVE);
        // The fallback true means this passes only if false was actually stored.
        assertFalse(preferences().getBoolean("isSoundOn", true));

        settings.findViewById(R.id.layout_random).performClick();
        ((Switch) dialog().findViewById(R.id.switch_tts)).setChecked(false);
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(preferences().getBoolean("isRandomOn", true));

        up(settings.toolbar);
        assertTrue(settings.isFinishing());
    }
}

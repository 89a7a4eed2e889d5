/*
 * Reads the number back from the dialog's tvTime text rather than from selectedTime, persists it
 * in the "7minworkoutPref" file and rewrites the row with the localized seconds word appended, so
 * 31 shows as "31 sec".
 */
package app.exercise.main.common.listener;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.pelviro.sevenmin.fatburnworkout.R;
import com.pelviro.sevenmin.fatburnworkout.activities.Activity_Settings;

/**
 * Saves the dialog's time as "exerciseTime" and shows it on the settings row.
 */
public class TimeSetListener implements DialogInterface.OnClickListener {
    public final Activity_Settings activity;
    public final TextView tvTime;

    public TimeSetListener(Activity_Settings activity, TextView tvTime) {
        this.activity = activity;
        this.tvTime = tvTime;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int time = Integer.parseInt(tvTime.getText().toString());
        SharedPreferences.Editor editor = activity.getApplicationContext().getSharedPreferences("7minworkoutPref", Context.MODE_PRIVATE).edit();
        editor.putInt("exerciseTime", time);
        // apply writes to disk in the background, but the in-memory value is visible at once,
        // which a read straight after the tap relies on.
        editor.apply();
        activity.tvExerciseTime.setText(time + " " + activity.getResources().getString(R.string.setting_sec));
    }
}

/*
 * Shares the settings screen's selectedTime counter with the matching down stepper; the bound is
 * checked before incrementing, so max is reachable but never passed, and the label is rewritten
 * only when the value actually changed.
 */
package app.exercise.main.common.listener;

import android.view.View;
import android.widget.TextView;

import com.pelviro.sevenmin.fatburnworkout.activities.Activity_Settings;

/**
 * Steps the dialog's selectedTime one second up to max and shows it in tvTime.
 */
public class TimeUpListener implements View.OnClickListener {
    public final Activity_Settings activity;
    public final int max;
    public final TextView tvTime;

    public TimeUpListener(Activity_Settings activity, int max, TextView tvTime) {
        this.activity = activity;
        this.max = max;
        this.tvTime = tvTime;
    }

    @Override
    public void onClick(View v) {
        if (activity.selectedTime < max) {
            activity.selectedTime++;
            tvTime.setText(activity.selectedTime + "");
        }
    }
}

/*
 * Shares the settings screen's selectedTime counter with the matching up stepper, so both buttons
 * of one dialog move the same value; the bound is checked before decrementing, so min is reachable
 * but never passed.
 */
package app.exercise.main.common.listener;

import android.view.View;
import android.widget.TextView;

import com.pelviro.sevenmin.fatburnworkout.activities.Activity_Settings;

/**
 * Steps the dialog's selectedTime one second down to min and shows it in tvTime.
 */
public class TimeDownListener implements View.OnClickListener {
    public final Activity_Settings activity;
    public final int min;
    public final TextView tvTime;

    public TimeDownListener(Activity_Settings activity, int min, TextView tvTime) {
        this.activity = activity;
        this.min = min;
        this.tvTime = tvTime;
    }

    @Override
    public void onClick(View v) {
        if (activity.selectedTime > min) {
            activity.selectedTime--;
            tvTime.setText(activity.selectedTime + "");
        }
    }
}

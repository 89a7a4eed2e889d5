package app.exercise.main.common.listener;

import android.view.View;

import com.pelviro.sevenmin.fatburnworkout.activities.Activity_Dialog;

/**
 * Shows the previous exercise; on the first one it does nothing.
 */
public class BtnPrevListener implements View.OnClickListener {
    public final Activity_Dialog activity;

    public BtnPrevListener(Activity_Dialog activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.position > 0) {
            activity.showItem(--activity.position);
        }
    }
}

package app.exercise.main.common.listener;

import android.view.View;

import com.pelviro.sevenmin.fatburnworkout.activities.Activity_Dialog;

/**
 * Shows the next exercise; on the last one it does nothing.
 */
public class BtnNextListener implements View.OnClickListener {
    public final Activity_Dialog activity;

    public BtnNextListener(Activity_Dialog activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.position < activity.exercises.size() - 1) {
            activity.showItem(++activity.position);
        }
    }
}

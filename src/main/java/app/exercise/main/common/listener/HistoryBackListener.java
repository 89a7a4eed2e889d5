/*
 * Ends the history screen on a tap by calling finish directly, which returns to whatever screen
 * started it, such as home.
 */
package app.exercise.main.common.listener;

import android.view.View;

import com.pelviro.sevenmin.fatburnworkout.activities.Activity_History;

public class HistoryBackListener implements View.OnClickListener {
    public final Activity_History activity;

    public HistoryBackListener(Activity_History activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

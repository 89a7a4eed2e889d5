/*
 * Hands a toolbar back tap on the exercise list to the static Activity_Exercises.onNavigateBack
 * with that screen, so the leaving steps live in the activity.
 */
package app.exercise.main.common.listener;

import android.view.View;

import com.pelviro.sevenmin.fatburnworkout.activities.Activity_Exercises;

public class ToolbarBackListener implements View.OnClickListener {
    public final Activity_Exercises activity;

    public ToolbarBackListener(Activity_Exercises activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Activity_Exercises.onNavigateBack(activity);
    }
}

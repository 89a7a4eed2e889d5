/*
 * Hands a back tap on the settings screen to the static Activity_Settings.onNavigateBack with that
 * screen, so the leaving steps live in the activity.
 */
package app.exercise.main.common.listener;

import android.view.View;

import com.pelviro.sevenmin.fatburnworkout.activities.Activity_Settings;

public class SettingsBackListener implements View.OnClickListener {
    public final Activity_Settings activity;

    public SettingsBackListener(Activity_Settings activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Activity_Settings.onNavigateBack(activity);
    }
}

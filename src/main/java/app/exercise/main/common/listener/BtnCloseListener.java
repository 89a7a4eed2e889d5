/*
 * Closes the Activity_Dialog screen on a tap through ActivityCompat.finishAfterTransition, which
 * plays the screen's exit transition when one is set and otherwise just finishes it.
 */
package app.exercise.main.common.listener;

import android.view.View;

import androidx.core.app.ActivityCompat;

import com.pelviro.sevenmin.fatburnworkout.activities.Activity_Dialog;

public class BtnCloseListener implements View.OnClickListener {
    public final Activity_Dialog activity;

    public BtnCloseListener(Activity_Dialog activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityCompat.finishAfterTransition(activity);
    }
}

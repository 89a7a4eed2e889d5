/*
 * The Cancel button of the settings time dialogs: it only dismisses the dialog and writes no
 * preference, so the row keeps its saved time.
 */
package app.exercise.main.common.listener;

import android.content.DialogInterface;

import com.pelviro.sevenmin.fatburnworkout.activities.Activity_Settings;

public class TimeCancelListener implements DialogInterface.OnClickListener {
    public final Activity_Settings activity;

    public TimeCancelListener(Activity_Settings activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

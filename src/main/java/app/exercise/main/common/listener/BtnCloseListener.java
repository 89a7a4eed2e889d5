package app.exercise.main.common.listener;

import android.view.View;

import com.pelviro.sevenmin.fatburnworkout.activities.Activity_Dialog;

public class BtnCloseListener implements View.OnClickListener {
    public final Activity_Dialog activity;

    public BtnCloseListener(Activity_Dialog activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        a.i.d.a_2.g(activity);
    }
}

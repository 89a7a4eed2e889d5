package app.exercise.main.common.listener;

import android.view.animation.Animation;

import com.pelviro.sevenmin.fatburnworkout.activities.Activity_History;

/**
 * Listens to the calendar's slide-in; the screen needs nothing done at its steps.
 */
public class SlideInListener implements Animation.AnimationListener {
    public final Activity_History activity;

    public SlideInListener(Activity_History activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

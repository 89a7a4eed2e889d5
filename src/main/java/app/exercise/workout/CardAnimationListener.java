package app.exercise.workout;

import android.view.animation.Animation;

import com.pelviro.sevenmin.fatburnworkout.activities.Activity_Workout;

/**
 * Listens to the workout card's slide-in; the screen needs nothing done at its steps.
 */
public class CardAnimationListener implements Animation.AnimationListener {
    public final Activity_Workout activity;

    public CardAnimationListener(Activity_Workout activity) {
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

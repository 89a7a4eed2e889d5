/*
 * Click handler for one exercise row. If the adapter has a listener, it stores the row position in
 * Activity_Exercises.selectedPosition and opens Activity_Dialog with that position as the
 * "sendpos" extra, animating the row's image as a shared element. Nothing happens while
 * adapter.listener is null, and a listener that is not an Activity_Exercises makes the cast throw
 * ClassCastException.
 */
package app.exercise.ui;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.pelviro.sevenmin.fatburnworkout.activities.Activity_Dialog;
import com.pelviro.sevenmin.fatburnworkout.activities.Activity_Exercises;

public class ExerciseClickListener implements View.OnClickListener {
    public final ExerciseListAdapter adapter;
    public final int position;
    public final ExerciseListAdapter.ExerciseViewHolder holder;

    public ExerciseClickListener(ExerciseListAdapter adapter, int position, ExerciseListAdapter.ExerciseViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.items.get(position).getOrder();
            ImageView imageView = holder.imageView;
            Activity_Exercises exercises = (Activity_Exercises) adapter.listener;
            exercises.selectedPosition = position;
            // The opened activity's view needs the same transition name "imageMain" for the
            // shared-element animation to pair up.
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(exercises, imageView, "imageMain");
            Intent intent = new Intent(exercises, Activity_Dialog.class);
            intent.putExtra("sendpos", exercises.selectedPosition);
            exercises.startActivity(intent, options.toBundle());
        }
    }
}

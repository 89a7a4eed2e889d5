/*
 * RecyclerView adapter over a RealmResults of Exercise rows. onCreateViewHolder inflates
 * level_detail_item into an ExerciseViewHolder. onBindViewHolder fills its title and description
 * from the string resources the exercise names, loads the GIF with Glide and attaches a new
 * ExerciseClickListener, which reads the public items and listener fields when tapped.
 */
package app.exercise.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.exercise.model.Exercise;
import app.exercise.util.TimeUtils;

import com.bumptech.glide.Glide;
import com.pelviro.sevenmin.fatburnworkout.R;

import io.realm.RealmResults;

public class ExerciseListAdapter extends RecyclerView.Adapter {
    public RealmResults<Exercise> items;
    public Context context;
    public ExerciseSelectionListener listener;

    public ExerciseListAdapter(RealmResults<Exercise> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExerciseViewHolder viewHolder = (ExerciseViewHolder) holder;

        viewHolder.titleView.setText("" + resolveString(items.get(position).getName()));
        viewHolder.descriptionView.setText(resolveString(items.get(position).getDescription()));

        // The load path is gifBaseUrl followed by imageName, so Glide reads the GIF from the app's
        // gifs asset folder rather than from the network.
        Glide.with(context)
                .load(TimeUtils.gifBaseUrl +
                        items.get(position).getImageName())
                .into(viewHolder.imageView);

        // A new listener on each bind keeps its stored position equal to the row this recycled
        // holder now shows.
        viewHolder.itemView.setOnClickListener(new ExerciseClickListener(this, position, viewHolder));
    }

    /**
     * Looks the name up with getIdentifier in this app's package. An unknown name gives id 0, and
     * getString(0) throws Resources.NotFoundException, so every stored name and description must
     * match a defined string.
     */
    public final String resolveString(String resourceName) {
        String packageName = context.getPackageName();
        int resId = context.getResources().getIdentifier(resourceName, "string", packageName);
        return context.getString(resId);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View childView = inflater.inflate(R.layout.level_detail_item, parent, false);
        return new ExerciseViewHolder(childView);
    }

    public class ExerciseViewHolder extends RecyclerView.ViewHolder {
        public TextView descriptionView;
        public TextView titleView;
        public ImageView imageView;

        public ExerciseViewHolder(View itemView) {
            super(itemView);
            descriptionView = (TextView) itemView.findViewById(R.id.tvDescription);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            imageView = (ImageView) itemView.findViewById(R.id.img_exercise);
        }
    }

    public interface ExerciseSelectionListener {
    }
}

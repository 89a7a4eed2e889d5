package app.exercise.util;

import android.content.res.Resources;

import app.exercise.model.Exercise;

import c.a.t;

import com.pelviro.sevenmin.fatburnworkout.R;

import java.io.InputStream;

/**
 * Imports the sevenmin JSON and stores the finish time in holder. After a parse error the
 * timestamp keeps its previous value.
 */
public class ImportTransaction implements t.a_2 {
    public Resources resources;
    public TimestampHolder holder;

    @Override
    public void a(t realm) {
        InputStream in = resources.openRawResource(R.raw.sevenmin);
        try {
            realm.g(Exercise.class, in);
            long importEndTime = System.currentTimeMillis();
            this.holder.timestamp = importEndTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Realm.Transaction that loads the sevenmin raw JSON as Exercise rows and stores the finish time
 * in holder, which keeps its old value if the import fails. Both resources and holder must be set
 * before execute runs.
 */
package app.exercise.util;

import android.content.res.Resources;

import app.exercise.model.Exercise;

import com.pelviro.sevenmin.fatburnworkout.R;

import io.realm.Realm;

import java.io.InputStream;

public class ImportTransaction implements Realm.Transaction {
    public Resources resources;
    public TimestampHolder holder;

    @Override
    public void execute(Realm realm) {
        InputStream in = resources.openRawResource(R.raw.sevenmin);
        try {
            realm.createAllFromJson(Exercise.class, in);
            long importEndTime = System.currentTimeMillis();
            this.holder.timestamp = importEndTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

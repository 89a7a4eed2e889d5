/*
 * Loads every exercise in the sevenmin raw JSON into the default Realm inside one hand-managed
 * transaction, then logs how long the import took. The transaction is committed even when
 * createAllFromJson fails, since that error is only printed. Any other failure cancels the
 * transaction and propagates, and the Realm instance is closed either way.
 */
package app.exercise.util;

import android.content.res.Resources;
import android.util.Log;

import app.exercise.model.Exercise;

import com.pelviro.sevenmin.fatburnworkout.R;

import io.realm.Realm;
import io.realm.log.RealmLog;

import java.io.InputStream;

public final class DatabaseSeeder {
    public void importExercises(Resources resources) {
        final Realm realm = Realm.getDefaultInstance();
        long importStartTime = System.currentTimeMillis();
        realm.checkIfValid();
        realm.sharedRealm.beginTransaction();
        long importEndTime;
        try {
            InputStream in = resources.openRawResource(R.raw.sevenmin);
            try {
                realm.createAllFromJson(Exercise.class, in);
                importEndTime = System.currentTimeMillis();
            } catch (Exception e) {
                e.printStackTrace();
                importEndTime = 0L;
            }
            realm.checkIfValid();
            realm.sharedRealm.commitTransaction();
        } catch (Throwable e) {
            if (realm.isInTransaction()) {
                realm.checkIfValid();
                realm.sharedRealm.cancelTransaction();
            } else {
                RealmLog.warn("Could not cancel transaction, not currently in a transaction.");
            }
            throw e;
        } finally {
            realm.close();
        }
        // Example: a start of 1000 and an end of 1250 log 250ms; a failed JSON import leaves the
        // end at 0 and logs 0ms.
        long importDuration = (importStartTime > 0 && importEndTime > 0) ? importEndTime - importStartTime : 0;
        Log.e("Realm", "createAllFromJson Task completed in " + importDuration + "ms");
    }
}

package io.realm.log;

import android.util.Log;

/**
 * Stand-in for Realm's RealmLog.
 */
public final class RealmLog {
    public static void warn(String message) {
        Log.w("REALM", message);
    }
}

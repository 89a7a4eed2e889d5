package io.realm.log;

import android.util.Log;

/**
 * Stand-in for Realm's RealmLog.
 */
public final class RealmLog {
    /** warn. */
    public static void b(String message) {
        Log.w("REALM", message);
    }
}

package io.realm.internal;

import java.util.List;

/**
 * Stand-in for Realm's OsResults: live results that run their query each time they are read.
 */
public class OsResults {
    public final TableQuery query;
    public final long b_4;
    /** Loaded. */
    public boolean f;
    /** The change listeners. */
    public final ObserverPairList h = new ObserverPairList();

    public OsResults(TableQuery query) {
        this.query = query;
        b_4 = query.handle;
    }

    /** createFromQuery; this app gives no sort or distinct descriptors. */
    public static OsResults a(OsSharedRealm sharedRealm, TableQuery query, Object sortDescriptor, Object distinctDescriptor) {
        return new OsResults(query);
    }

    /** The results read their rows when asked, so none is evaluated ahead. */
    public static void nativeEvaluateQueryIfNeeded(long handle, boolean wantsNotifications) {
    }

    public List<Object> rows() {
        return query.find();
    }
}

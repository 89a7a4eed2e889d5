package io.realm.internal;

import java.util.List;

/**
 * Stand-in for Realm's OsResults: live results that run their query each time they are read.
 */
public class OsResults {
    public final TableQuery query;
    public final long nativePtr;
    public boolean loaded;
    /** The change listeners. */
    public final ObserverPairList observerPairs = new ObserverPairList();

    public OsResults(TableQuery query) {
        this.query = query;
        nativePtr = query.handle;
    }

    /** This app gives no sort or distinct descriptors. */
    public static OsResults createFromQuery(OsSharedRealm sharedRealm, TableQuery query, Object sortDescriptor, Object distinctDescriptor) {
        return new OsResults(query);
    }

    /** The results read their rows when asked, so none is evaluated ahead. */
    public static void nativeEvaluateQueryIfNeeded(long handle, boolean wantsNotifications) {
    }

    public List<Object> rows() {
        return query.find();
    }
}

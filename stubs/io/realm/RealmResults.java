package io.realm;

import io.realm.internal.OsResults;

/**
 * Stand-in for Realm's RealmResults.
 */
public class RealmResults<E> extends OrderedRealmCollectionImpl<E> {
    /**
     * This stub drops cls, which Realm's RealmResults keeps.
     */
    public RealmResults(Realm realm, OsResults results, Class<E> cls) {
        super(realm, results);
    }
}

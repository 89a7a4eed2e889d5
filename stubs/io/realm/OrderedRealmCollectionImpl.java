package io.realm;

import io.realm.internal.OsResults;

import java.util.AbstractList;

/**
 * Stand-in for Realm's OrderedRealmCollectionImpl: a live list over the
 * rows that its OsResults finds.
 */
public abstract class OrderedRealmCollectionImpl<E> extends AbstractList<E> {
    public final Realm baseRealm;
    public final OsResults osResults;

    public OrderedRealmCollectionImpl(Realm realm, OsResults results) {
        baseRealm = realm;
        osResults = results;
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        return (E) osResults.rows().get(index);
    }

    @Override
    public int size() {
        return osResults.rows().size();
    }
}

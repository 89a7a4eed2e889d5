package c.a;

import io.realm.internal.OsResults;

import java.util.AbstractList;

/**
 * Stand-in for Realm's OrderedRealmCollectionImpl under its minified name: a live list over the
 * rows that its OsResults finds.
 */
public abstract class n<E> extends AbstractList<E> {
    public final t b;
    public final OsResults e;

    public n(t realm, OsResults results) {
        b = realm;
        e = results;
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        return (E) e.rows().get(index);
    }

    @Override
    public int size() {
        return e.rows().size();
    }
}

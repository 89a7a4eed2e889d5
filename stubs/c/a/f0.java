package c.a;

import io.realm.internal.OsResults;

/**
 * Stand-in for Realm's RealmResults under its minified name.
 */
public class f0<E> extends n<E> {
    public f0(t realm, OsResults results, Class<E> cls) {
        super(realm, results);
    }
}

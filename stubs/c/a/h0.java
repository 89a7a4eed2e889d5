package c.a;

import io.realm.internal.OsSharedRealm;

/**
 * Stand-in for Realm's RealmSchema: b(Class) gives the schema of a model class.
 */
public class h0 {
    public g0 b(Class<?> cls) {
        return new g0(OsSharedRealm.table(cls));
    }
}

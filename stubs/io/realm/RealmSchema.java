package io.realm;

import io.realm.internal.OsSharedRealm;

/**
 * Stand-in for Realm's RealmSchema: getSchemaForClass gives the schema of a model class.
 */
public class RealmSchema {
    public RealmObjectSchema getSchemaForClass(Class<?> cls) {
        return new RealmObjectSchema(OsSharedRealm.table(cls));
    }
}

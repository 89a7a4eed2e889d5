package io.realm;

import io.realm.internal.OsResults;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;

/**
 * Stand-in for Realm's RealmQuery.
 */
public class RealmQuery<E> {
    public final Realm realm;
    public final Class<E> cls;
    public final TableQuery query;

    public RealmQuery(Realm realm, Class<E> cls) {
        this.realm = realm;
        this.cls = cls;
        Table table = realm.schema.getSchemaForClass(cls).table;
        query = new TableQuery(table.context, table, table.nativeWhere(table.nativeTableRefPtr));
    }

    /** Keeps the objects whose field holds that text. */
    public RealmQuery<E> equalTo(String field, String value) {
        // Repeating a field here replaces its earlier condition, unlike Realm, which joins both
        // with AND.
        query.equalTo.put(field, value);
        return this;
    }

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        return new RealmResults<>(realm, OsResults.createFromQuery(realm.sharedRealm, query, null, null), cls);
    }
}

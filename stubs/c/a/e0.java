package c.a;

import io.realm.internal.OsResults;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;

/**
 * Stand-in for Realm's RealmQuery under its minified name.
 */
public class e0<E> {
    public final t realm;
    public final Class<E> cls;
    public final TableQuery query;

    public e0(t realm, Class<E> cls) {
        this.realm = realm;
        this.cls = cls;
        Table table = realm.j.b(cls).c;
        query = new TableQuery(table.c, table, table.nativeWhere(table.b));
    }

    /** equalTo: keeps the objects whose field holds that text. */
    public e0<E> a(String field, String value) {
        query.equalTo.put(field, value);
        return this;
    }

    /** findAll. */
    public f0<E> b() {
        realm.a();
        return new f0<>(realm, OsResults.a(realm.e, query, null, null), cls);
    }
}

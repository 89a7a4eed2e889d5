package c.a;

import io.realm.internal.OsSharedRealm;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Closeable;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for Realm under its minified name, as a store kept in memory for the life of the
 * process (Realm's own package holds only Android native libraries). As in Realm, i() hands out
 * one counted instance per thread and close() gives back one count.
 */
public class t implements Closeable {
    public static final ThreadLocal<t> instances = new ThreadLocal<>();

    public final OsSharedRealm e = new OsSharedRealm();
    /** The schema. */
    public final h0 j = new h0();
    /** The instances handed out on this thread and not yet closed. */
    public int count;

    /** getDefaultInstance. */
    public static t i() {
        t realm = instances.get();
        if (realm == null) {
            realm = new t();
            instances.set(realm);
        }
        realm.count++;
        return realm;
    }

    /** checkIfValid. */
    public void a() {
        if (count == 0) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    /** isInTransaction. */
    public boolean d() {
        return e.isInTransaction();
    }

    /** createAllFromJson: one object for each element of the array, its fields filled by name. */
    public <E extends a0> void g(Class<E> cls, InputStream in) throws Exception {
        JSONArray array = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        for (int index = 0; index < array.length(); index++) {
            JSONObject json = array.getJSONObject(index);
            E object = h(cls, true, null);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                cls.getField(key).set(object, json.get(key));
            }
        }
    }

    /** createObjectInternal: a new object in the open transaction. */
    public <E extends a0> E h(Class<E> cls, boolean acceptDefaultValue, List<String> excludeFields) {
        a();
        if (!d()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        try {
            E object = cls.getDeclaredConstructor().newInstance();
            e.pending.add(object);
            return object;
        } catch (ReflectiveOperationException ex) {
            throw new IllegalArgumentException(ex);
        }
    }

    @Override
    public void close() {
        a();
        if (--count == 0) {
            instances.remove();
        }
    }

    /** Realm.Transaction. */
    public interface a_2 {
        void a(t realm);
    }
}

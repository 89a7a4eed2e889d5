package io.realm;

import io.realm.internal.OsSharedRealm;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Closeable;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for Realm, as a store kept in memory for the life of the process (Realm's own package
 * holds only Android native libraries). As in Realm, getDefaultInstance() hands out one counted
 * instance per thread and close() gives back one count.
 */
public class Realm implements Closeable {
    public static final ThreadLocal<Realm> instances = new ThreadLocal<>();

    public final OsSharedRealm sharedRealm = new OsSharedRealm();
    public final RealmSchema schema = new RealmSchema();
    /** The instances handed out on this thread and not yet closed. */
    public int count;

    public static Realm getDefaultInstance() {
        Realm realm = instances.get();
        if (realm == null) {
            realm = new Realm();
            instances.set(realm);
        }
        realm.count++;
        return realm;
    }

    public void checkIfValid() {
        if (count == 0) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public boolean isInTransaction() {
        return sharedRealm.isInTransaction();
    }

    /** One object for each element of the array, its fields filled by name. */
    public <E extends RealmModel> void createAllFromJson(Class<E> cls, InputStream in) throws Exception {
        JSONArray array = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        for (int index = 0; index < array.length(); index++) {
            JSONObject json = array.getJSONObject(index);
            E object = createObjectInternal(cls, true, null);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                cls.getField(key).set(object, json.get(key));
            }
        }
    }

    /** A new object in the open transaction. */
    public <E extends RealmModel> E createObjectInternal(Class<E> cls, boolean acceptDefaultValue, List<String> excludeFields) {
        checkIfValid();
        if (!isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        try {
            E object = cls.getDeclaredConstructor().newInstance();
            sharedRealm.pending.add(object);
            return object;
        } catch (ReflectiveOperationException ex) {
            throw new IllegalArgumentException(ex);
        }
    }

    @Override
    public void close() {
        checkIfValid();
        if (--count == 0) {
            instances.remove();
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}

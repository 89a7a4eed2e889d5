package io.realm.internal;

/**
 * Stand-in for Realm's RealmObjectProxy. This store makes no proxies.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}

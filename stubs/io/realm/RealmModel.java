package io.realm;

/**
 * Stand-in for Realm's RealmModel: the mark of a class that can be stored.
 */
public interface RealmModel {
}

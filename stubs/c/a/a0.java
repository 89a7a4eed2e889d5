package c.a;

/**
 * Stand-in for Realm's RealmModel under its minified name: the mark of a class that can be stored.
 */
public interface a0 {
}

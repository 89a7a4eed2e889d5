package c.a.j0;

/**
 * Stand-in for Realm's RealmObjectProxy under its minified name. This store makes no proxies.
 */
public interface m {
    void r();
}

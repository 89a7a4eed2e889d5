package c.a;

/**
 * Stand-in for Realm's RealmObject under its minified name: the base of the model classes.
 */
public abstract class b0 implements a0 {
}

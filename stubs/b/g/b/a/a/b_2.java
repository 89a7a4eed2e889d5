package b.g.b.a.a;

/**
 * Plain stand-in for the ads SDK's AdListener under its minified name.
 */
public abstract class b_2 {
    /** The ad was closed. */
    public void a() {
    }
}

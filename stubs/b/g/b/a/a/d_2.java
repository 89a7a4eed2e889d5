package b.g.b.a.a;

/**
 * Plain stand-in for the ads SDK's AdRequest under its minified name.
 */
public class d_2 {
    /** AdRequest.Builder. */
    public static class a_2 {
        /** build. */
        public d_2 a() {
            return new d_2();
        }
    }
}

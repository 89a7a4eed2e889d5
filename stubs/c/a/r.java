package c.a;

/**
 * Stand-in for the accessor interface that Realm generates for Exercise, under its minified name.
 */
public interface r {
    int p();

    String l();

    void m(String s);

    void h(int i);

    String b();

    void c(String s);

    void f(int i);

    int n();

    void g(String s);

    String o();
}

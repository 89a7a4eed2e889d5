package c.a;

import java.util.Date;

/**
 * Stand-in for the accessor interface that Realm generates for SessionLog, under its minified name.
 */
public interface p {
    void a(String s);

    void d(String s);

    String e();

    String i();

    Date j();

    void q(Date date);
}

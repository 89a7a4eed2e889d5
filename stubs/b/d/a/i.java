package b.d.a;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;

/**
 * Stand-in for Glide's RequestManager under its minified name; hands on to glide.
 */
public class i {
    /** The option that decodes a GIF. */
    public static final RequestOptions n = RequestOptions.decodeTypeOf(GifDrawable.class).lock();

    public final RequestManager requestManager;

    public i(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    /** load(String). */
    public h k(String url) {
        return new h(requestManager.load(url));
    }

    /** as(Class); c_2 names GifDrawable. */
    public h i(Class<?> resourceClass) {
        Class<?> asked = resourceClass == b.d.a.m.p.g.c_2.class ? GifDrawable.class : resourceClass;
        return new h(requestManager.as(asked));
    }
}

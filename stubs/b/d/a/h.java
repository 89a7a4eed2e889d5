package b.d.a;

import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Stand-in for Glide's RequestBuilder under its minified name; hands on to glide.
 */
public class h {
    public final RequestBuilder<?> requestBuilder;
    /** The model, loaded when J says that it is set. */
    public Object G;
    public boolean J;

    public h(RequestBuilder<?> requestBuilder) {
        this.requestBuilder = requestBuilder;
    }

    /** apply. */
    public h a(BaseRequestOptions<?> options) {
        requestBuilder.apply(options);
        return this;
    }

    /** into(ImageView). */
    public void t(ImageView view) {
        (J ? requestBuilder.load(G) : requestBuilder).into(view);
    }
}

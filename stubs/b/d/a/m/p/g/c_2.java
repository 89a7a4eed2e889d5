package b.d.a.m.p.g;

/**
 * Stand-in for Glide's GifDrawable under its minified name: the class that b.d.a.i.i(Class) asks
 * glide for as com.bumptech.glide.load.resource.gif.GifDrawable.
 */
public final class c_2 {
}

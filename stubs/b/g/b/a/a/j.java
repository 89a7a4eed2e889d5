package b.g.b.a.a;

import android.content.Context;

/**
 * Plain stand-in for the ads SDK's InterstitialAd under its minified name. Ads are not rebuilt:
 * no ad is ever loaded, so a() stays false and callers go on at once.
 */
public class j {
    public String adUnitId;
    public b_2 listener;

    public j(Context context) {
    }

    /** setAdUnitId. */
    public void d(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** loadAd: loads nothing. */
    public void b(d_2 request) {
    }

    /** isLoaded. */
    public boolean a() {
        return false;
    }

    /** show: there is no ad to show. */
    public void f() {
    }

    /** setAdListener. */
    public void c(b_2 listener) {
        this.listener = listener;
    }
}

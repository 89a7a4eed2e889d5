package b.g.b.a.a;

import android.content.Context;
import android.view.View;

/**
 * Plain stand-in for the ads SDK's AdView (banner) under its minified name: an empty view that
 * never loads an ad.
 */
public class g extends View {
    public String adUnitId;
    public e adSize;

    public g(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(e adSize) {
        this.adSize = adSize;
    }

    /** No ad is shown, so the banner takes no room. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    /** loadAd: loads nothing. */
    public void a(d_2 request) {
    }
}

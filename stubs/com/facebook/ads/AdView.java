// Stand-in for the Facebook Audience Network banner: an ad service, not rebuilt here. It is an empty
// view that loads nothing; destroy() takes it out of the layout it was added to.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View {

    /**
     * The placement id and size are ignored; the real banner uses them for its request.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }

    public void destroy() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}

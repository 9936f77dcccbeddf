// Stand-in for the Facebook Audience Network ad size: an ad service, not rebuilt here.
package com.facebook.ads;

public enum AdSize {
    /**
     * Only one size here; the real SDK also has BANNER_HEIGHT_90.
     */
    BANNER_HEIGHT_50
}

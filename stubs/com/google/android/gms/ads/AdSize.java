// Stand-in for Google Mobile Ads: the banner size that the app asks for. See the README.
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize BANNER = new AdSize();
}

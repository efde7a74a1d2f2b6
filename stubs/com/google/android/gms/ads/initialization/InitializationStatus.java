// Stand-in for Google Mobile Ads: what MobileAds.initialize reports. See the README.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}

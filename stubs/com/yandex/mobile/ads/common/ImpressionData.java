// Stand-in for the Yandex Mobile Ads SDK (not served here): it fetches and shows no ad.
package com.yandex.mobile.ads.common;

public interface ImpressionData {
}

// Stand-in for the ad SDK: no ad service is reached here.
package com.google.ads;

/**
 * Receives what happens to an ad request and to the ad shown.
 */
public interface AdListener {

	void onReceiveAd(Ad ad);

	void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error);

	void onPresentScreen(Ad ad);

	void onDismissScreen(Ad ad);

	void onLeaveApplication(Ad ad);
}

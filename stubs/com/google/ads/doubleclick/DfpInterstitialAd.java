// Stand-in for the ad SDK: no ad service is reached here.
package com.google.ads.doubleclick;

import android.app.Activity;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;

/**
 * A full-screen ad. There is no ad network, so every request is answered as one that got no ad.
 */
public class DfpInterstitialAd implements Ad {

	private AdListener listener;

	public DfpInterstitialAd(Activity activity, String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		if (listener != null) {
			listener.onFailedToReceiveAd(this, AdRequest.ErrorCode.NO_FILL);
		}
	}

	/**
	 * Shows nothing: no ad is ever received.
	 */
	public void show() {
	}
}

// Stand-in for the ad SDK: no ad service is reached here.
package com.google.ads;

/**
 * A request for an ad.
 */
public class AdRequest {

	/**
	 * Why a request got no ad.
	 */
	public enum ErrorCode {
		INVALID_REQUEST, NO_FILL, NETWORK_ERROR, INTERNAL_ERROR
	}
}

// Stand-in for the ad SDK: no ad service is reached here.
package com.google.ads;

/**
 * An ad that reports to an AdListener.
 */
public interface Ad {
}

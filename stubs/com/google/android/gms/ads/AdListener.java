package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's listener, which is not rebuilt here. The stand-in AdView never
 * calls it.
 */
public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}

// Stand-in for the Google Mobile Ads SDK, which no registry here serves: an ad loads when the
// device's active network is connected, and showing it only logs its ad unit id.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
	
	private final Context context;
	private String adUnitId;
	private AdListener adListener = new AdListener() {};
	private boolean loaded;
	
	public InterstitialAd(Context context) {
		this.context = context;
	}
	
	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}
	
	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}
	
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(() -> {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cm.getActiveNetworkInfo();
			loaded = info != null && info.isConnected();
			if (loaded) {
				adListener.onAdLoaded();
			} else {
				adListener.onAdFailedToLoad(2); // network error
			}
		});
	}
	
	public boolean isLoaded() {
		return loaded;
	}
	
	public void show() {
		if (!loaded) {
			return;
		}
		Log.i("Ads", "Showing interstitial " + adUnitId);
		loaded = false;
		adListener.onAdOpened();
		adListener.onAdClosed();
	}
}

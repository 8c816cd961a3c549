/*
 * Requests and displays full-screen interstitial ads, alternates between an ad and opening
 * WebViewAC with a given URL, reads display dimensions and checks for a connected network. Ad
 * objects live in shared static fields. Each Load call builds a new InterstitialAd and AdRequest
 * and overwrites those fields. Each Show call loads first, then attaches a listener that shows the
 * ad once onAdLoaded fires. The preference-driven path keeps a TinyDB counter so that consecutive
 * calls alternate between the two routes.
 */
package selritor.com.guidezombietsunami.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.Display;
import android.view.WindowManager;

import selritor.com.guidezombietsunami.WebViewAC;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Utils {
	
	
	/**
	 * Replaced on every LoadAdmob call, so code reading this field sees whichever ad was created
	 * most recently.
	 */
	public static InterstitialAd mInterstitialAd; // for Admob
	public static InterstitialAd vInterstitialAd; // video Admob
	public static AdRequest adRequest; // AdRequest for Admob
	public static AdRequest vadRequest; // AdRequest for videos Admob
	
	public static  String ADMOB_INTER="ca-app-pub-0000000000000000/0000000000"; // Put your Inter Admob ID Here
	public static  String ADMOB_VIDEO="ca-app-pub-0000000000000000/1111111111"; // Put your video Admob ID Here


	public static String JSONCountryURL="http://ip-api.com/json";
	public static String TAG_COUNTRYADDRESS="countryCode";
	public static String TAG_USERIP="query";
    public static String  GetLeadAds="https://www.cpalead.com/dashboard/reports/campaign_json.php?id=YOUR_PUBLISHER_ID&offer_type=mobile,download&country=";
    public static String CPALEADURL="https://cpalead.com/mobile/locker/?pub=YOUR_PUBLISHER_ID&gateid=YOUR_GATE_ID";
	
	/**Load Admob Ads*/
	public static void LoadAdmob(Activity act) {
		// The request is sent here, before any listener is set; the Show methods attach their
		// listener right after this returns.
		mInterstitialAd = new InterstitialAd(act);
		mInterstitialAd.setAdUnitId(ADMOB_INTER);
		adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}
	
	/**Load Admob Ads Video*/
	public static void LoadAdmobVide(Activity act) {
		vInterstitialAd = new InterstitialAd(act);
		vInterstitialAd.setAdUnitId(ADMOB_VIDEO);
		vadRequest = new AdRequest.Builder().build();
		vInterstitialAd.loadAd(vadRequest);
	}
	
	
	/**Show Admob Ads*/
	public static void ShowAdmob(final Activity Act) {
		LoadAdmob(Act);
		// The ad is shown only from the loaded callback, after an isLoaded check. Failure, open,
		// leave and close do nothing, so a failed load shows nothing.
		mInterstitialAd.setAdListener(new AdListener() {
			public void onAdLoaded() {
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				}
			}
			
			public void onAdFailedToLoad(int errorCode) {}
			public void onAdOpened() {}
			public void onAdLeftApplication() {}
			public void onAdClosed() {}
		});		
	}
	
	/**Show Admob Ads Video*/
	public static void ShowAdmobVideo(final Activity Act) {
		LoadAdmobVide(Act);
		vInterstitialAd.setAdListener(new AdListener() {
			public void onAdLoaded() {
				if (vInterstitialAd.isLoaded()) {
					vInterstitialAd.show();					
				}
			}
			
			public void onAdFailedToLoad(int errorCode) {}
			public void onAdOpened() {}
			public void onAdLeftApplication() {}
			public void onAdClosed() {}
		});
	}
	
	/**Show Admob Ads Using counter Timer*/
	public static void showAdsByTime(int ShowFor, final Activity Act) {
		// ShowFor is the delay in milliseconds before an ad is requested, and the one-second ticks
		// are ignored. For example, 5000 starts loading an ad after about five seconds, and it
		// appears once loading finishes.
		CountDownTimer countDowntimer=new CountDownTimer(ShowFor, 1000) {
			public void onTick(long millisUntilFinished) {}
			
			public void onFinish() {
				ShowAdmob(Act); // Call Show Admob Ads
			}
		};
		countDowntimer.start(); 
	}
	
	
	/**Show Intertitial Ads*/
	public static void PrefShowsIntertitialAds(final Activity Act, final String Title) {
		
		TinyDB tinydb=new TinyDB(Act);
		
		// Counter values 0, 1, 2 and 3 route to ad, web page, ad and web page.
		if (tinydb.getInt("Ads")%2==0) { // Check if getInt return Even or Odd
			PrefShowAdmob(Act, Title); // Call Show admob			
		} else { // else go to WebViewAC to load offer
			Intent FullGuidI = new Intent(Act,WebViewAC.class);
	        FullGuidI.putExtra("URL",Title);
	        Act.startActivity(FullGuidI);			
		}
		
		// The increment happens after routing, so the next call takes the other branch. It runs
		// whether or not the ad later loads.
		tinydb.putInt("Ads",tinydb.getInt("Ads")+1);
		
	}
	
	/**Show Admob Ads*/
	public static void PrefShowAdmob(final Activity Act, final String Title) {
		
		LoadAdmob(Act);
		final InterstitialAd ad = mInterstitialAd; // a later call may replace the static one
		mInterstitialAd.setAdListener(new AdListener() {
			public void onAdLoaded() {
				if (ad.isLoaded()) {
					ad.show();
				}
			}
			
			// If the ad cannot load, the user still reaches the web page with Title as its URL
			// extra, so both outcomes end in WebViewAC.
			public void onAdFailedToLoad(int errorCode) {
				Intent FullGuidI = new Intent(Act,WebViewAC.class);
		        FullGuidI.putExtra("URL",Title);
		        Act.startActivity(FullGuidI);
			}
			
			public void onAdOpened() {}
			public void onAdLeftApplication() {}
			
			// Closing a shown ad continues to the same page, giving an ad-then-page order.
			public void onAdClosed() {
				Intent FullGuidI = new Intent(Act,WebViewAC.class);
		        FullGuidI.putExtra("URL",Title);
		        Act.startActivity(FullGuidI);
			}
		});		
	}
	
    /**Get Display Screen Size*/
	@SuppressLint("NewApi")
	public static int getScreenSize(Context ctx, int Type) {
		
	    // Type 0 returns the width in pixels, and any other value returns the height.
	    int SizeWanted=0; //0:x 1:y
	    WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
	    Display display = wm.getDefaultDisplay();
	    Point point = new Point();	
		    // API 13 and later fill the Point via getSize, while older versions use getWidth and
		    // getHeight. Both branches pick the coordinate the same way.
		    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
		        display.getSize(point);
		        if(Type==0){
		        	SizeWanted=point.x;
		        }else{
		        	SizeWanted=point.y;	
		        }
		    } else {	   
		        point.x = display.getWidth();
		        point.y = display.getHeight();
		        if(Type==0){
		        	SizeWanted=point.x;
		        }else{
		        	SizeWanted=point.y;	
		        }
		    }
	    return SizeWanted;
	}
	
	/** Check if internet connection is available */
	@SuppressLint("NewApi")
	public static boolean isNetworkAvailable(Activity activity) {
		ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
		
			// Returns true on the first network whose state is CONNECTED and skips networks with
			// null info. An empty list falls through to false.
			for (Network mNetwork : connectivityManager.getAllNetworks()) {
		        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(mNetwork);
		        if (networkInfo != null && networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
		            return true;
		        }
		    }
		} else {
			if (connectivityManager != null) {
				@SuppressWarnings("deprecation")
				NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
				// A null array is treated the same as having no connected network.
				if (info != null) {
					for (NetworkInfo anInfo : info) {
						if (anInfo.getState() == NetworkInfo.State.CONNECTED) {							
							return true;
						}
					}
				}
			}
		}
		
		return false;
	}
}

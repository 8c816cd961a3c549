/*
 * Checks the ad, page-opening, screen-size and network helpers of Utils under Robolectric, with a
 * fresh Activity for each test. Shown ads are seen as log messages under the "Ads" tag once the
 * main looper is drained. Opened pages are seen as the activity's next started intent. Offline
 * cases are set up through the ConnectivityManager shadow.
 */
package selritor.com.guidezombietsunami.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import selritor.com.guidezombietsunami.WebViewAC;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
	
	private final Activity act = Robolectric.buildActivity(Activity.class).setup().get();
	
	private static List<String> adsShown() {
		// Runs the tasks queued on the main looper first, so ad loads posted there have finished
		// before the log is read.
		shadowOf(Looper.getMainLooper()).idle();
		// The tag's log keeps growing through a test, so an index counts every ad shown so far.
		return ShadowLog.getLogsForTag("Ads").stream().map(log -> log.msg).collect(Collectors.toList());
	}
	
	private void assertOpened(String url) {
		// Each call takes the next queued intent, so repeated checks see the pages in the order
		// they were opened.
		Intent started = shadowOf(act).getNextStartedActivity();
		assertEquals(WebViewAC.class.getName(), started.getComponent().getClassName());
		assertEquals(url, started.getStringExtra("URL"));
	}
	
	@Test
	public void showsInterstitialAndVideoAds() {
		Utils.ShowAdmob(act);
		assertTrue(adsShown().get(0).endsWith(Utils.ADMOB_INTER));
		Utils.ShowAdmobVideo(act);
		assertTrue(adsShown().get(1).endsWith(Utils.ADMOB_VIDEO));
	}
	
	@Test
	public void showsAdOnceTimeIsUp() {
		Utils.showAdsByTime(5000, act);
		// At 4900 ms of the 5000 ms delay, no ad may have shown yet.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
		assertTrue(adsShown().isEmpty());
		// The extra 100 ms reaches exactly 5000 ms, when the interstitial must appear.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertTrue(adsShown().get(0).endsWith(Utils.ADMOB_INTER));
	}
	
	@Test
	public void alternatesAdThenPageAndPageAlone() {
		Utils.PrefShowsIntertitialAds(act, "https://example.com/a");
		assertEquals(1, adsShown().size());
		assertOpened("https://example.com/a");
		Utils.PrefShowsIntertitialAds(act, "https://example.com/b");
		assertOpened("https://example.com/b");
		// The second call opens its page without a new ad, so the count stays at 1.
		assertEquals(1, adsShown().size());
		// The counter under "Ads" counts both calls, reaching 2.
		assertEquals(2, new TinyDB(act).getInt("Ads"));
	}
	
	@Test
	public void opensPageWithoutAdWhenOffline() {
		// With no active network the ad cannot load, yet the page must still open.
		shadowOf((ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Utils.PrefShowAdmob(act, "https://example.com/offline");
		assertTrue(adsShown().isEmpty());
		assertOpened("https://example.com/offline");
	}
	
	@Test
	public void webViewLoadsUrlExtra() {
		Intent intent = new Intent().putExtra("URL", "https://example.com/guide");
		Activity page = Robolectric.buildActivity(WebViewAC.class, intent).setup().get();
		// The WebView set as content view is the only child of the content frame.
		WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("https://example.com/guide", shadowOf(webView).getLastLoadedUrl());
	}
	
	@Test
	public void screenSizeIsWidthThenHeight() {
		DisplayMetrics metrics = act.getResources().getDisplayMetrics();
		assertEquals(metrics.widthPixels, Utils.getScreenSize(act, 0));
		assertEquals(metrics.heightPixels, Utils.getScreenSize(act, 1));
	}
	
	@Test
	public void networkAvailableUntilNetworksCleared() {
		assertTrue(Utils.isNetworkAvailable(act));
		// With every network cleared, the check must turn false.
		shadowOf((ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE)).clearAllNetworks();
		assertFalse(Utils.isNetworkAvailable(act));
	}
}

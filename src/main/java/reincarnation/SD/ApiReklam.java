/*
 * Runs an ad-driven launch sequence. On creation it builds two interstitial ads, loads the start
 * one, shows it once it loads, and only then requests the finale one. Closing the start ad, or a
 * failed load of either ad, opens StartActivity. Closing the finale ad, or destroying this
 * activity, sends the user to the home screen and kills the process. The static _main reference
 * lets other classes call displayInterstitialFinale.
 */
package reincarnation.SD;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import test.reklama.BrowserActivity;

import tests.Log;

public class ApiReklam extends Activity {
	/**
	 * Guards checkServer so the ad objects are built and the start request is sent once per
	 * instance.
	 */
	boolean one = false;
	/**
	 * Set in onCreate; displayInterstitialFinale dereferences it, so it must not be called before
	 * an ApiReklam has been created.
	 */
	static ApiReklam _main;
	public InterstitialAd interstitialStart; // START
	private static InterstitialAd interstitialFinale; // FINALE

	String MY_AD_UNIT_ID_START = "YOUR_START_AD_UNIT_ID";
	String MY_AD_UNIT_ID_FINALE = "YOUR_FINALE_AD_UNIT_ID";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		checkServer();
		
		_main = this;
		
		FlurryAgent.init(this, "YOUR_FLURRY_API_KEY");
	}

	private void checkServer() {
		Log.d("mylogs", "checkServer() " + one);
		if (!one) {
			one = true;

			// START !
			interstitialStart = new InterstitialAd(this);
			interstitialStart.setAdUnitId(MY_AD_UNIT_ID_START);

			// FINAL !
			interstitialFinale = new InterstitialAd(this);
			interstitialFinale.setAdUnitId(MY_AD_UNIT_ID_FINALE);

			// START
			interstitialStart.setAdListener(new AdListener() {

				public void onAdLoaded() {
					super.onAdLoaded();
					Log.d("mylogs", "onAdLoaded() START");
					displayInterstitialStart();
					finalRequest(); // load final
				}

				public void onAdFailedToLoad(int errorCode) {
					Log.d("mylogs", "onAdFailedToLoad() START");
					Intent intent = new Intent(ApiReklam.this,
							StartActivity.class);
					startActivity(intent);
					super.onAdClosed();
				}

				public void onAdOpened() {
					Log.d("mylogs", "onAdOpened() START");
					super.onAdOpened();
				}

				public void onAdClosed() {
					Log.d("mylogs", "onAdClosed() START");
					Intent intent = new Intent(ApiReklam.this,
							StartActivity.class);
					super.onAdClosed();
					startActivity(intent);
				}
			});
			// FINAL
			interstitialFinale.setAdListener(new AdListener() {

				public void onAdLoaded() {
					Log.d("mylogs", "onAdLoaded() FINAL");
					super.onAdLoaded();
				}

				public void onAdFailedToLoad(int errorCode) {
					Log.d("mylogs", "onAdFailedToLoad() FINAL");
					Intent intent = new Intent(ApiReklam.this,
							StartActivity.class);
					startActivity(intent);
					super.onAdClosed();
				}

				public void onAdOpened() {
					Log.d("mylogs", "onAdOpened() FINAL");
					super.onAdOpened();
				}

				// Closing the finale ad ends the app: the home screen is launched, then this
				// process is killed, so nothing after killProcess runs.
				public void onAdClosed() {
					Log.d("mylogs", "onAdClosed() FINALE");
					super.onAdClosed();
					Intent startMain = new Intent(Intent.ACTION_MAIN);
					startMain.addCategory(Intent.CATEGORY_HOME);
					startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(startMain);
					Process.killProcess(Process.myPid());
				}
			});
			startRequest(); // load start
		} else {
			displayInterstitialFinale();
		}
	}
	
	private void chooseType() {
		
	}

	private void finalRequest() {
		interstitialFinale.loadAd(new AdRequest.Builder().build());
	}

	private void startRequest() {
		interstitialStart.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * The isLoaded check skips show() when the ad is not ready; onAdLoaded calls this, so the ad
	 * is normally loaded by then.
	 */
	public void displayInterstitialStart() {
		if (interstitialStart.isLoaded()) {
			interstitialStart.show();
		}
	}

	/**
	 * Opens BrowserActivity from the _main activity; interstitialFinale itself is not touched
	 * here.
	 */
	public static void displayInterstitialFinale() {
		Intent intent = new Intent(_main, BrowserActivity.class);
		_main.startActivity(intent);
	}

	/**
	 * Leaving this activity ends the whole app in the same way as closing the finale ad.
	 */
	@Override
	protected void onDestroy() {
		Log.d("mylogs", "onDestroy()");
		super.onDestroy();

		Intent startMain = new Intent(Intent.ACTION_MAIN);
		startMain.addCategory(Intent.CATEGORY_HOME);
		startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(startMain);
		Process.killProcess(Process.myPid());
	}
}

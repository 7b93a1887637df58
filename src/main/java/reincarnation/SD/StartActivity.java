/*
 * Runs the game's single AndEngine activity: the engine calls onCreateEngineOptions, then
 * onCreateResources, then onCreateScene, while onSetContentView puts the render surface and a
 * banner ad view into one RelativeLayout. Static fields hold the camera, engine, main scene and
 * this activity, so other code can reach them without a reference. The accelerometer is enabled in
 * onResume and disabled in onPause, and each reading stores its X value in ORACUL. The back key is
 * handed to the main scene, and flag_finish decides whether pausing kills the whole process.
 */
package reincarnation.SD;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.andengine.AndEngine;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class StartActivity extends SimpleBaseGameActivity implements IAccelerationListener
{
	/**
	 * Screen size in pixels, read from the display metrics in both onCreateEngineOptions and
	 * onCreateResources; the camera and the resolution policy are built from these values.
	 */
	public static int CAMERA_WIDTH;
	public static int CAMERA_HEIGHT;
	public static TextureRegion mainTR;
	public static TextureRegion helperTextTR;
	public static TextureRegion helperPressedTR;
	public static TextureRegion laserTR;
	public static MainState _MainState;
	public static Camera _Camera;
	public static Engine _Engine;
	/**
	 * Set true during onCreateEngineOptions and again in onCreateScene; onKeyDown forwards the
	 * back key only while this is true.
	 */
	private boolean _GameLoaded = false;
	public static StartActivity _main;
	/**
	 * While true, onPause kills the process; onBackPressed clears it once the rate prompt is
	 * shown, so the pause that follows no longer ends the process.
	 */
	static boolean flag_finish=true;
	/**
	 * Latest X-axis acceleration, overwritten on every sensor update.
	 */
	public static float ORACUL=0;
	
	/** The ID of the app to use for banner ads */
	public static String MY_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private AdView adView;
		private RelativeLayout relativeLayout;
		
		@Override
	protected void onResume()
	{
		super.onResume();
		// Paired with disableAccelerationSensor in onPause, so readings arrive only while the
		// activity is in the foreground.
		this.enableAccelerationSensor(this);

    }
	
	
	@Override
	protected void onPause() {
		Log.d("mylogs","onPause22() "+flag_finish);
		super.onPause();
		this.disableAccelerationSensor();
		// killProcess ends the whole process rather than just this activity, so every static field
		// here starts fresh on the next launch.
		if (flag_finish)android.os.Process.killProcess(android.os.Process.myPid());	
	}
	@Override
	protected void onRestart() { // main начинает работу с нуля
		// Uses the static _main, which onCreateEngineOptions sets to the running instance.
		_main.recreate();
		Log.d("mylogs", "onRestart()");
		super.onRestart();		
	}
	
	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
	 Log.d("mylogs","onCreate "); 
	 // finish only marks the activity to close, so super.onCreate still runs after it.
	 if(ApiReklam._main==null) finish(); // убить, если не дошло
	 super.onCreate(pSavedInstanceState);
	}
	
	@Override
	protected void onCreateResources() { // задание всего
		// ресурсы, которые понадобятся для
		// вообще всей игры
		Log.d("mylogs", "onCreateResources()");
		Log.d("mylogs", "onCreateResources() NULL");
		// The engine is copied into the static _Engine before GfxAssets.LoadGFX runs.
		_Engine=mEngine;
		GfxAssets.LoadGFX();
		Resources res = this.getResources();
		CAMERA_HEIGHT = res.getDisplayMetrics().heightPixels;
		CAMERA_WIDTH =  res.getDisplayMetrics().widthPixels;
		
		
	}
	
	@Override
	public EngineOptions onCreateEngineOptions() {
		_main = this;
		Resources res = this.getResources();
		CAMERA_HEIGHT = res.getDisplayMetrics().heightPixels;
		CAMERA_WIDTH =  res.getDisplayMetrics().widthPixels;
		// The camera spans the full screen from the origin; RatioResolutionPolicy keeps that
		// aspect ratio, e.g. a 720x1280 display stays 9:16.
		_Camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		_GameLoaded = true;
		EngineOptions opt = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, 
				new RatioResolutionPolicy(CAMERA_WIDTH,
										  CAMERA_HEIGHT),
										  _Camera);
		
		
		
		// Music and sound must be requested in these options, because the engine is built from
		// them.
		opt.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
		return opt; 
	
	}
	
		@Override
	protected Scene onCreateScene() {
		Log.d("mylogs"," onCreateScene()");
		// Stored statically so onKeyDown can pass the back key to this scene.
		_MainState = new MainState();
		_GameLoaded = true;
		return _MainState;
		
	}
	
	
	@Override
	public boolean onKeyDown(int _keyCode, KeyEvent _event) {
		
		Log.d("mylogs","onKeyDown");
		// Starts true so the back key is reported as handled; every other key takes the
		// superclass's answer.
		boolean _result = true;
		if (_keyCode != KeyEvent.KEYCODE_BACK) {
			_result = super.onKeyDown(_keyCode, _event);
			}
		// Before onCreateScene runs, _MainState is null and a back press is dropped.
		if(_GameLoaded)
		if (_keyCode == KeyEvent.KEYCODE_BACK) {
			if(_MainState!=null)
				_MainState.KeyPressed(_keyCode, _event);
		}
		return _result;
	}


	@Override
	protected void onDestroy() {
		Log.e("mylogs","onDestroy()");
		if (adView != null) adView.destroy();
		super.onDestroy();
		// Runs after super.onDestroy, once the banner view has been destroyed.
		ApiReklam.displayInterstitialFinale();
	}
	
	@Override
	public void onBackPressed()
	{
		Log.d("mylogs","onBackPressed()");
		// When displayAsk2Rate returns false nothing happens; the activity stays open because
		// super.onBackPressed is never called.
		if (AppRater.displayAsk2Rate(this, true)) {flag_finish=false;ApiReklam.displayInterstitialFinale();}
	}
	
	@Override
	protected void onSetContentView() {
		this.relativeLayout = new RelativeLayout(this);
		final RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		// On an unsupported device, a toast is shown, finish is requested, and a background thread
		// kills the process after 3.5 s; only the empty layout becomes the content view.
		if(!AndEngine.isDeviceSupported()) {
			
			Thread t = new Thread() {
				public void run() {
					// The 3500 ms wait gives the toast time to appear; if the thread is
					// interrupted, the kill is skipped.
					try { sleep(3500);
					android.os.Process.killProcess(android.os.Process.myPid()); } 
					catch(InterruptedException ie) { }
				}
			};
			toastOnUIThread("This device does not support AndEngine GLES2, so this game will not work. Sorry.");
			finish();
			t.start();
			this.setContentView(this.relativeLayout, relativeLayoutParams);
			
		} else {
			// The surface view is added first, so the ad view added afterwards is drawn above the
			// game.
			this.mRenderSurfaceView = new RenderSurfaceView(this);
			this.mRenderSurfaceView.setRenderer(this.mEngine, this);

			this.relativeLayout.addView(this.mRenderSurfaceView, SimpleBaseGameActivity.createSurfaceViewLayoutParams());
			
			// Any exception while building the ad is logged and swallowed, leaving the game
			// running without a banner.
			try {
				adView = new AdView(this);
			    adView.setAdSize(AdSize.BANNER);
			    adView.setAdUnitId(MY_AD_UNIT_ID);
			    adView.setTag("adView");
			    adView.setBackgroundColor(Color.TRANSPARENT);
			    adView.refreshDrawableState();
			    adView.setVisibility(View.VISIBLE);
		 		// Сама реклама --------------------------------------------

			    // Create an ad request.
			    AdRequest adRequest = new AdRequest.Builder().build();

			    // Start loading the ad in the background.
			    adView.loadAd(adRequest);
			    // The banner wraps its content and sits at the bottom of the layout, centred
			    // horizontally.
			    RelativeLayout.LayoutParams relativeLayoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				relativeLayoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				relativeLayoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
				this.relativeLayout.addView(adView,relativeLayoutParams2);
				
				
			}catch (Exception e) {Log.e("mylogs","FFFFFFFFFFFFF "+e.toString());}
			
			
			this.setContentView(this.relativeLayout, relativeLayoutParams);
		}
	}
	
	@Override
	public void onAccelerationChanged(AccelerationData pData)
	{
		// Only the X axis is kept; Y and Z are ignored.
		ORACUL=pData.getX();
	}

	@Override
	public void onAccelerationAccuracyChanged(AccelerationData pAccelerationData) 
	{
		
	}

}

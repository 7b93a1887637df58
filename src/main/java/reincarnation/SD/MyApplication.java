/*
 * Starts the Flurry analytics agent once, when the app process is created.
 */
package reincarnation.SD;

import android.app.Application;

import com.flurry.android.FlurryAgent;

public class MyApplication extends Application {
	@Override
	public void onCreate() {
		 // The base Application setup runs before Flurry is initialised.
		 super.onCreate();
		   // configure Flurry
		   FlurryAgent.init(this, "YOUR_FLURRY_API_KEY");		   
	}

}

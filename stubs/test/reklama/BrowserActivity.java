// Stand-in for the ad module's finale screen: an Activity that opens and shows nothing of its own.
package test.reklama;

import android.app.Activity;

public class BrowserActivity extends Activity {
}

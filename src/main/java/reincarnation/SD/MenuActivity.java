/*
 * Activity whose onCreate only calls the superclass, setting no content view.
 */
package reincarnation.SD;

import android.app.Activity;
import android.os.Bundle;

public class MenuActivity extends Activity 
{
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
	}
}

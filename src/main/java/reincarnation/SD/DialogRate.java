/*
 * Shows the rate-the-app dialog with three buttons and acts on the user's choice. newInstance
 * packs the package name, app name and market link into the fragment arguments, onCreateDialog
 * copies them into fields, and onClick uses them. Yes and No both persist the rated flag in
 * AppRater's preferences so the prompt is not shown again, while Maybe leaves it unset. Each of
 * the three buttons clears StartActivity.flag_finish, and every click dismisses the dialog.
 */
package reincarnation.SD;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DialogRate extends DialogFragment implements View.OnClickListener {

final String LOG_TAG = "myLogs";

	String packageName;
	String appName;
	String marketLink;

	 /**
	  * Bundle keys for the arguments written by newInstance and read back in onCreateDialog.
	  */
	 static final String PACKAGE_NAME = "packageName";
	 static final String APP_NAME = "appName";
	 static final String MARKET_LINK = "marketLink";
	
	final String mail = "support@mail.example";
	final String subj = "Sex Detector";


	public DialogRate() {

	}

	/**
	 * Values travel as fragment arguments rather than constructor parameters, so they survive the
	 * framework recreating the fragment through the empty constructor.
	 */
	public static DialogRate newInstance(String pName, String aName, String mtLink) {
		DialogRate f = new DialogRate(); 
		Bundle bdl = new  Bundle(2);
		bdl.putString(PACKAGE_NAME, pName);
		bdl.putString(APP_NAME, aName);
		bdl.putString(MARKET_LINK, mtLink);
		f.setArguments(bdl);

		return f;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// This runs before onCreateView, so the fields are set before any button can be clicked.
		packageName	= getArguments().getString(PACKAGE_NAME);
		appName = getArguments().getString(APP_NAME);
		marketLink = getArguments().getString(MARKET_LINK);
		return super.onCreateDialog(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
		// requestFeature has to come before the window's content is set, which is why it is called
		// before the layout is returned.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);	
		View v = inflater.inflate(R.layout.dialog, null);
		v.findViewById(R.id.btnYes).setOnClickListener(this);
		v.findViewById(R.id.btnNo).setOnClickListener(this); 
		v.findViewById(R.id.btnMaybe).setOnClickListener(this);
		return v;

	}

	public void onClick(View v) {
		switch (v.getId()) {
		// Marks the app as rated in the same file and under the same key that AppRater reads, then
		// opens the market link.
		case R.id.btnYes:
			SharedPreferences.Editor editor1 = StartActivity._main
					.getSharedPreferences(packageName + AppRater.ALL_PREFS, Context.MODE_PRIVATE).edit();
			editor1.putBoolean(packageName + AppRater.HAS_RATED, true);
			apply(editor1);
			Uri uri = Uri.parse(marketLink);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			StartActivity._main.startActivity(intent);
			StartActivity.flag_finish = false;
			break;
		// Declining also marks the app as rated, opens BrowserActivity through ApiReklam, and then
		// offers an email chooser with the app's subject.
		case R.id.btnNo:
			SharedPreferences.Editor editor2 = StartActivity._main
					.getSharedPreferences(packageName + AppRater.ALL_PREFS, Context.MODE_PRIVATE).edit();
			editor2.putBoolean(packageName + AppRater.HAS_RATED, true);
			apply(editor2);
			ApiReklam.displayInterstitialFinale();
			
			StartActivity.flag_finish = false;
			
			Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
					"mailto", mail, null));
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, subj);
			startActivity(Intent.createChooser(emailIntent, "Send email..."));

			break;
		// Maybe writes nothing, so AppRater.displayAsk2Rate shows the dialog again on its next
		// call.
		case R.id.btnMaybe:
			StartActivity.flag_finish = false;
			ApiReklam.displayInterstitialFinale();
			break;

		default:
			break;
		}
		
		// The cast expects the clicked view to be a Button, which is the case for the three ids
		// wired in onCreateView.
		Log.d(LOG_TAG, "Dialog 1: " + ((Button) v).getText());
		dismiss();
	}

	

	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		Log.d(LOG_TAG, "Dialog 1: onDismiss");
	}


	/**
	 * Same reflective apply-or-commit helper as in AppRater, looked up once when the class loads.
	 */
	private static final Method sApplyMethod = findApplyMethod();
	private static Method findApplyMethod() {
		try {
			return SharedPreferences.Editor.class.getMethod("apply");
		} catch (NoSuchMethodException exc) {
		}
		return null;
	}

	public static void apply(SharedPreferences.Editor editor) { // call standard method if possible
		if (sApplyMethod != null) {
			try {
				sApplyMethod.invoke(editor);
				return;
			} catch (InvocationTargetException exc) {
			} catch (IllegalAccessException exc) {
			}
		}
		editor.commit(); // use instead
	}

	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		Log.d(LOG_TAG, "Dialog 1: onCancel");
	}

	public void onDestroy() {
		super.onDestroy();
	}
}

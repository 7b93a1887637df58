/*
 * Decides whether to ask the user to rate the app, keeping that state in a private
 * SharedPreferences file named after the package. displayAsk2Rate records the first-run time and
 * reads the rated flag. If the flag is unset, it shows DialogRate through StartActivity's fragment
 * manager, and DialogRate later writes the flag. apply persists edits with Editor.apply, found by
 * reflection, and falls back to commit.
 */
package reincarnation.SD;

import android.app.DialogFragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import tests.Log;

public class AppRater {
    /**
     * Suffixes appended to the package name: ALL_PREFS names the preferences file and the others
     * form keys; for example, package com.example.app gives the key com.example.app.saw_HAS_RATED.
     * DialogRate uses the same constants.
     */
    final static String ALL_PREFS = ".saw_ALL";
    final static String INSTALL_DATE = ".saw_INSTALL_DATE";
    final static String HAS_RATED = ".saw_HAS_RATED";
    final static String APP_USES= ".saw_APP_USES";

    /**
     * Returns true when the app was already rated or the package name could not be read, and false
     * after showing the dialog.
     */
    public static boolean displayAsk2Rate(Context context, boolean flag) {
        String pName = getPackageName(context);
		boolean hasRated = true;
        if(pName != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(pName+ ALL_PREFS, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();

            long installDate = sharedPreferences.getLong(pName + INSTALL_DATE, 0);
            // A stored 0 means no install time has been saved yet, so the current time is written
            // only on the first call.
            if (installDate == 0) {
                editor.putLong(pName + INSTALL_DATE, System.currentTimeMillis());
                apply(editor);
            }

            hasRated = sharedPreferences.getBoolean(pName + HAS_RATED, false);
			Log.d("mylogs", "hasRated "+hasRated);
            if (!hasRated) {
                createAsk2RateDialog(context);
                return false;
            }
        }
		return hasRated;
    }

    public static void increaseAppUsed(Context context) {
        String pName = getPackageName(context);
        if(pName != null) {
            context.getSharedPreferences(pName+ ALL_PREFS, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = context.getSharedPreferences(pName+ ALL_PREFS, Context.MODE_PRIVATE).edit();
            apply(editor);
        }
    }

    /**
     * Returns null when the package lookup throws, which makes callers skip all preference work.
     */
    private static String getPackageName(Context context) {
        String pkg = null;
        try {
            pkg = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
        } catch (PackageManager.NameNotFoundException exc) {
            exc.printStackTrace();
        }
        return pkg;
    }

    /**
     * Resolves the app's label resource; any exception is printed and the initial value is
     * returned.
     */
    private static String getApplicationName(Context context) {
        String appName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            appName = context.getResources().getString(packageInfo.applicationInfo.labelRes);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        return appName;
    }

    private static void createAsk2RateDialog(Context context) {
        String pName = getPackageName(context);
        String aName = getApplicationName(context);
        String mLink = "market://details?id=" + pName;

        DialogFragment f = DialogRate.newInstance(pName, aName, mLink);
        // StartActivity._main must already hold a live activity, since its fragment manager hosts
        // the dialog.
        f.show(StartActivity._main.getFragmentManager(), "our");

    }

	/**
	 * Looked up once at class load; it is null when Editor has no apply method.
	 */
	private static final Method sApplyMethod = findApplyMethod();
    private static Method findApplyMethod() {
        try {
            return SharedPreferences.Editor.class.getMethod("apply");
        } catch (NoSuchMethodException exc) {}
        return null;
    }

    /**
     * Uses apply when it was found; if the lookup failed or the reflective call throws, commit
     * writes the changes instead.
     */
    public static void apply(SharedPreferences.Editor editor) { // call standard method if possible
        if (sApplyMethod != null) {
            try {
                sApplyMethod.invoke(editor);
                return;
            } catch (InvocationTargetException exc) {}
            catch (IllegalAccessException exc) {}
        }
        editor.commit(); // use instead
    }
}

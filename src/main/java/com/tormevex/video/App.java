/*
 * Caches the host app's name, package, version and storage paths in static fields, plus a JSON
 * object holding the first four; initAppInfo fills them once and other classes in the package read
 * them.
 */
package com.tormevex.video;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.json.JSONObject;

public class App {

	/*
	 * application name
	 */
	static String app_name = "";

	/*
	 * application package name
	 */
	static String packageName = "";

	/*
	 * application files dir
	 */
	static String packageDataDir;

	/*
	 * application package cacheDir
	 */
	static String packageCacheDir;

	/*
	 * application version name
	 */
	static String app_vn = "";

	/*
	 * application version code
	 */
	static int app_vc = 0;

	static JSONObject app = null;
	
	static boolean isInited = false;
	
	/**
	 * Runs once: later calls return immediately. If the package lookup fails, the defaults remain
	 * and app may be null or only partly filled. The directories are still set and isInited still
	 * becomes true, so the lookup is never retried.
	 */
	static final boolean initAppInfo(Context context) {
		if( isInited == true ) {
			return isInited;
		}
		
		PackageManager pm = context.getPackageManager();
		try {
			app_name = context.getApplicationInfo().loadLabel(pm).toString();
			packageName = context.getPackageName();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			app_vn = pi.versionName;
			app_vc = pi.versionCode;
			
			app = new JSONObject();
			app.put(ParserTags.app_name, app_name);
			app.put(ParserTags.pkg, packageName);
			app.put(ParserTags.app_vc, app_vc);
			app.put(ParserTags.app_vn, app_vn);
		}  catch ( Exception e ) {	
		}
	    packageCacheDir = context.getCacheDir().getAbsolutePath();
	    packageDataDir = context.getFilesDir().getAbsolutePath();
		isInited = true;
		return isInited;
	}
	
}

/*
 * Works out the app's storage paths once, from the context passed to init. All three are plain
 * strings that stay null until init runs, so anything that reads them must run after app start.
 */
package com.bralatia.game.cn;

import android.content.Context;

import java.io.File;

/**
 * App folders, set by init at app start: rootPath under the app's external files dir (or its
 * files dir when there is no external storage), SAVE_DIR for saved share photos and videos (the
 * root itself, so it exists once the app has started), CACHE_PATH for the upload temp file.
 */
public class AppConfig {
	public static String rootPath;
	public static String SAVE_DIR;
	public static String CACHE_PATH;

	static void init(Context context) {
		File dir = context.getExternalFilesDir(null);
		if (dir == null) {
			dir = context.getFilesDir();
		}
		// Every path hangs off this one folder. For example, when the files dir is used, rootPath
		// ends in files/pixeldot and CACHE_PATH ends in files/pixeldot/cache.
		rootPath = new File(dir, "pixeldot").getAbsolutePath();
		SAVE_DIR = rootPath;
		CACHE_PATH = rootPath + "/cache";
	}
}

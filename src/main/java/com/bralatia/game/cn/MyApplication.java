/*
 * Application object that keeps a static reference to itself, sets up AppConfig and makes sure its
 * root directory exists, and broadcasts a list refresh on logout. getInstance and getAppContext
 * return the same object, but only after onCreate has run.
 */
package com.bralatia.game.cn;

import android.content.Context;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.bralatia.game.pixel.cn.model.ListRefreshEvent;
import com.squareup.leakcanary.RefWatcher;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * Application全局数据
 *
 */
public class MyApplication extends MultiDexApplication {
	/**
	 * Stays null until onCreate runs, so static callers during attachBaseContext get null.
	 */
	private static MyApplication instance;



	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		MultiDex.install(this);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		AppConfig.init(this);
		// rootPath is read only after AppConfig.init(this), and mkdirs also creates any missing
		// parent directories.
		File file = new File(AppConfig.rootPath);
		if(!file.exists()) {
			file.mkdirs();
		}

	}
	
	public static MyApplication getInstance(){
		return instance;
	}

	public static Context getAppContext(){
		return instance;
	}

	public RefWatcher getRefWatcher(){
		// Always returns the disabled watcher, so nothing registered through it is tracked.
		return RefWatcher.DISABLED;
	}

	/**
	 * App-wide logout, called once the session is cleared: the user header and the lists refresh
	 * as logged out.
	 */
	public void onLogout(){
		// Posted on the default EventBus, so every registered subscriber of ListRefreshEvent
		// receives it.
		EventBus.getDefault().post(new ListRefreshEvent(1));
	}

}

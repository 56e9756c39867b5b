/*
 * Requests an interstitial ad from the ad server, renders its HTML in an AdWebView off screen, and
 * later shows it as a centered window over a dimmed backdrop. loadInterstitialAd checks the
 * network, a shared 8 second throttle, an in-flight flag, server configuration and a daily cap,
 * then queues task 256. The result comes back through onResult or onError from the
 * OnResultListener interface. On success it builds frontWebView, and AdViewCallback marks the ad
 * loaded when AdWebClient reports onWebViewLoadFinish. showInterstitialAd then places that view in
 * a window through ShowWindowAdvertUtils and fires the impression URLs; adViewState and isLoaded
 * gate both steps.
 */
package com.tormevex.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageButton;

import com.tormevex.video.net.HttpUtil;
import com.tormevex.video.net.TaskEntity;
import com.tormevex.video.utils.NetworkUtil;
import com.tormevex.video.utils.PreferencesHelper;
import com.tormevex.video.utils.SDKLog;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

public class InterstitialAd implements TaskEntity.OnResultListener{

	private Context context;
	private InterstitialAdListener interstitialAdListener;
	
	private AdWebClient adWebClient;
	
	
	/**
	 * Request_State while an ad request is in flight, which blocks both a new load and showing. It
	 * returns to Default_State on load finish, a server error, a failed result, a failed request
	 * setup or destory.
	 */
	protected int adViewState;
	final static int Default_State = 0x0;
	final static int Request_State = 0x1;

	
	private boolean isLoaded;
	
	private Ad ad;
	
	private String magic_key;
	
	protected AdWebView frontWebView;
	
	/**
	 * -1 marks the size as unset. init replaces it with AdSize.getFixInterstitial(), and the value
	 * is both sent as adwidth/adheight and used to scale the view when shown.
	 */
	private int adSize = -1;
	
	public InterstitialAd(Context context, String appid){
		init(context, appid);
	}
	
	private void init(Context context, String appid){
		this.context = context;
		if(adSize == -1){
			adSize = AdSize.getFixInterstitial();
		}
		if(!NetworkUtil.getInstance(context).isConnected()){
			if(interstitialAdListener != null){
				interstitialAdListener.onInterstitialAdFailed("Network Error");
			}
		}
		// Spaces are removed and the key is lower-cased, and this form is used for every
		// ConfigureModule lookup and for the request body, so "Ab Cd" and "abcd" address the same
		// configuration.
		this.magic_key = appid.replace(" ", "").toLowerCase();
		AdManager.getInstance().initAdManager(context, appid);
		
		adWebClient = new AdWebClient(context);
		// The callback must be attached before any result arrives, because onResult hands this
		// same client to each new AdWebView.
		adWebClient.callback = new AdViewCallback();
	}
	
	
	private class AdViewCallback implements AdWebViewCallback{

		public void onWebViewLoadFinish(WebView view) {
			// This is the only place isLoaded becomes true, so isInterstitialAdReady reports true
			// only after the HTML of the latest result has finished loading.
			isLoaded = true;
			adViewState = Default_State;
			if(interstitialAdListener != null){
				interstitialAdListener.onInterstitialAdReady();
			}
		}

		public void onWebViewClick(WebView view) {

		}

		public void onPageStarted() {

			
		}
	}

	protected InterstitialAdListener getInterstitialAdListener() {
		return interstitialAdListener;
	}

	/**
	 * Only task 256, the ad request, is handled; failures of the impression tasks (261) are only
	 * logged.
	 */
	public void onError(Object result) {
		SDKLog.e("InterstitialAd", "onError " + result.toString());
		TaskEntity task = (TaskEntity) result;
		switch (task.taskId) {
		case 256:
			if(interstitialAdListener != null){
				interstitialAdListener.onInterstitialAdFailed("error msg " + task.errorMsg.errorMessage);
			}
			adViewState = Default_State;
			break;
		}
	}

	public void onResult(Object result) {
		TaskEntity task = (TaskEntity) result;
		switch (task.taskId) {
		case 256:
			Ad ad = (Ad) task.outObject;
			SDKLog.e(" onResult  ",  "code " + ad.code);
			// A code of 0 is the only value treated as success; any other code clears the
			// in-flight state and passes ad.msg to the listener.
			if(ad.code == 0){
				String html = ad.html;
				// A new AdWebView is built for each result and replaces the previous one, and
				// adViewState stays Request_State until the page finishes loading.
				frontWebView = new AdWebView(context);
				frontWebView.setAd(ad);
				frontWebView.getSettings().setSupportZoom(false);
				frontWebView.setBackgroundColor(Color.TRANSPARENT);
				frontWebView.setWebViewClient(adWebClient);
				if(interstitialAdListener != null){
					frontWebView.setInterstitialAdListener(interstitialAdListener);
				}
				adWebClient.setAd(ad);
				frontWebView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
				this.ad = ad;
			}else{
				adViewState = Default_State;
				if(interstitialAdListener != null){
					interstitialAdListener.onInterstitialAdFailed("error msg " + ad.msg);
				}
			}
			break;
		}
	}
	
	public void loadInterstitialAd(){
		try{
			if(!NetworkUtil.getInstance(context).isConnected()){
				if(interstitialAdListener != null){
					interstitialAdListener.onInterstitialAdFailed("network error!");
				}
				return;
			}
			// interstLastUpdate is static on AdManager, so the 8000 ms gap applies across all
			// instances; Math.abs keeps the gap in force even if the clock was set backwards.
			long timeLast = Math.abs(AdManager.interstLastUpdate - System.currentTimeMillis());
			if(timeLast < 8000){
				return;
			}
			if(adViewState == Request_State){
				return;
			}
			// A missing status entry allows the request; only an explicit false stops it.
			if(ConfigureModule.getConfigureData(magic_key, "status") != null){
				boolean status = Boolean.parseBoolean(ConfigureModule.getConfigureData(magic_key, "status").toString());
				if(!status){
					return;
				}
			}
			int times = 0;
			if(ConfigureModule.getConfigureData(magic_key, "frequency") != null){
				int frequency = Integer.parseInt(ConfigureModule.getConfigureData(magic_key, "frequency").toString());
				//正常广告的请求次数
				times = PreferencesHelper.getInstance(context).getInterTimes();
				SDKLog.e("InterstitialAd", frequency + " <---> " + times);
				// Requests stop only once today's count exceeds frequency. With frequency 3, counts 0
				// through 3 still pass, so four requests a day are allowed.
				if(times > frequency && PreferencesHelper.getInstance(context).getILastTime() == Device.getToday()){
					return;
				}
			}
			// Cleared before queuing so an older ad is not reported ready while the new request
			// runs.
			isLoaded = false;
			adViewState = Request_State;
			JSONObject root = new JSONObject();
			
			JSONObject adJS = new JSONObject();
			adJS.put(ParserTags.magic_key, magic_key);
			adJS.put(ParserTags.ad_type, 3);
			
			root.put(ParserTags.ad, adJS);
			
			if(App.app != null && Device.device != null){
				root.put(ParserTags.app, App.app);
				root.put(ParserTags.device, Device.device);
			}else{
				adViewState = Default_State;
				if(interstitialAdListener != null){
					interstitialAdListener.onInterstitialAdFailed("参数错误");
				}
				return;
			}
			
			root.put("adwidth", AdSize.getAdWidth(adSize));
			root.put("adheight", AdSize.getAdHeight(adSize));
			
			root.put(ParserTags.pv, 3);
			
			StringEntity entity = null;
			String body = root.toString();
			SDKLog.e("interstitialAd", root.toString());
			entity = new StringEntity(body, "utf-8");
			// Task id 256 is the value onResult and onError switch on to recognise this response.
			HttpUtil.AddTaskToQueueHead("https://ads.example/Api/AdTrack/index", entity, null, 256, new AdParser(), this);
			// The throttle timestamp is set only after the task is queued, so a setup that fails
			// earlier does not start the 8 second wait.
			AdManager.interstLastUpdate = System.currentTimeMillis();
			//保存信息
			int today = Device.getToday();
			// On the first request of a new day the stored count restarts at 1 and the day is
			// saved; later requests that day store times plus one, so a stored 2 becomes 3.
			if(PreferencesHelper.getInstance(context).getILastTime() != today){
				PreferencesHelper.getInstance(context).saveInterTimes(1);
				PreferencesHelper.getInstance(context).saveILastTime();
			}else{
				times += 1;
				PreferencesHelper.getInstance(context).saveInterTimes(times);
			}
		}catch(Throwable e){
			e.printStackTrace();
			adViewState = Default_State;
			if(interstitialAdListener != null){
				interstitialAdListener.onInterstitialAdFailed(e.getMessage());
			}
		}
	}
	
	private void showTrack(){
		try{
		for(String url : ad.imp){
			// Each impression URL is queued as task 261 with a TrackParser; onResult and onError
			// ignore these ids.
			HttpUtil.AddTaskToQueueHead(url, null, 261, new TrackParser() ,this);
		}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * frontWebView exists only after a successful load, so call this after onInterstitialAdReady;
	 * before that, and once the ad has been shown, this does nothing.
	 */
	public void showInterstitialAd(Activity activity){
		// A non-null parent means the view is already shown, so repeated calls are ignored.
		if(adViewState == Request_State || frontWebView == null || frontWebView.getParent() != null){
			return;
		}
		int orientation = context.getResources().getConfiguration().orientation;
		LayoutParams lp = null;
		int width = 0, height = 0;
		if(orientation == Configuration.ORIENTATION_LANDSCAPE){//横屏
			DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
			float density = context.getResources().getDisplayMetrics().density;
			
			int widthRes = displayMetrics.widthPixels;
			int heightRes = displayMetrics.heightPixels;
			// Landscape takes the shorter side less 55 px as the width and keeps the ad's aspect
			// ratio. On a 1280x720 screen with a 300x250 ad, width is 665, the scale is 665/300 ≈
			// 2.217 and height is 554.
			if(widthRes >= heightRes){
				heightRes -= 55;
				float scaleHeight = Float.valueOf(heightRes) / Float.valueOf(AdSize.getAdWidth(adSize));
				
				width = heightRes;
				height = (int)(scaleHeight * AdSize.getAdHeight(adSize));
			}else{
				widthRes -= 55;
				float scaleHeight = Float.valueOf(widthRes) / Float.valueOf(AdSize.getAdWidth(adSize));
				
				width = widthRes;
				height = (int)(scaleHeight * AdSize.getAdHeight(adSize));
			}
			lp = new LayoutParams(width, height, Gravity.CENTER);
		}else if(orientation == Configuration.ORIENTATION_PORTRAIT){//竖屏
			DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
			float density = context.getResources().getDisplayMetrics().density;
			// Portrait uses the ad size in dp. If that exceeds the screen it is fitted to the
			// screen width less 10 px: a 300x250 ad at density 3 gives 900 px on a 720 px screen,
			// so width is 710 and height is 710/300 × 250 = 591.
			width = (int)(AdSize.getAdWidth(adSize) * density);
			height = (int)(AdSize.getAdHeight(adSize) * density);
			if(width > displayMetrics.widthPixels){
				width = (displayMetrics.widthPixels - 10);
				float scaleHeight = Float.valueOf(width) / Float.valueOf(AdSize.getAdWidth(adSize));
				
				width = displayMetrics.widthPixels - 10;
				height = (int)(scaleHeight * AdSize.getAdHeight(adSize));
			}
			
			lp = new LayoutParams(width,  height, Gravity.CENTER);
		}
		
		FrameLayout backView = new FrameLayout(context);
		// Alpha 0x90 gives a black backdrop at about 56% opacity.
		backView.setBackgroundColor(Color.argb(0x90, 0x0, 0, 0));
		backView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		
		FrameLayout frontView = new FrameLayout(context);
		frontView.removeAllViews();
		frontView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		//add webview
		frontView.addView(frontWebView, lp);
		// Runs the page's own getShowUrl script as the view goes on screen.
		frontWebView.loadUrl("javascript:getShowUrl()");
		
		//close
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		
		try {
			ImageButton close = new ImageButton(context);
			InputStream in = context.getAssets().open("tormevex_close.png");
			Drawable drawable = Drawable.createFromStream(in, "tormevex_close.png");
			close.setBackgroundDrawable(drawable);
			in.close();
			int leftMargin = (int)(0 * displayMetrics.density);
			int bottomMargin = (int)(0 * displayMetrics.density);
			// The close button is 33 dp square; its top and right margins of 13 are raw pixels,
			// not dp.
			int widthOfImage = (int)(33 * displayMetrics.density);
			int heightOfImage = (int)(33 * displayMetrics.density);
			LayoutParams imagelp = new LayoutParams(widthOfImage, heightOfImage, Gravity.RIGHT | Gravity.TOP);
			imagelp.setMargins(leftMargin, 13, 13, bottomMargin);
			frontView.addView(close, imagelp);
			close.setOnClickListener(new OnClickListener() {
				public void onClick(View view) {
					// The close button passes true to remove, while show and destory pass false.
					ShowWindowAdvertUtils.remove(true);
				}
			});
		} catch (IOException e) {
			e.printStackTrace();
		}
		backView.removeAllViews();
		backView.addView(frontView);
		// The window is sized to the ad dimensions computed above, so the MATCH_PARENT backdrop
		// fills only that area, not the whole screen.
		WindowManager.LayoutParams wlp = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_TOAST);
		wlp.width = width;
		wlp.height = height;
		wlp.gravity = Gravity.CENTER;
		
		ShowWindowAdvertUtils.init(context, backView, wlp, interstitialAdListener);

		// Window changes are posted to the main looper. Any ad already shown is removed first, and
		// isLoaded is cleared so the same ad is not reported ready again.
		new Handler(context.getMainLooper()).post(new Runnable() {
			public void run() {
				try{
					ShowWindowAdvertUtils.remove(false);
					ShowWindowAdvertUtils.show();
					showTrack();
					isLoaded = false;
				}catch(Throwable e){
				
				}
			}
		});
	}
	/**
	 * Dropping the listener stops further callbacks to the caller; frontWebView is kept, so a
	 * later show is still possible.
	 */
	public void destory(){
		try{
			adViewState = Default_State;
			ShowWindowAdvertUtils.remove(false);
			interstitialAdListener = null;
			isLoaded = false;
		}catch(Throwable e){
			
		}
	}
	
	public boolean isInterstitialAdReady(){
		return isLoaded;
	}

	public void setInterstitialAdListener(InterstitialAdListener interstitialAdListener) {
		this.interstitialAdListener = interstitialAdListener;
	}
}

/*
 * Shows server-supplied HTML ads in a banner that refreshes itself on a timer. A Handler drives
 * the loop: its 256 message calls sendADRequest, which checks visibility, a configured status and
 * a daily count, then queues a JSON request whose result returns through onResult. A successful Ad
 * is posted back to the Handler as 261 and loaded into the front or back AdWebView. When the page
 * finishes loading, onLoadAdFinish wraps that view with a close button inside the ViewSwitcher and
 * queues impression tracking. Attaching to a window starts the loop; detaching, pause, destory or
 * an interval of 0 or -1 stops it, with requestInterval == -1 as the shared stop flag.
 */
package com.tormevex.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ViewSwitcher;

import com.tormevex.video.animation.SwitchAnime;
import com.tormevex.video.animation.SwitchAnimeFactory;
import com.tormevex.video.net.HttpUtil;
import com.tormevex.video.net.TaskEntity;
import com.tormevex.video.utils.PreferencesHelper;
import com.tormevex.video.utils.SDKLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

public class AdBanner extends FrameLayout implements TaskEntity.OnResultListener{
	private boolean status;
	/**
	 * Seconds between automatic refreshes; -1 means refreshing is stopped. The handler,
	 * setRefreshInterval, pause and destory all set or check this value, and initAdView may
	 * replace the default 20 from the configured interval.
	 */
	private int requestInterval=20;
	/**
	 * Delay before the request that follows a close: 2*60 = 120 s, sent to the handler as 120000
	 * ms.
	 */
	private int Delay_2Mins = 2*60;//间隔两分钟再刷新
	private String  magic_key;
	protected int adSize;
	protected Context context;
	protected ViewSwitcher viewSwitcher;
	protected AdWebView frontWebView;
	protected AdWebView backWebView;
	protected AdBannerListener adListener;
	private AdWebClient adWebClient;
	private int animeType;
	private int lastAnimeType;
	/**
	 * Self reference used by the anonymous Handler and the callback classes to reach this view's
	 * methods.
	 */
	private AdBanner adbanner;
	/**
	 * Whether this banner is attached to a window.
	 */
	private volatile boolean isOnScreen;
	
	
	/**
	 * Created without a Looper argument, so it uses the looper of the thread that constructs the
	 * banner; message handling and the view changes below run on that thread.
	 */
	Handler mHandler=new Handler(){

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// Refresh tick: a request goes out only while the window has focus, but the tick is
			// rescheduled either way, so the loop survives skipped ticks. Removing pending 256
			// messages first keeps only one tick queued; e.g. requestInterval 20 queues the next
			// tick 20000 ms later.
			case 256:
				if(requestInterval==-1){
					return;
				}
				if(adbanner.hasWindowFocus()){
					sendADRequest();
				}
				mHandler.removeMessages(256);
				mHandler.sendEmptyMessageDelayed(256, requestInterval*1000);
				
				break;
			// Only starts loading the page; the banner itself is rebuilt later by onLoadAdFinish,
			// which runs when AdViewCallback.onWebViewLoadFinish is called.
			case 261:
			
				Ad  ad = (Ad)msg.obj;
				String content=ad.html;
				// The first ad, and the first after a close has emptied the switcher, goes into
				// frontWebView; every other one reloads the single backWebView.
				if (frontWebView == null || viewSwitcher.getChildCount() == 0) {
					if (frontWebView == null) {
						frontWebView = new AdWebView(context);
					}
					// The one shared AdWebClient is given the current ad before each load.
					adWebClient.setAd(ad);
					frontWebView.setAd(ad);
					frontWebView.getSettings().setSupportZoom(false);
					frontWebView.setBackgroundColor(0);
					frontWebView.setWebViewClient(adWebClient);
					// Base and history URLs are empty; the ad comes from its HTML string rather
					// than being fetched by the WebView.
					frontWebView.loadDataWithBaseURL("", content, "text/html", "UTF-8", "");
					if (adListener != null) {
						frontWebView.setBannerListener(adListener);
					}
				} else {
					if (backWebView == null) {
						backWebView = new AdWebView(context);
						backWebView.setBackgroundColor(0);
						backWebView.getSettings().setSupportZoom(false);
					}
					adWebClient.setAd(ad);
					backWebView.setAd(ad);
					backWebView.setWebViewClient(adWebClient);
					backWebView.loadDataWithBaseURL("", content, "text/html", "UTF-8", "");
				
					if (adListener != null) {
						backWebView.setBannerListener(adListener);
					}
				}
				break;
			default:
				break;
			}
		}
		
	};

	/**
	 * magic_key must not be null, because initAdView strips its spaces and lower-cases it.
	 */
	public AdBanner(Context context, int adSize, String magic_key) {
		super(context);
		this.context = context;
		this.magic_key = magic_key;
		this.adSize = adSize;
		adbanner =this;
		initAdView(context);
	}

	/**
	 * Reads adSize and magic_key from layout attributes in the app's own resource namespace; a
	 * missing adSize stays -1, which initAdView replaces with AdSize.getFixAdBanner().
	 */
	public AdBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		this.adSize = -1;
		adSize = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/" + context.getPackageName(), "adSize", -1);

		magic_key = attrs.getAttributeValue("http://schemas.android.com/apk/res/" + context.getPackageName(), "magic_key");
		adbanner =this;
		initAdView(context);
	}

	/**
	 * Passes -1 as size so initAdView picks the default banner size.
	 */
	public AdBanner(Context context, String magic_key) {
		super(context);
		this.context = context;
		this.magic_key = magic_key;
		this.adSize = -1;
		adbanner =this;
		initAdView(context);
	}

	/**
	 * Picks a random transition, but when the random type equals the last one used it returns
	 * early and the current animations stay. The out-animation's listener calls switchAdView when
	 * it ends.
	 */
	private void generateSwitchAnime() {
		int randomType = SwitchAnimeFactory.randomAnimeType();

		if (lastAnimeType == randomType) return;

		lastAnimeType = randomType;

		SwitchAnime anime = SwitchAnimeFactory.getSwitchAnimation(randomType);

		viewSwitcher.setInAnimation(anime.getSwichInAnime(adSize));

		Animation outAnime = anime.getSwitchOutAnime(adSize);

		outAnime.setAnimationListener(new SwicthAnimeListener());

		viewSwitcher.setOutAnimation(outAnime);
	}

	/**
	 * Sets up focus and clicks, normalises the key and registers it with AdManager, builds the web
	 * client and a centered ViewSwitcher sized from adSize, then reads an optional configured
	 * interval. An interval that fails to parse is ignored and the default 20 s remains.
	 */
	private void initAdView(Context context) {
		this.setAnimationCacheEnabled(true);
		isOnScreen = false;
		setFocusable(true); 
		setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
		setClickable(true);

		// Starting value for lastAnimeType, so if the first random type is 1, generateSwitchAnime
		// sets no animations.
		animeType = 1;
		lastAnimeType = animeType;
		
		// For example " My Key" becomes "mykey"; this normalised key is the one used for AdManager
		// and every ConfigureModule lookup.
		magic_key = magic_key.replace(" ", "").toLowerCase();
		AdManager.getInstance().initAdManager(context, magic_key);
		adWebClient = new AdWebClient(context);
		adWebClient.callback = new AdViewCallback();

		if (adSize == -1) {
			adSize = AdSize.getFixAdBanner();
		}

		viewSwitcher = new ViewSwitcher(context);
		// The switcher is centered at the ad's pixel size and clipped on both axes.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				AdSize.getAdWidth(adSize), AdSize.getAdHeight(adSize),
				Gravity.CENTER | Gravity.CLIP_VERTICAL | Gravity.CLIP_HORIZONTAL);
		viewSwitcher.setLayoutParams(params);
		
		this.addView(viewSwitcher);
		
        try{
    		if(ConfigureModule.getConfigureData(magic_key, "interval")!=null){
    			requestInterval=Integer.parseInt(ConfigureModule.getConfigureData(magic_key, "interval").toString());
    		}
    	}catch(Exception e){
    	}
        
         
	}

	/**
	 * Empty; called at the end of each switch out-animation.
	 */
	public void switchAdView() {
	}
	/**
	 * Containers for the two switcher slots: zero holds the front ad, one the back ad. Both are
	 * reused across loads and set to null by destory.
	 */
	FrameLayout zero = null;
	FrameLayout one = null;
	/**
	 * Runs after an ad page finishes loading and acts on the switcher's child count. Each case
	 * wraps the web view with a close button, tells the listener onAdShow and queues impression
	 * tracking. Any Throwable is caught and printed.
	 */
	private void onLoadAdFinish() {
		generateSwitchAnime();
		if (zero == null) {
			zero = new FrameLayout(context);
		}
		if (one == null) {
			one = new FrameLayout(context);
		}
	
	
		try {
		// Trace: first ad, count 0, slot zero is added; second ad in backWebView, count 1, slot
		// one is added and shown; later ads, count 2, slot one is refilled and shown again.
		switch (viewSwitcher.getChildCount()) {
		case 0:
			zero.setBackgroundColor(Color.argb(144, 0, 0, 0));
			
			//add close button
			FrameLayout frontFrame=new FrameLayout(context);
			frontFrame.removeAllViews();
			DisplayMetrics frontMetrics=context.getResources().getDisplayMetrics();
			try {
				ImageButton closeButton = new ImageButton(context);
				// The close image is read from the app assets; if opening it throws, the
				// IOException is printed and the frame is added with neither the web view nor the
				// button.
				InputStream in = context.getAssets().open("tormevex_close.png");
				closeButton.setBackgroundDrawable(Drawable.createFromStream(in, "tormevex_close.png"));
				in.close();
				// Size and margins scale with screen density, e.g. at density 2.0 the button is
				// 50×50 px; the right margin of 13 is in raw pixels.
				int leftMargin=(int) (frontMetrics.density * 0);
				int topMargin = (int) (frontMetrics.density * 0);
				int closeWidth =(int) (frontMetrics.density * 25);
				int closeHeight=(int) (frontMetrics.density* 25);	
				int bottomMargin=(int) (frontMetrics.density * 0);
				int rightMargin = 13;
				FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(
						closeWidth, closeHeight, Gravity.CENTER_VERTICAL | Gravity.RIGHT);
				closeParams.setMargins(leftMargin,topMargin,rightMargin,bottomMargin);
				// A view can have only one parent, so the web view is taken out of its previous
				// frame before being added here.
				ViewGroup parent =(ViewGroup)frontWebView.getParent();
				if(parent!=null){
					parent.removeAllViews();
				}
				
		        frontFrame.addView(frontWebView,new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT));
				frontFrame.addView(closeButton,closeParams);
				// Closing cancels the regular tick and empties the switcher, so the next ad goes
				// back into frontWebView. It then schedules one tick after Delay_2Mins, and that
				// tick resumes the normal interval.
				closeButton.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						try {
							mHandler.removeMessages(256);
							viewSwitcher.removeAllViews();
							if (adListener != null) {
								adListener.onAdClose();
							}
							//  2分钟后刷新广告
							mHandler.sendEmptyMessageDelayed(256, Delay_2Mins * 1000);
						} catch (Exception e) {
						}
					}
				});
				
			} catch (IOException e) {
				e.printStackTrace();
			}
			  
			zero.removeAllViews();
			zero.addView(frontFrame);
			viewSwitcher.addView(zero);
			if (adListener != null) {
				adListener.onAdShow(this);
			}
			// Impression URLs use task id 261; onResult and onError act only on 256.
			showTrack(frontWebView.ad.imp);
			break;
			
		case 1:
			one.setBackgroundColor(Color.argb(144, 0, 0, 0));
			//add close button

			FrameLayout backFrame=new FrameLayout(context);

			backFrame.removeAllViews();
			DisplayMetrics backMetrics=context.getResources().getDisplayMetrics();
			
			try {
				ImageButton closeButton = new ImageButton(context);
				InputStream in = context.getAssets().open("tormevex_close.png");
				closeButton.setBackgroundDrawable(Drawable.createFromStream(in, "tormevex_close.png"));
				in.close();
				int leftMargin=(int) (backMetrics.density * 0);
				int topMargin = (int) (backMetrics.density * 0);
				int closeWidth =(int) (backMetrics.density * 25);
				int closeHeight=(int) (backMetrics.density* 25);	
				int bottomMargin=(int) (backMetrics.density * 0);
				int rightMargin = 13;
				FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(
						closeWidth, closeHeight, Gravity.CENTER_VERTICAL | Gravity.RIGHT);
				closeParams.setMargins(leftMargin,topMargin,rightMargin,bottomMargin);
                ViewGroup parent =(ViewGroup) backWebView.getParent();
                if(parent!=null){
                	parent.removeAllViews(); 
                }
		        backFrame.addView(backWebView,new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT));
				backFrame.addView(closeButton,closeParams);
				closeButton.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						try {
							mHandler.removeMessages(256);
							viewSwitcher.removeAllViews();
							if (adListener != null) {
								adListener.onAdClose();
							}
							//  2分钟后刷新广告
							mHandler.sendEmptyMessageDelayed(256, Delay_2Mins * 1000);
						} catch (Exception e) {
						}
					}
				});
				
			} catch (IOException e) {
				e.printStackTrace();
			}
			one.removeAllViews();
			one.addView(backFrame);
			// Detaches the shared adWebClient from the front view, so only the back view reports
			// through it from now on.
			frontWebView.setWebViewClient(null);
			
			viewSwitcher.addView(one);
			// Shows slot one; switcher animations, if any were set, run on this change.
			viewSwitcher.setDisplayedChild(viewSwitcher.indexOfChild(one));
			if (adListener != null) {
				adListener.onAdShow(this);
			}
			showTrack(backWebView.ad.imp);
			
			break;
		// Slot one already exists, so only its content is rebuilt and it is shown again; no view
		// is added.
		case 2:
			one.setBackgroundColor(Color.argb(144, 0, 0, 0));
			//add close button

			FrameLayout rebuiltBackFrame=new FrameLayout(context);

			rebuiltBackFrame.removeAllViews();
			DisplayMetrics rebuiltBackMetrics=context.getResources().getDisplayMetrics();
			
			try {
				ImageButton closeButton = new ImageButton(context);
				InputStream in = context.getAssets().open("tormevex_close.png");
				closeButton.setBackgroundDrawable(Drawable.createFromStream(in, "tormevex_close.png"));
				in.close();
				int leftMargin=(int) (rebuiltBackMetrics.density * 0);
				int topMargin = (int) (rebuiltBackMetrics.density * 0);
				int closeWidth =(int) (rebuiltBackMetrics.density * 25);
				int closeHeight=(int) (rebuiltBackMetrics.density* 25);	
				int bottomMargin=(int) (rebuiltBackMetrics.density * 0);
				int rightMargin = 13;
				FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(
						closeWidth, closeHeight, Gravity.CENTER_VERTICAL | Gravity.RIGHT);
				closeParams.setMargins(leftMargin,topMargin,rightMargin,bottomMargin);
                ViewGroup parent =(ViewGroup) backWebView.getParent();
                if(parent!=null){
                	parent.removeAllViews(); 
                }
		        rebuiltBackFrame.addView(backWebView,new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT));
				rebuiltBackFrame.addView(closeButton,closeParams);
				closeButton.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						try {
							mHandler.removeMessages(256);
							viewSwitcher.removeAllViews();
							if (adListener != null) {
								adListener.onAdClose();
							}
							//  2分钟后刷新广告
							mHandler.sendEmptyMessageDelayed(256, Delay_2Mins * 1000);
						} catch (Exception e) {
						}
					}
				});
				
			} catch (IOException e) {
				e.printStackTrace();
			}
			one.removeAllViews();
			one.addView(rebuiltBackFrame);
			frontWebView.setWebViewClient(null);
			viewSwitcher.setDisplayedChild(viewSwitcher.indexOfChild(one));
			if (adListener != null) {
				adListener.onAdShow(this);
			}
			showTrack(backWebView.ad.imp);
			break;
		default:
			break;
		}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	
	}

	/**
	 * Passes web client events to the banner; only a finished load does anything.
	 */
	private class AdViewCallback implements AdWebViewCallback {
		@Override
		public void onPageStarted() {

		}

		@Override
		public void onWebViewLoadFinish(WebView view) {
			adbanner.onLoadAdFinish();
		}

		@Override
		public void onWebViewClick(WebView view) {
			
		}
		
	}

	private class SwicthAnimeListener implements Animation.AnimationListener {

			@Override
			public void onAnimationEnd(Animation arg0) { 
				switchAdView();		

			}

			@Override
			public void onAnimationRepeat(Animation arg0) {

			}

			@Override
			public void onAnimationStart(Animation arg0) {

			}
		}
	
	/**
	 * Guards run in order: on screen and visible, enabled, under the daily count. It then builds
	 * the body and queues it at the head of the HTTP queue as task 256 with this banner as
	 * listener. The daily counter is updated once the task is queued, before any response arrives.
	 */
	private void sendADRequest() {
		// Both this banner's on-screen flag and its visibility must allow it.
		if(!isOnScreen || getVisibility() != View.VISIBLE){
			 SDKLog.d("AdBanner", "This AdBanner is invisible");
			 if (adListener != null) {
					adListener.onAdError("This AdBanner is invisible");
				}
			 return;
		 }
		// A missing status key counts as enabled; any value that Boolean.parseBoolean does not
		// read as true disables the request without calling the listener.
		if(ConfigureModule.getConfigureData(magic_key, "status")!=null){
    		if (!Boolean.parseBoolean(ConfigureModule.getConfigureData(magic_key, "status").toString())) {
    			SDKLog.d("error", "This AdBanner is disabled");
    			return;
			}
    	}
		int times=0;
    	if(ConfigureModule.getConfigureData(magic_key, "frequency")!=null){
			
			// times is read only when a frequency is set, otherwise it stays 0. The check is
			// strict: with frequency 5, a request still goes out while the stored count is 5, so
			// up to six per day. A count from an earlier day does not stop it.
			int frequency=Integer.parseInt(ConfigureModule.getConfigureData(magic_key, "frequency").toString());
			times=PreferencesHelper.getInstance(context).getBannerTimes();	
			SDKLog.e("AdBanner",frequency+" <---> "+times);
			if(times>frequency&&PreferencesHelper.getInstance(context).getBLastTime()==Device.getToday()){
				return ; 
			}
  }    
	
		try {
			// The body has the shape {ad:{magic_key, ad_type:2}, app, device, adwidth, adheight,
			// pv:3}, using the ParserTags key names.
			JSONObject root=new JSONObject();	 
			JSONObject ad=new JSONObject();
			ad.put(ParserTags.magic_key, magic_key);
			ad.put(ParserTags.ad_type, 2);
			root.put(ParserTags.ad, ad);
			
			
			// Without App.app or Device.device the error is reported and no request is queued.
			if(App.app!=null&&Device.device!=null){
				root.put(ParserTags.app, App.app);
				root.put(ParserTags.device, Device.device);
			}else{
				if (adListener != null) {
					adListener.onAdError("参数错误");
				}
				return;
			}
			root.put("adwidth", AdSize.getAdWidth(adSize));
			root.put("adheight", AdSize.getAdHeight(adSize));
			root.put(ParserTags.pv, 3);
			SDKLog.e("fetchedVideoAd", root.toString());
			
			HttpUtil.AddTaskToQueueHead("https://api.example/Api/AdTrack/index",new StringEntity(root
					.toString(), "utf-8"), null, 256, new AdParser(), this);
			// On a new day the count restarts at 1; otherwise it becomes times + 1.
			int today=Device.getToday();
    		int lastday=PreferencesHelper.getInstance(context).getBLastTime();
    		if(lastday!=today)
    		{
    			PreferencesHelper.getInstance(context).saveBannerTimes(1);
    			PreferencesHelper.getInstance(context).saveBLastTime();
    		}else
    		{
    			PreferencesHelper.getInstance(context).saveBannerTimes(times+1);

    		}
		} catch (Exception exc) {
			// Any exception while building or queueing the request goes to the listener with the
			// same message as the missing app or device case.
			if (adListener != null) {
				adListener.onAdError("参数错误");
			}
		}
	}

	/**
	 * The listener is passed to each web view only when an ad is loaded into it, so one set after
	 * a load reaches that web view only with the next ad.
	 */
	public void setAdBannerListener(AdBannerListener listener) {
		this.adListener = listener;
	}

	/**
	 * Same as showTrack but queues each URL with task id 260.
	 */
	private void sendShowTrack(ArrayList<String> urls){
		Iterator<String> iterator;

		try {
			iterator = urls.iterator();
			while (iterator.hasNext()) {
				String url = iterator.next();
				HttpUtil.AddTaskToQueueHead(url, null, 260,
						new TrackParser(), this);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Queues one bodyless task per impression URL at the head of the queue; a null list throws
	 * inside the try and is only printed.
	 */
	private void showTrack(ArrayList<String> urls){
		Iterator<String> iterator;

		try {
			iterator = urls.iterator();
			while (iterator.hasNext()) {
				String url = iterator.next();
				HttpUtil.AddTaskToQueueHead(url, null, 261,
						new TrackParser(), this);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}	

	/**
	 *置换adbanner，用于自刷新 时间
	 **/
	public void setRefreshInterval(int interval) {
		/*时间改变*/
		if(interval !=-1&&interval!=0){
		requestInterval=interval;
		mHandler.removeMessages(256);	
		mHandler.sendEmptyMessageDelayed(256, requestInterval * 1000);
		}else{
			requestInterval=-1;
			mHandler.removeMessages(256);
		}
	}
	


	//destory the view
	public void destory(){
		try {
			requestInterval=-1;
			mHandler.removeMessages(256);
			if (adListener != null) {
				adListener=null;
			}
			viewSwitcher.removeAllViews();
			if (frontWebView != null) {
				frontWebView.destroy();
			}
			if (backWebView != null) {
				backWebView.destroy();
			}
			frontWebView=null;
			backWebView=null;
			one=null;
			zero=null;
		} catch (Exception e) {
		}
		
	}
	/**
	 * 暂停获取广告
	 */
	public void pause() {
		// Setting -1 stops the loop; setRefreshInterval with a positive value starts it again.
		try {
			requestInterval=-1;
			mHandler.removeMessages(256);
		} catch (Exception e) {
		}
		
	}

	@Override
	protected void onAttachedToWindow() {

		SDKLog.e("onAttachedToWindow ",""+requestInterval+" requestInterval ");
		// The flag is set before the first request so sendADRequest's on-screen check passes. The
		// tick is then rescheduled with the current interval, and one request is sent at once
		// unless refreshing is stopped.
		isOnScreen = true;
		setRefreshInterval(requestInterval);
		if(requestInterval !=-1){
			sendADRequest();	
		}
		super.onAttachedToWindow();
	}
	@Override
	protected void onDetachedFromWindow() {
		// Stores -1 as the interval, so a later re-attach leaves refreshing stopped until
		// setRefreshInterval is called with a positive value.
		isOnScreen = false;
		setRefreshInterval(-1);
		super.onDetachedFromWindow();
	}
	@Override
	public int getVisibility() {
		return super.getVisibility();
	}
	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		SDKLog.e("onVisibilityChanged ",""+visibility+" visibility");
	}
	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		SDKLog.e("onWindowVisibilityChanged ",""+visibility+" visibility");
	}
	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		SDKLog.e("onWindowFocusChanged ",""+hasWindowFocus+" hasWindowFocus");
	}
	
	
	@Override
	public void onResult(Object result) {
		TaskEntity task = (TaskEntity) result;
		// Only ad-request results are handled. Code 0 hands the Ad to the Handler as message 261,
		// which loads it into a web view; any other code reports ad.msg.
		if (task.taskId == 256) {
			Ad  ad = (Ad)task.outObject;
			if (ad.code == 0) {
				mHandler.sendMessage(ActionMessage.obtain(
						261, ad));
			} else {
				if (adListener != null) {
					adListener.onAdError(ad.msg);
				}
				// Replaces the pending tick, so the next try waits a full interval; if refreshing
				// is stopped (-1) it stays stopped.
				setRefreshInterval(requestInterval);
			}
			
		}
	
	}

	@Override
	public void onError(Object result) {
		TaskEntity task =(TaskEntity) result;
		// A failed ad request is handled like a non-zero result code; failures of tracking tasks
		// are ignored.
		if (task.taskId == 256) {
			if (adListener != null) {
				adListener.onAdError(task.errorMsg.errorMessage);
					}
			setRefreshInterval(requestInterval);
		}
	}

}

/*
 * Base activity that runs a fixed set of setup hooks for every screen, drives the long-press
 * picture preview, owns one shared loading dialog, and handles status bar and fullscreen flags.
 * onCreate calls the hooks in a set order, so subclasses can rely on bound views in initViews and
 * on Intent data before requestDetails. The preview only works in subclasses that return a
 * container and an image view. showLoadingDialog, showWaitingDialog and the dismiss methods all
 * work on the single loadingDialog field.
 */
package com.bralatia.game.cn.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.bralatia.game.cn.MyApplication;
import com.bralatia.game.cn.bean.ImageAttr;
import com.bralatia.game.cn.utils.ColorUtils;
import com.bralatia.game.cn.views.ShowImageView;
import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.activity.LoginActivity;
import com.bralatia.game.pixel.cn.listener.OnDoneListener;
import com.bralatia.game.pixel.cn.utils.DialogUtils;
import com.bralatia.game.pixel.cn.utils.ImageLoader;
import com.bralatia.game.pixel.cn.utils.LocalFileCache;
import com.bralatia.game.pixel.prefs.AppPreferences;
import com.bralatia.stappsdk.util.ScreenUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * Activity基类
 *
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {
	/**
	 * Created lazily and then reused, so whichever show method runs first fixes its cancelable and
	 * back-key behaviour for the activity's lifetime.
	 */
	private Dialog loadingDialog;
	/**
	 * 初始化View控件
	 */
	protected void initViews() {
	}
	/**
	 * 获取layout布局文件页面
	 */
	protected abstract int getLayoutId();
	/**
	 * 预处理相关数据
	 */
	protected void initData() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate and setContentView, and only for MainActivity, so only that
		// screen draws behind the system bars.
		if (this instanceof MainActivity) {
			setTransparentStatusBar();
		}

		super.onCreate(savedInstanceState);
		// The layout must be set before ButterKnife.bind so the @Bind fields resolve; the hooks
		// then run in order: views, data, Intent, ready, server request.
		setContentView(getLayoutId());
		ButterKnife.bind(this);
		initViews();
		initData();
		loadFromIntent();
		onViewReady();
		requestDetails();
	}

	/**
	 * 读取 Intent 带来的数据（在 requestDetails 之前）
	 */
	protected void loadFromIntent() {
	}

	/**
	 * 控件和 Intent 的数据都已就绪
	 */
	protected void onViewReady() {
	}

	/**
	 * 向服务器请求页面的数据
	 */
	protected void requestDetails() {
	}

	/**
	 * 放大预览的遮罩层和其中的图片；没有预览的页面返回 null
	 */
	protected View getPreviewContainer() {
		return null;
	}

	protected ShowImageView getPreviewImageView() {
		return null;
	}

	/**
	 * 预览打开时列表停止滚动，关闭后恢复
	 */
	protected void setScrollable(boolean scrollable) {
	}

	/**
	 * Long press on a cell: the picture (the coloured copy when there is one, else picUrl) moves
	 * from the cell to the middle in 300 ms while the backdrop darkens to 40 % black.
	 */
	public void showPreview(ImageAttr attr, String picUrl, int width) {
		View container = getPreviewContainer();
		ShowImageView image = getPreviewImageView();
		// Subclasses that keep the null default get no preview, and the image view is never
		// touched.
		if (container == null) {
			return;
		}
		// Scrolling is turned off so the list stays still while the finger holds the preview;
		// hidePreview turns it back on.
		setScrollable(false);
		int screenWidth = ScreenUtils.getScreenWidth(this);
		int screenHeight = ScreenUtils.getScreenHeight(this);
		AnimatorSet animator = new AnimatorSet();
		// On a 1080×1920 screen, x animates from the cell's left to 270 and y from the cell's top
		// to 960 − 270 = 690, while the backdrop fades in from fully transparent (0).
		animator.playTogether(ObjectAnimator.ofFloat(image, "x", attr.getLeft(), screenWidth / 4),
				ObjectAnimator.ofFloat(image, "y", attr.getTop(), screenHeight / 2 - screenWidth / 4),
				ObjectAnimator.ofArgb(container, "backgroundColor", 0, ColorUtils.blend(0.4f, 0, Color.BLACK)));
		animator.setDuration(300);
		animator.start();
		container.setVisibility(View.VISIBLE);
		LocalFileCache cache = LocalFileCache.getInstance();
		// The boolean tells loadPreview whether the source is a local work file (true) or the
		// remote picUrl (false).
		if (cache.hasWorkFile(attr.getPixelId(), attr.getWorkType())) {
			ImageLoader.getInstance().loadPreview(this, image,
					cache.getWorkFilePath(attr.getPixelId(), attr.getWorkType()), width, true);
		} else {
			ImageLoader.getInstance().loadPreview(this, image, picUrl, width, false);
		}
	}

	/**
	 * 服务器说登录已失效（10006）：提示后清掉登录信息，再去登录。
	 */
	public void handleAuthExpired() {
		// Nothing is cleared until the user confirms the dialog. The session is cleared first, so
		// list subscribers that react to onLogout's refresh event already see a logged-out state
		// before LoginActivity opens.
		DialogUtils.showLoginInvalidDialog(this, new OnDoneListener() {
			@Override
			public void onDone() {
				AppPreferences.clearUserSession(BaseAppCompatActivity.this);
				MyApplication.getInstance().onLogout();
				startActivity(new Intent(BaseAppCompatActivity.this, LoginActivity.class));
			}
		});
	}

	/**
	 * Finger up: closes the preview if it is open.
	 */
	public void hidePreview() {
		View container = getPreviewContainer();
		// The visibility check makes repeated finger-up calls do nothing. Any subclass with a
		// non-null container must also return a non-null image view, because reset() is called on
		// it.
		if (container != null && container.getVisibility() == View.VISIBLE) {
			setScrollable(true);
			container.setVisibility(View.GONE);
			getPreviewImageView().reset();
		}
	}


	public void showLoadingDialog(){
		// First call: the dialog can be cancelled with back but not by touching outside. Back also
		// dismisses it and finishes the activity through dismissLoadingAndFinish.
		if(loadingDialog == null){
			ProgressDialog ad = new ProgressDialog(this, R.style.Dialog_Transparent);
			ad.setCancelable(true);
			ad.setCanceledOnTouchOutside(false);
			ad.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					if(keyCode==KeyEvent.KEYCODE_BACK){
						dismissLoadingAndFinish();
					}
					// Returning false lets the dialog's own back handling run after the finish
					// request.
					return false;
				}
			});
			try {
				loadingDialog = ad;
				loadingDialog.show();
				loadingDialog.setContentView( getLayoutInflater().inflate(R.layout.dialog_waiting, null));
			} catch (OutOfMemoryError e) {
				// If inflating the waiting layout runs out of memory, the activity is finished
				// instead of crashing.
				System.gc();
				finish();
			}


		}
		// Later calls only show the existing dialog again, and they skip it while the activity is
		// finishing.
		if(!isFinishing() && loadingDialog != null){
			loadingDialog.show();
		}
	}
	public void showWaitingDialog(){
		try {
			if(loadingDialog == null){
				ProgressDialog ad = new ProgressDialog(this, R.style.Dialog_Transparent);
				// Unlike showLoadingDialog, a dialog created here cannot be cancelled with back.
				// Any exception while showing it is swallowed.
				ad.setCancelable(false);
				loadingDialog = ad;
				loadingDialog.show();
				loadingDialog.setContentView( getLayoutInflater().inflate(R.layout.dialog_waiting, null));

			}
			if(!isFinishing()){
				loadingDialog.show();
			}
		}catch (Exception e){}

	}
	public void dismissLoadingAndFinish(){
		// The activity finishes only if the dialog was actually showing; otherwise the call does
		// nothing.
		if(loadingDialog != null && loadingDialog.isShowing()){
			loadingDialog.dismiss();
			finish();
		}

	}
	public boolean isLoadingShowing(){
		if(loadingDialog != null){
			return loadingDialog.isShowing();
		}else {
			return false;
		}
	}
	public void dismissLoadingDialog(){
		try{
			// Skipped while finishing, and exceptions from dismiss are swallowed.
			if(loadingDialog != null && loadingDialog.isShowing() && !isFinishing()){
				loadingDialog.dismiss();
			}
		}catch (Exception e){}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Paired with MobclickAgent.onPause below so the analytics library can measure time spent
		// on each screen.
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

    /**
     * Enable fullscreen mode
     */
    protected void setFullScreen()
    {
        applyFullScreenFlags(getWindow());
    }

	public void applyFullScreenFlags(Window window)
	{
		// immersive sticky fullscreen from API 19 on, fullscreen with low profile below
		int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? 5894 : 1799;

		window.getDecorView().setSystemUiVisibility(flags);
	}

	public void setTransparentStatusBar()
	{
		// On Lollipop and later, content is laid out behind both bars: the status bar is fully
		// transparent and the navigation bar is black at alpha 50/255. KitKat falls back to the
		// translucent window flags.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
			window.getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_STABLE
							| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
							| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(Color.TRANSPARENT);
			window.setNavigationBarColor(Color.argb(50, 0, 0, 0));
		}else  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
	}

}

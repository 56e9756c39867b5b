package com.bralatia.game.cn.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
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

import com.bralatia.game.pixel.cn.R;
import com.umeng.analytics.MobclickAgent;

/**
 * Activity基类
 *
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {
	private Dialog loadingDialog;
	/**
	 * 初始化View控件
	 */
	protected abstract void initViews();
	/**
	 * 获取layout布局文件页面
	 */
	protected abstract int getLayoutId();
	/**
	 * 预处理相关数据
	 */
	protected abstract void initData();

	/**
	 * Order matters: window flags go on before super.onCreate, the layout is set before
	 * ButterKnife binds it, and views exist before initData runs.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if (this instanceof MainActivity) {
			setTransparentStatusBar();
		}

		super.onCreate(savedInstanceState);
		setContentView(getLayoutId());
		ButterKnife.bind(this);
		initViews();
		initData();
	}


	/**
	 * Reuses one dialog per activity. Back while it shows dismisses it and finishes the activity.
	 * onKey returns false, so the key still gets its default handling. If inflating runs out of
	 * memory, the activity finishes.
	 */
	public void showLoadingDialog(){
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
					return false;
				}
			});
			try {
				loadingDialog = ad;
				loadingDialog.show();
				loadingDialog.setContentView( getLayoutInflater().inflate(R.layout.dialog_waiting, null));
			} catch (OutOfMemoryError e) {
				System.gc();
				finish();
			}


		}
		// Showing a dialog on a finishing activity can throw, so it is skipped.
		if(!isFinishing() && loadingDialog != null){
			loadingDialog.show();
		}
	}
	/**
	 * Shares the loadingDialog field with showLoadingDialog but cannot be cancelled. Any exception
	 * is swallowed.
	 */
	public void showWaitingDialog(){
		try {
			if(loadingDialog == null){
				ProgressDialog ad = new ProgressDialog(this, R.style.Dialog_Transparent);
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
	/**
	 * Finishes the activity only when the dialog is currently showing.
	 */
	public void dismissLoadingAndFinish(){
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
			if(loadingDialog != null && loadingDialog.isShowing() && !isFinishing()){
				loadingDialog.dismiss();
			}
		}catch (Exception e){}
	}
	/**
	 * MobclickAgent onResume and onPause must stay paired, so subclasses that override either must
	 * call super.
	 */
	@Override
	protected void onResume() {
		super.onResume();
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
		int flags = Build.VERSION.SDK_INT >= 19 ? 5894 : 1799;

		window.getDecorView().setSystemUiVisibility(flags);
	}

	/**
	 * From Lollipop on, content draws under a transparent status bar. The navigation bar becomes
	 * black at alpha 50 of 255. KitKat only gets translucent bars.
	 */
	public void setTransparentStatusBar()
	{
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

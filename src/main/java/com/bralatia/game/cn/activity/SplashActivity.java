/*
 * Full-screen launch screen that shows a splash ad and then opens MainActivity. If no ad is
 * available it goes there at once. Otherwise canJumpToMain works as a two-step handshake between
 * the ad's dismissal and the activity's resume and pause. The switch happens only once both the ad
 * has ended and the activity is in the foreground.
 */
package com.bralatia.game.cn.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.bralatia.game.cn.db.DbManager;
import com.bralatia.game.pixel.prefs.AppPreferences;
import com.bralatia.game.pixel.cn.R;

public class SplashActivity extends Activity
  implements SplashADListener {
  public boolean canJumpToMain = false;
  private ViewGroup adContainer;
  private TextView skipView;
  private ImageView splashHolder;
  private SplashAD splashAD;

  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getLayoutId());
    initViews();
    afterInit();
  }

  protected void initViews() {
    // The instance is requested only for its effect here, and the return value is discarded.
    DbManager.getInstance();

    AppPreferences.saveStartTime(this, System.currentTimeMillis());
    AppPreferences.setOnline(this, false);

    adContainer = ((ViewGroup)findViewById(R.id.splash_container));

    skipView = ((TextView)findViewById(R.id.skip_view));
    splashHolder = ((ImageView)findViewById(R.id.splash_holder));

    // A fetch delay of 0 is passed to the ad constructor unchanged, and the callbacks come back to
    // this activity.
    createSplashAd(this, adContainer, skipView, "YOUR_APP_ID", "YOUR_SPLASH_POS_ID", this, 0);
  }

  protected int getLayoutId()
  {
    return R.layout.activity_splash;
  }

  protected void afterInit()
  {
  }

  private void createSplashAd(Activity activity, ViewGroup container, View skipContainer, String appId, String posId, SplashADListener listener, int fetchDelay)
  {
    splashAD = new SplashAD(activity, container, skipContainer, appId, posId, listener, fetchDelay);
  }

  @Override
  public void onADPresent()
  {
    Log.i("AD_DEMO", "SplashADPresent");
    // The placeholder image is hidden only once the ad is actually showing, so the screen is never
    // blank while the ad loads.
    splashHolder.setVisibility(View.INVISIBLE);
  }

  @Override
  public void onADClicked()
  {
    Log.i("AD_DEMO", "SplashADClicked");
  }

  @Override
  public void onADTick(long millisUntilFinished)
  {
    Log.i("AD_DEMO", "SplashADTick " + millisUntilFinished + "ms");
    // Remaining milliseconds are rounded to whole seconds for the skip label. For example, 4600 ms
    // shows 5 and 4400 ms shows 4.
    skipView.setText(String.format("点击跳过 %d", Math.round((float)millisUntilFinished / 1000.0F)));
  }

  @Override
  public void onADDismissed()
  {
    Log.i("AD_DEMO", "SplashADDismissed");
    goToMain();
  }

  @Override
  public void onNoAD(AdError adError) {
    Log.i("AD_DEMO", String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", adError.getErrorCode(), adError.getErrorMsg()));

    // A failed load skips the handshake and leaves at once.
    SplashActivity.this.startActivity(new Intent(SplashActivity.this, MainActivity.class));
    SplashActivity.this.finish();
  }

  /**
   * Jumps only if the flag is already set. Otherwise it sets the flag, so the other party (resume
   * or dismissal) makes the jump. For example, if the ad is tapped, onPause clears the flag, then
   * dismissal while away sets it, and the next onResume sees it and opens MainActivity.
   */
  private void goToMain()
  {
    if (canJumpToMain) {
      SplashActivity.this.startActivity(new Intent(SplashActivity.this, MainActivity.class));
      SplashActivity.this.finish();
    } else {
      canJumpToMain = true;
    }
  }

  protected void onPause() {
    super.onPause();
    // Clearing the flag keeps a dismissal that arrives while in the background from opening
    // MainActivity over another app.
    canJumpToMain = false;
  }

  protected void onResume()
  {
    super.onResume();
    hideSystemUi(getWindow());
    // This jump fires only on a return from a pause during which the ad was dismissed. On the
    // first resume the flag is still false.
    if (canJumpToMain) {
      goToMain();
    }
    canJumpToMain = true;
  }

  public void hideSystemUi(Window window) {
    // Applies one of two flag sets, chosen by whether the device runs KITKAT or later.
    int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? 5894 : 1799;
    window.getDecorView().setSystemUiVisibility(flags);
  }

  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Returning true consumes Back and Home during the splash.
    if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
}

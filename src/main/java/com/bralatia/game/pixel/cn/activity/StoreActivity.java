/*
 * Shows the balance and three ways to gain diamonds. initData fetches the free-video count and the
 * balance. A rewarded TGSDK video leads to storeReward. A product tap asks the server for an
 * order, Payment.pay runs it, and a paid result is checked with the server before the balance is
 * fetched again. Every reply reaches onCompleted, which handles 10006 first and then branches on
 * the request code.
 */
package com.bralatia.game.pixel.cn.activity;

import android.view.View;
import android.widget.TextView;

import com.bralatia.game.cn.activity.BaseAppCompatActivity;
import com.bralatia.game.cn.utils.ToastUtils;
import com.bralatia.game.pixel.cn.DiamondManager;
import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.bean.BaseResponseBean;
import com.bralatia.game.pixel.cn.bean.OrderInfoBean;
import com.bralatia.game.pixel.cn.bean.RewardAdBean;
import com.bralatia.game.pixel.cn.net.ReqParamsJSONUtils;
import com.bralatia.game.pixel.cn.net.RtResultCallbackListener;
import com.soulgame.sgsdk.tgsdklib.TGSDK;
import com.soulgame.sgsdk.tgsdklib.ad.ITGRewardVideoADListener;

import pay.Payment;

/**
 * 钻石商店：余额、看视频领钻石（服务器给的每日免费次数，有视频广告时），以及下单购买钻石。
 */
public class StoreActivity extends BaseAppCompatActivity implements View.OnClickListener, RtResultCallbackListener,
        ITGRewardVideoADListener, Payment.Callback {
    private static final int REQUEST_FREE_COUNT = 1;
    private static final int REQUEST_VIDEO_REWARD = 2;
    private static final int REQUEST_ORDER = 3;
    private static final int REQUEST_PAY_CHECK = 4;
    /** TGSDK reward video scene of the store (placeholder, as the unlock scene). */
    private static final String STORE_VIDEO_AD_ID = "YOUR_TGSDK_SCENE_ID";
    /** The order's payment type: the one payment the app has. */
    private static final int PAY_TYPE = 1;

    private TextView diamondView, videoView;
    /**
     * Set by the order reply and read in onPayResult, so a pay result refers to the last order
     * created.
     */
    private OrderInfoBean order;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store;
    }

    @Override
    protected void initViews() {
        diamondView = (TextView) findViewById(R.id.tv_store_diamond);
        videoView = (TextView) findViewById(R.id.tv_store_video);
        findViewById(R.id.iv_back).setOnClickListener(this);
        videoView.setOnClickListener(this);
        findViewById(R.id.tv_store_product_1).setOnClickListener(this);
        findViewById(R.id.tv_store_product_2).setOnClickListener(this);
        findViewById(R.id.tv_store_product_3).setOnClickListener(this);
        // Shows the cached balance at once, before the server's count arrives.
        updateDiamondCount();
    }

    @Override
    protected void initData() {
        ReqParamsJSONUtils.getmReqParamsInstance().getStoreFreeCount(this, REQUEST_FREE_COUNT, this);
    }

    private void updateDiamondCount() {
        diamondView.setText(getString(R.string.store_balance, DiamondManager.getDiamondCount()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_store_video:
                // The listener is set before each showAd so that the award callbacks come back to
                // this screen.
                TGSDK.setRewardVideoADListener(this);
                TGSDK.showAd(this, STORE_VIDEO_AD_ID);
                break;
            case R.id.tv_store_product_1:
                buy(1);
                break;
            case R.id.tv_store_product_2:
                buy(2);
                break;
            case R.id.tv_store_product_3:
                buy(3);
                break;
        }
    }

    private void buy(int productId) {
        // The loading dialog stays up across the order, the payment and the check, and each ending
        // path dismisses it.
        showLoadingDialog();
        ReqParamsJSONUtils.getmReqParamsInstance().getOrderInfo(this, PAY_TYPE, productId, REQUEST_ORDER, this);
    }

    @Override
    public void onADAwardSuccess(String scene) {
        // runOnUiThread starts the request on the main thread, whatever thread TGSDK calls back
        // from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The current time in whole seconds is sent with the reward request.
                ReqParamsJSONUtils.getmReqParamsInstance().storeReward(StoreActivity.this,
                        (int) (System.currentTimeMillis() / 1000L), REQUEST_VIDEO_REWARD, StoreActivity.this);
            }
        });
    }

    @Override
    public void onADAwardFailed(String scene, String error) {
    }

    @Override
    public void onPayResult(boolean paid) {
        if (paid) {
            ReqParamsJSONUtils.getmReqParamsInstance().checkPayResultCN(this, order.getOutTradeNo(),
                    order.getPrepayid(), PAY_TYPE, REQUEST_PAY_CHECK, this);
        } else {
            dismissLoadingDialog();
            ToastUtils.show(this, R.string.store_pay_unpaid);
        }
    }

    @Override
    public void onCompleted(Object result, int requestCode) {
        // Replies that arrive while the screen is finishing are dropped.
        if (isFinishing()) return;
        BaseResponseBean bean = (BaseResponseBean) result;
        // 10006 is handled before the request code for every reply, and it also closes any loading
        // dialog.
        if (bean.getStat() == 10006) {
            dismissLoadingDialog();
            handleAuthExpired();
            return;
        }
        switch (requestCode) {
            case REQUEST_FREE_COUNT:
            case REQUEST_VIDEO_REWARD:
                if (bean.getStat() == 10000) {
                    // Both the free-count reply and the reward reply are read as RewardAdBean; the
                    // new balance goes to DiamondManager and to the label.
                    RewardAdBean reward = (RewardAdBean) bean;
                    DiamondManager.updateDiamonds(reward.getAllNumber(), true);
                    updateDiamondCount();
                    if (requestCode == REQUEST_VIDEO_REWARD) {
                        ToastUtils.show(this, getString(R.string.reward_count, reward.getAddNumber()));
                    }
                    // The video offer shows while the server grants free videos and an ad is ready.
                    boolean canWatch = reward.getWatchAdCount() > 0
                            && TGSDK.couldShowAd(STORE_VIDEO_AD_ID);
                    // The count label is set even when the offer is hidden; a count of 0, or no
                    // ready ad, hides it.
                    videoView.setText(getString(R.string.store_video, reward.getWatchAdCount()));
                    videoView.setVisibility(canWatch ? View.VISIBLE : View.GONE);
                }
                break;
            case REQUEST_ORDER:
                if (bean.getStat() == 10000) {
                    order = (OrderInfoBean) bean;
                    // The payment outcome comes back through onPayResult while the loading dialog
                    // stays shown.
                    Payment.pay(this, order.getPrepayid(), this);
                } else {
                    dismissLoadingDialog();
                    ToastUtils.show(this, R.string.store_pay_fail);
                }
                break;
            case REQUEST_PAY_CHECK:
                dismissLoadingDialog();
                if (bean.getStat() == 10000) {
                    ToastUtils.show(this, R.string.store_pay_success);
                    // The order bean carries no balance: ask for it again.
                    initData();
                } else {
                    ToastUtils.show(this, R.string.store_pay_fail);
                }
                break;
        }
    }

    @Override
    public void onErr(int requestCode) {
        // Any failed request, including the order or the check, ends the loading state.
        dismissLoadingDialog();
        ToastUtils.show(this, R.string.screens_net_error);
    }
}

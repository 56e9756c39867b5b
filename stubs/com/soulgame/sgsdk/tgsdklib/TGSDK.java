// Stand-in for the TGSDK reward video SDK (com.soulgame): no ad is ever ready; showing one
// reports a failed award.
package com.soulgame.sgsdk.tgsdklib;

import android.app.Activity;

import com.soulgame.sgsdk.tgsdklib.ad.ITGRewardVideoADListener;

public class TGSDK {
    private static ITGRewardVideoADListener rewardListener;

    public static void setRewardVideoADListener(ITGRewardVideoADListener listener) {
        rewardListener = listener;
    }

    public static boolean couldShowAd(String scene) {
        return false;
    }

    public static void showAd(Activity activity, String scene) {
        if (rewardListener != null) {
            rewardListener.onADAwardFailed(scene, "no ad");
        }
    }
}

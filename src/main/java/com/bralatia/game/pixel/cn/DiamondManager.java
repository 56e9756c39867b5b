/*
 * Static holder that is never instantiated. Balance changes are written into AppState.diamondCount
 * and, when asked, announced through the EventBus. The category list and the first-request flag
 * live only in this class's static fields.
 */
package com.bralatia.game.pixel.cn;

import com.bralatia.game.cn.AppConfig;
import com.bralatia.game.pixel.cn.bean.CategoryBean;
import com.bralatia.game.pixel.cn.model.ListRefreshEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The user's diamond balance (the one in AppState.diamondCount), the categories uploads can be
 * filed under, the first-request flag of the template list, and the folder uploads are written to.
 */
public class DiamondManager {

    /** The app's upload temp folder (set at app start, before any screen). */
    public static final String SAVE_PATH = AppConfig.CACHE_PATH;

    private static List<CategoryBean> categories;
    /**
     * Starts true once per process. isFirst reads and clears it in the same call, so only the
     * first caller ever sees true.
     */
    private static boolean first = true;

    public static int getDiamondCount() {
        return AppState.diamondCount;
    }

    /** allNumber is the balance the server answered; notify posts ListRefreshEvent 0 (diamonds). */
    public static void updateDiamonds(int allNumber, boolean notify) {
        AppState.diamondCount = allNumber;
        if (notify) {
            EventBus.getDefault().post(new ListRefreshEvent(0));
        }
    }

    /** buyCount is what a charged upload cost. */
    public static void updateBuyCount(int buyCount, boolean notify) {
        // For example, a balance of 100 and a buyCount of 30 store 70, and the same refresh event
        // is posted when notify is set.
        updateDiamonds(AppState.diamondCount - buyCount, notify);
    }

    public static List<CategoryBean> getCategories() {
        return categories;
    }

    /** Called with the category list of the template reply. */
    public static void setCategories(List<CategoryBean> list) {
        // The list reference is stored as given; passing null clears it.
        categories = list;
    }

    /** True for the first template request after the app starts, false after it. */
    public static boolean isFirst() {
        boolean isFirst = first;
        first = false;
        return isFirst;
    }
}

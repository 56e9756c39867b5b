package com.bralatia.game.cn.data.loader;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bralatia.game.cn.bean.DbWorkPixelModel;
import com.bralatia.game.pixel.cn.bean.BasePixelDotData;
import com.bralatia.game.pixel.cn.net.ReqParamsJSONUtils;
import com.bralatia.game.pixel.cn.net.RtResultCallbackListener;
import com.bralatia.game.pixel.prefs.AppPreferences;

import java.util.Arrays;
import java.util.List;

/**
 * Pages of works from the server: mode 0 the pictures (or, with a stored tag, the search by work tag
 * and difficulty), mode 2 the users' uploads. A refresh starts again from the first page; only the
 * answer to the latest request counts.
 */
public class DefaultPixelLoader implements PixelLoader, RtResultCallbackListener {
    /**
     * Where the company-ad cell goes in the first page of the pictures.
     */
    private static final int COMPANY_AD_POSITION = 2;

    private int mode;
    private PixelLoadListener listener;
    private Context context;
    /**
     * The stored tags: the work tag (keyword) and the difficulty tag (D, C, B, A, S, SS).
     */
    private String workTag;
    private String downloadTag;
    private int requestId;
    private boolean isRefresh;
    private int minId;

    public DefaultPixelLoader(int mode, PixelLoadListener listener, Context context) {
        this.mode = mode;
        this.listener = listener;
        this.context = context;
        workTag = AppPreferences.getFilterTag(context);
        downloadTag = AppPreferences.getFilterGrade(context);
    }

    @Override
    public int getTagMode() {
        if (TextUtils.isEmpty(workTag) && TextUtils.isEmpty(downloadTag)) {
            return 1;
        } else if (TextUtils.isEmpty(workTag)) {
            return 2;
        } else if (TextUtils.isEmpty(downloadTag)) {
            return 3;
        }
        return 0;
    }

    @Override
    public void clearTag(boolean downloadTag) {
        if (downloadTag) {
            this.downloadTag = "";
        } else {
            this.workTag = "";
        }
    }

    @Override
    public void load(boolean refresh, int requestCode) {
        isRefresh = refresh;
        requestId = requestCode;
        if (refresh) {
            minId = 0;
        }
        Bundle bundle = AppPreferences.getLoginBundle(context);
        int uid = bundle.getInt("uid", 0);
        String token = bundle.getString("token", "");
        if (mode == 2) {
            ReqParamsJSONUtils.getmReqParamsInstance().setuploadsListDataJson(uid, token, minId, requestId, this);
        } else if (getTagMode() == 1) {
            ReqParamsJSONUtils.getmReqParamsInstance().setPixelsJson(minId, requestId, this);
        } else {
            String tag = TextUtils.isEmpty(workTag) ? "" : workTag.replace("#", "");
            ReqParamsJSONUtils.getmReqParamsInstance().setSearchJson(uid, token, minId, 1, tag, getDifficult(), requestId, this);
        }
    }

    /**
     * The difficulty tag as the server counts it: D..SS are 1..6, none is 0.
     */
    private int getDifficult() {
        int index = TextUtils.isEmpty(downloadTag) ? -1 : Arrays.asList("D", "C", "B", "A", "S", "SS").indexOf(downloadTag);
        return index + 1;
    }

    @Override
    public void onCompleted(Object result, int cstID) {
        if (cstID != requestId) return;
        BasePixelDotData<DbWorkPixelModel> data = (BasePixelDotData<DbWorkPixelModel>) result;
        if (data.getStat() == 10000) {
            List<DbWorkPixelModel> list = data.getList();
            minId = data.getMinId();
            // The company ad shows in the first page of the pictures until it has been tapped.
            if (isRefresh && mode == 0 && getTagMode() == 1 && !AppPreferences.isNcpiAdShown(context)) {
                list.add(Math.min(COMPANY_AD_POSITION, list.size()), new DbWorkPixelModel(DbWorkPixelModel.Type.COMPANY_AD.ordinal(), null));
            }
            listener.onDataLoaded(isRefresh, list);
            if (isRefresh) {
                listener.setupRecyclerView();
            } else {
                listener.onLoadFailed();
            }
        } else if (data.getStat() == 10004 && isRefresh) {
            // Nothing at all (or no search result): the list shows what it has for an empty answer.
            listener.onDataLoaded(true, null);
            listener.setupRecyclerView();
        } else {
            onErr(cstID);
        }
    }

    @Override
    public void onErr(int cstID) {
        if (cstID != requestId) return;
        if (isRefresh) {
            listener.onDataLoaded(true, null);
        }
        listener.onLoadFailed();
    }
}

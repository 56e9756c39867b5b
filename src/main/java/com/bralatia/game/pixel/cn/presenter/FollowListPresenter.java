/*
 * Loads one page of the follow list for a given type through ReqParamsJSONUtils and forwards the
 * response to a ListView. Paging uses the minId cursor. loadList sends the cursor, and a refresh
 * first resets it to 0. A response with stat 10000 or 10004 replaces the cursor with the bean's
 * minId for the next call. Responses are matched against the fixed REQUEST_FOLLOW_LIST id, and
 * both callbacks do nothing once onDestroy has cleared the view and context.
 */
package com.bralatia.game.pixel.cn.presenter;

import android.content.Context;

import com.bralatia.game.pixel.cn.bean.FollowListBean;
import com.bralatia.game.pixel.cn.net.ReqParamsJSONUtils;
import com.bralatia.game.pixel.cn.net.RtResultCallbackListener;

public class FollowListPresenter implements ListPresenter, RtResultCallbackListener {
    private int type;
    private Context context;
    private ListView view;
    private int minId = 0;
    /**
     * Holds the flag of the latest loadList call and is read when a response arrives, so an
     * earlier request's reply uses the newer flag.
     */
    private boolean isRefresh;
    private static final int REQUEST_FOLLOW_LIST = 100001;

    public FollowListPresenter(int type, ListView view, Context context) {
        this.type = type;
        this.context = context;
        this.view = view;
    }

    @Override
    public void setMinId(int minId) {
        this.minId = minId;
    }

    @Override
    public void loadList(boolean isRefresh, int requestId) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            minId = 0;
        }
        ReqParamsJSONUtils.getmReqParamsInstance().getFollowList(context, type, minId, REQUEST_FOLLOW_LIST, this);
    }

    @Override
    public void onDestroy() {
        view = null;
        context = null;
    }

    @Override
    public void onErr(int requestId) {
        if (null != view && null != context) {
            if (requestId == REQUEST_FOLLOW_LIST) {
                view.onLoadError();
            }
        }
    }

    @Override
    public void onCompleted(Object result, int requestId) {
        // A matching response always ends with onLoadFinished; on a non-refresh call with an
        // unlisted stat, nothing else is called.
        if (null != view && null != context) {
            if (requestId == REQUEST_FOLLOW_LIST) {
                FollowListBean followListBean = (FollowListBean) result;
                if (followListBean.getStat() == 10000) {
                    view.onDataLoaded(isRefresh, followListBean);
                    minId = followListBean.getMinId();
                } else if (followListBean.getStat() == 10006) {
                    view.onAuthExpired();
                } else if (followListBean.getStat() == 10004) {
                    if (isRefresh) {
                        view.onDataLoaded(isRefresh, null);
                    }
                    minId = followListBean.getMinId();
                    view.onEndReached();
                } else {
                    if (isRefresh) {
                        view.onDataLoaded(isRefresh, null);
                    }
                }
                view.onLoadFinished();
            }
        }
    }
}

/*
 * Loads pages of posts of one PostType and feeds them to a ListView, keeping a minId cursor
 * between calls. loadList stores the request id and refresh flag, resets the cursor to 0 on
 * refresh, and sends the request. onCompleted and onErr act only when the id matches the latest
 * request and the view and context are still set. On stat 10006 the view gets no data callback.
 * Instead, if AppPreferences reports a login, a dialog is shown, and its completion clears the
 * session and logs out through MyApplication.
 */
package com.bralatia.game.pixel.cn.presenter;

import android.content.Context;

import com.bralatia.game.cn.MyApplication;
import com.bralatia.game.pixel.cn.bean.ListBean;
import com.bralatia.game.pixel.cn.bean.PostType;
import com.bralatia.game.pixel.cn.listener.OnDoneListener;
import com.bralatia.game.pixel.cn.net.ReqParamsJSONUtils;
import com.bralatia.game.pixel.cn.net.RtResultCallbackListener;
import com.bralatia.game.pixel.prefs.AppPreferences;
import com.bralatia.game.pixel.cn.utils.DialogUtils;

public class PostListPresenter implements ListPresenter, RtResultCallbackListener {
    private Context context;
    private ListView view;
    private int minId = 0;
    private PostType postType;
    private boolean isRefresh;
    /**
     * Only the most recent id is kept, so after loadList(true, 5) then loadList(false, 6) the
     * reply for 5 is dropped.
     */
    private int requestId;

    public PostListPresenter(PostType postType, ListView view, Context context) {
        this.postType = postType;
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
        this.requestId = requestId;
        if (isRefresh) {
            minId = 0;
        }
        ReqParamsJSONUtils.getmReqParamsInstance().getPostData(context, minId, postType, this.requestId, this);
    }

    @Override
    public void onDestroy() {
        view = null;
        context = null;
    }

    @Override
    public void onErr(int requestId) {
        if (null != view && null != context && this.requestId == requestId) {
            view.onLoadError();
        }
    }

    @Override
    public void onCompleted(Object result, int requestId) {
        if (null != view && null != context && this.requestId == requestId) {
            ListBean listBean = (ListBean) result;
            if (listBean.getStat() == 10000) {
                view.onDataLoaded(isRefresh, listBean);
                minId = listBean.getMinId();
            } else if (listBean.getStat() == 10006) {
                if (AppPreferences.isLoggedIn(context)) {
                    DialogUtils.showLoginInvalidDialog(context, new OnDoneListener() {
                        @Override
                        public void onDone() {
                            AppPreferences.clearUserSession(context);
                            MyApplication.getInstance().onLogout();
                        }
                    });
                }
            } else if (listBean.getStat() == 10004) {
                if (isRefresh) {
                    view.onDataLoaded(isRefresh, null);
                }
                minId = listBean.getMinId();
                view.onEndReached();
            } else {
                if (isRefresh) {
                    view.onDataLoaded(isRefresh, null);
                }
            }
            // Called for every matching response, including 10006 where no data callback is made.
            view.onLoadFinished();
        }
    }
}

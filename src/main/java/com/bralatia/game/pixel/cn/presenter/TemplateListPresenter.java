/*
 * Requests data from getTemplateAndUploadData for a mode and category id and feeds the pages to a
 * ListView, keeping a minId cursor. Responses count only when they carry the latest request id and
 * arrive before onDestroy clears the view and context. On stat 10000 the bean is delivered and the
 * cursor advances. On 10006, with a login present, a dialog is shown whose completion clears the
 * session and logs out. On 10004 a refresh receives the bean itself rather than null, and
 * onEndReached is never called.
 */
package com.bralatia.game.pixel.cn.presenter;

import android.content.Context;

import com.bralatia.game.cn.MyApplication;
import com.bralatia.game.pixel.cn.bean.ListBean;
import com.bralatia.game.pixel.cn.listener.OnDoneListener;
import com.bralatia.game.pixel.cn.net.ReqParamsJSONUtils;
import com.bralatia.game.pixel.cn.net.RtResultCallbackListener;
import com.bralatia.game.pixel.prefs.AppPreferences;
import com.bralatia.game.pixel.cn.utils.DialogUtils;

public class TemplateListPresenter implements ListPresenter,RtResultCallbackListener{
    /**
     * Mode values are passed unchanged into the request; the constructor accepts any int.
     */
    public static final int MODE_FIRST = 1;
    public static final int MODE_SECOND = 2;
    public static final int MODE_THIRD = 3;
    private int categoryId;
    private int mode;
    private Context context;
    private ListView view;
    private int minId = 0;
    private boolean isRefresh;
    private int requestId;
    public TemplateListPresenter(int categoryId, ListView view, Context context,int mode) {
        this.categoryId = categoryId;
        this.context = context;
        this.view = view;
        this.mode = mode;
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
        // A refresh sends minId 0; later calls send the minId from the last 10000 or 10004
        // response, or one given to setMinId.
        ReqParamsJSONUtils.getmReqParamsInstance().getTemplateAndUploadData(context,mode,minId,categoryId,this.requestId,this);
    }



    @Override
    public void onDestroy() {
        view = null;
        context = null;
    }

    @Override
    public void onErr(int requestId) {
        if (null != view && null != context) {
            if(this.requestId == requestId){
                view.onLoadError();
            }
        }
    }

    @Override
    public void onCompleted(Object result, int requestId) {
        if (null != view && null != context) {
            if(this.requestId == requestId){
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
                    // Unlike the fallback branch, a refresh here gets the ListBean itself, and the
                    // cursor still moves to its minId.
                    if (isRefresh) {
                        view.onDataLoaded(isRefresh, listBean);
                    }
                    minId = listBean.getMinId();
                } else {
                    if (isRefresh) {
                        view.onDataLoaded(isRefresh, null);
                    }
                }
                // Runs for every matching response, whatever the stat.
                view.onLoadFinished();
            }
        }
    }
}

/*
 * Loads pages of topics filtered by the isMine flag and feeds them to a ListView through a minId
 * cursor. loadList resets the cursor on refresh, stores the request id and sends the request.
 * Responses are honoured only for the latest request id, and only until onDestroy clears the view
 * and context. A result of a type other than TopicBean skips the stat handling but still ends the
 * load with onLoadFinished.
 */
package com.bralatia.game.pixel.cn.presenter;

import android.content.Context;

import com.bralatia.game.pixel.cn.bean.TopicBean;
import com.bralatia.game.pixel.cn.net.ReqParamsJSONUtils;
import com.bralatia.game.pixel.cn.net.RtResultCallbackListener;

public class TopicListPresenter implements ListPresenter, RtResultCallbackListener {
    private boolean isMine;
    private Context context;
    private ListView view;
    /**
     * Starts at 0, so a first non-refresh call also sends 0.
     */
    private int minId = 0;
    private boolean isRefresh;
    private int requestId;

    public TopicListPresenter(boolean isMine, ListView listView, Context context) {
        this.isMine = isMine;
        this.context = context;
        this.view = listView;
    }

    @Override
    public void setMinId(int minId) {

    }

    @Override
    public void loadList(boolean isRefresh, int requestId) {
        this.isRefresh = isRefresh;
        if(this.isRefresh){
            minId = 0;
        }
        this.requestId = requestId;
        // isMine is sent as-is with the cursor; minId is 0 only after a refresh.
        ReqParamsJSONUtils.getmReqParamsInstance().getTopicData(context, isMine, minId, this.requestId, this);
    }

    @Override
    public void onDestroy() {
        view = null;
        context = null;
    }

    @Override
    public void onErr(int requestId) {
        if (null != view && null != context) {
            if (this.requestId == requestId) {
                view.onLoadError();
            }
        }
    }

    @Override
    public void onCompleted(Object result, int requestId) {
        // Example: with loadList(true, 3) then loadList(false, 4) before the first reply, the
        // reply for 3 is ignored and isRefresh is already false.
        if (null != view && null != context) {
            if (this.requestId == requestId) {
                if(result instanceof TopicBean) {
                    TopicBean topicBean = (TopicBean) result;
                    if (topicBean.getStat() == 10000) {
                        // Only 10000 advances the cursor; on 10004 it stays and the view is
                        // told the end was reached.
                        minId = topicBean.getMinId();
                        view.onDataLoaded(isRefresh, topicBean);
                    } else if (topicBean.getStat() == 10006) {
                        view.onAuthExpired();
                    } else if (topicBean.getStat() == 10004) {
                        // On refresh, null is delivered first, then onEndReached, then
                        // onLoadFinished.
                        if (isRefresh) {
                            view.onDataLoaded(isRefresh, null);
                        }
                        view.onEndReached();
                    } else {
                        if (isRefresh) {
                            view.onDataLoaded(isRefresh, null);
                        }
                    }
                }
                view.onLoadFinished();
            }
        }
    }
}

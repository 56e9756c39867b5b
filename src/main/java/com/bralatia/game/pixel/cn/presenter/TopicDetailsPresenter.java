/*
 * Loads the details of one topic by id and passes them to a ListView, with no paging cursor.
 * loadList records the refresh flag and request id, then sends the request. The callbacks act only
 * for the latest id while the view and context are set. A 10000 response delivers the
 * TopicDetailsBean and 10006 calls onAuthExpired. Any other stat delivers null, but only on
 * refresh.
 */
package com.bralatia.game.pixel.cn.presenter;

import android.content.Context;

import com.bralatia.game.pixel.cn.bean.TopicDetailsBean;
import com.bralatia.game.pixel.cn.net.ReqParamsJSONUtils;
import com.bralatia.game.pixel.cn.net.RtResultCallbackListener;

public class TopicDetailsPresenter implements ListPresenter, RtResultCallbackListener {

    private int topicId;
    private Context context;
    private ListView view;
    private boolean isRefresh;
    private int requestId;

    public TopicDetailsPresenter(int topicId, ListView listView, Context context) {
        this.topicId = topicId;
        this.context = context;
        this.view = listView;
    }

    @Override
    public void setMinId(int minId) {

    }

    @Override
    public void loadList(boolean isRefresh, int requestId) {
        // The request carries only topicId, so refresh and non-refresh calls send the same
        // parameters and differ only in the flag later passed to onDataLoaded.
        this.isRefresh = isRefresh;
        this.requestId = requestId;
        ReqParamsJSONUtils.getmReqParamsInstance().getTopicDetailsData(context, topicId, this.requestId, this);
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
        if (null != view && null != context) {
            if (this.requestId == requestId) {
                // A result that is not a TopicDetailsBean skips every data callback but still
                // reaches onLoadFinished below.
                if(result instanceof TopicDetailsBean) {
                    TopicDetailsBean topicDetailsBean = (TopicDetailsBean) result;
                    if (topicDetailsBean.getStat() == 10000) {
                        view.onDataLoaded(isRefresh, topicDetailsBean);
                    } else if (topicDetailsBean.getStat() == 10006) {
                        view.onAuthExpired();
                    } else if (topicDetailsBean.getStat() == 10004) {
                        if (isRefresh) {
                            view.onDataLoaded(isRefresh, null);
                        }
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

package com.bralatia.game.cn.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.bralatia.game.cn.bean.DbWorkPixelModel;
import com.bralatia.game.pixel.cn.bean.ListBean;
import com.bralatia.game.pixel.cn.net.ReqParamsJSONUtils;
import com.bralatia.game.pixel.cn.net.RtResultCallbackListener;
import com.bralatia.game.pixel.cn.pixels.PixelsPresenter;
import com.bralatia.game.pixel.cn.pixels.PixelsPresenterImpl;
import com.bralatia.game.pixel.cn.pixels.PixelsView;
import com.bralatia.game.pixel.prefs.AppPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * My works, 20 at a time, newest first: the works saved in the database, read by
 * PixelsPresenterImpl, each page followed by a page of the signed-in user's uploads from the server
 * (marked uploaded: state 1, work type 2).
 */
public class PixelLoader implements PixelQuery, PixelsView, RtResultCallbackListener {
    private PixelDataCallback callback;
    private Context context;
    private PixelsPresenter presenter;

    private boolean isRefresh;
    private int requestId;
    /**
     * The page being loaded: its saved works, then the uploads when they arrive.
     */
    private List<DbWorkPixelModel> page;
    private int uploadMinId;
    private boolean uploadsEnd;

    public PixelLoader(int mode, PixelDataCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
        presenter = new PixelsPresenterImpl(mode, this, context);
    }

    /**
     * Reads the first page of the saved works (nothing is sent to the callback).
     */
    @Override
    public void loadLocalWorks() {
        presenter.loadLocalWorks(true, requestId);
    }

    @Override
    public List<DbWorkPixelModel> getWorks() {
        return presenter.getWorks();
    }

    @Override
    public void loadWorks(boolean isRefresh, int requestId) {
        this.isRefresh = isRefresh;
        this.requestId = requestId;
        if (isRefresh) {
            uploadMinId = 0;
            uploadsEnd = false;
        }
        // A refresh only reads; a load-more shows its page through showWorks.
        presenter.loadLocalWorks(isRefresh, requestId);
        if (isRefresh) {
            showWorks(true, getWorks());
        }
    }

    /**
     * The page of saved works is read (the presenter may first have updated their mini URLs);
     * the uploads follow.
     */
    @Override
    public void showWorks(boolean refresh, List<DbWorkPixelModel> lists) {
        page = new ArrayList<>(getWorks());
        if (AppPreferences.isLoggedIn(context) && !uploadsEnd) {
            Bundle bundle = AppPreferences.getLoginBundle(context);
            // type 3: the uploads of one user (here the user's own, private ones included)
            ReqParamsJSONUtils.getmReqParamsInstance().getTemplateAndUploadData(context, 3, uploadMinId,
                    bundle.getInt("uid"), requestId, this);
        } else {
            deliver();
        }
    }

    @Override
    public void showError() {
    }

    @Override
    public void hideLoading() {
    }

    private void deliver() {
        callback.onWorksLoaded(isRefresh, page);
        if (isRefresh) {
            callback.onRefreshFinished();
        } else {
            callback.onLoadMoreFinished();
        }
    }

    @Override
    public void onCompleted(Object result, int cstID) {
        if (cstID != requestId) return;
        ListBean data = (ListBean) result;
        if (data.getStat() == 10000) {
            for (DbWorkPixelModel model : data.getList()) {
                if (model.getPixelsId() == 0) {
                    model.setPixelsId(model.getUploadId());
                }
                model.setWorkType(2);
                model.setState(1);
                page.add(model);
            }
            uploadMinId = data.getMinId();
        } else if (data.getStat() == 10004) {
            uploadsEnd = true;
        }
        deliver();
    }

    @Override
    public void onErr(int cstID) {
        if (cstID == requestId) {
            deliver();
        }
    }

    /**
     * A work the adapter added from the database goes to the front.
     */
    @Override
    public void updateWork(DbWorkPixelModel model) {
        presenter.addWork(model);
    }
}

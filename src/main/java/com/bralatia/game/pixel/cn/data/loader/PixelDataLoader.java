/*
 * Joins a tab to a PixelsPresenterImpl. The fragment calls requestData, the presenter answers
 * through the PixelsView methods, and the loader forwards the result to its PixelListCallback. The
 * isRefresh flag saved in requestData is shared with those answers. It decides whether a page
 * replaces or extends the list, and which finish callback runs.
 */
package com.bralatia.game.pixel.cn.data.loader;

import android.content.Context;

import com.bralatia.game.cn.bean.DbWorkPixelModel;
import com.bralatia.game.pixel.cn.pixels.PixelsPresenter;
import com.bralatia.game.pixel.cn.pixels.PixelsPresenterImpl;
import com.bralatia.game.pixel.cn.pixels.PixelsView;
import com.bralatia.game.pixel.prefs.AppPreferences;

import java.util.List;

/**
 * The list of one home tab, through PixelsPresenterImpl: mode 0 recommended pixels (or the search
 * by the stored tags), 1 My works from the database, 2 the users' uploads.
 */
public class PixelDataLoader implements PixelDataSource, PixelsView {
    private int mode;
    private boolean isRefresh;
    private PixelListCallback callback;
    private Context context;
    private PixelsPresenter presenter;

    public PixelDataLoader(int mode, PixelListCallback callback, Context context) {
        this.mode = mode;
        this.callback = callback;
        this.context = context;
        // Tab mode 2 is passed to the presenter as mode 4; modes 0 and 1 pass through unchanged.
        presenter = new PixelsPresenterImpl(mode == 2 ? 4 : mode, this, context);
        if (mode == 0) {
            // Only the recommended tab starts with the stored filter tag and grade as its search
            // keywords.
            presenter.setSearchKeywords(AppPreferences.getFilterTag(context), AppPreferences.getFilterGrade(context));
        }
    }

    @Override
    public void load() {
        // Reads the first local page (refresh, page 0) into the presenter; a My works refresh
        // relies on it before showing getList.
        presenter.loadLocalWorks(true, 0);
    }

    @Override
    public List<DbWorkPixelModel> getList() {
        return presenter.getWorks();
    }

    @Override
    public void requestData(boolean isRefresh, int pageNo) {
        // Kept for showWorks and hideLoading, which the presenter calls later; a newer request
        // overwrites it.
        this.isRefresh = isRefresh;
        if (mode == 1) {
            // A refresh shows the first page again; a load-more reads the next one.
            if (isRefresh) {
                load();
                showWorks(true, getList());
                hideLoading();
            } else {
                presenter.loadLocalWorks(false, pageNo);
            }
        } else if (presenter.getSearchType() == 1) {
            presenter.loadList(isRefresh, pageNo);
        } else {
            presenter.searchWorks(isRefresh, pageNo);
        }
    }

    @Override
    public void updateModel(DbWorkPixelModel model) {
        presenter.addWork(model);
    }

    @Override
    public int getTagMode() {
        return presenter.getSearchType();
    }

    @Override
    public void clearTag(boolean isTag2) {
        presenter.clearSearchKeyword(isTag2);
    }

    @Override
    public void showWorks(boolean isRefresh, List<DbWorkPixelModel> lists) {
        // The presenter shows each page of My works as a refresh; a load-more appends it.
        boolean refresh = this.isRefresh && isRefresh;
        // The company's ad cell is the third of the first page of recommended pixels until it is tapped.
        if (mode == 0 && refresh && getTagMode() == 1 && lists != null && !lists.isEmpty()
                && !AppPreferences.isNcpiAdShown(context)) {
            DbWorkPixelModel ad = new DbWorkPixelModel();
            ad.setType(DbWorkPixelModel.Type.COMPANY_AD);
            // Math.min keeps the index valid: with five works the ad goes to index 2, and with one
            // work it goes to index 1, after that work.
            lists.add(Math.min(2, lists.size()), ad);
        }
        // A null list is passed on unchanged, since the ad is only added to a non-empty one.
        callback.onDataLoaded(refresh, lists);
    }

    @Override
    public void showError() {
        // A failure still ends the pending refresh or load-more; no page is delivered.
        hideLoading();
    }

    @Override
    public void hideLoading() {
        // Chooses by the flag from the latest requestData call.
        if (isRefresh) {
            callback.onRefreshFinished();
        } else {
            callback.onLoadMoreFinished();
        }
    }
}

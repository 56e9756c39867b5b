/*
 * Presenter for a list of pixel works. It sends paged requests through ReqParamsJSONUtils: the
 * plain list, the user's uploads or a search. It handles their replies in onCompleted and onErr
 * and passes the lists on to a PixelsView. requestId and isRefresh hold the latest request, so
 * only its reply is applied, and minId is the paging cursor, reset to 0 on refresh and read from
 * each reply. loadLocalWorks reads saved works from DbManager and may first ask the server, under
 * a fixed request id, for fresh thumbnail URLs. The constructor's type chooses which request
 * loadList sends and what a failed refresh shows.
 */
package com.bralatia.game.pixel.cn.pixels;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bralatia.game.cn.MyApplication;
import com.bralatia.game.pixel.cn.bean.BasePixelDotData;
import com.bralatia.game.cn.bean.DbWorkPixelModel;
import com.bralatia.game.cn.db.DbManager;
import com.bralatia.game.pixel.cn.listener.OnDoneListener;
import com.bralatia.game.pixel.cn.net.ReqParamsJSONUtils;
import com.bralatia.game.pixel.cn.net.RtResultCallbackListener;
import com.bralatia.game.pixel.prefs.AppPreferences;
import com.bralatia.game.pixel.cn.utils.DialogUtils;
import com.bralatia.game.pixel.cn.utils.LocalFileCache;

import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

public class PixelsPresenterImpl implements PixelsPresenter, RtResultCallbackListener {
    private static final String TAG = "PixelsPresenterImpl";
    /**
     * Fixed id for the thumbnail-URL update request. onCompleted and onErr use it to tell that
     * reply apart from list and search replies.
     */
    private static final int MY_WORKS_REQUEST_ID = 1000000001;

    private int requestId;
    private int type;
    public String keyword;
    public String rank;
    private boolean isRefresh;
    /**
     * Paging cursor sent with each list or search request. It is set to 0 on refresh and replaced
     * by the reply's minId on stat 10000 or 10004.
     */
    private int minId = 0;
    /**
     * Null until loadLocalWorks runs, so addWork needs that call first.
     */
    private List<DbWorkPixelModel> works;


    /**
     * Returns 1 when keyword and rank are both empty, 2 for rank only, 3 for keyword only and 0
     * when both are set.
     */
    public int getSearchType() {
        if (TextUtils.isEmpty(keyword) && TextUtils.isEmpty(rank)) {
            return 1;

        } else if (TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(rank)) {
            return 2;
        } else if (TextUtils.isEmpty(rank) && !TextUtils.isEmpty(keyword)) {
            return 3;
        }
        return 0;
    }

    /**
     * Case-sensitive: "D" to "SS" map to 1 to 6, and any other string maps to 0. Callers pass only
     * non-empty ranks.
     */
    private int parseRank(String rank) {
        if (rank.equals("D")) {
            return 1;
        } else if (rank.equals("C")) {
            return 2;
        } else if (rank.equals("B")) {
            return 3;
        } else if (rank.equals("A")) {
            return 4;
        } else if (rank.equals("S")) {
            return 5;
        } else if (rank.equals("SS")) {
            return 6;
        }
        return 0;
    }

    private PixelsView view;
    private Context context;


    public PixelsPresenterImpl(int type, PixelsView view, Context context) {
        this.type = type;
        this.context = context;
        this.view = view;
    }

    @Override
    public void setSearchKeywords(String keyword, String rank) {
        this.rank = rank;
        this.keyword = keyword;
    }


    @Override
    public void clearSearchKeyword(boolean isRank) {
        if (isRank) {
            this.rank = "";
        } else {
            this.keyword = "";
        }
    }

    @Override
    public void addWork(DbWorkPixelModel workPixelModel) {
        if (workPixelModel != null) {

            // Inserts at index 0, so the newest work comes first.
            works.add(0, workPixelModel);
        }
    }

    @Override
    public List<DbWorkPixelModel> getWorks() {
        return works;
    }


    @Override
    public void searchWorks(boolean isRefresh, int requestId) {
        this.isRefresh = isRefresh;
        this.requestId = requestId;
        if (isRefresh) {
            this.minId = 0;
        }
        Bundle bundle = AppPreferences.getLoginBundle(context);
        // An empty rank is sent as level 0, and every "#" is removed from the keyword, for example
        // "#cat#" becomes "cat".
        int rankLevel = TextUtils.isEmpty(rank) ? 0 : parseRank(rank);
        String key = !TextUtils.isEmpty(keyword) ? keyword.replace("#", "") : "";
        ReqParamsJSONUtils.getmReqParamsInstance().setSearchJson(bundle.getInt("uid"), bundle.getString("token"), minId, 1, key, rankLevel, this.requestId, this);

    }

    @Override
    public void onTabSelected(int position) {

    }

    /**
     * 从数据库读取作品；非刷新时需要的话先请求网络更新缩略图地址，返回后再更新界面。
     *
     * @param isRefresh 为 true 时只读取数据库，不请求网络
     */
    @Override
    public void loadLocalWorks(boolean isRefresh, final int requestId) {

        // The database result is reversed before use. A refresh stops after this read and does not
        // call the view.
        works = DbManager.getInstance().getMyWorkNewPixelOrder20Cate(isRefresh, requestId);
        Collections.reverse(works);
        if (!isRefresh) {
            JSONArray picTextIds = new JSONArray();
            boolean isPicUpdate = AppPreferences.isPicUpdated(context);
            // Once AppPreferences marks the thumbnails as updated, no ids are collected, and the
            // works are shown straight away.
            if (!isPicUpdate) {
                for (DbWorkPixelModel work : works) {
                    if (work.getWorkType() == 1) {
                        picTextIds.put(work.getPixelsId());
                    }
                }
            }
            if (picTextIds.length() == 0) {
                view.showWorks(true, works);
                view.hideLoading();
                AppPreferences.markPicUpdated(context);

            } else {

                // The works are shown only when this request's reply or error arrives.
                ReqParamsJSONUtils.getmReqParamsInstance().updatePicMini(picTextIds, MY_WORKS_REQUEST_ID, this);
            }
        }
    }

    @Override
    public void onCompleted(Object model, int requestId) {
        // A reply whose id is neither the latest request nor the thumbnail request is ignored.
        if (this.requestId == requestId) {
            BasePixelDotData dotData = (BasePixelDotData) model;
            if (dotData.getStat() == 10000) {
                // For type 4, replies with pixelsId 0 take their uploadId as the id, and every
                // work gets workType 2.
                if (type == 4) {
                    List<DbWorkPixelModel> list = dotData.getList();
                    for (DbWorkPixelModel work : list) {
                        if (work.getPixelsId() == 0) {
                            work.setPixelsId(work.getUploadId());
                        }
                        work.setWorkType(2);
                    }
                }
                view.showWorks(isRefresh, dotData.getList());
                minId = dotData.getMinId();
            } else if (dotData.getStat() == 10006) {
                if (AppPreferences.isLoggedIn(context)) {
                    DialogUtils.showLoginInvalidDialog(context, new OnDoneListener() {
                        @Override
                        public void onDone() {
                            AppPreferences.clearUserSession(context);
                            MyApplication.getInstance().onLogout();
                        }
                    });
                }
            } else if (dotData.getStat() == 10004) {
                // For stat 10004, and for any other unmatched stat, only a refresh changes the
                // list. Type 4 falls back to the locally loaded works, and type 0 shows null.
                if (isRefresh) {
                    if (type == 4) {
                        view.showWorks(isRefresh, works);
                    } else if (type == 0) {
                        view.showWorks(isRefresh, null);
                    }
                }
                minId = dotData.getMinId();
            } else {
                if (isRefresh) {
                    if (type == 0) {
                        view.showWorks(true, null);
                    } else if (type == 4) {
                        view.showWorks(true, works);
                    }
                }
            }
            view.hideLoading();
        } else if (requestId == MY_WORKS_REQUEST_ID) {
            BasePixelDotData dotData = (BasePixelDotData) model;
            if (dotData.getStat() == 10000) {
                List<DbWorkPixelModel> list = dotData.getList();
                // Each local workType 1 entry takes both URLs from the reply entry with the same
                // pixelsId. clearCache is then called for it and it is saved with updatePicMini.
                // Entries with no match keep their URLs.
                for (DbWorkPixelModel work : works) {
                    if (work.getWorkType() == 1) {
                        for (DbWorkPixelModel entry : list) {
                            if (work.getPixelsId() == entry.getPixelsId()) {
                                work.setPreviewMiniUrl(entry.getPreviewMiniUrl());
                                work.setPicMiniUrl(entry.getPicMiniUrl());
                                LocalFileCache.getInstance().clearCache(work.getPixelsId(), work.getWorkType());
                                DbManager.getInstance().updatePicMini(work);
                                break;
                            }
                        }
                    }
                }
                view.showWorks(true, works);
                // The mark stops later loadLocalWorks calls from asking again. A reply with
                // another stat shows null and leaves the mark unset, so the next load retries.
                AppPreferences.markPicUpdated(context);

            } else {
                view.showWorks(true, null);
            }
            view.hideLoading();

        }


    }

    @Override
    public void onErr(int requestId) {

        // The fallback list is shown first, and showError is then called for every error,
        // whichever request it belongs to.
        if (requestId == this.requestId) {
            if (isRefresh) {
                if (type == 4) {
                    view.showWorks(isRefresh, works);
                } else if (type == 0) {
                    view.showWorks(isRefresh, null);
                }
            }
        } else if (requestId == MY_WORKS_REQUEST_ID) {
            view.showWorks(true, null);

        }
        view.showError();
    }

    @Override
    public void loadList(boolean isRefresh, int requestId) {
        this.isRefresh = isRefresh;
        this.requestId = requestId;
        if (isRefresh) {
            this.minId = 0;
        }
        // Only type 0 (public list) and type 4 (uploads) send a request. For type 4 a missing uid
        // is sent as 0 and a missing token as "".
        if (this.type == 0) {
            ReqParamsJSONUtils.getmReqParamsInstance().setPixelsJson(minId, this.requestId, this);
        } else if (type == 4) {
            Bundle bundle = AppPreferences.getLoginBundle(context);
            int uid = bundle.getInt("uid", 0);
            String token = bundle.getString("token", "");
            ReqParamsJSONUtils.getmReqParamsInstance().setuploadsListDataJson(uid, token, minId, this.requestId, this);
        }
    }

    public void onDestroy() {
    }
}

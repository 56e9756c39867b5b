/*
 * Sends each app request to the server through one shared Retrofit RequestApi and hands the reply
 * to a caller-supplied RtResultCallbackListener. Most methods follow one path: wrap the caller's
 * JSON string as a JSON body, pick the matching RequestApi call, put the listener and its cstID
 * into a ProgressSubscriber, and pass both to getRxAndroidConfig. getRxAndroidConfig runs the call
 * on the io scheduler and delivers results on the Android main thread. A few methods choose the
 * endpoint from a flag or type, and shareToPost, feedback and uploadPhoto build multipart parts
 * from files instead of a JSON body. Callers reach the single instance through getRequestHepler
 * before calling any request method.
 */
package com.bralatia.game.pixel.cn.net;

import com.bralatia.game.pixel.cn.bean.PostType;
import com.bralatia.game.pixel.cn.utils.LogUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Methods marked synchronized lock this single instance only while the body is built and the call
 * is subscribed. Subscribing hands the work to the io scheduler, so the lock is not held while the
 * network request runs.
 */
public class RtRequestHepler {

    /**
     * Created once in the constructor and used by every request method; each call on it only
     * yields an Observable, which getRxAndroidConfig then subscribes to.
     */
    private RequestApi requestApi;
    /**
     * Lazily created singleton, read and written only inside the class lock in getRequestHepler
     * and never reset, so it lives as long as the class stays loaded.
     */
    private static RtRequestHepler mRequest;

    /**
     * Private, so getRequestHepler is the only way to get an instance; the RequestApi proxy is
     * created here from the Retrofit that RetrofitUtil returns for the service base address.
     */
    private RtRequestHepler() {
        requestApi = RetrofitUtil.getInstance().getRetrofit("https://api.example/funnyTuBeWeb/")
                .create(RequestApi.class);
    }


    /**
     * Takes the class lock on every call, not just the first, so the null check and the creation
     * cannot interleave and two threads never build two instances.
     */
    public static RtRequestHepler getRequestHepler() {
        synchronized (RtRequestHepler.class) {
            if (mRequest == null) {
                mRequest = new RtRequestHepler();
            }
            return mRequest;
        }
    }

    /**
     * Wraps the caller's string unchanged as an application/json body with UTF-8 charset; nothing
     * parses or checks it, so malformed JSON is sent to the server as is. Every JSON-based request
     * method builds its body here.
     */
    private RequestBody setmRequest(String jsonObject) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject);
        return body;
    }

    //测试查询user登录状态
    public synchronized void setUserLoginHepler(String jsonString, int cstID,
                                                RtResultCallbackListener callbackListener) {
        // cstID travels with the listener inside ProgressSubscriber, matching the cstID argument
        // of RtResultCallbackListener, so one listener shared by several requests can tell which
        // one answered.
        RequestBody  requestBody=setmRequest(jsonString);
        Observable observable= requestApi.getUstLoginState(requestBody);
        getRxAndroidConfig(observable,new ProgressSubscriber(callbackListener, cstID));
    }

    /**
     * 像素请求
     */
    public synchronized void setPiexlsHelper(String jsonString, int cstID,
                                             RtResultCallbackListener callbackListener) {
        RequestBody body = setmRequest(jsonString);
        Observable observable = requestApi.getPixelsApi(body);
        getRxAndroidConfig(observable, new ProgressSubscriber(callbackListener, cstID));
    }

    /**
     * 删除分享图片
     */
    public synchronized void setDeleteUploadHelper(String jsonString, int cstID,
                                                   RtResultCallbackListener callbackListener) {
        RequestBody body = setmRequest(jsonString);
        Observable observable = requestApi.getPixelsDeleteUploadApi(body);
        getRxAndroidConfig(observable, new ProgressSubscriber(callbackListener, cstID));
    }

    /**
     * 删除post
     */
    public void deletePost(String jsonString, int cstID, RtResultCallbackListener callbackListener) {
        RequestBody body = setmRequest(jsonString);
        Observable observable = requestApi.deletePost(body);
        getRxAndroidConfig(observable, new ProgressSubscriber(callbackListener, cstID));
    }

    /**
     * 删除topic
     */
    public void deleteTopic(String jsonString, int cstID, RtResultCallbackListener callbackListener) {
        RequestBody body = setmRequest(jsonString);
        Observable observable = requestApi.deleteTopic(body);
        getRxAndroidConfig(observable, new ProgressSubscriber(callbackListener, cstID));
    }

    /**
     * 获取分享列表请求
     */
    public synchronized void setPixelUploadListDataHelper(String jsonString, int cstID,
                                                          RtResultCallbackListener callbackListener) {
        RequestBody body = setmRequest(jsonString);
        Observable observable = requestApi.getPixelsUploadListApi(body);
        getRxAndroidConfig(observable, new ProgressSubscriber(callbackListener, cstID));
    }

    /**
     * 使用道具接口
     */
    public synchronized void setUseProductHelper(String jsonString, int cstID,
                                                 RtResultCallbackListener callbackListener) {
        RequestBody body = setmRequest(jsonString);
        Observable observable = requestApi.getUseProductApi(body);
        getRxAndroidConfig(observable, new ProgressSubscriber(callbackListener, cstID));
    }

    /**
     * 检查分享张数
     */
    public synchronized void setUploadLimitHelper(String jsonString, int cstID,
                                                  RtResultCallbackListener callbackListener) {
        RequestBody body = setmRequest(jsonString);
        Observable observable = requestApi.getPixelsUploadLimitApi(body);
        getRxAndroidConfig(observable, new ProgressSubscriber(callbackListener, cstID));
    }

    /**
     * 像素搜索按钮接口
     */
    public synchronized void setSearchHelper(String jsonString, int cstID,
                                             RtResultCallbackListener callbackListener) {
        RequestBody body = setmRequest(jsonString);
        Observable observable = requestApi.getSearchApi(body);
        getRxAndroidConfig(observable, new ProgressSubscriber(callbackListener, cstID));
    }

    /**
     * 像素点击接口
     */
    public synchronized void setPiexlsClcikHelper(String jsonString) {
        RequestBody body = setmRequest(jsonString);
        Observable observable = requestApi.getPixelsClickApi(body);
        // The caller passes no listener and id 0 is used, so this caller has no way to receive the
        // reply or learn of a failure; the request itself is still sent.
        getRxAndroidConfig(observable, new ProgressSubscriber(null, 0));
    }

    /**
     * 模板和上传数据：typeInt 为 1、2、3 时发起请求，其余不请求
     */
    public synchronized void getTemplateAndUploadData(String jsonString,
                                                      int typeInt,
                                                      int cstID,
                                                      RtResultCallbackListener callbackListener) {
        // The body is built before typeInt is checked, so an unsupported type still creates it but
        // sends nothing.
        RequestBody body = setmRequest(jsonString);
        Observable observable = null;
        if (typeInt == 1) {
            observable = requestApi.getTemplateData(body);
        } else if (typeInt == 2) {
            observable = requestApi.getUploadData(body);
        } else if (typeInt == 3) {
            observable = requestApi.getOtherUploadData(body);
        }

        // With typeInt 0 or 4, for example, observable stays null, no request is made and
        // callbackListener is never called, so a caller must not wait for a reply in that case.
        if (observable != null) {
            getRxAndroidConfig(observable, new ProgressSubscriber(callbackListener, cstID));
        }
    }

    /**
     * Topic 列表请求
     *
     * @param isMine true: 我的 topic, false: 历史 topic
     */
    public void getTopicData(String jsonString, boolean isMine,
                             int cstID, RtResultCallbackListener callbackListener) {
        RequestBody body = setmRequest(jsonString);
        // Only the endpoint depends on isMine; the same body is sent either way.
        Observable observable = isMine
                ? requestApi.getMineTopicData(body)
                : requestApi.getHistoryTopicData(body);
        getRxAndroidConfig(observable, new ProgressSubscriber(callbackListener, cstID));
    }

    public void getFollowList(String jsonString,
                              int cstID, RtResultCallbackListener callbackListener) {
        // Same JSON path as the methods above but without the instance lock; it reads only the
        // requestApi field, set once in the constructor, and local variables.
        RequestBody body = setmRequest(jsonString);
        Observable observable =
                requestApi.getFollowList(body);
        getRxAndroidConfig(observable, new ProgressSubscriber(callbackListener, cstID));
    }

    public void getFollowNum(String jsonString,
                             int cstID, RtResultCallbackListener callbackListener) {
        RequestBody body = setmRequest(jsonString);
        Observable observable =
                requestApi.getFollowNum(body);
        getRxAndroidConfig(observable, new ProgressSubscriber(callbackListener, cstID));
    }

    /**
     * 退出登录
     */
    public synchronized void logout(String jsonString, int cstID, RtResultCallbackListener callbackListener) {
        RequestBody body = setmRequest(jsonString);
        Observable observable = requestApi.logout(body);
        getRxAndroidConfig(observable, new ProgressSubscriber(callbackListener, cstID));
    }

    /**
     * 签到
     */
    public synchronized void signIn(String jsonString, int cstID, RtResultCallbackListener callbackListener) {
        RequestBody body = setmRequest(jsonString);
        Observable observable = requestApi.signIn(body);
        getRxAndroidConfig(observable, new ProgressSubscriber(callbackListener, cstID));
    }

    /**
     * Topic 详情请求帮助类
     */
    public void getTopicDetailsData(String jsonString, int cstID,
                                    RtResultCallbackListener callbackListener) {
        RequestBody body = setmRequest(jsonString);
        Observable observable = requestApi.getTopicDetailsData(body);
        getRxAndroidConfig(observable, new ProgressSubscriber(callbackListener, cstID));
    }

    /**
     * post 数据请求：type 为 5 时请求他人的，为 4 时请求自己的，其余请求普通 post
     */
    public synchronized void getPostData(PostType postType,
                                         String jsonString, int cstID, RtResultCallbackListener callbackListener) {
        RequestBody body = setmRequest(jsonString);
        Observable observable;
        // postType must not be null, since getType is called on it. TYPE_OTHER is tested before
        // TYPE_MINE, and every other value, unknown ones included, goes to the general getPostData
        // endpoint.
        if (postType.getType() == PostType.TYPE_OTHER) {
            observable = requestApi.getOtherPostData(body);
        } else if (postType.getType() == PostType.TYPE_MINE) {
            observable = requestApi.getMinePostData(body);
        } else {
            observable = requestApi.getPostData(body);
        }

        getRxAndroidConfig(observable, new ProgressSubscriber(callbackListener, cstID));
    }

    /**
     * 获取任务信息
     */
    public synchronized void getTaskInfo(String jsonString,
                                         int cstID, RtResultCallbackListener callbackListener) {
        RequestBody body = setmRequest(jsonString);
        Observable observable = requestApi.getTaskInfo(body);
        getRxAndroidConfig(observable, new ProgressSubscriber(callbackListener, cstID));
    }

    /**
     * 获取分享URL
     */
    public void getShareUrl(String jsonString,
                            int cstID, RtResultCallbackListener callbackListener) {
        RequestBody body = setmRequest(jsonString);
        Observable observable = requestApi.getShareUrl(body);
        getRxAndroidConfig(observable, new ProgressSubscriber(callbackListener, cstID));
    }

    /**
     * 获取 post 的 points 数据
     */
    public synchronized void getPostPoints(String jsonString,
                              int cstID, RtResultCallbackListener callbackListener) {
        RequestBody body = setmRequest(jsonString);
        Observable observable = requestApi.getPostPoints(body);
        getRxAndroidConfig(observable, new ProgressSubscriber(callbackListener, cstID));
    }

    /**
     * post 点赞
     */
    public synchronized void postLike(String jsonString,
                                      int cstID, RtResultCallbackListener callbackListener) {
        RequestBody body = setmRequest(jsonString);
        Observable observable = requestApi.postLike(body);
        getRxAndroidConfig(observable, new ProgressSubscriber(callbackListener, cstID));
    }

    //以 multipart 表单提交分享图片及参数
    public synchronized void shareToPost(int appId, int uid,
                                         String token, int type, int refId, String points,
                                         File pic, int cstID, RtResultCallbackListener callbackListener) {
        // The builder is used only to produce parts with form-data headers; just its parts list is
        // passed on, so shareToPost receives seven parts in the order they are added below.
        MultipartBody.Builder builder =
                new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The file is read when OkHttp writes the request body on the io thread, not here, so pic
        // must still exist and be readable at that point.
        RequestBody image =
                RequestBody.create(MediaType.parse("multipart/form-data"), pic);
        builder.addFormDataPart("appId", String.valueOf(appId));
        builder.addFormDataPart("uid", String.valueOf(uid));
        builder.addFormDataPart("token", token);
        builder.addFormDataPart("type", String.valueOf(type));
        builder.addFormDataPart("refId", String.valueOf(refId));
        builder.addFormDataPart("points", points);
        // The file's own name becomes the filename of the pic part, so a file named a.png is sent
        // as part pic with filename a.png.
        builder.addFormDataPart("pic", pic.getName(), image);
        List<MultipartBody.Part> parts = builder.build().parts();
        Observable observable = requestApi.shareToPost(parts);
        getRxAndroidConfig(observable, new ProgressSubscriber(callbackListener, cstID));
    }

    public void feedback(int appId, int uid, int type, int plat, String versionCode, String content,
                         String contact, List<File> imageFiles,
                         int cstID, RtResultCallbackListener callbackListener) {
        LogUtils.log("feedback", "versionCode:" + versionCode);
        // Holds only the image parts; the text fields go to RequestApi.feedback as separate
        // arguments.
        Map<String, RequestBody> map = new HashMap<>();
        // imageFiles must not be null, and an empty list leaves the map empty. type is sent as
        // given and is not derived from this list.
        if (imageFiles.size() > 0) {
            for (int i = 0; i < imageFiles.size(); i++) {
                File file = imageFiles.get(i);
                // Numbering starts at 1, so three files produce the keys pic1, pic2 and pic3, each
                // sent with filename image.jpg whatever the file's real name is.
                int imageIndex = i + 1;
                //key 中带上 filename，使其作为文件部分上传
                map.put("pic" + imageIndex + "\"; filename=\"image.jpg", RequestBody.create(MediaType.parse("multipart/form-data"), file));
            }


        }

        Observable observable = requestApi.feedback(appId, uid, type, plat, versionCode, contact, content, map);
        getRxAndroidConfig(observable, new ProgressSubscriber(callbackListener, cstID));
    }

    /**
     * 上传图片：isCharge 为 true 时走 uploadFromCharge，否则走 upload
     */
    public synchronized void uploadPhoto(boolean isCharge,
                                         int appId, int uid, String token, File pic, int open, int sizeX,
                                         int sizeY, int version, int colorNum, String tags, int categoryId, String language, int cstID,
                                         RtResultCallbackListener callbackListener) {
        LogUtils.log("setuploadDataHelper", "version=" + version + "==colorNum="
                + colorNum + "=tags=" + tags);
        // As in shareToPost, the file content is read when the request is written, so pic must
        // stay in place until the upload has been sent.
        RequestBody image =
                RequestBody.create(MediaType.parse("multipart/form-data"), pic);
        // Both endpoints get the same arguments in the same order, so switching isCharge changes
        // only which server call is made.
        Observable observable = isCharge
                ? requestApi.uploadFromCharge(appId, uid, token, open, sizeX, sizeY, version, colorNum,
                tags, categoryId,language, image)
                : requestApi.upload(appId, uid, token, open, sizeX, sizeY, version,
                colorNum, tags, categoryId, language,image);
        getRxAndroidConfig(observable, new ProgressSubscriber(callbackListener, cstID));
    }

    public synchronized void checkPayResultCN(String jsonString,
                                              int cstID, RtResultCallbackListener callbackListener) {
        // Like the other JSON methods, this returns as soon as the request is subscribed; its
        // result reaches the ProgressSubscriber later on the main thread.
        RequestBody body = setmRequest(jsonString);
        Observable observable = requestApi.checkPayResultCN(body);
        getRxAndroidConfig(observable, new ProgressSubscriber(callbackListener, cstID));
    }

    public synchronized void unlockTemplate(String jsonString,
                                            int cstID, RtResultCallbackListener callbackListener) {
        RequestBody body = setmRequest(jsonString);
        Observable observable = requestApi.unlockTemplate(body);
        getRxAndroidConfig(observable, new ProgressSubscriber(callbackListener, cstID));
    }

    public synchronized void unlockTemplateReward(String jsonString,
                                                  int cstID, RtResultCallbackListener callbackListener) {
        RequestBody body = setmRequest(jsonString);
        Observable observable = requestApi.unlockTemplateReward(body);
        getRxAndroidConfig(observable, new ProgressSubscriber(callbackListener, cstID));
    }

    public synchronized void submitShare(String jsonString,
                                         int cstID, RtResultCallbackListener callbackListener) {
        RequestBody body = setmRequest(jsonString);
        Observable observable = requestApi.submitShare(body);
        getRxAndroidConfig(observable, new ProgressSubscriber(callbackListener, cstID));
    }

    public synchronized void getPhotoToolsInfo(String jsonString,
                                                int cstID, RtResultCallbackListener callbackListener) {
        RequestBody body = setmRequest(jsonString);
        Observable observable = requestApi.getPhotoToolsInfo(body);
        getRxAndroidConfig(observable, new ProgressSubscriber(callbackListener, cstID));
    }

    public synchronized void addDiamond(String jsonString,
                                                int cstID, RtResultCallbackListener callbackListener) {
        RequestBody body = setmRequest(jsonString);
        // Goes to a different endpoint than addDiamondSlide below even though both take the same
        // JSON body, so the caller's choice of method alone picks the server action.
        Observable observable = requestApi.addDiamond(body);
        getRxAndroidConfig(observable, new ProgressSubscriber(callbackListener, cstID));
    }

    public synchronized void addDiamondSlide(String jsonString,
                                        int cstID, RtResultCallbackListener callbackListener) {
        RequestBody body = setmRequest(jsonString);
        Observable observable = requestApi.addDiamondSlide(body);
        getRxAndroidConfig(observable, new ProgressSubscriber(callbackListener, cstID));
    }

    public synchronized void uploadFcmToken(String jsonString,
                                            int cstID, RtResultCallbackListener callbackListener) {
        RequestBody body = setmRequest(jsonString);
        Observable observable = requestApi.uploadFcmToken(body);
        getRxAndroidConfig(observable, new ProgressSubscriber(callbackListener, cstID));
    }

    public synchronized void storeReward(String jsonString,
                                         int cstID, RtResultCallbackListener callbackListener) {
        RequestBody body = setmRequest(jsonString);
        Observable observable = requestApi.storeReward(body);
        getRxAndroidConfig(observable, new ProgressSubscriber(callbackListener, cstID));
    }

    public void updatePicMini(String jsonString,
                              int cstID, RtResultCallbackListener callbackListener) {
        // Not synchronized, unlike its neighbours; it reads only the requestApi field and local
        // variables, so it takes no instance lock.
        RequestBody body = setmRequest(jsonString);
        Observable observable = requestApi.updatePicMini(body);
        getRxAndroidConfig(observable, new ProgressSubscriber(callbackListener, cstID));
    }

    public void getStoreFreeCount(String jsonString,
                                         int cstID, RtResultCallbackListener callbackListener) {
        RequestBody body = setmRequest(jsonString);
        Observable observable = requestApi.getStoreFreeCount(body);
        getRxAndroidConfig(observable, new ProgressSubscriber(callbackListener, cstID));
    }

    public void vote(String jsonString,
                     int cstID, RtResultCallbackListener callbackListener) {
        RequestBody body = setmRequest(jsonString);
        // Runs without the instance lock, as getStoreFreeCount does, and otherwise follows the
        // shared JSON path unchanged.
        Observable observable = requestApi.vote(body);
        getRxAndroidConfig(observable, new ProgressSubscriber(callbackListener, cstID));
    }

    public synchronized void completeReward(String jsonString,
                                             int cstID, RtResultCallbackListener callbackListener) {
        RequestBody body = setmRequest(jsonString);
        Observable observable = requestApi.completeReward(body);
        getRxAndroidConfig(observable, new ProgressSubscriber(callbackListener, cstID));
    }

    public synchronized void report(String jsonString,
                                         int cstID, RtResultCallbackListener callbackListener) {
        RequestBody body = setmRequest(jsonString);
        Observable observable = requestApi.report(body);
        getRxAndroidConfig(observable, new ProgressSubscriber(callbackListener, cstID));
    }

    public synchronized void follow(String jsonString,
                                        int cstID, RtResultCallbackListener callbackListener) {
        RequestBody body = setmRequest(jsonString);
        Observable observable = requestApi.follow(body);
        getRxAndroidConfig(observable, new ProgressSubscriber(callbackListener, cstID));
    }

    public synchronized void submitTask(String jsonString,
                                    int cstID, RtResultCallbackListener callbackListener) {
        RequestBody body = setmRequest(jsonString);
        Observable observable = requestApi.submitTask(body);
        getRxAndroidConfig(observable, new ProgressSubscriber(callbackListener, cstID));
    }

    public synchronized void getOrderInfo(String jsonString,
                                        int cstID, RtResultCallbackListener callbackListener) {
        RequestBody body = setmRequest(jsonString);
        Observable observable = requestApi.getOrderInfo(body);
        getRxAndroidConfig(observable, new ProgressSubscriber(callbackListener, cstID));
    }

    public synchronized void toolsReward(String jsonString,
                                      int cstID, RtResultCallbackListener callbackListener) {
        RequestBody body = setmRequest(jsonString);
        Observable observable = requestApi.toolsReward(body);
        getRxAndroidConfig(observable, new ProgressSubscriber(callbackListener, cstID));
    }

    //在 io 线程订阅与取消订阅，结果分发到 AndroidSchedulers.mainThread() 提供的调度器上
    public <T> void getRxAndroidConfig(Observable<T> observable,
                                       Subscriber<T> subscriber) {
        // The caller's thread only starts the subscription and returns at once. observeOn makes
        // onNext, onError and onCompleted arrive on the main thread, so UI work in the subscriber
        // needs no thread switch. The Subscription returned by subscribe is dropped, so only the
        // subscriber itself can cancel the request.
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

}

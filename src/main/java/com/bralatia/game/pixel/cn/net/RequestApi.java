/*
 * Declares the HTTP endpoints the app calls through Retrofit with the RxJava 1 adapter. Each
 * method maps to one POST path, resolved against the Retrofit instance's base URL, and returns an
 * Observable that performs the call when subscribed. Most methods take a prebuilt JSON
 * RequestBody, so the caller owns the field names and serialization, while this interface fixes
 * only path, headers and response type. The upload, feedback and post methods send multipart
 * bodies instead and carry identity and image data in query parameters or parts.
 */
package com.bralatia.game.pixel.cn.net;

import com.bralatia.game.pixel.cn.bean.BasePixelDotData;
import com.bralatia.game.pixel.cn.bean.BaseResponseBean;
import com.bralatia.game.cn.bean.DbWorkPixelModel;
import com.bralatia.game.pixel.cn.bean.FollowListBean;
import com.bralatia.game.pixel.cn.bean.FollowNumBean;
import com.bralatia.game.pixel.cn.bean.ListBean;
import com.bralatia.game.pixel.cn.bean.OrderInfoBean;
import com.bralatia.game.pixel.cn.bean.OtherUploadBean;
import com.bralatia.game.pixel.cn.bean.PostPoints;
import com.bralatia.game.pixel.cn.bean.ProductInfoBean;
import com.bralatia.game.pixel.cn.bean.RewardAdBean;
import com.bralatia.game.pixel.cn.bean.TaskInfoBean;
import com.bralatia.game.pixel.cn.bean.TemplateBean;
import com.bralatia.game.pixel.cn.bean.TopicBean;
import com.bralatia.game.pixel.cn.bean.TopicDetailsBean;
import com.bralatia.game.pixel.cn.bean.UploadBean;
import com.bralatia.game.pixel.cn.bean.VideoShareBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import rx.Observable;

public interface RequestApi {

    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("painting/v3/pixels.do")
    Observable<BasePixelDotData<DbWorkPixelModel>> getPixelsApi(@Body RequestBody bean);

    /**
     * Multipart methods set no Content-Type header, because Retrofit must generate the multipart
     * type with its boundary. Query values go in the URL in parameter order, and a null String
     * such as token, tags or language is omitted rather than sent empty.
     */
    @Headers({"Accept: application/json"})
    @Multipart
    @POST("painting/v3/upload.do")
    Observable<BasePixelDotData<DbWorkPixelModel>> upload(@Query("appId") int appId,
                                                          @Query("uid") int uid,
                                                          @Query("token") String token,
                                                          @Query("open") int open,
                                                          @Query("width") int width,
                                                          @Query("height") int height,
                                                          @Query("version") int version,
                                                          @Query("colorNum") int colorNum,
                                                          @Query("tags") String tags,
                                                          @Query("categoryId") int categoryId,
                                                          @Query("language") String language,
                                                          @Part("file\"; filename=\"image.jpg") RequestBody fileBody);

    /**
     * The response type here is raw BasePixelDotData with no type argument, as in several later
     * methods.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("painting/click.do")
    Observable<BasePixelDotData> getPixelsClickApi(@Body RequestBody bean);

    /**
     * This returns the same BasePixelDotData<DbWorkPixelModel> wrapper as getPixelsApi, so one
     * parsing path can serve both.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("painting/smallPic.do")
    Observable<BasePixelDotData<DbWorkPixelModel>> updatePicMini(@Body RequestBody bean);

    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("painting/userOther.do")
    Observable<BasePixelDotData> addDiamondSlide(@Body RequestBody bean);

    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("painting/uploadLimited.do")
    Observable<BasePixelDotData> getPixelsUploadLimitApi(@Body RequestBody bean);

    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("painting/v2/deleteUpload.do")
    Observable<BasePixelDotData> getPixelsDeleteUploadApi(@Body RequestBody bean);

    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("painting/v2/login.do")
    Observable<BasePixelDotData> getUstLoginState(@Body RequestBody bean);

    /**
     * This shares its response type with getSearchApi and getPixelsApi, so list screens can read
     * results from all three the same way.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("painting/v2/uploads.do")
    Observable<BasePixelDotData<DbWorkPixelModel>> getPixelsUploadListApi(@Body RequestBody bean);

    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("painting/search.do")
    Observable<BasePixelDotData<DbWorkPixelModel>> getSearchApi(@Body RequestBody bean);

    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("painting/useDiamond.do")
    Observable<BasePixelDotData> getUseProductApi(@Body RequestBody bean);

    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("painting/pixelDone.do")
    Observable<BasePixelDotData> addDiamond(@Body RequestBody bean);

    /**
     * getOrderInfo, checkPayResult and checkPayResultCN all return OrderInfoBean and differ only
     * by path. Choosing which to call decides which server handler runs.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("painting/pay.do")
    Observable<OrderInfoBean> getOrderInfo(@Body RequestBody bean);

    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("painting/buyDiamond.do")
    Observable<OrderInfoBean> checkPayResult(@Body RequestBody bean);

    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("painting/payCheck.do")
    Observable<OrderInfoBean> checkPayResultCN(@Body RequestBody bean);

    /**
     * getTaskInfo and submitTask share TaskInfoBean, so a submit response can be read with the
     * same model as the state query.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("painting/v3/taskState.do")
    Observable<TaskInfoBean> getTaskInfo(@Body RequestBody bean);

    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("painting/v3/taskAdd.do")
    Observable<TaskInfoBean> submitTask(@Body RequestBody bean);

    /**
     * Same query fields and file part as upload, on a different path. Callers can fill
     * both from the same values.
     */
    @Headers({"Accept: application/json"})
    @Multipart
    @POST("painting/v3/buyUploadDiamond.do")
    Observable<BasePixelDotData<DbWorkPixelModel>> uploadFromCharge(@Query("appId") int appId,
                                                           @Query("uid") int uid,
                                                           @Query("token") String token,
                                                           @Query("open") int open,
                                                           @Query("width") int width,
                                                           @Query("height") int height,
                                                           @Query("version") int version,
                                                           @Query("colorNum") int colorNum,
                                                           @Query("tags") String tags,
                                                           @Query("categoryId") int categoryId,
                                                           @Query("language") String language,
                                                           @Part("file\"; filename=\"image.jpg") RequestBody fileBody);

    /**
     * The RewardAdBean responses of completeReward, toolsReward, getStoreFreeCount, storeReward
     * and both unlock methods are all parsed with one model.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("painting/v3/photoDoneDouble.do")
    Observable<RewardAdBean> completeReward(@Body RequestBody bean);

    @Headers({"Accept: application/json"})
    @Multipart
    @POST("painting/report.do")
    Observable<BasePixelDotData> feedback(@Query("appId") int appId,
                                 @Query("uid") int uid,
                                 @Query("type") int type,
                                 @Query("plat") int plat,
                                 @Part(value = "versionCode", encoding = "UFT-8") String versionCode,
                                 @Part(value = "email", encoding = "UFT-8") String mail,
                                 @Part(value = "content", encoding = "UFT-8") String content,
                                 @PartMap Map<String, RequestBody> params);

    /**
     * Like most paths here, the versioned segment (v3, v4, v5) is part of the literal path, so
     * changing it targets a different endpoint rather than a different format.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("painting/v3/push.do")
    Observable<BasePixelDotData> uploadFcmToken(@Body RequestBody bean);

    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("painting/v3/shareSuccess.do")
    Observable<BasePixelDotData> submitShare(@Body RequestBody bean);

    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("painting/v3/photoProductInfo.do")
    Observable<ProductInfoBean> getPhotoToolsInfo(@Body RequestBody bean);

    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("painting/v3/photoWatch.do")
    Observable<RewardAdBean> toolsReward(@Body RequestBody bean);

    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("painting/saveShare.do")
    Observable<VideoShareBean> getShareUrl(@Body RequestBody bean);

    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("painting/v3/shopVideoLimit.do")
    Observable<RewardAdBean> getStoreFreeCount(@Body RequestBody bean);

    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("painting/v3/shopVideoWatch.do")
    Observable<RewardAdBean> storeReward(@Body RequestBody bean);

    /**
     * getTemplateData is the only method on a v5 path.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("painting/v5/pixelList.do")
    Observable<TemplateBean> getTemplateData(@Body RequestBody bean);

    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("painting/v3/unLockPixelByVideo.do")
    Observable<RewardAdBean> unlockTemplateReward(@Body RequestBody bean);

    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("painting/v3/unLockPixelByDiamond.do")
    Observable<RewardAdBean> unlockTemplate(@Body RequestBody bean);

    /**
     * getTopicDetailsData returns TopicDetailsBean, while getMineTopicData and getHistoryTopicData
     * below share TopicBean.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("painting/v3/themeIndex.do")
    Observable<TopicDetailsBean> getTopicDetailsData(@Body RequestBody bean);

    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("painting/themeVoteUp.do")
    Observable<BaseResponseBean> vote(@Body RequestBody bean);

    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("painting/themeMine.do")
    Observable<TopicBean> getMineTopicData(@Body RequestBody bean);

    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("painting/v3/themeList.do")
    Observable<TopicBean> getHistoryTopicData(@Body RequestBody bean);

    /**
     * Each MultipartBody.Part in the list carries its own name and headers, built by the caller.
     * An empty list leaves the body with no parts, which OkHttp's multipart builder rejects when
     * the request is built.
     */
    @Headers({"Accept: application/json"})
    @Multipart
    @POST("painting/v3/postUpload.do")
    Observable<BaseResponseBean> shareToPost(@Part List<MultipartBody.Part> partList);

    /**
     * follow, vote, postLike, deletePost, report and deleteTopic return BaseResponseBean and carry
     * only a status-style reply.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("painting/v3/followAndUnFollow.do")
    Observable<BaseResponseBean> follow(@Body RequestBody bean);

    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("painting/v3/followList.do")
    Observable<FollowListBean> getFollowList(@Body RequestBody bean);

    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("painting/v3/mineInfo.do")
    Observable<FollowNumBean> getFollowNum(@Body RequestBody bean);

    /**
     * getOtherUploadData and getUploadData use different response models, OtherUploadBean and
     * UploadBean, though their paths differ only by prefix.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("painting/v3/otherUploadList.do")
    Observable<OtherUploadBean> getOtherUploadData(@Body RequestBody bean);

    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("painting/v3/uploadList.do")
    Observable<UploadBean> getUploadData(@Body RequestBody bean);

    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("painting/deleteTheme.do")
    Observable<BaseResponseBean> deleteTopic(@Body RequestBody bean);

    /**
     * All three post-list methods parse into ListBean, so one adapter can render any of them. The
     * paths differ only in which list the server returns.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("painting/v4/postList.do")
    Observable<ListBean> getPostData(@Body RequestBody bean);

    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("painting/v4/minePostList.do")
    Observable<ListBean> getMinePostData(@Body RequestBody bean);

    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("painting/v4/otherPostList.do")
    Observable<ListBean> getOtherPostData(@Body RequestBody bean);


    /**
     * logout and signIn return raw BasePixelDotData, like getUstLoginState on the older v2 login
     * path.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("painting/v3/logout.do")
    Observable<BasePixelDotData> logout(@Body RequestBody bean);

    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("painting/v3/signIn.do")
    Observable<BasePixelDotData> signIn(@Body RequestBody bean);

    /**
     * getPostPoints is the only method that returns PostPoints.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("painting/v4/postInfo.do")
    Observable<PostPoints> getPostPoints(@Body RequestBody bean);

    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("painting/v3/postLike.do")
    Observable<BaseResponseBean> postLike(@Body RequestBody bean);

    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("painting/v3/deletePost.do")
    Observable<BaseResponseBean> deletePost(@Body RequestBody bean);

    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("painting/v3/postReport.do")
    Observable<BaseResponseBean> report(@Body RequestBody bean);



}

package com.bralatia.game.pixel.cn.net;

import android.content.Context;
import android.os.Bundle;

import com.bralatia.game.pixel.cn.DiamondManager;
import com.bralatia.game.pixel.cn.bean.PostType;
import com.bralatia.game.pixel.prefs.AppPreferences;
import com.bralatia.game.pixel.cn.utils.AppVersionHelper;
import com.bralatia.game.pixel.cn.utils.LocaleTimeHelper;
import com.bralatia.game.pixel.cn.utils.RequestSignHelper;

import java.io.File;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON body for each server request and passes it to RtRequestHepler. Most calls read
 * uid and token from the login bundle; a few take them from the caller, and some send neither.
 * appId is always 1113, both in the JSON and in any signed string.
 */
public class ReqParamsJSONUtils {
    private static ReqParamsJSONUtils mReqParams = null;

    /**
     * Gets the m req params instance.
     *
     * @return the m req params instance
     */
    public static synchronized ReqParamsJSONUtils getmReqParamsInstance() {
        if (mReqParams == null) {
            mReqParams = new ReqParamsJSONUtils();
        }
        return mReqParams;
    }

    /**
     * 增加钻石
     *
     * @param context  the context
     * @param pType    the p type
     * @param pId      the p id
     * @param mTime    the m time
     * @param reqId    the req id
     * @param listener the listener
     */
    public void addDiamond(Context context, int pType, int pId, int mTime, final int reqId, final RtResultCallbackListener listener) {
        // A null context returns before anything is sent, and the listener is never called. A
        // caller waiting on reqId then gets no result.
        if (context == null) return;
        Bundle bundle = AppPreferences.getLoginBundle(context);
        // Without a stored login, getInt gives 0 and getString gives null. JSONObject.put with a
        // null value removes the key, so such a request goes out with uid 0 and no token field.
        int userId = bundle.getInt("uid");
        String token = bundle.getString("token");

        StringBuffer params = new StringBuffer();
        params.append("appId=1113").append("&uid=" + userId).append("&token=" + token).append("&pType=" + pType).append("&pId=" + pId).append("&mTime=" + mTime);
        // The signature covers this exact ordered string, not the JSON. Keys, values and their
        // order here must match what the server rebuilds. The key order inside the JSON does not
        // matter. Example: uid 42, token "abc", pType 1, pId 7 and mTime 30 give
        // "appId=1113&uid=42&token=abc&pType=1&pId=7&mTime=30".
        String signToken = RequestSignHelper.getInstance().sign(params.toString());

        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("appId", 1113);
            paramsJson.put("uid", userId);
            paramsJson.put("token", token);
            paramsJson.put("pType", pType);
            paramsJson.put("pId", pId);
            paramsJson.put("mTime", mTime);
            paramsJson.put("signToken", signToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RtRequestHepler.getRequestHepler().addDiamond(paramsJson.toString(), reqId, listener);
    }

    /**
     * 滑动图片得到钻石
     *
     * @param context  the context
     * @param pType    the p type
     * @param reqId    the req id
     * @param listener the listener
     */
    public void addDiamondSlide(Context context, int pType, final int reqId, final RtResultCallbackListener listener) {
        if (context == null) return;
        Bundle bundle = AppPreferences.getLoginBundle(context);
        int userId = bundle.getInt("uid");
        String token = bundle.getString("token");

        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("appId", 1113);
            paramsJson.put("uid", userId);
            paramsJson.put("token", token);
            // pType goes out under the key "type" here, not "pType".
            paramsJson.put("type", pType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RtRequestHepler.getRequestHepler().addDiamondSlide(paramsJson.toString(), reqId, listener);
    }

    /**
     * 校验支付结果
     *
     * @param context    the context
     * @param outTradeNo the out trade no
     * @param prepayId   the prepay id
     * @param type       the type
     * @param reqId      the req id
     * @param listener   the listener
     */
    public void checkPayResultCN(Context context, String outTradeNo, String prepayId, int type, final int reqId, final RtResultCallbackListener listener) {
        if (context == null) return;
        Bundle bundle = AppPreferences.getLoginBundle(context);
        int userId = bundle.getInt("uid");
        String token = bundle.getString("token");

        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("appId", 1113);
            paramsJson.put("uid", userId);
            paramsJson.put("token", token);
            paramsJson.put("outTradeNo", outTradeNo);
            // The key is the lowercase "prepayid", unlike the camelCase parameter name.
            paramsJson.put("prepayid", prepayId);
            paramsJson.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RtRequestHepler.getRequestHepler().checkPayResultCN(paramsJson.toString(), reqId, listener);
    }

    /**
     * 完成奖励
     *
     * @param context    the context
     * @param photoType  the photo type
     * @param pixelId    the pixel id
     * @param time       the time
     * @param reqId      the req id
     * @param listener   the listener
     */
    public void completeReward(Context context, int photoType, int pixelId, int time, final int reqId, final RtResultCallbackListener listener) {
        if (context == null) return;
        Bundle bundle = AppPreferences.getLoginBundle(context);
        int userId = bundle.getInt("uid");
        String token = bundle.getString("token");

        StringBuffer params = new StringBuffer();
        // The signed order puts pixelId before photoType, the reverse of the JSON puts below; only
        // the string order counts for the signature.
        params.append("appId=1113").append("&uid=" + userId).append("&token=" + token).append("&pixelId=" + pixelId).append("&photoType=" + photoType).append("&time=" + time);
        String signToken = RequestSignHelper.getInstance().sign(params.toString());
        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("appId", 1113);
            paramsJson.put("uid", userId);
            paramsJson.put("token", token);
            paramsJson.put("photoType", photoType);
            paramsJson.put("pixelId", pixelId);
            paramsJson.put("time", time);
            paramsJson.put("signToken", signToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RtRequestHepler.getRequestHepler().completeReward(paramsJson.toString(), reqId, listener);
    }

    /**
     * 删除自己的帖子
     *
     * @param context  the context
     * @param postId   the post id
     * @param reqId    the req id
     * @param listener the listener
     */
    public void deletePost(Context context, int postId, int reqId, final RtResultCallbackListener listener) {
        if (context == null) return;
        Bundle bundle = AppPreferences.getLoginBundle(context);
        // Defaults are given here, unlike most methods, so a missing token is sent as an empty
        // string rather than left out.
        int userId = bundle.getInt("uid", 0);
        String token = bundle.getString("token", "");

        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("appId", 1113);
            paramsJson.put("uid", userId);
            paramsJson.put("token", token);
            paramsJson.put("postId", postId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RtRequestHepler.getRequestHepler().deletePost(paramsJson.toString(), reqId, listener);
    }

    /**
     * 删除主题
     *
     * @param context  the context
     * @param themeId  the theme id
     * @param reqId    the req id
     * @param listener the listener
     */
    public void deleteTopic(Context context, int themeId, int reqId, final RtResultCallbackListener listener) {
        if (context == null) return;
        Bundle bundle = AppPreferences.getLoginBundle(context);
        int userId = bundle.getInt("uid");
        String token = bundle.getString("token");

        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("appId", 1113);
            paramsJson.put("uid", userId);
            paramsJson.put("token", token);
            paramsJson.put("themeId", themeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RtRequestHepler.getRequestHepler().deleteTopic(paramsJson.toString(), reqId, listener);
    }

    /**
     * 意见反馈
     *
     * @param context     the context
     * @param type        the type
     * @param content     the content
     * @param email       the email
     * @param pictureList the picture list
     * @param requestCode the request code
     * @param listener    the listener
     */
    public void feedback(Context context, int type, String content, String email, List<File> pictureList, final int requestCode, final RtResultCallbackListener listener) {
        if (context == null) return;
        Bundle bundle = AppPreferences.getLoginBundle(context);
        int userId = bundle.getInt("uid");
        // Only uid is read from the login bundle; no token is passed. The version sent is the
        // version name.
        RtRequestHepler.getRequestHepler().feedback(1113, userId, type, 1, AppVersionHelper.getVersionName(context), content, email, pictureList, requestCode, listener);
    }

    /**
     * 关注/取消关注
     *
     * @param context  the context
     * @param type     the type
     * @param fUid     the f uid
     * @param reqId    the req id
     * @param listener the listener
     */
    public void follow(Context context, int type, int fUid, int reqId, final RtResultCallbackListener listener) {
        if (context == null) return;
        Bundle bundle = AppPreferences.getLoginBundle(context);
        int userId = bundle.getInt("uid");
        String token = bundle.getString("token");

        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("appId", 1113);
            paramsJson.put("uid", userId);
            paramsJson.put("token", token);
            paramsJson.put("type", type);
            // fUid is sent under the lowercase key "fuid".
            paramsJson.put("fuid", fUid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RtRequestHepler.getRequestHepler().follow(paramsJson.toString(), reqId, listener);
    }

    /**
     * 获取关注列表
     *
     * @param context  the context
     * @param type     the type
     * @param minId    the min id
     * @param reqId    the req id
     * @param listener the listener
     */
    public void getFollowList(Context context, int type, int minId, int reqId, final RtResultCallbackListener listener) {
        if (context == null) return;
        Bundle bundle = AppPreferences.getLoginBundle(context);
        int userId = bundle.getInt("uid", 0);
        String token = bundle.getString("token", "");

        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("appId", 1113);
            paramsJson.put("uid", userId);
            paramsJson.put("token", token);
            paramsJson.put("type", type);
            paramsJson.put("minId", minId);
            // minId and count 20 page the list, as in the other list requests.
            paramsJson.put("count", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RtRequestHepler.getRequestHepler().getFollowList(paramsJson.toString(), reqId, listener);
    }

    /**
     * Gets the follow num.
     *
     * @param context  the context
     * @param reqId    the req id
     * @param listener the listener
     */
    public void getFollowNum(Context context, int reqId, final RtResultCallbackListener listener) {
        if (context == null) return;
        Bundle bundle = AppPreferences.getLoginBundle(context);
        int userId = bundle.getInt("uid");
        String token = bundle.getString("token");

        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("appId", 1113);
            paramsJson.put("uid", userId);
            paramsJson.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RtRequestHepler.getRequestHepler().getFollowNum(paramsJson.toString(), reqId, listener);
    }

    /**
     * 获取订单信息
     *
     * @param context   the context
     * @param type      the type
     * @param productId the product id
     * @param reqId     the req id
     * @param listener  the listener
     */
    public void getOrderInfo(Context context, int type, int productId, int reqId, final RtResultCallbackListener listener) {
        if (context == null) return;
        Bundle bundle = AppPreferences.getLoginBundle(context);
        int userId = bundle.getInt("uid");
        String token = bundle.getString("token");

        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("appId", 1113);
            paramsJson.put("uid", userId);
            paramsJson.put("token", token);
            paramsJson.put("productId", productId);
            paramsJson.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RtRequestHepler.getRequestHepler().getOrderInfo(paramsJson.toString(), reqId, listener);
    }

    /**
     * Gets the photo tools info.
     *
     * @param context  the context
     * @param pType    the p type
     * @param pId      the p id
     * @param reqId    the req id
     * @param listener the listener
     */
    public void getPhotoToolsInfo(Context context, int pType, int pId, int reqId, final RtResultCallbackListener listener) {
        if (context == null) return;
        Bundle bundle = AppPreferences.getLoginBundle(context);
        int userId = bundle.getInt("uid");
        String token = bundle.getString("token");

        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("appId", 1113);
            paramsJson.put("uid", userId);
            paramsJson.put("token", token);
            // pType goes out under the key "photoType" here, while addDiamond sends it as "pType".
            paramsJson.put("photoType", pType);
            paramsJson.put("pId", pId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RtRequestHepler.getRequestHepler().getPhotoToolsInfo(paramsJson.toString(), reqId, listener);
    }

    /**
     * 获取帖子数据
     *
     * @param context    the context
     * @param minId      the min id
     * @param postType   the post type
     * @param reqId      the req id
     * @param listener   the listener
     */
    public void getPostData(Context context, int minId, PostType postType, int reqId, final RtResultCallbackListener listener) {
        if (context == null) return;
        Bundle bundle = AppPreferences.getLoginBundle(context);
        int userId = bundle.getInt("uid", 0);
        String token = bundle.getString("token", "");

        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("appId", 1113);
            paramsJson.put("uid", userId);
            paramsJson.put("token", token);
            paramsJson.put("minId", minId);
            // The page size here is 5, against 20 for the other list requests.
            paramsJson.put("count", 5);
            // type 5 queries by user, type 4 sends no type
            if (postType.getType() == PostType.TYPE_OTHER) {
                // For type 5 the target user id replaces type entirely. Any type other than 4 and
                // 5 is sent as it is.
                paramsJson.put("tuid", postType.getUserId());
            } else if (postType.getType() != PostType.TYPE_MINE) {
                paramsJson.put("type", postType.getType());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The PostType object itself is passed to the helper along with the JSON, so the helper
        // can also branch on it.
        RtRequestHepler.getRequestHepler().getPostData(postType, paramsJson.toString(), reqId, listener);
    }

    /**
     * 获取帖子点赞量和评论量
     *
     * @param postId   the post id
     * @param reqId    the req id
     * @param listener the listener
     */
    public void getPostPoints(int postId, int reqId, final RtResultCallbackListener listener) {
        // Needs no Context or login fields; the request is keyed by postId alone.
        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("appId", 1113);
            paramsJson.put("postId", postId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RtRequestHepler.getRequestHepler().getPostPoints(paramsJson.toString(), reqId, listener);
    }

    /**
     * 获取分享Url
     *
     * @param type     the type
     * @param pId      the p id
     * @param size     the size
     * @param content  the content
     * @param reqId    the req id
     * @param listener the listener
     */
    public void getShareUrl(int type, int pId, int size, String content, int reqId, final RtResultCallbackListener listener) {
        // Needs no Context or login fields. A null content removes the "content" key.
        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("appId", 1113);
            paramsJson.put("type", type);
            paramsJson.put("pId", pId);
            paramsJson.put("size", size);
            paramsJson.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RtRequestHepler.getRequestHepler().getShareUrl(paramsJson.toString(), reqId, listener);
    }

    /**
     * 获取商店相关物品的免费次数
     *
     * @param context  the context
     * @param reqId    the req id
     * @param listener the listener
     */
    public void getStoreFreeCount(Context context, int reqId, final RtResultCallbackListener listener) {
        if (context == null) return;
        Bundle bundle = AppPreferences.getLoginBundle(context);
        int userId = bundle.getInt("uid");
        String token = bundle.getString("token");

        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("appId", 1113);
            paramsJson.put("uid", userId);
            paramsJson.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RtRequestHepler.getRequestHepler().getStoreFreeCount(paramsJson.toString(), reqId, listener);
    }

    /**
     * Gets the task info.
     *
     * @param context  the context
     * @param reqId    the req id
     * @param listener the listener
     */
    public void getTaskInfo(Context context, int reqId, final RtResultCallbackListener listener) {
        if (context == null) return;
        Bundle bundle = AppPreferences.getLoginBundle(context);
        int userId = bundle.getInt("uid");
        String token = bundle.getString("token");

        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("appId", 1113);
            paramsJson.put("uid", userId);
            paramsJson.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RtRequestHepler.getRequestHepler().getTaskInfo(paramsJson.toString(), reqId, listener);
    }

    /**
     * 获取模板数据以及图片
     *
     * @param context    the context
     * @param type       the request type (1, 2 or 3)
     * @param minId      the min id
     * @param categoryId the category id, or the target user id for type 3
     * @param requestId  the request id
     * @param listener   the listener
     */
    public void getTemplateAndUploadData(Context context, int type, int minId, int categoryId, final int requestId, final RtResultCallbackListener listener) {
        if (context == null) return;
        Bundle bundle = AppPreferences.getLoginBundle(context);
        int userId = bundle.getInt("uid", 0);
        String token = bundle.getString("token", "");

        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("appId", 1113);
            paramsJson.put("uid", userId);
            paramsJson.put("token", token);
            paramsJson.put("minId", minId);
            paramsJson.put("count", 20);

            // Only types 1 to 3 add fields. Any other type sends just the paging fields, yet it is
            // still passed to the helper.
            switch (type) {
                case 1:
                    // isFirst is read when the request is built, so it reflects DiamondManager
                    // state at call time.
                    paramsJson.put("isFirst", DiamondManager.isFirst());
                    paramsJson.put("categoryId", categoryId);
                    paramsJson.put("language", LocaleTimeHelper.getLanguage());
                    break;
                case 2:
                    paramsJson.put("categoryId", categoryId);
                    paramsJson.put("language", LocaleTimeHelper.getLanguage());
                    break;
                case 3:
                    // Type 3 reuses categoryId as the target user id, and sends no category or
                    // language.
                    paramsJson.put("tuid", categoryId);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RtRequestHepler.getRequestHepler().getTemplateAndUploadData(paramsJson.toString(), type, requestId, listener);
    }

    /**
     * 获取主题的数据列表
     *
     * @param context   the context
     * @param isMine    true for the user's own topics
     * @param minId     the min id
     * @param requestId the req id
     * @param listener  the listener
     */
    public void getTopicData(Context context, boolean isMine, int minId, int requestId, final RtResultCallbackListener listener) {
        if (context == null) return;
        Bundle bundle = AppPreferences.getLoginBundle(context);
        int userId = bundle.getInt("uid");
        String token = bundle.getString("token");

        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("appId", 1113);
            paramsJson.put("uid", userId);
            paramsJson.put("token", token);
            paramsJson.put("minId", minId);
            paramsJson.put("count", 20);
            // Language is sent only when isMine is false. The isMine flag is also passed to the
            // helper.
            if (!isMine) paramsJson.put("language", LocaleTimeHelper.getLanguage());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RtRequestHepler.getRequestHepler().getTopicData(paramsJson.toString(), isMine, requestId, listener);
    }

    /**
     * 获取主题的详情页信息
     *
     * @param context  the context
     * @param themeId  the theme id
     * @param reqId    the req id
     * @param listener the listener
     */
    public void getTopicDetailsData(Context context, int themeId, int reqId, final RtResultCallbackListener listener) {
        if (context == null) return;
        Bundle bundle = AppPreferences.getLoginBundle(context);
        int userId = bundle.getInt("uid");
        String token = bundle.getString("token");

        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("appId", 1113);
            paramsJson.put("uid", userId);
            paramsJson.put("token", token);
            paramsJson.put("themeId", themeId);
            paramsJson.put("language", LocaleTimeHelper.getLanguage());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RtRequestHepler.getRequestHepler().getTopicDetailsData(paramsJson.toString(), reqId, listener);
    }

    /**
     * 注销
     *
     * @param context  the context
     * @param reqId    the req id
     * @param listener the listener
     */
    public void logout(Context context, int reqId, final RtResultCallbackListener listener) {
        if (context == null) return;
        Bundle bundle = AppPreferences.getLoginBundle(context);
        int userId = bundle.getInt("uid");
        String token = bundle.getString("token");

        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("appId", 1113);
            paramsJson.put("uid", userId);
            paramsJson.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RtRequestHepler.getRequestHepler().logout(paramsJson.toString(), reqId, listener);
    }

    /**
     * 签到
     *
     * @param context  the context
     * @param reqId    the req id
     * @param listener the listener
     */
    public void signIn(Context context, int reqId, final RtResultCallbackListener listener) {
        if (context == null) return;
        Bundle bundle = AppPreferences.getLoginBundle(context);
        int userId = bundle.getInt("uid");
        String token = bundle.getString("token");

        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("appId", 1113);
            paramsJson.put("uid", userId);
            paramsJson.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RtRequestHepler.getRequestHepler().signIn(paramsJson.toString(), reqId, listener);
    }

    /**
     * 给帖子点赞
     *
     * @param context  the context
     * @param type     the type
     * @param postId   the post id
     * @param reqId    the req id
     * @param listener the listener
     */
    public void postLike(Context context, int type, int postId, int reqId, final RtResultCallbackListener listener) {
        if (context == null) return;
        Bundle bundle = AppPreferences.getLoginBundle(context);
        int userId = bundle.getInt("uid");
        String token = bundle.getString("token");

        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("appId", 1113);
            paramsJson.put("uid", userId);
            paramsJson.put("token", token);
            paramsJson.put("type", type);
            paramsJson.put("postId", postId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RtRequestHepler.getRequestHepler().postLike(paramsJson.toString(), reqId, listener);
    }

    /**
     * 举报
     *
     * @param context  the context
     * @param type     the type
     * @param pType    the p type
     * @param pId      the p id
     * @param reqId    the req id
     * @param listener the listener
     */
    public void report(Context context, int type, int pType, int pId, int reqId, final RtResultCallbackListener listener) {
        if (context == null) return;
        Bundle bundle = AppPreferences.getLoginBundle(context);
        int userId = bundle.getInt("uid");
        String token = bundle.getString("token");

        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("appId", 1113);
            paramsJson.put("uid", userId);
            paramsJson.put("token", token);
            paramsJson.put("type", type);
            paramsJson.put("pType", pType);
            paramsJson.put("pId", pId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RtRequestHepler.getRequestHepler().report(paramsJson.toString(), reqId, listener);
    }

    /**
     * 删除上传图片的请求
     *
     * @param userId   the user id
     * @param token    the token
     * @param picId    the pic id
     * @param reqId    the req id
     * @param listener the listener
     */
    public void setDeleteUploadJson(int userId, String token, int picId, int reqId, final RtResultCallbackListener listener) {
        // uid and token come from the caller rather than the login bundle, so no Context is needed
        // and no null check applies.
        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("appId", 1113);
            paramsJson.put("uid", userId);
            paramsJson.put("token", token);
            paramsJson.put("id", picId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RtRequestHepler.getRequestHepler().setDeleteUploadHelper(paramsJson.toString(), reqId, listener);
    }

    /**
     * 获取展示图片的点击事件JSON
     *
     * @param id   the id
     * @param type the type
     */
    public void setPixelClick(int id, int type) {
        // Only id and type are sent, with no appId, uid, token or listener, so the caller never
        // learns the outcome.
        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("id", id);
            paramsJson.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RtRequestHepler.getRequestHepler().setPiexlsClcikHelper(paramsJson.toString());
    }

    /**
     * 获取展示图片列表的JSON
     *
     * @param minId    the min id
     * @param reqId    the req id
     * @param listener the listener
     */
    public void setPixelsJson(int minId, int reqId, final RtResultCallbackListener listener) {
        // Needs no login fields. minId and count 20 page the list.
        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("appId", 1113);
            paramsJson.put("minId", minId);
            paramsJson.put("count", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RtRequestHepler.getRequestHepler().setPiexlsHelper(paramsJson.toString(), reqId, listener);
    }

    /**
     * 获取搜索图片列表JSON
     *
     * @param userId   the user id
     * @param token    the token
     * @param minId    the min id
     * @param type     the type
     * @param tag      the tag
     * @param difficulty the difficulty
     * @param reqId    the req id
     * @param listener the listener
     */
    public void setSearchJson(int userId, String token, int minId, int type, String tag, int difficulty, int reqId, final RtResultCallbackListener listener) {
        // uid and token come from the caller, not the login bundle.
        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("appId", 1113);
            paramsJson.put("uid", userId);
            paramsJson.put("token", token);
            paramsJson.put("type", type);
            paramsJson.put("tag", tag);
            // difficulty goes out under the key "difficult".
            paramsJson.put("difficult", difficulty);
            paramsJson.put("minId", minId);
            paramsJson.put("count", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RtRequestHepler.getRequestHepler().setSearchHelper(paramsJson.toString(), reqId, listener);
    }

    /**
     * 上传图片限制请求的JSON
     *
     * @param context  the context
     * @param reqId    the req id
     * @param listener the listener
     */
    public void setUploadLimited(Context context, int reqId, final RtResultCallbackListener listener) {
        if (context == null) return;
        Bundle bundle = AppPreferences.getLoginBundle(context);
        int userId = bundle.getInt("uid");
        String token = bundle.getString("token");

        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("appId", 1113);
            paramsJson.put("uid", userId);
            paramsJson.put("token", token);
            // getRawOffset is in milliseconds and ignores daylight saving. UTC+8 gives 28800000,
            // and UTC-5 gives -18000000. Other requests use LocaleTimeHelper.getOffset instead,
            // whose unit is set in that helper.
            paramsJson.put("offset", TimeZone.getDefault().getRawOffset());
            // This is the version code, while feedback sends the version name.
            paramsJson.put("version", AppVersionHelper.getVersionCode(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RtRequestHepler.getRequestHepler().setUploadLimitHelper(paramsJson.toString(), reqId, listener);
    }

    /**
     * 使用物品
     *
     * @param context  the context
     * @param type     the type
     * @param pType    the p type
     * @param pId      the p id
     * @param reqId    the req id
     * @param listener the listener
     */
    public void setUseProductJson(Context context, int type, int pType, int pId, int reqId, final RtResultCallbackListener listener) {
        if (context == null) return;
        Bundle bundle = AppPreferences.getLoginBundle(context);
        int userId = bundle.getInt("uid");
        String token = bundle.getString("token");

        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("appId", 1113);
            paramsJson.put("uid", userId);
            paramsJson.put("token", token);
            paramsJson.put("type", type);
            paramsJson.put("pType", pType);
            paramsJson.put("pId", pId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RtRequestHepler.getRequestHepler().setUseProductHelper(paramsJson.toString(), reqId, listener);
    }

    /**
     * 用户登录
     *
     * @param name     the name
     * @param url      the url
     * @param plat     the plat
     * @param pUid     the p uid
     * @param gcmKey   the gcm key
     * @param tId      the t id
     * @param token    the token
     * @param reqId    the req id
     * @param listener the listener
     */
    public void setUserLogin(String name, String url, int plat, String pUid, String gcmKey, String tId, String token, int reqId, final RtResultCallbackListener listener) {
        // Login takes no Context and reads nothing from the login bundle. The caller's token is
        // sent as tToken, not token, and lType is fixed at 0.
        JSONObject paramsJson = new JSONObject();

        try {
            paramsJson.put("appId", 1113);
            paramsJson.put("plat", plat);
            paramsJson.put("pUid", pUid);
            paramsJson.put("gcmKey", gcmKey);
            paramsJson.put("userName", name);
            paramsJson.put("userPic", url);
            paramsJson.put("tId", tId);
            paramsJson.put("tToken", token);
            paramsJson.put("offset", LocaleTimeHelper.getOffset());
            paramsJson.put("lType", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RtRequestHepler.getRequestHepler().setUserLoginHepler(paramsJson.toString(), reqId, listener);
    }

    /**
     * Setuploads list data json.
     *
     * @param userId   the user id
     * @param token    the token
     * @param minId    the min id
     * @param reqId    the req id
     * @param listener the listener
     */
    public void setuploadsListDataJson(int userId, String token, int minId, int reqId, final RtResultCallbackListener listener) {
        // uid and token come from the caller. minId and count 20 page the list.
        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("appId", 1113);
            paramsJson.put("uid", userId);
            paramsJson.put("token", token);
            paramsJson.put("minId", minId);
            paramsJson.put("count", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RtRequestHepler.getRequestHepler().setPixelUploadListDataHelper(paramsJson.toString(), reqId, listener);
    }

    /**
     * 分享图片到帖子
     *
     * @param context  the context
     * @param pixelId  the pixel id
     * @param refId    the ref id
     * @param file     the file
     * @param points   the points
     * @param reqId    the req id
     * @param listener the listener
     */
    public void shareToPost(Context context, int pixelId, int refId, File file, String points, final int reqId, final RtResultCallbackListener listener) {
        if (context == null) return;
        Bundle bundle = AppPreferences.getLoginBundle(context);
        int userId = bundle.getInt("uid");
        String token = bundle.getString("token");
        // The arguments go to the helper one by one, not as a JSON string. The file is passed with
        // them.
        RtRequestHepler.getRequestHepler().shareToPost(1113, userId, token, pixelId, refId, points, file, reqId, listener);
    }

    /**
     * 商城奖励
     *
     * @param context  the context
     * @param time     the time
     * @param reqId    the req id
     * @param listener the listener
     */
    public void storeReward(Context context, int time, final int reqId, final RtResultCallbackListener listener) {
        if (context == null) return;
        Bundle bundle = AppPreferences.getLoginBundle(context);
        int userId = bundle.getInt("uid");
        String token = bundle.getString("token");

        StringBuffer params = new StringBuffer();
        // Only time is added after the common appId, uid and token prefix.
        params.append("appId=1113").append("&uid=" + userId).append("&token=" + token).append("&time=" + time);
        String signToken = RequestSignHelper.getInstance().sign(params.toString());

        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("appId", 1113);
            paramsJson.put("uid", userId);
            paramsJson.put("token", token);
            paramsJson.put("time", time);
            paramsJson.put("signToken", signToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RtRequestHepler.getRequestHepler().storeReward(paramsJson.toString(), reqId, listener);
    }

    /**
     * 提交分享
     *
     * @param context   the context
     * @param photoType the photo type
     * @param pixelId   the pixel id
     * @param time      the time
     * @param reqId     the req id
     * @param listener  the listener
     */
    public void submitShare(Context context, int photoType, int pixelId, int time, final int reqId, final RtResultCallbackListener listener) {
        if (context == null) return;
        Bundle bundle = AppPreferences.getLoginBundle(context);
        int userId = bundle.getInt("uid");
        String token = bundle.getString("token");

        StringBuffer params = new StringBuffer();
        // The order matches completeReward: pixelId comes before photoType.
        params.append("appId=1113").append("&uid=" + userId).append("&token=" + token).append("&pixelId=" + pixelId).append("&photoType=" + photoType).append("&time=" + time);
        String signToken = RequestSignHelper.getInstance().sign(params.toString());

        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("appId", 1113);
            paramsJson.put("uid", userId);
            paramsJson.put("token", token);
            paramsJson.put("pixelId", pixelId);
            paramsJson.put("photoType", photoType);
            paramsJson.put("time", time);
            paramsJson.put("signToken", signToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RtRequestHepler.getRequestHepler().submitShare(paramsJson.toString(), reqId, listener);
    }

    /**
     * 任务提交
     *
     * @param context  the context
     * @param type     the type
     * @param taskNum  the task num
     * @param time     the time
     * @param reqId    the req id
     * @param listener the listener
     */
    public void submitTask(Context context, int type, int taskNum, int time, final int reqId, final RtResultCallbackListener listener) {
        if (context == null) return;
        Bundle bundle = AppPreferences.getLoginBundle(context);
        int userId = bundle.getInt("uid");
        String token = bundle.getString("token");

        StringBuffer params = new StringBuffer();
        // The signed order is type, taskNum, time, after the common appId, uid and token prefix.
        params.append("appId=1113").append("&uid=" + userId).append("&token=" + token).append("&type=" + type).append("&taskNum=" + taskNum).append("&time=" + time);
        String signToken = RequestSignHelper.getInstance().sign(params.toString());

        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("appId", 1113);
            paramsJson.put("uid", userId);
            paramsJson.put("token", token);
            paramsJson.put("type", type);
            paramsJson.put("taskNum", taskNum);
            paramsJson.put("time", time);
            paramsJson.put("signToken", signToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RtRequestHepler.getRequestHepler().submitTask(paramsJson.toString(), reqId, listener);
    }

    /**
     * 道具奖励
     *
     * @param context    the context
     * @param toolsType  the tools type
     * @param photoType  the photo type
     * @param refId      the ref id
     * @param time       the time
     * @param reqId      the req id
     * @param listener   the listener
     */
    public void toolsReward(Context context, int toolsType, int photoType, int refId, int time, final int reqId, final RtResultCallbackListener listener) {
        if (context == null) return;
        Bundle bundle = AppPreferences.getLoginBundle(context);
        int userId = bundle.getInt("uid");
        String token = bundle.getString("token");

        StringBuffer params = new StringBuffer();
        // The signed order is photoType, refId, toolsType, time.
        params.append("appId=1113").append("&uid=" + userId).append("&token=" + token).append("&photoType=" + photoType).append("&refId=" + refId).append("&toolsType=" + toolsType).append("&time=" + time);
        String signToken = RequestSignHelper.getInstance().sign(params.toString());

        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("appId", 1113);
            paramsJson.put("uid", userId);
            paramsJson.put("token", token);
            paramsJson.put("photoType", photoType);
            paramsJson.put("refId", refId);
            paramsJson.put("toolsType", toolsType);
            paramsJson.put("time", time);
            paramsJson.put("signToken", signToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RtRequestHepler.getRequestHepler().toolsReward(paramsJson.toString(), reqId, listener);
    }

    /**
     * 解锁模板
     *
     * @param context  the context
     * @param id       the id
     * @param reqId    the req id
     * @param listener the listener
     */
    public void unlockTemplate(Context context, int id, int reqId, final RtResultCallbackListener listener) {
        if (context == null) return;
        Bundle bundle = AppPreferences.getLoginBundle(context);
        int userId = bundle.getInt("uid");
        String token = bundle.getString("token");

        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("appId", 1113);
            paramsJson.put("uid", userId);
            paramsJson.put("token", token);
            // id is sent under the key pixelId.
            paramsJson.put("pixelId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RtRequestHepler.getRequestHepler().unlockTemplate(paramsJson.toString(), reqId, listener);
    }

    /**
     * 奖励解锁模板
     *
     * @param context  the context
     * @param toolsId  the tools id
     * @param time     the time
     * @param reqId    the req id
     * @param listener the listener
     */
    public void unlockTemplateReward(Context context, int toolsId, int time, final int reqId, final RtResultCallbackListener listener) {
        if (context == null) return;
        Bundle bundle = AppPreferences.getLoginBundle(context);
        int userId = bundle.getInt("uid");
        String token = bundle.getString("token");

        StringBuffer params = new StringBuffer();
        // toolsId is signed and sent under the name pixelId.
        params.append("appId=1113").append("&uid=" + userId).append("&token=" + token).append("&pixelId=" + toolsId).append("&time=" + time);
        String signToken = RequestSignHelper.getInstance().sign(params.toString());

        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("appId", 1113);
            paramsJson.put("uid", userId);
            paramsJson.put("token", token);
            paramsJson.put("pixelId", toolsId);
            paramsJson.put("time", time);
            paramsJson.put("signToken", signToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RtRequestHepler.getRequestHepler().unlockTemplateReward(paramsJson.toString(), reqId, listener);
    }

    /**
     * Update pic mini.
     *
     * @param jsonArray the json array
     * @param reqId     the req id
     * @param listener  the listener
     */
    public void updatePicMini(JSONArray jsonArray, int reqId, final RtResultCallbackListener listener) {
        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("appId", 1113);
            // The array is nested as a JSON array under "ids". A null array removes the key
            // instead.
            paramsJson.put("ids", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RtRequestHepler.getRequestHepler().updatePicMini(paramsJson.toString(), reqId, listener);
    }

    /**
     * 上传推送token和设备信息
     *
     * @param context   the context
     * @param deviceKey the device key
     * @param reqId     the req id
     * @param listener  the listener
     */
    public void uploadFcmToken(Context context, String deviceKey, int reqId, final RtResultCallbackListener listener) {
        if (context == null) return;

        Bundle bundle = AppPreferences.getLoginBundle(context);
        int userId = bundle.getInt("uid");
        String token = bundle.getString("token");

        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("appId", 1113);
            paramsJson.put("uid", userId);
            paramsJson.put("token", token);
            // plat is fixed at 1 here, while login takes plat from the caller.
            paramsJson.put("plat", 1);
            paramsJson.put("pushToken", deviceKey);
            paramsJson.put("language", LocaleTimeHelper.getLanguage());
            paramsJson.put("offset", LocaleTimeHelper.getOffset());
            // timeZone is derived from the same helper offset that is sent as offset on the line
            // above.
            paramsJson.put("timeZone", LocaleTimeHelper.getTimeZone(LocaleTimeHelper.getOffset()));
            paramsJson.put("version", AppVersionHelper.getVersionCode(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RtRequestHepler.getRequestHepler().uploadFcmToken(paramsJson.toString(), reqId, listener);
    }

    /**
     * Upload photo.
     *
     * @param isCharge     the is charge
     * @param userId       the user id
     * @param token        the token
     * @param file         the file
     * @param open         the open flag
     * @param width        the width
     * @param height       the height
     * @param version      the version
     * @param colorNum     the color num
     * @param tags         the tags
     * @param categoryId   the category id
     * @param requestCode  the request code
     * @param listener     the listener
     */
    public void uploadPhoto(boolean isCharge, int userId, String token, File file, int open, int width, int height, int version, int colorNum, String tags, int categoryId, final int requestCode, final RtResultCallbackListener listener) {
        // There is no Context check. uid and token come from the caller, and language is read when
        // the call is made.
        RtRequestHepler.getRequestHepler().uploadPhoto(isCharge, 1113, userId, token, file, open, width, height, version, colorNum, tags, categoryId, LocaleTimeHelper.getLanguage(), requestCode, listener);
    }

    /**
     * 投票
     *
     * @param context           the context
     * @param themeId           the theme id
     * @param postId            the post id
     * @param optionIndex       the option index
     * @param reqId             the req id
     * @param listener          the listener
     */
    public void vote(Context context, int themeId, int postId, int optionIndex, int reqId, final RtResultCallbackListener listener) {
        if (context == null) return;
        Bundle bundle = AppPreferences.getLoginBundle(context);
        int userId = bundle.getInt("uid");
        String token = bundle.getString("token");

        StringBuffer params = new StringBuffer();
        // postId is signed and sent as "id", and optionIndex as "number". Renaming either one in
        // only one of the two places changes what the signature covers.
        params.append("appId=1113").append("&uid=" + userId).append("&token=" + token).append("&themeId=" + themeId).append("&id=" + postId).append("&number=" + optionIndex);
        String signToken = RequestSignHelper.getInstance().sign(params.toString());

        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("appId", 1113);
            paramsJson.put("uid", userId);
            paramsJson.put("token", token);
            paramsJson.put("themeId", themeId);
            paramsJson.put("id", postId);
            paramsJson.put("number", optionIndex);
            paramsJson.put("signToken", signToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RtRequestHepler.getRequestHepler().vote(paramsJson.toString(), reqId, listener);
    }
}

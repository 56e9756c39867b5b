package com.bralatia.game.cn.login;

import java.util.List;

/**
 * QQ 登录结果：userInfo 为 [openId, accessToken, 昵称, 头像地址]，失败或取消时为 null；code 为 0 表示成功。
 */
public interface QqLoginListener {
    void onLoginResult(List<String> userInfo, int code, int typeId);
}

package com.weldelio.common.ui.activity;

import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.config.Config;
import com.weldelio.common.model.LoginResult;
import com.weldelio.common.utils.StringUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The points mall: the environment's mall page (Config.getMemberPointsMallUrl) for the logged-in
 * user, who is named by userId and vouched for by sign = MD5(userId + the environment's mall key).
 * Without a login there is no page to open.
 */
public class V3_MemberPointsMallWebViewActivity extends V3_WebViewActivity {

    @Override
    protected String getPageUrl() {
        LoginResult login = CMemoryData.getLoginResult();
        if (login == null || StringUtils.isBlank(login.getUserId())) {
            return null;
        }
        String userId = login.getUserId();
        return Config.getMemberPointsMallUrl() + "?userId=" + userId
                + "&sign=" + md5(userId + Config.getMemberPointsMallKey());
    }

    @Override
    protected String getPageTitle() {
        return "积分商城";
    }

    @Override
    protected String getNoPageText() {
        return "请先登录";
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

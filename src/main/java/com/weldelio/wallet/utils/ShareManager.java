/*
 * Wraps the ShareSDK OnekeyShare builder to share links, images or SMS text, plus one plain
 * Android intent that opens an SMS draft. share and showShareImg initialise the SDK, use silent
 * dialog mode with the SKYBLUE theme, hide three platforms from the picker, fill the content and
 * call show. A null platformName leaves setPlatform uncalled, so no target platform is fixed.
 * shareSms does not call initSDK or set a theme itself. Both share and showShareImg attach the
 * static comment field, which is empty.
 */
package com.weldelio.wallet.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;

public class ShareManager {
    // 评论时显示的内容
    private static String comment = "";

    /**
     * 分享操作
     */
    public static void share(Activity context, String platformName, String title,
                             String imgUrl, String content, String url) {

        ShareSDK.initSDK(context);

        OnekeyShare oks = new OnekeyShare();
        // 分享消息无弹窗
        oks.setSilent(true);
        if (null != platformName) {
            oks.setPlatform(platformName);
        }
        oks.setTheme(OnekeyShareTheme.SKYBLUE);
        oks.setDialogMode();// 设置成dialog方式
        oks.disableSSOWhenAuthorize();
        oks.addHiddenPlatform(QQ.NAME);
        oks.addHiddenPlatform(QZone.NAME);
        oks.addHiddenPlatform(ShortMessage.NAME);
        // title标题
        oks.setTitle(title);
        // titleUrl是标题的网络链接
        oks.setTitleUrl(url);
        // text是分享文本
        oks.setText(content);
        // imageUrl是图片的网络路径
        oks.setImageUrl(imgUrl);
        // url是分享的链接
        oks.setUrl(url);
        // comment是我对这条分享的评论
        oks.setComment(comment);
        // site是分享此内容的网站名称
        oks.setSite(SystemUtils.getAppName());
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(url);
        oks.setShareFromQQAuthSupport(false);
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * 发送短信
     */
    public static void shareSms(String shareSmsBody, String platformName, Activity context, String phoneNumber) {
        // Unlike share, this sets no theme and hides no platforms; the address field carries the
        // recipient number, and the title is a fixed literal.
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle("share title");
        oks.setText(shareSmsBody);
        oks.setAddress(phoneNumber);
        oks.setDialogMode();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        if (null != platformName) {
            oks.setPlatform(platformName);
        }
        // 启动分享GUI
        oks.show(context);
    }

    public static void sendSmsWithBody(Context context, String phoneNumber, String smsBody) {
        // ACTION_SENDTO with an smsto: URI opens an SMS app with the recipient and the sms_body
        // text prefilled, and the user still has to send the message. startActivity is not
        // guarded, so a device without an SMS handler raises ActivityNotFoundException.
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
        sendIntent.setData(Uri.parse("smsto:" + phoneNumber));
        sendIntent.putExtra("sms_body", smsBody);
        context.startActivity(sendIntent);
    }

    /**
     * 分享图片
     */
    public static void showShareImg(Activity context, String platformName, String title,
                                    String imgUrl, String content, String url) {

        // Differs from share in that the title link points at imgUrl and setUrl is never called;
        // url is used only as the site address.
        ShareSDK.initSDK(context);

        OnekeyShare oks = new OnekeyShare();
        //分享消息无弹窗
        oks.setSilent(true);
        if (null != platformName) {
            oks.setPlatform(platformName);
        }
        oks.setTheme(OnekeyShareTheme.SKYBLUE);
        oks.setDialogMode();// 设置成dialog方式
        oks.disableSSOWhenAuthorize();
        oks.addHiddenPlatform(QQ.NAME);
        oks.addHiddenPlatform(QZone.NAME);
        oks.addHiddenPlatform(ShortMessage.NAME);
        // title标题
        oks.setTitle(title);
        // titleUrl是标题的网络链接
        oks.setTitleUrl(imgUrl);
        // text是分享文本
        oks.setText(content);
        // imageUrl是图片的网络路径
        oks.setImageUrl(imgUrl);
        // comment是我对这条分享的评论
        oks.setComment(comment);
        // site是分享此内容的网站名称
        oks.setSite(SystemUtils.getAppName());
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(url);
        oks.setShareFromQQAuthSupport(false);
        // 启动分享GUI
        oks.show(context);
    }

}

/* Stand-in for ShareSDK (cn.sharesdk): the WechatMoments platform, named by NAME. */
package cn.sharesdk.wechat.moments;

/** A share platform of ShareSDK; the app uses only its name. */
public class WechatMoments {
    public static final String NAME = "WechatMoments";

    private WechatMoments() {
    }
}

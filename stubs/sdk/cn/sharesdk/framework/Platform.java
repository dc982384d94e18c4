/* Stand-in for ShareSDK (cn.sharesdk): a share platform, as the share callback names it. */
package cn.sharesdk.framework;

/** A share platform (Wechat.NAME, WechatMoments.NAME, …); the app reads only its name. */
public class Platform {
    /** The action code of a share, as the callback reports it. */
    public static final int SHARE_WEBPAGE = 9;

    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

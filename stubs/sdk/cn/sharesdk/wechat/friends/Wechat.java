/* Stand-in for ShareSDK (cn.sharesdk): the Wechat platform, named by NAME. */
package cn.sharesdk.wechat.friends;

/** A share platform of ShareSDK; the app uses only its name. */
public class Wechat {
    public static final String NAME = "Wechat";

    private Wechat() {
    }
}

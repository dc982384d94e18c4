/* Stand-in for ShareSDK (cn.sharesdk): the QQ platform, named by NAME. */
package cn.sharesdk.tencent.qq;

/** A share platform of ShareSDK; the app uses only its name. */
public class QQ {
    public static final String NAME = "QQ";

    private QQ() {
    }
}

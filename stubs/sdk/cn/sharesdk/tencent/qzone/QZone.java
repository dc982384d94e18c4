/* Stand-in for ShareSDK (cn.sharesdk): the QZone platform, named by NAME. */
package cn.sharesdk.tencent.qzone;

/** A share platform of ShareSDK; the app uses only its name. */
public class QZone {
    public static final String NAME = "QZone";

    private QZone() {
    }
}

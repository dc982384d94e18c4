/* Stand-in for ShareSDK (cn.sharesdk): the ShortMessage platform, named by NAME. */
package cn.sharesdk.system.text;

/** A share platform of ShareSDK; the app uses only its name. */
public class ShortMessage {
    public static final String NAME = "ShortMessage";

    private ShortMessage() {
    }
}

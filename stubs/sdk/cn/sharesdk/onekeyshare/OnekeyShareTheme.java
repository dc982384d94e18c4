/* Stand-in for ShareSDK (cn.sharesdk): the themes of the one-key share dialog. */
package cn.sharesdk.onekeyshare;

/** Looks of the share dialog. */
public enum OnekeyShareTheme {
    CLASSIC, SKYBLUE
}

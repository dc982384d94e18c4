/* Stand-in for ShareSDK (cn.sharesdk): the callback told how a share ended. */
package cn.sharesdk.framework;

import java.util.HashMap;

/** Told that a share on a platform completed, failed or was cancelled. */
public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable error);

    void onCancel(Platform platform, int action);
}

package com.weldelio.common.logic.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.weldelio.common.model.event.base.BaseEvent;
import com.weldelio.common.net.handler.JsonHttpResponseHandler;
import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.common.ui.activity.titlebar.CommonTitleBarActivity;
import com.weldelio.common.utils.Logger;

import de.greenrobot.event.EventBus;

/**
 * Base of the request logics: holds the Context that sends, posts results on EventBus for the
 * screens, and shows a progress dialog over an Activity while a request runs.
 */
public abstract class BaseLogic {
    protected Context mContext;
    protected Object tokenObj;
    private ProgressDialog progressDialog;

    public BaseLogic(Context context) {
        mContext = context;
    }

    public void postEvent(Object event) {
        EventBus.getDefault().post(event);
    }

    /**
     * The request has ended (failed when isFailed): the progress goes away, and a title-bar screen
     * that waits for its content (setShowContent(false)) shows it once a request has succeeded.
     */
    public void postEvent(boolean isFailed, String msg) {
        dismissProgress(msg);
        if (!isFailed && mContext instanceof CommonTitleBarActivity) {
            ((CommonTitleBarActivity) mContext).setShowContent(true);
        }
    }

    /** As postEvent(boolean, String), naming the destination that failed. */
    public void postEvent(boolean isFailed, String msg, String destination) {
        if (isFailed) {
            Logger.e("BaseLogic", "request failed: " + destination + " " + msg);
        }
        postEvent(isFailed, msg);
    }

    /**
     * Posts the failure event of a request: a refused request gives it the server's code and
     * message; a request with no reply the network text (and ends the progress); other failures
     * keep the event's own text.
     */
    protected void postFailure(JsonHttpResponseHandler.FailureType type, String destination, BaseResponse response,
                               int statusCode, BaseEvent event) {
        switch (type) {
            case PARSE_SUCCESS_BUT_WRONG_RESULT:
                event.setMsgId(response.getErrorCode());
                event.setMsg(response.getErrorMsg());
                break;
            case REQUEST_FAILURE:
                event.setMsg(getMsg(destination, statusCode));
                postEvent(true, "", destination);
                break;
            default:
                break;
        }
        postEvent(event);
    }

    /** Text shown when a request got no usable reply. */
    public String getMsg(String destination, int statusCode) {
        Logger.e("BaseLogic", destination + " [" + statusCode + "]");
        return "网络请求失败,请检查网络后重试[" + statusCode + "]";
    }

    public Object getTokenObj() {
        return tokenObj;
    }

    public void showProgress() {
        showProgress("");
    }

    public void showProgress(String msg) {
        if (!(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(msg == null || msg.isEmpty() ? "加载中..." : msg);
        progressDialog.show();
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void dismissProgress(String msg) {
        dismissProgress();
    }

    public void showOriginalProgress() {
        showProgress();
    }

    public void dismissOriginalProgress() {
        dismissProgress();
    }

    public void hideSoftInputFromWindow(Activity activity) {
        View focus = activity == null ? null : activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}

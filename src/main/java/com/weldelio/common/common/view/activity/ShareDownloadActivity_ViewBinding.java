/*
 * Binds a ShareDownloadActivity's QR image to its ivQr field. It also wires three views by id to
 * the activity's wechatClick, wechatCircleClick and smsClick handlers through debounced listeners.
 * Those three views are looked up only to attach listeners and are never stored on the activity,
 * so this object keeps them for unbind. Unbind clears ivQr, detaches the listeners and may run
 * only once.
 */
package com.weldelio.common.common.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldelio.common.R;

public class ShareDownloadActivity_ViewBinding implements Unbinder {
  private ShareDownloadActivity target;

  private View wechatView;
  private View wechatCircleView;
  private View smsView;
  /**
   * Each listener holds the activity directly and forwards one click to one handler, ignoring the
   * clicked view.
   */
  private class WechatClickListener extends DebouncingOnClickListener {
    private ShareDownloadActivity target;
    public WechatClickListener(ShareDownloadActivity target){

      this.target=target;

    }
    @Override
    public void doClick(View v) {
      target.wechatClick();
    }
  }
  private class WechatCircleClickListener extends DebouncingOnClickListener {
    private ShareDownloadActivity target;
    public WechatCircleClickListener(ShareDownloadActivity target){

      this.target=target;

    }
    @Override
    public void doClick(View v) {
      target.wechatCircleClick();
    }
  }
  private class SmsClickListener extends DebouncingOnClickListener {
    private ShareDownloadActivity target;
    public SmsClickListener(ShareDownloadActivity target){

      this.target=target;

    }
    @Override
    public void doClick(View v) {
      target.smsClick();
    }
  }

  @UiThread
  public ShareDownloadActivity_ViewBinding(ShareDownloadActivity target) {
    // Uses the decor view as the lookup root, so the content view must be set first or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDownloadActivity_ViewBinding(final ShareDownloadActivity target, View source) {
    this.target = target;

    View view;
    target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", ImageView.class);
    // The description lists only the method because this view is not assigned to any activity
    // field. It is kept only in wechatView.
    view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'wechatClick'");
    wechatView = view;
    view.setOnClickListener(new WechatClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_wechat_circle, "method 'wechatCircleClick'");
    wechatCircleView = view;
    view.setOnClickListener(new WechatCircleClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_sms, "method 'smsClick'");
    smsView = view;
    view.setOnClickListener(new SmsClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDownloadActivity target = this.target;
    // Rejects a second unbind, since this.target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQr = null;

    // Detaching each listener releases the activity reference it holds. The saved views are then
    // nulled so this object stops referencing them.
    wechatView.setOnClickListener(null);
    wechatView = null;
    wechatCircleView.setOnClickListener(null);
    wechatCircleView = null;
    smsView.setOnClickListener(null);
    smsView = null;
  }
}

/*
 * Binds views of an IntegrityInquiryActivity by id. The constructor looks up five required views
 * and stores each in an activity field. It also attaches debounced click listeners to three of
 * them, which call clear, toContactList and search. It keeps its own references to those three
 * views so unbind can detach their listeners. Unbind may run only once after construction: it
 * nulls the activity fields and the saved views, and a second call throws.
 */
package com.weldelio.common.common.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldelio.common.R;

public class IntegrityInquiryActivity_ViewBinding implements Unbinder {
  private IntegrityInquiryActivity target;

  private View ivClearView;
  private View llContactView;
  private View tvBtnSearchView;
  /**
   * Each listener keeps its own activity reference, separate from this.target, so clearing
   * this.target does not cut it off. Only removing the listener from its view does that.
   */
  private class ClearClickListener extends DebouncingOnClickListener {
    private IntegrityInquiryActivity target;
    public ClearClickListener(IntegrityInquiryActivity target){

      this.target=target;

    }
    @Override
    public void doClick(View v) {
      target.clear();
    }
  }
  private class ContactListClickListener extends DebouncingOnClickListener {
    private IntegrityInquiryActivity target;
    public ContactListClickListener(IntegrityInquiryActivity target){

      this.target=target;

    }
    @Override
    public void doClick(View v) {
      target.toContactList();
    }
  }
  private class SearchClickListener extends DebouncingOnClickListener {
    private IntegrityInquiryActivity target;
    public SearchClickListener(IntegrityInquiryActivity target){

      this.target=target;

    }
    @Override
    public void doClick(View v) {
      target.search();
    }
  }
  @UiThread
  public IntegrityInquiryActivity_ViewBinding(IntegrityInquiryActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    // Otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegrityInquiryActivity_ViewBinding(final IntegrityInquiryActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, and appears in the error if iv_clear is
    // missing. The same view is then cast to ImageView for the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'clear'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new ClearClickListener(target));
    // rvContact and etMobile are bound as fields only, with no listener, so no view reference is
    // kept for them.
    target.rvContact = Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'rvContact'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_contact, "field 'llContact' and method 'toContactList'");
    target.llContact = Utils.castView(view, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
    llContactView = view;
    view.setOnClickListener(new ContactListClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_btn_search, "field 'tvBtnSearch' and method 'search'");
    target.tvBtnSearch = Utils.castView(view, R.id.tv_btn_search, "field 'tvBtnSearch'", TextView.class);
    tvBtnSearchView = view;
    view.setOnClickListener(new SearchClickListener(target));
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegrityInquiryActivity target = this.target;
    // Rejects a second unbind. On the first call, this.target is nulled before anything else, so
    // later calls fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClear = null;
    target.rvContact = null;
    target.llContact = null;
    target.tvBtnSearch = null;
    target.etMobile = null;

    // Removing the listeners drops the activity references they hold, even if these views are
    // still reachable elsewhere.
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    llContactView.setOnClickListener(null);
    llContactView = null;
    tvBtnSearchView.setOnClickListener(null);
    tvBtnSearchView = null;
  }
}

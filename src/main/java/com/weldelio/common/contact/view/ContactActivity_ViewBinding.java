/*
 * Binds a ContactActivity's views. Eight fields are filled from the layout. Two of them, the
 * invitation and empty-state buttons, also get debounced click listeners that call invitation and
 * emptyClick. unbind nulls every field and detaches both listeners, and throws if called twice.
 */
package com.weldelio.common.contact.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldelio.common.R;

public class ContactActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which makes a second unbind throw.
   */
  private ContactActivity target;

  private View view2131624201;

  private View view2131624745;

  @UiThread
  public ContactActivity_ViewBinding(ContactActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactActivity_ViewBinding(final ContactActivity target, View source) {
    this.target = target;

    View view;
    target.rvContact = Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'rvContact'", RecyclerView.class);
    target.sbView = Utils.findRequiredViewAsType(source, R.id.sb_view, "field 'sbView'", MySideBar.class);
    target.tvLetter = Utils.findRequiredViewAsType(source, R.id.tvLetter, "field 'tvLetter'", TextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    // A single lookup serves both the field and the click listener. castView then checks that the
    // view is a TextView before assigning it.
    view = Utils.findRequiredView(source, R.id.tv_btn_invitation, "field 'tvBtnInvitation' and method 'invitation'");
    target.tvBtnInvitation = Utils.castView(view, R.id.tv_btn_invitation, "field 'tvBtnInvitation'", TextView.class);
    // Kept only so unbind can remove this listener. The view stays reachable through the field
    // until then.
    view2131624201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invitation();
      }
    });
    target.llContactEmpty = Utils.findRequiredViewAsType(source, R.id.ll_contact_empty, "field 'llContactEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_empty, "field 'tvBtnEmpty' and method 'emptyClick'");
    target.tvBtnEmpty = Utils.castView(view, R.id.tv_btn_empty, "field 'tvBtnEmpty'", TextView.class);
    view2131624745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emptyClick();
      }
    });
    target.tvFamiliarMsg = Utils.findRequiredViewAsType(source, R.id.tv_familiar_msg, "field 'tvFamiliarMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local so the fields can still be cleared after this.target is
    // nulled.
    ContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContact = null;
    target.sbView = null;
    target.tvLetter = null;
    target.etMobile = null;
    target.tvBtnInvitation = null;
    target.llContactEmpty = null;
    target.tvBtnEmpty = null;
    target.tvFamiliarMsg = null;

    // Removes the listeners that capture the activity before dropping the views.
    view2131624201.setOnClickListener(null);
    view2131624201 = null;
    view2131624745.setOnClickListener(null);
    view2131624745 = null;
  }
}

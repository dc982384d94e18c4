/*
 * A dialog shown at the bottom of the screen that lets the user pick a company or person identity
 * type. The constructor makes this class the click listener of the company row, the person row and
 * the cancel button. It also shows the check icon of whichever option matches select. onClick
 * passes a type code to the OnClick callback and then dismisses the dialog.
 */
package com.weldelio.common.common.view.dialog;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.weldelio.common.R;
import com.weldelio.common.base.dialog.BaseDialog;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.StringUtils;

public class IdentityTypeDialog extends BaseDialog implements View.OnClickListener {

  /**
   * The listener may be null or be replaced later through setOc, because onClick checks it on each
   * click.
   */
  private OnClick oc;

    public OnClick getOc() {
        return oc;
    }

    public void setOc(OnClick oc) {
        this.oc = oc;
    }

    private String select;

  public IdentityTypeDialog(Context context,String select, OnClick listener) {
    super(context, R.layout.dialog_identity_type);
      Logger.d("TTT","select-------------"+select);
      this.select = select;
    oc = listener;
    setShowBottom();
    ButterKnife.findById(view, R.id.rl_type_company).setOnClickListener(this);
    ButterKnife.findById(view, R.id.rl_type_person).setOnClickListener(this);
    ButterKnife.findById(view, R.id.tv_cancel).setOnClickListener(this);


      // select is compared with localized string resources, so a blank value or one equal to
      // neither string leaves both icons hidden.
      if (StringUtils.isNotBlank(select)) {
          if (this.select.equals(mContext.getString(R.string.business_identity_type_company))) {
              ButterKnife.findById(view, R.id.iv_type_company).setVisibility(View.VISIBLE);
          }else if (this.select.equals(mContext.getString(R.string.business_identity_type_person))){
              ButterKnife.findById(view, R.id.iv_type_person).setVisibility(View.VISIBLE);
          }
      }

  }

  @Override public void onClick(View v) {
      int id = v.getId();
      // The company row reports "1" and the person row reports "2", while cancel reports nothing.
      if (id == R.id.rl_type_company) {
          if (oc != null) {
              oc.onClick("1");
          }
      } else if (id == R.id.rl_type_person) {
          if (oc != null) {
              oc.onClick("2");
          }
      }
      // This runs for every click, including cancel, so the dialog closes after any choice.
      dismiss();
  }

  public interface OnClick {
    void onClick(String type);
  }
}

/*
 * Bottom-anchored choice dialog built from dialog_register_user with three actions: business,
 * personal and cancel. The constructor wires all three clicks at once, so the listener can be
 * attached later, because each click reads the field when it happens. Business and personal only
 * forward to the listener and leave the dialog open, while cancel closes it.
 */
package com.weldelio.common.user.view.dialog;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.weldelio.common.R;
import com.weldelio.common.base.dialog.BaseDialog;

public class RegisterUserDialog extends BaseDialog {


    /**
     * Null is allowed, and then the business and personal buttons do nothing.
     */
    public OnClickListern myOnClickListern;

    public OnClickListern getMyOnClickListern() {
        return myOnClickListern;
    }

    public void setMyOnClickListern(OnClickListern myOnClickListern) {
        this.myOnClickListern = myOnClickListern;
    }

    public RegisterUserDialog(Context context) {
        super(context, R.layout.dialog_register_user);
        setShowBottom();
        // Looks the buttons up in the view inherited from BaseDialog, after super has set up the
        // layout.
        ButterKnife.findById(view, R.id.tv_business).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (myOnClickListern != null)
                    myOnClickListern.onBusiness();
            }
        });
        ButterKnife.findById(view, R.id.tv_personal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myOnClickListern != null)
                    myOnClickListern.onPersonal();
            }
        });
        ButterKnife.findById(view, R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel is the only button that closes the dialog by itself.
                dismiss();
            }
        });
    }

    /**
     * Callers implement this to react to the two choices, and must close the dialog themselves if
     * needed.
     */
    public interface OnClickListern {
        void onBusiness();

        void onPersonal();
    }


}

package com.weldelio.wallet.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.weldelio.wallet.utils.ResourceUtils;

/** The wallet's "please wait" dialog that its logic classes show while a request runs. */
public class ClipDialog extends Dialog {
    public ClipDialog(Context context, boolean cancelable) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(ResourceUtils.getIdByName(context, "layout", "wallet_dialog_clip"));
        setCancelable(cancelable);
    }
}

package com.weldelio.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.weldelio.common.R;
import com.weldelio.common.controller.UILController;
import com.weldelio.common.net.response.V3_AdvertiseFloatResponse;

/**
 * The floating advert: its picture with a close button. A tap on the picture closes the dialog and
 * tells onSubmitSelected (the screen follows the advert's link); the close button tells onSubmitX.
 */
public class Advertise_FloatDialog extends Dialog {
    /** Told which of the two the user tapped. */
    public interface OnSelectedListener {
        void onSubmitSelected();

        void onSubmitX();
    }

    public Advertise_FloatDialog(Context context, final OnSelectedListener listener,
                                 V3_AdvertiseFloatResponse advert) {
        super(context);
        setContentView(R.layout.dialog_advertise_float);
        setCanceledOnTouchOutside(false);
        ImageView ivAdvert = (ImageView) findViewById(R.id.iv_advertise_float);
        UILController.displayImage(advert.getPictureURL(), ivAdvert, advert.getPictureKey(),
                UILController.getAvdUILOptions());
        ivAdvert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onSubmitSelected();
                }
            }
        });
        findViewById(R.id.iv_advertise_float_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onSubmitX();
                }
            }
        });
    }
}

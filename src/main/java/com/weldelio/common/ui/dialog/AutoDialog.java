/*
 * Every setter returns the dialog so calls can be chained. Whichever of setOnBothConfirmListener
 * or setOnSingleConfirmListener is called last decides which button row shows. A click goes to the
 * stored listener and does nothing while that listener is null, and no click closes the dialog by
 * itself.
 */
package com.weldelio.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.weldelio.common.R;

/**
 * The app's confirm dialog: a title, a text, and either two buttons (left/right, with
 * OnBothConfirmListener) or one (OnSingleConfirmListener). The listeners close it (toggleShow or
 * dismiss).
 */
public class AutoDialog extends Dialog {
    public interface OnBothConfirmListener {
        void onLeftClick();

        void onRightClick();
    }

    public interface OnSingleConfirmListener {
        void onClick();
    }

    private final TextView tvTitle;
    private final TextView tvContent;
    private final TextView tvLeft;
    private final TextView tvRight;
    private final TextView tvSingle;
    /**
     * Row holding the left and right buttons; it is hidden as a whole when the single button is
     * used.
     */
    private final View llBoth;
    /**
     * Both listeners may be set at once; only the one whose buttons are visible can be reached.
     */
    private OnBothConfirmListener bothListener;
    private OnSingleConfirmListener singleListener;

    public AutoDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_auto);
        tvTitle = (TextView) findViewById(R.id.tv_dialog_title);
        tvContent = (TextView) findViewById(R.id.tv_dialog_content);
        tvLeft = (TextView) findViewById(R.id.tv_dialog_left);
        tvRight = (TextView) findViewById(R.id.tv_dialog_right);
        tvSingle = (TextView) findViewById(R.id.tv_dialog_single);
        llBoth = findViewById(R.id.ll_dialog_both);
        // The title stays hidden until setTitle gives it text, and the single button until
        // setOnSingleConfirmListener chooses the one-button form.
        tvTitle.setVisibility(View.GONE);
        tvSingle.setVisibility(View.GONE);
        // No handler dismisses the dialog, so the listener has to close it, for example with
        // toggleShow or dismiss.
        tvLeft.setOnClickListener(v -> {
            if (bothListener != null) {
                bothListener.onLeftClick();
            }
        });
        tvRight.setOnClickListener(v -> {
            if (bothListener != null) {
                bothListener.onRightClick();
            }
        });
        tvSingle.setOnClickListener(v -> {
            if (singleListener != null) {
                singleListener.onClick();
            }
        });
    }

    /**
     * Overloads Dialog's setTitle with a String: the text goes into the layout's own title view,
     * not the window title.
     */
    public AutoDialog setTitle(String title) {
        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public AutoDialog setContent(String content) {
        tvContent.setText(content);
        return this;
    }

    /**
     * resId is a string resource id, looked up by TextView.setText.
     */
    public AutoDialog setContent(int resId) {
        tvContent.setText(resId);
        return this;
    }

    public AutoDialog setLeftText(String text) {
        tvLeft.setText(text);
        return this;
    }

    public AutoDialog setLeftText(int resId) {
        tvLeft.setText(resId);
        return this;
    }

    public AutoDialog setRightText(String text) {
        tvRight.setText(text);
        return this;
    }

    public AutoDialog setRightText(int resId) {
        tvRight.setText(resId);
        return this;
    }

    /** Colour value (not a resource id). */
    public AutoDialog setRightTextColor(int color) {
        tvRight.setTextColor(color);
        return this;
    }

    public AutoDialog setSingleText(String text) {
        tvSingle.setText(text);
        return this;
    }

    /** Colour value (not a resource id). */
    public AutoDialog setSingleTextColor(int color) {
        tvSingle.setTextColor(color);
        return this;
    }

    public AutoDialog setOnBothConfirmListener(OnBothConfirmListener listener) {
        bothListener = listener;
        // A later setOnSingleConfirmListener reverses these two visibilities.
        llBoth.setVisibility(View.VISIBLE);
        tvSingle.setVisibility(View.GONE);
        return this;
    }

    /**
     * Any left/right listener set before is kept, but its buttons are hidden.
     */
    public AutoDialog setOnSingleConfirmListener(OnSingleConfirmListener listener) {
        singleListener = listener;
        llBoth.setVisibility(View.GONE);
        tvSingle.setVisibility(View.VISIBLE);
        return this;
    }

    /** Shows the dialog when hidden, hides it when shown. */
    public void toggleShow() {
        // A listener can call this from a click to close the dialog while it is shown.
        if (isShowing()) {
            dismiss();
        } else {
            show();
        }
    }
}

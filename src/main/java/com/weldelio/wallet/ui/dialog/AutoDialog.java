/*
 * Builds the confirm dialog in its constructor, hides the title and the single button, and wires
 * the three buttons to whatever listener is stored at click time. Texts and colours can then be
 * set in any order. Setting a listener also picks the mode: a both-listener shows the two-button
 * row and hides the single button, and a single-listener does the opposite. Only the last of these
 * calls decides what is shown. The dialog is never dismissed here; closing is left to the
 * listeners or to toggleShow.
 */
package com.weldelio.wallet.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.weldelio.wallet.utils.ResourceUtils;

/**
 * The wallet's confirm dialog: a title, a text, and either two buttons (left/right, with
 * OnBothConfirmListener) or one (OnSingleConfirmListener). Texts are given as text or as
 * string resource ids, colours as colour resource ids. The listeners close it.
 */
public class AutoDialog extends Dialog {
    /**
     * Callbacks of the two-button mode, one per button.
     */
    public interface OnBothConfirmListener {
        void onLeftClick();

        void onRightClick();
    }

    /**
     * Callback of the one-button mode.
     */
    public interface OnSingleConfirmListener {
        void onClick();
    }

    private final TextView tvTitle;
    private final TextView tvContent;
    private final TextView tvLeft;
    private final TextView tvRight;
    private final TextView tvSingle;
    private final View llBoth;
    /**
     * Null until set. The button handlers check for null, so a click with no listener does
     * nothing.
     */
    private OnBothConfirmListener bothListener;
    private OnSingleConfirmListener singleListener;

    public AutoDialog(Context context) {
        super(context);
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(id("layout", "wallet_dialog_auto"));
        tvTitle = (TextView) findViewById(id("id", "wallet_dialog_title"));
        tvContent = (TextView) findViewById(id("id", "wallet_dialog_content"));
        tvLeft = (TextView) findViewById(id("id", "wallet_dialog_left"));
        tvRight = (TextView) findViewById(id("id", "wallet_dialog_right"));
        tvSingle = (TextView) findViewById(id("id", "wallet_dialog_single"));
        llBoth = findViewById(id("id", "wallet_dialog_both"));
        // The title appears only after setTitle with non-empty text or setTitleVisible(true). The
        // single button appears only after setOnSingleConfirmListener.
        tvTitle.setVisibility(View.GONE);
        tvSingle.setVisibility(View.GONE);
        // Listeners are read when the click happens, so setting them after construction still
        // takes effect.
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bothListener != null) {
                    bothListener.onLeftClick();
                }
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bothListener != null) {
                    bothListener.onRightClick();
                }
            }
        });
        tvSingle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (singleListener != null) {
                    singleListener.onClick();
                }
            }
        });
    }

    /**
     * Resource ids are looked up by name against the dialog's context.
     */
    private int id(String type, String name) {
        return ResourceUtils.getIdByName(getContext(), type, name);
    }

    /**
     * Takes a colour resource id, not a colour value; a raw ARGB number would be looked up as an
     * id.
     */
    private int color(int colorRes) {
        return getContext().getResources().getColor(colorRes);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
        // Null or "" hides the title, and any other text shows it.
        tvTitle.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Overrides whatever visibility setTitle chose.
     */
    public void setTitleVisible(boolean visible) {
        tvTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    /**
     * The int overloads take string resource ids, so a number to display must be passed as a
     * String.
     */
    public void setContent(int stringRes) {
        tvContent.setText(stringRes);
    }

    public void setLeftText(String text) {
        tvLeft.setText(text);
    }

    public void setLeftText(int stringRes) {
        tvLeft.setText(stringRes);
    }

    public void setRightText(String text) {
        tvRight.setText(text);
    }

    public void setRightText(int stringRes) {
        tvRight.setText(stringRes);
    }

    public void setSingleText(String text) {
        tvSingle.setText(text);
    }

    public void setSingleText(int stringRes) {
        tvSingle.setText(stringRes);
    }

    /**
     * Like the other colour setters, takes a colour resource id.
     */
    public void setLeftTextColor(int colorRes) {
        tvLeft.setTextColor(color(colorRes));
    }

    public void setRightTextColor(int colorRes) {
        tvRight.setTextColor(color(colorRes));
    }

    public void setSingleTextColor(int colorRes) {
        tvSingle.setTextColor(color(colorRes));
    }

    /**
     * The single listener, if set earlier, stays stored, but its button is now hidden.
     */
    public void setOnBothConfirmListener(OnBothConfirmListener listener) {
        bothListener = listener;
        llBoth.setVisibility(View.VISIBLE);
        tvSingle.setVisibility(View.GONE);
    }

    /**
     * The two-button row is hidden, and its listener stays stored.
     */
    public void setOnSingleConfirmListener(OnSingleConfirmListener listener) {
        singleListener = listener;
        llBoth.setVisibility(View.GONE);
        tvSingle.setVisibility(View.VISIBLE);
    }

    /** Shows the dialog when hidden, closes it when shown. */
    public void toggleShow() {
        // Checks the current state, so calling it twice returns the dialog to where it was.
        if (isShowing()) {
            dismiss();
        } else {
            show();
        }
    }
}

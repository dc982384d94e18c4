package com.weldelio.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldelio.common.R;

/**
 * A tab of a filter bar: its label over an underline. The selected tab shows the label and the
 * line in the app's colour (driver blue or shipper orange); the others grey, without a line.
 */
public class LinearLayoutButton extends LinearLayout {
    private final TextView mText;
    private final View mLine;
    private boolean mIsDriver;
    private boolean mSelected;

    public LinearLayoutButton(Context context) {
        this(context, null);
    }

    public LinearLayoutButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        mText = new TextView(context);
        mText.setGravity(Gravity.CENTER);
        mText.setTextSize(15);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1);
        addView(mText, textParams);
        mLine = new View(context);
        int lineHeight = (int) (2 * context.getResources().getDisplayMetrics().density);
        addView(mLine, new LayoutParams(LayoutParams.MATCH_PARENT, lineHeight));
        show();
    }

    public void setTextViewText(String text) {
        mText.setText(text);
    }

    public String getText() {
        return mText.getText().toString();
    }

    /** Driver colours (blue) when true, shipper colours (orange) otherwise. */
    public void setIsDriver(boolean isDriver) {
        mIsDriver = isDriver;
        show();
    }

    public void setIsDefaultSelect(boolean selected) {
        mSelected = selected;
        show();
    }

    public boolean isDefaultSelect() {
        return mSelected;
    }

    private void show() {
        int colour = getResources().getColor(mIsDriver ? R.color.title_bar_driver : R.color.title_bar_shipper);
        mText.setTextColor(mSelected ? colour : getResources().getColor(R.color.text_dark));
        mLine.setBackgroundColor(colour);
        mLine.setVisibility(mSelected ? View.VISIBLE : View.INVISIBLE);
    }
}

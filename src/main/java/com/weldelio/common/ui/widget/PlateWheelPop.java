/*
 * Builds a popup at the bottom of the screen holding two NumberPicker wheels filled from two
 * string arrays; confirming dismisses it and passes the two chosen strings to the listener. All
 * setup happens in the constructor and the window is kept, so showPop can show it again after a
 * dismiss. Each wheel's value is an index into its array, which is how the confirm handler turns
 * the wheel positions back into strings.
 */
package com.weldelio.common.ui.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.weldelio.common.R;

/**
 * The plate prefix picker of the add-truck screen: two wheels at the bottom of the screen, the
 * province abbreviation and the city letter (R.array.plate_provinces, R.array.plate_letters);
 * "确定" hands both to the listener.
 */
public class PlateWheelPop {
    private final PopupWindow popupWindow;
    private final LinearLayout anchor;

    public PlateWheelPop(Activity activity, LinearLayout anchor, final OnCompleteListener listener) {
        this.anchor = anchor;
        View content = LayoutInflater.from(activity).inflate(R.layout.pop_plate_wheel, null);
        final String[] provinces = activity.getResources().getStringArray(R.array.plate_provinces);
        final String[] letters = activity.getResources().getStringArray(R.array.plate_letters);
        final NumberPicker npProvince = wheel(content, R.id.np_plate_province, provinces);
        final NumberPicker npLetter = wheel(content, R.id.np_plate_letter, letters);
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // With a background drawable set and outside touches on, a tap outside the popup dismisses
        // it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        content.findViewById(R.id.btn_plate_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                listener.OnCompleteListener(provinces[npProvince.getValue()], letters[npLetter.getValue()]);
            }
        });
    }

    public void showPop() {
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    private static NumberPicker wheel(View content, int id, String[] values) {
        NumberPicker picker = (NumberPicker) content.findViewById(id);
        picker.setMinValue(0);
        // Values run from 0 to length - 1, one per displayed string, as setDisplayedValues needs.
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setWrapSelectorWheel(true);
        // Blocks focus on the picker's inner text field, so no keyboard opens and the wheel is
        // scrolled rather than typed into.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        return picker;
    }
}

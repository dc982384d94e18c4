package com.weldelio.common.ui.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.weldelio.common.R;

/**
 * The plate province keyboard of the truck approval screen: a grid of the province
 * abbreviations (R.array.plate_provinces); a tap hands its position and abbreviation to the
 * listener and closes the keyboard. type is the caller's code for the keyboard (the one caller
 * passes 2); the keyboard is the same whatever it is.
 */
public class V5_PlatePopWindows extends PopupWindow {
    /** The abbreviation picked, with its position in the grid. */
    public interface OnSelectPlate {
        void selected(int pos, String cp);
    }

    public V5_PlatePopWindows(Activity activity, int type, final OnSelectPlate listener) {
        super(LayoutInflater.from(activity).inflate(R.layout.pop_plate_province, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        final String[] provinces = activity.getResources().getStringArray(R.array.plate_provinces);
        GridView grid = (GridView) getContentView().findViewById(R.id.gv_plate_province);
        grid.setAdapter(new ArrayAdapter<>(activity, R.layout.item_plate_province, provinces));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                listener.selected(position, provinces[position]);
            }
        });
    }
}

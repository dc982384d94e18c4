package com.weldelio.common.ui.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weldelio.common.R;
import com.weldelio.common.model.TruckDataDict;
import com.weldelio.common.model.TruckLengthInfo;
import com.weldelio.common.model.TruckTypeInfo;
import com.weldelio.common.model.event.V4_SelectTruckTypeAndLengthEvent;
import com.weldelio.common.utils.Toaster;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The truck type / truck length picker: a PopupWindow with a grid of types, a grid of lengths
 * (from TruckDataDict) and a confirm button. Confirming posts a successful
 * V4_SelectTruckTypeAndLengthEvent with the picks and the screen's token on EventBus; closing
 * the window any other way posts one without success, so the screen can reset its arrow.
 * <p>
 * Screens preselect their current choice with updataTruckTypeSelected /
 * updataTruckLengthSelected before showing the window, either under a bar (showAsDropDown on the
 * window from getTruckSelectPopWindow) or, for a manager made with atBottom, at the foot of the
 * screen over a dimmed page (showAtLocation).
 */
public class V4_TruckTypeSelectPopWindowManeger {
    private static final float DIM_ALPHA = 0.5f;

    private final Activity activity;
    private final boolean atBottom;
    private String tokenObj;

    private PopupWindow popupWindow;
    private View llTruckType;
    private View llTruckLength;
    private final List<TruckTypeInfo> types = new ArrayList<>();
    private final List<TruckLengthInfo> lengths = new ArrayList<>();
    private final ItemAdapter typeAdapter = new ItemAdapter(true);
    private final ItemAdapter lengthAdapter = new ItemAdapter(false);
    private boolean withAnyType;
    private boolean withAnyLength;
    private boolean typeHidden;
    private boolean lengthHidden;

    private TruckTypeInfo selectedType;
    private TruckLengthInfo selectedLength;
    private boolean confirmed;

    /** A picker shown under a bar; its events carry tokenObj. */
    public V4_TruckTypeSelectPopWindowManeger(Activity activity, String tokenObj) {
        this(activity, tokenObj, false);
    }

    /** With atBottom, showAtLocation shows the picker at the foot of the screen and dims the page. */
    public V4_TruckTypeSelectPopWindowManeger(Activity activity, String tokenObj, boolean atBottom) {
        this.activity = activity;
        this.tokenObj = tokenObj;
        this.atBottom = atBottom;
    }

    /**
     * Builds the window (once; later calls rebuild it with the new settings). withAnyType and
     * withAnyLength put the "不限" entry first in their grid (a filter may be "any"; a truck's own
     * type and length may not). hideType / hideLength leave that grid out; its pick is then the
     * preselected entry, or "不限".
     */
    public PopupWindow getTruckSelectPopWindow(boolean withAnyType, boolean withAnyLength, boolean hideType,
                                               boolean hideLength) {
        this.withAnyType = withAnyType;
        this.withAnyLength = withAnyLength;
        this.typeHidden = hideType;
        this.lengthHidden = hideLength;
        types.clear();
        for (TruckTypeInfo type : TruckDataDict.getTruckTypes()) {
            if (withAnyType || !TruckDataDict.isAny(type.getId())) {
                types.add(type);
            }
        }
        lengths.clear();
        for (TruckLengthInfo length : TruckDataDict.getTruckLengths()) {
            if (withAnyLength || !TruckDataDict.isAny(length.getId())) {
                lengths.add(length);
            }
        }
        selectedType = findType(selectedType == null ? null : selectedType.getId());
        selectedLength = findLength(selectedLength == null ? null : selectedLength.getId());

        View content = LayoutInflater.from(activity).inflate(R.layout.pop_truck_type_select, null);
        llTruckType = content.findViewById(R.id.ll_truck_type);
        llTruckLength = content.findViewById(R.id.ll_truck_length);
        GridView gvTruckType = (GridView) content.findViewById(R.id.gv_truck_type);
        GridView gvTruckLength = (GridView) content.findViewById(R.id.gv_truck_length);
        Button btnConfirm = (Button) content.findViewById(R.id.btn_truck_select_confirm);
        llTruckType.setVisibility(hideType ? View.GONE : View.VISIBLE);
        llTruckLength.setVisibility(hideLength ? View.GONE : View.VISIBLE);
        gvTruckType.setAdapter(typeAdapter);
        gvTruckLength.setAdapter(lengthAdapter);
        gvTruckType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedType = types.get(position);
                typeAdapter.notifyDataSetChanged();
            }
        });
        gvTruckLength.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedLength = lengths.get(position);
                lengthAdapter.notifyDataSetChanged();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });

        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets a touch outside the window close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setPageAlpha(1f);
                if (!confirmed) {
                    EventBus.getDefault().post(new V4_SelectTruckTypeAndLengthEvent(false, tokenObj, null, null,
                            false));
                }
                confirmed = false;
            }
        });
        typeAdapter.notifyDataSetChanged();
        lengthAdapter.notifyDataSetChanged();
        return popupWindow;
    }

    /** Preselects the type (by id); null, or a type the grid lacks, selects "不限" where shown, else nothing. */
    public void updataTruckTypeSelected(TruckTypeInfo truckTypeInfo) {
        // Until the window is built the lists are empty; keep the entry and resolve it by id when building.
        selectedType = popupWindow == null ? truckTypeInfo
                : findType(truckTypeInfo == null ? null : truckTypeInfo.getId());
        typeAdapter.notifyDataSetChanged();
    }

    /** Preselects the length (by id), as updataTruckTypeSelected does the type. */
    public void updataTruckLengthSelected(TruckLengthInfo truckLengthInfo) {
        selectedLength = popupWindow == null ? truckLengthInfo
                : findLength(truckLengthInfo == null ? null : truckLengthInfo.getId());
        lengthAdapter.notifyDataSetChanged();
    }

    /** The token later events carry (a screen that takes over a shared picker sets its own). */
    public void setTokenObj(String tokenObj) {
        this.tokenObj = tokenObj;
    }

    /** Shows the picker at the foot of the screen the view is in, over a dimmed page when atBottom. */
    public void showAtLocation(View parent) {
        if (popupWindow == null) {
            getTruckSelectPopWindow(false, false, false, false);
        }
        if (atBottom) {
            setPageAlpha(DIM_ALPHA);
        }
        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /** Checks that both picks are made, posts them and closes the window. */
    private void confirm() {
        TruckTypeInfo type = selectedType;
        TruckLengthInfo length = selectedLength;
        if (type == null && typeHidden) {
            type = TruckDataDict.getTruckTypeById(TruckDataDict.ANY_ID);
        }
        if (length == null && lengthHidden) {
            length = TruckDataDict.getTruckLengthById(TruckDataDict.ANY_ID);
        }
        if (type == null) {
            Toaster.showShortToast(R.string.truck_select_need_type);
            return;
        }
        if (length == null) {
            Toaster.showShortToast(R.string.truck_select_need_length);
            return;
        }
        confirmed = true;
        EventBus.getDefault().post(new V4_SelectTruckTypeAndLengthEvent(true, tokenObj, new TruckTypeInfo(type),
                new TruckLengthInfo(length), length.isWholeTruck()));
        popupWindow.dismiss();
    }

    private TruckTypeInfo findType(String id) {
        TruckTypeInfo any = null;
        for (TruckTypeInfo type : types) {
            if (type.getId().equals(id)) {
                return type;
            }
            if (TruckDataDict.isAny(type.getId())) {
                any = type;
            }
        }
        return withAnyType ? any : null;
    }

    private TruckLengthInfo findLength(String id) {
        TruckLengthInfo any = null;
        for (TruckLengthInfo length : lengths) {
            if (length.getId().equals(id)) {
                return length;
            }
            if (TruckDataDict.isAny(length.getId())) {
                any = length;
            }
        }
        return withAnyLength ? any : null;
    }

    private void setPageAlpha(float alpha) {
        if (!atBottom || activity.getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    /** One grid: the entries' names, the picked one highlighted. */
    private class ItemAdapter extends BaseAdapter {
        private final boolean forTypes;

        ItemAdapter(boolean forTypes) {
            this.forTypes = forTypes;
        }

        @Override
        public int getCount() {
            return forTypes ? types.size() : lengths.size();
        }

        @Override
        public Object getItem(int position) {
            return forTypes ? types.get(position) : lengths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : LayoutInflater.from(activity).inflate(R.layout.item_truck_select, parent, false);
            TextView tv = (TextView) view.findViewById(R.id.tv_truck_select_item);
            boolean picked;
            if (forTypes) {
                TruckTypeInfo type = types.get(position);
                tv.setText(type.getDisplayName());
                picked = selectedType != null && selectedType.getId().equals(type.getId());
            } else {
                TruckLengthInfo length = lengths.get(position);
                tv.setText(length.getDisplayName());
                picked = selectedLength != null && selectedLength.getId().equals(length.getId());
            }
            tv.setSelected(picked);
            tv.setTextColor(activity.getResources().getColor(
                    picked ? R.color.truck_select_item_text_picked : R.color.truck_select_item_text));
            tv.setBackgroundColor(activity.getResources().getColor(
                    picked ? R.color.truck_select_item_bg_picked : R.color.truck_select_item_bg));
            return view;
        }
    }
}

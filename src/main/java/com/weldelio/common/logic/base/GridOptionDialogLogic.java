package com.weldelio.common.logic.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weldelio.common.R;
import com.weldelio.common.model.AreaDataDict;
import com.weldelio.common.model.AreaInfo;
import com.weldelio.common.model.CityItem;
import com.weldelio.common.model.event.AreaSelectedEvent;
import com.weldelio.common.ui.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A BaseLogic that also owns the city picker: a PopupWindow under an anchor with a grid of the
 * area dictionary's places (AreaDataDict), one level at a time: provinces (and municipalities),
 * then the province's cities, then the city's (or municipality's) districts. A pick posts an
 * AreaSelectedEvent with the chosen AreaInfo and the token (setOptionsToken; by default the
 * fragment, else the activity, else the Context the logic was made with) and closes the picker.
 * <p>
 * isShowOriginalProgress false keeps showOriginalProgress() from showing the blocking progress
 * dialog (the screen shows its own).
 */
public class GridOptionDialogLogic extends BaseLogic {
    /** Id of the "全国" entry of the first level. */
    public static final String NATIONWIDE_ID = "000000";

    protected final boolean isShowOriginalProgress;
    protected Activity mCurrentActivity;
    protected Fragment mFragment;

    private boolean thirdLevelAllowed = true;
    private PopupWindow ppwSelectCity;

    private boolean withNationwide;
    private boolean withDistricts;
    private boolean wholeAreaSelectable;
    /** The places picked so far, from the first level down; the grid shows the next level. */
    private final List<CityItem> path = new ArrayList<>();
    private final List<Option> options = new ArrayList<>();
    private final OptionAdapter optionAdapter = new OptionAdapter();
    private TextView tvPath;
    private View tvBack;

    public GridOptionDialogLogic(Context context, boolean isShowOriginalProgress) {
        this(context, isShowOriginalProgress, context instanceof Activity ? (Activity) context : null);
    }

    public GridOptionDialogLogic(Context context, boolean isShowOriginalProgress, Activity activity) {
        super(context);
        this.isShowOriginalProgress = isShowOriginalProgress;
        this.mCurrentActivity = activity;
        this.tokenObj = activity != null ? activity : context;
    }

    /** The fragment (when given) is the default token, so the picks reach that fragment. */
    public GridOptionDialogLogic(Context context, boolean isShowOriginalProgress, BaseActivity activity,
                                 Fragment fragment) {
        this(context, isShowOriginalProgress, activity);
        this.mFragment = fragment;
        if (fragment != null) {
            this.tokenObj = fragment;
        }
    }

    @Override
    public void showOriginalProgress() {
        if (isShowOriginalProgress) {
            super.showOriginalProgress();
        }
    }

    /** The token the next AreaSelectedEvents carry; null puts the default one back. */
    public void setOptionsToken(Object tokenObj) {
        if (tokenObj != null) {
            this.tokenObj = tokenObj;
        } else {
            this.tokenObj = mFragment != null ? mFragment : mCurrentActivity != null ? mCurrentActivity : mContext;
        }
    }

    /**
     * Whether the picker may go down to the districts at all (default true). When false, picking a
     * city (or a municipality) ends the pick whatever showCitySelectPopWindow is asked.
     */
    public void setThirdLevelAllowed(boolean thirdLevelAllowed) {
        this.thirdLevelAllowed = thirdLevelAllowed;
    }

    public boolean isThirdLevelAllowed() {
        return thirdLevelAllowed;
    }

    /**
     * Shows the picker under the anchor, at the first level.
     *
     * @param withNationwide      the first level starts with "全国" (id NATIONWIDE_ID)
     * @param withDistricts       after a city (or municipality) the picker goes on to its districts
     *                            (when setThirdLevelAllowed has not turned them off); otherwise the
     *                            city ends the pick
     * @param wholeAreaSelectable each deeper level starts with "全…" (the place above as a whole), so
     *                            the pick may stop at a province or a city; otherwise it goes down to
     *                            the last level offered
     */
    public void showCitySelectPopWindow(View anchor, boolean withNationwide, boolean withDistricts,
                                        boolean wholeAreaSelectable) {
        this.withNationwide = withNationwide;
        this.withDistricts = withDistricts;
        this.wholeAreaSelectable = wholeAreaSelectable;
        hidePpwSelectCityOptions();
        if (anchor == null) {
            return;
        }
        hideSoftInputFromWindow(mCurrentActivity);
        path.clear();
        View content = LayoutInflater.from(anchor.getContext()).inflate(R.layout.ppw_select_city_options, null);
        tvPath = (TextView) content.findViewById(R.id.tv_city_select_path);
        tvBack = content.findViewById(R.id.tv_city_select_back);
        GridView gvOptions = (GridView) content.findViewById(R.id.gv_city_options);
        gvOptions.setAdapter(optionAdapter);
        gvOptions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onOptionClicked(options.get(position));
            }
        });
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!path.isEmpty()) {
                    path.remove(path.size() - 1);
                    showLevel();
                }
            }
        });
        showLevel();

        ppwSelectCity = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets a touch outside the window close it.
        ppwSelectCity.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ppwSelectCity.setOutsideTouchable(true);
        ppwSelectCity.showAsDropDown(anchor);
    }

    /** Closes the picker if it is showing; nothing is posted. */
    public void hidePpwSelectCityOptions() {
        if (ppwSelectCity != null && ppwSelectCity.isShowing()) {
            ppwSelectCity.dismiss();
        }
        ppwSelectCity = null;
    }

    /** The picker's window while it is open, else null. */
    public PopupWindow getCitySelectPopWindow() {
        return ppwSelectCity != null && ppwSelectCity.isShowing() ? ppwSelectCity : null;
    }

    private void onOptionClicked(Option option) {
        if (option.whole) {
            postArea();
            return;
        }
        path.add(option.item);
        if (NATIONWIDE_ID.equals(option.item.getCityId()) || !hasNextLevel()) {
            postArea();
        } else {
            showLevel();
        }
    }

    /**
     * Whether the picker goes below the last place of the path: a province always has its cities;
     * a city or municipality its districts only when they are offered and it has any.
     */
    private boolean hasNextLevel() {
        CityItem last = path.get(path.size() - 1);
        boolean province = path.size() == 1 && !AreaDataDict.isSpecialFirstLevel(last.getCityName());
        if (!province && (!withDistricts || !thirdLevelAllowed || path.size() >= 3)) {
            return false;
        }
        return !AreaDataDict.getChildItems(last.getCityId()).isEmpty();
    }

    /** Fills the grid with the level below the path. */
    private void showLevel() {
        options.clear();
        if (path.isEmpty()) {
            if (withNationwide) {
                CityItem nationwide = new CityItem();
                nationwide.setCityId(NATIONWIDE_ID);
                nationwide.setCityName(mContext.getString(R.string.city_select_nationwide));
                nationwide.setFlag("0");
                options.add(new Option(nationwide, false));
            }
            for (CityItem item : AreaDataDict.getFirstLevelItems()) {
                options.add(new Option(item, false));
            }
        } else {
            CityItem parent = path.get(path.size() - 1);
            if (wholeAreaSelectable) {
                options.add(new Option(parent, true));
            }
            for (CityItem item : AreaDataDict.getChildItems(parent.getCityId())) {
                options.add(new Option(item, false));
            }
        }
        StringBuilder sb = new StringBuilder();
        for (CityItem item : path) {
            sb.append(sb.length() > 0 ? " > " : "").append(item.getCityName());
        }
        tvPath.setText(sb.length() > 0 ? sb.toString() : mContext.getString(R.string.city_select_title));
        tvBack.setVisibility(path.isEmpty() ? View.GONE : View.VISIBLE);
        optionAdapter.notifyDataSetChanged();
    }

    /** Posts the path as the picked area and closes the picker. */
    private void postArea() {
        AreaInfo areaInfo = new AreaInfo();
        areaInfo.setFirstLevel(path.get(0));
        if (path.size() > 1) {
            areaInfo.setSecondLevel(path.get(1));
        }
        if (path.size() > 2) {
            areaInfo.setThirdLevel(path.get(2));
        }
        hidePpwSelectCityOptions();
        postEvent(new AreaSelectedEvent(areaInfo, getTokenObj()));
    }

    /** One entry of the grid: a place, or ("whole") the place above taken as a whole. */
    private static class Option {
        final CityItem item;
        final boolean whole;

        Option(CityItem item, boolean whole) {
            this.item = item;
            this.whole = whole;
        }
    }

    private class OptionAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return options.size();
        }

        @Override
        public Object getItem(int position) {
            return options.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_option, parent, false);
            Option option = options.get(position);
            TextView tv = (TextView) view.findViewById(R.id.tv_city_option);
            tv.setText(option.whole
                    ? mContext.getString(R.string.city_select_whole_area, option.item.getCityName())
                    : option.item.getCityName());
            return view;
        }
    }
}

/*
 * The city is fixed once in initData from the current location, and initRequests asks for the
 * history's first page. onActivityResult accepts a taken photo, apply shrinks and Base64-encodes
 * it and sends it with the city id, and a successful apply clears the photo and reloads the
 * history. The history and violations panels share one layout and are switched by visibility;
 * openQuery is non-null only while the violations panel shows. Each list remembers its last loaded
 * page and the query time returned with its first page, and sends both when asking for more.
 */
package com.weldelio.common.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.weldelio.common.R;
import com.weldelio.common.adapter.base.AbsListViewAdapter;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.controller.UILController;
import com.weldelio.common.model.AreaDataDict;
import com.weldelio.common.model.CityItem;
import com.weldelio.common.model.LocDetail;
import com.weldelio.common.ui.activity.titlebar.AutoTitleBarActivity;
import com.weldelio.common.ui.widget.TitleBar;
import com.weldelio.common.utils.FormatUtils;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.Toaster;
import com.weldelio.crediblenumber.adapter.IllegalDetailsAdapter;
import com.weldelio.crediblenumber.logic.IllegalQueryLogic;
import com.weldelio.crediblenumber.model.IllegalInfo;
import com.weldelio.crediblenumber.model.IllegalListInfo;
import com.weldelio.crediblenumber.model.event.IllegalEvent;
import com.weldelio.crediblenumber.model.event.IllegalGetDetailsEvent;
import com.weldelio.crediblenumber.model.event.IllegalGetListEvent;

import java.io.File;
import java.util.ArrayList;

/**
 * Traffic-violation query: the driver photographs the driving licence and applies for a query in
 * the located city (IllegalQueryLogic: truckCommand.truckViolationQueryApply); the queries made so
 * far are listed below (…getTruckViolationQueryHistory), and a finished one opens its violations
 * (…getTruckViolationQueryResult). Both lists load page by page; back leaves the violations first.
 */
public class V3_IllegalQueryActivity extends AutoTitleBarActivity {
    /** Query states of the history rows. */
    private static final String STATUS_QUERYING = "1";
    /**
     * "2" is the only state whose violations can be opened; any state other than "1" and "2"
     * counts as failed, both in openQuery and in the row text.
     */
    private static final String STATUS_DONE = "2";
    /**
     * A history page with at least this many rows counts as full and keeps the more link. 10 rows
     * show it and 7 hide it, and a last page of exactly 10 shows it until the next page comes back
     * empty.
     */
    private static final int PAGE_SIZE = 10;
    /** Size of the licence photo sent: fits 1280 x 1280, at most 300 KB. */
    private static final int PHOTO_SIDE = 1280;
    private static final int PHOTO_MAX_KB = 300;

    private IllegalQueryLogic logic;
    private ImageView ivLicence;
    private View llHistory;
    private View llDetails;
    private HistoryAdapter historyAdapter;
    private IllegalDetailsAdapter detailsAdapter;
    private TextView tvHistoryEmpty;
    private TextView tvHistoryMore;
    private TextView tvDetailsTitle;
    private TextView tvDetailsMore;

    /**
     * Path of the last photo accepted by onActivityResult; it is null until a photo is taken and
     * again after a successful apply.
     */
    private String photoPath;
    private CityItem city;
    /**
     * Last history page loaded; historyQueryTime comes from the first page and is sent with each
     * later one.
     */
    private int historyPage;
    private String historyQueryTime = "";
    /**
     * The finished query whose violations are shown. back() clears it, and details replies that
     * arrive afterwards are then dropped.
     */
    private IllegalListInfo openQuery;
    private int detailsPage;
    /**
     * Page asked for by the last requestDetails call. detailsPage takes this value only when the
     * reply succeeds, so a failed "more" asks for the same page again.
     */
    private int detailsRequestedPage;
    private String detailsQueryTime = "";

    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        return CMemoryData.isDriver() ? TitleBar.Theme.DRIVER : TitleBar.Theme.SHIPPER;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_v3_illegal_query;
    }

    @Override
    protected void initTitleBar() {
        getTitleBar().setMode(TitleBar.Mode.BACK_TITLE).setTitle("违章查询");
        // The title bar's back arrow takes the same path as the back key, so it also closes the
        // violations panel before the screen.
        getTitleBar().setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    @Override
    protected void initData() {
        logic = new IllegalQueryLogic(this);
        // The city is settled once; moving while the screen is open does not change where queries
        // are applied for.
        city = locatedCity();
    }

    /** The located city in the app's ids, Shanghai without a fix. */
    private static CityItem locatedCity() {
        LocDetail loc = CMemoryData.getLocDetail();
        // The located city's id and names are looked up in AreaDataDict; when nothing matches, a
        // fixed fallback item flagged "1" is built instead.
        CityItem item = AreaDataDict.getCityItemByBaiduCityId(loc.getCityId(), loc.getProvinceName(), loc.getCityName());
        if (item == null) {
            item = new CityItem();
            item.setFlag("1");
            item.setCityId("020000");
            item.setCityName("上海");
        }
        return item;
    }

    @Override
    protected void initViews() {
        ivLicence = (ImageView) findViewById(R.id.iv_licence);
        ivLicence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The logic records the photo's path in currentPicPath, which onActivityResult
                // reads back.
                logic.jumpToCameraGetPic();
            }
        });
        ((TextView) findViewById(R.id.tv_city)).setText(city.getCityName());
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                apply();
            }
        });

        llHistory = findViewById(R.id.ll_history);
        llDetails = findViewById(R.id.ll_details);
        ListView lvHistory = (ListView) findViewById(R.id.lv_history);
        historyAdapter = new HistoryAdapter(this);
        lvHistory.setAdapter(historyAdapter);
        lvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openQuery(historyAdapter.getItem(position));
            }
        });
        tvHistoryEmpty = (TextView) findViewById(R.id.tv_history_empty);
        tvHistoryMore = (TextView) findViewById(R.id.tv_history_more);
        tvHistoryMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for the page after the last one loaded, sending the first page's query
                // time; historyPage grows only when the reply arrives.
                logic.sendRequestGetIllegalQueryResultList(String.valueOf(historyPage + 1), historyQueryTime);
            }
        });

        ListView lvDetails = (ListView) findViewById(R.id.lv_details);
        detailsAdapter = new IllegalDetailsAdapter(this, R.layout.item_illegal_details);
        lvDetails.setAdapter(detailsAdapter);
        tvDetailsTitle = (TextView) findViewById(R.id.tv_details_title);
        tvDetailsMore = (TextView) findViewById(R.id.tv_details_more);
        tvDetailsMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestDetails(detailsPage + 1);
            }
        });
    }

    @Override
    protected void initRequests() {
        // First history page with an empty query time, the same request that follows a successful
        // apply.
        logic.sendRequestGetIllegalQueryResultList("1", "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with RESULT_OK is handled, so a cancelled shot leaves any earlier
        // photo in place.
        if (requestCode != 0 || resultCode != Activity.RESULT_OK) {
            return;
        }
        String path = logic.currentPicPath;
        // The path must name an existing file, so a shot that wrote nothing is refused with a
        // toast.
        if (StringUtils.isBlank(path) || !new File(path).isFile()) {
            Toaster.showShortToast("拍照失败,请重试");
            return;
        }
        photoPath = path;
        UILController.displayImage("file://" + path, ivLicence);
    }

    private void apply() {
        if (StringUtils.isBlank(photoPath)) {
            Toaster.showShortToast("请先拍摄行驶证照片");
            return;
        }
        // Before encoding, the photo is scaled to fit 1280 x 1280 and limited to 300 KB; a blank
        // result means it could not be read.
        String picture = UILController.bitmapToBase64String(photoPath, PHOTO_SIDE, PHOTO_SIDE, PHOTO_MAX_KB);
        if (StringUtils.isBlank(picture)) {
            Toaster.showShortToast("照片无法读取,请重新拍摄");
            return;
        }
        // The city id is the one chosen in initData and shown in tv_city.
        logic.sendRequestAddIllegalQuery(picture, city.getCityId());
    }

    public void onEventMainThread(IllegalEvent e) {
        // The server's message takes priority; without one, the text depends on success.
        Toaster.showShortToast(StringUtils.isBlank(e.getMsg()) ? (e.isSuccess() ? "提交成功" : "提交失败") : e.getMsg());
        if (e.isSuccess()) {
            photoPath = null;
            // Success puts the placeholder back and clears photoPath, so apply asks for a new
            // photo before the next query.
            ivLicence.setImageResource(R.drawable.illegal_licence);
            logic.sendRequestGetIllegalQueryResultList("1", "");
        }
    }

    public void onEventMainThread(IllegalGetListEvent e) {
        if (!e.isSuccess()) {
            Toaster.showShortToast(StringUtils.isBlank(e.getMsg()) ? "获取查询记录失败" : e.getMsg());
            return;
        }
        // A null list counts as empty, so a reply without rows still updates the empty text and
        // hides the more link.
        ArrayList<IllegalListInfo> rows = e.getData() == null ? new ArrayList<IllegalListInfo>() : e.getData();
        // A refresh replaces the rows and resets paging to page 1 with the reply's query time; any
        // other reply appends a page.
        if (e.isRefresh()) {
            historyPage = 1;
            historyQueryTime = StringUtils.nullToEmpty(e.getQueryTime());
            historyAdapter.update(rows);
        } else {
            historyPage++;
            historyAdapter.addData(rows);
        }
        tvHistoryEmpty.setVisibility(historyAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        tvHistoryMore.setVisibility(rows.size() >= PAGE_SIZE ? View.VISIBLE : View.GONE);
    }

    /** A finished query opens its violations; the others say why they cannot. */
    private void openQuery(IllegalListInfo query) {
        if (query == null) {
            return;
        }
        if (STATUS_QUERYING.equals(query.getStatus())) {
            Toaster.showShortToast("正在查询,请稍后再看");
            return;
        }
        if (!STATUS_DONE.equals(query.getStatus())) {
            Toaster.showShortToast("查询失败,请重新拍摄行驶证后提交");
            return;
        }
        // The details state is reset before page 1 is requested, so the previous query's rows and
        // query time never mix with this one.
        openQuery = query;
        detailsQueryTime = "";
        detailsAdapter.update(new ArrayList<IllegalInfo>());
        // The title shows only the plate until the first page arrives; the reply adds the total.
        tvDetailsTitle.setText(StringUtils.nullToEmpty(query.getPlateNo()));
        llHistory.setVisibility(View.GONE);
        llDetails.setVisibility(View.VISIBLE);
        requestDetails(1);
    }

    private void requestDetails(int page) {
        detailsRequestedPage = page;
        // detailsQueryTime is empty for page 1 and holds page 1's query time for later pages.
        logic.sendRequestGetIllegalQueryResultDetails(openQuery.getQueryId(), String.valueOf(page), detailsQueryTime);
    }

    public void onEventMainThread(IllegalGetDetailsEvent e) {
        if (!e.isSuccess()) {
            Toaster.showShortToast(StringUtils.isBlank(e.getMsg()) ? "获取违章记录失败" : e.getMsg());
            return;
        }
        // A reply that arrives after back() has closed the panel is dropped.
        if (openQuery == null) {
            return;
        }
        // Page 1 replaces the rows and takes the query time. Later pages append, and a later page
        // without data leaves the rows as they are.
        if (detailsRequestedPage == 1) {
            detailsQueryTime = StringUtils.nullToEmpty(e.getQueryTime());
            detailsAdapter.update(e.getData());
        } else if (e.getData() != null) {
            detailsAdapter.appendData(e.getData());
        }
        detailsPage = detailsRequestedPage;
        // The reply's total is read with the row count also handed to strToInt. With total "23"
        // and 10 rows shown, the title reads "plate  共23条违章" and the more link shows; it hides
        // once 23 rows are listed.
        int total = FormatUtils.strToInt(e.getTotal(), detailsAdapter.getCount());
        tvDetailsTitle.setText(StringUtils.nullToEmpty(openQuery.getPlateNo()) + "  共" + total + "条违章");
        tvDetailsMore.setVisibility(detailsAdapter.getCount() < total ? View.VISIBLE : View.GONE);
    }

    /** Leaves the violations for the history, or the screen. */
    private void back() {
        // While the violations show, back only returns to the history, whose rows are kept; the
        // next openQuery loads its violations from scratch.
        if (llDetails.getVisibility() == View.VISIBLE) {
            openQuery = null;
            llDetails.setVisibility(View.GONE);
            llHistory.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            // Returning true consumes the key, so the default finish is skipped and back() alone
            // decides.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** Rows of the queries made: plate, time, city and state. */
    private static class HistoryAdapter extends AbsListViewAdapter<IllegalListInfo> {
        HistoryAdapter(Context context) {
            super(context, R.layout.item_illegal_history);
        }

        @Override
        public void designView(int position, View convertView, IllegalListInfo query) {
            // A blank plate reads 未识别车牌, and the status text follows the same three-way split as
            // openQuery.
            setTextViewText(convertView, R.id.tv_plateNo,
                    StringUtils.isBlank(query.getPlateNo()) ? "未识别车牌" : query.getPlateNo());
            setTextViewText(convertView, R.id.tv_queryTime, query.getQueryTime());
            setTextViewText(convertView, R.id.tv_address, query.getAddress());
            String status = STATUS_QUERYING.equals(query.getStatus()) ? "查询中"
                    : STATUS_DONE.equals(query.getStatus()) ? "查询完成" : "查询失败";
            setTextViewText(convertView, R.id.tv_status, status);
        }
    }
}

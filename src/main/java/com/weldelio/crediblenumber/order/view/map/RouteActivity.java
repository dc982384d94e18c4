package com.weldelio.crediblenumber.order.view.map;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.weldelio.common.common.modle.extra.RouteExtra;
import com.weldelio.common.base.view.activity.MvpActivity;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.widget.MyTitleBar;
import com.weldelio.crediblenumber.R;

/**
 * The route of a RouteExtra (toRoute): its start and end points, the end's address and, when
 * known, the distance.
 */
public class RouteActivity extends MvpActivity {
    private static final String EXTRA_ROUTE = "route_extra";

    /** Opens the route screen for extra. */
    public static void toRoute(Activity activity, RouteExtra extra) {
        Intent intent = new Intent(activity, RouteActivity.class);
        intent.putExtra(EXTRA_ROUTE, extra);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_route;
    }

    @Override
    protected void initPresenter() {
        // The route comes whole with the extra: nothing to ask the server.
    }

    @Override
    protected void initTitle() {
        getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE).setTitleText("路线");
    }

    @Override
    protected void initView() {
        RouteExtra extra = (RouteExtra) getIntent().getSerializableExtra(EXTRA_ROUTE);
        if (extra == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_route_start)).setText("起点：" + extra.getLa() + ", " + extra.getLon());
        ((TextView) findViewById(R.id.tv_route_end)).setText("终点：" + extra.getLaTwo() + ", " + extra.getLonTow());
        ((TextView) findViewById(R.id.tv_route_address)).setText(StringUtils.nullToEmpty(extra.getAddress()));
        ((TextView) findViewById(R.id.tv_route_distance)).setText(StringUtils.isBlank(extra.getDistance())
                ? "" : "距离：" + extra.getDistance());
    }
}

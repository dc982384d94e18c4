package com.weldelio.crediblenumber.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.model.DriverOnlineGoodsInfo;
import com.weldelio.testsupport.AppTest;
import com.weldelio.testsupport.Async;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.ServiceState;

/** The drivers' online messages: the members' messages of the driver's city, and a like. */
public class DriverOnlineGoodsTest extends AppTest {
    /** The list's own rows (without its load-more footer). */
    private static ListAdapter rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    @Test
    public void listsTheMembersMessagesOfTheCityAndTakesALike() {
        CMemoryData.setSessionId(server.state().openSession(server.state().users.get(0)));
        CMemoryData.setLogin(true);
        BDLocation fix = new BDLocation();
        fix.setLocType(BDLocation.TypeNetWorkLocation);
        fix.setLatitude(31.230416);
        fix.setLongitude(121.473701);
        fix.setProvince("上海市");
        fix.setCity("上海市");
        fix.setCityCode("289");
        fix.setDistrict("黄浦区");
        CMemoryData.setLocDetail(fix);

        FragmentActivity host = start(FragmentActivity.class);
        DriverOnlineGoodsFragment page = new DriverOnlineGoodsFragment();
        Bundle args = new Bundle();
        args.putString("driver_online_goods_type", "2");
        page.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        ListView list = (ListView) page.getView().findViewById(R.id.lv_content);
        Async.until(() -> rows(list) != null && rows(list).getCount() == 2);
        ListAdapter rows = rows(list);
        assertEquals("om3", ((DriverOnlineGoodsInfo) rows.getItem(0)).getId());
        assertEquals("om4", ((DriverOnlineGoodsInfo) rows.getItem(1)).getId());

        View row = rows.getView(0, null, list);
        assertEquals("外高桥今天排队两小时，空车的师傅们注意。",
                ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        row.findViewById(R.id.ll_favorite).performClick();
        TextView likes = (TextView) row.findViewById(R.id.tv_favorite);
        Async.until(() -> "1".equals(likes.getText().toString()));
        assertEquals(1, ServiceState.of(server).onlineMessages.get(2).supportCount);
    }
}

/*
 * Drives the driver-messages screen end to end against the stub server. A located driver taps the
 * second home banner, whose redirect was rewritten to name the activity, and the test checks the
 * five tab titles. It then publishes a message, waits for it to head the all and member-published
 * lists, and likes it twice. The helpers share one path: select a tab, fetch its fragment from the
 * pager adapter by the same index, wait for its view, then read the list adapter under any footer
 * wrapper. The second like must fail with a toast and leave both the shown count and the server's
 * stored count at one.
 */
package com.weldelio.crediblenumber.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.ui.widget.ShowView;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.adapter.DriverOnlineGoodsFragmentAdapter;
import com.weldelio.crediblenumber.model.DriverOnlineGoodsInfo;
import com.weldelio.crediblenumber.model.DriverOnlineGoodsType;
import com.weldelio.crediblenumber.ui.activity.DriverOnlineGoodsActivity;
import com.weldelio.crediblenumber.ui.activity.V3_MainActivity;
import com.weldelio.testsupport.Async;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.ServiceState;

/**
 * The drivers' online messages, opened by a home banner's weldelio:// link: the type tabs, a
 * message published from the box shown in the lists of the driver's city, and a like.
 */
public class DriverOnlineGoodsTest extends HomeSupport {
    /** The list's own rows (without its load-more footer). */
    private static ListAdapter rows(ListView list) {
        // Once a footer is added, a ListView wraps its adapter in a HeaderViewListAdapter, so
        // counts and getItem(0) would include the footer row. Unwrapping gives the message adapter
        // itself, and an adapter that is not wrapped passes through unchanged.
        ListAdapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** Selects the tab and waits until its list shows the message of this content first. */
    private static ListView showsFirst(DriverOnlineGoodsActivity screen, int tab, String content) {
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        ViewPager pager = (ViewPager) screen.findViewById(R.id.vp_content);
        // The page is fetched from the pager adapter with the tab's index, so tab positions and
        // pager positions must stay aligned.
        DriverOnlineGoodsFragment page = ((DriverOnlineGoodsFragmentAdapter) pager.getAdapter()).getItem(tab);
        // page.getView() is checked first because the fragment may not have created its view yet.
        // The wait only ends when the first item's content equals the given text, which rules out
        // a list that loaded before the publish.
        Async.until(() -> page.getView() != null && rows(list(page)).getCount() > 0
                && content.equals(((DriverOnlineGoodsInfo) rows(list(page)).getItem(0)).getContent()));
        return list(page);
    }

    private static ListView list(DriverOnlineGoodsFragment page) {
        return (ListView) page.getView().findViewById(R.id.lv_content);
    }

    @Test
    public void aBannerOpensTheTabsWhereAPublishedMessageShowsAndTakesOneLike() {
        // The second advert is rewritten before the main screen loads, so that banner page links
        // to the messages activity by class name through the weldelio scheme.
        home().adverts.get(1).redirectURL = "weldelio://" + DriverOnlineGoodsActivity.class.getName();
        BDLocation fix = new BDLocation();
        fix.setLocType(BDLocation.TypeNetWorkLocation);
        fix.setLatitude(31.230416);
        fix.setLongitude(121.473701);
        fix.setProvince("上海市");
        fix.setCity("上海市");
        fix.setCityCode("289");
        fix.setDistrict("黄浦区");
        // The fix is stored in CMemoryData before the main screen is built, with network location
        // type and a Shanghai province, city and district.
        CMemoryData.setLocDetail(fix);
        V3_MainActivity main = mainScreen().get();
        ViewPager banner = (ViewPager) ((ShowView) main.findViewById(R.id.main_iv_viewpager)).getChildAt(0);
        // Both adverts must be paged in and both page views created before the tap, otherwise
        // getChildAt(1) would not be the second banner.
        Async.until(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2 && banner.getChildCount() == 2);
        click(banner.getChildAt(1));
        // started waits for the main screen's next intent to name this activity, and startFrom
        // builds the screen from that same intent, so it gets the banner's extras.
        DriverOnlineGoodsActivity screen = startFrom(started(main, DriverOnlineGoodsActivity.class), DriverOnlineGoodsActivity.class);

        TabLayout tabs = (TabLayout) screen.findViewById(R.id.tab_layout);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names.add(tabs.getTabAt(i).getText().toString());
        }
        assertEquals(Arrays.asList("全部", "560发布", "会员发布", "轻松一刻", "热点新闻"), names);

        click(root(screen), R.id.btn_send);
        // Sending with an empty box must not publish anything; the prompt toast is the sign that
        // the send was refused.
        Async.until(() -> "请输入内容".equals(ShadowToast.getTextOfLatestToast()));
        EditText box = (EditText) screen.findViewById(R.id.et_content);
        String content = "黄浦这边今天查超载，师傅们注意。";
        box.setText(content);
        click(root(screen), R.id.btn_send);
        // Waiting on the all tab first shows that the server stored and returned the message. Only
        // after that refresh are the cleared box and the hidden latest dialog checked.
        showsFirst(screen, DriverOnlineGoodsType.POSITION_ALL, content);
        assertEquals("", box.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The same message must also head the member-published tab.
        ListView members = showsFirst(screen, DriverOnlineGoodsType.POSITION_MEMBER_PUBLISH, content);
        // getView builds row 0 directly from the adapter rather than from the list's laid-out
        // children, and the like views are taken from that built row.
        View row = rows(members).getView(0, null, members);
        TextView likes = (TextView) row.findViewById(R.id.tv_favorite);
        row.findViewById(R.id.ll_favorite).performClick();
        // The first like is accepted, and the count text becomes 1.
        Async.until(() -> "1".equals(likes.getText().toString()));
        row.findViewById(R.id.ll_favorite).performClick();
        // A second like on the same message is refused by the server: the failure toast shows and
        // the count text stays at 1.
        Async.until(() -> "点赞失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", likes.getText().toString());
        List<ServiceState.OnlineMessage> stored = ServiceState.of(server).onlineMessages;
        // The last stored online message is the one just published, so its support count of 1
        // confirms that only the first like reached the server.
        assertEquals(1, stored.get(stored.size() - 1).supportCount);
    }
}

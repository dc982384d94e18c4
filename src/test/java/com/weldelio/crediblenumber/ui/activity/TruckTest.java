/*
 * Covers the driver's truck screens against the stub server: the fleet list, adding and editing a
 * truck, deleting, swiping rows, the empty-truck status screen, the approval screen after a
 * refused review, and registration that ends with adding a truck. Most tests log in as the seed
 * driver and sometimes add trucks straight on the server with a raw addTruckInfo dispatch. Each
 * next screen is started from the exact intent its predecessor launched, through started and
 * startFrom. Popups, pickers and camera results are driven through Robolectric shadows. Each test
 * checks both the screens and the trucks that TruckCommands holds for the user.
 */
package com.weldelio.crediblenumber.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.model.LoginResult;
import com.weldelio.common.ui.activity.LauncherActivity;
import com.weldelio.common.ui.activity.RegisterActivity;
import com.weldelio.crediblenumber.R;
import com.weldelio.testsupport.AppTest;
import com.weldelio.testsupport.Async;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import stubserver.State;
import stubserver.TruckCommands;

/** The truck jobs: fleet list, add, edit, delete, a refused plate, empty-truck status, registration. */
public class TruckTest extends AppTest {
    private static final String MOBILE = "13800000001";

    private void logIn() {
        // Logs in by opening a server session for the user and storing a LoginResult whose JSON
        // holds only that user's id; its other fields are left unset.
        State.User user = server.state().userByMobile(MOBILE);
        CMemoryData.setSessionId(server.state().openSession(user));
        CMemoryData.setLoginResult(new Gson().fromJson("{\"userId\":\"" + user.userId + "\"}", LoginResult.class));
        CMemoryData.setLogin(true);
    }

    /** A truck of the seed driver added on the server (not submitted for approval: no photos). */
    private void truckOnServer(String plateNo3) {
        // Reuses CMemoryData's session id, so logIn must run before it. The plate always starts
        // with 苏E, followed by the given plateNo3.
        server.dispatch("{\"destination\":\"truckCommand.addTruckInfo\",\"sessionId\":\"" + CMemoryData.getSessionId()
                + "\",\"parameter\":{\"plateNo1\":\"苏\",\"plateNo2\":\"E\",\"plateNo3\":\"" + plateNo3
                + "\",\"plateColor\":\"1\",\"truckTypeId\":\"4\",\"truckLengthId\":\"3\"}}");
    }

    private static void click(View view) {
        // Idles up to a second before the click and again after it, so delayed and posted work
        // both run around the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View popup(int id) {
        // Searches the most recent popup window. If no popup was shown, getLatestPopupWindow gives
        // null and the lookup throws.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(id);
    }

    private static void pick(int gridId, int position) {
        AdapterView<?> grid = (AdapterView<?>) popup(gridId);
        // Clicks the item with no view and with the position as its id, then idles so the
        // selection is applied before the next step.
        grid.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent started(Activity activity, Class<?> target) {
        // Consumes the next started intent, fails unless it targets the expected class, and
        // returns it so the next screen gets the same extras.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(target.getName(), next.getComponent().getClassName());
        return next;
    }

    private <T extends Activity> T startFrom(Activity from, Class<T> target) {
        return start(Robolectric.buildActivity(target, started(from, target)));
    }

    /** The list's trucks (without its load-more footer). */
    private static ListAdapter items(ListView list) {
        // Unwraps a HeaderViewListAdapter so only truck rows count; for example, one truck plus
        // the load-more footer is 2 in the list's adapter but 1 here.
        ListAdapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** The list's row at position, as the screen shows it. */
    private static View row(ListView list, int position) {
        // Builds the row straight from the adapter, with no convert view, so positions off screen
        // can be read too.
        return items(list).getView(position, null, list);
    }

    private static String plateAt(ListView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_plateNo)).getText().toString();
    }

    private V3_TruckManagerActivity fleet(int trucks) {
        // Waits until the list holds exactly the given number of trucks and is shown, so callers
        // can index rows at once.
        V3_TruckManagerActivity fleet = start(V3_TruckManagerActivity.class);
        ListView list = fleet.findViewById(R.id.listView);
        Async.until(() -> items(list).getCount() == trucks && list.isShown());
        return fleet;
    }

    /** Picks type "高栏车" and length "9.6米" in the type/length picker the label opens. */
    private static void pickTypeAndLength(Activity activity) {
        // Opens the picker from the label. Type position 1 and length position 8 are the grid
        // entries the doc comment names.
        click(activity, R.id.tv_typelen);
        pick(R.id.gv_truck_type, 1);
        pick(R.id.gv_truck_length, 8);
        click(popup(R.id.btn_truck_select_confirm));
    }

    private TruckCommands.Truck serverTruck(String plateNo3) {
        // Searches by plateNo3 only, among user "10001"'s trucks; it returns null when none
        // matches, which the delete test relies on.
        for (TruckCommands.Truck truck : TruckCommands.of(server).trucksOf("10001")) {
            if (truck.plateNo3.equals(plateNo3)) {
                return truck;
            }
        }
        return null;
    }

    @Test
    public void anAddedTruckIsListed() {
        logIn();
        // The seed driver starts with one truck.
        V3_TruckManagerActivity fleet = fleet(1);
        click(fleet, R.id.btn_addtruck);
        V3_AddTruckActivity add = startFrom(fleet, V3_AddTruckActivity.class);
        click(add, R.id.tv_plate);
        ((NumberPicker) popup(R.id.np_plate_province)).setValue(13);
        ((NumberPicker) popup(R.id.np_plate_letter)).setValue(4);
        click(popup(R.id.btn_plate_confirm));
        assertEquals("苏E", text(add, R.id.tv_plate));
        type(add, R.id.et_plateNo3, "88888");
        // The colour chosen here is expected on the server as plateColor "2".
        click(add, R.id.tv_huang);
        pickTypeAndLength(add);
        assertEquals("高栏车 9.6米", text(add, R.id.tv_typelen));
        click(add, R.id.btn_submit);
        Async.until(() -> "车辆信息提交成功！".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(add.isFinishing());

        // The fleet started the add screen for a result, so the test hands back RESULT_OK itself;
        // after that the fleet is expected to list two trucks.
        shadowOf(fleet).receiveResult(shadowOf(fleet).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        ListView list = fleet.findViewById(R.id.listView);
        Async.until(() -> items(list).getCount() == 2);
        // The new truck is expected in row 1, after the seed truck.
        assertEquals("苏E 88888", plateAt(list, 1));
        assertEquals("高栏车 9.6米", ((TextView) row(list, 1).findViewById(R.id.tv_typelen)).getText().toString());
        assertEquals("2", serverTruck("88888").plateColor);
    }

    @Test
    public void aTruckIsEditedFromTheFleet() {
        logIn();
        truckOnServer("66666");
        V3_TruckManagerActivity fleet = fleet(2);
        click(row(fleet.findViewById(R.id.listView), 1).findViewById(R.id.iv_truck_edit));
        // The edit screen is started asynchronously, so the test waits for a pending intent before
        // consuming it.
        Async.until(() -> shadowOf(fleet).peekNextStartedActivity() != null);
        V3_AddTruckActivity edit = startFrom(fleet, V3_AddTruckActivity.class);
        assertEquals("66666", text(edit, R.id.et_plateNo3));
        // Submit is disabled before anything changes; the test types a new plate and a driver
        // name, then submits.
        assertFalse(edit.findViewById(R.id.btn_submit).isEnabled());

        type(edit, R.id.et_plateNo3, "66677");
        type(edit, R.id.et_driverName, "李师傅");
        click(edit, R.id.btn_submit);
        Async.until(edit::isFinishing);
        assertEquals("李师傅", serverTruck("66677").driverName);
        ListView list = fleet.findViewById(R.id.listView);
        // The fleet is expected to show the edited plate without the test handing back a result.
        Async.until(() -> items(list).getCount() == 2 && "苏E 66677".equals(plateAt(list, 1)));
    }

    @Test
    public void aTruckIsDeletedFromTheFleet() {
        logIn();
        truckOnServer("55555");
        V3_TruckManagerActivity fleet = fleet(2);
        ListView list = fleet.findViewById(R.id.listView);
        click(row(list, 0).findViewById(R.id.tv_delete));
        // The seed truck in row 0 cannot be deleted and only a toast appears; the truck added on
        // the server in row 1 is deleted after the dialog is confirmed.
        assertEquals("车辆信息已认证，无法删除！", ShadowToast.getTextOfLatestToast());

        click(row(list, 1).findViewById(R.id.tv_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right));
        Async.until(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && items(list).getCount() == 1);
        assertEquals("沪A 12345", plateAt(list, 0));
        assertNull(serverTruck("55555"));
    }

    @Test
    public void aTruckSwipedOpenAndScrolledOutOfSightLeavesNoOtherOpen() {
        logIn();
        // Eight extra trucks make nine rows, enough for the scroll below to move the first row out
        // of sight.
        for (int i = 0; i < 8; i++) {
            truckOnServer("3000" + i);
        }
        V3_TruckManagerActivity fleet = fleet(9);
        ListView list = fleet.findViewById(R.id.listView);
        View first = list.getChildAt(0);
        int[] swipe = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int action : swipe) {
            // The swipe presses near the first row's right edge and moves to x=10, right to left;
            // for example, a 480-pixel row gives 470 and then 10. All events use the row's
            // vertical middle.
            float x = action == MotionEvent.ACTION_DOWN ? first.getWidth() - 10 : 10;
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, first.getHeight() / 2f, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A negative translation of the front view shows the swipe opened the first row.
        assertTrue(first.findViewById(R.id.swipelist_frontview).getTranslationX() < 0);

        // Scrolling by a full list height is expected to leave every shown row closed: its front
        // view is either absent or at translation 0.
        list.scrollListBy(list.getHeight());
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            View front = list.getChildAt(i).findViewById(R.id.swipelist_frontview);
            assertTrue(front == null || front.getTranslationX() == 0);
        }
    }

    @Test
    public void aPlateAlreadyAddedIsRefused() {
        logIn();
        V3_AddTruckActivity add = start(V3_AddTruckActivity.class);
        // Only the number is typed, so the default plate prefix applies, and the plate clashes
        // with the seed truck. The server refuses it, the screen stays open, and the server still
        // holds one truck.
        type(add, R.id.et_plateNo3, "12345");
        click(add, R.id.tv_lan);
        pickTypeAndLength(add);
        click(add, R.id.btn_submit);
        Async.until(() -> "车牌号沪A12345已被添加".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        assertEquals(1, TruckCommands.of(server).trucksOf("10001").size());
    }

    @Test
    public void aTruckIsSetLookingForGoods() {
        logIn();
        V3_TruckManagerActivity fleet = fleet(1);
        // The title-right button opens the empty-truck screen here. Setting the first truck
        // looking for goods stores status "1"; choosing all and then rest stores "2".
        click(fleet, R.id.tv_title_right);
        Async.until(() -> shadowOf(fleet).peekNextStartedActivity() != null);
        V3_EmptyForGoodsActivity empty = startFrom(fleet, V3_EmptyForGoodsActivity.class);
        ListView list = empty.findViewById(R.id.listView);
        Async.until(() -> list.getAdapter() != null && items(list).getCount() > 0);
        click(row(list, 0).findViewById(R.id.tv_forgoods));
        Async.until(() -> "状态设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", serverTruck("12345").status);

        click(empty, R.id.cb_chooseall);
        click(empty, R.id.rb_rest);
        Async.until(() -> "全选休息设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", serverTruck("12345").status);
    }

    @Test
    public void aRefusedTruckGoesBackToApprovalWithTheReviewersRemark() throws Exception {
        // A newly registered driver adds a truck with photos straight on the server, so it is
        // submitted for approval with auditStatus "3". The review refuses it with a remark.
        State.User driver = server.state().register("13900000007", "abc12345");
        CMemoryData.setSessionId(server.state().openSession(driver));
        CMemoryData.setLogin(true);
        server.dispatch("{\"destination\":\"truckCommand.addTruckInfo\",\"sessionId\":\"" + CMemoryData.getSessionId()
                + "\",\"parameter\":{\"plateNo1\":\"浙\",\"plateNo2\":\"B\",\"plateNo3\":\"77777\",\"plateColor\":\"2\","
                + "\"truckTypeId\":\"2\",\"truckLengthId\":\"5\",\"truckPhoto\":\"AQID\",\"drivingLicensePhoto\":\"BAUG\"}}");
        TruckCommands.Truck truck = TruckCommands.of(server).trucksOf(driver.userId).get(0);
        assertEquals("3", truck.auditStatus);
        assertTrue(TruckCommands.of(server).review(truck.driverTruckId, false, "照片不清晰"));

        V3_TruckManagerActivity fleet = fleet(1);
        click(fleet, R.id.tv_title_right);
        // For this driver, the title-right button first shows a dialog, and its right button leads
        // to the approval screen.
        Async.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right));
        Async.until(() -> shadowOf(fleet).peekNextStartedActivity() != null);
        V5_ApproveTruckActivity approve = startFrom(fleet, V5_ApproveTruckActivity.class);
        assertEquals(View.VISIBLE, approve.findViewById(R.id.ll_tishi_fail).getVisibility());
        assertEquals("审核失败, 照片不清晰", text(approve, R.id.tv_tishi_fail));
        // The approval screen shows the remark after its fixed prefix, and the plate without its
        // province.
        assertEquals("B77777", text(approve, R.id.et_plateNo3));

        // a new vehicle photo alone can be submitted
        assertEquals(View.GONE, approve.findViewById(R.id.btn_submit).getVisibility());
        photo(approve, R.id.camera_chetouzhao);
        assertEquals(View.VISIBLE, approve.findViewById(R.id.btn_submit).getVisibility());
    }

    @Test
    public void aNewDriverAddsATruckAtRegistrationAndLandsLoggedIn() throws Exception {
        String mobile = "13900000008";
        // Registration runs from the launcher through the login and register screens. The check
        // code is read from the stub server's state once it has been sent.
        LauncherActivity launcher = start(LauncherActivity.class);
        V3_LoginActivity login = startFrom(launcher, V3_LoginActivity.class);
        click(login, R.id.btn_quick_register3);
        RegisterActivity register = startFrom(login, RegisterActivity.class);
        type(register, R.id.et_register_mobile, mobile);
        click(register, R.id.btn_register_get_check_code);
        Async.until(() -> server.state().checkCode(mobile, "1") != null);
        type(register, R.id.et_register_check_code, server.state().checkCode(mobile, "1"));
        type(register, R.id.et_register_pwd, "abc12345");
        click(register, R.id.btn_register);
        Async.until(() -> shadowOf(register).peekNextStartedActivity() != null);

        V5_ApproveTruckActivity approve = startFrom(register, V5_ApproveTruckActivity.class);
        assertEquals(View.VISIBLE, approve.findViewById(R.id.fl_renzheng).getVisibility());
        click(approve, R.id.iv_plate);
        pick(R.id.gv_plate_province, 13);
        assertEquals("苏", text(approve, R.id.tv_plate));
        // A lowercase plate is typed; after 200 ms of idling the field shows it uppercased.
        type(approve, R.id.et_plateNo3, "e55555");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("E55555", text(approve, R.id.et_plateNo3));
        pickTypeAndLength(approve);
        photo(approve, R.id.camera_xingshizheng);
        photo(approve, R.id.camera_chetouzhao);
        click(approve, R.id.btn_submit);

        // The main screen is started from the login screen, so the test waits on the login
        // screen's intents and on the login flag, not on the approval screen.
        Async.until(() -> CMemoryData.isLogin() && shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(V3_MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(approve.isFinishing());
        String userId = server.state().userByMobile(mobile).userId;
        TruckCommands.Truck truck = TruckCommands.of(server).trucksOf(userId).get(0);
        assertEquals("苏E55555", truck.plateNo1 + truck.plateNo2 + truck.plateNo3);
        assertEquals("3", truck.auditStatus);
        // A real HTTP request to the stored photo URL must get 200, which shows the uploaded
        // picture is served.
        HttpURLConnection photo = (HttpURLConnection) new URL(truck.truckPhotoUrl).openConnection();
        assertEquals(200, photo.getResponseCode());
    }

    /** Takes a photo for the camera button: the camera writes its picture and returns. */
    private static void photo(Activity activity, int cameraButton) throws Exception {
        // Chooses the camera in the popup, then takes the capture intent's EXTRA_OUTPUT Uri and
        // writes a 64x48 JPEG to its path, as a camera app would. It returns RESULT_OK with no
        // data, because the picture is already at that Uri. The Uri must have a file path for the
        // write to work.
        click(activity, cameraButton);
        click(popup(R.id.btn_pop_camera));
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
    }
}

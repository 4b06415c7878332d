/*
 * Robolectric tests that work the device screens the way a user does: adding a device, typing and
 * saving readings on DeviceActivity, the details chart, range requests and paged manager messages.
 * setUp signs in a new user, creates a granary on the server and records the same granary in the
 * local store. Helpers such as addDevice, openDevice, save, details and pick click real views and
 * then idle the main looper. TestSupport.idleUntil waits for background work to reach the
 * repository or the screen's lists. Each test gets its own IMEI from the static users counter, so
 * stored rows from different tests don't mix.
 */
package com.yn.shianzhuli.ui;

import static com.yn.shianzhuli.TestSupport.shown;
import static com.yn.shianzhuli.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.yn.shianzhuli.R;
import com.yn.shianzhuli.TestSupport;
import com.yn.shianzhuli.base.BaseActivity;
import com.yn.shianzhuli.data.WorkRepositoryImpl;
import com.yn.shianzhuli.data.bean.AddBean;
import com.yn.shianzhuli.data.bean.PostDataBean;
import com.yn.shianzhuli.data.bean.RegisterBean;
import com.yn.shianzhuli.data.local.ScreenFoodInfo;
import com.yn.shianzhuli.ui.device.AddDeviceActivity;
import com.yn.shianzhuli.ui.device.DeviceActivity;
import com.yn.shianzhuli.ui.device.DeviceDataAdapter;
import com.yn.shianzhuli.ui.device.DeviceDetailsActivity;
import com.yn.shianzhuli.ui.device.message.DeviceMessageActivity;
import com.yn.shianzhuli.ui.qrcode.CaptureActivity;
import com.yn.shianzhuli.utils.OkUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import stub.AppServer;

@RunWith(RobolectricTestRunner.class)
public class DeviceScreensTest {
    /**
     * Static and shared by every instance, so each setUp takes the next number for its IMEI.
     */
    private static int users;
    private final WorkRepositoryImpl repo = WorkRepositoryImpl.getInstance();
    private BaseActivity host;
    /**
     * IMEI of the device this test adds: 86101 for the first setUp, 86102 for the second, and so
     * on.
     */
    private String imei;

    /**
     * Shorthand for TestSupport.await that uses the host activity as the context.
     */
    private <T> T await(TestSupport.Call<T> call) throws Exception {
        return TestSupport.await(host, call);
    }

    /** A new user with a granary on the server and in the local store, as the app keeps them. */
    @Before
    public void setUp() throws Exception {
        ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class);
        c.get().setTheme(R.style.AppTheme);
        host = c.setup().get();
        imei = "8610" + ++users;
        RegisterBean.DataBean.UserInfoBean u = TestSupport.signIn(host);
        AddBean g = await(o -> repo.postAddGranary(host, "一号仓", "102.7", "25.0", "低温", "A区", o));
        ScreenFoodInfo.GranaryInfo.Granary granary = new ScreenFoodInfo.GranaryInfo().new Granary();
        // The local row takes the id the server assigned, so the server and local copies refer to
        // the same granary.
        granary.id = Integer.valueOf(g.getData().getId());
        granary.user_id = u.getId();
        granary.granary_name = "一号仓";
        granary.granary_type = "低温";
        repo.insertOrUpdateGranaryInfo(host, granary, true);
    }

    /**
     * Fails the test if no click listener ran, then drains the main looper so any dialog, toast or
     * activity start raised by the click exists before the next check.
     */
    private static void click(View v) {
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Throws ClassCastException if the view is not a TextView.
     */
    private static String t(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * Callers read this right after the click that opens a dialog, because any later dialog
     * replaces it as the latest one.
     */
    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Adds a 猪肉 device in 一号仓 on the add screen, as the user does. */
    private AddDeviceActivity addDevice(String name) throws Exception {
        AddDeviceActivity a = Robolectric.buildActivity(AddDeviceActivity.class).setup().get();
        // Both lists must be loaded before the pickers below click index 0; otherwise there is
        // nothing to pick.
        assertTrue(TestSupport.idleUntil(() -> a.mGranaryList.size() == 1 && a.mFoodList.size() > 0));
        a.mEtName.setText(name);
        a.mEtImei.setText(imei);
        click(a.mTvGranary);
        // Index 0 is the single granary created in setUp.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        click(a.mTvFoodType);
        // Index 0 of the food list is the type that the later assertions expect to be 猪肉.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        click(a.findViewById(R.id.tv_commit));
        // The add finishes in the background, so the test polls the local store by name rather
        // than the UI; the success dialog is left open for the caller.
        assertTrue(TestSupport.idleUntil(() -> repo.getDeviceByName(host, name) != null));
        return a;
    }

    private ActivityController<DeviceActivity> openDevice() throws Exception {
        addDevice("冷柜");
        // The device name goes in as the title extra; Robolectric does not start the screen on its
        // own, so it is built here from that intent.
        return Robolectric.buildActivity(DeviceActivity.class, new Intent(host, DeviceActivity.class).putExtra("title", "冷柜")).setup();
    }

    private static DeviceDataAdapter.ViewHolder row(DeviceActivity a, int i) {
        // Null when that position has no bound view holder, as with rows off screen; callers only
        // use positions that are laid out.
        return (DeviceDataAdapter.ViewHolder) a.mRyData.findViewHolderForAdapterPosition(i);
    }

    private static int icon(DeviceActivity a, int i) {
        // Gives the resource id the status drawable came from, so it can be compared with ids such
        // as R.mipmap.icon_up.
        return shadowOf(row(a, i).mIvStatus.getDrawable()).getCreatedFromResId();
    }

    /** Types the 挥发性盐基氮 value and saves, until the row is stored. */
    private void save(DeviceActivity a, String value) throws Exception {
        // The stored count before the save is the baseline; the wait then needs exactly one more
        // row for this IMEI.
        int n = repo.getDeviceDataList(host, imei).size();
        row(a, 2).mEtSummary.setText(value);
        click(a.findViewById(R.id.tv_save_data));
        assertTrue(TestSupport.idleUntil(() -> repo.getDeviceDataList(host, imei).size() == n + 1));
    }

    @Test
    public void addDeviceScanAndRefuseADuplicateName() throws Exception {
        // The add leaves its success dialog open, asking whether to add another device.
        AddDeviceActivity a = addDevice("冷柜");
        assertEquals("传感器添加成功，还要继续添加吗？", t(dialog().findViewById(R.id.tv_message)));
        ScreenFoodInfo.DeviceInfo.Device d = repo.getDeviceByName(host, "冷柜");
        // The three stored fields read together, for IMEI 86101, as 86101猪肉(低温)一号仓, which covers
        // the IMEI, food type, granary type and granary name in one check.
        assertEquals(imei + "猪肉(低温)一号仓", d.device_sn + d.device_type + d.data);
        // tv_ok keeps the add screen open so a second device can be entered.
        click(dialog().findViewById(R.id.tv_ok));
        assertFalse(a.isFinishing());

        // The camera permission is granted first, so the scan button starts CaptureActivity at
        // once instead of asking for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(a.findViewById(R.id.tv_scan));
        Intent scan = shadowOf(a).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        assertTrue(scan.getBooleanExtra("device", false));
        // A result carrying a code extra fills the IMEI field with the scanned value.
        shadowOf(a).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("code", "8620001"));
        assertEquals("8620001", t(a.mEtImei));
        // The name field still holds 冷柜, so the commit is refused for the name even though the
        // IMEI is new.
        click(a.findViewById(R.id.tv_commit));
        assertEquals("该设备名称已存在，请重新输入设备名", toast());

        a.mEtName.setText("冷柜2");
        click(a.findViewById(R.id.tv_commit));
        assertTrue(TestSupport.idleUntil(() -> repo.getDeviceByName(host, "冷柜2") != null));
        // On the success dialog, tv_cancel finishes the add screen, unlike tv_ok above.
        click(dialog().findViewById(R.id.tv_cancel));
        assertTrue(a.isFinishing());
    }

    @Test
    public void porkScreenFlagsAnOutOfRangeReadingAndKeepsItOnReopen() throws Exception {
        ActivityController<DeviceActivity> c = openDevice();
        DeviceActivity a = c.get();
        // A device with no saved readings shows its food, granary, offline status, 0 days and low
        // risk, and row 2 starts with the in-range icon.
        assertEquals("猪肉(低温)一号仓离线0天低风险", t(a.mTvFood) + t(a.mTvGranary) + t(a.mTvStatus) + t(a.mTvTime) + t(a.mTvFoodStatus));
        assertEquals(R.mipmap.icon_right, icon(a, 2));

        // 22 is above the range the screen uses for this reading, so the risk label turns high and
        // row 2 gets the up arrow.
        save(a, "22");
        assertEquals("数据上传成功,当前食品状态：正常状态", toast());
        assertEquals("高风险", t(a.mTvFoodStatus));
        assertEquals(R.mipmap.icon_up, icon(a, 2));
        // The all-status icon opens a dialog that names the reading out of range.
        click(a.findViewById(R.id.iv_all_status));
        assertTrue(t(dialog().findViewById(R.id.tv_message)).contains("挥发性盐基氮"));
        click(dialog().findViewById(R.id.tv_ok));
        // The screen is destroyed and rebuilt from the same intent, so everything checked next has
        // to come back from the stored row.
        c.destroy();

        c = Robolectric.buildActivity(DeviceActivity.class, a.getIntent()).setup();
        assertEquals("22", t(row(c.get(), 2).mEtSummary));
        assertEquals(R.mipmap.icon_up, icon(c.get(), 2));
        // On reopening, the warning dialog is shown again without a click.
        assertTrue(dialog().isShowing() && t(dialog().findViewById(R.id.tv_message)).length() > 0);
        c.destroy();
    }

    @Test
    public void cancelKeepsTheScreenAndAnEmptyCustomRowNameIsRefused() throws Exception {
        ActivityController<DeviceActivity> c = openDevice();
        DeviceActivity a = c.get();
        // A value is saved first, so the screen already holds stored data when the add dialog is
        // tried.
        save(a, "5");
        click(a.findViewById(R.id.ll_add));
        click(dialog().findViewById(R.id.tv_cancel));
        // Cancelling the add dialog closes only the dialog, not the device screen.
        assertFalse(a.isFinishing());
        click(a.findViewById(R.id.ll_add));
        Dialog d = dialog();
        // With an empty name the dialog refuses with a toast and stays open for correction.
        click(d.findViewById(R.id.tv_ok));
        assertEquals("请输入指标名称", toast());
        assertTrue(d.isShowing());
        ((TextView) d.findViewById(R.id.et_name)).setText("水分");
        ((TextView) d.findViewById(R.id.et_uni)).setText("%");
        click(d.findViewById(R.id.tv_ok));
        // The new row goes to position 9, after the nine built-in rows, and shows the typed name,
        // the unit and the 请输入 hint.
        assertEquals("水分%请输入", t(row(a, 9).mTvName) + t(row(a, 9).mTvUni) + row(a, 9).mEtSummary.getHint());
        c.destroy();
    }

    /** Opens 详细数据 and picks the 挥发性盐基氮 reading, as the user does. */
    private static DeviceDetailsActivity details(DeviceActivity a) {
        // The details screen is built from the intent the click started, because Robolectric does
        // not launch started activities.
        click(a.findViewById(R.id.tv_details));
        DeviceDetailsActivity d = Robolectric.buildActivity(DeviceDetailsActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        pick(d, "挥发性盐基氮");
        return d;
    }

    /** Picks the reading that the details screen shows, as the user does. */
    private static void pick(DeviceDetailsActivity d, String name) {
        // Tapping the reading's text view opens a popup list; the entry with the given name is
        // found among the popup's shown views and clicked.
        click(d.mFtb.getTextView());
        click(shown(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), name));
    }

    /** Adds a row without a unit through the add dialog, as the user does. */
    private static void addRow(DeviceActivity a, String name) {
        click(a.findViewById(R.id.ll_add));
        ((TextView) dialog().findViewById(R.id.et_name)).setText(name);
        click(dialog().findViewById(R.id.tv_ok));
    }

    @Test
    public void aTypedValueStaysInItsRowAfterAnAddAndARefresh() throws Exception {
        ActivityController<DeviceActivity> c = openDevice();
        DeviceActivity a = c.get();
        // The 5 typed here is never saved; the test checks that it stays in row 2 through the row
        // add and the refresh below.
        row(a, 2).mEtSummary.setText("5");
        addRow(a, "色泽");
        // A 温度 reading of -20 is posted for this device directly, and uploadForData then pulls it
        // into the screen.
        this.<PostDataBean>await(o -> repo.postDeviceData(host, imei, "[{\"name\":\"温度\",\"value\":\"-20\"}]", "1", o));
        a.mPresenter.uploadForData(imei);
        // The pulled number is shown with two decimals, so -20 comes back as -20.00.
        assertTrue(TestSupport.idleUntil(() -> "-20.00".equals(a.mListData.get(0).getValue())));
        for (int i = 0; i < a.mListData.size(); i++) {
            // A row still holding the 请输入 placeholder counts as empty; only row 0 from the pull
            // and row 2 from typing hold values, and each row's field must show exactly its list
            // value.
            String v = a.mListData.get(i).getValue().contains("请输入") ? "" : a.mListData.get(i).getValue();
            assertEquals(i == 0 ? "-20.00" : i == 2 ? "5" : "", v);
            assertEquals(v, t(row(a, i).mEtSummary));
        }
        c.destroy();
    }

    @Test
    public void aClearedValueAndAWordAreSavedAndTheAppStillStarts() throws Exception {
        ActivityController<DeviceActivity> c = openDevice();
        addRow(c.get(), "色泽");
        // Row 9 is the added 色泽 row, and it stores a word instead of a number.
        row(c.get(), 9).mEtSummary.setText("色泽正常");
        row(c.get(), 2).mEtSummary.setText("5");
        row(c.get(), 0).mEtSummary.setText("-"); // a sign alone, which the number field lets through
        // Saving an empty 挥发性盐基氮 with a lone minus in row 0 still stores a row, and the risk stays
        // low.
        save(c.get(), "");
        assertEquals("低风险", t(c.get().mTvFoodStatus));
        DeviceDetailsActivity d = details(c.get());
        // An empty or sign-only value counts as 0.0 in the details maximum, for 挥发性盐基氮 and again
        // for 温度.
        assertEquals("0.0", t(d.mTvMax));
        pick(d, "温度");
        assertEquals("0.0", t(d.mTvMax));
        c.destroy();
        c = Robolectric.buildActivity(DeviceActivity.class, c.get().getIntent()).setup();
        // After reopening, row 9 keeps its word and row 2 is empty, so the joined text is just the
        // word.
        assertEquals("色泽正常", t(row(c.get(), 9).mEtSummary) + t(row(c.get(), 2).mEtSummary));
        c.destroy();
        TestSupport.signPackage();
        // With a stored reading that holds a word and empty values, the home screen must still
        // start and not finish.
        assertFalse(Robolectric.buildActivity(HomeActivity.class).setup().get().isFinishing());
    }

    @Test
    public void backgroundPullLaysTheDeviceValuesOverTheRows() throws Exception {
        ActivityController<DeviceActivity> c = openDevice();
        this.<PostDataBean>await(o -> repo.postDeviceData(host, imei, "[{\"name\":\"温度\",\"value\":\"-20.456\"},{\"name\":\"湿度\",\"value\":\"90\"}]", "1", o));
        // CTRL_TIME_SYNC is a static interval read by the running screen; 1 lets the periodic pull
        // run during the wait, and the finally block puts back 30 so later tests are unaffected.
        DeviceActivity.CTRL_TIME_SYNC = 1;
        try {
            // -20.456 is rounded to two decimals, giving -20.46, and 90 becomes 90.00.
            assertTrue(TestSupport.idleUntil(() -> "-20.46".equals(c.get().mListData.get(0).getValue())));
            assertEquals("90.00", c.get().mListData.get(1).getValue());
        } finally {
            DeviceActivity.CTRL_TIME_SYNC = 30;
            c.destroy();
        }
    }

    @Test
    public void rangeRequestAsksForThePickedDays() throws Exception {
        ActivityController<DeviceActivity> c = openDevice();
        save(c.get(), "12");
        click(c.get().findViewById(R.id.tv_update_data));
        Dialog update = dialog();
        click(update.findViewById(R.id.tv_time));
        Dialog pick = dialog();
        // Day 1 and then today are tapped in the calendar, so the range runs from the first of the
        // month to today.
        click(shown(pick.findViewById(R.id.calendarview), "1"));
        click(shown(pick.findViewById(R.id.calendarview), "" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH)));
        // The shown range is read before confirming and later compared with the text in the update
        // dialog.
        String range = t(pick.findViewById(R.id.tv_startime)) + "至" + t(pick.findViewById(R.id.tv_endtime));
        click(pick.findViewById(R.id.tv_ok));
        assertEquals("所选时间：" + range, t(update.findViewById(R.id.tv_time)));
        assertTrue(range.matches("\\d{4}-\\d\\d-01至\\d{4}-\\d\\d-\\d\\d"));
        click(update.findViewById(R.id.tv_ok));
        // The single reading saved above falls inside the range, so the toast counts 1 item.
        assertTrue(TestSupport.idleUntil(() -> "该时段共有1条数据".equals(ShadowToast.getTextOfLatestToast())));
        // Once the answer arrives, the update dialog is closed.
        assertFalse(update.isShowing());
        c.destroy();
    }

    @Test
    public void weekChartAveragesTheChosenReading() throws Exception {
        ActivityController<DeviceActivity> c = openDevice();
        save(c.get(), "-20.4");
        save(c.get(), "-19.6");
        DeviceDetailsActivity d = details(c.get());
        assertEquals("冷柜详细数据", t(d.mTitle));
        click(d.findViewById(R.id.rl_week));
        // Seven points with today last: the two readings average (-20.4 + -19.6) / 2 = -20.0, and
        // days without data are 0.0.
        assertEquals("[0.0, 0.0, 0.0, 0.0, 0.0, 0.0, -20.0]", d.mLineView.mYList.toString());
        // Max and min keep the single readings, -19.6 and -20.4, each followed by the unit.
        assertEquals("-19.6mg/100g-20.4mg/100g", t(d.mTvMax) + t(d.mTvMin));
        // Both saved readings appear in the history list.
        assertEquals(2, d.mListHistory.size());
        c.destroy();
    }

    @Test
    public void aReadingOfZeroCanBeTheLowestOrTheHighest() throws Exception {
        ActivityController<DeviceActivity> c = openDevice();
        // Row 0 (温度) and row 2 are saved as 0 and 0, then as -1 and 2, so 0 is the lowest 挥发性盐基氮
        // reading and the highest 温度 reading.
        row(c.get(), 0).mEtSummary.setText("0");
        save(c.get(), "0");
        row(c.get(), 0).mEtSummary.setText("-1");
        save(c.get(), "2");
        DeviceDetailsActivity d = details(c.get());
        assertEquals("2.0mg/100g0.0mg/100g", t(d.mTvMax) + t(d.mTvMin));
        pick(d, "温度");
        assertEquals("0.0℃-1.0℃", t(d.mTvMax) + t(d.mTvMin));
        c.destroy();
    }

    @Test
    public void managerMessagesComeInTwoPages() throws Exception {
        addDevice("冷柜");
        // Twelve manager messages (type 2) are added for this IMEI, numbered 1 to 12.
        for (int i = 1; i <= 12; i++) AppServer.addMessage(imei, 2, "通知" + i);
        Intent i = new Intent(host, DeviceMessageActivity.class).putExtra("type", 2);
        DeviceMessageActivity a = Robolectric.buildActivity(DeviceMessageActivity.class, i).setup().get();
        // The first page holds ten of them, newest first, so the top item is 通知12 and the title
        // reads 安全管理员.
        assertTrue(TestSupport.idleUntil(() -> a.mList.size() == 10));
        assertEquals("安全管理员通知12", t(a.mTitle) + a.mList.get(0).getContent());
        // Scrolling to the last loaded item and then dragging up from y 300 to 100 loads the next
        // page; the remaining two arrive, and the oldest, 通知1, ends up last.
        a.mRy.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        long now = SystemClock.uptimeMillis();
        a.mSmartLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 300, 0));
        a.mSmartLayout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        assertTrue(TestSupport.idleUntil(() -> a.mList.size() == 12));
        assertEquals("通知1", a.mList.get(11).getContent());
    }
}

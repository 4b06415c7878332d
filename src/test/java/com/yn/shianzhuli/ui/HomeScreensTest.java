/*
 * Robolectric tests for the login, register and reset screens and for the home shell with its
 * tabs, messages and update dialog. setUp starts AppServer and calls TestSupport.signPackage;
 * tearDown clears the update version property and the FileProvider root cache. register() goes
 * through the login screen's register link using the SMS code that AppServer recorded, and leaves
 * the user logged in. userWithDevice() builds on it with a granary and a device, and
 * homeWithAManagerMessage() builds on that. phone() and the static users counter give each test a
 * new account, and the matching IMEI comes from the same counter.
 */
package com.yn.shianzhuli.ui;

import static com.yn.shianzhuli.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.yn.shianzhuli.R;
import com.yn.shianzhuli.TestSupport;
import com.yn.shianzhuli.data.WorkRepositoryImpl;
import com.yn.shianzhuli.data.bean.AddBean;
import com.yn.shianzhuli.data.bean.PostDataBean;
import com.yn.shianzhuli.data.local.ScreenFoodInfo;
import com.yn.shianzhuli.ui.device.DeviceActivity;
import com.yn.shianzhuli.ui.device.message.DeviceMessageActivity;
import com.yn.shianzhuli.ui.login.ForgetPasswordActivity;
import com.yn.shianzhuli.ui.login.LoginActivity;
import com.yn.shianzhuli.ui.login.RegisterActivity;
import com.yn.shianzhuli.utils.OkUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

import stub.AppServer;

/** The launcher, login, register, reset and the home shell with its tabs, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
    /**
     * Shared by every instance: phone() increments it, and userWithDevice reuses the current value
     * for the IMEI, so a device matches the phone just made.
     */
    private static int users;
    private final WorkRepositoryImpl repo = WorkRepositoryImpl.getInstance();

    @Before
    public void setUp() throws Exception {
        AppServer.start();
        TestSupport.signPackage();
    }

    @After
    public void tearDown() throws Exception {
        // The update test sets this property to pick the version AppServer offers; clearing it
        // stops the value from reaching later tests.
        System.clearProperty("stub.update.versionCode");
        // FileProvider keeps its roots in a static cache; each test has its own external storage
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    private static String phone() {
        // The first call gives 13500001001, the second 13500001002.
        return "1350000" + (1000 + ++users);
    }

    private static <T extends Activity> T start(Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    private static Intent started(Activity from, Class<?> c) {
        // Removes the next started intent from the queue, checks its class and returns it, so the
        // caller can build that screen or read its extras.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), next.getComponent().getClassName());
        return next;
    }

    private static <T extends Activity> T open(Class<T> c, Activity from) {
        // Builds the screen that from just started, using the started intent.
        return Robolectric.buildActivity(c, started(from, c)).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(View v) {
        // The performClick result is ignored here; draining the looper runs the work the click
        // posted.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Registers a new phone from the launcher's register link; the user is then logged in. */
    private RegisterActivity register(String phone) throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.tv_register));
        RegisterActivity r = open(RegisterActivity.class, login);
        type(r, R.id.etUserName, phone);
        click(r.findViewById(R.id.tv_getCode));
        // The code request runs in the background, so the test waits until AppServer has recorded
        // an SMS for this phone and then types that code.
        assertTrue(TestSupport.idleUntil(() -> AppServer.sms(phone) != null));
        type(r, R.id.et_code, AppServer.sms(phone));
        type(r, R.id.etPassword, "abc123");
        ((CheckBox) r.findViewById(R.id.cb_upper)).setChecked(true);
        click(r.findViewById(R.id.tv_register));
        // Registering logs the user in and starts HomeActivity, finishing both the register screen
        // and the login screen it came from.
        assertTrue(TestSupport.idleUntil(OkUtils::isLogin));
        started(r, HomeActivity.class);
        assertTrue(r.isFinishing() && login.isFinishing());
        return r;
    }

    /** A logged-in user whose granary holds one 猪肉 device, with a 30 ℃ reading on the server if asked. */
    private String userWithDevice(String device, boolean reading) throws Exception {
        RegisterActivity r = register(phone());
        AddBean granary = TestSupport.await(r, o -> repo.postAddGranary(r, "一号仓", "102.7", "25.0", "低温", "A区", o));
        // Same counter as the phone, for example 87001 together with 13500001001.
        String imei = "8700" + users;
        TestSupport.<AddBean>await(r, o -> repo.postAddDevice(r, granary.getData().getId(), "11", device, imei, o));
        if (reading) {
            // The reading is posted with flag 1; the warning test later looks for the local row
            // stored under that flag.
            TestSupport.<PostDataBean>await(r, o -> repo.postDeviceData(r, imei, "[{\"name\":\"温度\",\"value\":\"30\"}]", "1", o));
        }
        return imei;
    }

    /** A user with one unread manager message and no device warning, on a home screen that shows the dot. */
    private ActivityController<HomeActivity> homeWithAManagerMessage() throws Exception {
        // The message has type 2, the manager type; no reading is posted, so the home dot can only
        // come from this message.
        AppServer.addMessage(userWithDevice("冷柜C", false), 2, "通知");
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        assertTrue(TestSupport.idleUntil(() -> c.get().mIvCircle.getVisibility() == View.VISIBLE));
        return c;
    }

    private static View tab(HomeActivity home, String tag, int id) {
        click(home.findViewById(id));
        // Clicking the tab button shows the fragment with that tag, and its view is returned.
        return home.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    @Test
    public void registerThenLogInAndOnceWithAWrongPassword() throws Exception {
        String phone = phone();
        register(phone);
        assertEquals(phone, OkUtils.getPreAccount());
        // The user id saved at registration is kept, to show that the refused attempt below
        // changes nothing.
        int user = OkUtils.getPreUserId();
        RegisterActivity refused = start(RegisterActivity.class);
        type(refused, R.id.etUserName, phone());
        type(refused, R.id.et_code, "12345"); // no code was sent to this phone
        type(refused, R.id.etPassword, "abc123");
        ((CheckBox) refused.findViewById(R.id.cb_upper)).setChecked(true);
        click(refused.findViewById(R.id.tv_register));
        // The refusal is only a toast, so the wait polls the latest toast text.
        assertTrue(TestSupport.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(user, OkUtils.getPreUserId());
        // The login flag and token are cleared by hand, so the login below starts from a
        // logged-out state.
        OkUtils.setLogin(false);
        OkUtils.setPrefKeyToken("");

        LoginActivity login = start(LoginActivity.class);
        View button = login.findViewById(R.id.tv_login);
        type(login, R.id.etUserName, phone);
        // The login button stays disabled until both fields have text.
        assertFalse(button.isEnabled());
        type(login, R.id.etPassword, "wrong1");
        assertTrue(button.isEnabled());
        EditText password = login.findViewById(R.id.etPassword);
        ((CheckBox) login.findViewById(R.id.cbPassword)).setChecked(true);
        // Checking cbPassword removes the password mask from the field.
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // Counting toasts before the click lets the wait see a new toast even if its text matches
        // an earlier one.
        int toasts = ShadowToast.shownToastCount();
        click(button);
        assertTrue(TestSupport.idleUntil(() -> ShadowToast.shownToastCount() > toasts));
        assertEquals("账号或密码错误", toast());
        assertFalse(OkUtils.isLogin());

        type(login, R.id.etPassword, "abc123");
        click(button);
        assertTrue(TestSupport.idleUntil(OkUtils::isLogin));
        // A successful login stores a non-empty token.
        assertFalse(OkUtils.getPrefKeyToken().isEmpty());
        started(login, HomeActivity.class);
        assertTrue(login.isFinishing());
    }

    @Test
    public void resetPasswordKeepsTheCountdownAndGoesHome() throws Exception {
        String phone = phone();
        register(phone);
        OkUtils.setLogin(false);
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.tv_forget));
        ForgetPasswordActivity f = open(ForgetPasswordActivity.class, login);
        type(f, R.id.etUserName, phone);
        click(f.findViewById(R.id.tv_getCode));
        // isGetCode turns true once the code request has gone out and the countdown has begun.
        assertTrue(TestSupport.idleUntil(() -> f.isGetCode));
        Thread.sleep(1100); // the saved end is 61 s ahead: a reopened screen resumes it below 60 s
        TextView again = start(ForgetPasswordActivity.class).findViewById(R.id.tv_getCode);
        // A second reset screen shows the remaining seconds, such as 59s, so the countdown
        // outlives the screen; the text is the failure message.
        assertTrue(again.getText().toString(), again.getText().toString().matches("\\d+s.*"));

        click(f.findViewById(R.id.tv_service));
        // tv_service opens the web screen with the service page url.
        assertTrue(shadowOf(f).getNextStartedActivity().getStringExtra("url").endsWith("service_zh.htm"));
        // Adding a 0 makes the code wrong, so the reset must be refused and the saved user id must
        // not change.
        type(f, R.id.et_code, AppServer.sms(phone) + "0");
        type(f, R.id.etPassword, "new456");
        View submit = f.findViewById(R.id.tv_register);
        // Submit stays disabled until cb_upper is checked.
        assertFalse(submit.isEnabled());
        ((CheckBox) f.findViewById(R.id.cb_upper)).setChecked(true);
        int user = OkUtils.getPreUserId();
        int toasts = ShadowToast.shownToastCount();
        click(submit);
        assertTrue(TestSupport.idleUntil(() -> ShadowToast.shownToastCount() > toasts));
        assertEquals("验证码错误", toast());
        assertEquals(user, OkUtils.getPreUserId());
        type(f, R.id.et_code, AppServer.sms(phone));
        click(submit);
        assertTrue(TestSupport.idleUntil(OkUtils::isLogin));
        started(f, HomeActivity.class);
        // A successful reset goes home and also finishes the login screen it was opened from.
        assertTrue(login.isFinishing());
    }

    @Test
    public void homeStartsOverAnEmptyReadingAndComesBackOnItsHomeTab() throws Exception {
        register(phone());
        ScreenFoodInfo.DeviceInfo.Device d = new ScreenFoodInfo.DeviceInfo().new Device();
        // A device and a reading with flag 1 and an empty data array are stored only locally, to
        // check that home copes with a reading that has no values.
        d.id = 5;
        d.user_id = OkUtils.getPreUserId();
        d.device_sn = "SN5";
        d.device_type = "猪肉";
        repo.insertOrUpdateDeviceInfo(RuntimeEnvironment.getApplication(), d, true);
        ScreenFoodInfo.DeviceDataInfo.DeviceData empty = new ScreenFoodInfo.DeviceDataInfo().new DeviceData();
        empty.device_sn = "SN5";
        empty.flag = 1;
        empty.data = "[]";
        repo.insertOrUpdateDeviceDataInfo(RuntimeEnvironment.getApplication(), empty, true);
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        // The mine tab is selected before recreate; afterwards the home tab must be the visible
        // one.
        click(c.get().findViewById(R.id.rl_mine));
        c.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(c.get().getSupportFragmentManager().findFragmentByTag("HomeFragment").isVisible());
    }

    @Test
    public void homeListsTheServersDevicesAndTheMineTabLogsOut() throws Exception {
        userWithDevice("冷柜A", true);
        ScreenFoodInfo.GranaryInfo.Granary gone = new ScreenFoodInfo.GranaryInfo().new Granary();
        // Id 99999 exists only in the local store; after home loads the server's list, the first
        // wait requires this granary to be gone.
        gone.id = 99999;
        gone.user_id = OkUtils.getPreUserId();
        gone.granary_name = "旧仓";
        repo.insertOrUpdateGranaryInfo(RuntimeEnvironment.getApplication(), gone, true);
        HomeActivity home = start(HomeActivity.class);
        assertTrue(TestSupport.idleUntil(() -> repo.getGranaryByName(home, "旧仓") == null));
        assertTrue(TestSupport.idleUntil(() -> {
            RecyclerView list = home.findViewById(R.id.recyclerview);
            // Waits until the adapter has one item and the RecyclerView has laid out one child, so
            // getChildAt(0) below is valid.
            return list != null && list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1;
        }));
        RecyclerView list = home.findViewById(R.id.recyclerview);
        assertEquals("冷柜A", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        click(list.getChildAt(0));
        // Tapping the row opens DeviceActivity with the device name as its title.
        assertEquals("冷柜A", started(home, DeviceActivity.class).getStringExtra("title"));
        click(home.findViewById(R.id.tv_alarm));
        // The alarm filter leaves this user's device out of the list.
        assertTrue(TestSupport.idleUntil(() -> ((RecyclerView) home.findViewById(R.id.recyclerview)).getAdapter().getItemCount() == 0));

        Fragment homeTab = home.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        click(home.findViewById(R.id.rl_mine));
        // When selected, the mine tab's label takes color_code.
        assertEquals(home.getResources().getColor(R.color.color_code), home.mTvMine.getCurrentTextColor());
        click(home.findViewById(R.id.rl_home));
        // The home tab returns as the same fragment instance, shown again rather than rebuilt.
        assertTrue(homeTab == home.getSupportFragmentManager().findFragmentByTag("HomeFragment") && homeTab.isVisible());
        click(home.findViewById(R.id.rl_mine));
        Fragment mine = home.getSupportFragmentManager().findFragmentByTag("MineFragment");
        assertTrue(mine.isVisible() && homeTab.isHidden());
        // The mine tab shows the account, and phone() always starts with 135.
        assertTrue(((TextView) mine.getView().findViewById(R.id.tv_name)).getText().toString().startsWith("135"));
        click(mine.getView().findViewById(R.id.ll_add_device));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // Add device on the mine tab asks first, and nothing is started while the dialog is open.
        assertNull(shadowOf(home).getNextStartedActivity());
        click(ask.findViewById(R.id.tv_ok));

        click(mine.getView().findViewById(R.id.tv_logout));
        // Logout clears the login state and replaces home with the login screen.
        assertTrue(TestSupport.idleUntil(() -> !OkUtils.isLogin()));
        started(home, LoginActivity.class);
        assertTrue(home.isFinishing());
    }

    @Test
    public void warningUploadComesBackAsAMessageWithTheDot() throws Exception {
        String imei = userWithDevice("冷柜B", true);
        start(HomeActivity.class);
        // Home stores the server's reading locally under flag 1 for this IMEI.
        assertTrue(TestSupport.idleUntil(() -> repo.getLastDeviceDataByFlag(RuntimeEnvironment.getApplication(), imei, 1) != null));

        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        // A second home screen uploads the warning, and the presenter logs 上报成功 once it is done.
        assertTrue(TestSupport.idleUntil(() -> ShadowLog.getLogsForTag("HomePresenter").stream().anyMatch(l -> "上报成功".equals(l.msg))));
        // Pausing and resuming makes the screen check its unread state again, after which the dot
        // appears.
        c.pause().resume();
        HomeActivity home = c.get();
        assertTrue(TestSupport.idleUntil(() -> home.mIvCircle.getVisibility() == View.VISIBLE));

        View tab = tab(home, "MessageFragment", R.id.rl_message);
        // The device entry on the message tab mentions 报警 and has its own dot.
        assertTrue(((TextView) tab.findViewById(R.id.tv_message_device)).getText().toString().contains("报警"));
        View dot = tab.findViewById(R.id.iv_circle);
        assertEquals(View.VISIBLE, dot.getVisibility());
        // Opening the device messages (type 1) hides the tab's dot at once, and after the next
        // resume the home dot as well.
        click(tab.findViewById(R.id.rl_auto));
        assertEquals(1, started(home, DeviceMessageActivity.class).getIntExtra("type", 0));
        assertEquals(View.GONE, dot.getVisibility());
        c.pause().resume();
        assertTrue(TestSupport.idleUntil(() -> home.mIvCircle.getVisibility() == View.GONE));
    }

    @Test
    public void readingTheOnlyUnreadManagerMessageClearsTheDot() throws Exception {
        ActivityController<HomeActivity> c = homeWithAManagerMessage();
        // Opening the single manager message marks it read, so the home dot goes away after the
        // resume.
        click(tab(c.get(), "MessageFragment", R.id.rl_message).findViewById(R.id.rl_manager));
        c.pause().resume();
        assertTrue(TestSupport.idleUntil(() -> c.get().mIvCircle.getVisibility() == View.GONE));
    }

    @Test
    public void afterALogoutTheNextUserSeesNoneOfTheLastUsersMessages() throws Exception {
        HomeActivity home = homeWithAManagerMessage().get();
        // The first user logs out and a new one registers in the same run; the new user's manager
        // summary must not show the old 通知.
        click(tab(home, "MineFragment", R.id.rl_mine).findViewById(R.id.tv_logout));
        assertTrue(TestSupport.idleUntil(() -> !OkUtils.isLogin()));
        register(phone());
        View messages = tab(start(HomeActivity.class), "MessageFragment", R.id.rl_message);
        assertFalse(((TextView) messages.findViewById(R.id.tv_message_manager)).getText().toString().contains("通知"));
    }

    @Test
    public void updateDialogOnlyForANewerVersionAndEndsInTheInstaller() throws Exception {
        // With version code 5 the presenter logs 无需更新 and shows no dialog; with 7 it shows the
        // update dialog, including a cancel button.
        System.setProperty("stub.update.versionCode", "5");
        start(HomeActivity.class);
        assertTrue(TestSupport.idleUntil(() -> ShadowLog.getLogsForTag("HomePresenter").stream().anyMatch(l -> "无需更新".equals(l.msg))));
        assertNull(ShadowDialog.getLatestDialog());

        System.setProperty("stub.update.versionCode", "7");
        HomeActivity home = start(HomeActivity.class);
        assertTrue(TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_cancel).getVisibility());
        // Storage permission is granted first, so the update button starts the download without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(dialog.findViewById(R.id.tv_update));
        // The dialog closes when the download is done, and the app then opens the unknown-sources
        // setting for a result.
        assertTrue(TestSupport.idleUntil(() -> !dialog.isShowing()));
        Intent settings = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        // Once installs are allowed and the setting screen returns, the app starts the installer
        // for the APK, served through its own FileProvider authority.
        shadowOf(home.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(home).receiveResult(settings, Activity.RESULT_OK, null);
        Intent install = shadowOf(home).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.yn.shianzhuli.fileprovider", install.getData().getAuthority());
    }
}

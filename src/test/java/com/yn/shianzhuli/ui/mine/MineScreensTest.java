/*
 * Robolectric tests for the "mine" screens: adding a granary, picking a location, joining as an
 * enterprise with uploaded images, sending feedback and showing the stored user. Before each test,
 * signIn grants permissions, registers a phone through TestSupport, keeps the account phone and
 * writes a local user row, so screens that read the current user find one. The helpers open a
 * fully set-up activity, click a view and then drain the main looper, write a small PNG-headed
 * file, and answer the address picker. Server-side effects are read through TestSupport.await or
 * idleUntil, or through the AppServer stub, whose enterprise state and feedback list the tests set
 * or inspect.
 */
package com.yn.shianzhuli.ui.mine;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CALL_PHONE;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static com.yn.shianzhuli.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.yn.shianzhuli.R;
import com.yn.shianzhuli.TestSupport;
import com.yn.shianzhuli.data.WorkRepositoryImpl;
import com.yn.shianzhuli.data.bean.GranaryListBean;
import com.yn.shianzhuli.data.bean.RegisterBean;
import com.yn.shianzhuli.data.local.ScreenFoodInfo;
import com.yn.shianzhuli.ui.mine.about.AboutActivity;
import com.yn.shianzhuli.ui.mine.feedback.FeedBackActivity;
import com.yn.shianzhuli.ui.mine.granary.AddGranaryActivity;
import com.yn.shianzhuli.ui.mine.granary.LocationActivity;
import com.yn.shianzhuli.ui.mine.join.JoinActivity;
import com.yn.shianzhuli.ui.user.UserInfoActivity;
import com.yn.shianzhuli.utils.MapUtils;
import com.yn.shianzhuli.utils.OkUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import stub.AppServer;

@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {
    /**
     * One repository instance shared with the screens; the tests read local rows through it to
     * check what the screens saved.
     */
    private final WorkRepositoryImpl repo = WorkRepositoryImpl.getInstance();
    /**
     * Host activity that await runs against; signIn sets it, and a test must point it at a live
     * screen before calling await.
     */
    private Activity act;
    /**
     * Account saved by sign-in; it is compared with the feedback and user-info text and keys the
     * AppServer enterprise state.
     */
    private String phone;

    private <T> T await(TestSupport.Call<T> call) throws Exception {
        return TestSupport.await(act, call);
    }

    /** Registers a phone and keeps the session and the local user row as the login screen does. */
    @Before
    public void signIn() throws Exception {
        // Granting these up front makes the screens' permission checks pass without any runtime
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE,
                ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, CALL_PHONE, READ_PHONE_STATE);
        // AboutActivity only serves as a ready host activity for the sign-in call.
        act = open(AboutActivity.class);
        RegisterBean.DataBean.UserInfoBean info = TestSupport.signIn(act);
        phone = OkUtils.getPreAccount();
        // User is an inner class, so it needs an enclosing UserInfo instance, hence the new
        // UserInfo().new User() form.
        ScreenFoodInfo.UserInfo.User u = new ScreenFoodInfo.UserInfo().new User();
        u.id = info.getId();
        // Only the id is set; tests later fetch this row by OkUtils.getPreUserId() and fill in
        // more fields.
        repo.insertOrUpdateUserInfo(act, u, true);
    }

    private static <T extends Activity> T open(Class<T> c) {
        // setup() drives the activity through create, start and resume, so its views and listeners
        // exist when it is returned.
        return Robolectric.buildActivity(c).setup().get();
    }

    private static void tap(View v) {
        v.performClick();
        // Idling runs work posted to the main looper, so dialogs, toasts and started intents exist
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File png(File f) throws Exception {
        // The target folder (the camera path or the public Pictures folder) may not exist yet in
        // the test file system.
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Only four header bytes are written; the screens are expected to accept and upload
            // the file, not decode it.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        return f;
    }

    /** The address picker is opened and answers with a place. */
    private static void pickAddress(Activity a, String address, String lat, String lon) {
        tap(a.findViewById(R.id.ll_address));
        // Tapping the address row must have started LocationActivity for a result; the intent is
        // taken so the reply can be matched to it.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(LocationActivity.class.getName(), pick.getComponent().getClassName());
        // receiveResult delivers RESULT_OK with the place and its coordinates as string extras to
        // the activity's onActivityResult.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("address", address)
                .putExtra("latitude", lat).putExtra("longitude", lon));
    }

    @Test
    public void granaryIsAddedLocallyAndOnTheServerAndADuplicateNameRefused() throws Exception {
        AddGranaryActivity a = open(AddGranaryActivity.class);
        a.mEtName.setText("一号仓");
        tap(a.mTvGranaryType);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        pickAddress(a, "云南省昆明市五华区南屏街88号", "25.040609", "102.712251");
        tap(a.findViewById(R.id.tv_commit));
        // Saving runs asynchronously, so the local row is polled for instead of being read at
        // once.
        assertTrue(TestSupport.idleUntil(() -> repo.getGranaryByName(a, "一号仓") != null));
        ScreenFoodInfo.GranaryInfo.Granary local = repo.getGranaryByName(a, "一号仓");
        assertEquals("气调", local.granary_type);
        // await needs a live host; the granary screen becomes it here.
        act = a;
        // The first server entry must carry the local row's id, address and latitude.
        GranaryListBean.DataBean server = this.<GranaryListBean>await(o -> repo.getGranaryList(a, o)).getData().get(0);
        assertEquals(local.id, server.getGranary_id());
        assertEquals("云南省昆明市五华区南屏街88号", server.getPosition());
        assertEquals("25.040609", server.getLat());

        // Closes the dialog left showing after the first commit, so the second commit runs on the
        // bare form.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        // Committing the same name again must be refused with a toast and must not add a second
        // server entry.
        tap(a.findViewById(R.id.tv_commit));
        assertEquals("该粮仓已存在，请重新输入粮仓名", toast());
        assertEquals(1, this.<GranaryListBean>await(o -> repo.getGranaryList(a, o)).getData().size());
    }

    @Test
    public void locationIsPickedByTappingANearbyPlace() throws Exception {
        LocationActivity l = open(LocationActivity.class);
        // The nearby-place adapter is built only after the location arrives asynchronously, so the
        // test waits for it.
        assertTrue(TestSupport.idleUntil(() -> l.poiAdapter != null));
        assertEquals("云南省昆明市五华区南屏街88号", l.address);
        ListView list = l.lv_near_address;
        // Clicks row 1, the second nearby place, building its view from the adapter because the
        // list has not been laid out.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        // The right-hand title button confirms the choice and finishes with RESULT_OK carrying
        // that place.
        tap(l.title_rightRight);
        assertEquals(Activity.RESULT_OK, shadowOf(l).getResultCode());
        Intent r = shadowOf(l).getResultIntent();
        assertEquals("云南省昆明市五华区翠湖南路67号", r.getStringExtra("address"));
        assertEquals("25.048900", r.getStringExtra("latitude"));
        assertEquals("102.706200", r.getStringExtra("longitude"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void joinWithTwoUploadedImagesIsSubmittedAndShowsPassedOnceApproved() throws Exception {
        JoinActivity j = open(JoinActivity.class);
        assertEquals(View.VISIBLE, j.mScrollView.getVisibility());
        j.mEtName.setText("绿源食品");
        j.mEtCode.setText("91530000");
        pickAddress(j, "云南省昆明市官渡区北京路1200号", "25.017600", "102.721700");
        // Province and district are filled asynchronously after the address is picked, so the test
        // waits for the district.
        assertTrue(TestSupport.idleUntil(() -> "官渡区".equals(j.mDistrict)));
        assertEquals("云南省", j.mProvince);

        tap(j.mIvIcon);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera));
        ShadowActivity.IntentForResult camera = shadowOf(j).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera would write to mCameraPath; the test writes the file there itself before
        // reporting success.
        png(new File(j.mCameraPath));
        shadowOf(j).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // After upload, mImgPath is replaced by the server URL, which is why the test waits for an
        // http prefix.
        assertTrue(TestSupport.idleUntil(() -> j.mImgPath.startsWith("http")));

        // photos given up: the uploaded logo stays, and no licence turns the button on
        String logo = j.mImgPath;
        tap(j.mIvIcon);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera));
        shadowOf(j).receiveResult(shadowOf(j).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(logo, j.mImgPath);
        tap(j.mIvIconBottom);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera));
        shadowOf(j).receiveResult(shadowOf(j).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // Even with a phone filled in, the commit button stays off while the licence image is
        // missing.
        j.mEtPhone.setText("0871-1234");
        assertFalse(j.mTvCommit.isEnabled());

        tap(j.mIvIconBottom);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_album));
        Intent album = shadowOf(j).getNextStartedActivityForResult().intent;
        File licence = png(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "licence.png"));
        // The album screen answers with a SELECTED_PHOTOS list of file paths; here it holds one
        // licence file.
        shadowOf(j).receiveResult(album, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Collections.singletonList(licence.getPath()))));
        assertTrue(TestSupport.idleUntil(() -> j.mImgPath2.startsWith("http")));
        tap(j.mTvCommit);
        // Tag "0" on the local user marks a submitted application; the result layout is shown and
        // the uploaded logo URL is stored.
        assertTrue(TestSupport.idleUntil(() -> "0".equals(repo.getUserById(j, OkUtils.getPreUserId()).tag)));
        assertEquals(View.VISIBLE, j.mLayoutResult.getVisibility());
        assertEquals(j.mImgPath, repo.getUserById(j, OkUtils.getPreUserId()).company_logo);

        // The stub now reports the enterprise as approved; getCompanyInfo fetches that state and
        // updates the local tag to "1".
        AppServer.setEnterpriseState(phone, 1);
        j.mPresenter.getCompanyInfo();
        assertTrue(TestSupport.idleUntil(() -> "1".equals(repo.getUserById(j, OkUtils.getPreUserId()).tag)));
        // A freshly opened join screen reads the approved state and shows the passed title and the
        // copy button.
        JoinActivity again = open(JoinActivity.class);
        assertEquals("您已通过审核", again.mTvResultTitle.getText().toString());
        assertEquals(View.VISIBLE, again.mTvCopy.getVisibility());
    }

    @Test
    public void joinAddressAnsweredWithoutAnAddressIsLeftBlank() throws Exception {
        // STATIC_URL is a shared static, so it is changed for this test only and restored in
        // finally for the tests that follow.
        String geocoder = MapUtils.STATIC_URL;
        // Pointing the lookup at another path leaves it without an address in the answer.
        MapUtils.STATIC_URL = geocoder.replace("/geocoder", "/geocoder-down");
        try {
            JoinActivity j = open(JoinActivity.class);
            pickAddress(j, "云南省昆明市官渡区北京路1200号", "25.017600", "102.721700");
            // With no district in the answer, the screen sets mDistrict to a single space.
            assertTrue(TestSupport.idleUntil(() -> " ".equals(j.mDistrict)));
        } finally {
            MapUtils.STATIC_URL = geocoder;
        }
    }

    @Test
    public void feedbackReachesTheServer() throws Exception {
        FeedBackActivity f = open(FeedBackActivity.class);
        f.mEtContent.setText("希望增加导出功能");
        f.mEtPhone.setText(phone);
        tap(f.findViewById(R.id.tv_commit));
        // The screen finishes once sending is done, which marks the point to inspect the stub.
        assertTrue(TestSupport.idleUntil(f::isFinishing));
        // The stub's feedback list is in arrival order, so the last entry is the one just sent.
        List<Map<String, Object>> got = AppServer.feedback();
        assertEquals("希望增加导出功能", got.get(got.size() - 1).get("content"));
        assertEquals(phone, got.get(got.size() - 1).get("phone"));
    }

    @Test
    public void userInfoShowsTheStoredUser() {
        Context ctx = RuntimeEnvironment.getApplication();
        ScreenFoodInfo.UserInfo.User u = repo.getUserById(ctx, OkUtils.getPreUserId());
        u.company_name = "绿源食品";
        u.company_address = "昆明";
        // The stored row is changed before the screen is built, because the info text is read when
        // the screen opens.
        repo.insertOrUpdateUserInfo(ctx, u, false);
        String shown = ((TextView) open(UserInfoActivity.class).findViewById(R.id.tv_info)).getText().toString();
        // The shown text is passed as the failure message, so a mismatch prints what was actually
        // displayed.
        assertTrue(shown, shown.contains("登录账号：" + phone) && shown.contains("企业名称：绿源食品") && shown.contains("企业地址：昆明"));
    }
}

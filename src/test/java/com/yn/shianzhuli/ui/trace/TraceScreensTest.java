/*
 * Robolectric tests for the trace flow: a home menu leading to a QR scanner, inbound and outbound
 * screens, a history list and a details screen that shows a record as a QR code. A record is JSON
 * read as QrDataBean: code, food, an isGreen flag and a list l of steps with type, date, company
 * and address, where, as the text checked in the history test shows, type 0 is 出库 and type 1 is
 * 入库. Tests encode records with QRCodeUtil, save them as PNG and feed them to the scanner's album
 * button. They then follow started intents from screen to screen with next() and decode the
 * dialogs' QR bitmaps with QRCodeUtils. Local granary, device and trace rows are seeded for user
 * 7, which setUp makes the current user.
 */
package com.yn.shianzhuli.ui.trace;

import static com.yn.shianzhuli.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yn.shianzhuli.R;
import com.yn.shianzhuli.TestSupport;
import com.yn.shianzhuli.data.WorkRepositoryImpl;
import com.yn.shianzhuli.data.bean.QrDataBean;
import com.yn.shianzhuli.data.local.ScreenFoodInfo;
import com.yn.shianzhuli.ui.qrcode.CaptureActivity;
import com.yn.shianzhuli.utils.GsonUtils;
import com.yn.shianzhuli.utils.OkUtils;
import com.yn.shianzhuli.utils.QRCodeUtil;
import com.yn.shianzhuli.utils.qrcode.QRCodeUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import stub.AppServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TraceScreensTest {
    /**
     * Sample outbound record: code sh01, green flag 1 and a single type 0 step.
     */
    private static final String OUT = "{\"code\":\"sh01\",\"food\":\"小麦\",\"isGreen\":1,\"l\":[{\"type\":0,\"date\":\"2024-06-01 10:00\",\"company\":\"A厂\",\"address\":\"昆明\"}]}";
    private final WorkRepositoryImpl repo = WorkRepositoryImpl.getInstance();

    @Before
    public void setUp() {
        // User 7 is also the owner of the granary and device seeded in the outbound test.
        OkUtils.setPreUserId(7);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // the host's player takes any sound, as a device's takes the scanner's beep
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    private static <T extends Activity> T open(Class<T> c, Intent i) {
        // A null intent becomes an empty one, so screens opened from the menu see no extras.
        return Robolectric.buildActivity(c, i == null ? new Intent() : i).setup().get();
    }

    /**
     * Asserts that the expected screen was started, then opens it with that same intent so its
     * extras arrive as on a device.
     */
    private static <T extends Activity> T next(Activity from, Class<T> c) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return open(c, i);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dialog dialog() {
        // Idles first so that a dialog shown by posted work is the latest one.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static void pickRow() {
        RecyclerView list = dialog().findViewById(R.id.ry_device);
        // The list sits in a dialog that gets no layout pass here; measuring and laying it out at
        // 500 by 500 creates the view holder for row 0.
        list.measure(0, 0);
        list.layout(0, 0, 500, 500);
        // Clicking row 0 picks the first device or order offered.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    /** The QR code the latest dialog shows. */
    private static Bitmap qrImage() {
        ImageView image = dialog().findViewById(R.id.iv_qr);
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    private static String qr() {
        // Decodes the QR in the latest dialog back to the text the app encoded.
        return QRCodeUtils.scanImage(qrImage()).getText();
    }

    /** The scanner as the trace menu's 入库（扫码） opens it. */
    private static CaptureActivity traceScanner() {
        // Both extras set means trace mode; with only "device" set, the scanner returns the code
        // as a result instead (see the web-address test).
        return open(CaptureActivity.class, new Intent().putExtra("device", true).putExtra("trace", true));
    }

    private static File png(Bitmap bitmap) throws Exception {
        // The same cache file is overwritten on each call.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect and the QR pixels survive
            // intact.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static CaptureActivity pickImage(CaptureActivity scanner, File file) {
        click(scanner, R.id.btn_album);
        ShadowActivity.IntentForResult pick = shadowOf(scanner).getNextStartedActivityForResult();
        // The album button must ask for content with ACTION_GET_CONTENT; the reply's data is a
        // file Uri pointing at the PNG.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(scanner).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
        return scanner;
    }

    private void store(String json) {
        // Trace is an inner class and needs an enclosing TraceInfo instance.
        ScreenFoodInfo.TraceInfo.Trace t = new ScreenFoodInfo.TraceInfo().new Trace();
        t.user_id = OkUtils.getPreUserId();
        t.trace = json;
        repo.insertOrUpdateTraceInfo(RuntimeEnvironment.getApplication(), t, true);
    }

    /**
     * Builds a record with food 玉米 and isGreen 0, one step per type, for example record("X", 0, 1)
     * gives l with a type 0 step then a type 1 step, both dated 2024-06-01 by B厂 in 大理.
     */
    private static String record(String code, int... types) {
        StringBuilder l = new StringBuilder();
        // A comma goes before every step except the first.
        for (int type : types) l.append(l.length() > 0 ? "," : "").append("{\"type\":").append(type).append(",\"date\":\"2024-06-01\",\"company\":\"B厂\",\"address\":\"大理\"}");
        return "{\"code\":\"" + code + "\",\"food\":\"玉米\",\"isGreen\":0,\"l\":[" + l + "]}";
    }

    @Test
    public void scannedAlbumCodeIsStoredInboundAndShown() throws Exception {
        TraceHomeActivity home = open(TraceHomeActivity.class, null);
        click(home, R.id.ll_trace_in);
        CaptureActivity scanner = next(home, CaptureActivity.class);
        pickImage(scanner, png(QRCodeUtil.createQRImage(OUT, 215, 215)));
        // Having read a code from the album image, the trace scanner finishes and starts the
        // inbound screen.
        assertTrue(scanner.isFinishing());
        TraceInActivity in = next(scanner, TraceInActivity.class);
        assertEquals("sh01", ((TextView) in.findViewById(R.id.tv_code)).getText().toString());
        click(in, R.id.tv_commit);
        // Confirms the save in the dialog; this starts the details screen.
        dialog().findViewById(R.id.tv_ok).performClick();
        TraceHistoryDetailsActivity details = next(in, TraceHistoryDetailsActivity.class);
        QrDataBean saved = GsonUtils.toBean(repo.getTraceByCode(in, "sh01").trace, QrDataBean.class);
        // The inbound save appends a second step of type 1 with company 企业名称 to the scanned one.
        assertEquals(2, saved.getL().size());
        assertEquals(1, saved.getL().get(1).getType());
        assertEquals("企业名称", saved.getL().get(1).getCompany());
        assertEquals("sh01", details.mData.getCode());
        assertEquals(2, details.mRyDetails.getAdapter().getItemCount());
    }

    @Test
    public void imageWithoutCodeIsReported() throws Exception {
        // A blank 100 by 100 bitmap holds no code, so the scanner stays open and shows a toast.
        CaptureActivity scanner = pickImage(open(CaptureActivity.class, null), png(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        assertFalse(scanner.isFinishing());
        assertEquals("未找到二维码", toast());
    }

    @Test
    public void webAddressInTraceModeOnlyOpensTheBrowserAndAskedForACodeIsOnlyReturned() throws Exception {
        String url = "https://www.example.com/food/index.html";
        CaptureActivity scanner = pickImage(traceScanner(), png(QRCodeUtil.createQRImage(url, 215, 215)));
        // In trace mode, a web address is handed to a browser through ACTION_VIEW instead of
        // opening the inbound screen.
        assertEquals(Intent.ACTION_VIEW, shadowOf(scanner).getNextStartedActivity().getAction());
        // newest first: before the browser only the album pick started, no TraceInActivity
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(scanner).getNextStartedActivity().getAction());

        // With "device" but no "trace", the scanner puts the scanned text into the "code" result
        // extra.
        scanner = pickImage(open(CaptureActivity.class, new Intent().putExtra("device", true)), png(QRCodeUtil.createQRImage(url, 215, 215)));
        assertEquals(url, shadowOf(scanner).getResultIntent().getStringExtra("code"));
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(scanner).getNextStartedActivity().getAction());
    }

    @Test
    public void albumResultIsClearedByContinueWithoutACamera() throws Exception {
        CaptureActivity scanner = pickImage(open(CaptureActivity.class, null), png(QRCodeUtil.createQRImage("批次 sh01", 215, 215)));
        // fl_content shows the scan result; tapping continue hides it again even though no camera
        // runs.
        assertEquals(View.VISIBLE, scanner.findViewById(R.id.fl_content).getVisibility());
        click(scanner, R.id.tv_continue);
        assertEquals(View.GONE, scanner.findViewById(R.id.fl_content).getVisibility());
    }

    @Test
    public void refusedCameraOffersTheSettings() {
        // Denying the camera makes the trace-in menu item request the permission instead of
        // opening the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        TraceHomeActivity home = open(TraceHomeActivity.class, null);
        click(home, R.id.ll_trace_in);
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // -1 is PERMISSION_DENIED, so this replays the user refusing the request.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1});
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's positive button opens this app's details page in the system settings.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.yn.shianzhuli", settings.getDataString());
    }

    @Test
    public void historyNewestFirstAndDetailsQrBySize() throws Exception {
        // Sign-in gives the history screen a logged-in user to list records for.
        TestSupport.signIn(open(TraceHomeActivity.class, null));
        // LONG1 has nine steps and SHORT2 two; SHORT2 is stored last, so newest-first puts it at
        // position 0.
        store(record("LONG1", 0, 1, 0, 1, 0, 1, 0, 1, 1));
        store(record("SHORT2", 0, 1));
        TraceHistoryActivity history = open(TraceHistoryActivity.class, null);
        assertEquals("SHORT2", history.mList.get(0).getCode());
        // Position 1 is LONG1, the large record.
        history.mRyHistory.findViewHolderForAdapterPosition(1).itemView.performClick();
        TraceHistoryDetailsActivity big = next(history, TraceHistoryDetailsActivity.class);
        click(big, R.id.tv_left);
        assertTrue(TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        // The large record is shown as a QR holding a URL that ends with its order id, not the
        // full text.
        assertTrue(qr().endsWith("/index.php/api/source/index?order_id=LONG1"));

        history.mRyHistory.findViewHolderForAdapterPosition(0).itemView.performClick();
        TraceHistoryDetailsActivity small = next(history, TraceHistoryDetailsActivity.class);
        click(small, R.id.tv_left);
        String text = qr();
        // The small record is encoded as readable text: food, (非绿色粮仓) for isGreen 0, then numbered
        // steps separated by \n\r.
        assertTrue(text, text.startsWith("食品种类：玉米\n\r(非绿色粮仓)\n\r\n\r1.出库\n\r出库时间：2024-06-01"));
        assertTrue(text, text.endsWith("2.入库\n\r入库时间：2024-06-01\n\r入库公司：B厂\n\r入库地点：大理\n\r食品状态：正常\n\r\n\r"));
        // The right-hand button starts an outbound screen carrying the same code.
        click(small, R.id.tv_right);
        TraceOutActivity out = next(small, TraceOutActivity.class);
        assertEquals("SHORT2", ((TextView) out.findViewById(R.id.tv_code)).getText().toString());
    }

    @Test
    public void outboundFromDeviceAndFromOrder() throws Exception {
        ScreenFoodInfo.GranaryInfo.Granary g = new ScreenFoodInfo.GranaryInfo().new Granary();
        g.id = 3;
        g.user_id = 7;
        g.granary_name = "North";
        // Granary 3, North, belongs to user 7 with summary "1"; the device below names it in its
        // data field.
        g.summary = "1";
        repo.insertOrUpdateGranaryInfo(RuntimeEnvironment.getApplication(), g, true);
        ScreenFoodInfo.DeviceInfo.Device d = new ScreenFoodInfo.DeviceInfo().new Device();
        d.id = 11;
        d.user_id = 7;
        d.device_name = "Bin 1";
        d.device_type = "小麦";
        d.data = "(低温)North";
        repo.insertOrUpdateDeviceInfo(RuntimeEnvironment.getApplication(), d, true);
        store(record("IN3", 0, 1));

        TraceOutActivity out = open(TraceOutActivity.class, null);
        click(out, R.id.tv_device);
        pickRow();
        click(out, R.id.tv_commit);
        // The bitmap is kept so the same QR can be scanned in later, after the dialog is closed.
        Bitmap outQr = qrImage();
        QrDataBean shown = GsonUtils.toBean(qr(), QrDataBean.class);
        assertEquals("小麦", shown.getFood());
        // A record made from the seeded device carries its 小麦 food, isGreen 1 and a single type 0
        // step.
        assertEquals(1, shown.getIsGreen());
        assertEquals(0, shown.getL().get(0).getType());
        dialog().findViewById(R.id.tv_ok).performClick();
        // Confirming saves the record, shows a toast and finishes the screen.
        assertEquals("记录已保存", ShadowToast.getTextOfLatestToast());
        assertTrue(out.isFinishing());
        // the next site scans that QR in
        TraceInActivity in = next(pickImage(traceScanner(), png(outQr)), TraceInActivity.class);
        assertEquals(shown.getCode(), ((TextView) in.findViewById(R.id.tv_code)).getText().toString());

        out = open(TraceOutActivity.class, null);
        // The order route lists stored trace records; its first row is IN3, whose code fills
        // tv_code.
        click(out, R.id.tv_order);
        pickRow();
        assertEquals("IN3", ((TextView) out.findViewById(R.id.tv_code)).getText().toString());
        click(out, R.id.tv_commit);
        dialog().findViewById(R.id.tv_ok).performClick();
        List<ScreenFoodInfo.TraceInfo.Trace> all = repo.getTraceList(out);
        // Two records now exist: the one made from the device and IN3.
        assertEquals(2, all.size());
        QrDataBean order = GsonUtils.toBean(repo.getTraceByCode(out, "IN3").trace, QrDataBean.class);
        // Outbound from an order appends a type 0 step to IN3's two steps instead of making a new
        // record.
        assertEquals(3, order.getL().size());
        assertEquals(0, order.getL().get(2).getType());
    }
}

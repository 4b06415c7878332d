/*
 * Scans QR codes from the live camera preview or from a picked gallery image, and routes the
 * decoded text. The camera opens only once a preview surface exists. The first time,
 * surfaceCreated sets hasSurface and calls initCamera, which opens CameraManager and creates the
 * CaptureActivityHandler that feeds results to handleDecode; onPause stops that handler and
 * releases the camera. All decoded text goes through showDecodeText. With the "device" extra, it
 * either returns the text to the caller or, with "trace" also set, forwards trace records to
 * TraceInActivity; otherwise a result panel is shown and URLs are opened. reloadShowDecodeView
 * puts the scanning controls back, and each live decode plays a beep and vibrates.
 */
package com.yn.shianzhuli.ui.qrcode;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.gson.JsonSyntaxException;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import com.yn.shianzhuli.R;
import com.yn.shianzhuli.base.BaseActivity;
import com.yn.shianzhuli.data.bean.QrDataBean;
import com.yn.shianzhuli.ui.trace.TraceInActivity;
import com.yn.shianzhuli.utils.GsonUtils;
import com.yn.shianzhuli.utils.MyToast;
import com.yn.shianzhuli.utils.Util;
import com.yn.shianzhuli.utils.qrcode.QRCodeUtils;
import com.yn.shianzhuli.utils.qrcode.UriUtil;

import zxing.camera.CameraManager;
import zxing.camera.FlashlightManager;
import zxing.decoding.CaptureActivityHandler;
import zxing.decoding.InactivityTimer;

import java.io.IOException;
import java.util.Vector;

import zxing.view.ViewfinderView;

@SuppressWarnings("ALL")
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, View.OnClickListener {

    /**
     * Used as both the left and right volume of the beep player.
     */
    public static final float BEEP_VOLUME = 0.10f;
    /**
     * Vibration length in milliseconds for each decode.
     */
    public static final long VIBRATE_DURATION = 200L;

    /**
     * Matched in onActivityResult to recognise the gallery pick.
     */
    public static final int REQUEST_CODE_SCAN_GALLERY = 100;

    /**
     * Set from the "device" extra. When true, non-empty decoded text leaves the activity instead
     * of showing the result panel.
     */
    public boolean mIsFinish = false;
    /*mIsTrace true 溯源*/
    public boolean mIsTrace = false;

    public ImageButton btnFlash;
    /**
     * Mirrors the torch state. onPause resets it to false along with the button icon.
     */
    public boolean isFlashOn = false;
    public TextView tvShow;//结果
    public ViewGroup showContent;//结果页面
    public Button btnAlbum;
    public ImageButton back;

    public TextView tvClose;
    public TextView tvContinue;
    public TextView tvOpen;
    public String photo_path;
    public ProgressDialog mProgress;
    public Bitmap scanBitmap;

    /**
     * Null while no camera is open. It is created in initCamera and cleared in onPause.
     */
    public CaptureActivityHandler handler;
    public ViewfinderView viewfinderView;
    /**
     * True between surfaceCreated and surfaceDestroyed. It decides whether onResume can open the
     * camera directly.
     */
    public boolean hasSurface;
    /**
     * This and characterSet are only ever set to null here and are passed as they are to
     * CaptureActivityHandler.
     */
    public Vector<BarcodeFormat> decodeFormats;
    public String characterSet;
    public InactivityTimer inactivityTimer;
    public MediaPlayer mediaPlayer;
    public boolean playBeep;
    public boolean vibrate;


    /**
     * onActivityResult runs on the main thread, so runOnUiThread runs this runnable at once. The
     * progress dialog is dismissed and the image is decoded on the main thread before this method
     * returns.
     */
    private void handleAlbumPic(Intent data) {
        photo_path = Util.getPath(this, data.getData());
        mProgress = new ProgressDialog(this);
        mProgress.setMessage("正在扫描...");
        mProgress.setCancelable(false);
        mProgress.show();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mProgress.dismiss();
                // Null covers both an empty path and an image with no readable code.
                Result result = scanningImage(photo_path);
                if (result != null) {
                    showDecodeText(result.getText());
                } else {
                    MyToast.makeText(CaptureActivity.this, "未找到二维码", MyToast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 长按事件
     */
    public View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // The tag holds the last decoded text. reloadShowDecodeView resets it to "", so a long
            // press with no result copies nothing, and returning true consumes the long press
            // either way.
            if (v.getTag() != null && !TextUtils.isEmpty(v.getTag().toString())) {
                //获取系统剪贴板
                ClipboardManager clipboard = (ClipboardManager)
                        getSystemService(CLIPBOARD_SERVICE);
                String label = "text";
                //创建一个剪贴数据集，包含一个普通文本数据条目(需要复制的数据)
                ClipData clipData = ClipData.newPlainText(label, v.getTag().toString());
                //把数据集设置（复制）到剪贴板
                clipboard.setPrimaryClip(clipData);
            }
            return true;
        }
    };

    public View.OnClickListener albumOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent innerIntent = new Intent(Intent.ACTION_GET_CONTENT);
            innerIntent.setType("image/*");
            startActivityForResult(innerIntent, REQUEST_CODE_SCAN_GALLERY);
            // The result panel is hidden as the picker opens, so coming back without picking an
            // image leaves the scanning view showing.
            reloadShowDecodeView();
        }
    };

    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    public final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Rewinding lets the next start() in playBeepSoundAndVibrate replay the beep from the
            // beginning.
            mediaPlayer.seekTo(0);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful gallery pick is handled; a cancelled pick or any other request falls
        // straight through to super.
        if ((resultCode == RESULT_OK) && (requestCode == REQUEST_CODE_SCAN_GALLERY)) {
            handleAlbumPic(data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 打开/关闭 闪光灯
     */
    public View.OnClickListener flashListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                // Asks for the opposite of the current state. A false result means nothing
                // changed, so the icon and flag stay as they are; an exception is only printed and
                // also leaves them unchanged.
                if (!CameraManager.instance.setTorch(!isFlashOn)) {
                    MyToast.makeText(CaptureActivity.this, "暂时无法开启闪光灯", MyToast.LENGTH_SHORT).show();
                } else {
                    if (isFlashOn) {
                        btnFlash.setImageResource(R.drawable.flash_off);
                        isFlashOn = false;
                    } else {
                        btnFlash.setImageResource(R.drawable.flash_on);
                        isFlashOn = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_scanner);
        Application application = getApplication();
        // A single CameraManager is kept in a static field and created lazily with the Application
        // context, so later instances of this activity reuse it.
        if (CameraManager.instance == null) {
            CameraManager.instance = new CameraManager(application);
        }
        viewfinderView = findViewById(R.id.viewfinder_content);
        back = findViewById(R.id.btn_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CaptureActivity.this.finish();
            }
        });
        mIsFinish = getIntent().getBooleanExtra("device", false);
        mIsTrace = getIntent().getBooleanExtra("trace", false);
        btnFlash = findViewById(R.id.btn_flash);
        btnFlash.setOnClickListener(flashListener);
        tvShow = findViewById(R.id.tv_show);
        tvShow.setOnLongClickListener(longClickListener);
        showContent = findViewById(R.id.fl_content);

        btnAlbum = findViewById(R.id.btn_album);
        btnAlbum.setOnClickListener(albumOnClick);
        tvClose = findViewById(R.id.tv_close);
        tvContinue = findViewById(R.id.tv_continue);
        tvOpen = findViewById(R.id.tv_open);
        tvClose.setOnClickListener(this);
        tvOpen.setOnClickListener(this);
        tvContinue.setOnClickListener(this);


        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
        // Runs after every view it touches has been found above. Without it the result panel would
        // start visible.
        reloadShowDecodeView();
    }

    @Override
    public void onResume() {
        super.onResume();
        SurfaceView surfaceView = findViewById(R.id.scanner_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // If the surface survived a pause, the camera can be opened right away. Otherwise the
        // callback is registered and surfaceCreated opens it.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        decodeFormats = null;
        characterSet = null;

        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Any ringer mode other than normal turns the beep off, and initBeepSound then creates no
        // player.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        // Vibration is switched on every time the activity resumes, whatever the ringer mode.
        vibrate = true;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Decoding is stopped before the camera is released. Nulling the handler lets initCamera
        // build a new one on resume.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        // release the camera
        CameraManager cameraManager = CameraManager.instance;
        // A null camera field means the camera is not open, so there is nothing to release.
        if (cameraManager.camera != null) {
            FlashlightManager.setFlashlight(false);
            // The torch is off now, so the button starts from off again.
            isFlashOn = false;
            btnFlash.setImageResource(R.drawable.flash_off);
            cameraManager.camera.release();
            cameraManager.camera = null;
        }
    }

    @Override
    public void onDestroy() {
        // The timer's executor is shut down after cancel, so its thread does not outlive the
        // activity.
        inactivityTimer.cancel();
        inactivityTimer.executor.shutdown();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        if (view == tvClose) {
            finish();
        } else if (view == tvContinue) {
            // Resumes decoding from the preview and hides the previous result. Without a camera
            // there is no handler and only the result is hidden.
            if (handler != null) {
                // restart_preview is sent to the decoding handler so scanning picks up again after
                // a shown result.
                handler.sendEmptyMessage(R.id.restart_preview);
            }
            reloadShowDecodeView();
        } else if (view == tvOpen) {
            // Opens the text only when a result is stored in the tag.
            if (tvShow.getTag() != null && !TextUtils.isEmpty(tvShow.getTag().toString())) {
                openUrl(tvShow.getTag().toString());
            }
        }
    }

    /*重加载显示二维码解码的布局.*/
    private void reloadShowDecodeView() {
        // An empty tag marks "no result", which makes long-press copy and the open button do
        // nothing.
        tvShow.setTag("");
        showContent.setVisibility(View.GONE);
        btnFlash.setVisibility(View.VISIBLE);
        viewfinderView.setVisibility(View.VISIBLE);
        btnAlbum.setVisibility(View.VISIBLE);
    }

    /**
     * 扫描二维码图片的方法
     *
     * @param path
     * @return
     */
    public Result scanningImage(String path) {
        // No path means no image to scan, so null is returned just as for an image without a code.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // This is a two-pass decode. The first pass, with inJustDecodeBounds, reads only the
        // dimensions into options.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // 先获取原大小
        scanBitmap = BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false; // 获取新的大小
        // Sample size is the height divided by 200, truncated. For example, a 1000 px high image
        // gives 5, and one under 200 px gives 0, which becomes 1.
        int sampleSize = (int) (options.outHeight / (float) 200);
        if (sampleSize <= 0) {
            sampleSize = 1;
        }
        options.inSampleSize = sampleSize;
        scanBitmap = BitmapFactory.decodeFile(path, options);
        return QRCodeUtils.scanImage(scanBitmap);
    }

    /**
     * 显示解码内容
     *
     * @param text
     */
    private void showDecodeText(String text) {
        // Outside trace mode the text goes back to the caller, and in trace mode a trace record
        // goes to TraceInActivity; nothing else happens then. Other text falls through to the
        // on-screen result instead.
        if (mIsFinish) {
            Log.e("mIsTrace", mIsTrace + "");
            // Empty text never leaves the activity here, even in device mode; it goes to the
            // result panel instead.
            if (text != null && text.length() > 0) {
                if (!mIsTrace) {
                    Intent intent = getIntent();
                    intent.putExtra("code", text);
                    setResult(RESULT_OK, intent);
                    finish();
                    return;
                } else {
                    //添加溯源扫码
                    if (isTraceRecord(text)) {
                        // The raw text is forwarded to TraceInActivity as the "data" extra, and
                        // this scanner closes.
                        Intent intent = new Intent(this, TraceInActivity.class);
                        intent.putExtra("data", text);
                        startActivity(intent);
                        finish();
                        return;
                    }
                }
            }
        }
        tvShow.setText("扫描结果: " + text);
        // The tag keeps the unprefixed text for the copy and open actions.
        tvShow.setTag(text);
        // URL text is opened at once and the activity finishes. For other text the open button is
        // hidden.
        if (UriUtil.isUrl(text)) {
            openUrl(text);
            finish();
        } else {
            tvOpen.setVisibility(View.GONE);
        }
        // The result panel replaces the scanning controls until reloadShowDecodeView brings them
        // back.
        showContent.setVisibility(View.VISIBLE);
        btnFlash.setVisibility(View.GONE);
        btnAlbum.setVisibility(View.GONE);
        viewfinderView.setVisibility(View.GONE);
    }

    /**
     * A trace record, as TracePresenter puts it in the outbound QR: a QrDataBean with a code and
     * entries.
     */
    private static boolean isTraceRecord(String text) {
        // Text that does not parse, or that parses without both a code and an l value, is not
        // treated as a trace record. It then falls back to the on-screen result.
        try {
            QrDataBean bean = GsonUtils.toBean(text, QrDataBean.class);
            return bean != null && bean.getCode() != null && bean.getL() != null;
        } catch (JsonSyntaxException e) {
            return false;
        }
    }

    /**
     * 打开给定的url
     *
     * @param url url字符串
     */
    private void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // Any exception from startActivity, for example when no app can handle the URI, becomes a
        // toast instead of a crash.
        try {
            startActivity(intent);
        } catch (Exception e) {
            MyToast.makeText(this, "打开浏览器失败, 请检查是否安装浏览器", MyToast.LENGTH_SHORT).show();
        }
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        // If opening the camera fails, the method returns quietly with handler still null.
        // Scanning then does not run, and only gallery images can be decoded.
        try {
            CameraManager.instance.openDriver(surfaceHolder);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        // An existing handler is kept, so only the first successful open after a pause creates
        // one.
        if (handler == null) {
            handler = new CaptureActivityHandler(this, decodeFormats, characterSet);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Guards against opening the camera twice if the callback fires again while a surface is
        // already known.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag makes the next onResume register the callback again instead of opening
        // the camera on a dead surface.
        hasSurface = false;
    }

    public Handler getHandler() {
        // May return null while no camera is open.
        return handler;
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    public void handleDecode(Result rawResult, Bitmap barcode) {
        // Each live decode resets the inactivity timer, then beeps and vibrates before routing the
        // text. Empty text only shows a toast.
        inactivityTimer.onActivity();
        playBeepSoundAndVibrate();
        String text = rawResult.getText();
        if (!TextUtils.isEmpty(text)) {
            showDecodeText(text);
        } else {
            MyToast.makeText(this, "Scan failed!", MyToast.LENGTH_SHORT).show();
        }
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    private void initBeepSound() {
        // The player is created once per activity. If loading the beep throws IOException, it
        // stays null and only vibration is left.
        if (playBeep && mediaPlayer == null) {
            // While this activity is in front, the volume keys adjust the music stream that the
            // beep plays on.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(
                    R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                mediaPlayer = null;
            }
        }
    }

    private void playBeepSoundAndVibrate() {
        // The sound plays only if the ringer was normal at the last resume and the player loaded
        // without error.
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }
}

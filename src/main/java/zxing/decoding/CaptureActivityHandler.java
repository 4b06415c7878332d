/*
 * Runs a barcode scan loop between the main thread and a decode thread. Each round asks
 * CameraManager.instance for one preview frame. That frame is delivered to decodeHandler on the
 * decode thread, which runs the MultiFormatReader over the whole frame and posts DECODE_SUCCEEDED
 * or DECODE_FAILED back to this handler on the main looper. A failure requests the next frame
 * while scanning is true; a success clears scanning and passes the Result to the activity.
 * CameraManager.instance must be set with its camera open before construction, since the
 * constructor starts the preview at once.
 */
package zxing.decoding;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.yn.shianzhuli.R;
import com.yn.shianzhuli.ui.qrcode.CaptureActivity;

import zxing.camera.CameraManager;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;

/**
 * Capture handler: asks the camera for preview frames, decodes them on a thread of its own and
 * hands a result to CaptureActivity. R.id.restart_preview scans again after a result.
 */
public class CaptureActivityHandler extends Handler {

    public static final int DECODE = 1;
    public static final int DECODE_SUCCEEDED = 2;
    public static final int DECODE_FAILED = 3;

    public final CaptureActivity activity;
    public final HandlerThread thread = new HandlerThread("decode");
    public final Handler decodeHandler;
    public final MultiFormatReader reader = new MultiFormatReader();
    /**
     * True while a round runs. It is read and written on the main thread and keeps out double
     * frame requests as well as failures that arrive after a success or quit.
     */
    public boolean scanning;

    public CaptureActivityHandler(CaptureActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        // Bound to the main looper, so result handling and activity calls run on the UI thread
        // whichever thread builds this.
        super(Looper.getMainLooper());
        this.activity = activity;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // A null format list or charset leaves that hint out, so the reader falls back to its
        // defaults for it.
        if (decodeFormats != null) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        reader.setHints(hints);
        // The thread must be started before getLooper, which returns null for a thread that is not
        // running.
        thread.start();
        decodeHandler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                decode((byte[]) msg.obj, msg.arg1, msg.arg2);
            }
        };
        CameraManager.instance.startPreview();
        restart();
    }

    private void decode(byte[] data, int width, int height) {
        Result result = null;
        try {
            // The crop is the whole frame (left 0, top 0, width by height), not mirrored;
            // decodeWithState reuses the hints set in the constructor.
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false))));
        } catch (ReaderException e) {
            // no code in this frame
        } finally {
            // reset runs after every attempt, decoded or not, so no reader state carries over to
            // the next frame.
            reader.reset();
        }
        // Posted from the decode thread to this main-looper handler; result is null when decoding
        // failed.
        obtainMessage(result != null ? DECODE_SUCCEEDED : DECODE_FAILED, result).sendToTarget();
    }

    private void restart() {
        // A repeated restart while a round is running is ignored, so only one frame request is
        // ever in flight.
        if (!scanning) {
            scanning = true;
            CameraManager.instance.requestPreviewFrame(decodeHandler, DECODE);
            activity.drawViewfinder();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == R.id.restart_preview) {
            restart();
        } else if (msg.what == DECODE_SUCCEEDED) {
            scanning = false;
            activity.handleDecode((Result) msg.obj, null);
        } else if (msg.what == DECODE_FAILED && scanning) {
            CameraManager.instance.requestPreviewFrame(decodeHandler, DECODE);
        }
    }

    /**
     * Stops the preview and the decode thread; nothing is delivered afterwards.
     */
    public void quitSynchronously() {
        // Clearing scanning first stops the failure branch from requesting frames. stopPreview
        // then clears the one-shot callback, and join waits up to 500 ms for a decode in progress
        // before any stray result messages are removed.
        scanning = false;
        CameraManager.instance.stopPreview();
        thread.quit();
        try {
            thread.join(500L);
        } catch (InterruptedException e) {
            // continue
        }
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
    }
}

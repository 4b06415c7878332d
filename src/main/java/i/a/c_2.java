package i.a;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * Camera manager: opens the back camera on a surface, runs the preview, hands single preview
 * frames to a handler and switches the torch.
 */
public class c_2 {

    public static c_2 j;

    public Context a;
    public Camera b;
    public boolean previewing;

    public c_2(Context context) {
        a = context;
    }

    public void a(SurfaceHolder holder) throws IOException {
        if (b == null) {
            b = Camera.open();
            if (b == null) {
                throw new IOException();
            }
            b.setPreviewDisplay(holder);
            b.setDisplayOrientation(90);
            Camera.Parameters parameters = b.getParameters();
            List<String> modes = parameters.getSupportedFocusModes();
            if (modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                b.setParameters(parameters);
            }
        }
    }

    /**
     * Turns the torch on or off; false when there is no camera or it has no torch.
     */
    public boolean a(boolean on) {
        try {
            Camera.Parameters parameters = b.getParameters();
            List<String> modes = parameters.getSupportedFlashModes();
            if (modes == null || !modes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                return false;
            }
            parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            b.setParameters(parameters);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public void startPreview() {
        if (b != null && !previewing) {
            b.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (b != null && previewing) {
            b.setOneShotPreviewCallback(null);
            b.stopPreview();
            previewing = false;
        }
    }

    /**
     * The next preview frame goes to handler as message what: obj the YUV data, arg1 width,
     * arg2 height.
     */
    public void requestPreviewFrame(final Handler handler, final int what) {
        if (b != null && previewing) {
            b.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    Camera.Size size = camera.getParameters().getPreviewSize();
                    handler.obtainMessage(what, size.width, size.height, data).sendToTarget();
                }
            });
        }
    }
}

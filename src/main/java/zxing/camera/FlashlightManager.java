package zxing.camera;

/**
 * Flashlight switch over the open camera.
 */
public class FlashlightManager {

    public static void setFlashlight(boolean on) {
        if (CameraManager.instance != null) {
            CameraManager.instance.setTorch(on);
        }
    }
}

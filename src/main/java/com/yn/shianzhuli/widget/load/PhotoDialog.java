/*
 * Shows a bottom sheet with camera, album and cancel choices; any tap dismisses it first. The
 * camera choice creates a .jpg path in the app's external files directory and hands it to the
 * CameraListener before starting the capture. The camera app is then asked to write to that path
 * through a FileProvider URI with write permission granted. The album choice starts
 * PhotoPickerActivity. Results arrive in the owning activity's onActivityResult; the context must
 * be an Activity, and a CameraListener must be set before the camera choice is tapped.
 */
package com.yn.shianzhuli.widget.load;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.FileProvider;

import com.yn.shianzhuli.R;

import java.io.File;

import me.iwf.photopicker.PhotoPickerActivity;

/**
 * Bottom dialog for getting a picture: the camera writes into a new file whose path goes to the
 * CameraListener first (result code 16), the photo picker returns "SELECTED_PHOTOS" (result code 233).
 */
public class PhotoDialog extends Dialog implements View.OnClickListener {

    public Activity mActivity;
    public CameraListener mCameraListener;

    public interface CameraListener {
        void camera(String path);
    }

    public PhotoDialog(Context context) {
        super(context, R.style.dialog_bg);
        // The cast throws ClassCastException for a non-Activity context; the activity is needed to
        // start activities for a result.
        mActivity = (Activity) context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_photo, null);
        view.findViewById(R.id.tv_camera).setOnClickListener(this);
        view.findViewById(R.id.tv_album).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        setContentView(view);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void setCameraListener(CameraListener listener) {
        mCameraListener = listener;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.tv_camera) {
            // getExternalFilesDir(null) is the app's own external directory, and the file is named
            // by the millisecond clock, so two captures in the same millisecond would share one
            // path.
            File file = new File(mActivity.getExternalFilesDir(null), System.currentTimeMillis() + ".jpg");
            // The path is handed over before the capture starts because, with EXTRA_OUTPUT set,
            // the camera's result intent may carry no image data; the caller reads the file from
            // this path afterwards.
            mCameraListener.camera(file.getPath());
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The authority must match a FileProvider declared for the app, or getUriForFile
            // throws IllegalArgumentException.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mActivity, "com.yn.shianzhuli.fileprovider", file));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            mActivity.startActivityForResult(intent, 16);
        } else if (v.getId() == R.id.tv_album) {
            mActivity.startActivityForResult(new Intent(mActivity, PhotoPickerActivity.class), 233);
        }
    }
}

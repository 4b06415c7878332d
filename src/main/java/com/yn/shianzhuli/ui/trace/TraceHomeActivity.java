/*
 * Entry menu for tracing, with back, inbound, outbound and history actions routed through
 * onViewClicked. Inbound scanning first requests camera and storage access. It opens
 * CaptureActivity with the "device" and "trace" flags only if access is granted; a refusal offers
 * a dialog leading to the app's system settings page. Outbound and history open their screens
 * directly, with no extras.
 */
package com.yn.shianzhuli.ui.trace;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.yn.shianzhuli.R;
import com.yn.shianzhuli.base.BaseActivity;
import com.yn.shianzhuli.ui.qrcode.CaptureActivity;

import rx.functions.Action1;

public class TraceHomeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView mTitle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(android.R.color.transparent));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Views are bound after inflation, and the title is set after binding because initView
        // reads the bound field.
        setContentView(R.layout.activity_track_home);
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        mTitle.setText(getResources().getString(R.string.mine_green));
    }

    @OnClick({R.id.ll_back, R.id.ll_trace_in, R.id.ll_trace_out,R.id.ll_trace_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_trace_in:
                // RxPermissions emits a single true only when both permissions are granted; any
                // refusal yields false.
                new RxPermissions(this).request(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                if (aBoolean){
                                    Intent intent=new Intent(TraceHomeActivity.this, CaptureActivity.class);
                                    // Both extras are fixed to true on this route.
                                    intent.putExtra("device",true);
                                    intent.putExtra("trace",true);
                                    startActivity(intent);

                                }else {
                                    // Shown on every refusal, including when the user earlier
                                    // chose not to be asked again.
                                    settingPermissionDialog("应用需要使用拍照、读取文件权限为您服务，是否去设置?");
                                }

                            }
                        });

                break;

            case R.id.ll_trace_out:
                // Started without a "data" extra, unlike the route from the details screen, which
                // passes the record's JSON.
                startActivity(new Intent(this,TraceOutActivity.class));
                break;
            case R.id.ll_trace_history:
                startActivity(new Intent(this,TraceHistoryActivity.class));
                break;
        }
    }

    /**
     * Builds a two-button dialog with the given message; the positive button opens this app's
     * details page in system settings.
     */
    public void settingPermissionDialog(String data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(data);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The "package:" scheme plus this package name points the settings screen at this
                // app.
                Uri packageURI = Uri.parse("package:" + getPackageName());//应用的包名
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);//应用信息界面
                startActivity(intent);
                dialog.dismiss();

            }
        });
        // A null listener still closes the dialog, so cancelling leaves the permissions unchanged.
        builder.setNegativeButton("取消", null);
        builder.show();
    }
}

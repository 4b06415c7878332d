/*
 * Add-device screen. On create it asks DevicePresenter for the food groups and granaries, and the
 * presenter's callbacks fill the pick lists and the chosen ids. Scanning asks for the camera first
 * and fills the IMEI from the scan result. Commit sends the ids as text along with the name, IMEI
 * and shown labels, but only once all four are set.
 */
package com.yn.shianzhuli.ui.device;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.yn.shianzhuli.R;
import com.yn.shianzhuli.base.BaseActivity;
import com.yn.shianzhuli.data.bean.FoodGroupBean;
import com.yn.shianzhuli.data.bean.GranaryListBean;
import com.yn.shianzhuli.ui.qrcode.CaptureActivity;
import com.yn.shianzhuli.utils.MyToast;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Screen for adding a device: name, IMEI typed or scanned, granary and food group picked from the
 * server's lists; DevicePresenter does the adding.
 */
public class AddDeviceActivity extends BaseActivity implements DeviceContract.View {
    /**
     * Request code that onActivityResult matches to pick out the scan result.
     */
    public static final int REQUEST_SCAN_CODE = 109;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.et_name)
    public EditText mEtName;
    @BindView(R.id.et_imei)
    public EditText mEtImei;
    @BindView(R.id.tv_granary)
    public TextView mTvGranary;
    @BindView(R.id.tv_food_type)
    public TextView mTvFoodType;

    public DevicePresenter mPresenter;
    public RxPermissions rxPermissions;
    public List<GranaryListBean.DataBean> mGranaryList = new ArrayList<>();
    public List<FoodGroupBean.DataBean.SubordinateBean> mFoodList = new ArrayList<>();
    /**
     * -1 means nothing picked yet; commit refuses while either id is still -1.
     */
    public int mGranaryId = -1, mFoodGroupId = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_device);
        ButterKnife.bind(this);
        rxPermissions = new RxPermissions(this);
        mTvTitle.setText("添加设备");
        mPresenter = new DevicePresenter(this, this);
        mPresenter.getFoodGroup();
        mPresenter.getGranaryList();
    }

    @Override
    public void setFoodGroupData(FoodGroupBean bean) {
        // Clears first, so a second reply replaces the list rather than adding to it. Every
        // group's categories go into one flat list, e.g. groups of 3 and 2 categories give 5
        // entries.
        mFoodList.clear();
        for (FoodGroupBean.DataBean group : bean.getData()) {
            mFoodList.addAll(group.getSubordinate());
        }
    }

    @Override
    public void setGranaryData(GranaryListBean bean) {
        // Takes the reply's list itself, not a copy, and the granary picker later reads this list.
        mGranaryList = bean.getData();
    }

    @Override
    public void showChooseGranary(int granaryId) {
        mGranaryId = granaryId;
    }

    @Override
    public void showChooseFoodGroup(int foodGroupId) {
        mFoodGroupId = foodGroupId;
    }

    @OnClick({R.id.ll_back, R.id.tv_scan, R.id.tv_granary, R.id.tv_food_type, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_scan:
                // Camera permission is asked on every scan tap; if it is denied, the presenter
                // shows a settings prompt.
                rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            // Started for a result under REQUEST_SCAN_CODE with the device extra
                            // set to true.
                            startActivityForResult(new Intent(AddDeviceActivity.this, CaptureActivity.class).putExtra("device", true), REQUEST_SCAN_CODE);
                        } else {
                            mPresenter.settingPermissionDialog("应用需要使用相机权限扫描设备码，是否去设置?");
                        }
                    }
                });
                break;
            case R.id.tv_granary:
                mPresenter.showGranary(mTvGranary, mGranaryList);
                break;
            case R.id.tv_food_type:
                mPresenter.showFoodType(mTvFoodType, mFoodList);
                break;
            case R.id.tv_commit:
                // Both inputs are trimmed, so a name of only spaces counts as empty and brings up
                // the toast.
                String name = mEtName.getText().toString().trim(), imei = mEtImei.getText().toString().trim();
                if (name.length() == 0 || imei.length() == 0 || mGranaryId == -1 || mFoodGroupId == -1) {
                    MyToast.makeText(this, "请填写设备名称、IMEI并选择粮仓和食品类别", MyToast.LENGTH_SHORT).show();
                    return;
                }
                // The ids go as text, e.g. granary 12 becomes "12", followed by the name, the IMEI
                // and the food type and granary labels as shown.
                mPresenter.postAddDevice(String.valueOf(mGranaryId), String.valueOf(mFoodGroupId), name, imei,
                        mTvFoodType.getText().toString(), mTvGranary.getText().toString());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan that returns data fills the IMEI; a cancelled scan leaves the
        // typed value.
        if (requestCode == REQUEST_SCAN_CODE && resultCode == Activity.RESULT_OK && data != null) {
            mEtImei.setText(data.getStringExtra("code"));
        }
    }
}

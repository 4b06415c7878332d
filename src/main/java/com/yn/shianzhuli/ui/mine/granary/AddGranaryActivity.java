/*
 * Lets the user enter a granary name, pick a type and pick a location, then hands the filled-in
 * Granary to GranaryPresenter to save. onCreate sets the layout, binds the views with ButterKnife
 * and creates the presenter, which must exist before any click reaches onViewClicked. Tapping the
 * address row first checks runtime permissions and then starts LocationActivity for a result.
 * onActivityResult stores the returned latitude, longitude and address in fields, and the commit
 * click later copies them into the Granary.
 */
package com.yn.shianzhuli.ui.mine.granary;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;

import com.yn.shianzhuli.R;
import com.yn.shianzhuli.base.BaseActivity;
import com.yn.shianzhuli.data.local.ScreenFoodInfo;
import com.yn.shianzhuli.utils.MyToast;
import com.yn.shianzhuli.utils.OkUtils;

import rx.functions.Action1;

public class AddGranaryActivity extends BaseActivity implements GranaryContract.View {

	@BindView(R.id.tv_granary_type)
	public TextView mTvGranaryType;
	
	@BindView(R.id.et_name)
	public TextView mEtName;
	
	@BindView(R.id.et_address)
	public EditText etAddress;
	@BindView(R.id.tv_title)
	public TextView mTvTile;

	public GranaryPresenter mPresenter;
	public static final int REQUEST_LOCATION_CODE = 108;
	/**
	 * latitude 纬度
	 */
	public String latitude = "";
	/**
	 * longitude 经度
	 */
	public String longitude = "";
	/**
	 * address 定位地址
	 */
	public String address = "";
	public RxPermissions rxPermissions;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On Lollipop and later the status bar is drawn transparent. From M on, the
		// light-status-bar flag turns its icons dark so they stay visible on a light background.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				getWindow().getDecorView().setSystemUiVisibility(
						View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			}
		}
		// The layout must be set before ButterKnife.bind, because binding looks up the views in
		// the inflated layout.
		setContentView(R.layout.activity_add_granary);
		ButterKnife.bind(this);
		rxPermissions = new RxPermissions(this);
		rxPermissions.setLogging(true);
		initView();
	}

	private void initView() {
		mTvTile.setText(getResources().getString(R.string.mine_add_granary));
		// The presenter gets this activity both as its Context and as its view. Its success dialog
		// casts the context back to AddGranaryActivity in order to finish it.
		mPresenter = new GranaryPresenter(this,this);
	}

	/**
	 * Returns true when a permission request was started, so the caller must stop and let the
	 * request callback open the location screen. Returns false when every listed permission is
	 * already granted, or below M, where permissions are granted at install.
	 */
	private boolean checkPermission(){
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			String[] PERMISSION = new String[]{
					Manifest.permission.WRITE_EXTERNAL_STORAGE,
					Manifest.permission.ACCESS_FINE_LOCATION,
					Manifest.permission.ACCESS_COARSE_LOCATION,
					Manifest.permission.CALL_PHONE,
					Manifest.permission.READ_PHONE_STATE};
			// Stops at the first missing permission. For example, if only CALL_PHONE is denied,
			// the loop sends one request at index 3 and returns true.
			for (int i = 0; i < PERMISSION.length; i++) {
				if (checkSelfPermission(PERMISSION[i]) != PackageManager.PERMISSION_GRANTED) {
					requestPermission();
					return  true;
				}else{
					continue;
				}
			}
			return  false;
		}
		return  false;
	}
	//请求权限
	private void requestPermission() {
		// All listed permissions are requested together, and RxPermissions emits one Boolean that
		// is true only when every one of them is granted.
		rxPermissions.request(
				Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION,
				Manifest.permission.CALL_PHONE,
				Manifest.permission.READ_PHONE_STATE)
				.subscribe(new Action1<Boolean>() {
					@Override
					public void call(Boolean granted) {
						if(granted){
							startActivityForResult(new Intent(AddGranaryActivity.this, LocationActivity.class), REQUEST_LOCATION_CODE);
						}else{
							settingPermissionDialog("应用需要使用文件读写权限为您服务，是否去设置?");
						}
					}
				});
	}

	/**
	 * The confirm button opens this app's system settings page, where the user can grant
	 * permissions by hand; cancel only closes the dialog.
	 */
	private void settingPermissionDialog(String content){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示");
		builder.setMessage(content);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
				startActivity(intent);
				dialog.dismiss();
			}
		});

		builder.setNegativeButton("取消", null);
		builder.show();
	}
	//地址选择回调
	@Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK from the location request is used. A cancelled pick keeps the previous
		// coordinates and address.
		if (requestCode == REQUEST_LOCATION_CODE && resultCode == Activity.RESULT_OK) {
			if (data != null) {
				// getStringExtra returns null for a missing extra, so an absent key replaces the
				// empty-string default with null.
				latitude = data.getStringExtra("latitude");
				address = data.getStringExtra("address");
				longitude = data.getStringExtra("longitude");
				etAddress.setText(address);
				etAddress.setFocusableInTouchMode(true);
			}
		}
	}
	/**
	 * One handler serves four views; ButterKnife routes each click here and the switch tells them
	 * apart by id.
	 */
	@OnClick({R.id.ll_back,R.id.tv_granary_type,R.id.tv_commit,R.id.ll_address})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ll_back:
				finish();
				break;
			case R.id.tv_granary_type:
				mPresenter.showGranaryType(mTvGranaryType);
				break;
			case R.id.tv_commit:
				// 检测仓库名称
				if (mEtName.getText().toString().trim().length() == 0) {
					MyToast.makeText(this, "请填写仓库名称", MyToast.LENGTH_SHORT).show();
					mEtName.requestFocus();
					return;
				}else if(mTvGranaryType.getText().toString().equals("请选择仓型")){
					MyToast.makeText(this, "请选择仓型", MyToast.LENGTH_SHORT).show();
					return;
				}else if (etAddress.getText().toString().trim().length() == 0) {
					MyToast.makeText(this, "请选择仓库所在位置", MyToast.LENGTH_SHORT).show();
					return;
				}
				ScreenFoodInfo.GranaryInfo info = new ScreenFoodInfo.GranaryInfo();
				// Granary is an inner class, so it has to be created through an enclosing
				// GranaryInfo instance with info.new.
				ScreenFoodInfo.GranaryInfo.Granary granary = info.new Granary();
				granary.granary_name = mEtName.getText().toString().trim();
				granary.user_id = OkUtils.getPreUserId();
				granary.granary_type = mTvGranaryType.getText().toString().trim();
				granary.granary_address = etAddress.getText().toString().trim();
				// The coordinates come from the last location result, not from the address text.
				// An address edited by hand therefore keeps the last picked coordinates, or the
				// empty defaults if nothing was picked.
				granary.latitude = latitude;
				granary.longitude = longitude;
				mPresenter.addGranary(granary);
				break;
			case R.id.ll_address:
				// If a permission request was just started, stop here; its callback opens the
				// location screen once the permissions are granted.
				if(checkPermission()){
					return;
				}
				startActivityForResult(new Intent(AddGranaryActivity.this, LocationActivity.class), REQUEST_LOCATION_CODE);
				break;
			default:
				break;
		}
	}

}

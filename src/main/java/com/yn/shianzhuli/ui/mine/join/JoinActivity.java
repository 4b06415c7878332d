/*
 * Runs the enterprise join form: the user enters name, code, phone and address, picks a trademark
 * image and a business-licence image, chooses a location, and submits through JoinPresenter, for
 * which this activity is also the view. Image results arrive in onActivityResult and are stored as
 * local paths in mImgPath or mImgPath2, chosen by isFirst, then handed to the presenter for
 * upload; addLoadPath later overwrites each path with the presenter's value. The location result
 * fills latitude, longitude and address and starts a background lookup of province, city and
 * district. checkAndChange gates the commit button while typing, and checkCommit is the final
 * check before postJoin.
 */
package com.yn.shianzhuli.ui.mine.join;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yn.shianzhuli.utils.StringUtil;

import com.tbruyelle.rxpermissions.RxPermissions;

import com.baidu.location.BDLocation;
import com.yn.shianzhuli.R;
import com.yn.shianzhuli.ScreenFoodApplication;
import com.yn.shianzhuli.base.BaseActivity;
import com.yn.shianzhuli.data.bean.JoinBean;
import com.yn.shianzhuli.data.local.ScreenFoodInfo;
import com.yn.shianzhuli.ui.mine.granary.LocationActivity;
import com.yn.shianzhuli.utils.MapUtils;
import com.yn.shianzhuli.utils.MyToast;
import com.yn.shianzhuli.utils.SystemUtil;
import com.yn.shianzhuli.widget.load.PhotoDialog;

import java.io.File;
import java.util.ArrayList;

import rx.functions.Action1;

public class JoinActivity extends BaseActivity implements JoinContract.View {

    /**
     * Request code for LocationActivity, used both by the direct launch in onViewClicked and by
     * the launch after permissions are granted, so onActivityResult handles both the same way.
     */
    public static final int REQUEST_LOCATION_CODE = 80;
    public static final String TAG = JoinActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    public TextView mTitle;
    @BindView(R.id.iv_icon)
    public ImageView mIvIcon;
    @BindView(R.id.iv_icon_bottom)
    public ImageView mIvIconBottom;
    @BindView(R.id.et_name)
    public EditText mEtName;
    @BindView(R.id.et_code)
    public EditText mEtCode;
    @BindView(R.id.et_phone)
    public EditText mEtPhone;
    @BindView(R.id.et_address)
    public EditText mEtAddress;
    @BindView(R.id.tv_commit)
    public TextView mTvCommit;
    @BindView(R.id.scrollView)
    public ScrollView mScrollView;
    @BindView(R.id.ll_result)
    public LinearLayout mLayoutResult;
    @BindView(R.id.tv_result_title)
    public TextView mTvResultTitle;
    @BindView(R.id.tv_result_summary)
    public TextView mTvResultSummary;
    @BindView(R.id.tv_copy)
    public TextView mTvCopy;

    /**
     * Created in initView; every upload and the submit go through it, so initView must run before
     * any click or result arrives.
     */
    public JoinPresenter mPresenter;
    /**
     * Trademark image: a local file path right after picking, then the value addLoadPath stores
     * for type 0; checkCommit accepts it only once it contains the server prefix.
     */
    public String mImgPath = "";
    /**
     * Business-licence image, kept the same way as mImgPath but for upload type 1.
     */
    public String mImgPath2 = "";
    /**
     * The camera's picture file. It becomes mImgPath or mImgPath2 only when the capture returns,
     * so a cancelled capture keeps the picture already chosen.
     */
    public String mCameraPath = "";
    public RxPermissions rxPermissions;
    /**
     * Selects the image slot a picker or camera result fills: true for the trademark (iv_icon),
     * false for the licence (iv_icon_bottom). It is set on each click before the dialog opens and
     * read when the result returns.
     */
    public boolean isFirst = false;
    public ScreenFoodInfo.UserInfo.User mUser;
    /**
     * Set from LocationActivity's result extras and passed unchanged to postJoin.
     */
    public String latitude = "";
    public String longitude = "";
    public String address = "";
    /**
     * Filled by the worker thread started in onActivityResult; these stay empty until that thread
     * finishes, which checkCommit reports with a toast.
     */
    public String mProvince = "";
    public String mCity = "";
    public String mDistrict = "";
    /**
     * Enables the commit button only when all four text fields are non-empty and both image
     * paths are non-empty. A local path counts here, so the button can turn on before an upload
     * finishes; checkCommit covers that case.
     */
    private void checkAndChange(){
        if (StringUtil.textLength(mEtName) > 0 && StringUtil.textLength(mEtCode) > 0
                && StringUtil.textLength(mEtPhone) > 0 && StringUtil.textLength(mEtAddress) > 0
                && mImgPath.length() > 0 && mImgPath2.length() > 0) {
            mTvCommit.setBackground(getResources().getDrawable(R.mipmap.login_select));
            mTvCommit.setEnabled(true);
            mTvCommit.setClickable(true);
        } else {
            mTvCommit.setBackground(getResources().getDrawable(R.mipmap.login_normal));
            mTvCommit.setEnabled(false);
            mTvCommit.setClickable(false);
        }
    }

    /**
     * Checks the fields in screen order and toasts only the first failure before returning false.
     * Unlike checkAndChange it trims, so a name of only spaces turns the button on but fails here.
     * An image passes only if its value contains the server prefix, so a local path such as
     * /storage/.../a.jpg fails until addLoadPath replaces it.
     */
    private boolean checkCommit() {
        if (mEtName.getText().toString().trim().length() == 0) {
            MyToast.makeText(this, "请填写企业名称", MyToast.LENGTH_SHORT).show();
            return false;
        }
        if (mEtCode.getText().toString().trim().length() == 0) {
            MyToast.makeText(this, "请填写企业编码", MyToast.LENGTH_SHORT).show();
            return false;
        }
        if (!mImgPath.contains("http://www.app-server.example/")) {
            MyToast.makeText(this, "请选择企业商标", MyToast.LENGTH_SHORT).show();
            return false;
        }
        if (mEtPhone.getText().toString().trim().length() == 0) {
            MyToast.makeText(this, "请填写企业联系方式", MyToast.LENGTH_SHORT).show();
            return false;
        }
        if (mEtAddress.getText().toString().trim().length() == 0) {
            MyToast.makeText(this, "请填写企业详细地址", MyToast.LENGTH_SHORT).show();
            return false;
        }
        if (!mImgPath2.contains("http://www.app-server.example/")) {
            MyToast.makeText(this, "请选择企业营业执照", MyToast.LENGTH_SHORT).show();
            return false;
        }
        // Any of the three region fields empty means no location was picked yet or the MapUtils
        // lookup thread has not finished.
        if(mProvince.length() == 0 || mCity.length() == 0 || mDistrict.length() == 0){
            MyToast.makeText(this, "网络连接失败，地址信息重新读取中，请稍后...", MyToast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 版本大于等于23时检查权限，缺少时申请
     */
    private boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_PHONE_STATE
            };

            // Stops at the first permission not granted and requests the whole set at once;
            // returning true tells the caller to stop, because requestPermission's callback opens
            // LocationActivity itself once access is granted.
            for (String str : permissions) {
                if (checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                    requestPermission();
                    return true;
                }
            }
        }
        // Below API 23 permissions are granted at install time, so the caller opens the location
        // picker directly.
        return false;
    }

    /**
     * Builds the presenter and chooses the panel from the user's tag: an empty tag shows the form,
     * "0" shows the result panel with the text it already holds, "1" sets the approval text and
     * shows the copy button, and "2" sets the rejection text. A tag matching no case leaves
     * visibility as the layout set it.
     */
    private void initView() {
        mTitle.setText(getResources().getString(R.string.mine_join));
        mPresenter = new JoinPresenter(this, this);
        mUser = mPresenter.getUser();
        switch (mUser.tag) {
            case "":
                mScrollView.setVisibility(View.VISIBLE);
                mLayoutResult.setVisibility(View.GONE);
                break;
            case "0":
                mScrollView.setVisibility(View.GONE);
                mLayoutResult.setVisibility(View.VISIBLE);
                break;
            case "1":
                mScrollView.setVisibility(View.GONE);
                mLayoutResult.setVisibility(View.VISIBLE);
                mTvResultTitle.setText("您已通过审核");
                mTvResultSummary.setText("您可以使用本账号，登录企业端后台进行相关设置。企业私有云地址：http://www.app-server.example/WuDJrsScCi.php");
                mTvCopy.setVisibility(View.VISIBLE);
                break;
            case "2":
                mScrollView.setVisibility(View.GONE);
                mLayoutResult.setVisibility(View.VISIBLE);
                mTvResultTitle.setText("您的申请被拒绝");
                mTvResultSummary.setText("请联系后台管理员进行审核");
                break;
        }

        // Runs once at start so the commit button begins disabled while the fields are still
        // empty.
        checkAndChange();
    }

    /**
     * RxPermissions emits one Boolean for the whole request, true only when every listed
     * permission is granted; true opens the location picker, false offers the app settings page
     * instead.
     */
    private void requestPermission() {
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.ACCESS_FINE_LOCATION
                , Manifest.permission.ACCESS_COARSE_LOCATION
                , Manifest.permission.CALL_PHONE
                , Manifest.permission.READ_PHONE_STATE
        ).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    startActivityForResult(new Intent(JoinActivity.this, LocationActivity.class),REQUEST_LOCATION_CODE);
                } else {
                    settingPermissionDialog("应用需要使用文件读写权限为您服务，是否去设置?");
                }
            }
        });
    }

    /**
     * Each of the four text fields re-runs checkAndChange on every edit, so the button follows the
     * text as it is typed; image changes reach checkAndChange from onActivityResult instead.
     */
    private void setListener() {
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkAndChange();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkAndChange();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mEtAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkAndChange();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkAndChange();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 权限被拒绝时，提示用户进入应用设置页授权
     */
    private void settingPermissionDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(msg);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog closes after the button whether or not the settings page was started.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                    startActivity(intent);
                }
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * 弹出图片选择对话框
     */
    private void showSelectImgDialog() {
        PhotoDialog dialog = new PhotoDialog(this);
        dialog.setCameraListener(new PhotoDialog.CameraListener() {
            @Override
            public void camera(String path) {
                mCameraPath = path;
            }
        });
        dialog.show();
    }

    @Override
    public void addLoadPath(String data, int type) {
        Log.e(TAG, "data=" + data);
        if (data == null) {
            return;
        }
        if (type == 0) {
            mIvIcon.setImageBitmap(BitmapFactory.decodeFile(mImgPath));
            mImgPath = data;
        } else {
            mIvIconBottom.setImageBitmap(BitmapFactory.decodeFile(mImgPath2));
            mImgPath2 = data;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Camera result: it needs RESULT_OK and a non-empty mCameraPath. A missing file shows
            // a toast and returns before checkAndChange runs.
            case 16:
                if (resultCode == Activity.RESULT_OK) {
                    if (isFirst) {
                        if (!SystemUtil.isEmpty(mCameraPath)) {
                            File file = new File(mCameraPath);
                            if (!file.exists()) {
                                MyToast.makeText(this, "找不到指定图片", MyToast.LENGTH_SHORT).show();
                                return;
                            }
                            mImgPath = file.getPath();
                            // The local path is stored first so checkAndChange can enable the
                            // button at once; the presenter's reply arrives later through
                            // addLoadPath.
                            mPresenter.postUploadImg(file.getPath(), 0);
                        }
                    } else {
                        if (!SystemUtil.isEmpty(mCameraPath)) {
                            File file = new File(mCameraPath);
                            if (!file.exists()) {
                                MyToast.makeText(this, "找不到指定图片", MyToast.LENGTH_SHORT).show();
                                return;
                            }
                            mImgPath2 = file.getPath();
                            mPresenter.postUploadImg(file.getPath(), 1);
                            Log.e(TAG, "走我了1");
                        }
                    }

                    checkAndChange();
                }
                break;
            case 1111:
                if (data != null) {
                    if (isFirst) {
                        Log.d("图片路径:", mImgPath);
                    } else {
                        Log.d("图片路径:", mImgPath2);
                    }
                }
                break;
            case 666:
                break;
            case REQUEST_LOCATION_CODE:
                if(resultCode == Activity.RESULT_OK){
                    if(data != null){
                        // The extras come back as strings; the Double.valueOf calls below expect
                        // latitude and longitude to hold numeric text.
                        latitude = data.getStringExtra("latitude");
                        address = data.getStringExtra("address");
                        longitude = data.getStringExtra("longitude");
                        BDLocation location = new BDLocation();
                        location.setLatitude(Double.valueOf(latitude));
                        location.setLongitude(Double.valueOf(longitude));
                        mEtAddress.setText(address);
                        // The picked address fills the field, which is then made editable by touch
                        // so the user can adjust it.
                        mEtAddress.setFocusableInTouchMode(true);
                        // The three MapUtils lookups run on a new thread and write the region
                        // fields when done, so submission stays blocked until all three are set.
                        // Each new location pick starts another thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Log.i(TAG, "latitude=" + latitude + ",longitude=" + longitude);
                                mProvince =  MapUtils.getProvince(Double.valueOf(latitude),Double.valueOf(longitude));
                                mCity =  MapUtils.getCity(Double.valueOf(latitude),Double.valueOf(longitude));
                                mDistrict =  MapUtils.getDistrict(Double.valueOf(latitude),Double.valueOf(longitude));
                            }
                        }).start();
                    }
                }
                break;
            case 233://图片选择器
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // Only the first selected photo is used; when SystemUtil.isEmpty reports
                        // the list empty, nothing changes.
                        ArrayList<String> paths = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        if(!SystemUtil.isEmpty(paths)) {
                            File file = new File(paths.get(0));
                            if (!file.exists()) {
                                MyToast.makeText(this, "找不到指定图片", MyToast.LENGTH_SHORT).show();
                                return;
                            }
                            if (isFirst) {
                                mImgPath = file.getPath();
                                mPresenter.postUploadImg(file.getPath(), 0);
                            } else {
                                mImgPath2 = file.getPath();
                                mPresenter.postUploadImg(file.getPath(), 1);

                            }
                            checkAndChange();
                            Log.e(TAG, "走我了2");
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 21 the status bar is drawn transparent; from API 23 dark status icons are
        // requested for a light background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        // The layout must exist before ButterKnife binds, and the views and rxPermissions must be
        // set before initView and any click that uses them.
        setContentView(R.layout.activity_join);
        ButterKnife.bind(this);
        rxPermissions = new RxPermissions(this);
        rxPermissions.setLogging(true);
        initView();
        setListener();
    }

    /**
     * Each listed id is wired to this method by the generated binding; back and finish both close
     * the screen.
     */
    @OnClick({R.id.iv_icon, R.id.iv_icon_bottom, R.id.tv_commit,R.id.ll_address,R.id.tv_finish,R.id.tv_copy,R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_icon://企业商标
                isFirst = true;
                showSelectImgDialog();
                break;
            case R.id.iv_icon_bottom://营业执照
                isFirst = false;
                showSelectImgDialog();
                break;
            case R.id.tv_commit:
                if(checkCommit()){
                    // Passes the untrimmed text of each field, the two image values that passed
                    // checkCommit, and the region and coordinate fields in the presenter's
                    // argument order.
                    mPresenter.postJoin(mEtName.getText().toString(),mEtCode.getText().toString(),mImgPath,mEtPhone.getText().toString(),mEtAddress.getText().toString(),mImgPath2,mProvince,mCity,mDistrict,longitude,latitude);
                }
                break;
            case R.id.ll_back:
            case R.id.tv_finish:
                finish();
                break;
            case R.id.ll_address:
                // When permissions are missing, checkPermission has already started the request
                // and its callback opens LocationActivity, so returning here avoids a second
                // launch.
                if(checkPermission())
                    return;
                startActivityForResult(new Intent(this, LocationActivity.class),REQUEST_LOCATION_CODE);
                break;
            case R.id.tv_copy:
                // Puts a fixed login address on the clipboard and confirms it with a toast.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText("http://admin-portal.example/WuDJrsScCi.php/index/login");
                MyToast.makeText(this,"链接已复制", MyToast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void showJoinStatus(JoinBean data) {
        mScrollView.setVisibility(View.GONE);
        mLayoutResult.setVisibility(View.VISIBLE);
        ScreenFoodApplication.getInstance().setCommit(true);
    }
}

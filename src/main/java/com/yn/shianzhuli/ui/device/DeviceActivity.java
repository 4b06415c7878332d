/*
 * Shows the detail screen for one monitored device: it finds the device by the "title" intent
 * extra, fills a list of measurement rows, shows them through DeviceDataAdapter and rates the food
 * risk with RuleUtils. The rows come from the presenter, or from a fixed template for the device
 * type when the presenter returns none. onCreate must run initView before setRealData and
 * checkData, because initView creates mPresenter, mDevice and mAdapter, and the other two use
 * them. mListData is the shared state: setRealData overlays the latest values on it, setOk rates
 * it, and the save and commit buttons store the adapter's rows. A background thread asks the
 * presenter for fresh data about every 30 seconds until onDestroy clears mBRunning.
 */
package com.yn.shianzhuli.ui.device;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yn.shianzhuli.R;
import com.yn.shianzhuli.base.BaseActivity;
import com.yn.shianzhuli.data.WorkRepositoryImpl;
import com.yn.shianzhuli.data.bean.DeviceDataBean;
import com.yn.shianzhuli.data.bean.DeviceMessageBean;
import com.yn.shianzhuli.data.local.ScreenFoodInfo;
import com.yn.shianzhuli.utils.DateUtils;
import com.yn.shianzhuli.utils.MyToast;
import com.yn.shianzhuli.utils.RuleUtils;
import com.yn.shianzhuli.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as DeviceContract.View, so showAddDeviceData, updateStatus and changeData are the
 * callbacks of that contract. The presenter is built with this activity as both its context and
 * its view.
 */
public class DeviceActivity extends BaseActivity implements DeviceContract.View {
    public static final String TAG = DeviceActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    public TextView mTitle;
    @BindView(R.id.tv_food)
    public TextView mTvFood;
    @BindView(R.id.tv_granary)
    public TextView mTvGranary;
    @BindView(R.id.tv_status)
    public TextView mTvStatus;
    @BindView(R.id.tv_food_status)
    public TextView mTvFoodStatus;
    @BindView(R.id.tv_time)
    public TextView mTvTime;
    @BindView(R.id.ry_data)
    public RecyclerView mRyData;
    public DevicePresenter mPresenter;
    public List<DeviceMessageBean> mList = new ArrayList<>();
    @BindView(R.id.ll_check)
    public LinearLayout mLayoutCheck;

    public int mAllType = 1;
    public DeviceDataAdapter mAdapter;
    /**
     * Measurement rows for the device. initView replaces the whole list, so the initial empty list
     * is only a placeholder. After initView this field is never null, because a null or empty
     * result is swapped for a new list filled from the type template.
     */
    public List<DeviceDataBean> mListData = new ArrayList<>();
    @BindView(R.id.tv_commit_data)
    public TextView mTvCommitData;

    /**
     * Volatile because onDestroy writes it on the main thread while the polling thread reads it.
     * Without volatile, the loop might never see the stop.
     */
    public volatile boolean mBRunning = true;
    /**
     * Polling period in seconds. The loop counts 10 ms sleeps and fires at CTRL_TIME_SYNC * 100
     * ticks, so 30 gives 3000 ticks, about 30 s plus sleep overhead.
     */
    public static int CTRL_TIME_SYNC = 30;
    /**
     * Derived in initView from mDevice.data by the presenter. It is passed to RuleUtils and to
     * every DeviceDataAdapter this class creates.
     */
    public String mGranaryType = "";
    /**
     * Whole days since the device's create_time, set in initView and used by setOk as the age
     * input to the risk rules.
     */
    public int time = 0;
    @BindView(R.id.iv_01)
    public ImageView mIv01;
    @BindView(R.id.iv_02)
    public ImageView mIv02;

    /**
     * Risk text for the current level, refreshed by each setOk. The status icon and status label
     * show it on click.
     */
    public String mRiskContent = "";
    /**
     * The device shown on this screen. Its device_sn keys every presenter load and save, and its
     * device_type selects the row template and the rules.
     */
    public ScreenFoodInfo.DeviceInfo.Device mDevice;

    /**
     * 定时获取数据，并检查规则提示
     */
    private void checkData() {
        // The polling loop runs off the main thread so the sleeps don't block the UI. It keeps
        // running until mBRunning turns false.
        new Thread(new Runnable() {
            @Override
            public void run() {
                int cnt = 0;
                while (mBRunning){
                    // cnt reaches the threshold only after enough 10 ms sleeps. Then the request
                    // fires and cnt resets, so the cycle repeats about every CTRL_TIME_SYNC
                    // seconds.
                    if (cnt >= CTRL_TIME_SYNC * 100) {
                        // The presenter call is posted to the main thread, so uploadForData always
                        // runs on the UI thread and not on this worker.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.e(TAG, "获取数据时间..." + DateUtils.getHeartAllDate(System.currentTimeMillis()));
                                mPresenter.uploadForData(mDevice.device_sn);
                            }
                        });
                        cnt = 0;
                    } else {
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            // An interrupt does not stop the loop. The tick is still counted, and
                            // only mBRunning ends the thread.
                            e.printStackTrace();
                        }
                        ++cnt;
                    }
                }

            }
        }).start();

        // The rule check runs once, right after the thread starts, on the rows as they stand after
        // initView and setRealData. It does not run on each polling tick.
        StringBuilder sb = RuleUtils.checkRuleGetDialogMessage(mListData, mDevice.device_type,mGranaryType);
        Log.e(TAG, "stringbuilder = " + sb);
        // The prompt dialog opens only when some rule produced text. An empty builder means no
        // warning.
        if (sb.length() > 0) {
            mPresenter.showPromptDialog(sb);
        }
    }

    /**
     * Reads the width in pixels of the default display through the window manager of the given
     * context.
     */
    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return windowManager.getDefaultDisplay().getWidth();
    }

    /**
     * The order matters: bind views, then initView builds the presenter, the device and the
     * adapter, then setRealData and checkData use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 透明状态栏
        Window window = getWindow();
        //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏颜色
        window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
        // A light status bar with dark text needs API 23. Older versions keep the transparent bar
        // with its default text color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //状态栏使用深色文字
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_device);
        // Binding must come before initView, which writes to the bound TextViews and to mRyData.
        ButterKnife.bind(this);
        initView();
        setRealData();
        checkData();
    }

    /**
     * Clearing the flag ends the polling loop at its next check, within about 10 ms.
     */
    @Override
    protected void onDestroy() {
        // 停止定时获取数据的线程
        mBRunning = false;
        super.onDestroy();
    }

    /**
     * 设置真实数据
     */
    private void setRealData() {
        // Flag 1 fetches the latest stored values. initView loaded the rows themselves with flag
        // 2. These are the same "1" and "2" flags that the save and commit buttons pass to
        // insertData.
        List<DeviceDataBean> lastDeviceDataByFlag = mPresenter.getLastDeviceDataByFlag(mDevice.device_sn, 1);
        Log.e(TAG, "lastDeviceDataByFlag1="+lastDeviceDataByFlag);
        // A null result leaves every row as it is, but the adapter is still notified below.
        if (lastDeviceDataByFlag != null) {
            for (int i = 0; i < mListData.size(); i++) {
                for (int j = 0; j < lastDeviceDataByFlag.size(); j++) {
                    // Rows are matched by name with a nested scan. If the latest data holds the
                    // same name twice, the later entry wins because it overwrites last.
                    if (mListData.get(i).getName().equals(lastDeviceDataByFlag.get(j).getName())) {
                        // Only the value is taken from the latest data. The row's name, unit and
                        // status are kept, and a new bean is written into the same slot.
                        mListData.set(i, new DeviceDataBean(mListData.get(i).getName(), lastDeviceDataByFlag.get(j).getValue(), mListData.get(i).getUni(), mListData.get(i).getStatus()));
                    }
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the screen state from the intent: the device, its rows, the header texts and the
     * status colors. It also creates the adapter that later calls rely on.
     */
    private void initView() {
        String title = getIntent().getStringExtra("title");
        mTitle.setText(title);
        mPresenter = new DevicePresenter(this, this);
        // The device is looked up by its display name, the same "title" string shown in the
        // header.
        mDevice = WorkRepositoryImpl.getInstance().getDeviceByName(this, title);
        mListData = mPresenter.getLastDeviceDataByFlag(mDevice.device_sn, 2);
        Log.e(TAG, "mListData=" + mListData);

        mTvFood.setText(mDevice.device_type);
        // Data that has no ")" is converted by the presenter to its display form before the
        // granary type is derived from it. Data that already has ")" is used as it is.
        if (!mDevice.data.contains(")")) {
            mDevice.data = mPresenter.getGranaryRealShow(mDevice.data);
        }
        mGranaryType = mPresenter.getGranaryType(mDevice.data);
        Log.e(TAG, "mGranaryType=" + mGranaryType);
        mTvGranary.setText(mDevice.data);
        // create_time is taken as seconds, because the current millis are divided by 1000 first,
        // and the integer division floors the result. For example, a gap of 200000 s gives
        // 200000/24/60/60 = 2 days.
        time = (int) (((System.currentTimeMillis() / 1000) - mDevice.create_time) / 24 / 60 / 60);
        mTvTime.setText(time + "天");
        // Codes 1 and 4 both show grey "离线", 2 shows "正常" and 3 shows "告警". Any other code leaves
        // the status text and color as the layout set them.
        switch (mDevice.status) {
            case 1:
                mTvStatus.setText("离线");
                mTvStatus.setTextColor(getResources().getColor(R.color.color_pie_grey));
                break;
            case 2:
                mTvStatus.setText("正常");
                mTvStatus.setTextColor(getResources().getColor(R.color.color_code));
                break;
            case 3:
                mTvStatus.setText("告警");
                mTvStatus.setTextColor(getResources().getColor(R.color.color_log_out));
                break;
            case 4:
                mTvStatus.setText("离线");
                mTvStatus.setTextColor(getResources().getColor(R.color.color_pie_grey));
                break;
        }

        // The check section is hidden only for the types "苹果" and "土豆". Every other type shows it.
        mLayoutCheck.setVisibility(mDevice.device_type.equals("苹果") || mDevice.device_type.equals("土豆") ? View.GONE : View.VISIBLE);

        // When the presenter returns no rows, a fresh list gets the template rows for the device
        // type, each with status -1. A type not listed in the switch leaves the list empty.
        if (mListData == null || mListData.size() == 0) {
            mListData = new ArrayList<>();

            switch (mDevice.device_type) {
                case "猪肉":
                    mPresenter.initData("温度", "请输入温度", "℃",  -1, mListData);
                    mPresenter.initData("湿度", "请输入湿度", "%", -1, mListData);
                    mPresenter.initData("挥发性盐基氮", "请输入", "mg/100g", -1, mListData);
                    mPresenter.initData("菌落总数", "请输入", "CFU/g", -1, mListData);
                    mPresenter.initData("组胺", "请输入", "mg/100g", -1, mListData);
                    mPresenter.initData("腐胺", "请输入", "mg/100g", -1, mListData);
                    mPresenter.initData("亚硝酸盐", "请输入", "mg/kg", -1, mListData);
                    mPresenter.initData("硼砂", "请输入", "mg/kg", -1, mListData);
                    mPresenter.initData("ATP荧光强度", "请输入", "PLUs", -1, mListData);
                    break;
                case "虾仁":
                case "冰冻带鱼":
                    mPresenter.initData("温度", "请输入温度", "℃",  -1, mListData);
                    mPresenter.initData("湿度", "请输入湿度", "%", -1, mListData);
                    mPresenter.initData("挥发性盐基氮", "请输入", "mg/100g", -1, mListData);
                    mPresenter.initData("菌落总数", "请输入", "CFU/g", -1, mListData);
                    mPresenter.initData("组胺", "请输入", "mg/100g", -1, mListData);
                    mPresenter.initData("腐胺", "请输入", "mg/100g", -1, mListData);
                    mPresenter.initData("酪胺", "请输入", "mg/100g", -1, mListData);
                    mPresenter.initData("甲醛", "请输入", "mg/kg", -1, mListData);
                    mPresenter.initData("过氧化氢", "请输入", "mg/kg", -1, mListData);
                    break;
                case "苹果":
                    mPresenter.initData("温度", "请输入温度", "℃", -1, mListData);
                    mPresenter.initData("湿度", "请输入湿度", "%", -1, mListData);
                    mPresenter.initData("二氧化碳", "请输入", "ppm", -1, mListData);
                    mPresenter.initData("棒曲霉素", "请输入", "ug/kg", -1, mListData);
                    mPresenter.initData("链格孢霉毒素", "请输入", "ug/kg", -1, mListData);
                    mPresenter.initData("单端孢霉烯毒素", "请输入", "ug/kg", -1, mListData);
                    mPresenter.initData("霉菌总数", "请输入", "CFU/g", -1, mListData);
                    mPresenter.initData("山梨酸类", "请输入", "g/kg", -1, mListData);
                    break;

                case "土豆":
                    mPresenter.initData("温度", "请输入温度", "℃", -1, mListData);
                    mPresenter.initData("湿度", "请输入湿度", "%", -1, mListData);
                    mPresenter.initData("棒曲霉素", "请输入", "ug/kg", -1, mListData);
                    mPresenter.initData("二氧化碳", "请输入", "ppm", -1, mListData);
                    mPresenter.initData("含水量", "请输入", "%", -1, mListData);
                    mPresenter.initData("链格孢霉毒素", "请输入", "ug/kg", -1, mListData);
                    mPresenter.initData("单端孢霉烯毒素", "请输入", "ug/kg", -1, mListData);
                    mPresenter.initData("霉菌总数", "请输入", "CFU/g", -1, mListData);
                    mPresenter.initData("多菌灵", "请输入", "mg/kg", -1, mListData);
                    break;
                case "鸡肉":
                    mPresenter.initData("温度", "请输入温度", "℃", -1, mListData);
                    mPresenter.initData("湿度", "请输入湿度", "%",  -1, mListData);
                    mPresenter.initData("挥发性盐基氮", "请输入", "mg/100g", -1, mListData);
                    mPresenter.initData("菌落总数", "请输入", "CFU/g", -1, mListData);
                    mPresenter.initData("腐胺", "请输入", "mg/100g", -1, mListData);
                    mPresenter.initData("硼砂", "请输入", "mg/kg", -1, mListData);
                    mPresenter.initData("ATP荧光强度", "请输入", "PLUs", -1, mListData);
                    break;

                case "花生":
                    mPresenter.initData("温度", "请输入温度", "℃", -1, mListData);
                    mPresenter.initData("湿度", "请输入湿度", "%", -1, mListData);
                    mPresenter.initData("粮温", "请输入粮温", "℃", -1, mListData);
                    mPresenter.initData("二氧化碳", "请输入", "ppm", -1, mListData);
                    mPresenter.initData("害虫", "请输入", "头/kg", -1, mListData);
                    mPresenter.initData("含水量", "请输入", "%", -1, mListData);
                    mPresenter.initData("黄曲霉毒素B1", "请输入", "ug/kg", -1, mListData);
                    mPresenter.initData("酸价", "请输入", "mgKOH/g", -1, mListData);
                    mPresenter.initData("黄曲霉菌数", "请输入", " CFU/g", -1, mListData);
                    mPresenter.initData("霉菌总数", "请输入", " CFU/g", -1, mListData);
                    mPresenter.initData("灰绿曲霉", "请输入", "ug/kg", -1, mListData);
                    mPresenter.initData("丙酸钙", "请输入", "g/kg", -1, mListData);
                    mPresenter.initData("焦亚硫酸钠", "请输入", "g/kg", -1, mListData);
                    break;
                case "玉米":
                    mPresenter.initData("温度", "请输入温度", "℃", -1, mListData);
                    mPresenter.initData("湿度", "请输入湿度", "%", -1, mListData);
                    mPresenter.initData("粮温", "请输入粮温", "℃", -1, mListData);
                    mPresenter.initData("二氧化碳", "请输入", "ppm", -1, mListData);
                    mPresenter.initData("害虫", "请输入", "头/kg", -1, mListData);
                    mPresenter.initData("含水量", "请输入", "%", -1, mListData);
                    mPresenter.initData("脂肪酸值", "请输入", "mg/100g", -1, mListData);
                    mPresenter.initData("呕吐毒素", "请输入", "ug/kg", -1, mListData);
                    mPresenter.initData("黄曲霉毒素B1", "请输入", "ug/kg", -1, mListData);
                    mPresenter.initData("赭曲霉毒素", "请输入", " ug/kg", -1, mListData);
                    mPresenter.initData("玉米赤霉烯酮", "请输入", "ug/kg", -1, mListData);
                    mPresenter.initData("霉菌总数", "请输入", " CFU/g", -1, mListData);
                    mPresenter.initData("灰绿曲霉", "请输入", "ug/kg", -1, mListData);
                    mPresenter.initData("丙酸钙", "请输入", "g/kg", -1, mListData);
                    mPresenter.initData("焦亚硫酸钠", "请输入", "g/kg", -1, mListData);
                    break;
                case "小麦":
                    mAllType = 1;
                    mPresenter.initData("温度", "请输入温度", "℃",  -1, mListData);
                    mPresenter.initData("湿度", "请输入湿度", "%", -1, mListData);
                    mPresenter.initData("粮温", "请输入粮温", "℃",  -1, mListData);
                    mPresenter.initData("二氧化碳", "请输入", "ppm", -1, mListData);
                    mPresenter.initData("害虫", "请输入", "头/kg", -1, mListData);
                    mPresenter.initData("含水量", "请输入", "%", -1, mListData);
                    mPresenter.initData("面筋吸水率", "请输入", "%",  -1, mListData);
                    mPresenter.initData("呕吐毒素", "请输入", "ug/kg", -1, mListData);
                    mPresenter.initData("黄曲霉毒素B1", "请输入", "ug/kg", -1, mListData);
                    mPresenter.initData("玉米赤霉烯酮", "请输入", "ug/kg", -1, mListData);
                    mPresenter.initData("赭曲霉毒素", "请输入", " ug/kg", -1, mListData);
                    mPresenter.initData("霉菌总数", "请输入", " CFU/g", -1, mListData);
                    mPresenter.initData("灰绿曲霉", "请输入", "ug/kg", -1, mListData);
                    mPresenter.initData("丙酸钙", "请输入", "g/kg", -1, mListData);
                    mPresenter.initData("焦亚硫酸钠", "请输入", "g/kg", -1, mListData);
                    break;
                case "稻谷":
                    mAllType = 1;
                    mPresenter.initData("温度", "请输入温度", "℃", -1, mListData);
                    mPresenter.initData("湿度", "请输入湿度", "%",-1, mListData);
                    mPresenter.initData("粮温", "请输入粮温", "℃",-1, mListData);
                    mPresenter.initData("二氧化碳", "请输入", "ppm",-1, mListData);
                    mPresenter.initData("害虫", "请输入", "头/kg",-1, mListData);
                    mPresenter.initData("含水量", "请输入", "%",-1, mListData);
                    mPresenter.initData("脂肪酸值", "请输入", "mg/100g", -1, mListData);
                    mPresenter.initData("黄曲霉毒素B1", "请输入", "ug/kg", -1, mListData);
                    mPresenter.initData("赭曲霉毒素", "请输入", "ug/kg", -1, mListData);
                    mPresenter.initData("霉菌总数", "请输入", " CFU/g", -1, mListData);
                    mPresenter.initData("灰绿曲霉", "请输入", "ug/kg", -1, mListData);
                    mPresenter.initData("丙酸钙", "请输入", "g/kg", -1, mListData);
                    mPresenter.initData("焦亚硫酸钠", "请输入", "g/kg", -1, mListData);
                    break;
                case "食用油":

                    mAllType = 1;
                    mPresenter.initData("温度", "请输入仓温", "℃", -1, mListData);
                    mPresenter.initData("油温", "请输入油温", "℃", -1, mListData);
                    mPresenter.initData("酸价", "请输入", "mg(KOH)/g", -1, mListData);
                    mPresenter.initData("过氧化值", "请输入", "g/100g", -1, mListData);
                    mPresenter.initData("没食子酸丙酯", "请输入", "g/kg", -1, mListData);
                    mPresenter.initData("乙基麦芽酚", "请输入", "mg/L", -1, mListData);
                    break;
                case "食堂卫生":

                    mAllType = 1;
                    mPresenter.initData("台面", "请输入", "RLUs", -1, mListData);
                    mPresenter.initData("刀具", "请输入", "RLUs", -1, mListData);
                    mPresenter.initData("菜板", "请输入", "RLUs", -1, mListData);
                    mPresenter.initData("餐具", "请输入", "RLUs", -1, mListData);
                    mPresenter.initData("容器类", "请输入", "RLUs", -1, mListData);
                    mPresenter.initData("个人卫生", "请输入", "RLUs", -1, mListData);
                    break;
            }
        }
        // setOk rates mListData before the adapter exists, which works because setOk uses only the
        // list and the status views.
        setOk();
        // The adapter receives the current mListData reference together with the type and the
        // granary type. setRealData then notifies this adapter after it updates the list.
        mAdapter = new DeviceDataAdapter(this, mListData, mDevice.device_type,mGranaryType);
        mRyData.setAdapter(mAdapter);
        mRyData.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Nested scrolling is turned off, so the list scrolls with its parent instead of on its
        // own.
        mRyData.setNestedScrollingEnabled(false);
    }

    /**
     * Dispatches all bound clicks by view id. Save and commit differ only in the flag passed to
     * insertData, and both re-rate the rows afterwards.
     */
    @OnClick({R.id.ll_back, R.id.ll_add, R.id.tv_details, R.id.tv_save_data, R.id.tv_commit_data,
            R.id.tv_update_data, R.id.iv_all_status,R.id.tv_food_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_update_data:

                mPresenter.showUpdateDialog(mDevice.device_sn);

                break;
            case R.id.ll_add:
                mPresenter.showAddDialog();
                break;
            case R.id.tv_details:
                // With no rows there is nothing to chart, so a toast is shown and the details
                // screen is not opened.
                if (mListData == null || mListData.size() == 0) {
                    MyToast.makeText(this, "暂无数据", MyToast.LENGTH_SHORT).show();
                    return;
                }
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < mListData.size(); i++) {
                    // Only rows with a non-empty unit are listed as titles for the details screen.
                    // A row with a null or "" unit is skipped.
                    if (mListData.get(i).getUni()!=null && mListData.get(i).getUni().length()>0){
                        list.add(mListData.get(i).getName());
                    }
                }
                Intent intent = new Intent(this, DeviceDetailsActivity.class);
                intent.putStringArrayListExtra("mListTitle", list);
                intent.putExtra("sn", mDevice.device_sn);
                intent.putExtra("title", mTitle.getText().toString());
                startActivity(intent);
                break;
            case R.id.tv_save_data:
                //判断规则
                Log.e(TAG, "getData=" + mAdapter.getData());
                // Saves the rows as the adapter holds them, which include the user's edits, under
                // flag "1".
                mPresenter.insertData(mAdapter.getData(), mDevice.device_sn, "1");
                // Re-rates right after saving, so the status label follows the rows as they now
                // stand.
                setOk();
                break;
            case R.id.tv_commit_data:
                //提交数据
                Log.e(TAG, "getData=" + mAdapter.getData());
                // Commits the adapter's rows under flag "2", the same flag initView loads rows
                // with.
                mPresenter.insertData(mAdapter.getData(), mDevice.device_sn, "2");
                setOk();
                break;
            case R.id.iv_all_status:
            case R.id.tv_food_status:
                // Both the status icon and the status label show the risk text that the last setOk
                // stored.
                mPresenter.showPrompt(mRiskContent);
                break;
        }
    }

    /**
     * Rates the rows with the device type and the age in days, shows the level, and stores the
     * matching risk text for the status clicks. It also hides the soft keyboard so the edited
     * fields lose input.
     */
    private void setOk() {
        Log.e(TAG, "setOk");
        SystemUtil.hideSoftBoard(this);
        String s = RuleUtils.commitCheckRules(mDevice.device_type, mListData, time);
        Log.e(TAG, "s=" + s);
        mRiskContent = RuleUtils.getRiskContent(mDevice.device_type,s);
        mTvFoodStatus.setText(s);
        // Only these four levels change the color. Any other result string is shown in the current
        // color.
        switch (s) {
            case "低风险":
                mTvFoodStatus.setTextColor(getResources().getColor(R.color.color_main));
                break;
            case "中风险":
                mTvFoodStatus.setTextColor(getResources().getColor(R.color.color_status_below));
                break;
            case "高风险":
            case "腐败变质":
                mTvFoodStatus.setTextColor(getResources().getColor(R.color.color_status_super));
                break;
        }
        clearFocus();
    }

    private void clearFocus() {

    }

    /**
     * Adds a row built from the dialog's name and unit, with status -1, to mListData, then
     * refreshes the adapter so the new row appears.
     */
    @Override
    public void showAddDeviceData(String name, String uni) {
        Log.e(TAG, "name:" + name + ",uni:" + uni);
        mPresenter.initData(name, "请输入", uni,  -1, mListData);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the adapter from the current mListData, type and granary type instead of only
     * notifying it. Old child views are removed first.
     */
    @Override
    public void updateStatus() {
        Log.e(TAG, "updateStatus");
        Log.e(TAG, "mListData=" + mListData);
        mRyData.removeAllViews();
        mAdapter = new DeviceDataAdapter(this, mListData, mDevice.device_type,mGranaryType);
        mRyData.setAdapter(mAdapter);
    }

    /**
     * Re-applies the latest flag-1 values to the rows and refreshes the list.
     */
    @Override
    public void changeData() {
        setRealData();
    }
}

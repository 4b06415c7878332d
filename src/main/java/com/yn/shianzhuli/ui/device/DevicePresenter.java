/*
 * Drives the device screens: it reads device rows and sensor readings stored locally through the
 * shared repository, sends add-device, reading-upload, message and update-range requests through
 * it, and builds the dialogs those screens open. Each remote call answers through a BaseObserver
 * whose callbacks check the server's code field and then show a toast, write to the local
 * database, call back into DeviceContract.View, or send UPDATE_DEVICE_BROADCAST so the device list
 * reloads. mPage and mLimit carry paging between successive postGetMessage calls. showUpdateDialog
 * resets startTime, endTime and isSelectOk, its calendar picker fills them, and its OK button
 * reads them.
 */
package com.yn.shianzhuli.ui.device;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.yn.shianzhuli.R;
import com.yn.shianzhuli.data.WorkRepositoryImpl;
import com.yn.shianzhuli.data.bean.AddBean;
import com.yn.shianzhuli.data.bean.DeviceDataBean;
import com.yn.shianzhuli.data.bean.DeviceRemoteBean;
import com.yn.shianzhuli.data.bean.EmptyBean;
import com.yn.shianzhuli.data.bean.FoodGroupBean;
import com.yn.shianzhuli.data.bean.GranaryListBean;
import com.yn.shianzhuli.data.bean.MessageBean;
import com.yn.shianzhuli.data.bean.NameValueBean;
import com.yn.shianzhuli.data.bean.PostDataBean;
import com.yn.shianzhuli.data.local.ScreenFoodInfo;
import com.yn.shianzhuli.data.remote.BaseObserver;
import com.yn.shianzhuli.ui.home.QueryOrderFragment;
import com.yn.shianzhuli.utils.GsonUtils;
import com.yn.shianzhuli.utils.MyToast;
import com.yn.shianzhuli.utils.OkUtils;
import com.yn.shianzhuli.widget.datapicker.CalendarView;
import com.yn.shianzhuli.widget.datapicker.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Holds no device data of its own; every read and write goes through mRepo, and the view is told
 * to refresh after writes.
 */
public class DevicePresenter implements DeviceContract.Presenter {
    public Context mContext;
    public DeviceContract.View mDeviceView;
    public WorkRepositoryImpl mRepo;
    public static final String TAG = DevicePresenter.class.getSimpleName();
    /**
     * The calendar picker fills these as yyyy-MM-dd strings, and the update request appends a
     * start-of-day or end-of-day time to them.
     */
    public String startTime, endTime;
    /**
     * Page last requested by postGetMessage: a fresh load sets it to 1 and each load-more raises
     * it by one before the request goes out.
     */
    public int mPage = 1;
    /**
     * Page size sent with every message request; the has-more check in postGetMessage also
     * multiplies by it.
     */
    public int mLimit = 10;
    /**
     * Only the calendar's selection-status callback sets this to true; the update dialog's OK
     * sends nothing while it is false.
     */
    public boolean isSelectOk = false;

    /**
     * The repository comes from a singleton, so every presenter shares it. The hour-of-today query
     * for the fixed serial "211111" runs once here and its result is only logged, not kept.
     */
    public DevicePresenter(Context context, DeviceContract.View view) {
        mContext = context;
        mDeviceView = view;
        mRepo = WorkRepositoryImpl.getInstance();
        List<List<ScreenFoodInfo.DeviceDataInfo.DeviceData>> dataOfTodayDeviceData = mRepo.getHourOfTodayDeviceData(context, "211111");
        Log.e(TAG,"hourOf="+dataOfTodayDeviceData);
    }

    @Override
    public void start() {
    }

    /**
     * Reads the devices as stored locally; updateDeviceMessageReset changes statuses on these
     * rows.
     */
    private List<ScreenFoodInfo.DeviceInfo.Device> getDeviceList() {
        return mRepo.getDeviceList(mContext);
    }

    /**
     * 更新推送标识---设置所有设备推送标识已读状态
     * */
    public void updateDeviceMessageReset() {
        // Maps each device's status 3 to 1, 5 to 2 and 6 to 4, writes back only the changed
        // devices, and leaves any other status alone. For example, statuses [3, 1, 6] become [1,
        // 1, 4] after two writes.
        List<ScreenFoodInfo.DeviceInfo.Device> deviceList = getDeviceList();
        boolean isUpdateAll=false;
        for (int i = 0; i < deviceList.size(); i++) {
            boolean isUpdate=false;
            if (deviceList.get(i).status == 3) {
                deviceList.get(i).status = 1;
                isUpdate=true;
            } else if(deviceList.get(i).status == 5){
                deviceList.get(i).status = 2;
                isUpdate=true;
            }else if(deviceList.get(i).status == 6){
                deviceList.get(i).status = 4;
                isUpdate=true;
            }
            if(isUpdate){
                int rowId = mRepo.insertOrUpdateDeviceInfo(mContext, deviceList.get(i), false);
                Log.e(TAG,"更新掉："+rowId);
                isUpdateAll=true;
            }
        }
        // Sends one broadcast after the loop, and only if at least one row changed, so listeners
        // reload the device list once rather than once per device.
        if(isUpdateAll){
            //更新UI
            mContext.sendBroadcast(new Intent(QueryOrderFragment.UPDATE_DEVICE_BROADCAST));
        }
    }

    /**
     * 根据deviceSn 和当前日期查询每一时间段的数据
     *
     * @param deviceSn
     * @return
     */
    public List<List<ScreenFoodInfo.DeviceDataInfo.DeviceData>> getDayData(String deviceSn) {
        // The four period getters differ only in the repository query they call: hours of today,
        // days of the week, days of the month or months of the year. Each returns a list of
        // reading lists, one per period bucket.
        return mRepo.getHourOfTodayDeviceData(mContext, deviceSn);
    }

    /**
     * 根据deviceSn 和当前日期查询每一时间段的数据
     *
     * @param deviceSn
     */
    public List<List<ScreenFoodInfo.DeviceDataInfo.DeviceData>> getWeekData(String deviceSn) {
        return mRepo.getDayOfWeekDeviceData(mContext, deviceSn);
    }

    /**
     * 根据deviceSn 和当前日期查询每一时间段的数据
     *
     * @param deviceSn
     */
    public List<List<ScreenFoodInfo.DeviceDataInfo.DeviceData>> getMonthData(String deviceSn) {
        return mRepo.getDayOfMonthDeviceData(mContext, deviceSn);
    }

    /**
     * 根据deviceSn 和当前日期查询每一时间段的数据
     *
     * @param deviceSn
     */
    public List<List<ScreenFoodInfo.DeviceDataInfo.DeviceData>> getYearData(String deviceSn) {
        return mRepo.getMonthOfYearDeviceData(mContext, deviceSn);
    }

    /**
     * 显示添加设备数据流弹窗
     */
    public void showAddDialog() {
        // The indicator name field is required; the unit field may be left empty.
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_device_data, null);
        Dialog mDialog = new Dialog(mContext, R.style.dialog_bg);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        EditText et_name = v.findViewById(R.id.et_name);
        EditText et_uni = v.findViewById(R.id.et_uni);

        mDialog.setContentView(v);
        //调整dialog背景大小
        Window mWindow = mDialog.getWindow();
        mWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        // MATCH_PARENT makes the dialog span the screen width; the same three lines size every
        // dialog in this class.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        mWindow.setAttributes(lp);
        v.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name is trimmed, so a name of only spaces shows the toast and keeps the
                // dialog open. Otherwise the dialog closes and both trimmed values go to the
                // view's showAddDeviceData.
                if (et_name.getText().toString().trim().length() != 0) {
                    mDialog.dismiss();
                    mDeviceView.showAddDeviceData(et_name.getText().toString().trim(), et_uni.getText().toString().trim());
                } else MyToast.makeText(mContext, "请输入指标名称", MyToast.LENGTH_SHORT).show();
            }
        });
        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        //dialog 外部点击取消
        mDialog.setCanceledOnTouchOutside(true);
        //显示dialog
        mDialog.show();
    }

    /**
     * 显示提示弹窗
     */
    public void showPromptDialog(StringBuilder s) {
        // Drops the first character of the builder, so ",A,B" shows as "A,B". An empty builder
        // throws StringIndexOutOfBoundsException here.
        String substring = s.substring(1);
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_device_prompt, null);
        Dialog mDialog = new Dialog(mContext, R.style.dialog_bg);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        TextView textView = v.findViewById(R.id.tv_message);
        textView.setText(substring);
        mDialog.setContentView(v);
        //调整dialog背景大小
        Window mWindow = mDialog.getWindow();
        mWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        mWindow.setAttributes(lp);
        v.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });

        //dialog 外部点击取消
        mDialog.setCanceledOnTouchOutside(true);
        //显示dialog
        mDialog.show();
    }

    /**
     * 数据上传并且存储到本地
     */
    public void insertData(final List<DeviceDataBean> list, final String deviceSn, String time) {
        // Posts the readings as JSON together with the caller's time. The local copy is saved only
        // after the server answers with code 1, and it is stamped with the server's upload_time,
        // not with the time passed in.
        mRepo.postDeviceData(mContext, deviceSn, GsonUtils.toJson(list), time, new BaseObserver<PostDataBean>(mContext) {
            @Override
            public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                // A network failure saves nothing locally, so a later upload of the same readings
                // starts from scratch.
                MyToast.makeText(mContext, mContext.getResources().getString(R.string.net_error), MyToast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccees(PostDataBean bean) throws Exception {
                // Any code other than 1 shows the server's message and writes nothing to the
                // database.
                if (bean.getCode() == 1) {
                    Log.e(TAG, "bean=" + bean.toString());
                    //成功后弹出toast
                    MyToast.makeText(mContext, "数据上传成功,当前食品状态：正常状态", MyToast.LENGTH_SHORT).show();
                    //插入数据
                    saveLocation(list, deviceSn, bean.getData().getUpload_time());
                } else {
                    MyToast.makeText(mContext, bean.getMsg(), MyToast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * 数据插入数据库
     *
     * @param list
     * @param deviceSn
     */
    private void saveLocation(List<DeviceDataBean> list, String deviceSn, int modifyTime) {
        // Creation and update times both take the server's upload time. Flag 2 is the same flag
        // uploadForData gives to payloads that already carry the ℃ unit, so flag-filtered queries
        // treat both alike.
        ScreenFoodInfo.DeviceDataInfo.DeviceData info = new ScreenFoodInfo.DeviceDataInfo().new DeviceData();
        info.create_time = modifyTime;
        info.update_time = modifyTime;
        info.user_id = OkUtils.getPreUserId();
        info.device_sn = deviceSn;
        info.flag=2;
        info.data = GsonUtils.toJson(list);
        int rowId = mRepo.insertOrUpdateDeviceDataInfo(mContext, info, true);
        // The view's updateStatus runs after the write whatever rowId the repository returns.
        mDeviceView.updateStatus();
        Log.e(TAG, "数据插入=" + deviceSn + ",插入结果：" + rowId);
    }

    /**
     * 弹窗提示
     */
    public void showPrompt(String s) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_show_all_status, null);
        Dialog mDialog = new Dialog(mContext, R.style.dialog_bg);

        TextView textView = v.findViewById(R.id.tv_message);
        // An empty message shows a fixed no-risk text instead of a blank dialog.
        if (s.length() <= 0) {
            textView.setText("暂无风险提示");
        } else textView.setText(s);

        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        mDialog.setContentView(v);
        Window mWindow = mDialog.getWindow();
        mWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        mWindow.setAttributes(lp);
        v.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });

        mDialog.show();
    }

    /**
     * 获取消息列表
     *
     * @param deviceSn
     */
    public void postGetMessage(String deviceSn, final int status, final boolean isLoadMore) {
        // Because the page counter is shared, load-more calls must follow a fresh load; two
        // load-mores in a row ask for pages 2 and 3.
        if (isLoadMore) {
            mPage++;
        } else mPage = 1;
        mRepo.postGetMessage(mContext, deviceSn, mPage, mLimit, status, new BaseObserver<MessageBean>(mContext) {
            @Override
            public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                // On failure the view gets a null bean with the no-more-data flag set to true, so
                // paging stops.
                mDeviceView.showData(null, true, isLoadMore);
            }

            @Override
            public void onSuccees(MessageBean bean) throws Exception {
                Log.e(TAG, "bean=" + bean);
                // getMsg is compared here as a total item count. With mPage 2, mLimit 10 and a
                // total of 25, 20 < 25, so more remain and false is passed. With a total of 20,
                // true is passed.
                if (bean.getCode() == 1) {
                    //还有更多数据
                    if (mPage * mLimit < bean.getMsg())
                        mDeviceView.showData(bean, false, isLoadMore);
                    else mDeviceView.showData(bean, true, isLoadMore);
                } else {
                    // A code other than 1 is also passed as the end of the list, together with the
                    // bean.
                    mDeviceView.showData(bean, true, isLoadMore);
                }
            }
        });
    }

    /**
     * 添加设备
     */
    public void postAddDevice(String granaryId, String foodGroupId, final String name, final String imei, final String foodGroupName, final String granaryName) {
        // The duplicate check is local only: if the database already holds a device with this
        // name, no request is sent and a toast asks for a different name.
        if (mRepo.getDeviceByName(mContext, name) == null)
            mRepo.postAddDevice(mContext, granaryId, foodGroupId, name, imei, new BaseObserver<AddBean>(mContext) {
                @Override
                public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                    MyToast.makeText(mContext, mContext.getResources().getString(R.string.net_error), MyToast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccees(AddBean bean) throws Exception {
                    // Only code 1 creates the local row; any other code shows the server's
                    // message.
                    if (bean.getCode() == 1) {
                        Log.e(TAG, "emptyBean=" + bean.toString());
                        //插入数据
                        ScreenFoodInfo.DeviceInfo.Device device = new ScreenFoodInfo.DeviceInfo().new Device();

                        // The local row combines the form values with the id and state returned by
                        // the server. data holds the granary name, device_type holds the food
                        // group name, and both times are Unix seconds.
                        device.device_sn = imei;
                        // Integer.valueOf throws NumberFormatException if the server's id or state
                        // is not numeric, and then nothing is stored.
                        device.id = Integer.valueOf(bean.getData().getId());
                        device.user_id = OkUtils.getPreUserId();
                        device.data = granaryName;
                        device.device_type = foodGroupName;
                        device.device_name = name;
                        device.create_time = System.currentTimeMillis() / 1000;
                        device.update_time = device.create_time;
                        device.status = Integer.valueOf(bean.getData().getState());

                        int i = mRepo.insertOrUpdateDeviceInfo(mContext, device, true);
                        Log.e(TAG, "i=" + i);
                        // After a successful add, the continue-or-finish dialog opens and the
                        // broadcast makes the device list page reload.
                        showContinueDialog();
                        //添加成功后，通知上一页面更新数据
                        mContext.sendBroadcast(new Intent(QueryOrderFragment.UPDATE_DEVICE_BROADCAST));
                    } else {
                        MyToast.makeText(mContext, bean.getMsg(), MyToast.LENGTH_SHORT).show();
                    }
                }
            });
        else
            MyToast.makeText(mContext, "该设备名称已存在，请重新输入设备名", MyToast.LENGTH_SHORT).show();
    }

    /**
     * 获取所属群组列表
     */
    public void getFoodGroup() {
        // Only code 1 reaches the view; other codes and the failure toast leave the food group
        // list unset.
        mRepo.getFoodGroup(mContext, new BaseObserver<FoodGroupBean>(mContext) {
            @Override
            public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                MyToast.makeText(mContext, mContext.getResources().getString(R.string.net_error), MyToast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccees(FoodGroupBean bean) throws Exception {
                if (bean.getCode() == 1) {
                    mDeviceView.setFoodGroupData(bean);
                }
            }
        });
    }

    /**
     * 获取粮仓列表
     */
    public List<ScreenFoodInfo.GranaryInfo.Granary> getGranaryList() {
        // Starts the remote granary fetch, which later hands its result to setGranaryData, and
        // returns the locally stored granaries at once. The returned list therefore does not
        // include anything this fetch brings back; failures are silently ignored.
        mRepo.getGranaryList(mContext, new BaseObserver<GranaryListBean>(mContext) {
            @Override
            public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
            }

            @Override
            public void onSuccees(GranaryListBean bean) throws Exception {
                if (bean.getCode() == 1) {
                    mDeviceView.setGranaryData(bean);
                }
            }
        });
        return mRepo.getGranaryList(mContext);
    }

    /**
     * 弹出粮仓
     *
     * @param view
     */
    public void showGranary(final TextView view, final List<GranaryListBean.DataBean> granaryList) {
        // An empty list shows a toast asking the user to add a granary first, and no dialog opens.
        if (granaryList.size() == 0) {
            MyToast.makeText(mContext, "请先添加粮仓", MyToast.LENGTH_SHORT).show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle("请选择粮仓");
            final String[] items = new String[granaryList.size()];
            for (int i = 0; i < granaryList.size(); i++) {
                // Each item reads "(type)name": type A and name North give "(A)North".
                // getGranaryRealShow builds the same format and getGranaryType strips it.
                items[i] = "(" + granaryList.get(i).getType() + ")" + granaryList.get(i).getName();
            }
            // No item is preselected (-1). A tap sets the label, passes that granary's granary_id
            // to the view and closes the picker.
            builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    view.setText(items[which]);
                    //回调id
                    mDeviceView.showChooseGranary(granaryList.get(which).getGranary_id());
                    dialogInterface.dismiss();
                }
            });
            builder.show();
        }
    }

    /**
     * 获取当前粮仓
     *
     * @param granaryName 粮仓名称
     */
    public String getGranaryRealShow(String granaryName) {
        // Rebuilds the "(type)name" label from the local granary record so it matches the picker's
        // items.
        ScreenFoodInfo.GranaryInfo.Granary granaryByName = mRepo.getGranaryByName(mContext, granaryName);
        return "(" + granaryByName.granary_type + ")" + granaryByName.granary_name;
    }

    /**
     * 获取当前设备粮仓类型
     *
     * @param gName
     */
    public String getGranaryType(String gName) {
        // Removes the "(type)" prefix by keeping only what follows the first ')', so "(A)North"
        // becomes "North". A name without both parentheses is looked up unchanged.
        if (gName.contains("(")&&gName.contains(")")) {
            gName = gName.substring(gName.indexOf(")") + 1);
        }
        Log.e(TAG, "data=" + gName);
        ScreenFoodInfo.GranaryInfo.Granary granaryByName = mRepo.getGranaryByName(mContext, gName);
        return granaryByName.granary_type;
    }

    /**
     * 弹出所属群组
     *
     * @param view
     */
    public void showFoodType(final TextView view, final List<FoodGroupBean.DataBean.SubordinateBean> animalTypes) {
        // An empty list is taken to mean the group fetch failed, so the toast asks the user to
        // check the network.
        if (animalTypes.size() == 0) {
            MyToast.makeText(mContext, "请检查您的网络", MyToast.LENGTH_SHORT).show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle("请选择食品类别");
            final String[] items = new String[animalTypes.size()];
            for (int i = 0; i < animalTypes.size(); i++) {
                items[i] = animalTypes.get(i).getName();
            }
            // A tap shows the group name in the label and passes the group's id, not its name, to
            // the view.
            builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    view.setText(items[which]);
                    //回调id
                    mDeviceView.showChooseFoodGroup(animalTypes.get(which).getId());
                    dialogInterface.dismiss();
                }
            });
            builder.show();
        }
    }

    /**
     * 显示继续添加dialog
     */
    private void showContinueDialog() {
        // Opens after a successful add and asks whether to add another sensor.
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_simple_prompt, null);
        Dialog mDialog = new Dialog(mContext, R.style.dialog_bg);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(v);

        //设置msg
        TextView tv_message = v.findViewById(R.id.tv_message);
        tv_message.setText("传感器添加成功，还要继续添加吗？");
        //调整dialog背景大小
        Window mWindow = mDialog.getWindow();
        mWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        mWindow.setAttributes(lp);
        // OK only closes the dialog, leaving the user on the form to add another device.
        v.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        // Cancel closes the dialog and finishes the screen. The cast requires mContext to be an
        // AddDeviceActivity; any other context throws ClassCastException.
        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                ((AddDeviceActivity) mContext).finish();
            }
        });
        //dialog 外部点击取消
        mDialog.setCanceledOnTouchOutside(true);
        //显示dialog
        mDialog.show();
    }


    /**
     * 弹出提示对话框
     */
    public void settingPermissionDialog(String str) {
        // The positive button opens the system app-details settings page for this package, found
        // through a package: URI, where the user can grant permissions. The negative button only
        // closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage(str);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                mContext.startActivity(intent);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    public void showUpdateDialog(final String IMEI) {
        // Clearing the range before the dialog opens keeps an earlier selection from being sent
        // with this IMEI.
        startTime = "";
        endTime = "";
        isSelectOk = false;
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_device_update, null);
        // final so that the request's success callback can close this outer dialog.
        final Dialog mDialog = new Dialog(mContext, R.style.dialog_bg);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(v);
        Window mWindow = mDialog.getWindow();
        mWindow.setGravity(Gravity.CENTER);
        final TextView tvTime = v.findViewById(R.id.tv_time);
        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the calendar dialog stacked on top of the update dialog.
                showTimeDialog();
            }

            private void showTimeDialog() {
                View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_time_choose, null);
                // This inner dialog shadows the outer mDialog; closing it leaves the update dialog
                // open.
                Dialog mDialog = new Dialog(mContext, R.style.dialog_bg);
                mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                CalendarView calendar = v.findViewById(R.id.calendarview);
                final TextView tvEndtime = v.findViewById(R.id.tv_endtime);
                final TextView tvStartime = v.findViewById(R.id.tv_startime);

                mDialog.setContentView(v);
                //调整dialog背景大小
                Window mWindow = mDialog.getWindow();
                mWindow.setGravity(Gravity.CENTER);
                WindowManager.LayoutParams lp = mWindow.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;

                // An end date fills endTime as yyyy-MM-dd and shows it in the end label.
                calendar.setETimeSelListener(new CalendarView.CalendarETimeSelListener() {
                    @Override
                    public void onETimeSelect(Date date) {
                        if (date != null) {
                            Log.e(TAG, "end date=" + date.getTime());
                            endTime = DateUtils.formatData(date, "yyyy-MM-dd");
                            tvEndtime.setText(endTime);
                        } else {
                            // Clearing the end date sets endTime to null, so the label would show
                            // "null" unless isSelectOk is false.
                            endTime = null;
                        }
                    }
                });
                // A start date fills startTime the same way. Unlike the end listener, this one
                // does not check for a null date.
                calendar.setSTimeSelListener(new CalendarView.CalendarSTimeSelListener() {
                    @Override
                    public void onSTimeSelect(Date date) {
                        Log.e(TAG, "start date=" + date.getTime());
                        startTime = DateUtils.formatData(date, "yyyy-MM-dd");
                        tvStartime.setText(startTime);
                    }
                });
                // The calendar reports whether the selection is complete; that flag alone controls
                // whether OK accepts the range.
                calendar.setCalendarSelListener(new CalendarView.CalendarSelListener() {
                    @Override
                    public void selectStatus(boolean isOk) {
                        isSelectOk = isOk;
                    }
                });
                mWindow.setAttributes(lp);
                v.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // On a complete range the label reads "所选时间：start至end". The calendar
                        // dialog closes either way and the range fields keep what was picked.
                        if (isSelectOk)
                            tvTime.setText("所选时间：" + startTime + "至" + endTime);
                        else Toast.makeText(mContext, "请选择日期", Toast.LENGTH_SHORT).show();
                        mDialog.dismiss();
                    }
                });
                v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mDialog.dismiss();
                    }
                });
                //dialog 外部点击取消
                mDialog.setCanceledOnTouchOutside(true);
                //显示dialog
                mDialog.show();
            }
        });
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        mWindow.setAttributes(lp);
        v.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is sent until the calendar has reported a complete range.
                if (!isSelectOk) {
                    Toast.makeText(mContext, "请选择日期", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Sends whole days: startTime gets " 00:00:00" and endTime gets " 23:59:59", so a
                // one-day range covers that entire day.
                mRepo.postDeviceUpdateDetails(mContext, IMEI, startTime + " 00:00:00", endTime + " 23:59:59", new BaseObserver<EmptyBean>(mContext) {
                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // On failure the dialog stays open, so the user can send again with the
                        // same range.
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        Log.e(TAG, "onFailure:" + e.getMessage());
                    }

                    @Override
                    public void onSuccees(EmptyBean bean) throws Exception {
                        // On success the dialog closes and shows the server's message whatever
                        // code it carries.
                        mDialog.dismiss();
                        Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        Log.e(TAG, bean.getMsg());
                    }
                });
            }
        });
        //dialog 外部点击取消
        mDialog.setCanceledOnTouchOutside(true);
        //显示dialog
        mDialog.show();
    }

    public void uploadForData(final String deviceSn) {
        // Asks for the device's remote readings with the fixed arguments "", 1, 10 and 0, and
        // stores each returned record that the database does not already hold.
        mRepo.postGetDeviceData(mContext, deviceSn, "", 1, 10, 0, new BaseObserver<DeviceRemoteBean>(mContext) {
            @Override
            public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                Log.e(TAG, "emptyBean=" + e.getMessage());
            }

            @Override
            public void onSuccees(DeviceRemoteBean bean) throws Exception {
                Log.e(TAG, "getDeviceData() bean=" + bean.toString());
                List<DeviceRemoteBean.DataBean.ListBean> list = bean.getData().getList();
                // A null list stores nothing and calls no view update.
                if (list != null) {
                    //去重操作---先查询本地数据库该时间段是否有数据
                    for (int i = 0; i < list.size(); i++) {
                        // Duplicates are found by update time and IMEI: only records with no
                        // matching local row are inserted, so repeated calls do not add copies.
                        ScreenFoodInfo.DeviceDataInfo.DeviceData deviceDataByTime = mRepo.getDeviceDataByTime(mContext, list.get(i).getUpdate_time(), list.get(i).getIMEI());
                        if (deviceDataByTime == null) {
                            ScreenFoodInfo.DeviceDataInfo.DeviceData info = new ScreenFoodInfo.DeviceDataInfo().new DeviceData();
                            info.create_time = list.get(i).getUpdate_time();
                            info.update_time = list.get(i).getUpdate_time();
                            info.user_id = OkUtils.getPreUserId();
                            info.device_sn = list.get(i).getIMEI();
                            // A payload without ℃ is raw name/value JSON. Only entries named 温度
                            // (temperature) and 湿度 (humidity) are kept, with ℃ and % units and
                            // flag 1; other names are dropped. A non-numeric value throws
                            // NumberFormatException.
                            if(!list.get(i).getPayload().contains("℃")){
                                info.flag=1;
                                Log.e(TAG,"flag=1");
                                List<NameValueBean> nameValueBeans = GsonUtils.stringToList(list.get(i).getPayload(), NameValueBean.class);
                                List<DeviceDataBean> showList=new ArrayList<>();
                                for(int j=0;j<nameValueBeans.size();j++){
                                    if(nameValueBeans.get(j).getName().equals("温度")){
                                        //组装数据
                                        showList.add(new DeviceDataBean(
                                                nameValueBeans.get(j).getName(),
                                                String.format(Locale.CHINA,"%.2f",Float.valueOf(nameValueBeans.get(j).getValue())),
                                                "℃",
                                                0));
                                    } else if(nameValueBeans.get(j).getName().equals("湿度")){
                                        showList.add(new DeviceDataBean(
                                                nameValueBeans.get(j).getName(),
                                                String.format(Locale.CHINA,"%.2f",Float.valueOf(nameValueBeans.get(j).getValue())),
                                                "%",
                                                0));
                                    }
                                }
                                info.data = GsonUtils.toJson(showList);
                            }else {
                                info.flag=2;
                                info.data = list.get(i).getPayload();
                                Log.e(TAG, "flag=2");
                            }
                            int rowId = mRepo.insertOrUpdateDeviceDataInfo(mContext, info, true);
                            Log.e(TAG, "数据插入=" + info.device_sn + ",插入结果：" + rowId+",flag="+info.flag);
                            // changeData is called once for each inserted record, so the view may
                            // redraw several times during one fetch.
                            mDeviceView.changeData();
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns every stored reading row for the device, whatever its flag.
     */
    public List<ScreenFoodInfo.DeviceDataInfo.DeviceData> getDeviceDataList(String deviceSn){
        return mRepo.getDeviceDataList(mContext,deviceSn);
    }

    /**
     * Returns only rows with the given flag: 1 for readings converted from name/value payloads, 2
     * for payloads that already carried units.
     */
    public List<ScreenFoodInfo.DeviceDataInfo.DeviceData> getDeviceDataList(String deviceSn,int flag){
     return mRepo.getDeviceDataList(mContext,deviceSn,flag);
    }

    /**
     * Appends to the caller's list and returns nothing, so the caller sees the new entry through
     * its own reference.
     */
    public void initData(String name, String hint, String uni, int status, List<DeviceDataBean> list) {
        list.add(new DeviceDataBean(name, hint, uni, status));
    }

    /**
     * Parses the newest row with this flag back into DeviceDataBean items.
     */
    public List<DeviceDataBean> getLastDeviceDataByFlag(String deviceSn,int flag){
       ScreenFoodInfo.DeviceDataInfo.DeviceData lastData = mRepo.getLastDeviceDataByFlag(mContext, deviceSn,flag);
        Log.e(TAG,"lastData="+lastData);
        // With no stored row, lastData.data throws NullPointerException inside the try; unparsable
        // JSON fails the same way. Both are caught and the method returns null, so callers must
        // check for null.
        try {
            return GsonUtils.stringToList(lastData.data,DeviceDataBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}

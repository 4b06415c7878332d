/*
 * Drives the home screen: it pulls granaries, devices, messages, device readings and update info
 * through the shared WorkRepositoryImpl, merges the remote lists into the local store, and pushes
 * results to the HomeContract.View. start() runs getCompanyInfo, which syncs granaries and devices
 * by name, removes local entries the server no longer lists, and then hands the device list to the
 * view. getDeviceData pages through each device's readings from its stored last_time and saves
 * only records not already stored; pushInfo later reads those records back to compute and upload a
 * risk level per device. checkUpdate, showDialogUpdate, loadNewVersionProgress and installApk run
 * as a chain: show the update dialog, download the package while a Handler reports progress, then
 * launch the installer. mBUpdating, mUpdateDialog and mTvUpdate are shared along that chain, and
 * circleShow is shared between the two nested message queries.
 */
package com.yn.shianzhuli.ui.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.yn.shianzhuli.R;
import com.yn.shianzhuli.ScreenFoodApplication;
import com.yn.shianzhuli.data.WorkRepositoryImpl;
import com.yn.shianzhuli.data.bean.DeviceDataBean;
import com.yn.shianzhuli.data.bean.DeviceListBean;
import com.yn.shianzhuli.data.bean.DeviceRemoteBean;
import com.yn.shianzhuli.data.bean.EmptyBean;
import com.yn.shianzhuli.data.bean.GranaryListBean;
import com.yn.shianzhuli.data.bean.MessageBean;
import com.yn.shianzhuli.data.bean.NameValueBean;
import com.yn.shianzhuli.data.bean.UpdateBean;
import com.yn.shianzhuli.data.local.ScreenFoodInfo;
import com.yn.shianzhuli.data.remote.BaseObserver;
import com.yn.shianzhuli.ui.HomeActivity;
import com.yn.shianzhuli.ui.message.MessageFragment;
import com.yn.shianzhuli.utils.DateUtils;
import com.yn.shianzhuli.utils.GsonUtils;
import com.yn.shianzhuli.utils.MyToast;
import com.yn.shianzhuli.utils.OkUtils;
import com.yn.shianzhuli.utils.PermissionsHelper;
import com.yn.shianzhuli.utils.RuleUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Presenter for the home screen. showDialogUpdate and the update click handler cast mContext to
 * Activity, so it must be built with an Activity as its Context.
 */
public class HomePresenter implements HomeContract.Presenter {
    public static final String TAG = "HomePresenter";

    /**
     * Used for every repository call, broadcast, resource lookup and dialog, and cast to Activity
     * where a layout inflater or permission check needs one.
     */
    public Context mContext;

    /**
     * Repository singleton taken once in the constructor; all local database reads and writes and
     * all server requests go through it.
     */
    public WorkRepositoryImpl mRepo;
    public HomeContract.View mHomeView;

    /**
     * Handler message codes read only by the Handler in loadNewVersionProgress: the first carries
     * a download percentage in the "count" extra, the second reports a failed download.
     */
    public static final int MSG_UP_BTN_RIGHT =1;
    public static final int MSG_DOWN_FAILED =2;

    /**
     * installApk stores the downloaded package here before it may return early to open the
     * unknown-sources settings screen; getFileResult exposes it afterwards.
     */
    public File fileResult;
    public int mPage = 1;
    public int mLimit = 12;

    /**
     * Update button inside the update dialog; the download Handler rewrites its text with the
     * running percentage.
     */
    public TextView mTvUpdate;
    /**
     * True from the moment a download starts until it fails or the installer is launched; both
     * dialog buttons ignore taps while it is set.
     */
    public boolean mBUpdating = false;
    /**
     * Dialog built by showDialogUpdate; dismissed by installApk, by a failed download, or by the
     * cancel button.
     */
    public Dialog mUpdateDialog;
    /**
     * Set by either message query when it finds an item newer than the stored marker, so the
     * second query does not hide a dot the first one showed.
     */
    public boolean circleShow = false;

    /**
     * Only keeps references; no request is made until start() or one of the public methods is
     * called.
     */
    public HomePresenter(Context context,HomeContract.View view) {
        mContext = context;
        mHomeView = view;
        mRepo = WorkRepositoryImpl.getInstance();
    }

    @Override
    public void start() {
        // Startup does only the granary and device sync; messages, readings and updates are
        // fetched by separate calls.
        getCompanyInfo();
    }

    /**
     * Runs two message queries in sequence, the second nested in the first's success callback so
     * it sees the circleShow value the first one left. Each stores the newest item through its
     * setter on ScreenFoodApplication and compares its create_time with the value OkUtils returns
     * for that kind.
     */
    public    void postGetMessage(){
        // Each round starts from nothing unread, so a read manager message hides the dot below.
        circleShow = false;
        mRepo.postGetMessage(mContext, "", 0, 1, 1, new BaseObserver<MessageBean>(mContext) {
            @Override
            public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

            }

            @Override
            public void onSuccees(MessageBean bean) throws Exception {
                // The second query is started only inside this branch, so a failed request or a
                // code other than 1 on the first query skips the second query entirely.
                if(bean.getCode()==1) {

                    if(bean.getData()!=null&&bean.getData().size()>0) {

                        ScreenFoodApplication.getInstance().setmAutoMessage(bean.getData().get(0));
                        // An item newer than the stored value shows the dot and broadcasts
                        // MessageFragment.MSG_UPDATE_MSG. For example, a stored 1000 and a newest
                        // create_time of 1200 turn the dot on; a newest create_time of 1000 turns
                        // it off.
                        if(OkUtils.getAutoMessage()<bean.getData().get(0).getCreate_time()){
                            circleShow = true;
                            mHomeView.showCirclr(true);
                            mContext.sendBroadcast(new Intent(MessageFragment.MSG_UPDATE_MSG));

                        }else {
                            circleShow =false;
                            mHomeView.showCirclr(false);
                        }
                    }

                    // Same request as above except that its last argument is 2 instead of 1; its
                    // result goes to setmManagerMessage and is compared with
                    // OkUtils.getManagerMessage.
                    mRepo.postGetMessage(mContext, "", 0, 1, 2, new BaseObserver<MessageBean>(mContext) {
                        @Override
                        public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                        }

                        @Override
                        public void onSuccees(MessageBean bean) throws Exception {
                            if(bean.getCode()==1) {
                                if(bean.getData()!=null&&bean.getData().size()>0) {
                                    ScreenFoodApplication.getInstance().setmManagerMessage(bean.getData().get(0));
                                    if(OkUtils.getManagerMessage()<bean.getData().get(0).getCreate_time()){
                                        circleShow = true;
                                        mHomeView.showCirclr(true);
                                        mContext.sendBroadcast(new Intent(MessageFragment.MSG_UPDATE_MSG));
                                    }else {
                                       // The dot is hidden only when the first query did not set
                                       // it. For example, a new item in the first query and an old
                                       // one here leave the dot showing.
                                       if(!circleShow) {
                                           mHomeView.showCirclr(false);
                                       }
                                    }
                                }

                            }
                        }
                    });

                }

            }
        });

    }

    /**
     * Asks the server for update info and either shows the update dialog or tells the view no
     * update is needed; errors are only logged.
     */
    public    void checkUpdate(Activity activity){
        Log.e(TAG, "更新checkUpdate（）");
        mRepo.getCheckUpdate(mContext, new BaseObserver<UpdateBean>(mContext) {

            @Override
            public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                Log.e(TAG, "更新" + e.getMessage());
            }

            @Override
            public void onSuccees(UpdateBean updateBean) throws Exception {
                // A missing data object or an empty version_code counts as nothing to update and
                // goes to showNoNeed.
                if(updateBean.getData()!=null&&updateBean.getData().getVersion_code()!=null&&updateBean.getData().getVersion_code().length()>0) {

                        // version_code is parsed with Integer.valueOf, so a non-numeric value
                        // throws out of onSuccees. "7" opens the dialog and "6" goes to
                        // showNoNeed. A higher code with an empty url does neither.
                        if (Integer.valueOf(updateBean.getData().getVersion_code()) > 6) {
                            if (updateBean.getData().getUrl() != null && updateBean.getData().getUrl().length() > 0) {
                            showDialogUpdate(activity,updateBean.getData());
                            Log.e(TAG, "需要更新");
                            }
                        } else {
                            Log.e(TAG, "无需更新");
                            mHomeView.showNoNeed();
                        }


                }else {
                    Log.e(TAG, "无需更新");
                    mHomeView.showNoNeed();
                }

            }
        });
    }
    /**
     * Starts two independent requests, one for granaries and one for devices. Their callbacks can
     * finish in either order, and neither waits for the other.
     */
    public void getCompanyInfo() {


        mRepo.getGranaryList(mContext, new BaseObserver<GranaryListBean>(mContext) {
            @Override
            public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

            }

            @Override
            public void onSuccees(GranaryListBean bean) throws Exception {
                Log.e(TAG, "粮仓 数据获取：" + bean);
                if (bean.getCode() == 1) {
                    if (bean.getData() != null) {

                        // The local list is read once before the loop, and remote granaries are
                        // matched to it by name, not by id. If two local granaries share a name,
                        // the later one in the list is the one updated.
                        List<ScreenFoodInfo.GranaryInfo.Granary> list = mRepo.getGranaryList(mContext);
                        for (int i = 0; i < bean.getData().size(); i++) {
                            ScreenFoodInfo.GranaryInfo.Granary granary = null;
                            boolean hava = false;
                            for (int j = 0; j < list.size(); j++) {
                                if (list.get(j).granary_name.equals(bean.getData().get(i).getName())) {
                                    granary = list.get(j);
                                    hava = true;
                                }
                            }
                            Log.e(TAG, "粮仓 数据获取 hava：" + hava);
                            // A granary not found locally is built from the remote fields and
                            // inserted with the insert flag true. is_green is stored as text in
                            // summary.
                            if (!hava) {

                                ScreenFoodInfo.GranaryInfo.Granary granary1 = new ScreenFoodInfo.GranaryInfo().new Granary();
                                granary1.id = bean.getData().get(i).getGranary_id();
                                granary1.user_id = OkUtils.getPreUserId();
                                granary1.granary_name = bean.getData().get(i).getName();
                                granary1.granary_type = bean.getData().get(i).getType();
                                granary1.granary_address = bean.getData().get(i).getPosition();
                                granary1.latitude = bean.getData().get(i).getLat();
                                granary1.longitude = bean.getData().get(i).getLongX();
                                granary1.summary = bean.getData().get(i).getIs_green() + "";
                                int id = mRepo.insertOrUpdateGranaryInfo(mContext, granary1, true);
                                Log.e(TAG, "粮仓插入成功：" + id);
                            } else {
                                // For a granary that already exists, only summary is refreshed
                                // from is_green; name, type, address and coordinates keep their
                                // local values.
                                granary.summary = bean.getData().get(i).getIs_green() + "";
                                int id = mRepo.insertOrUpdateGranaryInfo(mContext, granary, false);
                                Log.e(TAG, "粮仓更新成功：" + id);
                            }
                        }
                        // Runs after every upsert, so the local list it reads includes the
                        // granaries just inserted.
                        checkGranaryDifferent(bean);
                    }
                }

            }

            // Deletes local granaries whose names the server no longer returns; despite the list
            // names, the entries are granary names. For example, local [A, B, C] against remote
            // [A, C] removes [B]. An empty remote list removes every local granary.
            private void checkGranaryDifferent(GranaryListBean bean) {
                List<ScreenFoodInfo.GranaryInfo.Granary> localData  =mRepo.getGranaryList(mContext);
                List<String> localIds = new ArrayList<>();
                List<String> remoteIds =new ArrayList<>();
                List<String> differentIds =new ArrayList<>();
                for (int i = 0; i < localData.size(); i++) {
                    localIds.add(localData.get(i).granary_name) ;
                }
                for (int i = 0; i < bean.getData().size(); i++) {
                    remoteIds.add(bean.getData().get(i).getName())  ;
                }

                for (int p = 0; p < localIds.size(); p++) {
                    if(!remoteIds.contains(localIds.get(p))){
                        differentIds.add(localIds.get(p));
                    }
                }
                Log.e(TAG, "本地多余的为粮仓："+differentIds.toString());
                mRepo.removeGranaryDifferent(mContext,differentIds);
            }
        });

        // Device sync. On failure the view still gets the cached local device list, so the home
        // screen shows something offline.
        mRepo.getDeviceList(mContext, new BaseObserver<DeviceListBean>(mContext) {

            @Override
            public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                mHomeView.showHomeDevice(mRepo.getDeviceList(mContext));

            }

            @Override
            public void onSuccees(DeviceListBean bean) throws Exception {
                Log.e(TAG, "device list =" + bean.toString());
                if (bean.getCode() == 1) {
                    if (bean.getData() != null) {

                        // Devices are matched by device_name against a snapshot taken before the
                        // loop; hava only records whether a match exists.
                        List<ScreenFoodInfo.DeviceInfo.Device> list = mRepo.getDeviceList(mContext);
                        for (int i = 0; i < bean.getData().size(); i++) {

                            boolean hava = false;
                            for (int j = 0; j < list.size(); j++) {
                                if (list.get(j).device_name.equals(bean.getData().get(i).getName())) {
                                    hava = true;
                                }
                            }

                            if (!hava) {

                                // create_time and state come as strings and go through
                                // Long.valueOf and Integer.valueOf, so a non-numeric value throws
                                // out of onSuccees before anything else in the loop is saved.
                                ScreenFoodInfo.DeviceInfo.Device device = new ScreenFoodInfo.DeviceInfo().new Device();
                                device.id = bean.getData().get(i).getEquipment_id();
                                device.user_id = OkUtils.getPreUserId();
                                device.device_name = bean.getData().get(i).getName();
                                device.device_type = bean.getData().get(i).getFood_group_name();
                                device.device_sn = bean.getData().get(i).getIMEI();
                                device.create_time = Long.valueOf(bean.getData().get(i).getCreate_time());
                                device.data = bean.getData().get(i).getGranary_name();
                                device.status = Integer.valueOf(bean.getData().get(i).getState());
                                int id = mRepo.insertOrUpdateDeviceInfo(mContext, device, true);
                                Log.e(TAG, "设备插入成功：" + id);
                            } else {
                                //更新设备
                                ScreenFoodInfo.DeviceInfo.Device item =mRepo.getDeviceByName(mContext,bean.getData().get(i).getName());
                                // This branch uses delete_time to hold the latest msg_time, and
                                // writes only when the remote msg_time is newer. The remote state
                                // is mapped to a local status: 2 becomes 5, 4 becomes 6, anything
                                // else becomes 3. For example, a stored 100 with msg_time "150"
                                // and state "4" becomes delete_time 150, status 6; msg_time "100"
                                // writes nothing.
                                if(item.delete_time<Long.valueOf(bean.getData().get(i).getMsg_time())){
                                    item.delete_time=Long.valueOf(bean.getData().get(i).getMsg_time());
                                    if(Integer.valueOf(bean.getData().get(i).getState()) == 2){
                                        item.status=5;
                                    }else if(Integer.valueOf(bean.getData().get(i).getState()) == 4){
                                        item.status=6;
                                    }else {
                                        item.status=3;
                                    }
                                    Log.e(TAG, "设备更新成功：" + mRepo.insertOrUpdateDeviceInfo(mContext, item,false));
                                }


                            }
                        }

                        // Stale local devices are removed before the broadcast, so receivers of
                        // UPDATE_DEVICE_BROADCAST see the pruned list.
                        checkDeviceDifferent(bean);

                        mContext.sendBroadcast(new Intent(QueryOrderFragment.UPDATE_DEVICE_BROADCAST));
                    }
                }
                // Runs on every successful response, including a code other than 1, and always
                // shows what is stored locally rather than the raw response.
                mHomeView.showHomeDevice(mRepo.getDeviceList(mContext));

            }

            // Same pruning as for granaries, keyed on device_name. For example, local [X, Y]
            // against remote [Y] removes [X].
            private void checkDeviceDifferent(DeviceListBean bean) {
                List<ScreenFoodInfo.DeviceInfo.Device> localData  =mRepo.getDeviceList(mContext);
                List<String> localIds = new ArrayList<>();
                List<String> remoteIds =new ArrayList<>();
                List<String> differentIds =new ArrayList<>();
                for (int i = 0; i < localData.size(); i++) {
                    localIds.add(localData.get(i).device_name) ;
                }
                for (int i = 0; i < bean.getData().size(); i++) {
                    remoteIds.add(bean.getData().get(i).getName())  ;
                }

                for (int p = 0; p < localIds.size(); p++) {
                    if(!remoteIds.contains(localIds.get(p))){
                        differentIds.add(localIds.get(p));
                    }
                }
                Log.e(TAG, "本地多余的为设备："+differentIds.toString());
                mRepo.removeDeviceDifferent(mContext,differentIds);
            }
        });
    }

    /**
     * A device's data field holds a granary name, possibly with a bracketed prefix. When both "("
     * and ")" appear, everything up to and including the first ")" is dropped, so "(A)B" looks up
     * "B". The granary type is read from the local record found by that name.
     */
    public String getGranaryType(String data){
        if(data.contains("(")&&data.contains(")")){
            data=data.substring(data.indexOf(")")+1);
        }
        Log.e(TAG, "data=" + data);
        return mRepo.getGranaryByName(mContext, data).granary_type;
    }

    /**
     * For each local device, builds the current readings, evaluates risk and alarm text with
     * RuleUtils, and uploads one warning per device. The timestamp string is made once, so every
     * upload in a run carries the same time.
     */
    public void pushInfo() {

        String time = DateUtils.getYYMMDDHHMMSS(System.currentTimeMillis());
        List<ScreenFoodInfo.DeviceInfo.Device> data = WorkRepositoryImpl.getInstance().getDeviceList(mContext);
        for (int j = 0; j < data.size(); j++) {
            List<DeviceDataBean> list = new ArrayList<>();
            // Starts from the newest flag-2 record, the raw payloads saved by
            // saveDeviceDataToLocal. getRealData then fills in values from the newest flag-1
            // record. Devices that end up with no values are skipped without an upload.
            List<DeviceDataBean> values = getRealData(getLastDeviceDataByFlag(data.get(j).device_sn, 2),
                    data.get(j).device_sn, data.get(j).device_type);
            if (values != null && values.size() > 0) {

                // create_time is in seconds, so the elapsed time is divided down to whole days,
                // truncating. For example, now 1,000,000 s and create_time 827,200 s give 172,800
                // s, which is 2 days.
                String risk =RuleUtils. commitCheckRules(data.get(j).device_type, values, (int) (((System.currentTimeMillis() / 1000) - data.get(j).create_time) / 24 / 60 / 60));
                String riskContent = RuleUtils.getRiskContent(data.get(j).device_type, risk);

                StringBuilder stringBuilder = RuleUtils.checkRuleGetDialogMessage(values, data.get(j).device_type, getGranaryType(data.get(j).data));
                // A non-empty alarm text is cut so that it starts at the first "报警".
                if (stringBuilder.length() > 0) {
                    stringBuilder = new StringBuilder(stringBuilder.substring(stringBuilder.indexOf("报警")));
                }
                int riskNum =0;
                // Maps the risk label to a number 0 to 3 for the upload. A label that matches none
                // of the cases leaves riskNum at 0.
                switch (risk) {

                    case "低风险":
                        riskNum =0;

                        break;
                    case "中风险":
                        riskNum =1;

                        break;

                    case "高风险":
                        riskNum =2;

                        break;

                    case "腐败变质":
                        riskNum =3;

                        break;

                }

                Log.e(TAG, "stringbuilder = " + stringBuilder);
                Log.e(TAG, "设备：" + data.get(j).device_sn + ",风险：" + riskNum + ",处置建议：" + riskContent + ",报警信息：" + stringBuilder);
                // The upload result is only logged; failures are not retried and do not stop the
                // loop over the remaining devices.
                mRepo.postUploadWarning(mContext, data.get(j).device_sn, riskContent, stringBuilder.toString(), riskNum + "", time, new BaseObserver<EmptyBean>(mContext) {
                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        Log.e(TAG, "onFailure:" + e.getMessage());
                    }

                    @Override
                    public void onSuccees(EmptyBean emptyBean) throws Exception {
                        Log.e(TAG, emptyBean.getMsg());
                    }
                });

            }
        }

    }

    /**
     * Looks up the local user record by the user id that OkUtils returns.
     */
    public ScreenFoodInfo.UserInfo.User getUser() {
        return mRepo.getUserById(mContext, OkUtils.getPreUserId());
    }
    /**
     * Reads the locally stored devices; each call hits the repository again.
     */
    public List<ScreenFoodInfo.DeviceInfo.Device>  getDeviceList() {
        return mRepo.getDeviceList(mContext);
    }

    /**
     * Starts a paged fetch for every local device from page 1 with 100 records per page, beginning
     * at that device's stored last_time. The requests for different devices run concurrently.
     */
    public  void getDeviceData(){
        Log.e(TAG, "getDeviceData()111");
       List<ScreenFoodInfo.DeviceInfo.Device> list = getDeviceList();
        for (int i = 0; i < list.size(); i++) {

            long lastTime = list.get(i).last_time;
            String imei = list.get(i).device_sn;
            Log.e(TAG, "getDeviceData()imei= " + imei);
           getDeviceDataBySn(list.get(i),imei, lastTime,1,100,i);

        }


        }

    /**
     * Fetches one page of readings for one device and recurses while more remain. lastTime stays
     * fixed across pages, so every page uses the same window. For example, count 250 with limit
     * 100: page 1 (100 < 250), page 2 (200 < 250), page 3 (300 ≥ 250) stamps last_time. A failure
     * on any page stops the chain without updating last_time.
     */
    private void  getDeviceDataBySn(ScreenFoodInfo.DeviceInfo.Device device ,String snId, long lastTime, int page, int limit,int p){
        Log.e(TAG, "imei="+snId+",page="+page);
        Log.e(TAG, "lastTime="+lastTime+",lastTime="+lastTime);


        mRepo.postGetDeviceData(mContext, snId, "",page, limit,lastTime, new BaseObserver<DeviceRemoteBean>(mContext) {


            @Override
            public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                Log.e(TAG, "emptyBean=" + e.getMessage());

            }

            @Override
            public void onSuccees(DeviceRemoteBean bean) throws Exception {

                Log.e(TAG, "getDeviceData() bean=" + bean.toString());
                Log.e(TAG, "getDeviceData() count=" + bean.getData().getCount());
                // page * limit is the number of records covered so far; once it reaches count,
                // this is the last page.
                if (page * limit < bean.getData().getCount()) {
                    int newPage = page + 1;

                    getDeviceDataBySn(device,snId, lastTime, newPage, limit, p);
                } else {

                    // last_time is stored in seconds and written only after the final page, so the
                    // next getDeviceData call starts from this moment.
                    device.last_time=System.currentTimeMillis()/1000;
                    int deviceInfo = mRepo.insertOrUpdateDeviceInfo(mContext, device, false);
                    Log.e(TAG,"设备更新成功："+deviceInfo+",imei="+snId);
                }
                    // Every page, including the final one, is saved; records already stored are
                    // skipped, so refetching overlapping pages does not duplicate data.
                    saveDeviceDataToLocal(bean);
            }
        });
    }

    /**
     * Stores each record unless one with the same update_time and IMEI already exists. A payload
     * containing "℃" is stored as-is with flag 2. Any other payload is parsed as a JSON name/value
     * list, and only the "温度" and "湿度" entries are kept, with flag 1. beanSize only numbers the
     * skipped records in the log.
     */
    private void saveDeviceDataToLocal(DeviceRemoteBean bean) {
        int beanSize = 1;
        List<DeviceRemoteBean.DataBean.ListBean> list = bean.getData().getList();
        if (list != null) {
            for (int j = 0; j < list.size(); j++) {

                ScreenFoodInfo.DeviceDataInfo.DeviceData data = mRepo.getDeviceDataByTime(mContext, list.get(j).getUpdate_time(), list.get(j).getIMEI());
                if (data == null) {
                    data = new ScreenFoodInfo.DeviceDataInfo().new DeviceData();
                    data.create_time = list.get(j).getUpdate_time();
                    data.update_time = list.get(j).getUpdate_time();
                    data.user_id = OkUtils.getPreUserId();
                    data.device_sn = list.get(j).getIMEI();
                    if (list.get(j).getPayload().contains("℃")) {
                        data.flag = 2;
                        data.data = list.get(j).getPayload();
                    } else {
                        data.flag = 1;
                        Log.e(TAG, "flag=" + data.flag);

                        List<NameValueBean> datas = GsonUtils.stringToList(list.get(j).getPayload(), NameValueBean.class);

                        List<DeviceDataBean> datas1 = new ArrayList<>();
                        for (int p = 0; p < datas.size(); p++) {

                            if (datas.get(p).getName().equals("温度")) {

                                // Values are rounded to two decimals, so "23.456" becomes "23.46".
                                // Locale.CHINA keeps "." as the decimal separator, and a
                                // non-numeric value makes Float.valueOf throw. Status 0 is stored
                                // with each kept entry.
                                datas1.add(new DeviceDataBean(datas.get(p).getName(), String.format(Locale.CHINA,"%.2f", Float.valueOf( datas.get(p).getValue())), "℃", 0));
                            } else if (datas.get(p).getName().equals("湿度")) {
                                datas1.add(new DeviceDataBean(datas.get(p).getName(), String.format(Locale.CHINA,"%.2f", Float.valueOf( datas.get(p).getValue())), "%", 0));
                            }
                        }
                        data.data = GsonUtils.toJson(datas1);
                    }
                    // Inserted with the insert flag true because the lookup above found no
                    // matching record.
                    int result = mRepo.insertOrUpdateDeviceDataInfo(mContext, data, true);
                    Log.e(TAG, "数据插入=" + data.device_sn + ",插入结果：" + result + ",flag=" + data.flag);
                } else {
                    Log.e(TAG, "数据已存在:" + beanSize);
                    beanSize++;

                }
            }

        }

    }

    /**
     * Returns the newest stored record for the device and flag, parsed as a list. Any exception,
     * including a missing record (lastData null), yields null, so callers must handle null as well
     * as an empty list.
     */
    public List<DeviceDataBean> getLastDeviceDataByFlag(String sn, int flag) {

        ScreenFoodInfo.DeviceDataInfo.DeviceData lastData = mRepo.getLastDeviceDataByFlag(mContext, sn, flag);
        Log.e(TAG, "lastData=" + lastData);
        List<DeviceDataBean> data = null;
        try {
            data = GsonUtils.stringToList(lastData.data, DeviceDataBean.class);
        } catch (Exception e) {
            data = null;
            e.printStackTrace();
        }
        return data;
    }
    //无录入数据时按品类生成默认检测项，并填入最近一次上报的值
       private List<DeviceDataBean> getRealData(List<DeviceDataBean> values, String sn, String name) {
        // The flag-1 record holds the parsed temperature and humidity readings. A per-category
        // template of placeholder entries with status -1 is built only when such a record exists
        // and no values were passed in; otherwise the given values are kept as they are.
        List<DeviceDataBean> lastData = getLastDeviceDataByFlag(sn, 1);
        if (lastData != null && lastData.size() > 0 && (values == null || values.size() == 0)) {

            values = new ArrayList<>();
            DeviceDataBean item;
            // The device type picks the template. A type matching no case leaves an empty list,
            // which pushInfo then skips.
            switch (name) {
                case "猪肉":
                    item = new DeviceDataBean("温度", "请输入温度", "℃", -1);
                    values.add(item);
                    item = new DeviceDataBean("湿度", "请输入湿度", "%", -1);
                    values.add(item);
                    item = new DeviceDataBean("挥发性盐基氮", "请输入", "mg/100g", -1);
                    values.add(item);
                    item = new DeviceDataBean("菌落总数", "请输入", "CFU/g", -1);
                    values.add(item);

                    item = new DeviceDataBean("组胺", "请输入", "mg/100g", -1);
                    values.add(item);
                    item = new DeviceDataBean("腐胺", "请输入", "mg/100g", -1);
                    values.add(item);
                    item = new DeviceDataBean("亚硝酸盐", "请输入", "mg/kg", -1);
                    values.add(item);
                    item = new DeviceDataBean("硼砂", "请输入", "mg/kg", -1);
                    values.add(item);
                    item = new DeviceDataBean("ATP荧光强度", "请输入", "PLUs", -1);
                    values.add(item);

                    break;
                case "鸡肉":
                    item = new DeviceDataBean("温度", "请输入温度", "℃", -1);
                    values.add(item);
                    item = new DeviceDataBean("湿度", "请输入湿度", "%", -1);
                    values.add(item);
                    item = new DeviceDataBean("挥发性盐基氮", "请输入", "mg/100g", -1);
                    values.add(item);
                    item = new DeviceDataBean("菌落总数", "请输入", "CFU/g", -1);
                    values.add(item);

                    item = new DeviceDataBean("腐胺", "请输入", "mg/100g", -1);
                    values.add(item);
                    item = new DeviceDataBean("硼砂", "请输入", "mg/kg", -1);
                    values.add(item);
                    item = new DeviceDataBean("ATP荧光强度", "请输入", "PLUs", -1);
                    values.add(item);


                    break;

                case "冰冻带鱼":
                case "虾仁":

                    item = new DeviceDataBean("温度", "请输入温度", "℃", -1);
                    values.add(item);
                    item = new DeviceDataBean("湿度", "请输入湿度", "%", -1);
                    values.add(item);
                    item = new DeviceDataBean("挥发性盐基氮", "请输入", "mg/100g", -1);
                    values.add(item);
                    item = new DeviceDataBean("菌落总数", "请输入", "CFU/g", -1);
                    values.add(item);
                    item = new DeviceDataBean("组胺", "请输入", "mg/100g", -1);
                    values.add(item);
                    item = new DeviceDataBean("腐胺", "请输入", "mg/100g", -1);
                    values.add(item);
                    item = new DeviceDataBean("酪胺", "请输入", "mg/100g", -1);
                    values.add(item);
                    item = new DeviceDataBean("甲醛", "请输入", "mg/kg", -1);
                    values.add(item);
                    item = new DeviceDataBean("过氧化氢", "请输入", "mg/kg", -1);
                    values.add(item);

                    break;
                case "苹果":
                    item = new DeviceDataBean("温度", "请输入温度", "℃", -1);
                    values.add(item);
                    item = new DeviceDataBean("湿度", "请输入湿度", "%", -1);
                    values.add(item);

                    item = new DeviceDataBean("二氧化碳", "请输入", "ppm", -1);
                    values.add(item);

                    item = new DeviceDataBean("棒曲霉素", "请输入", "ug/kg", -1);
                    values.add(item);
                    item = new DeviceDataBean("链格孢霉毒素", "请输入", "ug/kg", -1);
                    values.add(item);
                    item = new DeviceDataBean("单端孢霉烯毒素", "请输入", "ug/kg", -1);
                    values.add(item);
                    item = new DeviceDataBean("霉菌总数", "请输入", "CFU/g", -1);
                    values.add(item);
                    item = new DeviceDataBean("山梨酸类", "请输入", "g/kg", -1);
                    values.add(item);

                    break;
                case "土豆":


                    item = new DeviceDataBean("温度", "请输入温度", "℃", -1);
                    values.add(item);
                    item = new DeviceDataBean("湿度", "请输入湿度", "%", -1);
                    values.add(item);

                    item = new DeviceDataBean("棒曲霉素", "请输入", "ug/kg", -1);
                    values.add(item);

                    item = new DeviceDataBean("二氧化碳", "请输入", "ppm", -1);
                    values.add(item);

                    item = new DeviceDataBean("含水量", "请输入",  "%", -1);
                    values.add(item);


                    item = new DeviceDataBean("链格孢霉毒素", "请输入", "ug/kg", -1);
                    values.add(item);
                    item = new DeviceDataBean("单端孢霉烯毒素", "请输入", "ug/kg", -1);
                    values.add(item);
                    item = new DeviceDataBean("霉菌总数", "请输入", "CFU/g", -1);
                    values.add(item);
                    item = new DeviceDataBean("多菌灵", "请输入", "mg/kg", -1);
                    values.add(item);


                    break;

                case "花生":

                    item = new DeviceDataBean("温度", "请输入温度", "℃", -1);
                    values.add(item);
                    item = new DeviceDataBean("湿度", "请输入湿度", "%", -1);
                    values.add(item);
                    item = new DeviceDataBean("粮温", "请输入粮温", "℃", -1);
                    values.add(item);
                    item = new DeviceDataBean("二氧化碳", "请输入", "ppm", -1);
                    values.add(item);
                    item = new DeviceDataBean("害虫", "请输入", "头/kg", -1);
                    values.add(item);
                    item = new DeviceDataBean("含水量", "请输入", "%", -1);
                    values.add(item);
                    item = new DeviceDataBean("黄曲霉毒素B1", "请输入", "ug/kg", -1);
                    values.add(item);
                    item = new DeviceDataBean("酸价", "请输入", "mgKOH/g", -1);
                    values.add(item);
                    item = new DeviceDataBean("黄曲霉菌数", "请输入", " CFU/g", -1);
                    values.add(item);
                    item = new DeviceDataBean("霉菌总数", "请输入", " CFU/g", -1);
                    values.add(item);
                    item = new DeviceDataBean("灰绿曲霉", "请输入", "ug/kg", -1);
                    values.add(item);
                    item = new DeviceDataBean("丙酸钙", "请输入", "g/kg", -1);
                    values.add(item);
                    item = new DeviceDataBean("焦亚硫酸钠", "请输入", "g/kg", -1);
                    values.add(item);
                    break;


                case "玉米":
                    item = new DeviceDataBean("温度", "请输入温度", "℃", -1);
                    values.add(item);
                    item = new DeviceDataBean("湿度", "请输入湿度", "%", -1);
                    values.add(item);
                    item = new DeviceDataBean("粮温", "请输入粮温", "℃", -1);
                    values.add(item);
                    item = new DeviceDataBean("二氧化碳", "请输入", "ppm", -1);
                    values.add(item);
                    item = new DeviceDataBean("害虫", "请输入", "头/kg", -1);
                    values.add(item);
                    item = new DeviceDataBean("含水量", "请输入", "%", -1);
                    values.add(item);
                    item = new DeviceDataBean("脂肪酸值", "请输入", "mg/100g",-1);
                    values.add(item);
                    item = new DeviceDataBean("呕吐毒素", "请输入", "ug/kg", -1);
                    values.add(item);

                    item = new DeviceDataBean("黄曲霉毒素B1", "请输入", "ug/kg", -1);
                    values.add(item);
                    item = new DeviceDataBean("赭曲霉毒素", "请输入", " ug/kg", -1);
                    values.add(item);
                    item = new DeviceDataBean("玉米赤霉烯酮", "请输入", "ug/kg", -1);
                    values.add(item);
                    item = new DeviceDataBean("霉菌总数", "请输入", " CFU/g", -1);
                    values.add(item);
                    item = new DeviceDataBean("灰绿曲霉", "请输入", "ug/kg", -1);
                    values.add(item);
                    item = new DeviceDataBean("丙酸钙", "请输入", "g/kg", -1);
                    values.add(item);
                    item = new DeviceDataBean("焦亚硫酸钠", "请输入", "g/kg", -1);
                    values.add(item);


                    break;
                case "稻谷":
                    item = new DeviceDataBean("温度", "请输入温度", "℃", -1);
                    values.add(item);
                    item = new DeviceDataBean("湿度", "请输入湿度", "%", -1);
                    values.add(item);
                    item = new DeviceDataBean("粮温", "请输入粮温", "℃", -1);
                    values.add(item);
                    item = new DeviceDataBean("二氧化碳", "请输入", "ppm", -1);
                    values.add(item);
                    item = new DeviceDataBean("害虫", "请输入", "头/kg", -1);
                    values.add(item);
                    item = new DeviceDataBean("含水量", "请输入", "%", -1);
                    values.add(item);
                    item = new DeviceDataBean("脂肪酸值", "请输入", "mg/100g",-1);
                    values.add(item);
                    item = new DeviceDataBean("黄曲霉毒素B1", "请输入", "ug/kg", -1);
                    values.add(item);
                    item = new DeviceDataBean("赭曲霉毒素", "请输入", "ug/kg", -1);
                    values.add(item);
                    item = new DeviceDataBean("霉菌总数", "请输入", " CFU/g", -1);
                    values.add(item);
                    item = new DeviceDataBean("灰绿曲霉", "请输入", "ug/kg", -1);
                    values.add(item);
                    item = new DeviceDataBean("丙酸钙", "请输入", "g/kg", -1);
                    values.add(item);
                    item = new DeviceDataBean("焦亚硫酸钠", "请输入", "g/kg", -1);
                    values.add(item);

                    break;
                case "小麦":
                    item = new DeviceDataBean("温度", "请输入温度", "℃", -1);
                    values.add(item);
                    item = new DeviceDataBean("湿度", "请输入湿度", "%", -1);
                    values.add(item);
                    item = new DeviceDataBean("粮温", "请输入粮温", "℃", -1);
                    values.add(item);
                    item = new DeviceDataBean("二氧化碳", "请输入", "ppm", -1);
                    values.add(item);
                    item = new DeviceDataBean("害虫", "请输入", "头/kg", -1);
                    values.add(item);
                    item = new DeviceDataBean("含水量", "请输入", "%", -1);
                    values.add(item);
                    item = new DeviceDataBean("面筋吸水率", "请输入", "%",-1);
                    values.add(item);
                    item = new DeviceDataBean("呕吐毒素", "请输入", "ug/kg", -1);
                    values.add(item);

                    item = new DeviceDataBean("黄曲霉毒素B1", "请输入", "ug/kg", -1);
                    values.add(item);
                    item = new DeviceDataBean("玉米赤霉烯酮", "请输入", "ug/kg", -1);
                    values.add(item);
                    item = new DeviceDataBean("赭曲霉毒素", "请输入", " ug/kg", -1);
                    values.add(item);
                    item = new DeviceDataBean("霉菌总数", "请输入", " CFU/g", -1);
                    values.add(item);
                    item = new DeviceDataBean("灰绿曲霉", "请输入", "ug/kg", -1);
                    values.add(item);
                    item = new DeviceDataBean("丙酸钙", "请输入", "g/kg", -1);
                    values.add(item);
                    item = new DeviceDataBean("焦亚硫酸钠", "请输入", "g/kg", -1);
                    values.add(item);


                    break;
                case "食堂卫生":
                    item = new DeviceDataBean("台面", "请输入", "RLUs", -1);
                    values.add(item);
                    item = new DeviceDataBean("刀具", "请输入", "RLUs", -1);
                    values.add(item);
                    item = new DeviceDataBean("菜板", "请输入", "RLUs", -1);
                    values.add(item);
                    item = new DeviceDataBean("餐具", "请输入", "RLUs", -1);
                    values.add(item);
                    item = new DeviceDataBean("容器类", "请输入", "RLUs", -1);
                    values.add(item);
                    item = new DeviceDataBean("个人卫生", "请输入", "RLUs", -1);
                    values.add(item);


                    break;
                case "食用油":
                    item = new DeviceDataBean("温度", "请输入仓温", "℃", -1);
                    values.add(item);
                    item = new DeviceDataBean("油温", "请输入油温", "℃", -1);
                    values.add(item);
                    item = new DeviceDataBean("酸价", "请输入", "mg(KOH)/g", -1);
                    values.add(item);
                    item = new DeviceDataBean("过氧化值", "请输入", "g/100g", -1);
                    values.add(item);
                    item = new DeviceDataBean("没食子酸丙酯", "请输入", "g/kg", -1);
                    values.add(item);
                    item = new DeviceDataBean("乙基麦芽酚", "请输入", "mg/L", -1);
                    values.add(item);
                    break;
            }
        }

        Log.e(TAG, "lastDeviceDataByFlag1=" + lastData);

        // Fills the list with reported readings: each entry whose name matches one in the flag-1
        // record takes that record's value and keeps its own unit and status. For example, the
        // template "温度" entry "请输入温度" becomes "23.46", unit ℃, status -1. Since flag-1 records
        // only hold "温度" and "湿度", only those two names can match.
        if(lastData!=null && values!=null){
            for (int i = 0; i < values.size(); i++) {

                for (int j = 0; j < lastData.size(); j++) {

                    if(values.get(i).getName().equals(lastData.get(j).getName())){
                        values.set(i,new DeviceDataBean(values.get(i).getName(),lastData.get(j).getValue(),values.get(i).getUni(),values.get(i).getStatus()));
                    }

                }
            }
        }

        return values;
    }

    /**
     * Builds a full-screen loading dialog from dialog_loadprogress with its text shown; it cannot
     * be closed by touching outside it or with any key.
     */
    private Dialog getLoadingDialog() {
        Dialog dialog = new Dialog(mContext, R.style.LoadProgress);
        LinearLayout layout = (LinearLayout) ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_loadprogress, null);
        layout.findViewById(R.id.tv_loading).setVisibility(View.VISIBLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(layout);
        //屏蔽返回键
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                // Returning true consumes every key event, not only back, so nothing the user
                // presses closes the dialog.
                return true;
            }
        });
        return dialog;
    }


    /**
     * Closes the update dialog and opens the system package installer for the downloaded file. On
     * Android 8.0 and later, if this app may not install packages yet, it opens the
     * unknown-sources settings screen instead and returns. On that path mBUpdating stays true and
     * fileResult still holds the file.
     */
    public void installApk(Activity activity,File file) {

        if(mUpdateDialog!=null) {
            mUpdateDialog.dismiss();
        }
      fileResult=file;




        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Log.e(TAG, "file=" + file.getAbsolutePath());

        //版本判断
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //先获取是否有安装未知来源应用的权限
            boolean haveInstallPermission = mContext.getPackageManager().canRequestPackageInstalls();
            // The file path is attached as the "path" extra, and the request code
            // HomeActivity.INSTALL_PERMISS_CODE marks the result that HomeActivity receives.
            if (!haveInstallPermission) {
                //没有权限先申请权限
                Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
                Intent intent1 = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                intent1.putExtra("path", file.getAbsolutePath());
                activity.startActivityForResult(intent1, HomeActivity.INSTALL_PERMISS_CODE);
                return;
            }
        }
        Uri contentUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentUri = FileProvider.getUriForFile(mContext, "com.yn.shianzhuli.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }else {
            contentUri = Uri.fromFile(file);
        }
        Log.e(TAG, "uri=" + contentUri);
        // This MIME type is what makes the system treat the file as an installable Android
        // package.
        intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        mContext.startActivity(intent);
        // Cleared only after the installer activity is launched; the early permission return above
        // skips it.
        mBUpdating=false;

    }

    public void setFileResult(File fileResult) {
        this.fileResult = fileResult;
    }
    public File getFileResult() {
        return fileResult;
    }
    /**
     * Shows the update dialog with version name, file size and remark. When focus is 1, the cancel
     * button and its divider are hidden, so the only way out is to update. The window is stretched
     * to full width and cannot be dismissed by back or by outside touches.
     */
    private void showDialogUpdate(Activity activity,UpdateBean.DataBean bean) {
        View view = ((Activity)mContext).getLayoutInflater().inflate(R.layout.dialog_update_app,null);
        mUpdateDialog = new Dialog(mContext,R.style.dialog_bg);
        mUpdateDialog.setContentView(view);
        mTvUpdate = view.findViewById(R.id.tv_update);
         TextView tvCancel= view.findViewById(R.id.tv_cancel);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvDesc= view.findViewById(R.id.tv_desc);
        View view2= view.findViewById(R.id.line_cancel);
        tvTitle.setText(mContext.getResources().getString(R.string.update_title,bean.getVersion_name()));
        mTvUpdate.setText(mContext.getResources().getString(R.string.update_ok," ( "+bean.getFile_size()+" ) "));
        if(bean.getFocus()==1){
            tvCancel.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
        }
        Window dialogWindow = mUpdateDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        tvDesc.setText(bean.getRemark());
        mTvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps during a running download are ignored. The download starts only if
                // WRITE_EXTERNAL_STORAGE is already granted; otherwise a toast is shown and no
                // permission request is made here.
                if(!mBUpdating) {
                    PermissionsHelper helper = new PermissionsHelper((Activity) mContext);

                   if( helper.checkPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                       loadNewVersionProgress(activity,bean.getUrl());
                   }else {
                       MyToast.makeText(mContext,"请授予食安助理读取文件权限！", MyToast.LENGTH_SHORT).show();
                   }

                        }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel does nothing while a download is running, so the dialog holding the
                    // progress text stays open.
                    if(!mBUpdating) {
                        mUpdateDialog.dismiss();
                    }
                }
            });
        mUpdateDialog.show();
        // Called after show(); together with the next line it stops both the back key and outside
        // touches from closing the dialog.
        mUpdateDialog.setCancelable(false);
        mUpdateDialog.setCanceledOnTouchOutside(false);
    }


    /**
     * Downloads the package with OkHttp and hands it to installApk. The Handler is created on the
     * calling thread, the click handler's UI thread, so progress and failure messages sent from
     * OkHttp's background callback are handled on that thread where the dialog views can be
     * touched.
     */
    private void loadNewVersionProgress(Activity activity,String url) {
        Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Log.e("update", "msg=" +msg);
                switch (msg.what) {

                    // Updates the button text with the latest percentage; the null check covers a
                    // download started before the dialog views were bound.
                    case MSG_UP_BTN_RIGHT:
                        int count = msg.getData().getInt("count");
                        if (mTvUpdate != null) {
                            mTvUpdate.setText(mContext.getResources().getString(R.string.update_ing) + count + "%");
                        }
                        break;
                    // Clears mBUpdating so the buttons work again, shows the error toast and
                    // closes the dialog.
                    case MSG_DOWN_FAILED:
                        mBUpdating = false;
                        MyToast.makeText(mContext, mContext.getResources().getString(R.string.update_error), MyToast.LENGTH_LONG).show();
                        if(mUpdateDialog!=null){
                            mUpdateDialog.dismiss();
                        }
                        break;


                }
            }
        };

        Log.e("update", "loadNewVersionProgress");
        try {
            // Set before the request is queued, so a second tap on the update button cannot start
            // a parallel download.
            mBUpdating = true;
            long startTime = System.currentTimeMillis();
            Log.i("DOWNLOAD", "startTime=" + startTime);
            OkHttpClient mOkHttpClient = new OkHttpClient.Builder().build();
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            Request request = requestBuilder.build();

            // The file name starts with the current time in milliseconds followed by "update.apk",
            // so each attempt writes a new file in the external storage root instead of
            // overwriting an old one.
            File file = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + "update.apk");
            Call call = mOkHttpClient.newCall(request);
            // enqueue returns at once; both callbacks run on an OkHttp worker thread and talk to
            // the UI only through mHandler.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
               Message msg =new Message();
                    msg.what =MSG_DOWN_FAILED;
                    mHandler.sendMessage(msg);
                    Log.i("DOWNLOAD", "download failed");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    InputStream is = null;
                    byte[] buf = new byte[2048];
                    int len = 0;
                    FileOutputStream fos = null;
                    // 储存下载文件的目录
                    String savePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                    try {
                        // An error answer is no package: it goes to the failure below.
                        if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                        is = response.body().byteStream();
                        // OkHttp reports -1 when the length is unknown. In that case every
                        // computed progress is negative, never exceeds p, and no progress message
                        // is sent.
                        long total = response.body().contentLength();

                        fos = new FileOutputStream(file);
                        long sum = 0;
                        int p = 0;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            // Percentage of bytes received so far. A message is sent only when the
                            // whole percent rises, so there are at most about 100 messages. For
                            // example, with total 4,000,000, the first 2,048 bytes give 0 and no
                            // message; 40,960 bytes give 1 and send one.
                            int progress = (int) (sum * 1.0f / total * 100);
                            if (progress > p) {
                                p = progress;
                                Message msg =new Message();
                                msg.what =MSG_UP_BTN_RIGHT;
                                Bundle b = new Bundle();
                                b.putInt("count",progress);
                                msg.setData(b);
                                mHandler.sendMessage(msg);
                            }

                            Log.e("DOWNLOAD", "progress=" + progress);
                        }
                        // The file is flushed before installApk so the installer reads a complete
                        // package.
                        fos.flush();
                        // 下载完成
                        installApk(activity,file);
                        Log.i("DOWNLOAD", "download success");
                        long endTime = System.currentTimeMillis();
                        Log.i("DOWNLOAD", "totalTime=" + (endTime - startTime));

                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i("DOWNLOAD", "download failed");
                        Message msg = new Message();
                        msg.what =MSG_DOWN_FAILED;
                        mHandler.sendMessage(msg);
                    } finally {
                        try {
                            if (is != null)
                                is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        try {
                            if (fos != null)
                                fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }



            });
        } catch (Exception e) {

            Message msg =new Message();
            msg.what =MSG_DOWN_FAILED;
            mHandler.sendMessage(msg);

            e.printStackTrace();
        }

    }
}

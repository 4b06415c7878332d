package com.yn.shianzhuli.data;

import android.content.Context;

import com.yn.shianzhuli.data.bean.AddBean;
import com.yn.shianzhuli.data.bean.DeviceListBean;
import com.yn.shianzhuli.data.bean.DeviceRemoteBean;
import com.yn.shianzhuli.data.bean.EmptyBean;
import com.yn.shianzhuli.data.bean.FoodGroupBean;
import com.yn.shianzhuli.data.bean.GranaryListBean;
import com.yn.shianzhuli.data.bean.GreenChildBean;
import com.yn.shianzhuli.data.bean.HotFoodBean;
import com.yn.shianzhuli.data.bean.JoinBean;
import com.yn.shianzhuli.data.bean.LoginBean;
import com.yn.shianzhuli.data.bean.MessageBean;
import com.yn.shianzhuli.data.bean.PostDataBean;
import com.yn.shianzhuli.data.bean.QrDataBean;
import com.yn.shianzhuli.data.bean.RegisterBean;
import com.yn.shianzhuli.data.bean.UpdateBean;
import com.yn.shianzhuli.data.bean.UploadFileBean;
import com.yn.shianzhuli.data.local.ScreenFoodInfo;
import com.yn.shianzhuli.data.remote.BaseObserver;

import java.util.List;

/**
 * Contract for local data reads and writes plus remote calls. Methods taking a BaseObserver return
 * nothing and hand their result to that observer. The others return their result directly to the
 * caller.
 */
public interface WorkRepository {
    /**
     * Each of these period queries returns a list of lists rather than one flat list. How records
     * are grouped into the inner lists is up to the implementation.
     */
    List<List<ScreenFoodInfo.DeviceDataInfo.DeviceData>> getDayOfMonthDeviceData(Context context, String deviceCode);

    List<List<ScreenFoodInfo.DeviceDataInfo.DeviceData>> getDayOfWeekDeviceData(Context context, String deviceCode);

    List<List<ScreenFoodInfo.DeviceDataInfo.DeviceData>> getHourOfTodayDeviceData(Context context, String deviceCode);

    List<List<ScreenFoodInfo.DeviceDataInfo.DeviceData>> getMonthOfYearDeviceData(Context context, String deviceCode);

    ScreenFoodInfo.UserInfo.User getUserById(Context context, int userId);

    ScreenFoodInfo.DeviceInfo.Device getDeviceById(Context context, int deviceId);
    ScreenFoodInfo.DeviceInfo.Device getDeviceByName(Context context, String deviceName);

    /**
     * These return their data directly. Overloads with the same names further down take a
     * BaseObserver and deliver through it instead.
     */
    List<ScreenFoodInfo.DeviceInfo.Device> getDeviceList(Context context);
    List<ScreenFoodInfo.TraceInfo.Trace> getTraceList(Context context);

    List<ScreenFoodInfo.GranaryInfo.Granary> getGranaryList(Context context);

    void removeGranaryDifferent(Context context, List<String> exList);

    void removeDeviceDifferent(Context context, List<String> exList);

    List<ScreenFoodInfo.DeviceDataInfo.DeviceData> getDeviceDataList(Context context, String deviceCode);
    /**
     * This overload adds a limit argument. The two-argument form above takes no limit.
     */
    List<ScreenFoodInfo.DeviceDataInfo.DeviceData> getDeviceDataList(Context context, String deviceCode, int limit);

    ScreenFoodInfo.DeviceDataInfo.DeviceData getDeviceDataByTime(Context context, int deviceId, String time);
    ScreenFoodInfo.DeviceDataInfo.DeviceData getLastDeviceDataByFlag(Context context, String deviceCode, int flag);

    ScreenFoodInfo.TraceInfo.Trace getTraceByCode(Context context, String checkCode);

    /**
     * The same insert-or-update shape is used for traces, users, devices, device data and
     * granaries. The update flag travels with the record, and the int result is defined by the
     * implementation.
     */
    int insertOrUpdateTraceInfo(Context context, ScreenFoodInfo.TraceInfo.Trace trace, boolean update);

    int insertOrUpdateUserInfo(Context context, ScreenFoodInfo.UserInfo.User user, boolean update);

    int insertOrUpdateDeviceInfo(Context context, ScreenFoodInfo.DeviceInfo.Device device, boolean update);

    int insertOrUpdateDeviceDataInfo(Context context, ScreenFoodInfo.DeviceDataInfo.DeviceData deviceData, boolean update);

    int insertOrUpdateGranaryInfo(Context context, ScreenFoodInfo.GranaryInfo.Granary granary, boolean update);

    ScreenFoodInfo.GranaryInfo.Granary getGranaryById(Context context, int granaryId);
    ScreenFoodInfo.GranaryInfo.Granary getGranaryByName(Context context, String granaryName);

    void postLogin(Context context, String authenticate, String password, BaseObserver<LoginBean> observer);

    void postResetPassword(Context context, String phone, String password, String code, BaseObserver<LoginBean> observer);

    void postGetMessage(Context context, String date, int status, int page, int limit, BaseObserver<MessageBean> observer);

    void postRegister(Context context, String phone, String password, String code, BaseObserver<RegisterBean> observer);

    void postJoin(Context context, String companyName, String creditCode, String legal, String phone, String email,
                  String address, String province, String city, String area, String content, String files,
                  BaseObserver<JoinBean> observer);

    void postUploadPic(Context context, String imageStr, BaseObserver<UploadFileBean> observer);

    void getCompanyInfo(Context context, BaseObserver<LoginBean> observer);

    void postGetDeviceData(Context context, String deviceCode, String endTime, int flag, int page, long time, BaseObserver<DeviceRemoteBean> observer);

    void postSwitchDevice(Context context, String actCode, int status, BaseObserver<EmptyBean> observer);

    void postAddTrace(Context context, QrDataBean qrDataBean, BaseObserver<EmptyBean> observer);

    void postAddDevice(Context context, String name, String number, String model, String spotCode, BaseObserver<AddBean> observer);

    void postAddGranary(Context context, String name, String number, String categoryId, String area, String remark, BaseObserver<AddBean> observer);

    void postUploadWarning(Context context, String warnTypeId, String warnDegreeId, String remark, String glowTime, String pic, BaseObserver<EmptyBean> observer);

    void postFeedBack(Context context, String remark, String pic, BaseObserver<EmptyBean> observer);

    void getNewList(Context context, BaseObserver<GreenChildBean> observer);

    void postSearchKeyWord(Context context, String keyWord, int page, int sort, BaseObserver<GreenChildBean> observer);

    void postLogOut(Context context, BaseObserver<EmptyBean> observer);

    void getHotFood(Context context, BaseObserver<HotFoodBean> observer);

    void getFoodGroup(Context context, BaseObserver<FoodGroupBean> observer);

    /**
     * Shares its name with the local getGranaryList(Context). Java picks this one only when a
     * BaseObserver argument is passed.
     */
    void getGranaryList(Context context, BaseObserver<GranaryListBean> observer);

    /**
     * Shares its name with the local getDeviceList(Context). Passing a BaseObserver selects this
     * overload over the one that returns a list.
     */
    void getDeviceList(Context context, BaseObserver<DeviceListBean> observer);

    void getCheckUpdate(Context context, BaseObserver<UpdateBean> observer);

    void postDownload(Context context, String url, BaseObserver<EmptyBean> observer);

    void postDeviceUpdateDetails(Context context, String id, String version, String download, BaseObserver<EmptyBean> observer);

    void postDeviceData(Context context, String actCode, String deviceTemp, String devicePollution, BaseObserver<PostDataBean> observer);

    void postRisk(Context context, String content, BaseObserver<EmptyBean> observer);

    void postGetCode(Context context, String phone, String type, BaseObserver<EmptyBean> observer);
}

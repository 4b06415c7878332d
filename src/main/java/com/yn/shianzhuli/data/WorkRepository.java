/*
 * Declares the app's data access in two groups. Local queries and writes for users, devices,
 * device readings, traces and granaries return ScreenFoodInfo records or int results directly.
 * Remote operations return void and hand a typed response bean to the BaseObserver the caller
 * passes in. Every method takes a Context as its first argument. Local records are looked up by
 * numeric id, by name, or by a device serial string.
 */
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

public interface WorkRepository {
    /**
     * These four readers return nested lists of readings for one device serial. The outer list
     * groups the inner lists, but how readings are split into groups is decided by the
     * implementation.
     */
    List<List<ScreenFoodInfo.DeviceDataInfo.DeviceData>> getDayOfMonthDeviceData(Context context, String deviceSn);

    List<List<ScreenFoodInfo.DeviceDataInfo.DeviceData>> getDayOfWeekDeviceData(Context context, String deviceSn);

    List<List<ScreenFoodInfo.DeviceDataInfo.DeviceData>> getHourOfTodayDeviceData(Context context, String deviceSn);

    List<List<ScreenFoodInfo.DeviceDataInfo.DeviceData>> getMonthOfYearDeviceData(Context context, String deviceSn);

    /**
     * The signature does not say what is returned when no record matches the id. Callers should
     * check the implementation before reading fields from the result.
     */
    ScreenFoodInfo.UserInfo.User getUserById(Context context, int userId);

    ScreenFoodInfo.DeviceInfo.Device getDeviceById(Context context, int deviceId);
    ScreenFoodInfo.DeviceInfo.Device getDeviceByName(Context context, String deviceName);

    List<ScreenFoodInfo.DeviceInfo.Device> getDeviceList(Context context);
    List<ScreenFoodInfo.TraceInfo.Trace> getTraceList(Context context);

    List<ScreenFoodInfo.GranaryInfo.Granary> getGranaryList(Context context);

    /**
     * This method and removeDeviceDifferent take only a list of strings. Which stored records get
     * removed relative to that list is decided by the implementation.
     */
    void removeGranaryDifferent(Context context, List<String> exList);

    void removeDeviceDifferent(Context context, List<String> exList);

    List<ScreenFoodInfo.DeviceDataInfo.DeviceData> getDeviceDataList(Context context, String deviceSn);
    /**
     * This overload adds an int limit to the same serial-based query as the one-argument version
     * above.
     */
    List<ScreenFoodInfo.DeviceDataInfo.DeviceData> getDeviceDataList(Context context, String deviceSn, int limit);

    /**
     * Both time and flag are plain ints paired with a device serial. This method and
     * getLastDeviceDataByFlag each return at most one reading.
     */
    ScreenFoodInfo.DeviceDataInfo.DeviceData getDeviceDataByTime(Context context, int time, String deviceSn);
    ScreenFoodInfo.DeviceDataInfo.DeviceData getLastDeviceDataByFlag(Context context, String deviceSn, int flag);

    ScreenFoodInfo.TraceInfo.Trace getTraceByCode(Context context, String checkCode);

    /**
     * The same insert-or-update shape is used for traces, users, devices, device data and
     * granaries. The isInsert flag travels with the record, and the int result is defined by the
     * implementation.
     */
    int insertOrUpdateTraceInfo(Context context, ScreenFoodInfo.TraceInfo.Trace trace, boolean isInsert);

    int insertOrUpdateUserInfo(Context context, ScreenFoodInfo.UserInfo.User user, boolean isInsert);

    int insertOrUpdateDeviceInfo(Context context, ScreenFoodInfo.DeviceInfo.Device device, boolean isInsert);

    int insertOrUpdateDeviceDataInfo(Context context, ScreenFoodInfo.DeviceDataInfo.DeviceData deviceData, boolean isInsert);

    int insertOrUpdateGranaryInfo(Context context, ScreenFoodInfo.GranaryInfo.Granary granary, boolean isInsert);

    ScreenFoodInfo.GranaryInfo.Granary getGranaryById(Context context, int granaryId);
    ScreenFoodInfo.GranaryInfo.Granary getGranaryByName(Context context, String granaryName);

    /**
     * From here on, results reach the caller only through the observer. Code after the call cannot
     * read the response, so dependent work belongs in the observer's callbacks.
     */
    void postLogin(Context context, String phone, String password, BaseObserver<LoginBean> observer);

    void postResetPassword(Context context, String mobile, String newPassword, String captcha, BaseObserver<LoginBean> observer);

    void postGetMessage(Context context, String imei, int page, int limit, int type, BaseObserver<MessageBean> observer);

    void postRegister(Context context, String mobile, String captcha, String password, BaseObserver<RegisterBean> observer);

    /**
     * Every parameter before the observer is a String, including lon and lat. Arguments swapped in
     * this long positional list compile without error.
     */
    void postJoin(Context context, String name, String code, String trademark, String phone, String address,
                  String businessLicense, String province, String city, String district, String lon, String lat,
                  BaseObserver<JoinBean> observer);

    void postUploadPic(Context context, String filePath, BaseObserver<UploadFileBean> observer);

    void getCompanyInfo(Context context, BaseObserver<LoginBean> observer);

    /**
     * createTime is a long here, while postUploadWarning and postDeviceUpdateDetails take their
     * times as Strings. Conversions differ per call.
     */
    void postGetDeviceData(Context context, String imei, String type, int page, int limit, long createTime, BaseObserver<DeviceRemoteBean> observer);

    void postSwitchDevice(Context context, String imei, int state, BaseObserver<EmptyBean> observer);

    /**
     * The whole QrDataBean is passed through, not individual fields.
     */
    void postAddTrace(Context context, QrDataBean qrDataBean, BaseObserver<EmptyBean> observer);

    void postAddDevice(Context context, String granaryId, String foodGroupId, String deviceName, String imei, BaseObserver<AddBean> observer);

    void postAddGranary(Context context, String name, String lon, String lat, String type, String position, BaseObserver<AddBean> observer);

    void postUploadWarning(Context context, String imei, String handleMsg, String prepareErrorMsg, String warningContent, String createTime, BaseObserver<EmptyBean> observer);

    void postFeedBack(Context context, String content, String phone, BaseObserver<EmptyBean> observer);

    void getNewList(Context context, BaseObserver<GreenChildBean> observer);

    void postSearchKeyWord(Context context, String keyword, int page, int limit, BaseObserver<GreenChildBean> observer);

    void postLogOut(Context context, BaseObserver<EmptyBean> observer);

    void getHotFood(Context context, BaseObserver<HotFoodBean> observer);

    void getFoodGroup(Context context, BaseObserver<FoodGroupBean> observer);

    /**
     * This name is also used by the local getGranaryList(Context). Which variant is called depends
     * only on whether an observer argument is given. The same holds for getDeviceList.
     */
    void getGranaryList(Context context, BaseObserver<GranaryListBean> observer);

    void getDeviceList(Context context, BaseObserver<DeviceListBean> observer);

    void getCheckUpdate(Context context, BaseObserver<UpdateBean> observer);

    void postDownload(Context context, String imei, BaseObserver<EmptyBean> observer);

    void postDeviceUpdateDetails(Context context, String imei, String beginTime, String endTime, BaseObserver<EmptyBean> observer);

    /**
     * payload and uploadType are opaque strings to this interface. Their format is set by the
     * implementation and the receiving service.
     */
    void postDeviceData(Context context, String imei, String payload, String uploadType, BaseObserver<PostDataBean> observer);

    void postRisk(Context context, String risk, BaseObserver<EmptyBean> observer);

    void postGetCode(Context context, String mobile, String event, BaseObserver<EmptyBean> observer);
}

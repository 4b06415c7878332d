/*
 * Implements WorkRepository as a process-wide singleton that sends the app's network requests and
 * hands local database calls to static DAO helpers. Most network methods put their arguments into
 * a key-sorted map, a JSON request body or a multipart part. They then get an Observable from the
 * Retrofit service that RetrofitUtil returns, run it on the RxJava IO scheduler and deliver the
 * results to the given BaseObserver on the Android main thread. Every network subscription is tied
 * through AutoDispose to the lifecycle of the passed Context, so callers must pass a Context that
 * is also a LifecycleOwner. The database methods run on the caller's thread and pass the DAO
 * results back unchanged, and the class keeps no state besides the singleton reference.
 */
package com.yn.shianzhuli.data;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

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
import com.yn.shianzhuli.data.local.ScreenFoodInfo.DeviceDataInfo.DeviceData;
import com.yn.shianzhuli.data.local.ScreenFoodInfo.DeviceInfo.Device;
import com.yn.shianzhuli.data.local.ScreenFoodInfo.GranaryInfo.Granary;
import com.yn.shianzhuli.data.local.ScreenFoodInfo.TraceInfo.Trace;
import com.yn.shianzhuli.data.local.ScreenFoodInfo.UserInfo.User;
import com.yn.shianzhuli.data.local.dao.DeviceDao;
import com.yn.shianzhuli.data.local.dao.DeviceDataDao;
import com.yn.shianzhuli.data.local.dao.GranaryDao;
import com.yn.shianzhuli.data.local.dao.TraceDao;
import com.yn.shianzhuli.data.local.dao.UserDao;
import com.yn.shianzhuli.data.remote.BaseObserver;
import com.yn.shianzhuli.utils.GsonUtils;
import com.yn.shianzhuli.utils.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * description：网络请求及本地数据库操作
 */
public class WorkRepositoryImpl implements WorkRepository {

    /**
     * Log tag for the Log.e calls in postUploadPic, postDeviceData and postGetDeviceData.
     */
    public static final String TAG = "WorkRepositoryImpl";

    /**
     * The shared instance is created lazily. The field is volatile so that a thread reading it
     * outside the lock in getInstance sees a fully constructed object, not a reference published
     * before the constructor finished.
     */
    public static volatile WorkRepositoryImpl mInstance;

    /**
     * Uses double-checked locking. The unsynchronized check keeps later calls free of the lock,
     * and the second check inside the lock stops two threads that both saw null from each creating
     * an instance.
     */
    public static WorkRepositoryImpl getInstance() {
        if (mInstance == null) {
            synchronized (WorkRepositoryImpl.class) {
                if (mInstance == null) {
                    mInstance = new WorkRepositoryImpl();
                }
            }
        }
        return mInstance;
    }

    /*******************************************食安助理接口***********************************/

    /**
     * 获取更新信息
     */
    @Override
    public void getCheckUpdate(Context context, BaseObserver<UpdateBean> observer) {
        // Every network method uses the same pattern. The request is subscribed on
        // Schedulers.io(), so the caller is not blocked, and results are observed on the main
        // thread, where the observer can update views. The LifecycleOwner cast below throws
        // ClassCastException at once if context is not a LifecycleOwner, before any request
        // starts.
        Observable<UpdateBean> observable = RetrofitUtil.getInstance().initRetrofit().getCheckUpdate()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // 绑定到 LifecycleOwner 的生命周期后再订阅
        // The observer is only attached through the lifecycle-scoped wrapper. Subscribing to
        // observable directly would leave the request unbound from the owner's lifecycle.
        observable.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) context))).subscribe(observer);
    }

    /**
     * 获取企业相关信息
     */
    @Override
    public void getCompanyInfo(Context context, BaseObserver<LoginBean> observer) {
        Observable<LoginBean> observable = RetrofitUtil.getInstance().initRetrofit().getCompanyInfo()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // AndroidLifecycleScopeProvider disposes at the event that matches the owner's state when
        // the subscription is made. For example, a subscription made after onStart is disposed at
        // onStop, and one made after onResume at onPause. After disposal the observer gets no
        // further callbacks.
        observable.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) context))).subscribe(observer);
    }

    /**
     * 获取新闻首页列表
     */
    @Override
    public void getNewList(Context context, BaseObserver<GreenChildBean> observer) {
        // The three news calls (this one, getHotFood and postSearchKeyWord) pass a complete URL
        // string to the service method as an argument. The other network methods pass no URL.
        String url = "http://news-feed.example/index/index/newList";
        Observable<GreenChildBean> observable = RetrofitUtil.getInstance().initRetrofit().getNewList(url)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        observable.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) context))).subscribe(observer);
    }

    /**
     * 获取新闻关键词
     */
    @Override
    public void getHotFood(Context context, BaseObserver<HotFoodBean> observer) {
        // Same URL-argument form as getNewList, with a different endpoint string.
        String url = "http://news-feed.example/index.php/index/index/hotlist";
        Observable<HotFoodBean> observable = RetrofitUtil.getInstance().initRetrofit().getHotFood(url)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        observable.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) context))).subscribe(observer);
    }

    /**
     * 新闻搜索
     *
     * @param keyword  关键字
     * @param page     页码
     * @param limit    每页记录条数
     * @param observer 返回数据
     */
    @Override
    public void postSearchKeyWord(Context context, String keyword, int page, int limit, BaseObserver<GreenChildBean> observer) {
        String url = "http://news-feed.example/index.php/index/index/searchKeyWord";
        // keyword, page and limit go to the service method as separate arguments rather than in a
        // map. page and limit are forwarded unchanged, with no range check here.
        Observable<GreenChildBean> observable = RetrofitUtil.getInstance().initRetrofit().getSearchKeyword(url, keyword, page, limit)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        observable.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) context))).subscribe(observer);
    }


    /**
     * 获取验证码
     *
     * @param mobile   手机号
     * @param event    类型
     * @param observer 返回数据
     */
    @Override
    public void postGetCode(Context context, String mobile, String event, BaseObserver<EmptyBean> observer) {
        // A TreeMap orders its keys in natural String order, so this map iterates as event, mobile
        // whatever the put order. It accepts null values, so a null mobile or event is still put
        // in the map.
        SortedMap<String, Object> map = new TreeMap<>();
        map.put("mobile", mobile);
        map.put("event", event);
        Observable<EmptyBean> observable = RetrofitUtil.getInstance().initRetrofit().postGetCode(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        observable.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) context))).subscribe(observer);
    }

    /**
     * 发送反馈
     *
     * @param content  反馈内容
     * @param phone    手机号码
     * @param observer 返回数据
     */
    @Override
    public void postFeedBack(Context context, String content, String phone, BaseObserver<EmptyBean> observer) {
        // Keys iterate as content, phone. Both values go in as given, including null or empty
        // strings.
        SortedMap<String, Object> map = new TreeMap<>();
        map.put("content", content);
        map.put("phone", phone);
        Observable<EmptyBean> observable = RetrofitUtil.getInstance().initRetrofit().postFeedBack(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        observable.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) context))).subscribe(observer);
    }

    /**
     * 上报危险品
     *
     * @param risk     危险品
     * @param observer 返回数据
     */
    @Override
    public void postRisk(Context context, String risk, BaseObserver<EmptyBean> observer) {
        // Unlike the form-map calls, this one turns the map into JSON text with GsonUtils and
        // sends it as the request body through initRetrofit2. A single risk entry becomes a
        // one-field JSON object. postDeviceUpdateDetails and postUploadWarning follow the same
        // JSON route, and every other network method uses initRetrofit.
        SortedMap<String, Object> map = new TreeMap<>();
        map.put("risk", risk);
        String strEntity = GsonUtils.toJson(map);
        // The media type declares UTF-8, and RequestBody.create encodes the String with that
        // charset.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, strEntity);
        Observable<EmptyBean> observable = RetrofitUtil.getInstance().initRetrofit2().postRisk(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        observable.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) context))).subscribe(observer);
    }

    /**
     * 用户注册
     *
     * @param mobile   用户注册手机号
     * @param captcha  验证码
     * @param password 密码
     * @param observer 返回数据
     */
    @Override
    public void postRegister(Context context, String mobile, String captcha, String password, BaseObserver<RegisterBean> observer) {
        // Sorted key order is captcha, mobile, password.
        SortedMap<String, Object> map = new TreeMap<>();
        map.put("mobile", mobile);
        map.put("captcha", captcha);
        map.put("password", password);
        Observable<RegisterBean> observable = RetrofitUtil.getInstance().initRetrofit().postRegister(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        observable.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) context))).subscribe(observer);
    }

    /**
     * 重置密码
     *
     * @param mobile      用户注册手机号
     * @param newPassword 新密码
     * @param captcha     验证码
     * @param observer    返回数据
     */
    @Override
    public void postResetPassword(Context context, String mobile, String newPassword, String captcha, BaseObserver<LoginBean> observer) {
        // newPassword is sent under the lower-case key newpassword. The parameter order here
        // (mobile, newPassword, captcha) differs from postRegister's (mobile, captcha, password),
        // so callers must follow this signature and not assume a shared order.
        SortedMap<String, Object> map = new TreeMap<>();
        map.put("mobile", mobile);
        map.put("newpassword", newPassword);
        map.put("captcha", captcha);
        Observable<LoginBean> observable = RetrofitUtil.getInstance().initRetrofit().postResetPassword(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        observable.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) context))).subscribe(observer);
    }

    /**
     * 用户名登录
     *
     * @param phone    用户注册手机号
     * @param password 密码
     * @param observer 返回数据
     */
    @Override
    public void postLogin(Context context, String phone, String password, BaseObserver<LoginBean> observer) {
        // Login sends the number under the key phone, while postGetCode and postRegister send it
        // under mobile.
        SortedMap<String, Object> map = new TreeMap<>();
        map.put("phone", phone);
        map.put("password", password);
        Observable<LoginBean> observable = RetrofitUtil.getInstance().initRetrofit().postLogin(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        observable.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) context))).subscribe(observer);
    }

    /**
     * 注销登录
     *
     * @param observer 返回数据
     */
    @Override
    public void postLogOut(Context context, BaseObserver<EmptyBean> observer) {
        // Takes no request arguments; only the lifecycle binding and the observer are supplied.
        Observable<EmptyBean> observable = RetrofitUtil.getInstance().initRetrofit().postLogOut()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        observable.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) context))).subscribe(observer);
    }

    /**
     * 网点入驻
     *
     * @param name          网点名称
     * @param code          商家编码
     * @param trademark     商标
     * @param phone         网点负责人联系方式
     * @param address       网点详细地址
     * @param businessLicense 营业执照上传地址
     * @param province      省
     * @param city          市
     * @param district      区
     * @param lon           经度
     * @param lat           纬度
     * @param observer      返回数据
     */
    @Override
    public void postJoin(Context context, String name, String code, String trademark, String phone, String address, String businessLicense, String province, String city, String district, String lon, String lat, BaseObserver<JoinBean> observer) {
        // All eleven values are strings and none is checked for null or emptiness. Longitude goes
        // under long, not lon. With the TreeMap the keys iterate address, business_license, city,
        // code, district, lat, long, name, phone, province, trademark.
        SortedMap<String, Object> map = new TreeMap<>();
        map.put("name", name);
        map.put("code", code);
        map.put("trademark", trademark);
        map.put("phone", phone);
        map.put("address", address);
        map.put("business_license", businessLicense);
        map.put("province", province);
        map.put("city", city);
        map.put("district", district);
        map.put("long", lon);
        map.put("lat", lat);
        Observable<JoinBean> observable = RetrofitUtil.getInstance().initRetrofit().postJoin(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        observable.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) context))).subscribe(observer);
    }

    /**
     * 获取粮仓信息
     */
    @Override
    public void getGranaryList(Context context, BaseObserver<GranaryListBean> observer) {
        // Network counterpart of the local getGranaryList(Context) overload further down. Which
        // one runs depends only on whether an observer is passed.
        Observable<GranaryListBean> observable = RetrofitUtil.getInstance().initRetrofit().getGranaryList()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        observable.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) context))).subscribe(observer);
    }

    /**
     * 获取商品组
     */
    @Override
    public void getFoodGroup(Context context, BaseObserver<FoodGroupBean> observer) {
        Observable<FoodGroupBean> observable = RetrofitUtil.getInstance().initRetrofit().getFoodGroup()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        observable.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) context))).subscribe(observer);
    }

    /**
     * 上传图片
     *
     * @param filePath  图片地址
     * @param observer 返回数据
     */
    @Override
    public void postUploadPic(Context context, String filePath, BaseObserver<UploadFileBean> observer) {
        // The file is not checked for existence here. A missing or unreadable file fails only when
        // OkHttp writes the body on the IO thread.
        File file = new File(filePath);
        Log.e(TAG, "filePath=" + filePath);
        // The part is always declared as image/png, whatever extension the file at filePath has.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        // The form field is named image, and the file name is the last path segment. For example,
        // a path ending in /pics/a1.png is sent with the file name a1.png.
        String name = file.getName();
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", name, requestBody);
        Observable<UploadFileBean> observable = RetrofitUtil.getInstance().initRetrofit().postUploadPic(part)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        observable.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) context))).subscribe(observer);
    }

    /**
     * 添加粮仓信息
     *
     * @param name     粮仓名称
     * @param lon      经度
     * @param lat      纬度
     * @param type     类型
     * @param position 粮仓位置编号
     * @param observer 返回数据
     */
    @Override
    public void postAddGranary(Context context, String name, String lon, String lat, String type, String position, BaseObserver<AddBean> observer) {
        // Uses the same coordinate keys as postJoin, with lon sent as long. Sorted order is lat,
        // long, name, position, type.
        SortedMap<String, Object> map = new TreeMap<>();
        map.put("name", name);
        map.put("long", lon);
        map.put("lat", lat);
        map.put("type", type);
        map.put("position", position);
        Observable<AddBean> observable = RetrofitUtil.getInstance().initRetrofit().postAddGranary(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        observable.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) context))).subscribe(observer);
    }

    /**
     * 添加设备
     *
     * @param granaryId   粮仓id
     * @param foodGroupId 商品组id
     * @param deviceName  设备别名
     * @param imei        设备唯一编号
     * @param observer    返回数据
     */
    @Override
    public void postAddDevice(Context context, String granaryId, String foodGroupId, String deviceName, String imei, BaseObserver<AddBean> observer) {
        // Upper-case IMEI sorts before the lower-case keys, so the order is IMEI, food_group_id,
        // granary_id, name. The deviceName argument is sent under name.
        SortedMap<String, Object> map = new TreeMap<>();
        map.put("granary_id", granaryId);
        map.put("food_group_id", foodGroupId);
        map.put("name", deviceName);
        map.put("IMEI", imei);
        Observable<AddBean> observable = RetrofitUtil.getInstance().initRetrofit().postAddDevice(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        observable.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) context))).subscribe(observer);
    }

    /**
     * 获取设备列表
     */
    @Override
    public void getDeviceList(Context context, BaseObserver<DeviceListBean> observer) {
        // Network counterpart of the local getDeviceList(Context), which reads devices through
        // DeviceDao instead.
        Observable<DeviceListBean> observable = RetrofitUtil.getInstance().initRetrofit().getDeviceList()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        observable.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) context))).subscribe(observer);
    }

    /**
     * 设备升级详情
     */
    @Override
    public void postDeviceUpdateDetails(Context context, String imei, String beginTime, String endTime, BaseObserver<EmptyBean> observer) {
        // Takes the JSON route through initRetrofit2, like postRisk. Here the device key is
        // lower-case imei, and the sorted body order is beginTime, endTime, imei. Both times are
        // strings passed through unchanged, so their format is up to the caller.
        SortedMap<String, Object> map = new TreeMap<>();
        map.put("imei", imei);
        map.put("beginTime", beginTime);
        map.put("endTime", endTime);
        String strEntity = GsonUtils.toJson(map);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, strEntity);
        Observable<EmptyBean> observable = RetrofitUtil.getInstance().initRetrofit2().postDeviceUpdateDetails(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        observable.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) context))).subscribe(observer);
    }

    /**
     * 上传警报
     *
     * @param handleMsg      预处理结果细节
     * @param prepareErrorMsg 预处理错误
     * @param warningContent  错误内容
     * @param createTime      错误上报时间戳
     */
    @Override
    public void postUploadWarning(Context context, String imei, String handleMsg, String prepareErrorMsg, String warningContent, String createTime, BaseObserver<EmptyBean> observer) {
        // Five string fields, sorted as createTime, handleMsg, imei, prepareErrorMsg,
        // warningContent. createTime is a String here, while postGetDeviceData takes its time as a
        // long.
        SortedMap<String, Object> map = new TreeMap<>();
        map.put("imei", imei);
        map.put("handleMsg", handleMsg);
        map.put("prepareErrorMsg", prepareErrorMsg);
        map.put("warningContent", warningContent);
        map.put("createTime", createTime);
        String strEntity = GsonUtils.toJson(map);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, strEntity);
        Observable<EmptyBean> observable = RetrofitUtil.getInstance().initRetrofit2().postUploadWarning(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        observable.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) context))).subscribe(observer);
    }

    /**
     * 中心更新操作
     *
     * @param imei     设备唯一id
     * @param observer 返回数据
     */
    @Override
    public void postDownload(Context context, String imei, BaseObserver<EmptyBean> observer) {
        // A form-map call with the lower-case key imei, while postSwitchDevice, postAddDevice and
        // postDeviceData use IMEI. Each key is sent exactly as spelled.
        SortedMap<String, Object> map = new TreeMap<>();
        map.put("imei", imei);
        Observable<EmptyBean> observable = RetrofitUtil.getInstance().initRetrofit().postDownload(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        observable.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) context))).subscribe(observer);
    }

    /**
     * 设备开关机上报
     *
     * @param imei     设备唯一id
     * @param state    设备状态
     * @param observer 返回数据
     */
    @Override
    public void postSwitchDevice(Context context, String imei, int state, BaseObserver<EmptyBean> observer) {
        // state is an int autoboxed to Integer in the map. It has no range check, so any value the
        // caller passes is sent.
        SortedMap<String, Object> map = new TreeMap<>();
        map.put("IMEI", imei);
        map.put("state", state);
        Observable<EmptyBean> observable = RetrofitUtil.getInstance().initRetrofit().postSwitchDevice(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        observable.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) context))).subscribe(observer);
    }

    /**
     * 数据上传
     *
     * @param imei       设备唯一id
     * @param payload    数据信息
     * @param uploadType 上传方式
     * @param observer   返回数据
     */
    @Override
    public void postDeviceData(Context context, String imei, String payload, String uploadType, BaseObserver<PostDataBean> observer) {
        // Logs the whole payload at error level on every call, before the request is built.
        Log.e(TAG, "payload=" + payload);
        // Sorted order is IMEI, payload, upload_type. payload goes as one string field and is not
        // parsed or validated here.
        SortedMap<String, Object> map = new TreeMap<>();
        map.put("IMEI", imei);
        map.put("payload", payload);
        map.put("upload_type", uploadType);
        Observable<PostDataBean> observable = RetrofitUtil.getInstance().initRetrofit().postDeviceData(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        observable.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) context))).subscribe(observer);
    }

    /**
     * 上传追溯码
     *
     * @param qrDataBean 追溯码信息
     * @param observer   返回数据
     */
    @Override
    public void postAddTrace(Context context, QrDataBean qrDataBean, BaseObserver<EmptyBean> observer) {
        // Four values are read from qrDataBean, so a null qrDataBean throws NullPointerException
        // here before any request. The list from getL() becomes a JSON string under content, and
        // the other three values go in as returned.
        SortedMap<String, Object> map = new TreeMap<>();
        map.put("order_id", qrDataBean.getCode());
        map.put("food_group", qrDataBean.getFood());
        map.put("is_green", qrDataBean.getIsGreen());
        map.put("content", GsonUtils.toJson(qrDataBean.getL()));
        Observable<EmptyBean> observable = RetrofitUtil.getInstance().initRetrofit().postAddTrace(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        observable.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) context))).subscribe(observer);
    }

    /**
     * 设备数据获取
     *
     * @param imei       设备唯一id
     * @param type       类型
     * @param page       页码
     * @param limit      每页记录数
     * @param createTime 创建/起始时间
     * @param observer   返回数据
     */
    @Override
    public void postGetDeviceData(Context context, String imei, String type, int page, int limit, long createTime, BaseObserver<DeviceRemoteBean> observer) {
        // createTime is logged and then sent as a Long under create_time, while page and limit are
        // autoboxed ints.
        Log.e(TAG, "传入时间：" + createTime);
        SortedMap<String, Object> map = new TreeMap<>();
        map.put("IMEI", imei);
        map.put("type", type);
        map.put("page", page);
        map.put("limit", limit);
        map.put("create_time", createTime);
        Observable<DeviceRemoteBean> observable = RetrofitUtil.getInstance().initRetrofit().postGetDeviceData(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        observable.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) context))).subscribe(observer);
    }


    /**
     * 消息获取
     *
     * @param imei     设备唯一id
     * @param page     页码
     * @param limit    每页记录数
     * @param type     列表类型
     * @param observer 返回数据
     */
    @Override
    public void postGetMessage(Context context, String imei, int page, int limit, int type, BaseObserver<MessageBean> observer) {
        // IMEI is added only when imei is non-null and non-empty. A null or empty imei sends just
        // limit, page and type, while an imei of A1 sends IMEI, limit, page, type.
        SortedMap<String, Object> map = new TreeMap<>();
        if (imei != null && imei.length() > 0) {
            map.put("IMEI", imei);
        }
        map.put("page", page);
        map.put("limit", limit);
        map.put("type", type);
        Observable<MessageBean> observable = RetrofitUtil.getInstance().initRetrofit().postGetMessage(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        observable.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) context))).subscribe(observer);
    }

    //    ********************************数据库操作*************************************

    @Override
    public int insertOrUpdateUserInfo(Context context, User user, boolean isInsert) {
        // The database methods below delegate directly to the DAO classes. They return whatever
        // the DAO returns and forward isInsert unchanged.
        return UserDao.insertOrUpdateUserInfo(context, user, isInsert);
    }

    /**
     * None of the database methods applies a scheduler. Called from the main thread, they do their
     * database work on the main thread.
     */
    @Override
    public int insertOrUpdateDeviceInfo(Context context, Device device, boolean isInsert) {
        return DeviceDao.insertOrUpdateDeviceInfo(context, device, isInsert);
    }

    @Override
    public int insertOrUpdateDeviceDataInfo(Context context, DeviceData data, boolean isInsert) {
        return DeviceDataDao.insertOrUpdateDeviceDataInfo(context, data, isInsert);
    }

    @Override
    public int insertOrUpdateGranaryInfo(Context context, Granary data, boolean isInsert) {
        return GranaryDao.insertOrUpdateGranaryInfo(context, data, isInsert);
    }

    @Override
    public int insertOrUpdateTraceInfo(Context context, Trace data, boolean isInsert) {
        return TraceDao.insertOrUpdateTraceInfo(context, data, isInsert);
    }

    @Override
    public User getUserById(Context context, int id) {
        return UserDao.getUserByID(context, id);
    }

    @Override
    public Device getDeviceById(Context context, int deviceId) {
        return DeviceDao.getDeviceByID(context, deviceId);
    }

    /**
     * time is an int here, unlike the long createTime in postGetDeviceData; any conversion between
     * the two is up to the caller.
     */
    @Override
    public DeviceData getDeviceDataByTime(Context context, int time, String deviceSn) {
        return DeviceDataDao.getDeviceDataByTime(context, time, deviceSn);
    }

    @Override
    public Granary getGranaryById(Context context, int id) {
        return GranaryDao.getGranaryByID(context, id);
    }

    /**
     * Looks up by name rather than id. GranaryDao decides the result when names are duplicated or
     * nothing matches.
     */
    @Override
    public Granary getGranaryByName(Context context, String name) {
        return GranaryDao.getGranaryByName(context, name);
    }

    @Override
    public Trace getTraceByCode(Context context, String traceCode) {
        return TraceDao.getTraceByCode(context, traceCode);
    }

    /**
     * Local overload of getGranaryList. It returns the list directly instead of delivering a
     * GranaryListBean to an observer.
     */
    @Override
    public List<Granary> getGranaryList(Context context) {
        return GranaryDao.getGranaryList(context);
    }

    @Override
    public List<Trace> getTraceList(Context context) {
        return TraceDao.getTraceList(context);
    }

    /**
     * Two overloads: this one passes no limit, and the next passes its limit to DeviceDataDao
     * unchanged.
     */
    @Override
    public List<DeviceData> getDeviceDataList(Context context, String deviceSn) {
        return DeviceDataDao.getDeviceDataList(context, deviceSn);
    }

    @Override
    public List<DeviceData> getDeviceDataList(Context context, String deviceSn, int limit) {
        return DeviceDataDao.getDeviceDataList(context, deviceSn, limit);
    }

    /**
     * Returns the nested lists as DeviceDataDao builds them; this layer neither groups nor
     * reorders them. The same holds for the week, month and year variants below.
     */
    @Override
    public List<List<DeviceData>> getHourOfTodayDeviceData(Context context, String deviceSn) {
        return DeviceDataDao.getHourOfTodayDeviceData(context, deviceSn);
    }

    @Override
    public List<List<DeviceData>> getDayOfWeekDeviceData(Context context, String deviceSn) {
        return DeviceDataDao.getDayOfWeekDeviceData(context, deviceSn);
    }

    @Override
    public List<List<DeviceData>> getDayOfMonthDeviceData(Context context, String deviceSn) {
        return DeviceDataDao.getDayOfMonthDeviceData(context, deviceSn);
    }

    @Override
    public List<List<DeviceData>> getMonthOfYearDeviceData(Context context, String deviceSn) {
        return DeviceDataDao.getMonthOfYearDeviceData(context, deviceSn);
    }

    /**
     * flag is forwarded as is. Its meaning, and the result when no row matches, come from
     * DeviceDataDao.
     */
    @Override
    public DeviceData getLastDeviceDataByFlag(Context context, String deviceSn, int flag) {
        return DeviceDataDao.getLastDeviceDataByFlag(context, deviceSn, flag);
    }

    @Override
    public List<Device> getDeviceList(Context context) {
        return DeviceDao.getDeviceList(context);
    }

    /**
     * Returns nothing, so callers get no count of removed devices. list is handed to DeviceDao as
     * given.
     */
    @Override
    public void removeDeviceDifferent(Context context, List<String> list) {
        DeviceDao.removeDeviceDifferent(context, list);
    }

    /**
     * Granary counterpart of removeDeviceDifferent, passing the same kind of list to GranaryDao.
     */
    @Override
    public void removeGranaryDifferent(Context context, List<String> list) {
        GranaryDao.removeGranaryDifferent(context, list);
    }

    /**
     * Finds a device by deviceName instead of by deviceId as in getDeviceById.
     */
    @Override
    public Device getDeviceByName(Context context, String deviceName) {
        return DeviceDao.getDeviceByName(context, deviceName);
    }

}

/*
 * Declares the Retrofit service, where each method maps to one HTTP call and returns an RxJava
 * Observable that emits the parsed response bean. Most calls send form-encoded fields from a map,
 * three send a raw RequestBody, one sends a multipart file, and the food lookups take a full URL
 * at call time. Paths come from ApiAddress constants and are resolved against the base URL given
 * when the Retrofit instance is built. With Retrofit's RxJava adapter nothing is sent until the
 * Observable is subscribed, and each new subscription sends the request again.
 */
package com.yn.shianzhuli.data.remote;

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
import com.yn.shianzhuli.data.bean.RegisterBean;
import com.yn.shianzhuli.data.bean.UpdateBean;
import com.yn.shianzhuli.data.bean.UploadFileBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface Api {
    /**
     * Each map entry becomes one form field named by its key; a null key or value makes Retrofit
     * throw while building the request.
     */
    @FormUrlEncoded
    @POST(ApiAddress.POST_LOGIN)
    Observable<LoginBean> postLogin(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiAddress.POST_RESET_PASSWORD)
    Observable<LoginBean> postResetPassword(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiAddress.POST_REGISTER)
    Observable<RegisterBean> postRegister(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiAddress.POST_GET_CODE)
    Observable<EmptyBean> postGetCode(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiAddress.POST_FEED_BACK)
    Observable<EmptyBean> postFeedBack(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiAddress.POST_DOWNLOAD)
    Observable<EmptyBean> postDownload(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiAddress.POST_SWITCH_DEVICE)
    Observable<EmptyBean> postSwitchDevice(@FieldMap Map<String, Object> map);

    @GET(ApiAddress.GET_GRANARY_LIST)
    Observable<GranaryListBean> getGranaryList();

    @FormUrlEncoded
    @POST(ApiAddress.POST_ADD_GRANARY)
    Observable<AddBean> postAddGranary(@FieldMap Map<String, Object> map);

    @GET(ApiAddress.GET_COMPANY_INFO)
    Observable<LoginBean> getCompanyInfo();

    /**
     * Sent as a GET request with no body or parameters, even though the method name begins with
     * post.
     */
    @GET(ApiAddress.GET_LOG_OUT)
    Observable<EmptyBean> postLogOut();

    @GET(ApiAddress.GET_DEVICE_LIST)
    Observable<DeviceListBean> getDeviceList();

    @FormUrlEncoded
    @POST(ApiAddress.POST_ADD_DEVICE)
    Observable<AddBean> postAddDevice(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiAddress.POST_ADD_TRACE)
    Observable<EmptyBean> postAddTrace(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiAddress.POST_GET_DEVICE_DATA)
    Observable<DeviceRemoteBean> postGetDeviceData(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiAddress.POST_DEVICE_DATA)
    Observable<PostDataBean> postDeviceData(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiAddress.POST_JOIN)
    Observable<JoinBean> postJoin(@FieldMap Map<String, Object> map);

    @GET(ApiAddress.GET_CHECK_UPDATE)
    Observable<UpdateBean> getCheckUpdate();

    /**
     * The caller builds the MultipartBody.Part, including its form field name and file name,
     * because none is declared here.
     */
    @Multipart
    @POST(ApiAddress.POST_UPLOAD_PIC)
    Observable<UploadFileBean> postUploadPic(@Part MultipartBody.Part file);

    /**
     * The RequestBody is sent as given, so the caller sets its media type, for example JSON, when
     * creating it; the same holds for postRisk and postUploadWarning.
     */
    @POST(ApiAddress.POST_DEVICE_UPDATE_DETAILS)
    Observable<EmptyBean> postDeviceUpdateDetails(@Body RequestBody body);

    @POST(ApiAddress.POST_RISK)
    Observable<EmptyBean> postRisk(@Body RequestBody body);

    @POST(ApiAddress.POST_UPLOAD_WARNING)
    Observable<EmptyBean> postUploadWarning(@Body RequestBody body);

    @GET(ApiAddress.GET_FOOD_GROUP)
    Observable<FoodGroupBean> getFoodGroup();

    @GET
    Observable<HotFoodBean> getHotFood(@Url String url);

    @GET
    Observable<GreenChildBean> getNewList(@Url String url);

    /**
     * The three values are appended as query parameters, so keyword "rice", page 2 and limit 10
     * add keyword=rice&page=2&limit=10 to the given URL.
     */
    @GET
    Observable<GreenChildBean> getSearchKeyword(@Url String url, @Query("keyword") String foodName, @Query("page") int page,
                          @Query("limit") int limit);

    @FormUrlEncoded
    @POST(ApiAddress.POST_GET_MESSAGE)
    Observable<MessageBean> postGetMessage(@FieldMap Map<String, Object> map);
}

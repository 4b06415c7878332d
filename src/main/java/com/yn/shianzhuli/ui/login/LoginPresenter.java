/*
 * Sends the login, SMS code, register and password reset requests through the shared
 * WorkRepositoryImpl and passes each reply to a View callback. On a successful login, register or
 * reset it also copies the user info into a ScreenFoodInfo user record, adding enterprise info
 * where the reply has it. It then reads the stored record to choose insert or update and saves the
 * user id with OkUtils. Every failure callback shows the network error string. The Context passed
 * in serves both the repository calls and the toasts.
 */
package com.yn.shianzhuli.ui.login;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.yn.shianzhuli.utils.StringUtil;

import com.yn.shianzhuli.R;
import com.yn.shianzhuli.data.WorkRepositoryImpl;
import com.yn.shianzhuli.data.bean.EmptyBean;
import com.yn.shianzhuli.data.bean.LoginBean;
import com.yn.shianzhuli.data.bean.RegisterBean;
import com.yn.shianzhuli.data.local.ScreenFoodInfo;
import com.yn.shianzhuli.data.remote.BaseObserver;
import com.yn.shianzhuli.utils.MyToast;
import com.yn.shianzhuli.utils.OkUtils;

public class LoginPresenter implements LoginContract.Presenter {
    public static final String TAG = "LoginPresenter";
    public Context mContext;
    public WorkRepositoryImpl mRepo;
    public LoginContract.View mView;
    public int mPage = 1;
    public int mLimit = 12;

    /**
     * LoginActivity passes itself as both the Context and the View.
     */
    public LoginPresenter(Context context, LoginContract.View view) {
        mContext = context;
        mView = view;
        mRepo = WorkRepositoryImpl.getInstance();
    }

    @Override
    public void start() {

    }

    /************************************登录**********************************************************************/
    @Override
    public void postLogin(String userName, String password) {
        Log.e(TAG, "postLogin mobile:" + userName);
        // The observer's onSuccees receives the parsed LoginBean, and onFailure receives the
        // error.
        mRepo.postLogin(mContext, userName, password, new BaseObserver<LoginBean>(mContext) {
            @Override
            public void onSuccees(LoginBean bean) throws Exception {
                Log.e(TAG, "bean:" + bean);
                // The view is told first, so LoginActivity's navigation and token saving run
                // before the local record below is written.
                mView.showLoginData(bean);
                // A record is built only for code 1 with a user_info block. When enterprise info
                // is present, its name and phone overwrite company_name and company_phone taken
                // from the user, and tag becomes the enterprise state as text; without it, tag is
                // empty.
                if (bean.getCode() == 1 && bean.getData().getUser_info() != null) {
                    /** 获取用户信息*/
                    ScreenFoodInfo.UserInfo.User user = new ScreenFoodInfo.UserInfo().new User();
                    LoginBean.DataBean.UserInfoBean userInfo = bean.getData().getUser_info();
                    user.id = userInfo.getUser_id();
                    user.company_name = userInfo.getUsername();
                    user.company_phone = userInfo.getMobile();
                    user.create_time = userInfo.getCreatetime();
                    user.token = userInfo.getToken();
                    /** 获取企业信息*/
                    LoginBean.DataBean.EnterprisesInfoBean enterprisesInfo = bean.getData().getEnterprises_info();
                    if (enterprisesInfo != null) {
                        user.company_license = enterprisesInfo.getBusiness_license();
                        user.company_name = enterprisesInfo.getName();
                        user.company_logo = enterprisesInfo.getTrademark();
                        user.company_phone = enterprisesInfo.getPhone();
                        user.company_code = enterprisesInfo.getCode();
                        user.company_address = enterprisesInfo.getAddress();
                        user.tag = "" + enterprisesInfo.getState();
                    } else {
                        user.tag = "";
                    }
                    /** 查询数据是否存在 不存在就插入 存在就更新   数据*/
                    ScreenFoodInfo.UserInfo.User userById = mRepo.getUserById(mContext, bean.getData().getUser_info().getId());
                    Log.e(TAG, "userById=" + userById.toString());
                    int i = mRepo.insertOrUpdateUserInfo(mContext, user, userById.id == 0);
                    if (userById.id == 0) {
                        StringUtil.logResult("插入成功:", i, TAG);
                        OkUtils.setPreUserId(user.id);
                    } else {
                        StringUtil.logResult("更新成功:", i, TAG);
                    }
                    OkUtils.setPreUserId(user.id);
                } else {
                    // Any code other than 1, or a reply without user_info, shows the server's
                    // message here.
                    MyToast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                Log.e(TAG, "onFailure:" + e.getMessage());
                MyToast.makeText(mContext, mContext.getResources().getString(R.string.net_error), MyToast.LENGTH_SHORT).show();
            }
        });
    }

    /************************************获取短信**********************************************************************/
    @Override
    public void postGetCode(String mobile, String codeType) {
        Log.e(TAG, "postGetCode mobile:" + mobile);
        mRepo.postGetCode(mContext, mobile, codeType, new BaseObserver<EmptyBean>(mContext) {
            @Override
            public void onSuccees(EmptyBean emptyBean) throws Exception {
                Log.e(TAG, "emptyBean:" + emptyBean);
                // A null body counts as a network error; otherwise the view decides what to show.
                if (emptyBean != null) {
                    mView.showCodeResult(emptyBean);
                } else {
                    MyToast.makeText(mContext, mContext.getResources().getString(R.string.net_error), MyToast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                MyToast.makeText(mContext, mContext.getResources().getString(R.string.net_error), MyToast.LENGTH_SHORT).show();
                Log.e(TAG, "onFailure:" + e.getMessage());
            }
        });
    }

    /************************************注册**********************************************************************/
    @Override
    public void postRegister(String mobile, String password, String code) {
        Log.e(TAG, "postRegister mobile:" + mobile);
        // Arguments go to the repository in the order mobile, code, password.
        mRepo.postRegister(mContext, mobile, code, password, new BaseObserver<RegisterBean>(mContext) {
            @Override
            public void onSuccees(RegisterBean bean) throws Exception {
                Log.e(TAG, "bean:" + bean);
                // The server message is shown for every reply. A code other than 1 goes straight
                // to the view without touching stored data.
                Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                if (bean.getCode() != 1) {
                    mView.showRegisterData(bean);
                    return;
                }
                /** 获取用户信息*/
                ScreenFoodInfo.UserInfo.User user = new ScreenFoodInfo.UserInfo().new User();
                RegisterBean.DataBean.UserInfoBean userInfo = bean.getData().getUser_info();
                user.id = userInfo.getUser_id();
                user.company_name = userInfo.getUsername();
                user.company_phone = userInfo.getMobile();
                user.create_time = userInfo.getCreatetime();
                user.token = userInfo.getToken();
                /** 查询数据是否存在 不存在就插入 存在就更新   数据*/
                ScreenFoodInfo.UserInfo.User userById = mRepo.getUserById(mContext, bean.getData().getUser_info().getId());
                Log.e(TAG, "userById=" + userById.toString());
                // True inserts a new row and false updates the existing one, chosen by whether the
                // stored id is 0.
                int i = mRepo.insertOrUpdateUserInfo(mContext, user, userById.id == 0);
                if (userById.id == 0) {
                    StringUtil.logResult("插入成功:", i, TAG);
                } else {
                    StringUtil.logResult("更新成功:", i, TAG);
                }
                // The user id is saved and the local record written before the view learns of the
                // success.
                OkUtils.setPreUserId(user.id);
                mView.showRegisterData(bean);
            }

            @Override
            public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                Log.e(TAG, "onFailure:" + e.getMessage());
                MyToast.makeText(mContext, mContext.getResources().getString(R.string.net_error), MyToast.LENGTH_SHORT).show();
            }
        });
    }

    /************************************重置密码**********************************************************************/
    @Override
    public void postResetPassword(String mobile, String password, String code) {
        Log.e(TAG, "postResetPassword mobile:" + mobile);
        // Arguments go to the repository in this method's own order: mobile, password, code.
        mRepo.postResetPassword(mContext, mobile, password, code, new BaseObserver<LoginBean>(mContext) {
            @Override
            public void onSuccees(LoginBean bean) throws Exception {
                Log.e(TAG, "bean:" + bean);
                // Codes other than 1 go to the view unchanged. Code 1 builds and stores the record
                // exactly as login does, then tells the view last.
                if (bean.getCode() != 1) {
                    mView.showResetData(bean);
                    return;
                }
                /** 获取用户信息*/
                ScreenFoodInfo.UserInfo.User user = new ScreenFoodInfo.UserInfo().new User();
                LoginBean.DataBean.UserInfoBean userInfo = bean.getData().getUser_info();
                user.id = userInfo.getUser_id();
                user.company_name = userInfo.getUsername();
                user.company_phone = userInfo.getMobile();
                user.create_time = userInfo.getCreatetime();
                user.token = userInfo.getToken();
                /** 获取企业信息*/
                LoginBean.DataBean.EnterprisesInfoBean enterprisesInfo = bean.getData().getEnterprises_info();
                if (enterprisesInfo != null) {
                    user.company_license = enterprisesInfo.getBusiness_license();
                    user.company_name = enterprisesInfo.getName();
                    user.company_logo = enterprisesInfo.getTrademark();
                    user.company_phone = enterprisesInfo.getPhone();
                    user.company_code = enterprisesInfo.getCode();
                    user.company_address = enterprisesInfo.getAddress();
                    user.tag = "" + enterprisesInfo.getState();
                } else {
                    user.tag = "";
                }
                /** 查询数据是否存在 不存在就插入 存在就更新   数据*/
                ScreenFoodInfo.UserInfo.User userById = mRepo.getUserById(mContext, bean.getData().getUser_info().getId());
                Log.e(TAG, "userById=" + userById.toString());
                int i = mRepo.insertOrUpdateUserInfo(mContext, user, userById.id == 0);
                if (userById.id == 0) {
                    StringUtil.logResult("插入成功:", i, TAG);
                } else {
                    StringUtil.logResult("更新成功:", i, TAG);
                }
                OkUtils.setPreUserId(user.id);
                mView.showResetData(bean);
            }

            @Override
            public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                // Any failure shows the generic network error; the view is not called.
                Log.e(TAG, "onFailure:" + e.getMessage());
                MyToast.makeText(mContext, mContext.getResources().getString(R.string.net_error), MyToast.LENGTH_SHORT).show();
            }
        });
    }
}

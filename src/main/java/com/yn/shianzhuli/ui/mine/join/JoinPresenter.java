/*
 * Presenter for the join screen, built on a shared WorkRepositoryImpl, a Context and the view.
 * postJoin sends the join form through the repository. When the reply code is 1, the view is shown
 * the result first, and then getCompanyInfo reloads the enterprise data and copies it into the
 * locally stored user record. postUploadImg shows a loading dialog that blocks outside taps and
 * uploads one image. It closes the dialog on both outcomes and passes the view either a full URL
 * or null, together with the caller's type. start does nothing, so no call order is required
 * beyond building the presenter with a live view.
 */
package com.yn.shianzhuli.ui.mine.join;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.yn.shianzhuli.R;
import com.yn.shianzhuli.data.WorkRepositoryImpl;
import com.yn.shianzhuli.data.bean.JoinBean;
import com.yn.shianzhuli.data.bean.LoginBean;
import com.yn.shianzhuli.data.bean.UploadFileBean;
import com.yn.shianzhuli.data.local.ScreenFoodInfo;
import com.yn.shianzhuli.data.remote.BaseObserver;
import com.yn.shianzhuli.utils.MyToast;
import com.yn.shianzhuli.utils.OkUtils;

public class JoinPresenter implements JoinContract.Presenter {

    public static final String TAG = JoinPresenter.class.getSimpleName();
    public WorkRepositoryImpl mRepo;
    public Context mContext;
    public JoinContract.View mJoinView;

    /**
     * The repository comes from WorkRepositoryImpl.getInstance(), so every presenter built here
     * works against the same repository object.
     */
    public JoinPresenter(Context mContext, JoinContract.View mJoinView) {
        this.mContext = mContext;
        this.mJoinView = mJoinView;
        this.mRepo = WorkRepositoryImpl.getInstance();
    }

    @Override
    public void start() {

    }

    /**
     * Refreshes the local user record from the server's enterprise info. Failures are ignored, and
     * the local record is left unchanged.
     */
    public void getCompanyInfo() {
        mRepo.getCompanyInfo(mContext, new BaseObserver<LoginBean>(mContext) {
            @Override
            public void onSuccees(LoginBean loginBean) throws Exception {
                // The record is only updated when the reply code is 1 and enterprise info is
                // present. A user who has no enterprise yet leaves the stored record untouched.
                if (loginBean.getCode() == 1 && loginBean.getData().getEnterprises_info() != null) {
                    //   根据id,查找数据库
                    ScreenFoodInfo.UserInfo.User mUser = mRepo.getUserById(mContext, loginBean.getData().getUser_info().getId());
                    LoginBean.DataBean.EnterprisesInfoBean enterprises_info = loginBean.getData().getEnterprises_info();
                    mUser.company_name = enterprises_info.getName();
                    mUser.company_logo = enterprises_info.getTrademark();
                    mUser.company_phone = enterprises_info.getPhone();
                    mUser.company_code = enterprises_info.getCode();
                    mUser.company_address = enterprises_info.getAddress();

                    // The numeric state is stored as text in tag; for example, state 2 becomes
                    // "2".
                    mUser.tag = enterprises_info.getState() + "";

                    // The returned long is only logged and decides nothing here.
                    long upt = mRepo.insertOrUpdateUserInfo(mContext, mUser, false);
                    Log.e(TAG, "更新成功:" + upt);

                }

            }

            @Override
            public void onFailure(Throwable throwable, boolean isNetWorkError) throws Exception {
            }

        });
    }

    /**
     * Looks up the stored user record by the id that OkUtils.getPreUserId() returns.
     */
    public ScreenFoodInfo.UserInfo.User getUser() {
        //   根据id,查找数据库
        return mRepo.getUserById(mContext, OkUtils.getPreUserId());
    }

    public void postJoin(String name, String code, String trademark, String phone,
                         String address, String businessLicense, String province, String city,
                         String district, String lon, String lat) {
        mRepo.postJoin(mContext, name, code, trademark, phone,
                address, businessLicense, province, city,
                district, lon, lat, new BaseObserver<JoinBean>(mContext) {
                    @Override
                    public void onSuccees(JoinBean joinBean) throws Exception {
                        // On code 1 the view shows the status first, and then the company info is
                        // fetched so the stored user picks up the new enterprise fields. Any other
                        // code only shows the server's message as a toast.
                        if (joinBean.getCode() == 1) {
                            mJoinView.showJoinStatus(joinBean);
                            getCompanyInfo();
                        } else {
                            MyToast.makeText(mContext, joinBean.getMsg(), MyToast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, boolean isNetWorkError) throws Exception {
                        // Every failure gets the same net_error toast, whether or not
                        // isNetWorkError is set.
                        MyToast.makeText(mContext, mContext.getResources().getString(R.string.net_error), MyToast.LENGTH_SHORT).show();
                    }

                });
    }

    /**
     * The type is passed back unchanged to addLoadPath, so the view can tell which upload a result
     * belongs to.
     */
    public void postUploadImg(String path, int type) {
        final Dialog dialog = getLoadingDialog();
        //显示dialog
        dialog.show();
        // BaseObserver has a field named dialog, which would hide the local inside the observer.
        final Dialog loading = dialog;
        mRepo.postUploadPic(mContext, path, new BaseObserver<UploadFileBean>(mContext) {
            @Override
            public void onSuccees(UploadFileBean mUploadFileBean) throws Exception {
                //成功后，关闭dialog
                loading.dismiss();
                // On code 1 the returned data is appended to a fixed server address to form the
                // path. On any other code the view is not called back at all, and only the message
                // is logged.
                if (mUploadFileBean.getCode() == 1) {
                    MyToast.makeText(mContext, "图片上传成功", MyToast.LENGTH_SHORT).show();
                    mJoinView.addLoadPath("http://www.app-server.example/" + mUploadFileBean.getData(), type);
                } else {
                    Log.e(TAG, mUploadFileBean.getMsg());
                }


            }

            @Override
            public void onFailure(Throwable throwable, boolean isNetWorkError) throws Exception {
                //失败后，关闭dialog
                loading.dismiss();
                // A null path is how the view learns that this upload failed.
                mJoinView.addLoadPath(null, type);
                //提示错误
                MyToast.makeText(mContext, throwable.getMessage(), MyToast.LENGTH_LONG).show();
            }

        });
    }


    /**
     * Builds a new dialog on each call with the LoadProgress style and the dialog_loadprogress
     * layout. setCanceledOnTouchOutside(false) stops outside taps from closing it, so it normally
     * closes through the dismiss calls in the upload callbacks.
     */
    private Dialog getLoadingDialog() {
        Dialog dialog = new Dialog(mContext, R.style.LoadProgress);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        LinearLayout dialog_layout = (LinearLayout) inflater.inflate(R.layout.dialog_loadprogress, null);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(dialog_layout);
        return dialog;
    }

}

/*
 * Presenter for the Mine screen. It reads the signed-in user from the shared repository by the
 * stored user id. getCompanyInfo copies the server's enterprise fields into that user and saves it
 * back through the repository. start does nothing, so company data loads only when getCompanyInfo
 * is called.
 */
package com.yn.shianzhuli.ui.mine;

import android.content.Context;

import com.yn.shianzhuli.data.WorkRepositoryImpl;
import com.yn.shianzhuli.data.bean.LoginBean;
import com.yn.shianzhuli.data.local.ScreenFoodInfo;
import com.yn.shianzhuli.data.remote.BaseObserver;
import com.yn.shianzhuli.utils.OkUtils;

public class MinePresenter implements MineContract.Presenter {
    public WorkRepositoryImpl mRepo;
    public Context mContext;
    public MineContract.View mMineView;

    public MinePresenter(Context context, MineContract.View view) {
        mContext = context;
        mMineView = view;
        mRepo = WorkRepositoryImpl.getInstance();
    }

    @Override
    public void start() {

    }

    /**
     * Stores the company fields the server has for this user; nothing is written without them.
     */
    public void getCompanyInfo() {
        mRepo.getCompanyInfo(mContext, new BaseObserver<LoginBean>(mContext) {
            @Override
            public void onSuccees(LoginBean bean) throws Exception {
                // The enterprise info is read before the code test, so every successful response
                // must carry a data object.
                LoginBean.DataBean.EnterprisesInfoBean info = bean.getData().getEnterprises_info();
                if (bean.getCode() == 1 && info != null) {
                    // A fresh read of the stored user: only the six company fields below are
                    // overwritten, and all other fields keep their stored values.
                    ScreenFoodInfo.UserInfo.User user = getUser();
                    user.company_name = info.getName();
                    user.company_logo = info.getTrademark();
                    user.company_phone = info.getPhone();
                    user.company_code = info.getCode();
                    user.company_address = info.getAddress();
                    // The state is stored as text, so state 2 becomes "2".
                    user.tag = info.getState() + "";
                    mRepo.insertOrUpdateUserInfo(mContext, user, false);
                }
            }

            // Failures are dropped, and the stored user keeps its earlier company fields.
            @Override
            public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
            }
        });
    }

    public ScreenFoodInfo.UserInfo.User getUser() {
        return mRepo.getUserById(mContext, OkUtils.getPreUserId());
    }
}

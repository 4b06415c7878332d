/*
 * Pairs the login-module screens with one presenter. Each View callback is a default no-op, so a
 * screen overrides only the result it shows. Presenter declares the four network actions whose
 * replies come back through those callbacks.
 */
package com.yn.shianzhuli.ui.login;

import com.yn.shianzhuli.base.BasePresenter;
import com.yn.shianzhuli.base.BaseView;
import com.yn.shianzhuli.data.bean.EmptyBean;
import com.yn.shianzhuli.data.bean.LoginBean;
import com.yn.shianzhuli.data.bean.RegisterBean;

public interface LoginContract {
    interface View extends BaseView<LoginContract.Presenter> {

        default void showLoginData(LoginBean bean) {
        }

        default void showCodeResult(EmptyBean body) {
        }

        default void showRegisterData(RegisterBean bean) {
        }

        default void showResetData(LoginBean bean) {
        }
    }

    interface Presenter extends BasePresenter {
        void postLogin(String userName, String password);
        void postGetCode(String mobile, String codeType);

        void postRegister(String mobile, String password, String code);

        void postResetPassword(String mobile, String password, String code);
    }
}

/*
 * onCreate relabels the borrowed reset-password layout's title and button for registration and
 * sends four clickable views to a single onClick. onClick checks its conditions in a fixed order,
 * then calls LoginPresenter with either a code request or a registration. The view callbacks
 * showCodeResult and showRegisterData handle the replies. A successful registration stores the
 * login, opens the home screen and broadcasts ForgetPasswordActivity.MSG_SUCCESS.
 */
package com.yn.shianzhuli.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.yn.shianzhuli.R;
import com.yn.shianzhuli.base.BaseActivity;
import com.yn.shianzhuli.data.bean.EmptyBean;
import com.yn.shianzhuli.data.bean.RegisterBean;
import com.yn.shianzhuli.ui.HomeActivity;
import com.yn.shianzhuli.ui.WebActivity;
import com.yn.shianzhuli.utils.MyToast;
import com.yn.shianzhuli.utils.OkUtils;
import com.yn.shianzhuli.utils.Util;

/**
 * Registration on the reset screen's layout: phone, SMS code, password and the agreement box.
 */
public class RegisterActivity extends BaseActivity implements LoginContract.View, View.OnClickListener {
    public EditText mEtUserName;
    public EditText mEtPassword;
    public EditText mEtCode;
    public LoginPresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        ((TextView) getView(R.id.tv_title)).setText("注册");
        ((TextView) getView(R.id.tv_register)).setText("注册");
        getView(R.id.tv_register).setBackground(getResources().getDrawable(R.mipmap.login_select));
        mEtUserName = getView(R.id.etUserName);
        mEtPassword = getView(R.id.etPassword);
        mEtCode = getView(R.id.et_code);
        // The space filter is applied only to the phone and password fields; the code field is
        // left as it is.
        Util.setEditTextInhibitInputSpace(mEtUserName);
        Util.setEditTextInhibitInputSpace(mEtPassword);
        // Back, the agreement link, get-code and register all share onClick, which tells them
        // apart by view id.
        for (int id : new int[]{R.id.rl_back, R.id.tv_service, R.id.tv_getCode, R.id.tv_register}) {
            getView(id).setOnClickListener(this);
        }
        mPresenter = new LoginPresenter(this, this);
    }

    @Override
    public void onClick(View view) {
        // Read on every click, though only the get-code and register branches use it.
        String phone = mEtUserName.getText().toString().trim();
        // The branches run in order. Back and the agreement link need no input. Every later case
        // first needs a valid phone, and get-code needs nothing more. Register also needs a valid
        // password and a ticked agreement box. For example, a valid phone with a bad password on
        // register turns the password hint red and sends nothing.
        if (view.getId() == R.id.rl_back) {
            finish();
        } else if (view.getId() == R.id.tv_service) {
            startActivity(new Intent(this, WebActivity.class).putExtra("url", "file:///android_asset/service_zh.htm")
                    .putExtra("title", getString(R.string.protocol)));
        } else if (!Util.isMobileNO(phone)) {
            MyToast.makeText(this, "请输入正确的手机号", MyToast.LENGTH_SHORT).show();
        } else if (view.getId() == R.id.tv_getCode) {
            mPresenter.postGetCode(phone, "register");
        } else if (!Util.checkPassword(mEtPassword.getText().toString())) {
            ((TextView) getView(R.id.tvPasswordIntroduce)).setText(R.string.register_password_error);
            ((TextView) getView(R.id.tvPasswordIntroduce)).setTextColor(getResources().getColor(R.color.color_red));
        } else if (!((CheckBox) getView(R.id.cb_upper)).isChecked()) {
            MyToast.makeText(this, "请阅读并同意服务协议", MyToast.LENGTH_SHORT).show();
        } else {
            // Reached only from tv_register with a valid phone and password and the box ticked.
            // The password is checked untrimmed but sent trimmed.
            mPresenter.postRegister(phone, mEtPassword.getText().toString().trim(), mEtCode.getText().toString().trim());
        }
    }

    @Override
    public void showCodeResult(EmptyBean body) {
        // The server's message is shown whatever the result code.
        MyToast.makeText(this, body.getMsg(), MyToast.LENGTH_SHORT).show();
    }

    @Override
    public void showRegisterData(RegisterBean bean) {
        // Only code 1 counts as success; any other code stores nothing and leaves the screen open.
        if (bean.getCode() == 1) {
            // The login flag, token and account are stored before the home screen starts, so it
            // opens already logged in.
            OkUtils.setLogin(true);
            OkUtils.setPrefKeyToken(bean.getData().getUser_info().getToken());
            OkUtils.setPreAccount(bean.getData().getUser_info().getMobile());
            startActivity(new Intent(this, HomeActivity.class));
            // Broadcasts ForgetPasswordActivity.MSG_SUCCESS so any receiver registered for that
            // action hears of the success before this screen finishes.
            sendBroadcast(new Intent(ForgetPasswordActivity.MSG_SUCCESS));
            finish();
        }
    }
}

/*
 * Runs the login screen: the user name and password fields decide whether the login button is
 * enabled, and a tap on it sends the trimmed values to LoginPresenter. The result comes back
 * through showLoginData, which saves the session and opens HomeActivity. ButterKnife binds the
 * views in onCreate before initView and setListener use them, so that order must hold. A receiver
 * registered in onCreate and removed in onDestroy closes this screen when
 * ForgetPasswordActivity.MSG_SUCCESS is broadcast. Leaving the app needs two back presses within
 * TIME milliseconds.
 */
package com.yn.shianzhuli.ui.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yn.shianzhuli.utils.StringUtil;

import com.yn.shianzhuli.R;
import com.yn.shianzhuli.base.BaseActivity;
import com.yn.shianzhuli.data.bean.LoginBean;
import com.yn.shianzhuli.ui.HomeActivity;
import com.yn.shianzhuli.utils.MyToast;
import com.yn.shianzhuli.utils.OkUtils;
import com.yn.shianzhuli.utils.Util;

public class LoginActivity extends BaseActivity implements LoginContract.View {
    /**
     * Window in milliseconds for the second back press; it is also cast to int and used as the
     * hint toast's duration.
     */
    public static final long TIME = 1500;
    /**
     * Time of the last back press that showed the hint; 0 means there has been none yet.
     */
    public long firstTime = 0;
    public static final String TAG = LoginActivity.class.getSimpleName();
    @BindView(R.id.tv_login)
    public TextView mTvLogin;
    @BindView(R.id.etUserName)
    public EditText mEtUserName;
    @BindView(R.id.etPassword)
    public EditText mEtPassword;
    public LoginPresenter mPresenter;
    /**
     * Kept so onDestroy can unregister it; it is null before registration and after unregistering.
     */
    public Receiver mReceiver;

    /**
     * Registers mReceiver for ForgetPasswordActivity.MSG_SUCCESS so that a success broadcast from
     * that screen finishes this one; each registration here needs the matching unregister in
     * onDestroy.
     */
    private void closeActivityBroadcast() {
        IntentFilter intentFilter = new IntentFilter(ForgetPasswordActivity.MSG_SUCCESS);
        mReceiver = new Receiver();
        registerReceiver(mReceiver, intentFilter);
    }

    /**
     * Login starts disabled because both fields begin empty, and the text watchers from
     * setListener turn it on. The presenter gets this activity as both its Context and its View,
     * so results come back to showLoginData.
     */
    private void initView() {
        Util.setEditTextInhibitInputSpace(mEtUserName);
        Util.setEditTextInhibitInputSpace(mEtPassword);
        mTvLogin.setEnabled(false);
        mTvLogin.setClickable(false);
        mPresenter = new LoginPresenter(this, this);
    }

    private void setListener() {
        // When checked, the password shows as plain text; when unchecked, it is masked. After each
        // switch the cursor is put back at the end of the text.
        CheckBox cbPassword = getView(R.id.cbPassword);
        cbPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mEtPassword.setSelection(mEtPassword.getText().length());
                } else {
                    mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mEtPassword.setSelection(mEtPassword.getText().length());
                }
            }
        });
        mEtUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each watcher checks its own new text together with the other field's length from
                // StringUtil.textLength, so the button is enabled only while both are non-empty;
                // for example, user name "a" with an empty password keeps it disabled with the
                // normal background.
                if (s.length() > 0 && StringUtil.textLength(mEtPassword) > 0) {
                    mTvLogin.setBackground(getResources().getDrawable(R.mipmap.login_select));
                    mTvLogin.setEnabled(true);
                    mTvLogin.setClickable(true);
                } else {
                    mTvLogin.setBackground(getResources().getDrawable(R.mipmap.login_normal));
                    mTvLogin.setEnabled(false);
                    mTvLogin.setClickable(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This is the user name watcher with the two fields swapped, so typing in either
                // field re-evaluates the same rule.
                if (s.length() > 0 && StringUtil.textLength(mEtUserName) > 0) {
                    mTvLogin.setBackground(getResources().getDrawable(R.mipmap.login_select));
                    mTvLogin.setEnabled(true);
                    mTvLogin.setClickable(true);
                } else {
                    mTvLogin.setBackground(getResources().getDrawable(R.mipmap.login_normal));
                    mTvLogin.setEnabled(false);
                    mTvLogin.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The first press, or a press more than TIME after the last recorded one, only records the
     * time and shows the "press back again to exit" hint. A press within TIME calls super and
     * leaves. For example, presses at 10000 and 11200 ms exit because 1200 ≤ 1500, while presses
     * at 10000 and 12000 ms only restart the window.
     */
    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();// 记录再次点击的时间
        if (firstTime == 0) {
            firstTime = secondTime;
            MyToast.makeText(LoginActivity.this, "再按一次返回键退出应用", (int) TIME).show();
        } else {
            if (secondTime - firstTime > TIME) {// 规定时间内没有再次点击
                firstTime = secondTime;
                MyToast.makeText(LoginActivity.this, "再按一次返回键退出应用", (int) TIME).show();
            } else {
                super.onBackPressed();// 退出应用
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window draws the status bar background, made transparent here; from API 23 (M) dark
        // status bar icons are also requested.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_login);
        // Binding must come after setContentView, because the views have to exist, and before
        // initView, which reads the bound fields.
        ButterKnife.bind(this);
        // Jumps to HomeActivity when a login flag is already saved. finish() only schedules the
        // close, so the setup calls below still run.
        if (OkUtils.isLogin()) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        }
        initView();
        setListener();
        closeActivityBroadcast();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered once and then cleared, so a later pass does not unregister
        // it again.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    @OnClick({R.id.tv_register, R.id.tv_login, R.id.tv_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // Trimmed values are sent; the reply arrives asynchronously in showLoginData.
                mPresenter.postLogin(mEtUserName.getText().toString().trim(), mEtPassword.getText().toString().trim());
                break;
            case R.id.tv_forget:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
        }
    }

    @Override
    public void showLoginData(LoginBean bean) {
        // A null bean is treated as a network error. Code 1 means success: HomeActivity is opened,
        // the login flag plus the token and mobile from user_info are saved through OkUtils, and
        // this screen finishes. Any other code shows the server's message.
        if (bean == null) {
            MyToast.makeText(LoginActivity.this, getResources().getString(R.string.net_error), MyToast.LENGTH_SHORT).show();
            return;
        }
        if (bean.getCode() == 1) {
            startActivity(new Intent(LoginActivity.this, HomeActivity.class));
            OkUtils.setLogin(true);
            OkUtils.setPrefKeyToken(bean.getData().getUser_info().getToken());
            OkUtils.setPreAccount(bean.getData().getUser_info().getMobile());
            finish();
        } else {
            MyToast.makeText(LoginActivity.this, bean.getMsg(), MyToast.LENGTH_SHORT).show();
        }
    }

    /**
     * Finishes the login screen on any broadcast it receives; it is registered only for
     * MSG_SUCCESS.
     */
    public class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }
}

/*
 * Runs the password reset screen: the user enters a phone number, requests an SMS code, types the
 * code and a new password, and submits. LoginPresenter makes the network calls and reports back
 * through showCodeResult and showResetData. The resend countdown is driven by endTime, which is
 * saved in SPUtils so a reopened screen can resume it. Handler messages with what 100 re-run
 * updateTime every 100 ms until the time is up. The submit button is enabled only while the phone,
 * password and code fields are all non-empty and mCb is checked.
 */
package com.yn.shianzhuli.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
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

import com.yn.shianzhuli.R;
import com.yn.shianzhuli.ScreenFoodApplication;
import com.yn.shianzhuli.base.BaseActivity;
import com.yn.shianzhuli.data.bean.EmptyBean;
import com.yn.shianzhuli.data.bean.LoginBean;
import com.yn.shianzhuli.data.bean.RegisterBean;
import com.yn.shianzhuli.ui.HomeActivity;
import com.yn.shianzhuli.ui.WebActivity;
import com.yn.shianzhuli.utils.MyToast;
import com.yn.shianzhuli.utils.OkUtils;
import com.yn.shianzhuli.utils.SPUtils;
import com.yn.shianzhuli.utils.Util;

public class ForgetPasswordActivity extends BaseActivity implements LoginContract.View {

    /**
     * Broadcast action sent after a successful reset, just before this screen finishes.
     */
    public static final String MSG_SUCCESS = "msg_success";

    @BindView(R.id.tv_getCode)
    public TextView mTvGetCode;
    @BindView(R.id.etUserName)
    public EditText mEtUserName;
    @BindView(R.id.etPassword)
    public EditText mEtPassword;
    /**
     * Submit button of this screen; every text watcher and the mCb listener switch its enabled
     * state.
     */
    @BindView(R.id.tv_register)
    public TextView mTvLogin;
    @BindView(R.id.et_code)
    public EditText mEtCode;
    @BindView(R.id.cb_upper)
    public CheckBox mCb;
    public LoginPresenter mPresenter;
    /**
     * 是否已获取验证码
     */
    public boolean isGetCode = false;

    public boolean isShow = false;

    /**
     * Seconds left in the countdown as last computed by updateTime, or -1 once it has ended.
     */
    public long time = -1;

    /**
     * Created on the main thread, so messages are handled there; each message with what 100
     * refreshes the countdown once, and updateTime posts the next.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                updateTime();
            }
        }
    };
    /**
     * Wall-clock time in milliseconds at which the resend countdown ends.
     */
    public long endTime;

    /**
     * 获取验证码
     */
    private void getCode() {
        // While a countdown is running a new request is ignored, so at most one code is asked for
        // per period.
        if (isGetCode) {
            return;
        }
        String phoneNum = mEtUserName.getText().toString().trim();
        if (!Util.isMobileNO(phoneNum)) {
            MyToast.makeText(this, "请输入正确的手机号", MyToast.LENGTH_SHORT).show();
            return;
        }
        // The purpose "resetpwd" goes to the presenter with the number; the outcome arrives in
        // showCodeResult.
        mPresenter.postGetCode(phoneNum, "resetpwd");
    }

    private void initView() {
        mPresenter = new LoginPresenter(this, this);
        Util.setEditTextInhibitInputSpace(mEtUserName);
        Util.setEditTextInhibitInputSpace(mEtPassword);
        // Starts disabled; only the listeners set up in setListener enable it.
        mTvLogin.setEnabled(false);
        mTvLogin.setClickable(false);
        endTime = SPUtils.getLong(ScreenFoodApplication.mApp, "get_code_time", 0L);
        // Resumes only if the saved end lies in the future and no more than 60000 ms away.
        // Example: a code sent 5 s before reopening leaves 61000 - 5000 = 56000 ms, so the
        // countdown resumes at 56; a stored 0 or a past end skips this.
        if (endTime > System.currentTimeMillis() && endTime - System.currentTimeMillis() <= 60000) {
            isGetCode = true;
            mTvGetCode.setTextColor(getResources().getColor(R.color.black_99));
            updateTime();
        }
    }

    /**
     * 校验输入并重置密码
     */
    private void register() {
        String phone = mEtUserName.getText().toString();
        // Restores the normal password hint first, so an error from an earlier attempt does not
        // stay on screen.
        textPromptClear();
        if (!Util.isMobileNO(phone)) {
            mEtUserName.requestFocus();
            MyToast.makeText(this, "请输入正确的手机号", MyToast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(mEtPassword.getText().toString()) || !Util.checkPassword(
            mEtPassword.getText().toString())) {
            ((TextView) findViewById(R.id.tvPasswordIntroduce)).setText(getResources().getString(
                R.string.register_password_error));
            ((TextView) findViewById(R.id.tvPasswordIntroduce)).setTextColor(
                getResources().getColor(R.color.color_red));
            mEtPassword.requestFocus();
        } else {
            // Reached only when phone and password pass the local checks; the code is only
            // required to be non-empty, which the button state already enforces.
            resetServer();
        }
    }

    /**
     * 重置密码
     */
    private void resetServer() {
        // All three values are trimmed before sending; the result is delivered to showResetData.
        mPresenter.postResetPassword(mEtUserName.getText().toString().trim(), mEtPassword.getText().toString().trim(),
            mEtCode.getText().toString().trim());
    }

    private void setListener() {
        ((CheckBox) getView(R.id.cbPassword)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Switching the transformation method would otherwise leave the cursor
                    // elsewhere; moving the selection to the end keeps it after the last
                    // character.
                    mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mEtPassword.setSelection(mEtPassword.getText().length());
                } else {
                    mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mEtPassword.setSelection(mEtPassword.getText().length());
                }
            }
        });
        mCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Checking mCb enables the button only if all three fields already hold text;
                    // unchecking always disables it.
                    if (mEtPassword.length() > 0 && mEtUserName.length() > 0 && mEtCode.length() > 0) {
                        mTvLogin.setBackground(getResources().getDrawable(R.mipmap.login_select));
                        mTvLogin.setEnabled(true);
                        mTvLogin.setClickable(true);
                    } else {
                        mTvLogin.setBackground(getResources().getDrawable(R.mipmap.login_normal));
                        mTvLogin.setEnabled(false);
                        mTvLogin.setClickable(false);
                    }
                } else {
                    mTvLogin.setBackground(getResources().getDrawable(R.mipmap.login_normal));
                    mTvLogin.setEnabled(false);
                    mTvLogin.setClickable(false);
                }
            }
        });

        mEtUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the other two watchers: this field's new text, the other two fields
                // and mCb must all qualify, otherwise the button is greyed and disabled.
                if (s.length() > 0 && mEtPassword.length() > 0 && mEtCode.length() > 0 && mCb.isChecked()) {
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
                if (s.length() > 0 && mEtUserName.length() > 0 && mEtCode.length() > 0 && mCb.isChecked()) {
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
        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0 && mEtUserName.length() > 0 && mEtPassword.length() > 0 && mCb.isChecked()) {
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
     * Puts back the default password hint text and colour.
     */
    private void textPromptClear() {
        ((TextView) findViewById(R.id.tvPasswordIntroduce)).setText(getResources().getString(
            R.string.register_password_introduce));
        ((TextView) findViewById(R.id.tvPasswordIntroduce)).setTextColor(
            getResources().getColor(R.color.color_register_text));
    }

    private void updateTime() {
        // The cast applies to the millisecond difference before dividing, so the time is cut to
        // whole seconds. Example: 7300 ms left gives 7, shown as "07s后重发"; 45500 ms gives 45,
        // shown as "45s"; 800 ms gives 0 and ends the countdown.
        time = (int) (endTime - System.currentTimeMillis()) / 1000;
        //时间到
        if (time < 1) {
            // Ending resets the label and colour and clears isGetCode, so a new code can be
            // requested.
            time = -1;
            mTvGetCode.setTextColor(getResources().getColor(R.color.color_code));
            mTvGetCode.setText("获取验证码");
            isGetCode = false;
        } else {
            if (String.valueOf(time).length() < 2) {
                mTvGetCode.setText("0" + time + "s后重发");
            } else {
                mTvGetCode.setText(time + "s");
            }
            // Polls every 100 ms rather than every second, so the shown seconds change within a
            // tenth of a second of the real value.
            handler.sendEmptyMessageDelayed(100, 100);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // The window must draw its own status bar background for setStatusBarColor to make it
        // transparent.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Dark status bar icons over the transparent bar, available from API 23 only.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_forget);
        // Binding has to come after setContentView and before initView, which reads the bound
        // views.
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    /**
     * ForgetPasswordActivity_ViewBinding attaches listeners to these four ids and forwards their
     * clicks here.
     */
    @OnClick({R.id.tv_getCode, R.id.tv_register, R.id.rl_back, R.id.tv_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_getCode:
                getCode();
                break;
            case R.id.tv_register:
                register();
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_service:
                Intent intent = new Intent(ForgetPasswordActivity.this, WebActivity.class);
                // Opens a local HTML asset in WebActivity, titled with the protocol string.
                intent.putExtra("url", "file:///android_asset/service_zh.htm");
                intent.putExtra("title", getResources().getString(R.string.protocol));
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoginData(LoginBean data) {
        // Login and registration results go to the interface's default methods; this screen acts
        // only on code and reset results.
        LoginContract.View.super.showLoginData(data);
    }

    @Override
    public void showRegisterData(RegisterBean data) {
        LoginContract.View.super.showRegisterData(data);
    }

    @Override
    public void showCodeResult(EmptyBean data) {
        if (data.getCode() == 1) {
            // 61000 ms is a little over 60 s, so the first updateTime shows 60.
            endTime = System.currentTimeMillis() + 61000;
            // 保存倒计时结束时间，重新进入页面时恢复倒计时
            SPUtils.putLong(ScreenFoodApplication.mApp, "get_code_time", endTime);
            mTvGetCode.setTextColor(Color.parseColor("#999999"));
            // The time 100 is an uptime already in the past, so the handler delivers this message
            // at once and the countdown starts.
            handler.sendEmptyMessageAtTime(100, 100);
            isGetCode = true;
        } else {
            MyToast.makeText(this, data.getMsg(), MyToast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showResetData(LoginBean data) {
        // A null result is treated as a network failure.
        if (data == null) {
            MyToast.makeText(this, getResources().getString(R.string.net_error), MyToast.LENGTH_SHORT).show();
            return;
        }
        if (data.getCode() == 1) {
            // Login state, token and phone number are stored through OkUtils before HomeActivity
            // is started.
            OkUtils.setLogin(true);
            OkUtils.setPrefKeyToken(data.getData().getUser_info().getToken());
            OkUtils.setPreAccount(data.getData().getUser_info().getMobile());
            MyToast.makeText(this, "密码重置成功", MyToast.LENGTH_SHORT).show();
            startActivity(new Intent(this, HomeActivity.class));
            // Sent after HomeActivity is started and before this screen finishes, announcing the
            // reset with action MSG_SUCCESS.
            sendBroadcast(new Intent(MSG_SUCCESS));
            finish();
        } else {
            MyToast.makeText(this, data.getMsg(), MyToast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        // The countdown stops with the screen; a reopened screen resumes it from the saved end.
        handler.removeMessages(100);
        super.onDestroy();
    }
}

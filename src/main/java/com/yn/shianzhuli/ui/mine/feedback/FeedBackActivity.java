/*
 * onCreate wires the back and commit buttons. commit checks the content, then posts the content
 * and phone through the shared repository. The BaseObserver callbacks report the outcome as a
 * toast and decide whether the screen closes.
 */
package com.yn.shianzhuli.ui.mine.feedback;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.yn.shianzhuli.R;
import com.yn.shianzhuli.base.BaseActivity;
import com.yn.shianzhuli.data.WorkRepositoryImpl;
import com.yn.shianzhuli.data.bean.EmptyBean;
import com.yn.shianzhuli.data.remote.BaseObserver;
import com.yn.shianzhuli.utils.MyToast;

/**
 * Feedback screen: the content and an optional phone go to the server; the screen closes once it
 * has taken them.
 */
public class FeedBackActivity extends BaseActivity {

    public EditText mEtContent;
    public EditText mEtPhone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ((TextView) findViewById(R.id.tv_title)).setText("意见反馈");
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mEtContent = findViewById(R.id.et_content);
        mEtPhone = findViewById(R.id.et_phone);
        findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    /**
     * Whitespace-only content counts as empty and stops before any request. The phone is sent
     * trimmed even when it is empty.
     */
    private void commit() {
        String content = mEtContent.getText().toString().trim();
        if (content.length() == 0) {
            MyToast.makeText(this, "请填写反馈内容", MyToast.LENGTH_SHORT).show();
            return;
        }
        // The observer gets this activity as its context, and both callbacks show their toasts
        // against it.
        WorkRepositoryImpl.getInstance().postFeedBack(this, content, mEtPhone.getText().toString().trim(), new BaseObserver<EmptyBean>(this) {
            @Override
            public void onSuccees(EmptyBean bean) throws Exception {
                // The server's message is shown for every reply, but only code 1 closes the
                // screen, so a rejected submission keeps the typed text for another try.
                MyToast.makeText(FeedBackActivity.this, bean.getMsg(), MyToast.LENGTH_SHORT).show();
                if (bean.getCode() == 1) {
                    finish();
                }
            }

            @Override
            public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                // Any failure, network or not, shows the same net_error text and keeps the screen
                // open.
                MyToast.makeText(FeedBackActivity.this, getString(R.string.net_error), MyToast.LENGTH_SHORT).show();
            }
        });
    }
}

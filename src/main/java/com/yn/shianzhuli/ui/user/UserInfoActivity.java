/*
 * Fills a company information screen whose back button closes it. The user is looked up through
 * WorkRepositoryImpl by the user id held in OkUtils. The stored login account and the user's
 * company name, code, phone and address are joined into one text block. Glide then loads the
 * company logo as a circle.
 */
package com.yn.shianzhuli.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.yn.shianzhuli.R;
import com.yn.shianzhuli.base.BaseActivity;
import com.yn.shianzhuli.data.WorkRepositoryImpl;
import com.yn.shianzhuli.data.local.ScreenFoodInfo;
import com.yn.shianzhuli.utils.OkUtils;

/**
 * The signed-in account and its company as stored on the device.
 */
public class UserInfoActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ((TextView) findViewById(R.id.tv_title)).setText("企业信息");
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The fields below are read with no null check, so the stored user id must match a user in
        // the repository.
        ScreenFoodInfo.UserInfo.User user = WorkRepositoryImpl.getInstance().getUserById(this, OkUtils.getPreUserId());
        ((TextView) findViewById(R.id.tv_info)).setText("登录账号：" + OkUtils.getPreAccount()
                + "\n企业名称：" + user.company_name + "\n企业编码：" + user.company_code
                + "\n联系电话：" + user.company_phone + "\n企业地址：" + user.company_address);
        // The default image shows until the logo loads, and circleCrop crops the loaded image to a
        // circle.
        Glide.with(this).load(user.company_logo).circleCrop().placeholder(R.mipmap.default_img).into((ImageView) findViewById(R.id.iv_icon));
    }
}

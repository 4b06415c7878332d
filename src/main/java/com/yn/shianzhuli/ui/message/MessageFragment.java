package com.yn.shianzhuli.ui.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.yn.shianzhuli.R;
import com.yn.shianzhuli.ScreenFoodApplication;
import com.yn.shianzhuli.base.BaseFragment;
import com.yn.shianzhuli.data.bean.MessageBean;
import com.yn.shianzhuli.ui.device.message.DeviceMessageActivity;
import com.yn.shianzhuli.utils.DateUtils;
import com.yn.shianzhuli.utils.OkUtils;

import java.util.Objects;

public class MessageFragment extends BaseFragment {
    public static final String TAG = MessageFragment.class.getSimpleName();
    public static final String MSG_UPDATE_MSG = "update_message_init";

    @BindView(R.id.iv_circle)
    public ImageView mIvCircle;
    @BindView(R.id.tv_message_device_time)
    public TextView mTvDeviceTime;
    @BindView(R.id.tv_message_manager_time)
    public TextView mTvManagerTime;
    @BindView(R.id.iv_manager_circle)
    public ImageView mIvManagerCircle;
    @BindView(R.id.tv_message_device)
    public TextView mTvMessageDevice;
    @BindView(R.id.tv_message_manager)
    public TextView mTvMessageManager;
    public Unbinder unbinder;

    private void initMessage() {
        //设备自动消息
        MessageBean.DataBean autoBean = ScreenFoodApplication.getInstance().getmAutoMessage();
        if (autoBean != null) {
            mTvDeviceTime.setText(DateUtils.getHeartAllDate(((long) autoBean.getCreate_time() * 1000)));
            mTvMessageDevice.setText(autoBean.getContent());
            if (OkUtils.getAutoMessage() < autoBean.getCreate_time()) {
                mIvCircle.setVisibility(View.VISIBLE);
            } else {
                mIvCircle.setVisibility(View.GONE);

            }
        }
        //管理消息
        MessageBean.DataBean managerBean = ScreenFoodApplication.getInstance().getmManagerMessage();
        if (managerBean != null) {
            mTvManagerTime.setText(DateUtils.getHeartAllDate(((long) managerBean.getCreate_time() * 1000)));
            mTvMessageManager.setText(managerBean.getContent());
            if (OkUtils.getManagerMessage() < managerBean.getCreate_time()) {
                mIvManagerCircle.setVisibility(View.VISIBLE);
            } else {
                mIvManagerCircle.setVisibility(View.GONE);

            }
        }
    }

    private void initView() {
        mTvDeviceTime.setText(DateUtils.getHeartAllDate(System.currentTimeMillis()));
        mTvManagerTime.setText(DateUtils.getHeartAllDate(System.currentTimeMillis()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = LayoutInflater.from(context).inflate(R.layout.fragment_message, container, false);
        unbinder = ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        initView();
        initMessage();
        registerUpdate();
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterReceiver();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unRegisterReceiver();

    }

    @OnClick({R.id.rl_auto, R.id.rl_manager})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_auto:
                // 自动消息
                Intent intent1 = new Intent(context, DeviceMessageActivity.class);
                intent1.putExtra("type", 1);
                try {
                    OkUtils.setAutoMessage(ScreenFoodApplication.getInstance().getmAutoMessage().getCreate_time());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mIvCircle.setVisibility(View.GONE);
                context.startActivity(intent1);
                break;
            case R.id.rl_manager:
                Intent intent = new Intent(context, DeviceMessageActivity.class);
                intent.putExtra("type", 2);
                if (ScreenFoodApplication.getInstance().getmManagerMessage() != null) {
                    OkUtils.setManagerMessage(ScreenFoodApplication.getInstance().getmManagerMessage().getCreate_time());
                }
                mIvManagerCircle.setVisibility(View.GONE);
                context.startActivity(intent);
                break;
        }
    }


    public MyReceiver myReceiver;

    public void registerUpdate() {
        myReceiver = new MyReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(MSG_UPDATE_MSG);
        Objects.requireNonNull(getActivity()).registerReceiver(myReceiver, intentFilter);
    }

    public class MyReceiver extends BroadcastReceiver {
        private MyReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String act = intent.getAction();
            if (MSG_UPDATE_MSG.equals(act)) {
                initMessage();
            }
        }
    }

    public void unRegisterReceiver() {
        if (myReceiver != null) {
            Objects.requireNonNull(getActivity()).unregisterReceiver(myReceiver);
            myReceiver = null;
        }
    }
}

package com.yn.shianzhuli.ui.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import com.yn.shianzhuli.R;
import com.yn.shianzhuli.ScreenFoodApplication;
import com.yn.shianzhuli.base.BaseFragment;
import com.yn.shianzhuli.data.WorkRepositoryImpl;
import com.yn.shianzhuli.data.bean.EmptyBean;
import com.yn.shianzhuli.data.local.ScreenFoodInfo;
import com.yn.shianzhuli.data.remote.BaseObserver;
import com.yn.shianzhuli.ui.WebActivity;
import com.yn.shianzhuli.ui.device.AddDeviceActivity;
import com.yn.shianzhuli.ui.login.LoginActivity;
import com.yn.shianzhuli.ui.mine.about.AboutActivity;
import com.yn.shianzhuli.ui.mine.feedback.FeedBackActivity;
import com.yn.shianzhuli.ui.mine.granary.AddGranaryActivity;
import com.yn.shianzhuli.ui.mine.join.JoinActivity;
import com.yn.shianzhuli.ui.trace.TraceHomeActivity;
import com.yn.shianzhuli.ui.user.UserInfoActivity;
import com.yn.shianzhuli.utils.CircleDrawableUtils;
import com.yn.shianzhuli.utils.OkUtils;
import com.yn.shianzhuli.utils.SystemUtil;

import java.util.Objects;

public class MineFragment extends BaseFragment implements MineContract.View {
    public static final String TAG = MineFragment.class.getSimpleName();
    @BindView(R.id.iv_icon)
    public ImageView mIvIcon;
    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.tv_code)
    public TextView mTvCode;
    public ScreenFoodInfo.UserInfo.User mUser;
    public Unbinder unbinder;
    public MinePresenter mPresenter;

    private void initView() {
        mPresenter = new MinePresenter(getActivity(), this);
        mUser = mPresenter.getUser();
        mTvName.setText(mUser.company_name);
        mTvCode.setText(mUser.company_code);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = LayoutInflater.from(context).inflate(R.layout.fragment_mine, container, false);
        unbinder = ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        initView();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume()");
        mPresenter.getCompanyInfo();
        if (mUser != null && mUser.company_logo != null && mUser.company_logo.length() > 0) {
            RequestBuilder<Bitmap> requestBuilder = Glide.with(Objects.requireNonNull(getActivity())).asBitmap().load(mUser.company_logo);
            requestBuilder.into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    mIvIcon.setImageDrawable(CircleDrawableUtils.getCircleDrawable(Objects.requireNonNull(getActivity()), resource));
                }
            });
        } else {
            mIvIcon.setImageDrawable(CircleDrawableUtils.getCircleDrawable(Objects.requireNonNull(getActivity()), CircleDrawableUtils.drawableToBitmap(getResources().getDrawable(R.mipmap.default_img))));
        }
    }

    @OnClick({R.id.ll_privacy, R.id.tv_logout, R.id.ll_join, R.id.ll_service, R.id.ll_about, R.id.ll_feed, R.id.ll_add_device, R.id.ll_add_granary, R.id.ll_green, R.id.ll_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_privacy:
                Intent getUrlIntent = new Intent(getActivity(), WebActivity.class);
                getUrlIntent.putExtra("url", "file:///android_asset/privacy_zh.htm");
                getUrlIntent.putExtra("title", getResources().getString(R.string.privacy));
                startActivity(getUrlIntent);
                break;
            case R.id.tv_logout:
                WorkRepositoryImpl.getInstance().postLogOut(context, new BaseObserver<EmptyBean>(context) {
                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        Toast.makeText(MineFragment.this.context, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccees(EmptyBean emptyBean) throws Exception {
                        Log.e(TAG, "logout:" + emptyBean);
                        // The next user must not see this user's newest messages.
                        ScreenFoodApplication.getInstance().setmAutoMessage(null);
                        ScreenFoodApplication.getInstance().setmManagerMessage(null);
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                        OkUtils.setLogin(false);
                    }
                });
                break;
            case R.id.ll_join:
                startActivity(new Intent(getActivity(), JoinActivity.class));
                break;
            case R.id.ll_service:
                Intent getUrlIntent1 = new Intent(getActivity(), WebActivity.class);
                getUrlIntent1.putExtra("url", "file:///android_asset/service_zh.htm");
                getUrlIntent1.putExtra("title", getResources().getString(R.string.protocol));
                startActivity(getUrlIntent1);
                break;
            case R.id.ll_about:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.ll_feed:
                startActivity(new Intent(getActivity(), FeedBackActivity.class));
                break;
            case R.id.ll_add_device:
                // 添加设备
                if (check()) return;
                startActivity(new Intent(getActivity(), AddDeviceActivity.class));
                break;
            case R.id.ll_add_granary:
                if (check()) return;
                startActivity(new Intent(getActivity(), AddGranaryActivity.class));
                break;
            case R.id.ll_green:
                if (check()) return;
                startActivity(new Intent(getActivity(), TraceHomeActivity.class));
                break;
            case R.id.ll_message:
                if (check()) return;
                startActivity(new Intent(getActivity(), UserInfoActivity.class));
                break;
        }
    }

    private boolean check() {
        if (mPresenter.getUser() == null || mPresenter.getUser().company_logo == null || mPresenter.getUser().company_logo.length() == 0) {
            SystemUtil.showAddDialog(getContext());
            return true;
        }
        return false;
    }
}

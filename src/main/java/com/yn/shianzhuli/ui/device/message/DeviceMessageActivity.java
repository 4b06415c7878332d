/*
 * Shows a scrolling list of device messages of one of two kinds for the device named by the "imei"
 * extra. The launching intent's "type" extra picks the kind. onCreate styles the status bar, binds
 * the views and hands off to initView, which sets the kind, wires the adapter to the shared mList
 * and asks DevicePresenter for the first page. Pulling up asks for later pages. Each answer comes
 * back through showData, which sets the load state and appends the rows to mList before telling
 * the adapter.
 */
package com.yn.shianzhuli.ui.device.message;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.yn.shianzhuli.R;
import com.yn.shianzhuli.base.BaseActivity;
import com.yn.shianzhuli.data.bean.MessageBean;
import com.yn.shianzhuli.ui.device.DeviceContract;
import com.yn.shianzhuli.ui.device.DevicePresenter;

import java.util.ArrayList;
import java.util.List;

public class DeviceMessageActivity extends BaseActivity implements DeviceContract.View {
    @BindView(R.id.tv_title)
    public TextView mTitle;//标题
    @BindView(R.id.tv_right)
    public TextView mTitleRight;//右标题
    @BindView(R.id.recyclerview)
    public RecyclerView mRy;
    @BindView(R.id.smartLayout)
    public SmartRefreshLayout mSmartLayout;
    public DeviceMessageAdapter mAdapter;
    /**
     * Shared by reference with DeviceMessageAdapter, so rows appended here show up after
     * notifyDataSetChanged.
     */
    public List<MessageBean.DataBean> mList = new ArrayList<>();
    public DevicePresenter mPresenter;
    /**
     * Stays empty when the intent has no "imei" extra and is sent as-is on every request.
     */
    public String mImei = "";

    public int mType = 1;//消息类型：1安全小助手，2安全管理员

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The transparent status bar needs API 21 and the dark-text flag needs API 23, so older
        // devices keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //状态栏深色文字
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        setContentView(R.layout.activity_device_message);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mPresenter = new DevicePresenter(this, this);
        initloadManager(mSmartLayout);
        showLoading();
        String title = getIntent().getStringExtra("title");
        // A missing "type" extra reads as 0, which uses the caller's "title" extra with message
        // kind 1. A value outside 0–2 leaves mType at 1 and the title unset.
        int type = getIntent().getIntExtra("type", 0);
        String imei = getIntent().getStringExtra("imei");
        if (imei != null) {
            mImei = imei;
        }
        switch (type) {
            case 0:
                mType = 1;
                mTitle.setText(title);
                break;
            case 1:
                mType = 1;
                mTitle.setText("安全小助手");
                // Only type 1 calls updateDeviceMessageReset.
                mPresenter.updateDeviceMessageReset();
                break;
            case 2:
                mType = 2;
                mTitle.setText("安全管理员");
                break;
        }
        // mType is settled before this line because the adapter takes it once here and picks each
        // row's icon from it.
        mAdapter = new DeviceMessageAdapter(this, mList, mType);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRy.setLayoutManager(manager);
        mRy.setAdapter(mAdapter);
        mSmartLayout.setEnableRefresh(false);
        searchData();
        //上拉加载
        mSmartLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // true marks a load-more request, and showData gets it back as isLoadMore and so
                // skips the scroll to the top.
                mPresenter.postGetMessage(mImei, mType, true);
            }
        });
    }

    private void searchData() {
        //获取设备消息列表
        mPresenter.postGetMessage(mImei, mType, false);
    }

    @Override
    public void reloadData() {
        searchData();
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    public void showData(MessageBean bean, boolean noMore, boolean isLoadMore) {
        // Called first so the load-more spinner stops whether the answer is data, empty or null.
        mSmartLayout.finishLoadmore();
        if (bean == null) {
            // A null bean is the failure case: the retry view shows and the list is left
            // unchanged.
            showRetry();
        } else {
            // getMsg() equal to 0 selects the empty state and any other value the content view.
            // The rows are appended either way.
            if (bean.getMsg() == 0) {
                showEmpty();
            } else {
                showNowContent();
            }
            if (noMore) {
                // Nothing in this class sets it back to false.
                mSmartLayout.setLoadmoreFinished(true);
            }
            if (!isLoadMore) {
                mRy.smoothScrollToPosition(0);
            }
            mList.addAll(bean.getData());
            mAdapter.notifyDataSetChanged();
        }
    }
}

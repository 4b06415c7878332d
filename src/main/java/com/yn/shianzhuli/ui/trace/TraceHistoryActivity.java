/*
 * Shows a scrollable history of trace records, newest first. onCreate styles the status bar,
 * inflates the layout and binds the views. initView then hands the shared mList to the adapter and
 * asks the presenter for records. The list is refilled only when showTraceList is called, which
 * turns each long enough trace string into a QrDataBean and refreshes the adapter.
 */
package com.yn.shianzhuli.ui.trace;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yn.shianzhuli.R;
import com.yn.shianzhuli.base.BaseActivity;
import com.yn.shianzhuli.data.bean.QrDataBean;
import com.yn.shianzhuli.data.local.ScreenFoodInfo;
import com.yn.shianzhuli.ui.trace.adatper.TraceHistoryAdapter;
import com.yn.shianzhuli.utils.GsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TraceHistoryActivity extends BaseActivity implements TraceContract.View {

    @BindView(R.id.tv_title)
    public TextView mTitle;
    @BindView(R.id.ry_history)
    public RecyclerView mRyHistory;

    public TracePresenter mPresenter;

    public TraceHistoryAdapter mAdapter;

    /**
     * Shared with mAdapter by reference, so it is changed in place and never reassigned.
     */
    public List<QrDataBean>mList=new ArrayList<>();

    public static final String TAG = TraceHistoryActivity.class.getSimpleName();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(android.R.color.transparent));

        // Dark status bar icons need API 23; older devices keep only the transparent bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_trace_history);
        // Binding must follow setContentView, and initView must follow binding because it reads
        // the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        mTitle.setText(getResources().getString(R.string.trace_history));
        mPresenter=new TracePresenter(this,this);
        mAdapter=new TraceHistoryAdapter(this,mList);
        mRyHistory.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        mRyHistory.setAdapter(mAdapter);
        mPresenter.getTraceList();

    }

    @OnClick({R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    public void showTraceList(List<ScreenFoodInfo.TraceInfo.Trace> traceInfo) {
        // Clearing first makes a repeated call replace the rows rather than append to them.
        mList.clear();
        // Reverses the caller's list in place; for records [a, b, c] the loop sees c, b, a.
        Collections.reverse(traceInfo);
        Log.e(TAG,"traceList= "+traceInfo);
        for (int i = 0; i < traceInfo.size(); i++) {
            // Only strings longer than 20 characters are parsed; a 20-character entry is skipped
            // and never reaches the adapter.
            if (traceInfo.get(i).trace.length()>20){
                QrDataBean data= GsonUtils.toBean(traceInfo.get(i).trace,QrDataBean.class);
                mList.add(data);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showOrder(QrDataBean data, ScreenFoodInfo.TraceInfo.Trace trace, int index) {
        TraceContract.View.super.showOrder(data, trace, index);
    }

    @Override
    public void showDevice(ScreenFoodInfo.DeviceInfo.Device data, int isGreen) {
        TraceContract.View.super.showDevice(data, isGreen);
    }
}

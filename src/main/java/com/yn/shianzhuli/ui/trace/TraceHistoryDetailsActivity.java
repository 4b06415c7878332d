/*
 * Shows one trace record passed as JSON in the "details" extra: its code, its food and a list of
 * its entries. initView parses the extra into mData and picks the title-bar actions from the type
 * of the last entry. If that entry is inbound, the screen offers two actions: an outbound step
 * that hands the raw JSON to TraceOutActivity, and a QR view built from the entries. Otherwise the
 * right action shows a QR of the raw JSON. Every QR display goes through TracePresenter.showQr.
 */
package com.yn.shianzhuli.ui.trace;

import android.content.Intent;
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
import com.yn.shianzhuli.ui.trace.adatper.TraceHistoryDetailsAdapter;
import com.yn.shianzhuli.utils.GsonUtils;

import java.util.List;

public class TraceHistoryDetailsActivity extends BaseActivity implements TraceContract.View {

    @BindView(R.id.tv_title)
    public TextView mTitle;
    @BindView(R.id.tv_code)
    public TextView mTvCode;
    @BindView(R.id.tv_food)
    public TextView mTvFood;
    @BindView(R.id.tv_right)
    public TextView mTitleRight;
    @BindView(R.id.tv_left)
    public TextView mTitleLeft;
    @BindView(R.id.ry_details)
    public RecyclerView mRyDetails;

    public TracePresenter mPresenter;

    public static final String TAG = TraceHistoryDetailsActivity.class.getSimpleName();


    /**
     * Raw JSON from the intent, kept so it can be forwarded unchanged or encoded as a QR.
     */
    public String mDetails;
    /**
     * Holds the parsed record that the title actions and the adapter read.
     */
    public QrDataBean mData=new QrDataBean();

    public TraceHistoryDetailsAdapter mAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(android.R.color.transparent));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_trace_history_details);
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        mTitle.setText(getResources().getString(R.string.trace_history_details));
        mPresenter=new TracePresenter(this,this);
        mDetails=getIntent().getStringExtra("details");
        Log.e(TAG,"mDetails="+mDetails);
        // The rest of initView needs this parse to yield a bean with a non-empty entry list, since
        // the last entry is read at size()-1.
        mData= GsonUtils.toBean(mDetails,QrDataBean.class);
        mTvCode.setText(mData.getCode());
        mTvFood.setText(mData.getFood());
        // Both labels are set up front; in the non-inbound branch only the right one is made
        // visible here, and it still carries this text.
        mTitleLeft.setText("生产");
        mTitleRight.setText("出库");
        // the last record is an inbound one (type 1)
        if (mData.getL().get(mData.getL().size()-1).getType()==1){
            mTitleLeft.setVisibility(View.VISIBLE);
            mTitleRight.setVisibility(View.VISIBLE);
            // Moves to the outbound screen with the same JSON and finishes, so this screen is
            // closed rather than left beneath it.
            mTitleRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(TraceHistoryDetailsActivity.this,TraceOutActivity.class);
                    intent.putExtra("data",mDetails);
                    startActivity(intent);
                    finish();
                }
            });
            mTitleLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // More than 8 entries pass the whole bean to showQr, while 8 or fewer are
                    // first rendered as text; so 9 entries take this branch and 8 do not.
                    if (mData.getL().size()>8){
                        mPresenter.showQr(mData);
                    }else {
                        // For two entries, outbound then inbound, the text is the food line, the
                        // green label and a blank line. Then comes "1.出库" with its date, company
                        // and address, then "2.入库" the same way. Each entry ends with the
                        // normal-status line and a blank line.
                        StringBuilder builder=new StringBuilder();
                        builder.append("食品种类：");
                        builder.append(mData.getFood());
                        builder.append("\n\r");
                        // Only isGreen 0 gets the non-green label; any other value reads as green.
                        builder.append(mData.getIsGreen()==0?"(非绿色粮仓)":"(绿色粮仓)");
                        builder.append("\n\r");
                        builder.append("\n\r");
                        for (int i = 0; i <mData.getL().size() ; i++) {
                            // type 0 is an outbound record
                            if (mData.getL().get(i).getType()==0){
                                // Numbers count from 1 and follow list order, not entry type.
                                builder.append(i+1);
                                builder.append(".出库");
                                builder.append("\n\r");
                                builder.append("出库时间：");
                                builder.append(mData.getL().get(i).getDate());
                                builder.append("\n\r");
                                builder.append("出库公司：");
                                builder.append(mData.getL().get(i).getCompany());
                                builder.append("\n\r");
                                builder.append("出库地点：");
                                builder.append(mData.getL().get(i).getAddress());
                                builder.append("\n\r");
                            }else {
                                builder.append(i+1);
                                builder.append(".入库");
                                builder.append("\n\r");
                                builder.append("入库时间：");
                                builder.append(mData.getL().get(i).getDate());
                                builder.append("\n\r");
                                builder.append("入库公司：");
                                builder.append(mData.getL().get(i).getCompany());
                                builder.append("\n\r");
                                builder.append("入库地点：");
                                builder.append(mData.getL().get(i).getAddress());
                                builder.append("\n\r");
                            }
                            // Appended after both branches, so every entry ends with the same
                            // status line.
                            builder.append("食品状态：正常");
                            builder.append("\n\r");
                            builder.append("\n\r");
                        }
                        mPresenter.showQr(builder.toString());
                    }

                }
            });
        }else {
            // Here the right action shows a QR of the unparsed JSON instead of starting the
            // outbound flow.
            mTitleRight.setVisibility(View.VISIBLE);
            mTitleRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.showQr(mDetails);
                }
            });
        }
        // The adapter gets the parsed bean after the title actions are set; it is built once and
        // not refreshed here.
        mAdapter=new TraceHistoryDetailsAdapter(this,mData);
        mRyDetails.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        mRyDetails.setAdapter(mAdapter);
    }

    @OnClick({R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    /**
     * The three contract callbacks defer to the interface's empty defaults, so presenter results
     * that reach them change nothing on this screen.
     */
    @Override
    public void showTraceList(List<ScreenFoodInfo.TraceInfo.Trace> traceInfo) {
        TraceContract.View.super.showTraceList(traceInfo);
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

/*
 * Outbound screen on the shared trace edit layout. A record comes either from a device, where
 * showDevice builds new JSON, or from a stored order, where showOrder takes the trace's saved
 * JSON. Either way mData, mTrace and mIsDevice are set together. On commit, addEntry appends an
 * outbound entry, and the presenter's showQr receives the JSON, the device flag and the trace. A
 * "data" extra preselects the stored order whose code matches the code in the extra.
 */
package com.yn.shianzhuli.ui.trace;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yn.shianzhuli.R;
import com.yn.shianzhuli.base.BaseActivity;
import com.yn.shianzhuli.data.bean.QrDataBean;
import com.yn.shianzhuli.data.local.ScreenFoodInfo;
import com.yn.shianzhuli.utils.GsonUtils;
import com.yn.shianzhuli.utils.MyToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Outbound: a new record from a chosen device, or a stored in-stock order (chosen, or given as
 * "data"), gets an outbound entry and is saved through the QR dialog.
 */
public class TraceOutActivity extends BaseActivity implements TraceContract.View, View.OnClickListener {

    public TracePresenter mPresenter;
    /**
     * Null until a device or order is chosen; commit is refused while it is null.
     */
    public String mData;
    public ScreenFoodInfo.TraceInfo.Trace mTrace;
    /**
     * True for a new record built from a device and false for a stored order. It is passed to
     * showQr together with mTrace.
     */
    public boolean mIsDevice;
    public TextView mTvCompany;
    public TextView mTvAddress;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trace_edit);
        mPresenter = new TracePresenter(this, this);
        ((TextView) findViewById(R.id.tv_title)).setText("出库");
        mTvCompany = findViewById(R.id.tv_company);
        mTvAddress = findViewById(R.id.tv_address);
        // Only the company is prefilled from the user; the address starts with the layout's text.
        mTvCompany.setText(mPresenter.getUser().company_name);
        for (int id : new int[]{R.id.ll_back, R.id.tv_device, R.id.tv_order, R.id.tv_company, R.id.tv_address, R.id.tv_commit}) {
            findViewById(id).setOnClickListener(this);
        }
        String data = getIntent().getStringExtra("data");
        if (data != null) {
            // Looks up the stored trace by the code inside the extra's JSON and shows it as if it
            // had been chosen, passing a null QrDataBean and index 0.
            showOrder(null, mPresenter.getTraceByCode(GsonUtils.toBean(data, QrDataBean.class).getCode()), 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_device:
                mPresenter.showChooseDialog(mPresenter.getDeviceList());
                break;
            case R.id.tv_order:
                mPresenter.showTraceDialog(mPresenter.getTraceOrder(), 0);
                break;
            case R.id.tv_company:
                mPresenter.showEditText(mTvCompany, "公司");
                break;
            case R.id.tv_address:
                mPresenter.showEditText(mTvAddress, "地点");
                break;
            case R.id.tv_commit:
                if (mData == null) {
                    MyToast.makeText(this, "请选择设备或订单", MyToast.LENGTH_SHORT).show();
                } else {
                    // Entry type 0 marks outbound. mData stays as chosen, so each commit adds one
                    // entry to a fresh copy.
                    mPresenter.showQr(TraceInActivity.addEntry(mData, 0, mTvCompany, mTvAddress), mIsDevice, mTrace);
                }
                break;
        }
    }

    /**
     * A new record: code from the time, food from the device, is-green flag of its granary.
     */
    @Override
    public void showDevice(ScreenFoodInfo.DeviceInfo.Device data, int isGreen) {
        JsonObject json = new JsonObject();
        // The code is the current time to the second, 14 digits long, so two records built in the
        // same second share a code.
        json.addProperty("code", new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()));
        json.addProperty("food", data.device_type);
        json.addProperty("isGreen", isGreen);
        // Starts with an empty entry list so that addEntry has an "l" array to append to on
        // commit.
        json.add("l", new JsonArray());
        mIsDevice = true;
        // A device-built record gets a new, empty Trace object.
        mTrace = new ScreenFoodInfo.TraceInfo().new Trace();
        mData = json.toString();
        TraceInActivity.show(this, mData);
    }

    @Override
    public void showOrder(QrDataBean data, ScreenFoodInfo.TraceInfo.Trace trace, int index) {
        mIsDevice = false;
        mTrace = trace;
        // The trace's saved JSON becomes the working record; the data and index arguments are not
        // read here.
        mData = trace.trace;
        TraceInActivity.show(this, mData);
    }
}

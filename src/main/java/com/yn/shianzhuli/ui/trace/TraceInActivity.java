/*
 * Inbound screen on the shared trace edit layout. The scanned record arrives as JSON and is
 * displayed by the static show helper. On commit, addEntry adds an inbound entry, and the
 * presenter's traceIn receives the result with the record's code. Company and address start from
 * the stored user and can be edited through the presenter's text dialogs. show and addEntry are
 * static, so TraceOutActivity reuses them on the same layout.
 */
package com.yn.shianzhuli.ui.trace;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yn.shianzhuli.R;
import com.yn.shianzhuli.base.BaseActivity;
import com.yn.shianzhuli.data.bean.QrDataBean;
import com.yn.shianzhuli.data.local.ScreenFoodInfo;
import com.yn.shianzhuli.ui.trace.adatper.TraceHistoryDetailsAdapter;
import com.yn.shianzhuli.utils.GsonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Inbound: shows the scanned record ("data") and stores it with an inbound entry of this company.
 */
public class TraceInActivity extends BaseActivity implements TraceContract.View, View.OnClickListener {

    public TracePresenter mPresenter;
    /**
     * The raw JSON is kept next to the parsed bean, because addEntry works on the JSON text rather
     * than the bean.
     */
    public String mData;
    public QrDataBean mBean;
    public TextView mTvCompany;
    public TextView mTvAddress;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trace_edit);
        mPresenter = new TracePresenter(this, this);
        ((TextView) findViewById(R.id.tv_title)).setText("入库");
        // The source section of the shared layout is hidden on this screen only.
        findViewById(R.id.ll_source).setVisibility(View.GONE);
        mTvCompany = findViewById(R.id.tv_company);
        mTvAddress = findViewById(R.id.tv_address);
        ScreenFoodInfo.UserInfo.User user = mPresenter.getUser();
        mTvCompany.setText(user.company_name);
        mTvAddress.setText(user.company_address);
        for (int id : new int[]{R.id.ll_back, R.id.tv_company, R.id.tv_address, R.id.tv_commit}) {
            findViewById(id).setOnClickListener(this);
        }
        mData = getIntent().getStringExtra("data");
        mBean = show(this, mData);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_company:
                mPresenter.showEditText(mTvCompany, "公司");
                break;
            case R.id.tv_address:
                mPresenter.showEditText(mTvAddress, "地点");
                break;
            case R.id.tv_commit:
                // The entry has type 1 and uses the current text of the company and address views,
                // including any edits. addEntry returns a new string and mData is not changed, so
                // each commit starts again from the scanned JSON.
                mPresenter.traceIn(addEntry(mData, 1, mTvCompany, mTvAddress), mBean.getCode());
                break;
        }
    }

    /**
     * Shows code, food and entries of a record's JSON in activity_trace_edit.
     */
    public static QrDataBean show(BaseActivity activity, String data) {
        // The activity must use a layout that has tv_code, tv_food and ry_details. The returned
        // bean lets callers read the code later.
        QrDataBean bean = GsonUtils.toBean(data, QrDataBean.class);
        ((TextView) activity.findViewById(R.id.tv_code)).setText(bean.getCode());
        ((TextView) activity.findViewById(R.id.tv_food)).setText(bean.getFood());
        RecyclerView recyclerView = activity.findViewById(R.id.ry_details);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // A new adapter is set on every call, so showing another record replaces the whole list.
        recyclerView.setAdapter(new TraceHistoryDetailsAdapter(activity, bean));
        return bean;
    }

    /**
     * The record's JSON with one more entry of the given type (1 in, 0 out), dated now.
     */
    public static String addEntry(String data, int type, TextView company, TextView address) {
        // data must parse as a JSON object with an array under "l". The new entry goes after the
        // existing ones, and the result is serialized afresh.
        JsonObject json = JsonParser.parseString(data).getAsJsonObject();
        JsonObject entry = new JsonObject();
        entry.addProperty("type", type);
        // Dates have minute precision, so two commits in the same minute get equal dates.
        entry.addProperty("date", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        // The views' text is read when the method is called, so edits made through the dialogs are
        // included.
        entry.addProperty("company", company.getText().toString());
        entry.addProperty("address", address.getText().toString());
        json.getAsJsonArray("l").add(entry);
        return json.toString();
    }
}

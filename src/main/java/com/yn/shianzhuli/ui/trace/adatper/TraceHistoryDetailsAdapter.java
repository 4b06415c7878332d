/*
 * Renders one record's entry list, from QrDataBean.getL(), in item_trace rows: one row per entry,
 * in list order, numbered from 1.
 */
package com.yn.shianzhuli.ui.trace.adatper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yn.shianzhuli.R;
import com.yn.shianzhuli.data.bean.QrDataBean;

/**
 * The entries of one record: inbound or outbound, then date, company and address.
 */
public class TraceHistoryDetailsAdapter extends RecyclerView.Adapter<TraceHistoryAdapter.ViewHolder> {

    public Context context;
    public QrDataBean mData;

    public TraceHistoryDetailsAdapter(Context context, QrDataBean mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public int getItemCount() {
        // The entry list is read on each call, so it must not be null; an empty list shows no
        // rows.
        return mData.getL().size();
    }

    @NonNull
    @Override
    public TraceHistoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TraceHistoryAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_trace, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TraceHistoryAdapter.ViewHolder holder, int position) {
        QrDataBean.LBean item = mData.getL().get(position);
        // Type 0 shows as outbound and any other value as inbound. For example, a second entry
        // with type 1 reads "2.入库 " followed by its date.
        holder.mTvTitle.setText((position + 1) + (item.getType() == 0 ? ".出库 " : ".入库 ") + item.getDate());
        // Company and address go on two lines of the content view.
        holder.mTvContent.setText(item.getCompany() + "\n" + item.getAddress());
    }
}

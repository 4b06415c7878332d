/*
 * Lists QrDataBean records by code and food. It also defines the item_trace ViewHolder that
 * TraceDeviceAdapter and TraceHistoryDetailsAdapter use. A tapped row serializes its bound bean
 * with GsonUtils and starts TraceHistoryDetailsActivity.
 */
package com.yn.shianzhuli.ui.trace.adatper;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yn.shianzhuli.R;
import com.yn.shianzhuli.data.bean.QrDataBean;
import com.yn.shianzhuli.ui.trace.TraceHistoryDetailsActivity;
import com.yn.shianzhuli.utils.GsonUtils;

import java.util.List;

/**
 * Trace records by code and food; a row opens its details with the record's JSON as "details".
 */
public class TraceHistoryAdapter extends RecyclerView.Adapter<TraceHistoryAdapter.ViewHolder> {

    public Context context;
    /**
     * Held by reference, so changes to the list show only after the adapter is notified.
     */
    public List<QrDataBean> mList;

    public TraceHistoryAdapter(Context context, List<QrDataBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_trace, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        QrDataBean data = mList.get(position);
        holder.mTvTitle.setText(data.getCode());
        holder.mTvContent.setText(data.getFood());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TraceHistoryDetailsActivity.class);
                // The JSON is built from the bound bean when the row is tapped, so it carries the
                // fields that QrDataBean holds.
                intent.putExtra("details", GsonUtils.toJson(data));
                context.startActivity(intent);
            }
        });
    }

    /**
     * Row of item_trace, shared by the trace adapters.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvTitle;
        public TextView mTvContent;

        /**
         * Both text views are looked up once per row, so binding only sets their text.
         */
        public ViewHolder(View view) {
            super(view);
            mTvTitle = view.findViewById(R.id.tv_title);
            mTvContent = view.findViewById(R.id.tv_content);
        }
    }
}

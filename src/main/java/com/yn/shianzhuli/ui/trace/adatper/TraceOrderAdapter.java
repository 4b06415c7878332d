/*
 * Shows stored trace records as a list of rows, using the item_trace layout and the ViewHolder
 * declared in TraceHistoryAdapter. On each bind, the row's trace text is parsed by GsonUtils into
 * a QrDataBean, whose code becomes the title and whose food becomes the content. A tap passes the
 * parsed bean, the raw trace and the constructor's index to the listener. The listener must be set
 * through setOnItemClickLitener before any row is tapped.
 */
package com.yn.shianzhuli.ui.trace.adatper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yn.shianzhuli.R;
import com.yn.shianzhuli.data.bean.QrDataBean;
import com.yn.shianzhuli.data.local.ScreenFoodInfo;
import com.yn.shianzhuli.utils.GsonUtils;

import java.util.List;

/**
 * Stored orders by code and food; a row hands its parsed record, its trace and the index given
 * to the constructor to the listener.
 */
public class TraceOrderAdapter extends RecyclerView.Adapter<TraceHistoryAdapter.ViewHolder> {

    public Context context;
    public List<ScreenFoodInfo.TraceInfo.Trace> mList;
    /**
     * Fixed for the adapter's lifetime and reported for every row, so it is not a row position.
     */
    public int mIndex;
    public OnItemClickListener mOnItemClickListener;

    public TraceOrderAdapter(Context context, List<ScreenFoodInfo.TraceInfo.Trace> mList, int index) {
        this.context = context;
        this.mList = mList;
        mIndex = index;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @NonNull
    @Override
    public TraceHistoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TraceHistoryAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_trace, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TraceHistoryAdapter.ViewHolder holder, int position) {
        ScreenFoodInfo.TraceInfo.Trace trace = mList.get(position);
        // The trace is parsed on every bind, and the click listener below captures this bean, so a
        // tap reports the record parsed for the row now shown.
        QrDataBean data = GsonUtils.toBean(trace.trace, QrDataBean.class);
        holder.mTvTitle.setText(data.getCode());
        holder.mTvContent.setText(data.getFood());
        // A recycled holder gets a fresh listener here, so a tap always reports this position's
        // trace rather than the holder's earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(data, trace, mIndex);
            }
        });
    }

    public void setOnItemClickLitener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(QrDataBean data, ScreenFoodInfo.TraceInfo.Trace trace, int index);
    }
}

/*
 * Reuses TraceHistoryAdapter's ViewHolder and the item_trace row, so device rows look like the
 * other trace lists. The title shows device_name and the content shows the device's data. The list
 * is held by reference, and the click listener is supplied after construction.
 */
package com.yn.shianzhuli.ui.trace.adatper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yn.shianzhuli.R;
import com.yn.shianzhuli.data.local.ScreenFoodInfo;

import java.util.List;

/**
 * Devices by name and granary; a row hands its device to the listener.
 */
public class TraceDeviceAdapter extends RecyclerView.Adapter<TraceHistoryAdapter.ViewHolder> {

    public Context context;
    public List<ScreenFoodInfo.DeviceInfo.Device> mList;
    public OnItemClickListener mOnItemClickListener;

    public TraceDeviceAdapter(Context context, List<ScreenFoodInfo.DeviceInfo.Device> mList) {
        this.context = context;
        this.mList = mList;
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
        ScreenFoodInfo.DeviceInfo.Device device = mList.get(position);
        holder.mTvTitle.setText(device.device_name);
        holder.mTvContent.setText(device.data);
        // The listener is called without a null check, so setOnItemClickLitener must run before
        // any row is tapped. Each bind captures the device at that position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(device);
            }
        });
    }

    /**
     * Replaces any earlier listener. Rows bound before this call also reach the new listener,
     * because the click reads the field only when tapped.
     */
    public void setOnItemClickLitener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ScreenFoodInfo.DeviceInfo.Device data);
    }
}

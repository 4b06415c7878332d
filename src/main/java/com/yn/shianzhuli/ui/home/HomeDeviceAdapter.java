/*
 * Lists home-screen devices in a RecyclerView, with each row showing a device's name and its type
 * followed by its data. Tapping a row opens DeviceActivity, titled with that device's name. The
 * adapter keeps the caller's list by reference, so later edits to that list show only after the
 * adapter is notified.
 */
package com.yn.shianzhuli.ui.home;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yn.shianzhuli.R;
import com.yn.shianzhuli.data.local.ScreenFoodInfo;
import com.yn.shianzhuli.ui.device.DeviceActivity;

import java.util.List;

public class HomeDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<ScreenFoodInfo.DeviceInfo.Device> mList;

    public HomeDeviceAdapter(Context context, List<ScreenFoodInfo.DeviceInfo.Device> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps each inflated
        // item_home_device row. Inflating with attachToRoot false leaves adding the row to
        // RecyclerView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_device, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Type and data are joined by two spaces, so type "A" with data "12" shows as "A  12".
        ScreenFoodInfo.DeviceInfo.Device device = mList.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(device.device_name);
        ((TextView) holder.itemView.findViewById(R.id.tv_type)).setText(device.device_type + "  " + device.data);
        // A fresh listener is set on each bind and captures this position's device, so a recycled
        // row opens the device it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DeviceActivity.class);
                intent.putExtra("title", device.device_name);
                context.startActivity(intent);
            }
        });
    }
}

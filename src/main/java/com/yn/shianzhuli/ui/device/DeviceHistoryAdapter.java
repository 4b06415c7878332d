/*
 * Shows a list of KeyValueBean as history rows, one per entry. Each row shows the bean's key in
 * the time field and its value in the value field. ViewHolder gets its two views through
 * ButterKnife.bind, which uses the generated DeviceHistoryAdapter$ViewHolder_ViewBinding. Binding
 * only sets text and adds no listeners.
 */
package com.yn.shianzhuli.ui.device;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yn.shianzhuli.R;
import com.yn.shianzhuli.data.bean.KeyValueBean;

import java.util.List;

public class DeviceHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "DeviceHistoryAdapter";


    public Context context;
    /**
     * Held as given, not copied; the row count follows its current size, so it must be non-null.
     */
    public List<KeyValueBean> mList;
    public OnItemClickListener mOnItemClickListener = null;


    public DeviceHistoryAdapter(Context context, List<KeyValueBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_data_history, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // The key fills the time column and the value fills the value column.
        viewHolder.mTvTime.setText(mList.get(position).getKey());
        viewHolder.mTvValue.setText(mList.get(position).getValue());
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        public TextView mTvTime;
        @BindView(R.id.tv_value)
        public TextView mTvValue;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Only stores the listener in mOnItemClickListener.
     */
    public void setOnItemClickLitener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


}

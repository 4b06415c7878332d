/*
 * RecyclerView adapter that renders each MessageBean.DataBean as one row with a formatted time,
 * the message text and an icon chosen by message kind. It reads the list it was given directly, so
 * the owner adds rows to that list and then calls notifyDataSetChanged.
 */
package com.yn.shianzhuli.ui.device.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yn.shianzhuli.R;
import com.yn.shianzhuli.data.bean.MessageBean;
import com.yn.shianzhuli.utils.DateUtils;

import java.util.List;

public class DeviceMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public OnItemClickListener mOnItemClickListener = null;
    /**
     * The caller's list itself rather than a copy, so getItemCount always follows its current
     * size.
     */
    public List<MessageBean.DataBean> mList;
    /**
     * 2 selects the manager icon and any other value the device icon.
     */
    public int mType;

    public DeviceMessageAdapter(Context context, List<MessageBean.DataBean> list, int type) {
        this.context = context;
        this.mList = list;
        this.mType = type;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every holder made here is this class's ViewHolder, which keeps the cast in
        // onBindViewHolder valid.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_device_message, viewGroup, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        public TextView mTvTime;//时间
        @BindView(R.id.tv_message)
        public TextView mTvMessage;//消息内容
        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;//图标

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickLitener(OnItemClickListener clickLitener) {
        this.mOnItemClickListener = clickLitener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // create_time is multiplied by 1000 in long arithmetic before formatting. For example,
        // 1,600,000,000 becomes 1,600,000,000,000 with no int overflow.
        viewHolder.mTvTime.setText(DateUtils.getHeartAllDate(mList.get(position).getCreate_time() * 1000L));
        viewHolder.mTvMessage.setText(mList.get(position).getContent());
        if (mType == 2) {
            viewHolder.mIvIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.message_manager));
        } else {
            viewHolder.mIvIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.message_device));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}

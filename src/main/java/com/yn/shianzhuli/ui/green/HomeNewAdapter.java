/*
 * Adapter for news rows. It keeps the list it was given and reads it live, so changes to that list
 * show once the adapter is notified. Each bound row shows the title, description, time and image.
 */
package com.yn.shianzhuli.ui.green;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yn.shianzhuli.R;
import com.yn.shianzhuli.data.bean.GreenChildBean;
import com.yn.shianzhuli.utils.GlideUtils;

import java.util.List;

/**
 * Food news rows: image, title, description and time. Used by the green tab and the search screen.
 */
public class HomeNewAdapter extends RecyclerView.Adapter<HomeNewAdapter.ViewHolder> {
    public Context context;
    public List<GreenChildBean.DataBean> mList;

    public HomeNewAdapter(Context context, List<GreenChildBean.DataBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public int getItemCount() {
        // Reads the given list, so it must not be null; an empty list shows no rows.
        return mList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // false: the row takes the parent's layout params but is not attached, since RecyclerView
        // adds it itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_new, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GreenChildBean.DataBean bean = mList.get(position);
        holder.mTvTitle.setText(bean.getTitle());
        holder.mTvDesc.setText(bean.getDescription());
        holder.mTvTime.setText(bean.getTime());
        // The image address goes to GlideUtils, with this adapter's context, for the row's image
        // view.
        GlideUtils.with(context).load(bean.getImage()).into(holder.mIvImage);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvImage;
        public TextView mTvTitle, mTvDesc, mTvTime;

        /**
         * Views are found once here, so rebinding a reused row needs no new lookups.
         */
        public ViewHolder(View view) {
            super(view);
            mIvImage = view.findViewById(R.id.iv_image);
            mTvTitle = view.findViewById(R.id.tv_title);
            mTvDesc = view.findViewById(R.id.tv_desc);
            mTvTime = view.findViewById(R.id.tv_time);
        }
    }
}

/*
 * Tile adapter for hot foods. It reads the list it was given live, so refilling that list and
 * notifying the adapter changes the tiles. Each tile shows the title and the image.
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
import com.yn.shianzhuli.data.bean.HotFoodBean;
import com.yn.shianzhuli.utils.GlideUtils;

import java.util.List;

/**
 * Hot food tiles: image and title. The list is the fragment's own, refilled in place.
 */
public class HotFoodAdapter extends RecyclerView.Adapter<HotFoodAdapter.ViewHolder> {
    public Context context;
    public List<HotFoodBean.DataBean> mList;

    public HotFoodAdapter(Context context, List<HotFoodBean.DataBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public int getItemCount() {
        // Counts the given list, which must not be null.
        return mList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each tile inflates item_hot_food without attaching it, and RecyclerView attaches it.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_hot_food, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HotFoodBean.DataBean bean = mList.get(position);
        holder.mTvTitle.setText(bean.getTitle());
        // The image address goes to GlideUtils, with this adapter's context.
        GlideUtils.with(context).load(bean.getImage()).into(holder.mIvImage);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvImage;
        public TextView mTvTitle;

        /**
         * Views are looked up once per created tile and reused when it is rebound.
         */
        public ViewHolder(View view) {
            super(view);
            mIvImage = view.findViewById(R.id.iv_image);
            mTvTitle = view.findViewById(R.id.tv_title);
        }
    }
}

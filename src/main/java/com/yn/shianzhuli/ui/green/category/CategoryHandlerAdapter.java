/*
 * Adapter for the left-hand category list that highlights at most one row. Each row shows its
 * item's toString text. The row whose position equals selectIndex gets a selected title, a white
 * background and a visible bottom image. Every other row gets the color_F7 background and a hidden
 * image. The fragment's tap handler and the activity's scroll sync both move the highlight through
 * setSelectIndex.
 */
package com.yn.shianzhuli.ui.green.category;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yn.shianzhuli.R;
import com.yn.shianzhuli.base.MyBaseAdapter;
import com.yn.shianzhuli.base.MyHolder;

public class CategoryHandlerAdapter extends MyBaseAdapter {
    /**
     * Starts at 0, so the first row is marked before any tap. A value outside 0 to count-1 leaves
     * no row highlighted.
     */
    public int selectIndex = 0;


    public CategoryHandlerAdapter(Activity context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyPopHandlerHolder(LayoutInflater.from(context).inflate(R.layout.item_pop_handler, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        MyPopHandlerHolder vh = (MyPopHandlerHolder) holder;
        vh.tvTitle.setText(mList.get(position).toString());
        boolean selected = selectIndex == position;
        vh.tvTitle.setSelected(selected);
        vh.tvTitle.setBackgroundColor(selected ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.color_F7));
        // INVISIBLE rather than GONE keeps the image's space, so rows keep the same height whether
        // selected or not.
        vh.ivSelect.setVisibility(selectIndex == position ? View.VISIBLE : View.INVISIBLE);
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        // Redraws every row, because both the old and the new selected row must change their look.
        notifyDataSetChanged();
    }

    public static class MyPopHandlerHolder extends MyHolder {
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.iv_bottom)
        public ImageView ivSelect;

        public MyPopHandlerHolder(View view) {
            super(view);
            // Fills tvTitle and ivSelect through the generated binding. Those fields are null
            // until this returns.
            ButterKnife.bind(this, view);
        }
    }
}

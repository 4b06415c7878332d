/*
 * Builds the right-hand list of category sections from a flat list of resources linked by parent
 * id. The constructor keeps the direct children of the given parent as sections. For each section,
 * getView scans the whole flat list again for that section's own children. It shows them as icon
 * tiles in a nested vertical RecyclerView, and each tile opens SearchActivity with the child's
 * name. The last section's height comes from the visible window height minus 110 dp rather than
 * from its content.
 */
package com.yn.shianzhuli.ui.green.category;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yn.shianzhuli.R;
import com.yn.shianzhuli.ui.search.SearchActivity;
import com.yn.shianzhuli.utils.ServiceResources;
import com.yn.shianzhuli.utils.SystemUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CategoryListAdapter extends BaseAdapter {
    /**
     * Holds the last row's height just before it is resized. It stays 0 until that row is first
     * drawn, and it is also 0 when the row was freshly inflated rather than recycled.
     */
    public int mLastItemHeight = 0;
    public List<ServiceResources> list_src;
    public List<ServiceResources> list_perents;
    public Context context;
    public int parentId;
    public boolean isInit = false;
    public HashMap<Integer, Boolean> init = new HashMap<>();
    /**
     * Shared params for ordinary rows: full width, height from content. Reapplying them resets a
     * recycled view that was earlier used as the stretched last row.
     */
    public AbsListView.LayoutParams paramsList = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);

    /**
     * Only direct children of parentId become rows, in list_src order. For example, with 100 and
     * the data in GreenCategoryActivity, the rows are resources 48 to 52.
     */
    public CategoryListAdapter(List<ServiceResources> list_src, int parentId, Context context) {
        this.context = context;
        this.list_src = list_src;
        this.parentId = parentId;
        list_perents = new ArrayList<>();
        for (ServiceResources cr : list_src) {
            if (cr.getParentId() == parentId) {
                list_perents.add(cr);
            }
        }
        for (int i = 0; i < list_perents.size(); i++) {
            // Records one false entry per section, keyed by position 0 to count-1.
            init.put(i, false);
        }
    }

    @Override
    public int getCount() {

        // Counts sections, not resources. With parent 100 and the activity's data this is 5.
        return list_perents.size();
    }

    @Override
    public Object getItem(int i) {
        // Rows are read by position from list_perents inside getView, not through getItem.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A recycled view is reused as is. Its text, height and grid are all set again below, so
        // no state from its previous row survives.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_service_type, viewGroup, false);
        }
        // Children match on parentId equal to the section's resourceId. For example, section 48
        // collects resources 101 and 102. The scan runs over the whole flat list each time a row
        // is drawn.
        List<ServiceResources> childList = new ArrayList<>();
        for (int j = 0; j < list_src.size(); j++) {
            if (list_src.get(j).getParentId() == list_perents.get(position).getResourceId()) {
                childList.add(list_src.get(j));
            }
        }
        Log.e("listSize", "getCount=" + getCount());
        Log.e("listSize", "position=" + position);
        TextView childTextView = view.findViewById(R.id.tv_desc);
        RecyclerView gridView = view.findViewById(R.id.grid);
        childTextView.setText(list_perents.get(position).getName());
        // Only the last row is resized. Example: a visible frame of 1800 px at density 3 makes 110
        // dp equal 330 px, so the row becomes 1470 px tall.
        if (position == getCount() - 1) {
            Log.e("main", "position:" + position + ",name=" + childTextView.getText().toString());
            Rect outRect = new Rect();
            ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
            Log.e("main", "dp-px:" + dip2px(context, 110));
            Log.e("main", "dp-px:" + outRect.height());
            Log.e("main", "dp-px:" + outRect.top);
            mLastItemHeight = view.getHeight();
            view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, outRect.height() - dip2px(context, 110)));
        } else {
            view.setLayoutParams(paramsList);
        }


        // Each bind gives the grid a new ChildAdapter over the childList built above, so a
        // recycled row never keeps another section's tiles.
        if (gridView != null) {
            ChildAdapter mAdapter = new ChildAdapter(childList, context);
            gridView.setAdapter(mAdapter);
            gridView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            gridView.setNestedScrollingEnabled(false);
            mAdapter.notifyDataSetChanged();
        }
        return view;
    }


    /**
     * Shows one section's children as clickable icon tiles inside a row of the outer list.
     */
    public class ChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<ServiceResources> childs;
        public Context context;

        @Override
        public int getItemCount() {
            return childs.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            MyViewHolder holder1 = (MyViewHolder) holder;
            // The icon is chosen from the child's resourceId by SystemUtil, not from the child's
            // list position.
            holder1.iv.setImageResource(SystemUtil.getImageByPosition(childs.get(position).getResourceId()));
            Log.e("CategoryListAdapter", "name=" + childs.get(position).getName());
            // The listener captures the bind-time position and sends the child's name to
            // SearchActivity under the extra "key".
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("CategoryListAdapter", "name=" + childs.get(position).getName());
                    Intent intent = new Intent(context, SearchActivity.class);
                    intent.putExtra("key", childs.get(position).getName());
                    context.startActivity(intent);
                }
            });
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_service_tab, parent, false));
        }

        /**
         * Private, so only getView in this adapter creates instances.
         */
        private ChildAdapter(List<ServiceResources> childs, Context context) {
            this.childs = childs;
            this.context = context;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public ImageView iv;
            public LinearLayout layout;

            private MyViewHolder(View view) {
                super(view);
                iv = view.findViewById(R.id.iv_icon);
                layout = view.findViewById(R.id.item_layout);

            }
        }
    }

    /**
     * Converts dp to whole pixels, rounding to the nearest. Example: 110 dp at density 2.75 gives
     * 302.5 + 0.5 = 303 px.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Reads the status bar height by reflection on the platform's internal dimen class. It returns
     * -1 if any step throws.
     */
    public static int getStatusHeight(Context context) {

        int statusHeight = -1;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            statusHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }


    public int getmLastItemHeight() {
        return mLastItemHeight;
    }
}

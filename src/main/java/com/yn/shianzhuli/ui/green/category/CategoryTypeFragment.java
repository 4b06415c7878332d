/*
 * Fragment showing the left list of category names, filled from the serviceType string array and
 * drawn by CategoryHandlerAdapter. Tapping a row reports its position and title to
 * ItemSelectedListener, then highlights that row and stores it in mPosition. The host activity
 * also moves the highlight from outside through setmPosition and the adapter. listView is bound in
 * onCreateView and cleared by unbind in onDestroyView.
 */
package com.yn.shianzhuli.ui.green.category;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.yn.shianzhuli.R;
import com.yn.shianzhuli.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/*
    左侧分类列表的内容填充
 */
public class CategoryTypeFragment extends BaseFragment {

    public Unbinder unbinder;
    @BindView(R.id.listView) public ListView listView;


    /**
     * Must be set before the first tap, because the click handler calls it without a null check.
     */
    public ItemSelectedListener mItemSelectedListener;
    public List mData = new ArrayList();
    public CategoryHandlerAdapter adapter;
    public int mPosition = 0;//选择的位置

    private void initView() {
        adapter = new CategoryHandlerAdapter(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast holds because every item comes from the serviceType string array. The
                // listener runs before the highlight moves, so the host sees the old mPosition
                // during the call.
                mItemSelectedListener.itemSelected(position, (String) adapter.getItem(position));
                adapter.setSelectIndex(position);
                mPosition = position;
            }
        });

    }

    public static CategoryTypeFragment newInstance() {
        return new CategoryTypeFragment();
    }

    public int getmPosition() {
        return mPosition;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = LayoutInflater.from(context).inflate(R.layout.pop_handler, container, false);
        unbinder = ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        initView();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each string becomes one left row, in array order. Row positions must line up with the
        // section positions of the right-hand list, since the activity maps one onto the other by
        // index.
        String[] types = getActivity().getResources().getStringArray(R.array.serviceType);
        Log.e("TAG","types="+types);
        for(int i = 0;i<types.length;i++){
            mData.add(i,types[i]);
        }
        reloadData();

    }

    /**
     * Passes mData to the adapter. It runs from onViewCreated, after initView has created the
     * adapter.
     */
    @Override
    public void reloadData() {
        super.reloadData();
        adapter.setDataList(mData);
    }

    public void setItemSelectedListener(ItemSelectedListener mItemSelectedListener) {
        this.mItemSelectedListener = mItemSelectedListener;
    }

    public interface ItemSelectedListener {

        /**
         * 点击事件
         *
         * @param position
         * @param title
         */
        void itemSelected(int position, String title);
    }

    /**
     * Lets the host update the stored position without going through the click listener.
     */
    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }
}

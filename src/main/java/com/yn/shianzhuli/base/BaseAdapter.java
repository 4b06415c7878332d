/*
 * ListView adapter base that keeps its items in its own ArrayList and recycles row views through a
 * BaseHolder stored in each row's tag. Subclasses create a holder for each view type and bind data
 * by position. Every method that changes the list calls notifyDataSetChanged when the contents
 * change.
 */
package com.yn.shianzhuli.base;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {
    public Activity context;
    public List<T> mList;
    /**
     * Holds whichever holder getView created or reused last; it is overwritten on every call.
     */
    public BaseHolder holder;
    public BaseAdapter(Activity context){
        this.context=context;
        mList=new ArrayList<>();
    }
    /**
     * A null list is ignored and leaves the current items in place. Any other list replaces the
     * contents with its elements.
     */
    public void setDataList(List<T> list){
        if(list==null)
            return;
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }
    public void addAll(List<T> list){
        if(list==null)
            return;
        // ArrayList.addAll returns false for an empty list, so adding no items skips the notify.
        if(this.mList.addAll(list)){
            notifyDataSetChanged();
        }
    }
    public void add(T t){
        if(t==null)
            return;
        if(this.mList.add(t)){
            notifyDataSetChanged();
        }
    }
    public void clear(){
        this.mList.clear();
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    /**
     * Returns the live backing list, so changes made through it are not announced until a notify
     * call.
     */
    public List<T> getDataList() {
        return mList;
    }


    @Override
    public long getItemId(int i) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder's itemView becomes the row and is tagged with the holder. A recycled row gets
        // its holder back from the tag, so the cast below relies on that tag.
        if (convertView == null) {
            // android.widget.BaseAdapter returns type 0 unless getItemViewType is overridden, and
            // getViewTypeCount must be overridden along with it.
            holder = onCreateViewHolder(parent, getItemViewType(position));
            convertView = holder.itemView;
            convertView.setTag(holder);
        } else {
            holder =  (BaseHolder) convertView.getTag();
        }
        onBindViewHolder(holder, position);
        return convertView;
    }
    public abstract BaseHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(BaseHolder holder, int position);


}

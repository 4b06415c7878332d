/*
 * ListView adapter base, identical in behavior to BaseAdapter but built on MyHolder. Items live in
 * the adapter's own ArrayList, and each change calls notifyDataSetChanged when the contents
 * change. Row views are recycled through a MyHolder kept in each row's tag, while subclasses
 * create a holder for each view type and bind data by position.
 */
package com.yn.shianzhuli.base;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class MyBaseAdapter<T> extends android.widget.BaseAdapter {
    public Activity context;
    public List<T> mList;
    /**
     * Holds whichever holder getView created or reused last; it is overwritten on every call.
     */
    public MyHolder holder;
    public MyBaseAdapter(Activity context){
        this.context=context;
        mList=new ArrayList<>();
    }
    /**
     * A null list is ignored and leaves the current items in place. Any other list replaces the
     * contents.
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
        // An empty list makes addAll return false, so no notify is sent.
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
     * Returns the live backing list; changes made through it trigger no notify.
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
        // A new row stores its holder in its tag, and a recycled row gets the holder back from
        // that tag.
        if (convertView == null) {
            // The view type is 0 unless getItemViewType and getViewTypeCount are both overridden.
            holder = onCreateViewHolder(parent, getItemViewType(position));
            convertView = holder.itemView;
            convertView.setTag(holder);
        } else {
            holder =  (MyHolder) convertView.getTag();
        }
        onBindViewHolder(holder, position);
        return convertView;
    }
    public abstract MyHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(MyHolder holder, int position);


}

/*
 * Builds a row of tab labels, one TextView per addFilterItem call. Tapping a label builds a new
 * dropdown PopupWindow that lists the entries of that tab's data list, colouring the entry whose
 * selected flag is 1 differently. Picking an entry rewrites the selected flags in that same list,
 * so the mark shows the next time the dropdown opens. It then dismisses the popup and reports the
 * entry's name with the tab's position to the OnSelectFilterNameListener, which must be set before
 * any entry is tapped.
 */
package com.yn.shianzhuli.widget.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yn.shianzhuli.R;

import java.util.List;

/**
 * A filter tab: tapping it drops down its choices; picking one marks it and reports its name.
 */
public class FilterTabView extends LinearLayout {
    /**
     * Holds only the label made by the latest addFilterItem call; earlier labels stay in the row
     * but are not reachable through this field.
     */
    private TextView mTextView;
    private OnSelectFilterNameListener mOnSelectFilterNameListener;
    private OnSelectResultListener mOnSelectResultListener;

    public FilterTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void removeViews() {
        removeAllViews();
    }

    /**
     * popupType is not read here. position is passed back unchanged so the listener can tell which
     * tab a choice came from. data is held by reference, so flags changed in it show up in later
     * dropdowns.
     */
    public void addFilterItem(String tabName, final List<FilterSelectedEntity> data, int popupType, final int position) {
        mTextView = new TextView(getContext());
        mTextView.setText(tabName);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setPadding(24, 16, 24, 16);
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dropdown is rebuilt on each tap from the current flags, so it always
                // reflects the latest choice.
                LinearLayout list = new LinearLayout(getContext());
                list.setOrientation(VERTICAL);
                list.setBackgroundColor(getResources().getColor(R.color.white));
                // Passing true makes the popup focusable, so it takes key input such as back while
                // it is open.
                final PopupWindow popup = new PopupWindow(list, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
                for (final FilterSelectedEntity item : data) {
                    TextView tv = new TextView(getContext());
                    tv.setText(item.getItemName());
                    tv.setPadding(32, 24, 32, 24);
                    tv.setTextColor(getResources().getColor(item.selected == 1 ? R.color.color_code : R.color.black_33));
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Afterwards exactly one entry has selected 1: the tapped one,
                            // compared by identity, so an equal-named duplicate stays 0.
                            for (FilterSelectedEntity e : data) {
                                e.selected = e == item ? 1 : 0;
                            }
                            popup.dismiss();
                            mOnSelectFilterNameListener.onSelectFilterName(item.getItemName(), position);
                        }
                    });
                    list.addView(tv);
                }
                popup.showAsDropDown(FilterTabView.this);
            }
        });
        addView(mTextView);
    }

    public TextView getTextView() {
        return mTextView;
    }

    public void setOnSelectFilterNameListener(OnSelectFilterNameListener listener) {
        mOnSelectFilterNameListener = listener;
    }

    public void setOnSelectResultListener(OnSelectResultListener listener) {
        mOnSelectResultListener = listener;
    }
}

/*
 * Connects TraceHistoryDetailsActivity's six bound views and its back button, and releases them in
 * unbind.
 */
package com.yn.shianzhuli.ui.trace;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yn.shianzhuli.R;

public class TraceHistoryDetailsActivity_ViewBinding implements Unbinder {
    public TraceHistoryDetailsActivity target;

    public View llBackView;

    @UiThread
    public TraceHistoryDetailsActivity_ViewBinding(TraceHistoryDetailsActivity target) {
        // Uses the decor view as the search root, so lookups cover the whole window content set
        // earlier.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TraceHistoryDetailsActivity_ViewBinding(final TraceHistoryDetailsActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        // The description string is used only in the error raised when tv_code cannot be found or
        // cast to TextView.
        target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
        target.mTvFood = Utils.findRequiredViewAsType(source, R.id.tv_food, "field 'mTvFood'", TextView.class);
        // tv_right and tv_left are bound here, but their click listeners are set later in initView
        // rather than by this class.
        target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTitleRight'", TextView.class);
        target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTitleLeft'", TextView.class);
        target.mRyDetails = Utils.findRequiredViewAsType(source, R.id.ry_details, "field 'mRyDetails'", RecyclerView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        llBackView = view;
        // Only the back button is wired here; debouncing drops quick repeat taps before they reach
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TraceHistoryDetailsActivity target = this.target;
        // Guards against unbinding twice; target is cleared first, so any later call hits this
        // check.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitle = null;
        target.mTvCode = null;
        target.mTvFood = null;
        target.mTitleRight = null;
        target.mTitleLeft = null;
        target.mRyDetails = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}

/*
 * Wires TraceHistoryActivity's title, history list and back button to their views, and undoes that
 * in unbind.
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

public class TraceHistoryActivity_ViewBinding implements Unbinder {
    public TraceHistoryActivity target;

    public View llBackView;

    @UiThread
    public TraceHistoryActivity_ViewBinding(TraceHistoryActivity target) {
        // Searches the whole window, so the activity's content must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TraceHistoryActivity_ViewBinding(final TraceHistoryActivity target, View source) {
        this.target = target;

        // Each required lookup fails with an exception naming the field if the layout lacks that
        // id.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mRyHistory = Utils.findRequiredViewAsType(source, R.id.ry_history, "field 'mRyHistory'", RecyclerView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        llBackView = view;
        // The debouncing listener collapses rapid repeat taps, then forwards the view to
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
        TraceHistoryActivity target = this.target;
        // A second unbind throws instead of silently clearing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitle = null;
        target.mRyHistory = null;

        // Dropping the listener and the view lets the activity be released.
        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}

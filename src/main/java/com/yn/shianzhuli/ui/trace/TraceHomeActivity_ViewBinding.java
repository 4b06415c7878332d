/*
 * Links TraceHomeActivity's title and four clickable rows to the activity. Each row gets its own
 * debouncing listener that forwards the clicked view to onViewClicked, which switches on its id.
 * The views are kept in fields so unbind can detach those listeners and drop every reference.
 */
package com.yn.shianzhuli.ui.trace;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yn.shianzhuli.R;

public class TraceHomeActivity_ViewBinding implements Unbinder {
    public TraceHomeActivity target;

    /**
     * Kept only so unbind can remove the listeners set in the constructor.
     */
    public View llBackView;
    public View llTraceInView;
    public View llTraceOutView;
    public View llTraceHistoryView;

    @UiThread
    public TraceHomeActivity_ViewBinding(TraceHomeActivity target) {
        // Starts the lookup from the window's decor view, which holds the layout set in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TraceHomeActivity_ViewBinding(final TraceHomeActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);

        View view;
        // The same local is reused for each row; the field assignment right after keeps each row
        // for unbind.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // If the layout has no ll_trace_in view this fails with a message naming onViewClicked,
        // before any later row is bound.
        view = Utils.findRequiredView(source, R.id.ll_trace_in, "method 'onViewClicked'");
        llTraceInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_trace_out, "method 'onViewClicked'");
        llTraceOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_trace_history, "method 'onViewClicked'");
        llTraceHistoryView = view;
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
        TraceHomeActivity target = this.target;
        // Calling unbind twice throws, since target is nulled on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitle = null;

        // Each row's listener is removed before its field is cleared; the order among rows does
        // not matter.
        llBackView.setOnClickListener(null);
        llBackView = null;
        llTraceInView.setOnClickListener(null);
        llTraceInView = null;
        llTraceOutView.setOnClickListener(null);
        llTraceOutView = null;
        llTraceHistoryView.setOnClickListener(null);
        llTraceHistoryView = null;
    }
}

package com.yn.shianzhuli.ui.mine.granary;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yn.shianzhuli.R;

/**
 * Binds the activity's views and sends clicks on the four clickable views to onViewClicked. unbind
 * undoes both.
 */
public class AddGranaryActivity_ViewBinding implements Unbinder {
	public AddGranaryActivity target;
	public View view7f0902c7;
	public View view7f090153;
	public View view7f0902ac;
	public View view7f090152;

	@UiThread
	public AddGranaryActivity_ViewBinding(AddGranaryActivity target) {
		// Looks views up in the window's decor view, so setContentView must have run before
		// binding.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AddGranaryActivity_ViewBinding(final AddGranaryActivity target, View source) {
		this.target = target;

		View view;
		// The findRequired calls throw if the id is missing from the layout. The quoted text names
		// the field or method in that error.
		target.mTvTile = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTile'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_granary_type, "field 'mTvGranaryType' and method 'onViewClicked'");
		target.mTvGranaryType = Utils.castView(view, R.id.tv_granary_type, "field 'mTvGranaryType'", TextView.class);
		view7f0902c7 = view;
		// DebouncingOnClickListener drops further clicks until the next frame, which collapses
		// quick repeat taps on a view.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", TextView.class);
		target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
	  view7f090153 = view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view7f0902ac = view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view7f090152 = view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		AddGranaryActivity target = this.target;
		// The target is cleared first, so a second unbind call fails with this exception.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTvTile = null;
		target.mTvGranaryType = null;
		target.mEtName = null;
		target.etAddress = null;

		// Detaching the listeners drops their references to the activity.
		view7f0902c7.setOnClickListener(null);
		view7f0902c7 = null;
		view7f090153.setOnClickListener(null);
		view7f090153 = null;
		view7f0902ac.setOnClickListener(null);
		view7f0902ac = null;
		view7f090152.setOnClickListener(null);
		view7f090152 = null;
	}
}

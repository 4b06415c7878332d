/*
 * Connects AddGranaryActivity's fields to views in its layout and sends clicks on four views to
 * its onViewClicked. The one-argument constructor searches from the window's decor view. The
 * two-argument one finds each required view by id, casts it, stores it in the target and keeps the
 * clickable views so unbind can detach their listeners. unbind clears the target's fields and the
 * listeners, and may be called only once.
 */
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

public class AddGranaryActivity_ViewBinding implements Unbinder {
	public AddGranaryActivity target;
	public View tvGranaryTypeView;
	public View llBackView;
	public View tvCommitView;
	public View llAddressView;

	@UiThread
	public AddGranaryActivity_ViewBinding(AddGranaryActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AddGranaryActivity_ViewBinding(final AddGranaryActivity target, View source) {
		this.target = target;

		View view;
		// The description string is used in the error ButterKnife raises when a required view is
		// missing from the layout.
		target.mTvTile = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTile'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_granary_type, "field 'mTvGranaryType' and method 'onViewClicked'");
		target.mTvGranaryType = Utils.castView(view, R.id.tv_granary_type, "field 'mTvGranaryType'", TextView.class);
		tvGranaryTypeView = view;
		// DebouncingOnClickListener filters out rapid repeated clicks before forwarding them to
		// onViewClicked.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", TextView.class);
		target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
	  // The view variable is reused: each chained assignment keeps the view in a field for unbind
	  // and also lets the next line attach its listener.
	  llBackView = view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		tvCommitView = view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		llAddressView = view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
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
		// A second call throws, because the first call sets target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTvTile = null;
		target.mTvGranaryType = null;
		target.mEtName = null;
		target.etAddress = null;

		// Removing the listeners stops the views from holding the target through the anonymous
		// listener classes.
		tvGranaryTypeView.setOnClickListener(null);
		tvGranaryTypeView = null;
		llBackView.setOnClickListener(null);
		llBackView = null;
		tvCommitView.setOnClickListener(null);
		tvCommitView = null;
		llAddressView.setOnClickListener(null);
		llAddressView = null;
	}
}

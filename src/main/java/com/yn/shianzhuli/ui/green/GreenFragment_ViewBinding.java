/*
 * ButterKnife binding for GreenFragment. The constructor finds the top bar, search field, two
 * lists and refresh layout in the given root view and attaches a click listener to eight views.
 * Each listener forwards to onViewClicked, where a switch on the view id picks the action. Every
 * clicked view is also kept in a field so unbind can detach its listener. unbind clears the five
 * view fields and the eight listeners and can run only once.
 */
package com.yn.shianzhuli.ui.green;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yn.shianzhuli.R;
import com.yn.shianzhuli.widget.ClearEditText;

public class GreenFragment_ViewBinding implements Unbinder {
  public GreenFragment target;

  /**
   * One field per clickable view, because unbind needs each of them to call
   * setOnClickListener(null).
   */
  public View etContentView;

  public View llSearchView;

  public View llOilView;

  public View llVesView;

  public View llSeaView;

  public View llMeatView;

  public View llRiceView;

  public View ivScanView;

  /**
   * No constructor takes only the fragment, so the caller must pass the fragment's root view.
   */
  @UiThread
  public GreenFragment_ViewBinding(final GreenFragment target, View source) {
    this.target = target;

    View view;
    target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLayoutTop'", LinearLayout.class);
    // et_content is both a field and a click target, so it is looked up once as a plain View and
    // then cast to ClearEditText.
    view = Utils.findRequiredView(source, R.id.et_content, "field 'mSearch' and method 'onViewClicked'");
    target.mSearch = Utils.castView(view, R.id.et_content, "field 'mSearch'", ClearEditText.class);
    etContentView = view;
    // DebouncingOnClickListener is ButterKnife's guard against handling a burst of quick taps more
    // than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each required lookup throws if the root view lacks the id or the view has another type.
    target.mRyHot = Utils.findRequiredViewAsType(source, R.id.ry_hot, "field 'mRyHot'", RecyclerView.class);
    target.mRyNew = Utils.findRequiredViewAsType(source, R.id.ry_new, "field 'mRyNew'", RecyclerView.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
    // ll_search is bound only for clicks, and onViewClicked treats it like et_content by opening
    // the search screen.
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five category rows share one handler. The type sent to GreenCategoryActivity comes from
    // the id switch in onViewClicked, not from this binding.
    view = Utils.findRequiredView(source, R.id.ll_oil, "method 'onViewClicked'");
    llOilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ves, "method 'onViewClicked'");
    llVesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sea, "method 'onViewClicked'");
    llSeaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_meat, "method 'onViewClicked'");
    llMeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rice, "method 'onViewClicked'");
    llRiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_scan is bound last, but the order does not matter because every listener is set before
    // the constructor returns.
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
    ivScanView = view;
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
    GreenFragment target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields the fragment holds are nulled here, since ll_search and the other click-only
    // views have no fragment field.
    target.mLayoutTop = null;
    target.mSearch = null;
    target.mRyHot = null;
    target.mRyNew = null;
    target.mSmartLayout = null;

    // Each listener is removed before its reference is dropped, so the views no longer point back
    // at the fragment.
    etContentView.setOnClickListener(null);
    etContentView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    llOilView.setOnClickListener(null);
    llOilView = null;
    llVesView.setOnClickListener(null);
    llVesView = null;
    llSeaView.setOnClickListener(null);
    llSeaView = null;
    llMeatView.setOnClickListener(null);
    llMeatView = null;
    llRiceView.setOnClickListener(null);
    llRiceView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
  }
}

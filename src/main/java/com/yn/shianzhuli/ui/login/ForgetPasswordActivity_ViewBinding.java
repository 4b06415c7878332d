/*
 * Connects ForgetPasswordActivity's bound fields and its onViewClicked handler to views found by
 * id under a root view. Each clickable view gets a DebouncingOnClickListener that forwards to
 * onViewClicked. That view is also kept in a field so unbind can remove the listener. unbind may
 * run once; it clears the activity's fields and the kept views.
 */
package com.yn.shianzhuli.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yn.shianzhuli.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  public ForgetPasswordActivity target;

  public View tvGetCodeView;

  public View tvRegisterView;

  public View rlBackView;

  public View tvServiceView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with the given description in its message, when the id is not in
    // the layout.
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'mTvGetCode' and method 'onViewClicked'");
    // The field and the click target share one view; castView checks that it is a TextView.
    target.mTvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'mTvGetCode'", TextView.class);
    tvGetCodeView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks and forwards the accepted one to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'mEtUserName'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'mEtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = Utils.castView(view, R.id.tv_register, "field 'mTvLogin'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mCb = Utils.findRequiredViewAsType(source, R.id.cb_upper, "field 'mCb'", CheckBox.class);
    // rl_back and tv_service have no field, only a click binding.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onViewClicked'");
    tvServiceView = view;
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
    ForgetPasswordActivity target = this.target;
    // A second unbind fails here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGetCode = null;
    target.mEtUserName = null;
    target.mEtPassword = null;
    target.mTvLogin = null;
    target.mEtCode = null;
    target.mCb = null;

    // Each listener is detached before its view reference is dropped, so the views no longer point
    // back at the activity.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
  }
}

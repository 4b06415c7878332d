/*
 * Binds ServiceActivity's views. The back icon is looked up once, cast into ivBack and given a
 * listener that calls onViewClicked, and the WebView goes into wvService. unbind reverses this and
 * throws if it is called twice.
 */
package com.yn.shianzhuli.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yn.shianzhuli.R;

public class ServiceActivity_ViewBinding implements Unbinder {
  public ServiceActivity target;

  public View ivBackView;

  @UiThread
  public ServiceActivity_ViewBinding(ServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceActivity_ViewBinding(final ServiceActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup feeds both the field and the click binding, so the description mentions
    // both.
    view = Utils.findRequiredView(source, R.id.iv_common_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_common_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Throws with the quoted description if the layout has no WebView under this id.
    target.wvService = Utils.findRequiredViewAsType(source, R.id.wv_service, "field 'wvService'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.wvService = null;

    // The listener is detached first, so taps after unbinding no longer reach finish.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}

/*
 * Connects LocationActivity's views and clicks to the activity: the constructor finds five views
 * in the source view and stores them in the activity's fields. It gives three title views
 * debouncing click listeners that all call onViewClicked, which then branches on the view id.
 * unbind clears those fields and listeners, and a second call throws.
 */
package com.yn.shianzhuli.ui.mine.granary;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yn.shianzhuli.R;

public class LocationActivity_ViewBinding implements Unbinder {
  public LocationActivity target;

  public View titleRightClick;
  public View titleRightRightClick;
  public View titleLeftClick;

  @UiThread
  public LocationActivity_ViewBinding(LocationActivity target) {
    // Uses the window's decor view as the root, so all five ids must be found inside the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationActivity_ViewBinding(final LocationActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted description if the id is missing or has the wrong
    // view type.
    target.title_center = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'title_center'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'title_right' and method 'onViewClicked'");
    target.title_right = Utils.castView(view, R.id.title_right, "field 'title_right'", TextView.class);
    titleRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_rightRight, "field 'title_rightRight' and method 'onViewClicked'");
    target.title_rightRight = Utils.castView(view, R.id.title_rightRight, "field 'title_rightRight'", TextView.class);
    titleRightRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_left, "field 'title_left' and method 'onViewClicked'");
    target.title_left = Utils.castView(view, R.id.title_left, "field 'title_left'", ImageView.class);
    titleLeftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_prompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tv_prompt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationActivity target = this.target;
    // A null target marks bindings that have already been cleared, so unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_center = null;
    target.title_right = null;
    target.title_rightRight = null;
    target.title_left = null;
    target.tv_prompt = null;

    // Detaching the listeners stops the title views from calling onViewClicked on an activity that
    // has been unbound.
    titleRightClick.setOnClickListener(null);
    titleRightClick = null;
    titleRightRightClick.setOnClickListener(null);
    titleRightRightClick = null;
    titleLeftClick.setOnClickListener(null);
    titleLeftClick = null;
  }
}

/*
 * Binds the fragment's list view from its inflated layout and clears that reference on unbind, in
 * the ButterKnife binding style. The constructor must run first, and unbind may run only once.
 */
package com.yn.shianzhuli.ui.green.category;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yn.shianzhuli.R;

public class CategoryTypeFragment_ViewBinding implements Unbinder {
  public CategoryTypeFragment target;

  @UiThread
  public CategoryTypeFragment_ViewBinding(CategoryTypeFragment target, View source) {
    this.target = target;

    // Throws at bind time if the layout has no R.id.listView or that view is not a ListView, so a
    // layout change fails early rather than later.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryTypeFragment target = this.target;
    // A second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}

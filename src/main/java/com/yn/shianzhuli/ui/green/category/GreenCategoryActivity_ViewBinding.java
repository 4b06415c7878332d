/*
 * Connects GreenCategoryActivity to its layout. It finds the title and the right-hand list by id
 * and routes clicks on the back area to onViewClicked through a debouncing listener. unbind undoes
 * each step: it clears the activity's view fields, removes the click listener and drops both
 * references. The one-argument constructor searches the activity window's decor view.
 */
package com.yn.shianzhuli.ui.green.category;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yn.shianzhuli.R;

public class GreenCategoryActivity_ViewBinding
  implements Unbinder
{
  public GreenCategoryActivity target;
  public View llBackView;

  @UiThread
  public GreenCategoryActivity_ViewBinding(GreenCategoryActivity target)
  {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GreenCategoryActivity_ViewBinding(final GreenCategoryActivity target, View source)
  {
    this.target = target;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'mListView'", ListView.class);
    View view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    this.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind()
  {
    GreenCategoryActivity target = this.target;
    // A second unbind finds target already null and throws, so cleanup happens only once.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mTitle = null;
    target.mListView = null;
    // Removing the listener stops the back view from calling into an unbound activity.
    this.llBackView.setOnClickListener(null);
    this.llBackView = null;
  }
}

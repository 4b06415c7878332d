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

/**
 * Binds the activity's title, list and back button. Construction fails if any of these views is
 * missing.
 */
public class GreenCategoryActivity_ViewBinding
  implements Unbinder
{
  public GreenCategoryActivity target;
  public View view7f090153;

  @UiThread
  public GreenCategoryActivity_ViewBinding(GreenCategoryActivity paramGreenCategoryActivity)
  {
    // With no view given, lookups search the window's decor view.
    this(paramGreenCategoryActivity, paramGreenCategoryActivity.getWindow().getDecorView());
  }

  @UiThread
  public GreenCategoryActivity_ViewBinding(final GreenCategoryActivity paramGreenCategoryActivity, View paramView)
  {
    this.target = paramGreenCategoryActivity;
    paramGreenCategoryActivity.mTitle = ((TextView)Utils.findRequiredViewAsType(paramView, R.id.tv_title, "field 'mTitle'", TextView.class));
    paramGreenCategoryActivity.mListView = ((ListView)Utils.findRequiredViewAsType(paramView, R.id.rv_service, "field 'mListView'", ListView.class));
    View localView = Utils.findRequiredView(paramView, R.id.ll_back, "method 'onViewClicked'");
    this.view7f090153 = localView;
    // Taps go through a debouncing listener, which ignores extra taps in quick succession.
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramView)
      {
        paramGreenCategoryActivity.onViewClicked(paramView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind()
  {
    GreenCategoryActivity localGreenCategoryActivity = this.target;
    if (localGreenCategoryActivity == null)
      throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw. Removing the back button's listener stops
    // it from holding the activity.
    this.target = null;
    localGreenCategoryActivity.mTitle = null;
    localGreenCategoryActivity.mListView = null;
    this.view7f090153.setOnClickListener(null);
    this.view7f090153 = null;
  }
}

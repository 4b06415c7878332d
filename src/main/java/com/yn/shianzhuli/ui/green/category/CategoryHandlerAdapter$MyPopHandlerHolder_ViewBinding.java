/*
 * Connects a MyPopHandlerHolder to its row views. The constructor looks up the title text and the
 * bottom image by id and stores them in the holder. unbind clears those two fields and drops the
 * holder reference.
 */
package com.yn.shianzhuli.ui.green.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yn.shianzhuli.R;

public class CategoryHandlerAdapter$MyPopHandlerHolder_ViewBinding
  implements Unbinder
{
  public CategoryHandlerAdapter.MyPopHandlerHolder target;

  @UiThread
  public CategoryHandlerAdapter$MyPopHandlerHolder_ViewBinding(CategoryHandlerAdapter.MyPopHandlerHolder target, View source)
  {
    this.target = target;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'ivSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    CategoryHandlerAdapter.MyPopHandlerHolder target = this.target;
    // The first call sets target to null, so a second unbind finds null here and throws; each
    // binding can be cleared only once.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvTitle = null;
    target.ivSelect = null;
  }
}

/*
 * Binds MainActivity's annotated views. The constructor looks up each required id in source, casts
 * it and stores it in the target's field, then wires the menu_img click to target.menu_img().
 * unbind reverses this by nulling those fields and detaching the listener, and it works only once
 * per binding.
 */
package com.prisanex.myrose_wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the menu_img view so unbind can detach its click listener.
   */
  private View view2131230953;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.setting = Utils.findRequiredViewAsType(source, R.id.setting, "field 'setting'", LinearLayout.class);
    target.txtTask = Utils.findRequiredViewAsType(source, R.id.txtTask, "field 'txtTask'", TextView.class);
    target.txtMOreApps = Utils.findRequiredViewAsType(source, R.id.txtMOreApps, "field 'txtMOreApps'", TextView.class);
    target.credittxt = Utils.findRequiredViewAsType(source, R.id.credittxt, "field 'credittxt'", TextView.class);
    target.txtGiftWouchar = Utils.findRequiredViewAsType(source, R.id.txtGiftWouchar, "field 'txtGiftWouchar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menu_img, "field 'menu_img' and method 'menu_img'");
    target.menu_img = Utils.castView(view, R.id.menu_img, "field 'menu_img'", ImageView.class);
    view2131230953 = view;
    // Clicks pass through ButterKnife's debouncing listener before reaching menu_img().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menu_img();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.setting = null;
    target.txtTask = null;
    target.txtMOreApps = null;
    target.credittxt = null;
    target.txtGiftWouchar = null;
    target.menu_img = null;

    // Removing the listener drops its reference to target before the view itself is released.
    view2131230953.setOnClickListener(null);
    view2131230953 = null;

    this.target = null;
  }
}

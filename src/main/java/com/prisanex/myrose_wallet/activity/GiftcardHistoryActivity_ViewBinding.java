/*
 * The constructor must run after the layout is set, because both views are looked up in source and
 * a missing id throws. unbind clears the activity's fields first, then removes the listener
 * through the separately held view, and finally drops target, so a second unbind throws.
 */
package com.prisanex.myrose_wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisanex.myrose_wallet.R;

/**
 * Binds GiftcardHistoryActivity's app bar and its back click handler, and releases them in
 * unbind().
 */
public class GiftcardHistoryActivity_ViewBinding<T extends GiftcardHistoryActivity> implements Unbinder {
  protected T target;

  private View imgBackListView;

  @UiThread
  public GiftcardHistoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Kept in imgBackListView because unbind clears target.imgBackList before it removes the
    // listener.
    view = Utils.findRequiredView(source, R.id.imgBackList, "field 'imgBackList' and method 'onclickBack'");
    target.imgBackList = Utils.castView(view, R.id.imgBackList, "field 'imgBackList'", ImageView.class);
    imgBackListView = view;
    // Back taps go through ButterKnife's debouncing listener, which drops a repeat click that
    // arrives before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickBack();
      }
    });
    target.txtAppbarList = Utils.findRequiredViewAsType(source, R.id.txtAppbarList, "field 'txtAppbarList'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This is reached on a repeated unbind, after target has been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBackList = null;
    target.txtAppbarList = null;

    imgBackListView.setOnClickListener(null);
    imgBackListView = null;

    this.target = null;
  }
}

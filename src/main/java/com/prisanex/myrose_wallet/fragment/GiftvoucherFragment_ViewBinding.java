/*
 * Connects GiftvoucherFragment's annotated fields and click handlers to views in its inflated
 * layout. The constructor looks up each required view, stores it on the target, and attaches
 * debounced click listeners that call the target's handler methods. unbind reverses this: it nulls
 * the fields, removes the listeners, and refuses to run a second time.
 */
package com.prisanex.myrose_wallet.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisanex.myrose_wallet.R;

public class GiftvoucherFragment_ViewBinding<T extends GiftvoucherFragment> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners afterwards.
   */
  private View view2131231078;

  private View view2131231080;

  @UiThread
  public GiftvoucherFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The message names both the
    // field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.txtGiftVouchar, "field 'txtGiftVouchar' and method 'onclickGiftVouchar'");
    target.txtGiftVouchar = Utils.castView(view, R.id.txtGiftVouchar, "field 'txtGiftVouchar'", TextView.class);
    view2131231078 = view;
    // DebouncingOnClickListener forwards the click to onclickGiftVouchar, dropping rapid repeat
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickGiftVouchar();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtHistory, "field 'txtHistory' and method 'onclickHistory'");
    target.txtHistory = Utils.castView(view, R.id.txtHistory, "field 'txtHistory'", TextView.class);
    view2131231080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickHistory();
      }
    });
    // The remaining three views are only bound to fields, with no click handlers, and are looked
    // up and cast in one step.
    target.imgBackList = Utils.findRequiredViewAsType(source, R.id.imgBackList, "field 'imgBackList'", ImageView.class);
    target.txtAppbarList = Utils.findRequiredViewAsType(source, R.id.txtAppbarList, "field 'txtAppbarList'", TextView.class);
    target.txtPoint = Utils.findRequiredViewAsType(source, R.id.txtPoint, "field 'txtPoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, so a second call throws instead of passing
    // quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtGiftVouchar = null;
    target.txtHistory = null;
    target.imgBackList = null;
    target.txtAppbarList = null;
    target.txtPoint = null;

    // Removing the listeners stops the views from keeping the fragment reachable through their
    // callbacks.
    view2131231078.setOnClickListener(null);
    view2131231078 = null;
    view2131231080.setOnClickListener(null);
    view2131231080 = null;

    this.target = null;
  }
}

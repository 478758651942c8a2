/*
 * Binding for GiftCrdFragment. Construction looks up recycler_view1 in the source view and assigns
 * it to the fragment. unbind nulls that field and then its own target, so calling unbind twice
 * throws IllegalStateException.
 */
package com.prisanex.myrose_wallet.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisanex.myrose_wallet.R;

public class GiftCrdFragment_ViewBinding<T extends GiftCrdFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GiftCrdFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A required lookup: it throws if the id is missing from the layout or the view there is not a
    // RecyclerView.
    target.recycler_view1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recycler_view1'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the fragment's reference before dropping the target, so the fragment keeps no view
    // after unbind.
    target.recycler_view1 = null;

    this.target = null;
  }
}

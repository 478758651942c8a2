/*
 * Built by ButterKnife.bind(fragment, view). The constructor writes the found view straight into
 * the fragment's package-visible field. Because the target reference is cleared after the first
 * unbind, a repeat call fails loudly instead of silently.
 */
package com.prisanex.myrose_wallet.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisanex.myrose_wallet.R;

/**
 * Binds GiftCardHistoryFragmnet's list view, and clears it in unbind().
 */
public class GiftCardHistoryFragmnet_ViewBinding<T extends GiftCardHistoryFragmnet> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  protected T target;

  @UiThread
  public GiftCardHistoryFragmnet_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a ListView. The quoted text names the field in
    // that error.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;

    this.target = null;
  }
}

/*
 * Connects GiftWoucherActivty to its layout. The constructor resolves every bound field from the
 * source view and fails at once on any missing id. It puts debouncing listeners on the back image
 * and the redeem button, which call onclickBack and onclickRedeem. Those two clickable views are
 * also kept in their own fields, because unbind needs them to remove the listeners after it has
 * cleared the activity's fields.
 */
package com.prisanex.myrose_wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisanex.myrose_wallet.R;

/**
 * Binds GiftWoucherActivty's views and its back and redeem click handlers, and releases them in
 * unbind().
 */
public class GiftWoucherActivty_ViewBinding<T extends GiftWoucherActivty> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.imgBackList, because unbind clears that field before it removes the
   * listener.
   */
  private View imgBackListView;

  private View btnRedeemView;

  @UiThread
  public GiftWoucherActivty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing, naming the field and
    // the method in its message; castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.imgBackList, "field 'imgBackList' and method 'onclickBack'");
    target.imgBackList = Utils.castView(view, R.id.imgBackList, "field 'imgBackList'", ImageView.class);
    imgBackListView = view;
    // ButterKnife's DebouncingOnClickListener drops a second click that arrives before the first
    // has been handled, so a double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickBack();
      }
    });
    target.txtAppbarList = Utils.findRequiredViewAsType(source, R.id.txtAppbarList, "field 'txtAppbarList'", TextView.class);
    target.imgGiftCard = Utils.findRequiredViewAsType(source, R.id.imgGiftCard, "field 'imgGiftCard'", ImageView.class);
    target.txtPoint = Utils.findRequiredViewAsType(source, R.id.txtPoint, "field 'txtPoint'", TextView.class);
    target.edtFirstName = Utils.findRequiredViewAsType(source, R.id.edtFirstName, "field 'edtFirstName'", EditText.class);
    target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edtLastName, "field 'edtLastName'", EditText.class);
    target.edtPayout = Utils.findRequiredViewAsType(source, R.id.edtPayout, "field 'edtPayout'", EditText.class);
    // The redeem button follows the same pattern as the back image: it is both a field and a click
    // target.
    view = Utils.findRequiredView(source, R.id.btnRedeem, "field 'btnRedeem' and method 'onclickRedeem'");
    target.btnRedeem = Utils.castView(view, R.id.btnRedeem, "field 'btnRedeem'", Button.class);
    btnRedeemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickRedeem();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of this method, so calling unbind a second time throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBackList = null;
    target.txtAppbarList = null;
    target.imgGiftCard = null;
    target.txtPoint = null;
    target.edtFirstName = null;
    target.edtLastName = null;
    target.edtPayout = null;
    target.btnRedeem = null;

    imgBackListView.setOnClickListener(null);
    imgBackListView = null;
    // With the listeners removed, taps after unbind can no longer reach the released activity.
    btnRedeemView.setOnClickListener(null);
    btnRedeemView = null;

    this.target = null;
  }
}

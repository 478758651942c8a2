/*
 * Binds an InviteEarnFragmnet's views from a source view hierarchy into the fragment's fields
 * using ButterKnife, and routes clicks on two of them to fragment methods. The constructor does
 * all binding and listener setup in one pass; unbind later clears the fields and listeners and may
 * succeed only once.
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

public class InviteEarnFragmnet_ViewBinding<T extends InviteEarnFragmnet> implements Unbinder {
  protected T target;

  /**
   * Holds the txtInviteCode view so unbind can detach its click listener after the target field
   * has already been cleared.
   */
  private View view2131231084;

  private View view2131230780;

  @UiThread
  public InviteEarnFragmnet_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type fails at once with an exception that names the field
    // in the given description.
    target.txtAppbarList = Utils.findRequiredViewAsType(source, R.id.txtAppbarList, "field 'txtAppbarList'", TextView.class);
    target.imgBackList = Utils.findRequiredViewAsType(source, R.id.imgBackList, "field 'imgBackList'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txtInviteCode, "field 'txtInviteCode' and method 'onclickInviteCode'");
    target.txtInviteCode = Utils.castView(view, R.id.txtInviteCode, "field 'txtInviteCode'", TextView.class);
    view2131231084 = view;
    // The debouncing listener drops a rapid repeat tap, so one quick double tap calls
    // onclickInviteCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickInviteCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnInviteYourFriend, "field 'btnInviteYourFriend' and method 'onclickInviteYourFriend'");
    target.btnInviteYourFriend = Utils.castView(view, R.id.btnInviteYourFriend, "field 'btnInviteYourFriend'", TextView.class);
    view2131230780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickInviteYourFriend();
      }
    });
    target.txtNotice = Utils.findRequiredViewAsType(source, R.id.txtNotice, "field 'txtNotice'", TextView.class);
    target.layoutViewAdd = Utils.findRequiredView(source, R.id.layoutViewAdd, "field 'layoutViewAdd'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtAppbarList = null;
    target.imgBackList = null;
    target.txtInviteCode = null;
    target.btnInviteYourFriend = null;
    target.txtNotice = null;
    target.layoutViewAdd = null;

    // Listeners are removed through the stored references, since the target's fields were nulled
    // just above.
    view2131231084.setOnClickListener(null);
    view2131231084 = null;
    view2131230780.setOnClickListener(null);
    view2131230780 = null;

    this.target = null;
  }
}

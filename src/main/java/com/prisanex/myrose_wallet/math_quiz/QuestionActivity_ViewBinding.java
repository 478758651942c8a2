/*
 * ButterKnife creates this in QuestionActivity's bind call. The constructor looks up four views by
 * id in the source and writes them into the activity's fields. unbind nulls those fields and then
 * its own target reference.
 */
package com.prisanex.myrose_wallet.math_quiz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisanex.myrose_wallet.R;

/**
 * Binds the math quiz's progress views onto the target. unbind() may run only once.
 */
public class QuestionActivity_ViewBinding<T extends QuestionActivity> implements Unbinder {
  /**
   * Becomes null after the first unbind. That null is how a repeated call is detected.
   */
  protected T target;

  @UiThread
  public QuestionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup is required: it throws if the id is missing or the view has another type, so the
    // layout must contain all four. The quoted string names the field in that error.
    target.txtCurruntProgrss = Utils.findRequiredViewAsType(source, R.id.txtCurruntProgrss, "field 'txtCurruntProgrss'", TextView.class);
    target.simpleProgressBar = Utils.findRequiredViewAsType(source, R.id.simpleProgressBar, "field 'simpleProgressBar'", ProgressBar.class);
    target.txtquiznote = Utils.findRequiredViewAsType(source, R.id.txtquiznote, "field 'txtquiznote'", TextView.class);
    target.txtMax = Utils.findRequiredViewAsType(source, R.id.txtMax, "field 'txtMax'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached on a second unbind, which throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtCurruntProgrss = null;
    target.simpleProgressBar = null;
    target.txtquiznote = null;
    target.txtMax = null;

    // Dropping the target releases the activity from this binding.
    this.target = null;
  }
}

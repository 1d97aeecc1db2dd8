/*
 * Connects XianQShareActivity's text field and the five carpool-card views to its layout and wires
 * the publish button to its no-argument onClick. Each lookup fails if the id is missing or has the
 * wrong type. unbind clears every field, detaches the listener, and throws on a second call.
 */
package com.prirerex.kyddriver.jingang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirerex.kyddriver.R;

public class XianQShareActivity_ViewBinding implements Unbinder {
  private XianQShareActivity target;

  /**
   * Kept only so that unbind can remove the listener.
   */
  private View view2131296416;

  @UiThread
  public XianQShareActivity_ViewBinding(XianQShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XianQShareActivity_ViewBinding(final XianQShareActivity target, View source) {
    this.target = target;

    View view;
    target.etPublish = Utils.findRequiredViewAsType(source, R.id.etPublish, "field 'etPublish'", EditText.class);
    target.clCarpool = Utils.findRequiredViewAsType(source, R.id.clCarpool, "field 'clCarpool'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    // butPublish has no field and is looked up only for its click.
    view = Utils.findRequiredView(source, R.id.butPublish, "method 'onClick'");
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because onClick takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XianQShareActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPublish = null;
    target.clCarpool = null;
    target.tvTitle = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.tvPrice = null;

    view2131296416.setOnClickListener(null);
    view2131296416 = null;
  }
}

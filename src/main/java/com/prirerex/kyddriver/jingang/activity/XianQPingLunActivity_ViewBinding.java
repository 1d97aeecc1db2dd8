/*
 * Connects XianQPingLunActivity's comment field and send button to their views and sends button
 * clicks to its onClick. The button is bound twice: once cast to Button for the btn_pl field and
 * once as the click source. unbind nulls both fields, removes the listener, and throws if called
 * again.
 */
package com.prirerex.kyddriver.jingang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirerex.kyddriver.R;

public class XianQPingLunActivity_ViewBinding implements Unbinder {
  private XianQPingLunActivity target;

  /**
   * Held only so that unbind can remove the click listener.
   */
  private View view2131296397;

  @UiThread
  public XianQPingLunActivity_ViewBinding(XianQPingLunActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XianQPingLunActivity_ViewBinding(final XianQPingLunActivity target, View source) {
    this.target = target;

    View view;
    target.et_pinglun = Utils.findRequiredViewAsType(source, R.id.et_pinglun, "field 'et_pinglun'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_pl, "field 'btn_pl' and method 'onClick'");
    // castView checks that the found view is a Button; otherwise it fails with the field name in
    // the message.
    target.btn_pl = Utils.castView(view, R.id.btn_pl, "field 'btn_pl'", Button.class);
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XianQPingLunActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_pinglun = null;
    target.btn_pl = null;

    view2131296397.setOnClickListener(null);
    view2131296397 = null;
  }
}

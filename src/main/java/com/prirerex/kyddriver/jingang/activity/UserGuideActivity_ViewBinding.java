/*
 * Connects the five rows of the guide screen to its onClick handler. The one-argument constructor
 * delegates to the two-argument one, which finds each row in the source view, keeps it in a field
 * and installs a debouncing listener that forwards the tapped view. No view fields are assigned on
 * the activity, so unbind only checks that it has not already run, drops the target, and detaches
 * and forgets each row's listener.
 */
package com.prirerex.kyddriver.jingang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirerex.kyddriver.R;

public class UserGuideActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; the null value also marks the binding as already unbound.
   */
  private UserGuideActivity target;

  private View linGuide0;

  private View linGuide1;

  private View linGuide2;

  private View linGuide3;

  private View linGuide4;

  @UiThread
  public UserGuideActivity_ViewBinding(UserGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserGuideActivity_ViewBinding(final UserGuideActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if the layout lacks this id, so all five rows must be
    // present for the screen to bind.
    view = Utils.findRequiredView(source, R.id.linGuide0, "method 'onClick'");
    linGuide0 = view;
    // The listener captures target and is detached in unbind, so the row no longer keeps the
    // activity reachable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Hands over the tapped view because the activity's onClick switches on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linGuide1, "method 'onClick'");
    linGuide1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linGuide2, "method 'onClick'");
    linGuide2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linGuide3, "method 'onClick'");
    linGuide3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linGuide4, "method 'onClick'");
    linGuide4 = view;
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
    UserGuideActivity target = this.target;
    // A repeated unbind throws here rather than calling methods on row fields the first call
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    linGuide0.setOnClickListener(null);
    linGuide0 = null;
    linGuide1.setOnClickListener(null);
    linGuide1 = null;
    linGuide2.setOnClickListener(null);
    linGuide2 = null;
    linGuide3.setOnClickListener(null);
    linGuide3 = null;
    linGuide4.setOnClickListener(null);
    linGuide4 = null;
  }
}

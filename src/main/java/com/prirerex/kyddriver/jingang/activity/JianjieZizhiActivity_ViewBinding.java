/*
 * Binds four QMUIRadiusImageView slots of JianjieZizhiActivity and sends a tap on any of them to
 * the activity's single onClick. The constructor finds each view by id, casts it, and stores it
 * both on the activity and in a private field. It then attaches a debounced click listener to each
 * one. unbind later uses the private fields to detach those listeners and clear the activity's
 * references, and it may run only once.
 */
package com.prirerex.kyddriver.jingang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class JianjieZizhiActivity_ViewBinding implements Unbinder {
  private JianjieZizhiActivity target;

  /**
   * Keeps the first image view so unbind can still remove its listener after the activity's qiv0
   * field is cleared; the next three fields do the same for qiv1 to qiv3.
   */
  private View view7f070281;

  private View view7f070282;

  private View view7f070283;

  private View view7f070284;

  @UiThread
  public JianjieZizhiActivity_ViewBinding(JianjieZizhiActivity target) {
    // Looks up the ids under the window's decor view, so they may sit anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JianjieZizhiActivity_ViewBinding(final JianjieZizhiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field and method
    // in that error; castView likewise fails if the view is not a QMUIRadiusImageView.
    view =
        Utils.findRequiredView(source, com.prirerex.kyddriver.R.id.qivZizhi0, "field 'qiv0' and method 'onClick'");
    target.qiv0 = Utils.castView(view, com.prirerex.kyddriver.R.id.qivZizhi0, "field 'qiv0'", QMUIRadiusImageView.class);
    view7f070281 = view;
    // The listener passes the tapped view itself, so one onClick can serve all four images.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view =
        Utils.findRequiredView(source, com.prirerex.kyddriver.R.id.qivZizhi1, "field 'qiv1' and method 'onClick'");
    target.qiv1 = Utils.castView(view, com.prirerex.kyddriver.R.id.qivZizhi1, "field 'qiv1'", QMUIRadiusImageView.class);
    view7f070282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view =
        Utils.findRequiredView(source, com.prirerex.kyddriver.R.id.qivZizhi2, "field 'qiv2' and method 'onClick'");
    target.qiv2 = Utils.castView(view, com.prirerex.kyddriver.R.id.qivZizhi2, "field 'qiv2'", QMUIRadiusImageView.class);
    view7f070283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view =
        Utils.findRequiredView(source, com.prirerex.kyddriver.R.id.qivZizhi3, "field 'qiv3' and method 'onClick'");
    target.qiv3 = Utils.castView(view, com.prirerex.kyddriver.R.id.qivZizhi3, "field 'qiv3'", QMUIRadiusImageView.class);
    view7f070284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JianjieZizhiActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qiv0 = null;
    target.qiv1 = null;
    target.qiv2 = null;
    target.qiv3 = null;

    // The listeners are removed through the saved views because the activity's fields were already
    // set to null above.
    view7f070281.setOnClickListener(null);
    view7f070281 = null;
    view7f070282.setOnClickListener(null);
    view7f070282 = null;
    view7f070283.setOnClickListener(null);
    view7f070283 = null;
    view7f070284.setOnClickListener(null);
    view7f070284 = null;
  }
}

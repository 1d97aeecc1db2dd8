/*
 * Binds JingDActivity's list view, empty-state view and empty-text view from the window's decor
 * view. It throws if an id is absent or, for the typed lookups, of the wrong type. unbind clears
 * the three fields once and throws on a second call, because target is set to null first.
 */
package com.prirerex.kyddriver.jingang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class JingDActivity_ViewBinding implements Unbinder {
  private JingDActivity target;

  @UiThread
  public JingDActivity_ViewBinding(JingDActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JingDActivity_ViewBinding(JingDActivity target, View source) {
    this.target = target;

    target.lRecyclerView = Utils.findRequiredViewAsType(source, com.prirerex.kyddriver.R.id.lRecyclerView, "field 'lRecyclerView'", LRecyclerView.class);
    // No cast is made here, so emptyView may be any kind of view.
    target.mEmptyView = Utils.findRequiredView(source, com.prirerex.kyddriver.R.id.emptyView, "field 'mEmptyView'");
    target.tvEmpty = Utils.findRequiredViewAsType(source, com.prirerex.kyddriver.R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JingDActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lRecyclerView = null;
    target.mEmptyView = null;
    target.tvEmpty = null;
  }
}

/*
 * Fills OrderPtFragment's list view, empty-state view and empty-message text from the inflated
 * layout, and nulls them on unbind. A missing id makes the constructor throw, and a second unbind
 * throws.
 */
package com.prirerex.kyddriver.jingang.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.prirerex.kyddriver.R;

public class OrderPtFragment_ViewBinding implements Unbinder {
  private OrderPtFragment target;

  @UiThread
  public OrderPtFragment_ViewBinding(OrderPtFragment target, View source) {
    this.target = target;

    target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.lRecyclerView, "field 'lRecyclerView'", LRecyclerView.class);
    // The empty-state view is accepted as any View, so no cast is checked for it.
    target.mEmptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'");
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPtFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lRecyclerView = null;
    target.mEmptyView = null;
    target.tvEmpty = null;
  }
}

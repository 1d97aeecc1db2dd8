/*
 * Connects OrderTotalListFragment's four view fields to the inflated layout in the constructor and
 * clears them in unbind. It keeps the target only between those two calls.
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

/**
 * Binds the recycler, empty view, no-network view and empty label of OrderTotalListFragment.
 */
public class OrderTotalListFragment_ViewBinding implements Unbinder {
  private OrderTotalListFragment target;

  @UiThread
  public OrderTotalListFragment_ViewBinding(OrderTotalListFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, if the id is not found under
    // source.
    target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.lRecyclerView, "field 'lRecyclerView'", LRecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'");
    target.noNetWorkView = Utils.findRequiredView(source, R.id.no_network_view, "field 'noNetWorkView'");
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTotalListFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding no views after unbinding.
    target.lRecyclerView = null;
    target.mEmptyView = null;
    target.noNetWorkView = null;
    target.tvEmpty = null;
  }
}

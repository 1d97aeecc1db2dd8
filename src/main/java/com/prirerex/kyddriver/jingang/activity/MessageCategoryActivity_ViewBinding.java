/*
 * ButterKnife view binding for MessageCategoryActivity. A constructor finds the recycler and
 * refresh views by id, in the window's decor view or a given root, and stores them in the
 * activity's fields. It fails if either is missing. unbind() nulls both fields and the target, so
 * a second call throws.
 */
package com.prirerex.kyddriver.jingang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirerex.kyddriver.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the message list and its refresh layout of MessageCategoryActivity.
 */
public class MessageCategoryActivity_ViewBinding implements Unbinder {
  private MessageCategoryActivity target;

  @UiThread
  public MessageCategoryActivity_ViewBinding(MessageCategoryActivity target) {
    // Without a source view, lookups run against the whole window, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCategoryActivity_ViewBinding(MessageCategoryActivity target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCategoryActivity target = this.target;
    // A second unbind() lands here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefresh = null;
  }
}

/*
 * Connects XianQMyActivity's annotated fields to views in its layout and routes clicks on the
 * send-comment button to its onClick. The constructor looks up each id in the source view and
 * fails if one is missing or of the wrong type. unbind reverses this by nulling the fields and
 * detaching the listener, and it may be called only once.
 */
package com.prirerex.kyddriver.jingang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.prirerex.kyddriver.R;

public class XianQMyActivity_ViewBinding implements Unbinder {
  private XianQMyActivity target;

  /**
   * Kept so that unbind can detach the click listener set on it.
   */
  private View view2131297929;

  @UiThread
  public XianQMyActivity_ViewBinding(XianQMyActivity target) {
    // Without a given root, views are looked up in the window's decor view, so the content layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XianQMyActivity_ViewBinding(final XianQMyActivity target, View source) {
    this.target = target;

    View view;
    target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.lRecyclerView, "field 'lRecyclerView'", LRecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'");
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.noNetWorkView = Utils.findRequiredView(source, R.id.no_network_view, "field 'noNetWorkView'");
    target.emptyView_xianquan = Utils.findRequiredView(source, R.id.emptyView_xianquan, "field 'emptyView_xianquan'");
    view = Utils.findRequiredView(source, R.id.tv_send_comment, "method 'onClick'");
    view2131297929 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has finished
    // being handled, so a rapid double tap sends one comment.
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
    XianQMyActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lRecyclerView = null;
    target.mEmptyView = null;
    target.llComment = null;
    target.etComment = null;
    target.noNetWorkView = null;
    target.emptyView_xianquan = null;

    view2131297929.setOnClickListener(null);
    view2131297929 = null;
  }
}

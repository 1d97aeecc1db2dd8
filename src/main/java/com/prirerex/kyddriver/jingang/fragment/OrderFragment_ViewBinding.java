/*
 * Binds an OrderFragment to its inflated layout. The constructor looks up four LinearLayout
 * containers and twelve clickable views inside `source`. It stores the containers in the
 * fragment's fields and routes every click to the fragment's single onClick method through
 * ButterKnife's debouncing listener. Each clickable view is also kept in a field here so that
 * unbind can later detach its listener. Build the binding once with a fragment and its root view,
 * and call unbind only once, because a second call throws.
 */
package com.prirerex.kyddriver.jingang.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirerex.kyddriver.R;

public class OrderFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null by unbind, and unbind uses that null to detect a
   * repeated call.
   */
  private OrderFragment target;

  /**
   * Holds the tvOrder0 view so unbind can remove its click listener. Each of the following view
   * fields does the same for one other clickable view.
   */
  private View view2131297812;

  private View view2131297813;

  private View view2131297814;

  private View view2131297815;

  private View view2131297821;

  private View view2131297822;

  private View view2131297823;

  private View view2131297824;

  private View view2131297816;

  private View view2131297817;

  private View view2131297818;

  private View view2131297819;

  @UiThread
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    View view;
    // The cast is checked against LinearLayout.class, so a view with this id of another type also
    // fails the lookup.
    target.linDriver = Utils.findRequiredViewAsType(source, R.id.linOrderDriver, "field 'linDriver'", LinearLayout.class);
    target.linPt = Utils.findRequiredViewAsType(source, R.id.linOrderPt, "field 'linPt'", LinearLayout.class);
    target.linCs = Utils.findRequiredViewAsType(source, R.id.linOrderCs, "field 'linCs'", LinearLayout.class);
    target.linJc = Utils.findRequiredViewAsType(source, R.id.linOrderJc, "field 'linJc'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvOrder0, "method 'onClick'");
    view2131297812 = view;
    // The debouncing listener ignores a further debounced click until the current one has been
    // handled, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve listeners call the same method with the tapped view, so the fragment has to
        // tell the buttons apart from the view it receives, for example by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOrder1, "method 'onClick'");
    view2131297813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOrder2, "method 'onClick'");
    view2131297814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOrder3, "method 'onClick'");
    view2131297815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Pt, Cs and Jc groups repeat the same pattern. The field a view lands in matters only for
    // the clean-up in unbind.
    view = Utils.findRequiredView(source, R.id.tvOrderPt0, "method 'onClick'");
    view2131297821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOrderPt1, "method 'onClick'");
    view2131297822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOrderPt2, "method 'onClick'");
    view2131297823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOrderPt3, "method 'onClick'");
    view2131297824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOrderCs0, "method 'onClick'");
    view2131297816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOrderCs1, "method 'onClick'");
    view2131297817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOrderJc0, "method 'onClick'");
    view2131297818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOrderJc1, "method 'onClick'");
    view2131297819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Copies target into a local and nulls the field before any other work, so a second call hits
   * the null check and throws instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the container references keeps the fragment from holding views after its view has
    // been torn down.
    target.linDriver = null;
    target.linPt = null;
    target.linCs = null;
    target.linJc = null;

    // Each listener is removed before the reference is dropped. The anonymous listeners capture
    // the fragment, so a view that outlived the binding would otherwise still call into it.
    view2131297812.setOnClickListener(null);
    view2131297812 = null;
    view2131297813.setOnClickListener(null);
    view2131297813 = null;
    view2131297814.setOnClickListener(null);
    view2131297814 = null;
    view2131297815.setOnClickListener(null);
    view2131297815 = null;
    view2131297821.setOnClickListener(null);
    view2131297821 = null;
    view2131297822.setOnClickListener(null);
    view2131297822 = null;
    view2131297823.setOnClickListener(null);
    view2131297823 = null;
    view2131297824.setOnClickListener(null);
    view2131297824 = null;
    view2131297816.setOnClickListener(null);
    view2131297816 = null;
    view2131297817.setOnClickListener(null);
    view2131297817 = null;
    view2131297818.setOnClickListener(null);
    view2131297818 = null;
    view2131297819.setOnClickListener(null);
    view2131297819 = null;
  }
}

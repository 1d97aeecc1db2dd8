/*
 * Wires the user profile screen's views into the activity and sends taps on its rows back to it.
 * The one-argument constructor hands the window's decor view to the two-argument one. That
 * constructor first assigns sixteen view fields on the target, then finds thirteen clickable rows,
 * keeps each in a field here and gives it a debouncing listener that calls the target's onClick
 * with the tapped view. unbind may run once, after construction: it clears the target's fields,
 * detaches every listener and forgets the stored rows, so the views no longer reach the activity
 * through those listeners.
 */
package com.prirerex.kyddriver.jingang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.prirerex.kyddriver.R;

public class UserActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; unbind sets it to null, and that null is how a second unbind is
   * detected and rejected.
   */
  private UserActivity target;

  /**
   * Kept only so unbind can remove this row's click listener; the other row fields below serve the
   * same purpose.
   */
  private View linUserHead;

  private View linUserName;

  private View linUserSex;

  private View linUserHome;

  private View linUserCsHead;

  private View linUserCsName;

  private View linUserCsTag;

  private View linUserCsGoods;

  private View linUserCsHome;

  private View linUserLifeHead;

  private View linUserLifeName;

  private View linUserLifeType;

  private View linUserLifeHome;

  @UiThread
  public UserActivity_ViewBinding(UserActivity target) {
    // Searches from the decor view, so every bound id must already be in the layout attached to
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserActivity_ViewBinding(final UserActivity target, View source) {
    this.target = target;

    // Reused for each clickable row in turn; each row is copied into its own field before the next
    // lookup overwrites this variable.
    View view;
    // Each lookup throws with the quoted description when the id is missing or the view is not of
    // the requested class, so a layout that drops or changes one of these views fails here at
    // binding time rather than later in use.
    target.linDriver = Utils.findRequiredViewAsType(source, R.id.linUserDriver, "field 'linDriver'", LinearLayout.class);
    // Field names differ from layout ids, e.g. qivHead is bound from R.id.qivUserHead, so renaming
    // either side means keeping the other in step.
    target.qivHead = Utils.findRequiredViewAsType(source, R.id.qivUserHead, "field 'qivHead'", QMUIRadiusImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvUserSex, "field 'tvSex'", TextView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tvUserHome, "field 'tvHome'", TextView.class);
    target.linCs = Utils.findRequiredViewAsType(source, R.id.linUserCs, "field 'linCs'", LinearLayout.class);
    target.qivCsHead = Utils.findRequiredViewAsType(source, R.id.qivUserCsHead, "field 'qivCsHead'", QMUIRadiusImageView.class);
    target.tvCsName = Utils.findRequiredViewAsType(source, R.id.tvUserCsName, "field 'tvCsName'", TextView.class);
    target.tvCsTag = Utils.findRequiredViewAsType(source, R.id.tvUserCsTag, "field 'tvCsTag'", TextView.class);
    target.tvCsGoods = Utils.findRequiredViewAsType(source, R.id.tvUserCsGoods, "field 'tvCsGoods'", TextView.class);
    target.tvCsHome = Utils.findRequiredViewAsType(source, R.id.tvUserCsHome, "field 'tvCsHome'", TextView.class);
    target.linLife = Utils.findRequiredViewAsType(source, R.id.linUserLife, "field 'linLife'", LinearLayout.class);
    target.qivLifeHead = Utils.findRequiredViewAsType(source, R.id.qivUserLifeHead, "field 'qivLifeHead'", QMUIRadiusImageView.class);
    target.tvLifeName = Utils.findRequiredViewAsType(source, R.id.tvUserLifeName, "field 'tvLifeName'", TextView.class);
    target.tvLifeType = Utils.findRequiredViewAsType(source, R.id.tvUserLifeType, "field 'tvLifeType'", TextView.class);
    target.tvLifeHome = Utils.findRequiredViewAsType(source, R.id.tvUserLifeHome, "field 'tvLifeHome'", TextView.class);
    // Clickable rows are looked up without a type because only setOnClickListener is needed; the
    // description names the handler, so a missing id reports which method lost its trigger.
    view = Utils.findRequiredView(source, R.id.linUserHead, "method 'onClick'");
    linUserHead = view;
    // The debouncing listener filters rapid repeat taps before doClick runs; this anonymous class
    // holds the final target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view along, so the single onClick receives all thirteen rows and can
        // only tell them apart by the view it is given.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linUserName, "method 'onClick'");
    linUserName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linUserSex, "method 'onClick'");
    linUserSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linUserHome, "method 'onClick'");
    linUserHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Cs rows go through the same onClick as the user rows above; nothing here separates the
    // groups except the view passed along.
    view = Utils.findRequiredView(source, R.id.linUserCsHead, "method 'onClick'");
    linUserCsHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linUserCsName, "method 'onClick'");
    linUserCsName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linUserCsTag, "method 'onClick'");
    linUserCsTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linUserCsGoods, "method 'onClick'");
    linUserCsGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linUserCsHome, "method 'onClick'");
    linUserCsHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Life rows follow the same pattern and close the list of thirteen rows that unbind later
    // detaches.
    view = Utils.findRequiredView(source, R.id.linUserLifeHead, "method 'onClick'");
    linUserLifeHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linUserLifeName, "method 'onClick'");
    linUserLifeName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linUserLifeType, "method 'onClick'");
    linUserLifeType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linUserLifeHome, "method 'onClick'");
    linUserLifeHome = view;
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
    // Copies the target into a local before the field is nulled, so the steps below can still
    // clear the activity's views.
    UserActivity target = this.target;
    // A repeated call throws here, before it could reach the row fields that the first call
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields means the activity stops holding the view tree once it is
    // unbound.
    target.linDriver = null;
    target.qivHead = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvHome = null;
    target.linCs = null;
    target.qivCsHead = null;
    target.tvCsName = null;
    target.tvCsTag = null;
    target.tvCsGoods = null;
    target.tvCsHome = null;
    target.linLife = null;
    target.qivLifeHead = null;
    target.tvLifeName = null;
    target.tvLifeType = null;
    target.tvLifeHome = null;

    // Removing each listener drops the anonymous listener's reference to the activity; the row
    // fields are non-null at this point because the constructor either assigned all of them or
    // threw.
    linUserHead.setOnClickListener(null);
    linUserHead = null;
    linUserName.setOnClickListener(null);
    linUserName = null;
    linUserSex.setOnClickListener(null);
    linUserSex = null;
    linUserHome.setOnClickListener(null);
    linUserHome = null;
    linUserCsHead.setOnClickListener(null);
    linUserCsHead = null;
    linUserCsName.setOnClickListener(null);
    linUserCsName = null;
    linUserCsTag.setOnClickListener(null);
    linUserCsTag = null;
    linUserCsGoods.setOnClickListener(null);
    linUserCsGoods = null;
    linUserCsHome.setOnClickListener(null);
    linUserCsHome = null;
    linUserLifeHead.setOnClickListener(null);
    linUserLifeHead = null;
    linUserLifeName.setOnClickListener(null);
    linUserLifeName = null;
    linUserLifeType.setOnClickListener(null);
    linUserLifeType = null;
    linUserLifeHome.setOnClickListener(null);
    linUserLifeHome = null;
  }
}

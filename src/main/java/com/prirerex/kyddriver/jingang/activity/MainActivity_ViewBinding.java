/*
 * Binds MainActivity's layout to its fields and click handling, and undoes that binding later. The
 * constructor finds each required view in the source view by id, casts it to the field's type and
 * assigns it on the target activity. Each of the 29 clickable views gets a
 * DebouncingOnClickListener that passes every click to target.onClick and is also kept in a
 * private field here. unbind nulls the activity's 20 bound fields, detaches those listeners and
 * drops the kept views. It must run after the constructor and only once.
 */
package com.prirerex.kyddriver.jingang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.prirerex.kyddriver.R;
import com.prirerex.kyddriver.jingang.view.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind. A null value means the bindings are
   * already gone, which is how a second unbind is detected.
   */
  private MainActivity target;

  /**
   * Each view2131… field keeps one view that received a click listener in the constructor. The
   * names are used as they stand. They exist only so unbind can remove that listener and drop the
   * reference. A new click binding needs a field here, an assignment in the constructor and a
   * release in unbind.
   */
  private View view2131297768;

  private View view2131296964;

  private View view2131296965;

  private View view2131296904;

  private View view2131297343;

  private View view2131297794;

  private View view2131297778;

  private View view2131296660;

  private View view2131296961;

  private View view2131296962;

  private View view2131296963;

  private View view2131296966;

  private View view2131296967;

  private View view2131296968;

  private View view2131297788;

  private View view2131296969;

  private View view2131297765;

  private View view2131297766;

  private View view2131297767;

  private View view2131296414;

  private View view2131296959;

  private View view2131296956;

  private View view2131297780;

  private View view2131297781;

  private View view2131296815;

  private View view2131297774;

  private View view2131297779;

  private View view2131296816;

  private View view2131296970;

  /**
   * Binds against the activity window's decor view, so the activity's content must already be set
   * before this runs. Otherwise the required-view lookups find nothing and the binding fails.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the UI thread because it touches views and installs listeners. Every binding
   * follows the same order: look up the view, cast it if a field needs it, store it, then attach
   * the listener.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Scratch reference reused by every click binding below. Each value is copied into its own
    // field before the variable is overwritten by the next lookup.
    View view;
    // The resource id name and the field name are spelled differently here, and both are used as
    // they stand. The quoted text only names the field in the error raised when the view is
    // missing or has another type.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.deawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.noScrollViewPage = Utils.findRequiredViewAsType(source, R.id.noScrollViewPage, "field 'noScrollViewPage'", NoScrollViewPager.class);
    target.flMainBottom = Utils.findRequiredViewAsType(source, R.id.flMainBottom, "field 'flMainBottom'", FrameLayout.class);
    target.qivHead = Utils.findRequiredViewAsType(source, R.id.qivMainHead, "field 'qivHead'", QMUIRadiusImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvMainName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvMainPhone, "field 'tvPhone'", TextView.class);
    // For views that are both a field and a click target, the view is looked up once as a plain
    // View. castView then narrows it for the activity's field, while the uncast reference is kept
    // here. The listener and the field therefore refer to the same instance.
    view = Utils.findRequiredView(source, R.id.tvMainAut, "field 'tvAut' and method 'onClick'");
    target.tvAut = Utils.castView(view, R.id.tvMainAut, "field 'tvAut'", TextView.class);
    view2131297768 = view;
    // DebouncingOnClickListener calls doClick only for clicks it does not suppress as rapid
    // repeats. All 29 listeners forward to the same target.onClick, so the clicked view p0 is the
    // only thing that tells the clicks apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linMainSliding3, "field 'linWallet' and method 'onClick'");
    target.linWallet = Utils.castView(view, R.id.linMainSliding3, "field 'linWallet'", LinearLayout.class);
    view2131296964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linMainSliding31, "field 'linCoupon' and method 'onClick'");
    target.linCoupon = Utils.castView(view, R.id.linMainSliding31, "field 'linCoupon'", LinearLayout.class);
    view2131296965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field-only bindings like this one get no listener and no kept reference here. unbind only
    // has to null them on the activity.
    target.tvAudio = Utils.findRequiredViewAsType(source, R.id.tvAudio, "field 'tvAudio'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_img, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.left_img, "field 'ivLeft'", ImageView.class);
    view2131296904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Five plain field bindings in a row. None of these views takes clicks through this class.
    target.tvMainGuide = Utils.findRequiredViewAsType(source, R.id.tvMainGuide, "field 'tvMainGuide'", TextView.class);
    target.linMain = Utils.findRequiredViewAsType(source, R.id.linMain, "field 'linMain'", LinearLayout.class);
    target.linLife = Utils.findRequiredViewAsType(source, R.id.linMainLife, "field 'linLife'", LinearLayout.class);
    target.tvHxNum = Utils.findRequiredViewAsType(source, R.id.tvMainHXNum, "field 'tvHxNum'", TextView.class);
    target.ivRemind = Utils.findRequiredViewAsType(source, R.id.ivRemind, "field 'ivRemind'", ImageView.class);
    target.ivRemind_slide = Utils.findRequiredViewAsType(source, R.id.ivRemind_slide, "field 'ivRemind_slide'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.right_bar, "field 'right_bar' and method 'onClick'");
    target.right_bar = Utils.castView(view, R.id.right_bar, "field 'right_bar'", RelativeLayout.class);
    view2131297343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The CommonTabLayout is bound alongside the support TabLayout above. Both are only assigned
    // as fields, and any wiring between them happens in the activity.
    target.tl_switch_fragment = Utils.findRequiredViewAsType(source, R.id.tl_switch_fragment, "field 'tl_switch_fragment'", CommonTabLayout.class);
    // From here on, views are bound for clicks only and never assigned to an activity field. The
    // kept reference is the only handle this class has on them.
    view = Utils.findRequiredView(source, R.id.tvMainTingdan, "method 'onClick'");
    view2131297794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMainHuodong, "method 'onClick'");
    view2131297778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flAudio, "method 'onClick'");
    view2131296660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linMainSliding0, "method 'onClick'");
    view2131296961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linMainSliding1, "method 'onClick'");
    view2131296962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linMainSliding2, "method 'onClick'");
    view2131296963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linMainSliding4, "method 'onClick'");
    view2131296966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linMainSliding5, "method 'onClick'");
    view2131296967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linMainSliding6, "method 'onClick'");
    view2131296968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMainRebate, "method 'onClick'");
    view2131297788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linMainSliding7, "method 'onClick'");
    view2131296969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Three views bound the same way in sequence. Since they share the one onClick target, the
    // activity must branch on the view passed in.
    view = Utils.findRequiredView(source, R.id.tvMain0, "method 'onClick'");
    view2131297765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMain1, "method 'onClick'");
    view2131297766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMain2, "method 'onClick'");
    view2131297767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views follow the same look-up, keep and listen pattern. Each is released in
    // the same order at the end of unbind.
    view = Utils.findRequiredView(source, R.id.butMainOut, "method 'onClick'");
    view2131296414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linMainRank, "method 'onClick'");
    view2131296959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linMainJianjie, "method 'onClick'");
    view2131296956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMainHx, "method 'onClick'");
    view2131297780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMainInvite, "method 'onClick'");
    view2131297781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMainSafe, "method 'onClick'");
    view2131296815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMainFind, "method 'onClick'");
    view2131297774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMainHuodong1, "method 'onClick'");
    view2131297779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMainScanning, "method 'onClick'");
    view2131296816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linMainSliding_setting, "method 'onClick'");
    view2131296970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set up. A second call throws instead of acting on views
   * that are already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Checking the target field rather than the views gives one clear failure point. Without it, a
    // repeat call would fail later with a NullPointerException on the first kept view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views are touched, so this binding drops its hold on the
    // activity even if a later step throws.
    this.target = null;

    // Nulls exactly the 20 fields the constructor assigned. A field added to the constructor must
    // also be cleared here, or the activity keeps holding that view.
    target.drawerLayout = null;
    target.tabLayout = null;
    target.noScrollViewPage = null;
    target.flMainBottom = null;
    target.qivHead = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAut = null;
    target.linWallet = null;
    target.linCoupon = null;
    target.tvAudio = null;
    target.ivLeft = null;
    target.tvMainGuide = null;
    target.linMain = null;
    target.linLife = null;
    target.tvHxNum = null;
    target.ivRemind = null;
    target.ivRemind_slide = null;
    target.right_bar = null;
    target.tl_switch_fragment = null;

    // Each listener is removed before its reference is dropped. The listener captures target, so a
    // view left with it would keep calling into the released activity on a click.
    view2131297768.setOnClickListener(null);
    view2131297768 = null;
    view2131296964.setOnClickListener(null);
    view2131296964 = null;
    view2131296965.setOnClickListener(null);
    view2131296965 = null;
    view2131296904.setOnClickListener(null);
    view2131296904 = null;
    view2131297343.setOnClickListener(null);
    view2131297343 = null;
    view2131297794.setOnClickListener(null);
    view2131297794 = null;
    view2131297778.setOnClickListener(null);
    view2131297778 = null;
    view2131296660.setOnClickListener(null);
    view2131296660 = null;
    view2131296961.setOnClickListener(null);
    view2131296961 = null;
    view2131296962.setOnClickListener(null);
    view2131296962 = null;
    view2131296963.setOnClickListener(null);
    view2131296963 = null;
    view2131296966.setOnClickListener(null);
    view2131296966 = null;
    view2131296967.setOnClickListener(null);
    view2131296967 = null;
    view2131296968.setOnClickListener(null);
    view2131296968 = null;
    view2131297788.setOnClickListener(null);
    view2131297788 = null;
    view2131296969.setOnClickListener(null);
    view2131296969 = null;
    view2131297765.setOnClickListener(null);
    view2131297765 = null;
    view2131297766.setOnClickListener(null);
    view2131297766 = null;
    view2131297767.setOnClickListener(null);
    view2131297767 = null;
    view2131296414.setOnClickListener(null);
    view2131296414 = null;
    view2131296959.setOnClickListener(null);
    view2131296959 = null;
    view2131296956.setOnClickListener(null);
    view2131296956 = null;
    view2131297780.setOnClickListener(null);
    view2131297780 = null;
    view2131297781.setOnClickListener(null);
    view2131297781 = null;
    view2131296815.setOnClickListener(null);
    view2131296815 = null;
    view2131297774.setOnClickListener(null);
    view2131297774 = null;
    view2131297779.setOnClickListener(null);
    view2131297779 = null;
    view2131296816.setOnClickListener(null);
    view2131296816 = null;
    // The last of the 29 releases. After this, no view holds a listener from this class and every
    // kept field is null.
    view2131296970.setOnClickListener(null);
    view2131296970 = null;
  }
}

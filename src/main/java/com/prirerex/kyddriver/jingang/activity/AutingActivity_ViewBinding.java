/*
 * Connects an AutingActivity to its layout. The constructor finds each required view by id under a
 * root view, stores a typed reference in the activity's fields, and attaches debouncing click
 * listeners that all forward to the activity's single onClick(View), which must tell the views
 * apart by the view it receives. Views that carry a listener are also kept in this object's own
 * fields so that unbind() can detach them later. unbind() may run only once after construction; it
 * clears the activity's view fields and removes the listeners, dropping the references those
 * listeners hold to the activity.
 */
package com.prirerex.kyddriver.jingang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.prirerex.kyddriver.R;

/**
 * Holds the bound activity plus one reference per clickable view; nothing else is stored, and
 * every binding happens in the two-argument constructor.
 */
public class AutingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() treats null here as "already unbound" and
   * throws.
   */
  private AutingActivity target;

  /**
   * Kept only so unbind() can remove the click listeners later. Six of these views
   * (linAutingBangding0/1, linAutingArea0/1/2 and butAuting) have no matching field in the
   * activity, so these fields are their only references here.
   */
  private View ivAutingId0View;
  private View qivHeadImageView;
  private View ivAutingDriver0View;
  private View ivAutingDriver1View;
  private View ivAutingCar0View;
  private View ivAutingCar1View;
  private View ivTaxiLicenseView;
  private View ivAutingFaceView;
  private View linAutingLocationView;
  private View linAutingBangding0View;
  private View linAutingBangding1View;
  private View linAutingArea0View;
  private View linAutingArea1View;
  private View linAutingArea2View;
  private View butAutingView;

  @UiThread
  public AutingActivity_ViewBinding(AutingActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window. The activity's content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutingActivity_ViewBinding(AutingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that quotes this description string if the
    // id is absent. A layout missing any of these views therefore fails at bind time rather than
    // later with a NullPointerException.
    view = Utils.findRequiredView(source, R.id.ivAutingId0, "field 'ivId0' and method 'onClick'");
    // Re-checks the same view's type; castView throws if it is not a QMUIRadiusImageView, so the
    // activity field is never left holding a view of the wrong class.
    target.ivId0 = Utils.castView(view, R.id.ivAutingId0, "field 'ivId0'", QMUIRadiusImageView.class);
    ivAutingId0View = view;
    // The debouncing listener drops a second tap that arrives before the first one has been
    // handled, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view funnels into the same onClick, passing the tapped view so the
        // activity can branch on its id; a new clickable view needs a matching case there.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qivHeadImage, "field 'ivId1' and method 'onClick'");
    target.ivId1 = Utils.castView(view, R.id.qivHeadImage, "field 'ivId1'", QMUIRadiusImageView.class);
    qivHeadImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a listener are found and type-checked in one call; only the activity field
    // refers to them, so unbind() just nulls that field.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etAutingName, "field 'etName'", EditText.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.etAutingId, "field 'etId'", EditText.class);
    target.etAlipay = Utils.findRequiredViewAsType(source, R.id.etBangdingAlipay, "field 'etAlipay'", EditText.class);
    target.tvBangding1 = Utils.findRequiredViewAsType(source, R.id.tvAutingBangding1, "field 'tvBangding1'", TextView.class);
    target.tvArea0 = Utils.findRequiredViewAsType(source, R.id.tvAutingArea0, "field 'tvArea0'", TextView.class);
    target.tvArea1 = Utils.findRequiredViewAsType(source, R.id.tvAutingArea1, "field 'tvArea1'", TextView.class);
    target.tvArea2 = Utils.findRequiredViewAsType(source, R.id.tvAutingArea2, "field 'tvArea2'", TextView.class);
    target.tv0 = Utils.findRequiredViewAsType(source, R.id.tvAuting0, "field 'tv0'", TextView.class);
    target.tv00 = Utils.findRequiredViewAsType(source, R.id.tvAuting00, "field 'tv00'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivAutingDriver0, "field 'ivDriver0' and method 'onClick'");
    target.ivDriver0 = Utils.castView(view, R.id.ivAutingDriver0, "field 'ivDriver0'", QMUIRadiusImageView.class);
    ivAutingDriver0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tvAuting01, "field 'tv01'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivAutingDriver1, "field 'ivDriver1' and method 'onClick'");
    target.ivDriver1 = Utils.castView(view, R.id.ivAutingDriver1, "field 'ivDriver1'", QMUIRadiusImageView.class);
    ivAutingDriver1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv02 = Utils.findRequiredViewAsType(source, R.id.tvAuting02, "field 'tv02'", TextView.class);
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.linAuting1, "field 'lin1'", LinearLayout.class);
    target.etCar_name = Utils.findRequiredViewAsType(source, R.id.etAutingCar_name, "field 'etCar_name'", EditText.class);
    target.lin3 = Utils.findRequiredViewAsType(source, R.id.linAuting3, "field 'lin3'", LinearLayout.class);
    target.etBusiness_card = Utils.findRequiredViewAsType(source, R.id.etAutingBusiness_card, "field 'etBusiness_card'", EditText.class);
    target.tv10 = Utils.findRequiredViewAsType(source, R.id.tvAuting10, "field 'tv10'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivAutingCar0, "field 'ivCar0' and method 'onClick'");
    target.ivCar0 = Utils.castView(view, R.id.ivAutingCar0, "field 'ivCar0'", QMUIRadiusImageView.class);
    ivAutingCar0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tvAuting11, "field 'tv11'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivAutingCar1, "field 'ivCar1' and method 'onClick'");
    target.ivCar1 = Utils.castView(view, R.id.ivAutingCar1, "field 'ivCar1'", QMUIRadiusImageView.class);
    ivAutingCar1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linIntroduction = Utils.findRequiredViewAsType(source, R.id.linAutingIntroduction, "field 'linIntroduction'", LinearLayout.class);
    target.etIntroduction = Utils.findRequiredViewAsType(source, R.id.etAutingIntroduction, "field 'etIntroduction'", EditText.class);
    target.linTaxiLicense = Utils.findRequiredViewAsType(source, R.id.linTaxiLicense, "field 'linTaxiLicense'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivTaxiLicense, "field 'ivTaxiLicense' and method 'onClick'");
    target.ivTaxiLicense = Utils.castView(view, R.id.ivTaxiLicense, "field 'ivTaxiLicense'", QMUIRadiusImageView.class);
    ivTaxiLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAutingFace, "field 'ivFace' and method 'onClick'");
    target.ivFace = Utils.castView(view, R.id.ivAutingFace, "field 'ivFace'", QMUIRadiusImageView.class);
    ivAutingFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linShopNameRange = Utils.findRequiredViewAsType(source, R.id.linAutingShopName, "field 'linShopNameRange'", LinearLayout.class);
    target.etStore_name = Utils.findRequiredViewAsType(source, R.id.etAutingStore_name, "field 'etStore_name'", EditText.class);
    target.etJingying_range = Utils.findRequiredViewAsType(source, R.id.etAutingJingying_range, "field 'etJingying_range'", EditText.class);
    // The whole location row is tappable, so the LinearLayout gets the same listener wiring as the
    // image views.
    view = Utils.findRequiredView(source, R.id.linAutingLocation, "field 'linLocation' and method 'onClick'");
    target.linLocation = Utils.castView(view, R.id.linAutingLocation, "field 'linLocation'", LinearLayout.class);
    linAutingLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvAutingLocation, "field 'tvLocation'", TextView.class);
    // The description names only the method because the activity has no field for this view; it is
    // bound purely as a click target.
    view = Utils.findRequiredView(source, R.id.linAutingBangding0, "method 'onClick'");
    linAutingBangding0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linAutingBangding1, "method 'onClick'");
    linAutingBangding1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linAutingArea0, "method 'onClick'");
    linAutingArea0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linAutingArea1, "method 'onClick'");
    linAutingArea1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linAutingArea2, "method 'onClick'");
    linAutingArea2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last click target bound; since every lookup above is required, reaching this point means
    // all fifteen listener fields are set.
    view = Utils.findRequiredView(source, R.id.butAuting, "method 'onClick'");
    butAutingView = view;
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
    AutingActivity target = this.target;
    // target is cleared on the next line, so a repeated unbind() throws here instead of silently
    // doing nothing or dereferencing null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the view tree be collected even while the activity object
    // lives on. Activity code must not use these fields after unbind().
    target.ivId0 = null;
    target.ivId1 = null;
    target.etName = null;
    target.etId = null;
    target.etAlipay = null;
    target.tvBangding1 = null;
    target.tvArea0 = null;
    target.tvArea1 = null;
    target.tvArea2 = null;
    target.tv0 = null;
    target.tv00 = null;
    target.ivDriver0 = null;
    target.tv01 = null;
    target.ivDriver1 = null;
    target.tv02 = null;
    target.lin1 = null;
    target.etCar_name = null;
    target.lin3 = null;
    target.etBusiness_card = null;
    target.tv10 = null;
    target.ivCar0 = null;
    target.tv11 = null;
    target.ivCar1 = null;
    target.linIntroduction = null;
    target.etIntroduction = null;
    target.linTaxiLicense = null;
    target.ivTaxiLicense = null;
    target.ivFace = null;
    target.linShopNameRange = null;
    target.etStore_name = null;
    target.etJingying_range = null;
    target.linLocation = null;
    target.tvLocation = null;

    // Each listener captures the activity, so removing it breaks the view-to-activity reference.
    // These fields cannot be null here: the constructor either sets all of them or throws, and a
    // thrown constructor leaves no object to unbind.
    ivAutingId0View.setOnClickListener(null);
    ivAutingId0View = null;
    qivHeadImageView.setOnClickListener(null);
    qivHeadImageView = null;
    ivAutingDriver0View.setOnClickListener(null);
    ivAutingDriver0View = null;
    ivAutingDriver1View.setOnClickListener(null);
    ivAutingDriver1View = null;
    ivAutingCar0View.setOnClickListener(null);
    ivAutingCar0View = null;
    ivAutingCar1View.setOnClickListener(null);
    ivAutingCar1View = null;
    ivTaxiLicenseView.setOnClickListener(null);
    ivTaxiLicenseView = null;
    ivAutingFaceView.setOnClickListener(null);
    ivAutingFaceView = null;
    linAutingLocationView.setOnClickListener(null);
    linAutingLocationView = null;
    linAutingBangding0View.setOnClickListener(null);
    linAutingBangding0View = null;
    linAutingBangding1View.setOnClickListener(null);
    linAutingBangding1View = null;
    linAutingArea0View.setOnClickListener(null);
    linAutingArea0View = null;
    linAutingArea1View.setOnClickListener(null);
    linAutingArea1View = null;
    linAutingArea2View.setOnClickListener(null);
    linAutingArea2View = null;
    butAutingView.setOnClickListener(null);
    butAutingView = null;
  }
}

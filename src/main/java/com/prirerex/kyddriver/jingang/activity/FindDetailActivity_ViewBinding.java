package com.prirerex.kyddriver.jingang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirerex.kyddriver.R;

public class FindDetailActivity_ViewBinding implements Unbinder {
  private FindDetailActivity target;

  private View view2131297001;

  @UiThread
  public FindDetailActivity_ViewBinding(FindDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindDetailActivity_ViewBinding(final FindDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tvDetailTitle, "field 'tvDetailTitle'", TextView.class);
    target.ivDetailImg = Utils.findRequiredViewAsType(source, R.id.ivDetailImg, "field 'ivDetailImg'", ImageView.class);
    target.tvDetailContent = Utils.findRequiredViewAsType(source, R.id.tvDetailContent, "field 'tvDetailContent'", TextView.class);
    target.tvDetailComment = Utils.findRequiredViewAsType(source, R.id.tvDetailComment, "field 'tvDetailComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDetailLike, "field 'tvDetailLike' and method 'onClick'");
    target.tvDetailLike = Utils.castView(view, R.id.tvDetailLike, "field 'tvDetailLike'", TextView.class);
    view2131297001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDetailTitle = null;
    target.ivDetailImg = null;
    target.tvDetailContent = null;
    target.tvDetailComment = null;
    target.tvDetailLike = null;

    view2131297001.setOnClickListener(null);
    view2131297001 = null;
  }
}

/*
 * Binds a CallAudioActivity to its layout: it looks up each required view by id under a root view,
 * assigns typed references into the activity's fields, and routes clicks on three buttons to the
 * activity's onViewClicked(View). The button views are also held here so that unbind(), which may
 * run only once, can detach their listeners after it clears the activity's fields.
 */
package com.prirerex.kyddriver.jingang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.prirerex.kyddriver.R;

public class CallAudioActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind(), which uses null here to reject a second call.
   */
  private CallAudioActivity target;

  /**
   * References to the three clickable buttons, kept only so unbind() can remove their listeners.
   */
  private View btnCallNarrowView;
  private View btnRefuseAndHangupAndCancelView;
  private View btnAnswerAndHfView;

  @UiThread
  public CallAudioActivity_ViewBinding(CallAudioActivity target) {
    // Searches the whole window from its decor view; the content view must be set first, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallAudioActivity_ViewBinding(final CallAudioActivity target, View source) {
    this.target = target;

    View view;
    target.mRlBgCall = Utils.findRequiredViewAsType(source, R.id.rl_bg_call, "field 'mRlBgCall'", RelativeLayout.class);
    target.mIvBackground = Utils.findRequiredViewAsType(source, R.id.ivBackground, "field 'mIvBackground'", ImageView.class);
    // If the id is missing, findRequiredView throws an IllegalStateException quoting this
    // description; castView on the next line throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_call_narrow, "field 'mBtnCallNarrow' and method 'onViewClicked'");
    target.mBtnCallNarrow = Utils.castView(view, R.id.btn_call_narrow, "field 'mBtnCallNarrow'", Button.class);
    btnCallNarrowView = view;
    // The debouncing listener ignores a tap that arrives before the previous one has been handled,
    // so one quick double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons share onViewClicked, which receives the pressed button and must branch
        // on it.
        target.onViewClicked(p0);
      }
    });
    target.mIvHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'mIvHeadIcon'", QMUIRadiusImageView.class);
    target.mTvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'mTvUserPhone'", TextView.class);
    target.mTvCallDuration = Utils.findRequiredViewAsType(source, R.id.tv_call_duration, "field 'mTvCallDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_refuse_and_hangup_and_cancel, "field 'mBtnRefuseAndHangupAndCancel' and method 'onViewClicked'");
    target.mBtnRefuseAndHangupAndCancel = Utils.castView(view, R.id.btn_refuse_and_hangup_and_cancel, "field 'mBtnRefuseAndHangupAndCancel'", Button.class);
    btnRefuseAndHangupAndCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvRefuseAndHangupAndCancel = Utils.findRequiredViewAsType(source, R.id.tv_refuse_and_hangup_and_cancel, "field 'mTvRefuseAndHangupAndCancel'", TextView.class);
    target.mLlRefuseAndHangupAndCancel = Utils.findRequiredViewAsType(source, R.id.ll_refuse_and_hangup_and_cancel, "field 'mLlRefuseAndHangupAndCancel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_answer_and_hf, "field 'mBtnAnswerAndHf' and method 'onViewClicked'");
    target.mBtnAnswerAndHf = Utils.castView(view, R.id.btn_answer_and_hf, "field 'mBtnAnswerAndHf'", Button.class);
    btnAnswerAndHfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining text and layout views get no listener, so unbind() only nulls their activity
    // fields.
    target.mTvAnswerAndHf = Utils.findRequiredViewAsType(source, R.id.tv_answer_and_hf, "field 'mTvAnswerAndHf'", TextView.class);
    target.mLlAnswerAndHf = Utils.findRequiredViewAsType(source, R.id.ll_answer_and_hf, "field 'mLlAnswerAndHf'", LinearLayout.class);
    target.mTvConnectTips = Utils.findRequiredViewAsType(source, R.id.tv_connecttips, "field 'mTvConnectTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallAudioActivity target = this.target;
    // A second unbind() throws here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity must not touch its view fields, which are now null.
    target.mRlBgCall = null;
    target.mIvBackground = null;
    target.mBtnCallNarrow = null;
    target.mIvHeadIcon = null;
    target.mTvUserPhone = null;
    target.mTvCallDuration = null;
    target.mBtnRefuseAndHangupAndCancel = null;
    target.mTvRefuseAndHangupAndCancel = null;
    target.mLlRefuseAndHangupAndCancel = null;
    target.mBtnAnswerAndHf = null;
    target.mTvAnswerAndHf = null;
    target.mLlAnswerAndHf = null;
    target.mTvConnectTips = null;

    // Removing each listener drops its captured reference to the activity. These fields cannot be
    // null: the constructor either set all three or threw.
    btnCallNarrowView.setOnClickListener(null);
    btnCallNarrowView = null;
    btnRefuseAndHangupAndCancelView.setOnClickListener(null);
    btnRefuseAndHangupAndCancelView = null;
    btnAnswerAndHfView.setOnClickListener(null);
    btnAnswerAndHfView = null;
  }
}

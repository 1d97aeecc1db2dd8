/*
 * Binds the edit box and the save button of the single-field edit screen. The two-argument
 * constructor assigns etUserSet on the activity and routes debounced button taps to the activity's
 * no-argument onClick. unbind may run once; it clears the field, then detaches and forgets the
 * button's listener.
 */
package com.prirerex.kyddriver.jingang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirerex.kyddriver.R;

public class UserSetActivity_ViewBinding implements Unbinder {
  private UserSetActivity target;

  private View butUserSet;

  @UiThread
  public UserSetActivity_ViewBinding(UserSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSetActivity_ViewBinding(final UserSetActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if the id is missing or the view is not an EditText.
    target.etUserSet = Utils.findRequiredViewAsType(source, R.id.etUserSet, "field 'etUserSet'", EditText.class);
    view = Utils.findRequiredView(source, R.id.butUserSet, "method 'onClick'");
    butUserSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is discarded because the activity's onClick takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSetActivity target = this.target;
    // The nulled target makes a second unbind throw instead of touching the already cleared button
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserSet = null;

    butUserSet.setOnClickListener(null);
    butUserSet = null;
  }
}

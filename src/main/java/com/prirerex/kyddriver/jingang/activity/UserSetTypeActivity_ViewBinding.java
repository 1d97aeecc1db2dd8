/*
 * Binds the edit box and submit button of the type-editing screen, which uses the same ids as the
 * general edit screen. The two-argument constructor assigns etUserSet on the activity and sends
 * debounced button taps to its no-argument onClick. unbind may run once; it clears the field and
 * detaches the button's listener.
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

public class UserSetTypeActivity_ViewBinding implements Unbinder {
  private UserSetTypeActivity target;

  private View butUserSet;

  @UiThread
  public UserSetTypeActivity_ViewBinding(UserSetTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSetTypeActivity_ViewBinding(final UserSetTypeActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description when the layout has no etUserSet or it is not an
    // EditText.
    target.etUserSet = Utils.findRequiredViewAsType(source, R.id.etUserSet, "field 'etUserSet'", EditText.class);
    view = Utils.findRequiredView(source, R.id.butUserSet, "method 'onClick'");
    butUserSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, since this activity's onClick takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSetTypeActivity target = this.target;
    // Rejects a second unbind, which would otherwise call setOnClickListener on a button field
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserSet = null;

    butUserSet.setOnClickListener(null);
    butUserSet = null;
  }
}

/*
 * Binds the two sex radio buttons, their group and the submit button of the sex-editing screen.
 * The two-argument constructor assigns the three view fields on the activity, then sends debounced
 * taps on the button to its no-argument onClick. unbind may run once; it nulls the three fields,
 * then detaches and forgets the button's listener.
 */
package com.prirerex.kyddriver.jingang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirerex.kyddriver.R;

public class UserSexSetActivity_ViewBinding implements Unbinder {
  private UserSexSetActivity target;

  private View button;

  @UiThread
  public UserSexSetActivity_ViewBinding(UserSexSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSexSetActivity_ViewBinding(final UserSexSetActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted description when the id is missing or the view is not a
    // RadioButton, so the screen cannot start with only one option.
    target.rbAddSex1 = Utils.findRequiredViewAsType(source, R.id.rbAddSex1, "field 'rbAddSex1'", RadioButton.class);
    target.rbAddSex2 = Utils.findRequiredViewAsType(source, R.id.rbAddSex2, "field 'rbAddSex2'", RadioButton.class);
    // Binding the group after its buttons is harmless, since each lookup searches the whole source
    // view independently.
    target.rgAdd = Utils.findRequiredViewAsType(source, R.id.rgAdd, "field 'rgAdd'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.button, "method 'onClick'");
    button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not forwarded because onClick reads the radio buttons directly.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSexSetActivity target = this.target;
    // A second unbind throws here instead of calling into a button field already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbAddSex1 = null;
    target.rbAddSex2 = null;
    target.rgAdd = null;

    button.setOnClickListener(null);
    button = null;
  }
}

/*
 * Finds each view that ChatActivity needs inside a root view and stores it in the matching
 * activity field. Clicks on seven of those views are routed to the activity's single onClick(View)
 * method. The two-argument constructor does all the work; the one-argument form only supplies the
 * window's decor view as that root. Each clickable view is also kept in a private field here, so
 * that unbind() can detach its listener. unbind() clears every bound field and listener, and it
 * throws if it is called again.
 */
package com.prirerex.kyddriver.jingang.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.prirerex.kyddriver.R;
import com.prirerex.kyddriver.jingang.view.PtRecordVoiceImage;
import com.prirerex.kyddriver.jingang.view.RecordVoiceImage;
import com.prirerex.kyddriver.view.AbastractDragFloatActionButton;

public class ChatActivity_ViewBinding implements Unbinder {
   /**
    * The activity being filled. unbind() resets it to null, and that null is how a second unbind
    * call is detected.
    */
   private ChatActivity target;
   /**
    * This field and the six View fields after it hold the clickable views in the order they are
    * bound. They exist only so that unbind() can remove the listeners.
    */
   private View view2131296418;
   private View view2131296417;
   private View view2131297439;
   private View view2131296778;
   private View view2131296829;
   private View view2131297598;
   private View view2131297605;

   @UiThread
   public ChatActivity_ViewBinding(ChatActivity activity) {
      // The decor view lets lookups search the whole window hierarchy, so the activity's content
      // view must already be set when this runs.
      this(activity, activity.getWindow().getDecorView());
   }

   @UiThread
   public ChatActivity_ViewBinding(final ChatActivity target, View source) {
      this.target = target;
      // Reused for each clickable view as it goes through lookup, cast, storage and listener
      // setup.
      View view;
      // Each findRequiredViewAsType call throws IllegalStateException with the quoted field
      // description if the id is missing from source or the view has another type. A layout that
      // lacks one of these views therefore fails here, not later as a null field.
      target.linSfc = Utils.findRequiredViewAsType(source, R.id.linSfc, "field 'linSfc'", LinearLayout.class);
      target.qivHead = Utils.findRequiredViewAsType(source, R.id.qivPushHead, "field 'qivHead'", QMUIRadiusImageView.class);
      target.tvCar = Utils.findRequiredViewAsType(source, R.id.tvPushCar, "field 'tvCar'", TextView.class);
      target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tvPushDriver, "field 'tvDriver'", TextView.class);
      target.tvPlace_name = Utils.findRequiredViewAsType(source, R.id.tvPushPlace_name, "field 'tvPlace_name'", TextView.class);
      target.tvTarget_name = Utils.findRequiredViewAsType(source, R.id.tvPushTarget_name, "field 'tvTarget_name'", TextView.class);
      target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvPushMoney, "field 'tvMoney'", TextView.class);
      target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvPushTime, "field 'tvTime'", TextView.class);
      // Clickable views are fetched untyped first. The same reference can then be cast into the
      // activity field, saved for unbind, and given a listener. The description names both the
      // field and the method so that a lookup failure message covers both uses.
      view = Utils.findRequiredView(source, R.id.butPushShare, "field 'butShare' and method 'onClick'");
      target.butShare = Utils.castView(view, R.id.butPushShare, "field 'butShare'", Button.class);
      this.view2131296418 = view;
      // DebouncingOnClickListener drops rapid repeat clicks before calling doClick. All seven
      // listeners forward to the same target.onClick, so that method must tell the views apart by
      // the id of v.
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.butPushRemove, "field 'butRemove' and method 'onClick'");
      target.butRemove = Utils.castView(view, R.id.butPushRemove, "field 'butRemove'", Button.class);
      this.view2131296417 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      // The two RecyclerViews are only bound here. Adapters and layout managers are left to the
      // activity.
      target.rvUser2 = Utils.findRequiredViewAsType(source, R.id.rvPushUser2, "field 'rvUser2'", RecyclerView.class);
      view = Utils.findRequiredView(source, R.id.show_carpool_userlist, "field 'ivShowCarpoolUserList' and method 'onClick'");
      target.ivShowCarpoolUserList = Utils.castView(view, R.id.show_carpool_userlist, "field 'ivShowCarpoolUserList'", ImageView.class);
      this.view2131297439 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      target.rvChat = Utils.findRequiredViewAsType(source, R.id.rvChat, "field 'rvChat'", RecyclerView.class);
      view = Utils.findRequiredView(source, R.id.ivChatSafe, "field 'ivSafe' and method 'onClick'");
      target.ivSafe = Utils.castView(view, R.id.ivChatSafe, "field 'ivSafe'", AbastractDragFloatActionButton.class);
      this.view2131296778 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.ivRedPacket, "field 'ivRedPacket' and method 'onClick'");
      target.ivRedPacket = Utils.castView(view, R.id.ivRedPacket, "field 'ivRedPacket'", ImageView.class);
      this.view2131296829 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      // ivPt, btnAudio and the bottom containers get no click handler here. Any input handling
      // they have comes from their own classes or from the activity.
      target.ivPt = Utils.findRequiredViewAsType(source, R.id.ivChatPt, "field 'ivPt'", PtRecordVoiceImage.class);
      view = Utils.findRequiredView(source, R.id.tvChatPos, "field 'tvPos' and method 'onClick'");
      target.tvPos = Utils.castView(view, R.id.tvChatPos, "field 'tvPos'", TextView.class);
      this.view2131297598 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.tvChatSendOrder, "field 'tvSendOrder' and method 'onClick'");
      target.tvSendOrder = Utils.castView(view, R.id.tvChatSendOrder, "field 'tvSendOrder'", TextView.class);
      this.view2131297605 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      target.btnAudio = Utils.findRequiredViewAsType(source, R.id.btnAudio, "field 'btnAudio'", RecordVoiceImage.class);
      target.flBottom = Utils.findRequiredViewAsType(source, R.id.flChatBottom, "field 'flBottom'", FrameLayout.class);
      target.llBottom = Utils.findRequiredViewAsType(source, R.id.llStateBottom, "field 'llBottom'", LinearLayout.class);
      target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
   }

   @CallSuper
   public void unbind() {
      // The local copy keeps the old activity reachable after the field is cleared, so its view
      // fields can still be nulled.
      ChatActivity target = this.target;
      if (target != null) {
         this.target = null;
         // Dropping the activity's references to the view tree stops later code from touching
         // views after unbinding.
         target.linSfc = null;
         target.qivHead = null;
         target.tvCar = null;
         target.tvDriver = null;
         target.tvPlace_name = null;
         target.tvTarget_name = null;
         target.tvMoney = null;
         target.tvTime = null;
         target.butShare = null;
         target.butRemove = null;
         target.rvUser2 = null;
         target.ivShowCarpoolUserList = null;
         target.rvChat = null;
         target.ivSafe = null;
         target.ivRedPacket = null;
         target.ivPt = null;
         target.tvPos = null;
         target.tvSendOrder = null;
         target.btnAudio = null;
         target.flBottom = null;
         target.llBottom = null;
         target.tvState = null;
         // Removing each listener stops the view from calling back into the unbound activity, and
         // nulling the field releases the view.
         this.view2131296418.setOnClickListener(null);
         this.view2131296418 = null;
         this.view2131296417.setOnClickListener(null);
         this.view2131296417 = null;
         this.view2131297439.setOnClickListener(null);
         this.view2131297439 = null;
         this.view2131296778.setOnClickListener(null);
         this.view2131296778 = null;
         this.view2131296829.setOnClickListener(null);
         this.view2131296829 = null;
         this.view2131297598.setOnClickListener(null);
         this.view2131297598 = null;
         this.view2131297605.setOnClickListener(null);
         this.view2131297605 = null;
      } else {
         // Thrown on any unbind call after the first, because target is already null.
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}

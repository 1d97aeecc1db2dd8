/*
 * Finds the views of ChatPtActivity inside a root view and assigns ten of them to activity fields.
 * Five clickable views are wired to the activity's onClick(View) method. Only ivAdd is both stored
 * on the activity and clickable; the other four clickable views are kept solely in private fields
 * here, for listener removal. unbind() clears the ten fields and the five listeners, and it throws
 * if it is called a second time.
 */
package com.prirerex.kyddriver.jingang.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.prirerex.kyddriver.R;
import com.prirerex.kyddriver.jingang.view.RecordVoiceButton;

public class ChatPtActivity_ViewBinding implements Unbinder {
   /**
    * Set to null by unbind(), which turns any later unbind call into an IllegalStateException.
    */
   private ChatPtActivity target;
   /**
    * This field and the four View fields after it exist only so that unbind() can detach the click
    * listeners, in the same order they were attached.
    */
   private View view2131296777;
   private View view2131297600;
   private View view2131297601;
   private View view2131297604;
   private View view2131297602;

   @UiThread
   public ChatPtActivity_ViewBinding(ChatPtActivity activity) {
      // Lookups run over the window's decor view, so the content view must be set before this
      // constructor is called.
      this(activity, activity.getWindow().getDecorView());
   }

   @UiThread
   public ChatPtActivity_ViewBinding(final ChatPtActivity target, View source) {
      this.target = target;
      View view;
      // A missing id or a view of the wrong class throws IllegalStateException that names the
      // quoted field.
      target.linDriver = Utils.findRequiredViewAsType(source, R.id.linChatPtDriver, "field 'linDriver'", LinearLayout.class);
      target.qivHead = Utils.findRequiredViewAsType(source, R.id.qivChatPt, "field 'qivHead'", QMUIRadiusImageView.class);
      target.tvName = Utils.findRequiredViewAsType(source, R.id.tvChatPtName, "field 'tvName'", TextView.class);
      target.tvCar = Utils.findRequiredViewAsType(source, R.id.tvChatPtCar, "field 'tvCar'", TextView.class);
      target.rvChatPt = Utils.findRequiredViewAsType(source, R.id.rvChatPt, "field 'rvChatPt'", RecyclerView.class);
      target.linBottom = Utils.findRequiredViewAsType(source, R.id.linChatPtBottom, "field 'linBottom'", LinearLayout.class);
      target.btnAudio = Utils.findRequiredViewAsType(source, R.id.btnAudio, "field 'btnAudio'", RecordVoiceButton.class);
      // ivAdd is fetched untyped so the same reference can be cast into the field, stored for
      // unbind, and given a listener.
      view = Utils.findRequiredView(source, R.id.ivChatPtAdd, "field 'ivAdd' and method 'onClick'");
      target.ivAdd = Utils.castView(view, R.id.ivChatPtAdd, "field 'ivAdd'", ImageView.class);
      this.view2131296777 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      target.linAdd = Utils.findRequiredViewAsType(source, R.id.linChatPtAdd, "field 'linAdd'", LinearLayout.class);
      // viewLine is bound as a plain View, so no cast or type check is applied.
      target.viewLine = Utils.findRequiredView(source, R.id.viewItemChat, "field 'viewLine'");
      // Bound for its click only: the activity has no field for this view, and it is reachable
      // afterwards only through the private field here.
      view = Utils.findRequiredView(source, R.id.tvChatPtDriverLocation, "method 'onClick'");
      this.view2131297600 = view;
      // Each debounced listener calls the shared target.onClick, which has to branch on the id of
      // v.
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.tvChatPtImg, "method 'onClick'");
      this.view2131297601 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.tvChatPtVideo, "method 'onClick'");
      this.view2131297604 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.tvChatPtLocation, "method 'onClick'");
      this.view2131297602 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            target.onClick(v);
         }
      });
   }

   @CallSuper
   public void unbind() {
      ChatPtActivity target = this.target;
      if (target != null) {
         // target is cleared first, so a repeated call reaches the exception below instead of
         // nulling the fields twice.
         this.target = null;
         target.linDriver = null;
         target.qivHead = null;
         target.tvName = null;
         target.tvCar = null;
         target.rvChatPt = null;
         target.linBottom = null;
         target.btnAudio = null;
         target.ivAdd = null;
         target.linAdd = null;
         target.viewLine = null;
         // Listeners are removed before the references are dropped, so no click reaches the
         // activity once it has been unbound.
         this.view2131296777.setOnClickListener(null);
         this.view2131296777 = null;
         this.view2131297600.setOnClickListener(null);
         this.view2131297600 = null;
         this.view2131297601.setOnClickListener(null);
         this.view2131297601 = null;
         this.view2131297604.setOnClickListener(null);
         this.view2131297604 = null;
         this.view2131297602.setOnClickListener(null);
         this.view2131297602 = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}

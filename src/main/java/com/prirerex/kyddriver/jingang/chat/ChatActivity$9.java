package com.prirerex.kyddriver.jingang.chat;

import android.app.AlertDialog;

import com.lmlibrary.utils.ToastUtils;
import com.lzy.okgo.model.Response;
import com.prirerex.kyddriver.jingang.base.BaseActivity;
import com.prirerex.kyddriver.jingang.bean.RedPacketBean;
import com.prirerex.kyddriver.jingang.callbck.ChatDialogCallback;
import com.prirerex.kyddriver.jingang.callbck.ResponseBean;

/**
 * Server callback for opening a red packet; the dialog and the packet are captured so the success
 * path can close one and show the other.
 */
class ChatActivity$9 extends ChatDialogCallback<ResponseBean<String>> {
   final ChatActivity this$0;
   final AlertDialog val$dialog;
   final RedPacketBean val$redPacket;

   ChatActivity$9(ChatActivity chatActivity, BaseActivity activity, AlertDialog dialog, RedPacketBean redPacket) {
      super(activity);
      this.this$0 = chatActivity;
      this.val$dialog = dialog;
      this.val$redPacket = redPacket;
   }

   public void onSuccess(Response<ResponseBean<String>> response) {
      // Only code 100 counts as success; any other code leaves the dialog open and shows the
      // server message instead.
      if (response.body().code == 100) {
         this.val$dialog.dismiss();
         // The detail view opens before the success message is pushed and stored, and that message
         // is the server's msg text.
         this.this$0.openRedPacketDetail(this.val$redPacket);
         this.this$0.sucessPushAndInsert(response.body().msg);
      } else {
         ToastUtils.showToast(response.body().msg);
      }

   }
}

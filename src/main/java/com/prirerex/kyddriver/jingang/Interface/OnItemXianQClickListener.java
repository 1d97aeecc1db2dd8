package com.prirerex.kyddriver.jingang.Interface;

import android.view.View;

/** What a circle post's row reports: comment, like, delete, expand, reply to a comment. */
public interface OnItemXianQClickListener {
    void onItemPinglun(View v, int position);

    void onItemDianZan(View v, int position, int uLike, int like_num);

    void onItemDelete(View v, int position);

    void onItemOpen(View v, int position, boolean isOpen);

    void onItemComment(View v, int position, String user, String buid, String hint);
}

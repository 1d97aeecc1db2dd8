package com.prirerex.kyddriver.jingang.Interface;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}

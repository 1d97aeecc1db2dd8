package com.prirerex.kyddriver.jingang.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.prirerex.kyddriver.R;
import com.prirerex.kyddriver.jingang.Interface.OnItemClickListener;
import com.prirerex.kyddriver.jingang.base.BaseAdapter;
import com.prirerex.kyddriver.jingang.base.ViewHolder;
import com.prirerex.kyddriver.jingang.chat.bean.GoodsTypeData;

/**
 * Binds GoodsTypeData items to labels coloured by their check state. Each label reports its tapped
 * position to an optional listener.
 */
public class GoodsTypeAdapter extends BaseAdapter<GoodsTypeData> {
   private OnItemClickListener onItemClickListener;

   public GoodsTypeAdapter(Context context) {
      super(context);
   }

   @SuppressLint("NewApi")
   public void onBindItemHolder(ViewHolder holder, int position) {
      TextView textView = holder.getView(R.id.tvItemGoodsType);
      textView.setText(this.mDataList.get(position).getName());
      if (this.mDataList.get(position).isCheck()) {
         textView.setBackgroundResource(R.drawable.shape_green_real);
         textView.setTextColor(this.mContext.getColor(R.color.white));
      } else {
         textView.setBackgroundResource(R.drawable.shape_gray_real);
         textView.setTextColor(this.mContext.getColor(R.color.color_c0));
      }

      // position is captured at bind time. The listener field is read when the click happens, so a
      // tap is ignored while no listener is set.
      textView.setOnClickListener(v -> {
         if (this.onItemClickListener != null) {
            this.onItemClickListener.onItemClick(v, position);
         }

      });
   }

   public int getLayoutId() {
      // The layout must contain tvItemGoodsType, which onBindItemHolder looks up.
      return R.layout.item_goods_type;
   }

   public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
      // Can be set or replaced after binding, because each click reads this field at that moment.
      this.onItemClickListener = onItemClickListener;
   }
}

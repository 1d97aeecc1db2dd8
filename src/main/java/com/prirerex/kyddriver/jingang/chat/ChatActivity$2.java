package com.prirerex.kyddriver.jingang.chat;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.prirerex.kyddriver.jingang.view.ChatLoadingDialog;

/**
 * Reverse-geocode listener that turns the captured location into a readable address and then
 * finishes the order with both.
 */
class ChatActivity$2 implements GeocodeSearch.OnGeocodeSearchListener {
   final ChatActivity this$0;
   final AMapLocation val$aMapLocation;

   ChatActivity$2(ChatActivity activity, AMapLocation location) {
      this.this$0 = activity;
      this.val$aMapLocation = location;
   }

   public void onRegeocodeSearched(RegeocodeResult result, int code) {
      // A failed lookup (no result or address) finishes the order with its location alone.
      String formatAddress = result == null || result.getRegeocodeAddress() == null ? "" : result.getRegeocodeAddress().getFormatAddress();
      Log.e("zzdd", "addressss = " + formatAddress);
      if (ChatLoadingDialog.getInstance(this.this$0) != null) {
         ChatLoadingDialog.getInstance(this.this$0).dismiss();
      }

      // The order is finished only once the address lookup calls back, with the original location.
      this.this$0.orderFinish(this.val$aMapLocation, formatAddress);
   }

   /**
    * Forward geocoding is never requested here, so this callback stays empty.
    */
   public void onGeocodeSearched(GeocodeResult result, int code) {
   }
}

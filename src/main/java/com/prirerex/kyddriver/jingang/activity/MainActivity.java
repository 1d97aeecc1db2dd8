/*
 * Main screen of the driver app, with a one-page order pager, a side drawer and a bottom bar that
 * leads back to a running call. initView hides the shared title bar, registers this activity in
 * the App singleton and sets up the pager. initData then fills the drawer header from the
 * driver-info request. onResume refreshes the unread dots and the call bar each time the screen
 * returns. Clicks either open the drawer, start other screens, or log out by clearing the "user"
 * preferences and finishing. onDestroy removes the App reference again.
 */
package com.prirerex.kyddriver.jingang.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.lzy.okgo.model.Response;
import com.prirerex.kyddriver.App;
import com.prirerex.kyddriver.R;
import com.prirerex.kyddriver.jingang.base.BaseActivity;
import com.prirerex.kyddriver.jingang.callbck.JsonCallback;
import com.prirerex.kyddriver.jingang.callbck.ResponseBean;
import com.prirerex.kyddriver.jingang.fragment.OrderFragment;
import com.prirerex.kyddriver.jingang.view.NoScrollViewPager;
import com.prirerex.kyddriver.utils.ImageUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.HashMap;
import java.util.Map;

/** The launcher: the orders in the pager, the menu in the drawer, the unread dots. */
public class MainActivity extends BaseActivity {
    @BindView(R.id.deawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.noScrollViewPage)
    NoScrollViewPager noScrollViewPage;
    @BindView(R.id.flMainBottom)
    FrameLayout flMainBottom;
    @BindView(R.id.qivMainHead)
    QMUIRadiusImageView qivHead;
    @BindView(R.id.tvMainName)
    TextView tvName;
    @BindView(R.id.tvMainPhone)
    TextView tvPhone;
    @BindView(R.id.tvMainAut)
    TextView tvAut;
    @BindView(R.id.linMainSliding3)
    LinearLayout linWallet;
    @BindView(R.id.linMainSliding31)
    LinearLayout linCoupon;
    @BindView(R.id.tvAudio)
    TextView tvAudio;
    @BindView(R.id.left_img)
    ImageView ivLeft;
    @BindView(R.id.tvMainGuide)
    TextView tvMainGuide;
    @BindView(R.id.linMain)
    LinearLayout linMain;
    @BindView(R.id.linMainLife)
    LinearLayout linLife;
    /**
     * These three views are public, while every other binding here is package-private.
     */
    @BindView(R.id.tvMainHXNum)
    public TextView tvHxNum;
    @BindView(R.id.ivRemind)
    public ImageView ivRemind;
    @BindView(R.id.ivRemind_slide)
    public ImageView ivRemind_slide;
    @BindView(R.id.right_bar)
    RelativeLayout right_bar;
    @BindView(R.id.tl_switch_fragment)
    CommonTabLayout tl_switch_fragment;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // its own bar replaces the title bar
        ((View) findViewById(R.id.tvBaseTitle).getParent()).setVisibility(View.GONE);
        // From here until onDestroy, App.getInstance().mainActivity points at this screen, so any
        // reader of that field must expect null once the screen is gone.
        App.getInstance().mainActivity = this;
        // With a count of 1 only position 0 exists. FragmentPagerAdapter calls getItem only when
        // it has no fragment stored for a position, so one OrderFragment normally lives for the
        // pager's lifetime.
        noScrollViewPage.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return new OrderFragment();
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
    }

    @Override
    public void initData() {
        // The drawer header is filled from the driver API with an empty body. A reply with any
        // code other than 100 is dropped without a message, and the header keeps its layout
        // defaults.
        postData("/driver/getDriverInfo", new HashMap<>(), new JsonCallback<ResponseBean<Map<String, String>>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<Map<String, String>>> response) {
                if (response.body().code != 100) return;
                Map<String, String> data = response.body().data;
                tvName.setText(data.get("name"));
                tvPhone.setText(data.get("phone"));
                ImageUtils.load(qivHead, data.get("headimg"));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, not only the first, so unread dots changed on
        // other screens show up here.
        App.getInstance().freshRedDot();
        // the way back to a call left running
        flMainBottom.setVisibility(CallAudioActivity.isCallRunning() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        // The App reference is cleared before super.onDestroy(), which unbinds the views, so App
        // can no longer reach this activity while its views are going away.
        App.getInstance().mainActivity = null;
        super.onDestroy();
    }

    @OnClick({R.id.left_img, R.id.tvMainAut, R.id.linMainSliding0, R.id.linMainSliding1, R.id.linMainSliding2,
            R.id.linMainSliding3, R.id.linMainJianjie, R.id.tvMainFind, R.id.right_bar, R.id.tvMainHx, R.id.flAudio,
            R.id.butMainOut})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_img:
                drawerLayout.openDrawer(GravityCompat.START);
                break;
            case R.id.tvMainAut:
                startActivity(new Intent(this, AutingActivity.class));
                break;
            case R.id.linMainSliding0:
                startActivity(new Intent(this, UserActivity.class));
                break;
            case R.id.linMainSliding1:
                startActivity(new Intent(this, XianQMyActivity.class));
                break;
            case R.id.linMainSliding2:
                startActivity(new Intent(this, UserGuideActivity.class));
                break;
            case R.id.linMainSliding3:
                startActivity(new Intent(this, WalletActivity.class));
                break;
            case R.id.linMainJianjie:
                startActivity(new Intent(this, JianjieZizhiActivity.class));
                break;
            case R.id.tvMainFind:
                startActivity(new Intent(this, JingDActivity.class));
                break;
            case R.id.right_bar:
                // Both message rows open the same list screen, told apart only by the "type"
                // extra: "1" for system messages and "4" for chat messages.
                startActivity(new Intent(this, MessageCategoryActivity.class)
                        .putExtra("type", "1")
                        .putExtra("title", "系统消息"));
                break;
            case R.id.tvMainHx:
                startActivity(new Intent(this, MessageCategoryActivity.class)
                        .putExtra("type", "4")
                        .putExtra("title", "聊天消息"));
                break;
            case R.id.flAudio:
                // REORDER_TO_FRONT brings an existing CallAudioActivity in the task to the top
                // instead of starting a second call screen.
                startActivity(new Intent(this, CallAudioActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                break;
            case R.id.butMainOut:
                // Logout clears every key in the "user" preferences. apply() writes them in the
                // background, and finish() closes only this activity.
                getSharedPreferences("user", Context.MODE_PRIVATE).edit().clear().apply();
                finish();
                break;
        }
    }
}

/*
 * Switches between order lists from four tab rows. A tap looks up the list cached under the tab's
 * view id, making it with create on first use. It then hides the current list and shows or adds
 * the new one in the flOrder container. current and currentTab hold the shown list and its tab, so
 * one list is visible and only its tab is green. initData taps the driver row's first tab so a
 * list appears at start.
 */
package com.prirerex.kyddriver.jingang.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prirerex.kyddriver.R;
import com.prirerex.kyddriver.jingang.base.BaseLazyFragment;

/**
 * The order lists: a tab row per group (driver, errand, shop, meal); the tapped tab's list is
 * shown in the container below, each list made once and then shown or hidden.
 */
public class OrderFragment extends BaseLazyFragment {
    private static final String URL = "/order/get_order_list";
    @BindView(R.id.linOrderDriver)
    LinearLayout linDriver;
    @BindView(R.id.linOrderPt)
    LinearLayout linPt;
    @BindView(R.id.linOrderCs)
    LinearLayout linCs;
    @BindView(R.id.linOrderJc)
    LinearLayout linJc;

    /**
     * Keyed by the tab's view id; each entry is made once and reused on later taps.
     */
    private SparseArray<Fragment> fragments = new SparseArray<>();
    private Fragment current;
    private TextView currentTab;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
        onClick(linDriver.findViewById(R.id.tvOrder0));
    }

    @OnClick({R.id.tvOrder0, R.id.tvOrder1, R.id.tvOrder2, R.id.tvOrder3, R.id.tvOrderPt0, R.id.tvOrderPt1,
            R.id.tvOrderPt2, R.id.tvOrderPt3, R.id.tvOrderCs0, R.id.tvOrderCs1, R.id.tvOrderJc0, R.id.tvOrderJc1})
    public void onClick(View view) {
        Fragment fragment = fragments.get(view.getId());
        if (fragment == null) {
            fragment = create((ViewGroup) view.getParent(), view);
            fragments.put(view.getId(), fragment);
        }
        // Tapping the tab that is already shown changes nothing.
        if (fragment == current) return;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (current != null) transaction.hide(current);
        // A list added earlier was only hidden, so it is shown again rather than added a second
        // time.
        if (fragment.isAdded()) transaction.show(fragment);
        else transaction.add(R.id.flOrder, fragment);
        transaction.commit();
        current = fragment;
        // The previous tab goes back to color_c0 before the tapped one turns green.
        if (currentTab != null) currentTab.setTextColor(ContextCompat.getColor(getContext(), R.color.color_c0));
        currentTab = (TextView) view;
        currentTab.setTextColor(ContextCompat.getColor(getContext(), R.color.green));
    }

    /** A tab's list, by its group and its place in the row after the group's name. */
    private Fragment create(ViewGroup group, View tab) {
        // Child position minus one. For example, a tab at child position 2 gives "1".
        int index = group.indexOfChild(tab) - 1;
        if (group == linDriver) return new OrderTotalListFragment(URL, String.valueOf(index));
        if (group == linPt) return new OrderPtFragment(index);
        // Any row other than driver and errand lands here: the linCs row sends "5" and the
        // remaining row (linJc) sends "4".
        return new OrderListFragment(URL, group == linCs ? "5" : "4", String.valueOf(index));
    }
}

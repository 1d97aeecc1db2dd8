/*
 * Base for fragments that need a callback when they become visible or hidden, whether a pager
 * (user-visible hint) or a transaction (show/hide) drives it. onResume, setUserVisibleHint and
 * onHiddenChanged all feed one combined flag into changeVisibility. That method calls
 * onFragmentVisibleChange only when the flag changes. The flag is reset when the view is
 * destroyed, so a recreated view reports visible again.
 */
package com.prirerex.kyddriver.jingang.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.callback.Callback;
import com.prirerex.kyddriver.App;

import java.util.Map;

/**
 * A fragment that is told each time it becomes visible (the first time included), whether it is
 * shown by a pager (user-visible hint) or by a transaction (show/hide).
 */
public abstract class BaseLazyFragment extends Fragment {
    public int page = 1;
    private Unbinder unbinder;
    /**
     * The last visibility passed to onFragmentVisibleChange. It starts false, so the first visible
     * state fires the callback.
     */
    private boolean visible;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(savedInstanceState);
        // initData runs on every view creation, so returning to a destroyed pager page reloads its
        // data.
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        changeVisibility(getUserVisibleHint() && !isHidden());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before resume are skipped here, and onResume then applies the combined
        // state.
        if (isResumed()) changeVisibility(isVisibleToUser && !isHidden());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment counts as visible only when it is not hidden and its user-visible hint is
        // true.
        if (isResumed()) changeVisibility(!hidden && getUserVisibleHint());
    }

    private void changeVisibility(boolean isVisible) {
        // Repeated reports of the same state are ignored, so onResume and a hint change in a row
        // produce one callback.
        if (visible == isVisible) return;
        visible = isVisible;
        onFragmentVisibleChange(isVisible);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting the flag here lets the next onResume after view recreation fire
        // onFragmentVisibleChange(true) again.
        visible = false;
        unbinder.unbind();
    }

    protected abstract int getLayoutId();

    protected abstract void initView(@Nullable Bundle savedInstanceState);

    public abstract void initData();

    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public String getToken() {
        return App.getInstance().getToken();
    }

    public <T> void postData(String url, Map<String, String> map, Callback<T> callback) {
        App.getInstance().post(App.DRIVER_API, url, map, callback);
    }

    public <T> void postDataUser(String url, Map<String, String> map, Callback<T> callback) {
        App.getInstance().post(App.USER_API, url, map, callback);
    }
}

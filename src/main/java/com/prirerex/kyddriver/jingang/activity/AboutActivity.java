package com.prirerex.kyddriver.jingang.activity;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.prirerex.kyddriver.R;
import com.prirerex.kyddriver.jingang.base.BaseActivity;

/** The app's name and version. */
public class AboutActivity extends BaseActivity {
    @Override
    public int setCotentLayout() {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {
        setIvBack();
        setTvTitle("关于我们");
        try {
            ((TextView) findViewById(R.id.tvAboutVersion)).setText("版本 " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // our own package is always there
        }
    }

    @Override
    public void initData() {
    }
}

/*
 * Shows the about screen, with a back button that finishes it and a version line built from the
 * app name and the package's versionName.
 */
package com.yn.shianzhuli.ui.mine.about;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.yn.shianzhuli.R;
import com.yn.shianzhuli.base.BaseActivity;

/**
 * About screen: the app's name and version.
 */
public class AboutActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ((TextView) findViewById(R.id.tv_title)).setText("关于我们");
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The text is the app name, then " V", then versionName, so versionName "1.2.0" gives
        // "<app name> V1.2.0". If the package lookup throws, the stack trace is printed and the
        // version view keeps its layout text.
        try {
            ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.app_name) + " V"
                    + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Splash screen that opens the main screen as soon as it resumes, then closes itself.
 */
package com.pritania.activity;

import android.content.Intent;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.pritania.BaseActivity;
import com.pritania.R;

public class LauncherActivity extends BaseActivity {
    @BindView(R.id.splashContainer)
    FrameLayout splashContainer;

    @Override
    protected void onResume() {
        super.onResume();
        toMainLayout();
    }

    private void toMainLayout() {
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        // The splash views are cleared before finish(), and finish() takes this screen off the
        // back stack, so Back never returns to it.
        splashContainer.removeAllViews();
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_launcher;
    }
}

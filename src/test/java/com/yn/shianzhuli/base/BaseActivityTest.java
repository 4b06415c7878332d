/*
 * Robolectric tests of the application's start-up and of BaseActivity's loading, empty, retry and
 * content states. ReloadActivity counts reloadData calls so the effect of the retry button can be
 * checked. The state test uses a TextView as content inside a FrameLayout, passes it to
 * initloadManager, and walks through the states, checking which of the content, loadingView and
 * retry layout are visible.
 */
package com.yn.shianzhuli.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yn.shianzhuli.R;
import com.yn.shianzhuli.ScreenFoodApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    public static class ReloadActivity extends BaseActivity {
        /**
         * Package-private count of reloadData calls, read by the test.
         */
        int reloads;

        @Override
        public void reloadData() {
            reloads++;
        }
    }

    @Test
    public void applicationStartsFromTheManifest() {
        assertSame(RuntimeEnvironment.getApplication(), ScreenFoodApplication.getInstance());
        assertNotNull(ScreenFoodApplication.mOkHttpClient);
        // The shared OkHttpClient built by the application is expected to carry exactly three
        // interceptors.
        assertEquals(3, ScreenFoodApplication.mOkHttpClient.interceptors().size());
    }

    @Test
    public void switchesLoadingContentEmptyAndRetry() {
        ReloadActivity activity = Robolectric.buildActivity(ReloadActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        TextView content = new TextView(activity);
        root.addView(content);
        activity.setContentView(root);
        activity.initloadManager(content);

        activity.showLoading();
        assertEquals(View.VISIBLE, activity.loadingView.getVisibility());
        assertEquals(View.GONE, content.getVisibility());
        activity.showEmpty();
        // Showing the empty state must hide the loading view again.
        assertEquals(View.GONE, activity.loadingView.getVisibility());
        activity.showRetry();
        View reload = root.findViewById(R.id.tv_reLoad);
        assertEquals(View.VISIBLE, ((View) reload.getParent()).getVisibility());
        // The click is expected both to call reloadData once and to switch back to the loading
        // view.
        reload.performClick();
        assertEquals(1, activity.reloads);
        assertEquals(View.VISIBLE, activity.loadingView.getVisibility());

        activity.showContent();
        // Idles the main looper so work posted by showContent runs before visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.GONE, activity.loadingView.getVisibility());
    }
}

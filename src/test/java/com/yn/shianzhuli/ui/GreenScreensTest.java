/*
 * Robolectric tests for the green tab, the category screen, search, and the web and privacy pages,
 * all of which read their content from AppServer; setUp starts AppServer before each test. green()
 * hosts a new GreenFragment on a fresh BaseActivity, open() builds an activity from an intent
 * aimed at the given class, and idle() moves the main looper clock forward so posted layout and
 * list updates run.
 */
package com.yn.shianzhuli.ui;

import static com.yn.shianzhuli.TestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Looper;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.yn.shianzhuli.R;
import com.yn.shianzhuli.TestSupport;
import com.yn.shianzhuli.base.BaseActivity;
import com.yn.shianzhuli.ui.green.GreenFragment;
import com.yn.shianzhuli.ui.green.category.CategoryTypeFragment;
import com.yn.shianzhuli.ui.green.category.GreenCategoryActivity;
import com.yn.shianzhuli.ui.search.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import stub.AppServer;

@RunWith(RobolectricTestRunner.class)
public class GreenScreensTest {
    /**
     * Set by green(); each call replaces it with a new activity.
     */
    private BaseActivity host;

    @Before
    public void setUp() throws Exception {
        AppServer.start();
    }

    private GreenFragment green() {
        ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class);
        c.get().setTheme(R.style.AppTheme);
        host = c.setup().get();
        GreenFragment f = new GreenFragment();
        // commitNow attaches the fragment synchronously, so its view exists when green() returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    private static <T extends android.app.Activity> T open(Class<T> c, Intent i) {
        // setClass replaces whatever component the intent had, so callers only fill in extras.
        return Robolectric.buildActivity(c, i.setClass(RuntimeEnvironment.getApplication(), c)).setup().get();
    }

    private static void idle(int ms) {
        // Advances the looper clock by ms as well as running due tasks, which delayed posts need.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void greenTabFillsBothListsAndShowsAnEmptyAnswerAsEmpty() throws Exception {
        GreenFragment f = green();
        // The two lists fill from separate answers, so the wait needs both counts.
        assertTrue(TestSupport.idleUntil(() -> f.mList.size() == 3 && f.mListHomeNew.size() == 5));
        // The extra 100 ms lets the adapters lay out their rows before texts are looked up.
        idle(100);
        View root = host.getWindow().getDecorView();
        assertTrue(shown(root, "小龙虾") != null && shown(root, "夏季猪肉储存要点") != null);
        f.mView.findViewById(R.id.ll_meat).performClick();
        Intent i = shadowOf(host).getNextStartedActivity();
        assertEquals(GreenCategoryActivity.class.getName(), i.getComponent().getClassName());
        // The meat entry opens the category screen with type 3.
        assertEquals(3, i.getIntExtra("type", 0));

        // setNews returns the previous answer, which the finally block restores so later tests see
        // the usual news.
        String hot = AppServer.setNews("hot", "[]");
        try {
            GreenFragment g = green();
            // the two lists are answered by separate calls: wait for the empty one as well
            assertTrue(TestSupport.idleUntil(() -> g.mListHomeNew.size() == 5
                    && shown(host.getWindow().getDecorView(), "暂无数据") != null));
        } finally {
            AppServer.setNews("hot", hot);
        }
    }

    @Test
    public void categoryOpensAtItsTypeAndAFoodOpensTheSearch() {
        // frames only as the clock moves, so the jump to "type" is seen before the list scrolls
        ShadowChoreographer.setPaused(true);
        // With frames 16 ms apart, idle(300) below runs about 300 / 16 = 18 frames.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        GreenCategoryActivity a = open(GreenCategoryActivity.class, new Intent().putExtra("type", 3));
        idle(300);
        // The type extra 3 selects index 3 in the type list.
        assertEquals(3, a.serviceTypeFragment.adapter.selectIndex);
        TextView row = shown(a.mListView, "油料");
        // The 油料 header row holds a grid of foods; its first cell is tapped.
        RecyclerView foods = ((View) row.getParent()).findViewById(R.id.grid);
        foods.getChildAt(0).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), i.getComponent().getClassName());
        // The tapped food's name, 玉米, becomes the search key.
        assertEquals("玉米", i.getStringExtra("key"));
    }

    @Test
    public void recreatedCategoryScreenAnswersATapOnItsTypes() {
        ActivityController<GreenCategoryActivity> c = Robolectric.buildActivity(GreenCategoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GreenCategoryActivity.class)).setup();
        // recreate() rebuilds the activity and restores its fragments, which must then answer taps
        // on the new activity.
        c.recreate();
        for (Fragment f : c.get().getSupportFragmentManager().getFragments()) {
            ListView types = ((CategoryTypeFragment) f).listView;
            // Item 1 is tapped in every restored fragment; the cast assumes each fragment is a
            // CategoryTypeFragment.
            types.performItemClick(types.getAdapter().getView(1, null, types), 1, 1);
        }
        // The flag being set shows that a restored fragment's tap reached the recreated activity.
        assertTrue(c.get().isClickScrolling);
    }

    @Test
    public void searchListsTheResultsOfAKeywordAndShowsNoneAsEmpty() throws Exception {
        SearchActivity s = open(SearchActivity.class, new Intent().putExtra("key", "猪肉"));
        // The 猪肉 keyword gives one result, and 火锅 below gives none, which shows 暂无数据.
        assertTrue(TestSupport.idleUntil(() -> s.mList.size() == 1));
        idle(100);
        assertTrue(shown(s.getWindow().getDecorView(), "夏季猪肉储存要点") != null);
        s.mEtContent.setText("火锅");
        s.findViewById(R.id.tv_search).performClick();
        assertTrue(TestSupport.idleUntil(() -> s.mList.isEmpty()));
        idle(100);
        assertTrue(shown(s.getWindow().getDecorView(), "暂无数据") != null);
    }

    @Test
    public void webAndPrivacyPagesLoadTheirPage() throws Exception {
        String url = "file:///android_asset/service_zh.htm";
        WebActivity w = open(WebActivity.class, new Intent().putExtra("url", url).putExtra("title", "服务协议"));
        // The WebView loads exactly the url extra.
        assertEquals(url, shadowOf((WebView) w.findViewById(R.id.wv_web)).getLastLoadedUrl());
        assertTrue(shown(w.getWindow().getDecorView(), "服务协议") != null);
        PrivacyActivity.show(w);
        // PrivacyActivity.show started the privacy screen from w, and it is built here from that
        // intent.
        PrivacyActivity p = open(PrivacyActivity.class, shadowOf(w).getNextStartedActivity());
        assertEquals("file:///android_asset/privacy_zh.htm", shadowOf(p.wvPrivacy).getLastLoadedUrl());
        // open throws IOException if privacy_zh.htm is not in the app assets, so this checks that
        // the page exists.
        RuntimeEnvironment.getApplication().getAssets().open("privacy_zh.htm").close();

        boolean[] cancelled = {false};
        // The page's WebViewClient gets a null view and an untrusted-certificate error; the
        // handler records cancel(), and the test requires the client to cancel the load.
        shadowOf((WebView) w.findViewById(R.id.wv_web)).getWebViewClient().onReceivedSslError(null, new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        }, new SslError(SslError.SSL_UNTRUSTED, new SslCertificate("page", "unknown", "2024-01-01", "2034-01-01"), "https://www.example.com/"));
        assertTrue(cancelled[0]);
    }
}

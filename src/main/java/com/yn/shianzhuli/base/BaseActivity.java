/*
 * Base screen that wraps a view with LoadingAndRetryManager and switches it between the loading,
 * content, empty and retry states. initloadManager must be called with the managed view before the
 * show methods have any effect; until then each one is skipped by its null check. Subclasses
 * override getEmptyViewLayout to choose the empty layout and reloadData to fetch again. Tapping
 * the retry view's reload button shows loading first and then calls reloadData.
 */
package com.yn.shianzhuli.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.yn.shianzhuli.R;
import com.yn.shianzhuli.widget.load.LoadingAndRetryManager;
import com.yn.shianzhuli.widget.load.OnLoadingAndRetryListener;

public class BaseActivity extends AppCompatActivity implements LifecycleOwner {
    public LoadingAndRetryManager loadingAndRetryManager;
    /**
     * Captured when the manager reports its loading view, so it stays null until initloadManager
     * has run and that callback has fired.
     */
    public View loadingView;
    /**
     * When true, showLoading, showContent and showNowContent use the manager's custom variants.
     * showEmpty and showRetry ignore this flag.
     */
    public boolean mCustomLoading=false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The return type is inferred from the caller's variable, so a mismatched type fails with a
     * ClassCastException at the assignment.
     */
    public <V extends View> V getView(@IdRes int id) {
        return findViewById(id);
    }

    public void initloadManager(View view) {
        loadingAndRetryManager = LoadingAndRetryManager.generate(view, new OnLoadingAndRetryListener() {
            @Override
            public int generateEmptyLayoutId() {
                // Delegates to getEmptyViewLayout so that subclasses choose the empty layout
                // without touching this listener.
                return getEmptyViewLayout();
            }


            @Override
            public void setLoadingEvent(View view) {
                // The default handling runs first, and then the view is kept so subclasses can
                // reach it.
                super.setLoadingEvent(view);
                loadingView = view;
            }

            @Override
            public void setRetryEvent(View retryView) {
                setRetryView(retryView);
            }
        });
    }

    public void setRetryView(View view) {
        // The retry layout must contain tv_reLoad; otherwise findViewById returns null and this
        // line throws.
        view.findViewById(R.id.tv_reLoad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loading is shown before reloadData, so the retry view is replaced even when
                // reloadData does nothing, as the default does.
                showLoading();
                reloadData();
            }
        });
    }

    public int  getEmptyViewLayout() {
       return 0;
    }

    public void reloadData() {

    }
    public void setCustomLoading(boolean customLoading) {
        this.mCustomLoading = customLoading;
    }
    /**
     * 显示content
     */
    public void showContent() {
        // Any exception from the manager is printed and swallowed, so a failed switch leaves the
        // current state on screen.
        try {
            if(mCustomLoading){
                if (loadingAndRetryManager != null) {
                    loadingAndRetryManager.showCustomContent();
                }
            }else{
                if (loadingAndRetryManager != null) {
                    loadingAndRetryManager.showContent();
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 显示为空的界面
     */
    public void showEmpty() {
        if (loadingAndRetryManager != null) {
            loadingAndRetryManager.showEmpty();
        }
    }

    /**
     * 显示加载失败的界面
     */
    public void showRetry() {
        try {
            if (loadingAndRetryManager != null) {
                loadingAndRetryManager.showRetry();
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * 显示正在加载Loading的界面
     */
    public void showLoading() {
        try {
            if(mCustomLoading){
                if (loadingAndRetryManager != null) {
                    loadingAndRetryManager.showCustomLoading();
                }
            }else{
                if (loadingAndRetryManager != null) {
                    loadingAndRetryManager.showLoading();
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 立即显示content
     */
    public void showNowContent() {
        try {
            if(mCustomLoading){
                if (loadingAndRetryManager != null) {
                    loadingAndRetryManager.showCustomContent();
                }
            }else{
                if (loadingAndRetryManager != null) {
                    loadingAndRetryManager.showNowContent();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}

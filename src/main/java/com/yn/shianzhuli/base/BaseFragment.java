/*
 * Fragment base with the same loading, content, empty and retry switching as BaseActivity, plus a
 * click on the whole empty view that shows loading and calls reloadData. Subclasses must assign
 * mView before onCreateView runs; that method returns the cached view. onDestroyView detaches the
 * view from its parent so the same view can be returned again when the view is recreated. It also
 * tracks the resume state and the host activity.
 */
package com.yn.shianzhuli.base;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.yn.shianzhuli.R;
import com.yn.shianzhuli.widget.load.LoadingAndRetryManager;
import com.yn.shianzhuli.widget.load.OnLoadingAndRetryListener;

public abstract class BaseFragment extends Fragment {
    public LoadingAndRetryManager loadingAndRetryManager;
    public View loadingView;
    public View mView;
    /**
     * Starts true, so isPause reports false before the first onPause.
     */
    public boolean isResume = true;
    /**
     * Assigned in onCreate only when the host is a BaseActivity, and stays null otherwise.
     */
    public BaseActivity context;

    /**
     * 列表联网为空返回时数据显示
     */
    private void setEmptyView(View view) {
        // The whole empty view acts as a reload button.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();//设置为加载时
                reloadData();//重新加载数据
            }
        });
    }

    /**
     * 此方法为重新加载数据
     */
    public void reloadData() {

    }

    /**
     * 判断是否销毁
     */
    public boolean isDestroy() {
        // getContext is null while the fragment is not attached to a host.
        return getContext() == null;
    }

    public boolean isPause() {
        return !isResume;
    }

    public void initloadManager(View view) {
        loadingAndRetryManager = LoadingAndRetryManager.generate(view, new OnLoadingAndRetryListener() {
            @Override
            public int generateEmptyLayoutId() {
                return getEmptyViewLayout();
            }

            @Override
            public void setRetryEvent(View view) {
                setRetryView(view);
            }

            @Override
            public void setEmptyEvent(View view) {
                // The default handling runs first, and then the click-to-reload behavior is
                // attached.
                super.setEmptyEvent(view);
                setEmptyView(view);
            }

            @Override
            public void setLoadingEvent(View view) {
                super.setLoadingEvent(view);
                loadingView = view;
            }

        });
    }

    public void setRetryView(View view) {
        if (view == null) {
            Log.e("BaseFragment", "view=null");
        }
        // The retry layout must contain tv_reLoad, or this line throws.
        view.findViewById(R.id.tv_reLoad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                reloadData();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            context = (BaseActivity) activity;
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Throws when a subclass has not assigned mView by the time the framework asks for the
        // view.
        if (mView == null) {
          throw new NullPointerException("mView 不能为空!");
        }
        return mView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume so that isPause follows the lifecycle.
        isResume = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
    }
    public void showToast(String msg){
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
    /**
     * 默认的界面为空界面
     */
    public int getEmptyViewLayout(){
        return 0;
    }

    /**
     * 显示正在加载的界面
     */
    public void showLoading() {
        try {
            if (loadingAndRetryManager != null) {
                loadingAndRetryManager.showLoading();
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 显示内容界面
     */
    public void showContent() {
        try {
            if (loadingAndRetryManager != null)
                loadingAndRetryManager.showContent();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void showNowContent(){
        if (loadingAndRetryManager != null)
            loadingAndRetryManager.showNowContent();
    }

    /**
     * 显示加载失败界面
     */
    public void showRetry() {
        try {
            if (loadingAndRetryManager != null)
                loadingAndRetryManager.showRetry();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 显示加载为空的界面
     */
    public void showEmpty() {
       try {
           if (loadingAndRetryManager != null)
               loadingAndRetryManager.showEmpty();
       }catch (Exception e){
           e.printStackTrace();
       }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        // The cached mView still belongs to the previous container. Removing it here lets the next
        // onCreateView return it without Android rejecting a child that already has a parent.
        if (mView != null)
            if (mView.getParent() != null)
                ((ViewGroup) mView.getParent()).removeView(mView);
        super.onDestroyView();

    }
}

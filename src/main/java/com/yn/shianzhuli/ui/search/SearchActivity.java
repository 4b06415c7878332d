/*
 * reloadData is the single entry point for a search. The search button, the keyboard's search
 * action and a non-empty "key" extra all call it, and it overrides BaseActivity's reloadData. Each
 * search asks for page 1 with 20 items and replaces the contents of mList, which HomeNewAdapter
 * displays. It then switches the page between the loading, content, empty and retry states.
 */
package com.yn.shianzhuli.ui.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yn.shianzhuli.R;
import com.yn.shianzhuli.base.BaseActivity;
import com.yn.shianzhuli.data.WorkRepositoryImpl;
import com.yn.shianzhuli.data.bean.GreenChildBean;
import com.yn.shianzhuli.data.remote.BaseObserver;
import com.yn.shianzhuli.ui.green.HomeNewAdapter;
import com.yn.shianzhuli.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Food news search. A keyword given as extra "key" is searched at once.
 */
public class SearchActivity extends BaseActivity {
    public ClearEditText mEtContent;
    /**
     * Handed to HomeNewAdapter once; each search clears and refills it in place, and
     * notifyDataSetChanged then redraws the rows.
     */
    public List<GreenChildBean.DataBean> mList = new ArrayList<>();
    public HomeNewAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        mEtContent = getView(R.id.et_content);
        RecyclerView ryResult = getView(R.id.ry_result);
        mAdapter = new HomeNewAdapter(this, mList);
        ryResult.setLayoutManager(new LinearLayoutManager(this));
        ryResult.setAdapter(mAdapter);
        initloadManager(ryResult);
        getView(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getView(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadData();
            }
        });
        mEtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action starts a search. Returning false lets the editor's
                // default handling of the action go on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    reloadData();
                }
                return false;
            }
        });
        String key = getIntent().getStringExtra("key");
        if (!TextUtils.isEmpty(key)) {
            // The field is filled first because reloadData reads its keyword from the field.
            mEtContent.setText(key);
            reloadData();
        }
    }

    @Override
    public void reloadData() {
        String keyword = mEtContent.getText().toString().trim();
        // A blank or whitespace-only keyword does nothing: no request is sent, and the current
        // results and state stay as they are.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        showLoading();
        // Every request asks for page 1 with 20 items per page.
        WorkRepositoryImpl.getInstance().postSearchKeyWord(this, keyword, 1, 20, new BaseObserver<GreenChildBean>(this) {
            @Override
            public void onSuccees(GreenChildBean bean) {
                // The old results are cleared before the new ones are added, so a reply with null
                // data ends in an empty list and the empty state.
                mList.clear();
                if (bean.getData() != null) {
                    mList.addAll(bean.getData());
                }
                mAdapter.notifyDataSetChanged();
                if (mList.isEmpty()) {
                    showEmpty();
                } else {
                    showContent();
                }
            }

            @Override
            public void onFailure(Throwable e, boolean isNetWorkError) {
                // The previous results stay in mList, but the page calls showRetry.
                showRetry();
            }
        });
    }
}

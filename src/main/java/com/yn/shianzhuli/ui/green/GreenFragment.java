/*
 * Screen with a search bar, a scan button, five category shortcuts and two lists: a three-column
 * grid of hot foods and a vertical list of new items. initView sets up the layout and both
 * adapters, then creates GreenPresenter and calls reloadData, which starts it. Results return
 * through showHotFood and shoNewList, which replace the backing lists and notify their adapters.
 * Every bound click arrives at onViewClicked, which opens search, the scanner after a permission
 * check, or GreenCategoryActivity with a type number.
 */
package com.yn.shianzhuli.ui.green;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yn.shianzhuli.R;
import com.yn.shianzhuli.base.BaseFragment;
import com.yn.shianzhuli.data.bean.GreenChildBean;
import com.yn.shianzhuli.data.bean.HotFoodBean;
import com.yn.shianzhuli.ui.green.category.GreenCategoryActivity;
import com.yn.shianzhuli.ui.qrcode.CaptureActivity;
import com.yn.shianzhuli.ui.search.SearchActivity;
import com.yn.shianzhuli.utils.SystemUtil;
import com.yn.shianzhuli.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class GreenFragment extends BaseFragment implements GreenContract.View {
    public static final String TAG = GreenFragment.class.getSimpleName();

    @BindView(R.id.ll_top)
    public LinearLayout mLayoutTop;
    @BindView(R.id.et_content)
    public ClearEditText mSearch;
    @BindView(R.id.ry_hot)
    public RecyclerView mRyHot;
    @BindView(R.id.ry_new)
    public RecyclerView mRyNew;
    @BindView(R.id.smartLayout)
    public SmartRefreshLayout mSmartLayout;


    public HotFoodAdapter mAdapter;
    public List<HotFoodBean.DataBean> mList = new ArrayList<>();
    public List<GreenChildBean.DataBean> mListHomeNew = new ArrayList<>();
    public HomeNewAdapter mHomeNewAdapter;
    public Unbinder unbinder;
    public GreenPresenter mPresenter;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mView is set before super.onCreateView runs, and that same super call supplies both the
        // ButterKnife root and the returned view.
        mView = LayoutInflater.from(context).inflate(R.layout.fragment_green, container, false);
        unbinder = ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        initView();
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    private void initView() {
        initloadManager(mSmartLayout);
        showLoading();
        int statusBarHeight = SystemUtil.getStatusBarHeight(getActivity());
        Log.e(TAG, "通知栏高度：" + statusBarHeight);
        // Copies the current layout params and pushes the top bar below the status bar plus 30 px.
        // For example, a 72 px status bar gives a top margin of 102.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mLayoutTop.getLayoutParams());
        layoutParams.topMargin = statusBarHeight + 30;
        mLayoutTop.setLayoutParams(layoutParams);
        //edittext不让弹出
        mSearch.setFocusable(false);
        // Both pull gestures are off, so data arrives only through reloadData.
        mSmartLayout.setEnableRefresh(false);
        //设置 为不加载
        mSmartLayout.setEnableLoadmore(false);
        mAdapter = new HotFoodAdapter(getActivity(), mList);
        mRyHot.setAdapter(mAdapter);
        mRyHot.setLayoutManager(new GridLayoutManager(getActivity(),3));
        // Nested scrolling is off for both lists so they move with the outer layout rather than
        // scrolling on their own.
        mRyHot.setNestedScrollingEnabled(false);
        mHomeNewAdapter = new HomeNewAdapter(getActivity(), mListHomeNew);
        mRyNew.setAdapter(mHomeNewAdapter);
        mRyNew.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRyNew.setNestedScrollingEnabled(false);
        // Created after both adapters because reloadData starts it right away, and showHotFood and
        // shoNewList use those adapters.
        mPresenter = new GreenPresenter(getActivity(), this);
        reloadData();
    }

    @OnClick({R.id.iv_scan, R.id.et_content, R.id.ll_search,R.id.ll_oil,R.id.ll_ves,R.id.ll_sea,R.id.ll_meat,R.id.ll_rice})
    public void onViewClicked(View view) {
        // Built on every click, but only the five category cases start it.
        Intent intent = new Intent(getActivity(), GreenCategoryActivity.class);
        switch (view.getId()) {
            case R.id.ll_search:
            case R.id.et_content:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.iv_scan:
                RxPermissions rxPermissions1 = new RxPermissions(getActivity());
                // RxPermissions emits one Boolean that is true only when both camera and storage
                // are granted. Otherwise the presenter shows a dialog offering the settings.
                rxPermissions1.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean permission) {
                        if (permission) {
                            //打开扫描页面
                            startActivity(new Intent(context, CaptureActivity.class));
                        } else {
                            mPresenter.settingPermissionDialog("应用需要使用拍照、读取文件权限为您服务，是否去设置?");
                        }
                    }
                });
                break;
            case R.id.ll_oil:
                // The category shortcuts pass "type" 0 for ll_oil, 1 for ll_ves, 2 for ll_sea, 3
                // for ll_meat and 4 for ll_rice.
                intent.putExtra("type",0);
                startActivity(intent);
                break;
            case R.id.ll_ves:
                intent.putExtra("type",1);
                startActivity(intent);
                break;
            case R.id.ll_sea:
                intent.putExtra("type",2);
                startActivity(intent);
                break;
            case R.id.ll_meat:
                intent.putExtra("type",3);
                startActivity(intent);
                break;
            case R.id.ll_rice:
                intent.putExtra("type",4);
                startActivity(intent);
                break;
        }


    }


    @Override
    public void showHotFood(HotFoodBean bean) {
        // A null bean selects retry. A non-null bean first shows content, then switches to the
        // empty state if its data list is empty, in which case mList keeps its previous rows.
        if (bean != null) {
            showContent();
            if (bean.getData().size() == 0) {
                showEmpty();
            } else {
                List<HotFoodBean.DataBean> datas = bean.getData();
                // Clears and then refills, so each answer replaces the grid rather than adding to
                // it.
                mList.clear();
                mList.addAll(datas);
                mAdapter.notifyDataSetChanged();
            }
        } else {
            showRetry();
        }
    }

    @Override
    public void reloadData() {
        // Starts the presenter again. Its callbacks replace both lists rather than append to them.
        mPresenter.start();
    }

    @Override
    public void shoNewList(GreenChildBean bean) {
        // bean must be non-null here. Unlike showHotFood, this path changes only the list, not the
        // loading state.
        List<GreenChildBean.DataBean> datas = bean.getData();
        mListHomeNew.clear();
        mListHomeNew.addAll(datas);
        mHomeNewAdapter.notifyDataSetChanged();
    }
}

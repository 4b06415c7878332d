/*
 * Home tab. It shows the company name and four status tabs, and the index of the chosen tab
 * selects which QueryOrderFragment fills the list area. In this class every list change goes
 * through showTab: a tab tap, the first load, the device-update broadcast and showHomeDevice all
 * call it. showTab stores the status in mStatus, so each later refresh rebuilds the same tab. The
 * broadcast receiver is registered when the view is created and unregistered when it is destroyed.
 */
package com.yn.shianzhuli.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.yn.shianzhuli.R;
import com.yn.shianzhuli.base.BaseFragment;
import com.yn.shianzhuli.data.local.ScreenFoodInfo;
import com.yn.shianzhuli.ui.HomeActivity;

import java.util.List;

public class HomeFragment extends BaseFragment implements HomeContract.View {
    /**
     * Order matters here: a tab's index is the status passed to QueryOrderFragment.newInstance,
     * from 0 for tv_all up to 3 for tv_alarm.
     */
    public static final int[] TABS = {R.id.tv_all, R.id.tv_offline, R.id.tv_normal, R.id.tv_alarm};
    public HomePresenter mPresenter;
    public int mStatus = 0;

    /**
     * Rebuilds the current tab each time the update broadcast arrives, keeping the status already
     * chosen.
     */
    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showTab(mStatus);
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_home, container, false);
        ((HomeActivity) getActivity()).setCardView(mView.findViewById(R.id.card_view));
        for (int i = 0; i < TABS.length; i++) {
            // Copied into a final local so each listener keeps its own index instead of reading
            // the loop variable.
            final int status = i;
            mView.findViewById(TABS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(status);
                }
            });
        }
        mPresenter = new HomePresenter(getActivity(), this);
        ScreenFoodInfo.UserInfo.User user = mPresenter.getUser();
        // The stored name is shown only when present; otherwise the layout's own text stays.
        if (user.company_name != null) {
            ((TextView) mView.findViewById(R.id.tv_name)).setText(user.company_name);
        }
        // Must come after inflation, because showTab reads the tab views from mView.
        showTab(mStatus);
        // Paired with the unregister in onDestroyView, so there is one registration for each
        // created view.
        getActivity().registerReceiver(mReceiver, new IntentFilter(QueryOrderFragment.UPDATE_DEVICE_BROADCAST));
        mPresenter.start();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void showTab(int status) {
        mStatus = status;
        for (int i = 0; i < TABS.length; i++) {
            ((TextView) mView.findViewById(TABS[i])).setTextColor(getResources().getColor(i == status ? R.color.color_code : R.color.black_33));
        }
        // Each call puts a new child fragment in place of the old one. commitAllowingStateLoss
        // lets a broadcast-triggered refresh commit even after the fragment state has been saved.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_list, QueryOrderFragment.newInstance(status)).commitAllowingStateLoss();
    }

    @Override
    public void showHomeDevice(List<ScreenFoodInfo.DeviceInfo.Device> list) {
        // Rebuilds the current tab, then asks the presenter to load device data again.
        showTab(mStatus);
        mPresenter.getDeviceData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(mReceiver);
    }
}

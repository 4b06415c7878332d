/*
 * Builds a vertical list of devices for one status tab and ties the host screen's status bar style
 * to how far the list has scrolled. newInstance stores the status in the arguments. onCreateView
 * reads it into mStatus and only then calls initView, which filters the repository's device list
 * into data and attaches HomeDeviceAdapter. Two scroll listeners read the on-screen position of
 * HomeActivity's card view and switch the light status bar flag, so the host activity must be a
 * HomeActivity.
 */
package com.yn.shianzhuli.ui.home;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yn.shianzhuli.R;
import com.yn.shianzhuli.data.WorkRepositoryImpl;
import com.yn.shianzhuli.data.local.ScreenFoodInfo;
import com.yn.shianzhuli.ui.HomeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class QueryOrderFragment extends Fragment {

    public static final String TAG = QueryOrderFragment.class.getSimpleName();
    public View view;
    /**
     * Tab filter taken from the arguments: 0 lists every device, and it stays 0 when no arguments
     * were set.
     */
    public int mStatus = 0;
    /**
     * 更新列表状态
     */
    public static final String UPDATE_DEVICE_BROADCAST = "update_device";
    public List<ScreenFoodInfo.DeviceInfo.Device> data = new ArrayList<>();
    public HomeDeviceAdapter adapter;
    public RecyclerView recyclerView;

    private void initView() {
        // Cleared first so a repeated initView does not append a second copy of the devices.
        data.clear();
        List<ScreenFoodInfo.DeviceInfo.Device> allData = WorkRepositoryImpl.getInstance()
            .getDeviceList(getContext());
        if (mStatus == 0) {
            data.addAll(allData);
        } else {
            // Example: with mStatus 1, devices of status 1 and of status 4 are both kept, while
            // with mStatus 2 only status 2 devices pass.
            for (int i = 0; i < allData.size(); i++) {
                if (allData.get(i).status == mStatus||(mStatus == 1&&allData.get(i).status == 4)) {
                    data.add(allData.get(i));
                }
            }
        }
        recyclerView = view.findViewById(R.id.recyclerview);
        adapter = new HomeDeviceAdapter(getActivity(), data);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        //recyclerview滑动事件监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //newState是当前RecyclerView的滑动状态
                if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    int[] location = new int[2];
                    ((HomeActivity) Objects.requireNonNull(getActivity())).getCardView().getLocationOnScreen(location);
                    int x = location[0];
                    int y = location[1];
                    Log.d("test", "Screenx--->" + x + "  Screeny--->" + y);
                    // A negative y means the card's top has moved above the screen edge, so dark
                    // status bar icons are requested; otherwise only the full-screen layout flag
                    // remains, giving light icons.
                    if (y < 0) {
                        ((HomeActivity) getActivity()).getCardView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    } else {
                        ((HomeActivity) getActivity()).getCardView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    }
                }
            }
        });
        // Applies the same status bar rule on each onScrolled call, so the bar follows the list
        // while it moves.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int[] location = new int[2];
                ((HomeActivity) Objects.requireNonNull(getActivity())).getCardView().getLocationOnScreen(location);
                int x = location[0];
                int y = location[1];
                Log.d("test", "Screenx--->" + x + "  Screeny--->" + y);
                if (y < 0) {
                    ((HomeActivity) getActivity()).getCardView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                } else {
                    ((HomeActivity) getActivity()).getCardView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
            }
        });
        // From here on the field refers to the repository's list, not the filtered list that was
        // handed to the adapter above.
        data = WorkRepositoryImpl.getInstance().getDeviceList(getContext());
        adapter.notifyDataSetChanged();
        Log.e(TAG, "更新：" + mStatus);
    }

    /**
     * Passes the status through a Bundle under the key "status", which onCreateView reads back.
     */
    public static QueryOrderFragment newInstance(int status) {
        final Bundle args = new Bundle();
        args.putInt("status", status);
        QueryOrderFragment fragment = new QueryOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume" + mStatus);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        view = View.inflate(getActivity(), R.layout.fragment_item, null);
        try {
            // Without arguments getArguments() returns null; the exception is caught and mStatus
            // stays 0, so every device is listed.
            mStatus = getArguments().getInt("status");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "onCreateView" + mStatus);

        // Must follow the mStatus assignment, since initView filters by it and looks up the
        // recycler view inside view.
        initView();
        return view;
    }
}

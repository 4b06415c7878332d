/*
 * Presenter of the green tab. start loads the hot foods and the new list through the repository,
 * and each reply goes to the view. A failed hot food load still calls the view, with null, while a
 * failed new list load makes no view call. It also offers a dialog that opens this app's settings
 * page.
 */
package com.yn.shianzhuli.ui.green;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.yn.shianzhuli.data.WorkRepositoryImpl;
import com.yn.shianzhuli.data.bean.GreenChildBean;
import com.yn.shianzhuli.data.bean.HotFoodBean;
import com.yn.shianzhuli.data.remote.BaseObserver;

/**
 * Loads the hot foods and the new recommendations for the green tab.
 */
public class GreenPresenter implements GreenContract.Presenter {
    public Context mContext;
    public GreenContract.View mView;
    public WorkRepositoryImpl mRepo;

    public GreenPresenter(Context context, GreenContract.View view) {
        mContext = context;
        mView = view;
        mRepo = WorkRepositoryImpl.getInstance();
    }

    @Override
    public void start() {
        // Both requests start at once, and their replies may arrive in either order.
        getHotFood();
        getNewList();
    }

    @Override
    public void getHotFood() {
        mRepo.getHotFood(mContext, new BaseObserver<HotFoodBean>(mContext) {
            @Override
            public void onSuccees(HotFoodBean bean) {
                mView.showHotFood(bean);
            }

            @Override
            public void onFailure(Throwable e, boolean isNetWorkError) {
                // The view gets null here, so showHotFood must accept a null bean.
                mView.showHotFood(null);
            }
        });
    }

    @Override
    public void getNewList() {
        mRepo.getNewList(mContext, new BaseObserver<GreenChildBean>(mContext) {
            @Override
            public void onSuccees(GreenChildBean bean) {
                mView.shoNewList(bean);
            }

            // No view call on failure; shoNewList runs only with a reply.
            @Override
            public void onFailure(Throwable e, boolean isNetWorkError) {
            }
        });
    }

    /**
     * Confirm opens this app's details page in the system settings.
     */
    public void settingPermissionDialog(String str) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage(str);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A package: URI with this app's package name makes the settings screen open on
                // this app.
                Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
                mContext.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI));
                dialog.dismiss();
            }
        });
        // Cancel passes no listener, which just closes the dialog.
        builder.setNegativeButton("取消", null);
        builder.show();
    }
}

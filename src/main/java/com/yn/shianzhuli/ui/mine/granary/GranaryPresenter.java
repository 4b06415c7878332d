/*
 * Checks a new granary by name against the locally stored ones, posts it to the server through the
 * WorkRepositoryImpl singleton, and on a success code stores it locally with the id the server
 * assigned. It also shows the granary type picker and the prompt after saving. The context must be
 * an AddGranaryActivity, because the prompt's cancel button casts it in order to finish the
 * screen.
 */
package com.yn.shianzhuli.ui.mine.granary;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.yn.shianzhuli.R;
import com.yn.shianzhuli.data.WorkRepositoryImpl;
import com.yn.shianzhuli.data.bean.AddBean;
import com.yn.shianzhuli.data.local.ScreenFoodInfo;
import com.yn.shianzhuli.data.remote.BaseObserver;
import com.yn.shianzhuli.utils.MyToast;

public class GranaryPresenter implements GranaryContract.Presenter {

	public static final String TAG = "GranaryPresenter";

	public WorkRepositoryImpl mRepo;
	public GranaryContract.View mGranaryView;
	public Context mContext;

	public GranaryPresenter(Context context,GranaryContract.View view) {
		this.mContext = context;
		this.mGranaryView = view;
		this.mRepo = WorkRepositoryImpl.getInstance();
	}
	@Override
	public void addGranary(final ScreenFoodInfo.GranaryInfo.Granary info) {
		// 检查本地是否已有同名粮仓
		ScreenFoodInfo.GranaryInfo.Granary granary =  mRepo.getGranaryByName(mContext,info.granary_name);
		// Only a name with no local match is sent to the server. A duplicate name gets a toast and
		// no request.
		if(granary==null){
			mRepo.postAddGranary(mContext, info.granary_name, info.longitude, info.latitude, info.granary_type, info.granary_address, new BaseObserver<AddBean>(mContext) {
				@Override
				public void onSuccees(AddBean addBean) throws Exception {
					// Code 1 means the server accepted the granary; any other code shows the
					// server's message and stores nothing locally.
					if(addBean.getCode()==1){
						// The server's id is put on the granary before the local save, so the
						// local record carries the same id; the log shows what the insert
						// returned.
						info.id = Integer.valueOf(addBean.getData().getId());
						Log.i(TAG, "i=" + mRepo.insertOrUpdateGranaryInfo(mContext, info, true));
						showContinueDialog();
					}else{
						MyToast.makeText(mContext,addBean.getMsg(), MyToast.LENGTH_SHORT).show();
					}
				}

				@Override
				public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
					// Every failure, whether from the network or not, shows the same network-error
					// text.
					MyToast.makeText(mContext,mContext.getResources().getString(R.string.net_error), MyToast.LENGTH_SHORT).show();
				}
			});
		}else{
			MyToast.makeText(mContext,"该粮仓已存在，请重新输入粮仓名", MyToast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void start() {

	}

	/**
	 * 显示仓库类型
	 * @param view
	 */
	public void showGranaryType(final TextView view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle("请选择粮仓类型");
		final String[] items = {"低温", "气调","普通"};
		// -1 means no item is preselected. The chosen label is written straight into the type
		// view, so it no longer equals the prompt the activity checks for.
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				view.setText(items[which]);
				dialog.dismiss();
			}
		});
		builder.show();
	}

	/**
	 * 添加成功后的提示：确定则留在本页，取消则关闭本页
	 */
	private void showContinueDialog() {
		// Inflated with no parent; its size comes from the window attributes set below, where the
		// width is set to fill the screen.
		final View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_simple_prompt, null);
		//初始化dialog

		final Dialog dialog = new Dialog(mContext, R.style.dialog_bg);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(view);
		Window window = dialog.getWindow();
		//设置窗口居中
		window.setGravity(Gravity.CENTER);
		//获取窗体属性
		WindowManager.LayoutParams attributes = window.getAttributes();
		//设置窗口宽度满屏
		attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(attributes);
		// OK only closes the dialog so the user can add another granary; cancel closes it and also
		// finishes the activity.
		view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				((AddGranaryActivity)mContext).finish();
			}
		});
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

}

/*
 * Presents the trace screens' data and dialogs: it reads users, devices, granaries and trace
 * records from the shared WorkRepositoryImpl singleton and hands the results to the
 * TraceContract.View or to the caller. Every dialog method follows one pattern: inflate a layout,
 * wrap it in a title-less Dialog, centre it at full width, and wire the OK and cancel buttons.
 * Saving happens in three places: the QR confirm button for outbound traces, traceIn for inbound
 * ones, and the postAddTrace callback, which decides whether the order QR dialog is shown at all.
 * Because dialogs need a window and some paths cast the context to TraceOutActivity or
 * TraceInActivity, the context must be the matching activity.
 */
package com.yn.shianzhuli.ui.trace;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yn.shianzhuli.R;
import com.yn.shianzhuli.data.WorkRepositoryImpl;
import com.yn.shianzhuli.data.bean.EmptyBean;
import com.yn.shianzhuli.data.bean.QrDataBean;
import com.yn.shianzhuli.data.local.ScreenFoodInfo;
import com.yn.shianzhuli.data.remote.BaseObserver;
import com.yn.shianzhuli.ui.trace.adatper.TraceDeviceAdapter;
import com.yn.shianzhuli.ui.trace.adatper.TraceOrderAdapter;
import com.yn.shianzhuli.utils.DensityUtil;
import com.yn.shianzhuli.utils.GsonUtils;
import com.yn.shianzhuli.utils.MyToast;
import com.yn.shianzhuli.utils.OkUtils;
import com.yn.shianzhuli.utils.QRCodeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TracePresenter implements TraceContract.Presenter {

    public final static String TAG = TracePresenter.class.getSimpleName();

    /**
     * Used both for repository calls and as the owner of every Dialog, so it has to be an Activity
     * rather than an application context.
     */
    public Context mContext;

    public TraceContract.View mView;

    public WorkRepositoryImpl mRepo;

    public TracePresenter(Context context, TraceContract.View view) {
        mContext = context;
        mView = view;
        // The repository is a process-wide singleton, so all presenters share its state.
        mRepo = WorkRepositoryImpl.getInstance();
    }

    @Override
    public void start() {

    }

    /**
     * Looks up the row for the user id stored in preferences.
     */
    public ScreenFoodInfo.UserInfo.User getUser() {
        return mRepo.getUserById(mContext, OkUtils.getPreUserId());
    }

    /**
     * Prefers the app-specific external files directory when external storage is mounted and that
     * directory exists, otherwise uses the internal files directory; any exception gives an empty
     * string.
     */
    private String getFileRoot(Context context) {
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File external = context.getExternalFilesDir(null);
                if (external != null) {
                    return external.getAbsolutePath();
                }
            }
            return context.getFilesDir().getAbsolutePath();
        } catch (Exception e) {
            return "";
        }
    }

    public List<ScreenFoodInfo.DeviceInfo.Device> getDeviceList() {
        return mRepo.getDeviceList(mContext);
    }

    //根据粮仓名字返回粮仓信息
    public ScreenFoodInfo.GranaryInfo.Granary getGranary(String data) {
        // Only a name containing both parentheses is trimmed, and the cut is after the first ")":
        // "(3)North Silo" becomes "North Silo", while "North Silo" is passed through unchanged.
        if (data.contains("(") && data.contains(")")) {
            data = data.substring(data.indexOf(")") + 1);
        }
        Log.e(TAG, "data=" + data);
        return mRepo.getGranaryByName(mContext, data);
    }

    /**
     * Resolves a granary by display name after stripping a leading bracketed prefix, the same way
     * as getGranary.
     */
    public ScreenFoodInfo.GranaryInfo.Granary getGranaryByName(String data) {
        // drop everything up to and including the closing parenthesis
        if (data.contains("(") && data.contains(")")) {
            data = data.substring(data.indexOf(")") + 1);
        }
        Log.e(TAG, "data=" + data);
        return mRepo.getGranaryByName(mContext, data);
    }

    public ScreenFoodInfo.TraceInfo.Trace getTraceByCode(String code) {
        return mRepo.getTraceByCode(mContext, code);
    }

    /**
     * Pushes every stored trace to the view rather than returning it.
     */
    public void getTraceList() {
        List<ScreenFoodInfo.TraceInfo.Trace> traceList = mRepo.getTraceList(mContext);
        Log.e(TAG, "getTraceList()=" + traceList);
        mView.showTraceList(traceList);
    }

    /**
     * Keeps only traces whose stored JSON, parsed as QrDataBean, has type 1 on the last element of
     * getL(). For example, entries with types [0, 1] are kept and [1, 0] are dropped. Each trace
     * must carry parseable JSON with a non-empty list, otherwise the index or parse step throws.
     */
    public List<ScreenFoodInfo.TraceInfo.Trace> getTraceOrder() {
        List<ScreenFoodInfo.TraceInfo.Trace> traceList = mRepo.getTraceList(mContext);
        List<ScreenFoodInfo.TraceInfo.Trace> traceList2 = new ArrayList<>();
        Log.e(TAG, "getTraceList()=" + traceList);
        for (int i = 0; i < traceList.size(); i++) {
            QrDataBean data = GsonUtils.toBean(traceList.get(i).trace, QrDataBean.class);
            if (data.getL().get(data.getL().size()-1).getType() == 1) {
                traceList2.add(traceList.get(i));
            }
        }
        return traceList2;
    }

    /**
     * Lists devices in a vertical RecyclerView and closes the dialog when one is picked.
     */
    public void showChooseDialog(List<ScreenFoodInfo.DeviceInfo.Device> list) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View outer = inflater.inflate(R.layout.dialog_choose_device, null);
        Dialog dialog = new Dialog(mContext, R.style.dialog_bg);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        RecyclerView recyclerView = outer.findViewById(R.id.ry_device);
        TraceDeviceAdapter adapter = new TraceDeviceAdapter(mContext, list);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter.setOnItemClickLitener(new TraceDeviceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ScreenFoodInfo.DeviceInfo.Device data) {
                // The device's data field is used as a granary name, and that granary's summary is
                // parsed with Integer.valueOf. The summary must therefore be a decimal integer
                // string, and the granary must exist, or the click throws.
                mView.showDevice(data, Integer.valueOf(getGranaryByName(data.data).summary));
                dialog.dismiss();
            }
        });

        dialog.setContentView(outer);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Reuses the device-chooser layout for trace orders; the index is handed to TraceOrderAdapter
     * and echoed back with the clicked item.
     */
    public void showTraceDialog(List<ScreenFoodInfo.TraceInfo.Trace> list, int index) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View outer = inflater.inflate(R.layout.dialog_choose_device, null);
        Dialog dialog = new Dialog(mContext, R.style.dialog_bg);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        RecyclerView recyclerView = outer.findViewById(R.id.ry_device);
        TraceOrderAdapter adapter = new TraceOrderAdapter(mContext, list, index);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter.setOnItemClickLitener(new TraceOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(QrDataBean data, ScreenFoodInfo.TraceInfo.Trace trace, int index) {
                mView.showOrder(data, trace, index);
                dialog.dismiss();
            }
        });

        dialog.setContentView(outer);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Opens an editor for a TextView's value: an empty field shows the hint "请输入" plus the title,
     * while a non-empty one is prefilled. OK writes the edited text back into tvIn; cancel leaves
     * it untouched.
     */
    public void showEditText(TextView tvIn, String title) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View outer = inflater.inflate(R.layout.dialog_edit_text, null);
        Dialog dialog = new Dialog(mContext, R.style.dialog_bg);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        EditText et_name = outer.findViewById(R.id.et_content);
        if (tvIn.getText().toString().length() == 0) {
            et_name.setHint("请输入" + title);
        } else {
            et_name.setText(tvIn.getText().toString());
        }
        TextView tvTitle = outer.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        dialog.setContentView(outer);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        outer.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvIn.setText(et_name.getText());
                dialog.dismiss();
            }
        });
        outer.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Shows a 215 dp square QR code of the raw string with only an OK button. If encoding yields
     * no bitmap, a toast is shown and no dialog opens.
     */
    public void showQr(String data) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View outer = inflater.inflate(R.layout.dialog_qr, null);
        Dialog dialog = new Dialog(mContext, R.style.dialog_bg_deep);
        ImageView imageView = outer.findViewById(R.id.iv_qr);
        Bitmap bitmap = QRCodeUtil.createQRImage(data, DensityUtil.dip2px(mContext, 215), DensityUtil.dip2px(mContext, 215));
        if (bitmap == null) {
            Toast.makeText(mContext, "二维码生成失败", Toast.LENGTH_SHORT).show();
            return;
        }
        imageView.setImageBitmap(bitmap);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(outer);

        outer.findViewById(R.id.tv_cancel).setVisibility(View.GONE);

        outer.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Confirms and saves an outbound trace. The QR encodes a copy of the JSON with its summary
     * blanked, while the saved record keeps the full original string.
     */
    public void showQr(String data, boolean isDevice, ScreenFoodInfo.TraceInfo.Trace trace) {
        Log.e(TAG, "data=" + data);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // The JSON must parse into QrDataBean; setSummary is called on the result, so a null parse
        // would throw here.
        QrDataBean dataBean = GsonUtils.toBean(data, QrDataBean.class);
        dataBean.setSummary("");
        String mData = GsonUtils.toJson(dataBean);
        View outer = inflater.inflate(R.layout.dialog_qr, null);
        Dialog dialog = new Dialog(mContext, R.style.dialog_bg_deep);
        ImageView imageView = outer.findViewById(R.id.iv_qr);
        Bitmap bitmap = QRCodeUtil.createQRImage(mData, DensityUtil.dip2px(mContext, 215), DensityUtil.dip2px(mContext, 215));
        if (bitmap == null) {
            Toast.makeText(mContext, "二维码生成失败", Toast.LENGTH_SHORT).show();
            return;
        }
        imageView.setImageBitmap(bitmap);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(outer);

        outer.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Saving happens only on OK. The trace is stamped with the current user id and the
        // unmodified JSON, then written with isDevice as the repository flag.
        outer.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                trace.user_id = OkUtils.getPreUserId();
                trace.trace = data;
                // A positive count means the write succeeded, and then the host is finished, which
                // requires mContext to be a TraceOutActivity. Otherwise an "order error" toast is
                // shown and the user stays on the screen.
                if (mRepo.insertOrUpdateTraceInfo(mContext, trace, isDevice) > 0) {
                    Toast.makeText(mContext, "记录已保存", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    ((TraceOutActivity) mContext).finish();
                } else {
                    Toast.makeText(mContext, "订单异常", Toast.LENGTH_SHORT).show();
                }
            }
        });

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        // Outside touches do not close this dialog, so leaving it takes either cancel, which saves
        // nothing, or OK.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Builds the QR dialog up front but shows it only after the server accepts the trace. The
     * cancel button is hidden, so OK is the only way out.
     */
    public void showQr(QrDataBean data) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View outer = inflater.inflate(R.layout.dialog_qr, null);
        Dialog dialog = new Dialog(mContext, R.style.dialog_bg_deep);
        ImageView imageView = outer.findViewById(R.id.iv_qr);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(outer);

        outer.findViewById(R.id.tv_cancel).setVisibility(View.GONE);

        outer.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        dialog.setCanceledOnTouchOutside(true);

        // BaseObserver has a field named dialog, which would hide the local inside the observer.
        Dialog qrDialog = dialog;
        // The dialog stays hidden on any failure path: a network error, a non-1 response code, or
        // a failed bitmap.
        mRepo.postAddTrace(mContext, data, new BaseObserver<EmptyBean>(mContext) {
            @Override
            public void onSuccees(EmptyBean emptyBean) throws Exception {
                if (emptyBean.getCode() == 1) {
                    // Encodes a source-lookup address ending in order_id equal to the bean's code,
                    // not the bean's JSON, so scanning leads to the server's record of this order.
                    Bitmap bitmap = QRCodeUtil.createQRImage("http://www.foodtrace.example//index.php/api/source/index?order_id=" + data.getCode(), DensityUtil.dip2px(mContext, 215), DensityUtil.dip2px(mContext, 215));
                    if (bitmap == null) {
                        Toast.makeText(mContext, "二维码生成失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    imageView.setImageBitmap(bitmap);
                    qrDialog.show();
                } else {
                    // A response code other than 1 is reported with the same network-error text as
                    // a transport failure.
                    MyToast.makeText(mContext, mContext.getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                MyToast.makeText(mContext, mContext.getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * Uses the activity argument only to finish it; the dialog itself is owned by mContext.
     */
    public void showSuccess(Activity activity, String title, String data) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View outer = inflater.inflate(R.layout.dialog_trace_in_success, null);
        Dialog dialog = new Dialog(mContext, R.style.dialog_bg);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(outer);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);

        // OK opens the history details screen with the trace JSON under the "details" extra, then
        // finishes the calling activity. Cancel only finishes it, so both buttons leave the
        // current screen.
        outer.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(mContext, TraceHistoryDetailsActivity.class);
                intent.putExtra("details", data);
                mContext.startActivity(intent);
                activity.finish();
            }
        });
        outer.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                activity.finish();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Saves an inbound trace keyed by code. An existing record is updated in place; otherwise a
     * new Trace is created and stamped with the current user id.
     */
    public void traceIn(String data, String code) {
        ScreenFoodInfo.TraceInfo.Trace findtrace = mRepo.getTraceByCode(mContext, code);
        boolean isCreate = findtrace == null;
        ScreenFoodInfo.TraceInfo.Trace trace = findtrace;

        if (isCreate) {
            // Trace is an inner class of TraceInfo, so it needs an enclosing TraceInfo instance to
            // be created.
            trace = new ScreenFoodInfo.TraceInfo().new Trace();
            trace.user_id = OkUtils.getPreUserId();
        }
        // The new JSON replaces the stored trace text in both the update and the create case.
        trace.trace = data;
        // isCreate is passed as the repository flag. Only a positive result shows the success
        // dialog, which casts mContext to TraceInActivity; a failed write shows nothing.
        if (mRepo.insertOrUpdateTraceInfo(mContext, trace, isCreate) > 0) {
            showSuccess((TraceInActivity) mContext, "入库成功", data);
        }
    }
}

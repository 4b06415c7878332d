/*
 * Shows a list of DeviceDataBean as editable rows, each with a name, a value field, a unit and a
 * status icon. onBindViewHolder fills a row and picks the input type from the unit. It sets the
 * icon first from the bean's status, then, for a numeric value with a unit, from
 * RuleUtils.checkRule using mCategory and mGranary. A TextWatcher writes each edit back into the
 * same bean list, which getData returns to the caller. Tapping the icon opens showPrompt with the
 * rule message for that row's name.
 */
package com.yn.shianzhuli.ui.device;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yn.shianzhuli.R;
import com.yn.shianzhuli.data.bean.DeviceDataBean;
import com.yn.shianzhuli.utils.RuleUtils;

import java.util.List;

public class DeviceDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = DeviceDataAdapter.class.getSimpleName();


    public Context context;
    /**
     * Stored as given, not copied, so edits made in the rows change the caller's beans.
     * getItemCount and every bind read it directly, so it must be non-null.
     */
    public List<DeviceDataBean> mList;
    public OnItemClickListener mOnItemClickListener = null;
    /**
     * Passed unchanged to RuleUtils for both the status check and the rule message of each row.
     */
    public String mCategory, mGranary;


    public DeviceDataAdapter(Context context, List<DeviceDataBean> mList, String category, String granary) {
        this.context = context;
        this.mList = mList;
        this.mCategory = category;
        this.mGranary = granary;
    }

    /**
     * Returns the same list instance, which holds any values the user has typed.
     */
    public List<DeviceDataBean> getData() {
        return mList;
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_device_data, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // A recycled field still carries the watcher of its last row; it goes before any text is set.
        viewHolder.mEtSummary.removeTextChangedListener(viewHolder.mWatcher);
        viewHolder.mTvName.setText(mList.get(position).getName());

        // A value containing this marker text is a prompt, not data: it becomes the hint and the
        // field is emptied, so a recycled field keeps no old text.
        if (mList.get(position).getValue().contains("请输入")) {
            viewHolder.mEtSummary.setHint(mList.get(position).getValue());
            viewHolder.mEtSummary.setText("");
        } else {
            viewHolder.mEtSummary.setText(mList.get(position).getValue());

        }
        viewHolder.mTvUni.setText(mList.get(position).getUni());
        // Default icon; a status outside -1..2 matches no case below and keeps it.
        viewHolder.mIvStatus.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_up));
        // Normalizes a null unit to "" on the bean itself, so the equals check below and the rule
        // check further down never see null.
        if (mList.get(position).getUni() == null) {
            mList.get(position).setUni("");
        }
        // No unit means free text; any unit gives a signed decimal number keyboard.
        if (mList.get(position).getUni().equals("")) {
            viewHolder.mEtSummary.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            viewHolder.mEtSummary.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                    | InputType.TYPE_NUMBER_FLAG_SIGNED);

        }
        // Bean status mapping: -1 and 0 show icon_right, 1 shows icon_up, 2 shows icon_down.
        switch (mList.get(position).getStatus()) {
            case -1:
                viewHolder.mIvStatus.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_right));
                break;
            case 0:
                viewHolder.mIvStatus.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_right));
                break;
            case 1:
                viewHolder.mIvStatus.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_up));
                break;
            case 2:
                viewHolder.mIvStatus.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_down));
                break;
        }

        // The rule check runs only for a non-empty unit and a value that is not a prompt, and its
        // result replaces the icon chosen above. Note that here -1 maps to icon_down, while bean
        // status -1 maps to icon_right. Example: value "12.5" parses to 12.5f and is checked. A
        // value like "abc" makes Float.valueOf throw; the catch below then keeps the status-based
        // icon.
        if (mList.get(position).getUni() != null && mList.get(position).getUni().length() > 0 && !mList.get(position).getValue().contains("请输入")) {
            Log.e(TAG, "mList.get(position).getUni()=" + mList.get(position).getUni() + ",getValue=" + mList.get(position).getValue());
            try {
                int status = RuleUtils.checkRule(mList.get(position).getName(), Float.valueOf(mList.get(position).getValue()),
                        mCategory, mGranary);
                switch (status) {
                    case -1:
                        viewHolder.mIvStatus.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_down));
                        break;
                    case 0:
                        viewHolder.mIvStatus.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_right));
                        break;
                    case 1:
                        viewHolder.mIvStatus.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_up));
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // Each bind replaces the icon's listener. The dialog text comes from the rule message for
        // the bound row's name within mCategory.
        viewHolder.mIvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPrompt(RuleUtils.getRuleMessage(mList.get(position).getName(), mCategory));
            }
        });

        // Copies the field text into the bean after every change, so getData() reflects the edits.
        // The holder keeps this watcher, so the next bind of its field removes it.
        viewHolder.mEtSummary.addTextChangedListener(viewHolder.mWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher is added only after the text was set during bind, so binding itself
                // never writes back. Later edits store the field text into the bean at the
                // position captured for this bind.
                mList.get(position).setValue(viewHolder.mEtSummary.getText().toString());
                Log.e(TAG, "mList.get(position)=" + mList.get(position));
            }
        });
    }


    /**
     * Holds one row's views. mWatcher keeps the watcher from the latest bind, which lets the next
     * bind on this holder remove it; it starts null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        public TextView mTvName;
        @BindView(R.id.et_summary)
        public EditText mEtSummary;
        @BindView(R.id.tv_uni)
        public TextView mTvUni;
        @BindView(R.id.iv_status)
        public ImageView mIvStatus;
        public TextWatcher mWatcher;

        public ViewHolder(View view) {
            super(view);
            // Fills the four @BindView fields through the generated
            // DeviceDataAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);

        }
    }


    public void setOnItemClickLitener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Builds a centered, full-width dialog from dialog_show_all_status that shows the message in
     * tv_message; tv_ok dismisses it.
     */
    public void showPrompt(String message) {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_show_all_status, null);
        final Dialog dialog = new Dialog(context, R.style.dialog_bg);

        TextView mTvDialogTitle = view.findViewById(R.id.tv_message);

        mTvDialogTitle.setText(message);


        // The no-title feature must be requested before setContentView, or Android rejects the
        // request.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();

        // The width is changed on the window's own attributes and applied with setAttributes, so
        // the dialog spans the screen width.
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);


        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();


    }

}

/*
 * Static screen helpers. They read the status bar height, map a food's resourceId to its image,
 * hide the soft keyboard, show the one-button enterprise prompt dialog, and test strings or lists
 * for emptiness.
 */
package com.yn.shianzhuli.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.yn.shianzhuli.R;

public class SystemUtil {

    /**
     * Status bar height in px, 0 when the platform has no such dimension.
     */
    public static int getStatusBarHeight(Activity activity) {
        // Looks up the platform's own dimen by name, and getIdentifier returns 0 when it does not
        // exist.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Image of a food in the category tree (resourceId 101-110), else the default image.
     */
    public static int getImageByPosition(int resourceId) {
        // For example, 103 gives the apple image, while 100 or 111 fall through to the default
        // image.
        switch (resourceId) {
            case 101: return R.mipmap.food_corn;
            case 102: return R.mipmap.food_peanut;
            case 103: return R.mipmap.food_apple;
            case 104: return R.mipmap.food_potato;
            case 105: return R.mipmap.food_hairtail;
            case 106: return R.mipmap.food_shrimp;
            case 107: return R.mipmap.food_pork;
            case 108: return R.mipmap.food_chicken;
            case 109: return R.mipmap.food_paddy;
            case 110: return R.mipmap.food_wheat;
            default: return R.mipmap.default_img;
        }
    }

    /**
     * Hides the soft keyboard of the view that has focus.
     */
    public static void hideSoftBoard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused there is no window token, so the keyboard is left as it is.
        if (view != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Tells the user to join an enterprise first.
     */
    public static void showAddDialog(Context context) {
        // The dialog_bg style gives the dialog its look, and the dialog is built fresh on each
        // call.
        final Dialog dialog = new Dialog(context, R.style.dialog_bg);
        // Inflated with no parent, so the root's layout_ attributes are dropped and the dialog
        // sizes the content itself.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_simple_prompt, null);
        ((TextView) view.findViewById(R.id.tv_message)).setText("请先完成企业入驻");
        // The cancel button is hidden, leaving one button that only dismisses the dialog.
        view.findViewById(R.id.tv_cancel).setVisibility(View.GONE);
        TextView ok = view.findViewById(R.id.tv_ok);
        ok.setText("知道了");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    public static boolean isEmpty(String s) {
        // Only null or zero length count: a string of spaces is not empty.
        return s == null || s.length() == 0;
    }

    public static boolean isEmpty(java.util.List<?> list) {
        // True for null as well as for a list with no items.
        return list == null || list.isEmpty();
    }
}

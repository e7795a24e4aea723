/*
 * Stand-in for com.jyall.dialog.DialogUtils (the in-house dialog library, not served): a shown
 * two-button dialog; each button closes it and then runs its listener.
 */
package com.jyall.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

public final class DialogUtils {
    private DialogUtils() {
    }

    public static Dialog showTwoChoicesDialog(Context context, String title, String content, String leftText,
                                              String rightText, final View.OnClickListener leftListener,
                                              final View.OnClickListener rightListener, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(content).setCancelable(cancelable);
        if (!TextUtils.isEmpty(title)) builder.setTitle(title);
        builder.setNegativeButton(leftText, null);
        builder.setPositiveButton(rightText, null);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setOnShowListener(d -> {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> {
                dialog.dismiss();
                if (leftListener != null) leftListener.onClick(v);
            });
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                dialog.dismiss();
                if (rightListener != null) rightListener.onClick(v);
            });
        });
        dialog.show();
        return dialog;
    }
}

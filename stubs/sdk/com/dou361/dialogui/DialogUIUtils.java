package com.dou361.dialogui;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.dou361.dialogui.listener.DialogUIListener;

/**
 * Stand-in for DialogUI's DialogUIUtils (com.dou361:dialogui): toasts through the context given to
 * init(), alerts as plain AlertDialogs.
 */
public class DialogUIUtils {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void showToast(CharSequence msg) {
        Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * An alert with the given title and message. firstTxt is the positive button and secondTxt the
     * negative one; an empty text leaves that button out. hint1/hint2 (input fields) and
     * isVertical (button layout) are not laid out here. The caller shows the returned dialog.
     */
    public static AlertDialog showAlert(Context context, CharSequence title, CharSequence msg, CharSequence hint1,
                                        CharSequence hint2, CharSequence firstTxt, CharSequence secondTxt,
                                        boolean isVertical, boolean cancelable, boolean outsideTouchable,
                                        DialogUIListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                .setCancelable(cancelable);
        if (!TextUtils.isEmpty(firstTxt)) {
            builder.setPositiveButton(firstTxt, (dialog, which) -> listener.onPositive());
        }
        if (!TextUtils.isEmpty(secondTxt)) {
            builder.setNegativeButton(secondTxt, (dialog, which) -> listener.onNegative());
        }
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(outsideTouchable);
        return dialog;
    }
}

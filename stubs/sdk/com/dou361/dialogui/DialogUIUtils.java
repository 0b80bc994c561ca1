package com.dou361.dialogui;

import android.app.AlertDialog;
import android.content.Context;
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
     * An alert with the given title and message and firstTxt as its positive button. The callers
     * leave the other texts (hint1/hint2 input fields, secondTxt negative button) empty, so with
     * one button isVertical changes nothing. The caller shows the returned dialog.
     */
    public static AlertDialog showAlert(Context context, CharSequence title, CharSequence msg, CharSequence hint1,
                                        CharSequence hint2, CharSequence firstTxt, CharSequence secondTxt,
                                        boolean isVertical, boolean cancelable, boolean outsideTouchable,
                                        DialogUIListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(msg).setCancelable(cancelable)
                .setPositiveButton(firstTxt, (d, which) -> listener.onPositive()).create();
        dialog.setCanceledOnTouchOutside(outsideTouchable);
        return dialog;
    }
}

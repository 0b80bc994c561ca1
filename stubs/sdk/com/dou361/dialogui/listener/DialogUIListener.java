package com.dou361.dialogui.listener;

/**
 * Stand-in for DialogUI's button listener; only the positive button is used.
 */
public abstract class DialogUIListener {

    public abstract void onPositive();
}

package com.dou361.dialogui.listener;

/**
 * Stand-in for DialogUI's button listener: onPositive must be written, onNegative may be.
 */
public abstract class DialogUIListener {

    public abstract void onPositive();

    public void onNegative() {
    }
}

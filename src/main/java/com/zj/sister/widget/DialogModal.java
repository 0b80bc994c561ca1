/*
 * Provides one shared confirmation dialog. showModal or showWarn fetch the lazily created instance
 * and rebind it to the calling view; the chained setters then fill in text, buttons and a dialog
 * code before show() displays it. initView builds a new Dialog when none exists or the Context
 * differs. Otherwise it reuses the old one after resetting its title, button texts, cancel
 * visibility and click handlers. Once the dialog's root view leaves its window, both the binding
 * and the dialog are dropped, so the next call builds them again.
 */
package com.zj.sister.widget;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zj.sister.R;
import com.zj.sister.base.BaseView;
import com.zj.sister.databinding.UiDialogModalBinding;

public class DialogModal {
    /**
     * Declared volatile to work with the double-checked lock in getInstance, so only one instance
     * is created even when threads race.
     */
    private static volatile DialogModal dialogModal;
    private UiDialogModalBinding binding;
    private Dialog mDialog;
    /**
     * Passed to onDialogConfirm or onDialogCancel; initView resets it to 0, so set it after
     * showModal or showWarn. The value -999 dismisses the dialog without calling the view.
     */
    private int dialogCode = 0;

    public static DialogModal showModal(BaseView<?> view, String content) {
        return getInstance(view).setContent(content);
    }

    public static DialogModal showWarn(BaseView<?> view, String content) {
        return getInstance(view).setContent(content).showCancel(false);
    }

    private static DialogModal getInstance(BaseView<?> view) {
        if (dialogModal == null) {
            synchronized (DialogModal.class) {
                if (dialogModal == null) {
                    dialogModal = new DialogModal();
                }
            }
        }
        dialogModal.initView(view);
        return dialogModal;
    }

    public void initView(BaseView<?> view) {
        // While the dialog is showing, its texts and handlers are left as they are and still refer
        // to the earlier caller, but the chained setters still change the visible dialog.
        if (mDialog != null && mDialog.isShowing()) {
            return;
        }
        setDialogCode(0);
        // Reuse needs the same Context, such as the same activity; any other Context gets a
        // freshly inflated dialog.
        if (mDialog == null || !view.getContext().equals(mDialog.getContext())) {
            binding = UiDialogModalBinding.inflate(LayoutInflater.from(view.getContext()));
            mDialog = new Dialog(view.getContext(), R.style.DialogTheme);
            mDialog.setContentView(binding.getRoot());
            // The dialog, its binding and listeners are released once its window goes away.
            binding.getRoot().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Compares against the current root so that a detach from an older, replaced
                    // dialog does not clear the newer one.
                    if (binding != null && binding.getRoot() == v) {
                        binding = null;
                        mDialog = null;
                    }
                }
            });
            // Back presses and outside touches don't dismiss it, so only the buttons close it.
            mDialog.setCancelable(false);
        }

        binding.tvTitle.setText("提示");
        binding.submitBtn.setText("确定");
        // The handler captures this call's view, so confirm and cancel callbacks go to the most
        // recent caller.
        binding.submitBtn.setOnClickListener((v) -> {
            mDialog.dismiss();
            if (dialogCode != -999) {
                view.onDialogConfirm(dialogCode);
            }
        });
        binding.cancelBtn.setText("取消");
        binding.cancelBtn.setVisibility(View.VISIBLE);
        binding.submitBtn.setBackgroundResource(R.drawable.check_confirm_yes);
        binding.cancelBtn.setOnClickListener((v) -> {
            mDialog.dismiss();
            if (dialogCode != -999) {
                view.onDialogCancel(dialogCode);
            }
        });
    }

    public DialogModal setContent(String content) {
        // When the binding is gone but a dialog remains, the view is looked up by id instead; with
        // neither, the call does nothing.
        if (binding != null) {
            binding.tvContent.setText(content);
        } else if (mDialog != null) {
            ((TextView) mDialog.findViewById(R.id.tv_content)).setText(content);
        }
        return this;
    }

    public DialogModal setContentGravity(int contentGravity) {
        if (binding != null) {
            binding.tvContent.setGravity(contentGravity);
        } else if (mDialog != null) {
            ((TextView) mDialog.findViewById(R.id.tv_content)).setGravity(contentGravity);
        }
        return this;
    }

    public DialogModal setTitle(String title) {
        if (binding != null) {
            binding.tvTitle.setText(title);
        } else if (mDialog != null) {
            ((TextView) mDialog.findViewById(R.id.tv_title)).setText(title);
        }
        return this;
    }

    public DialogModal setPositive(String text) {
        if (binding != null) {
            binding.submitBtn.setText(text);
        } else if (mDialog != null) {
            ((TextView) mDialog.findViewById(R.id.submit_btn)).setText(text);
        }
        return this;
    }

    public DialogModal setNegative(String text) {
        if (binding != null) {
            binding.cancelBtn.setText(text);
        } else if (mDialog != null) {
            ((TextView) mDialog.findViewById(R.id.cancel_btn)).setText(text);
        }
        return this;
    }

    public DialogModal showCancel(boolean show) {
        if (binding != null) {
            binding.cancelBtn.setVisibility(show ? View.VISIBLE : View.GONE);
            // With the cancel button hidden, the submit button gets the single-button background.
            binding.submitBtn.setBackgroundResource(show ? R.drawable.check_confirm_yes : R.drawable.check_warn_yes);
        } else if (mDialog != null) {
            TextView cancelBtn = mDialog.findViewById(R.id.cancel_btn);
            TextView submitBtn = mDialog.findViewById(R.id.submit_btn);
            cancelBtn.setVisibility(show ? View.VISIBLE : View.GONE);
            submitBtn.setBackgroundResource(show ? R.drawable.check_confirm_yes : R.drawable.check_warn_yes);
        }
        return this;
    }

    public DialogModal setDialogCode(int dialogCode) {
        this.dialogCode = dialogCode;
        return this;
    }

    public DialogModal setTextAlignment(int align){
        binding.tvContent.setTextAlignment(align);
        return this;
    }

    public DialogModal setPositiveClickListener(@NonNull View.OnClickListener listener) {
        // Replaces the default handler, so onDialogConfirm is no longer called, and the dialog is
        // dismissed before the listener runs; the by-id branch passes the listener on without that
        // dismiss.
        if (binding != null) {
            binding.submitBtn.setOnClickListener((v) -> {
                mDialog.dismiss();
                listener.onClick(v);
            });
        } else if (mDialog != null) {
            ((TextView) mDialog.findViewById(R.id.submit_btn)).setOnClickListener(listener);
        }
        return this;
    }

    public DialogModal setNegativeClickListener(@NonNull View.OnClickListener listener) {
        if (binding != null) {
            binding.cancelBtn.setOnClickListener((v) -> {
                mDialog.dismiss();
                listener.onClick(v);
            });
        } else if (mDialog != null) {
            ((TextView) mDialog.findViewById(R.id.cancel_btn)).setOnClickListener(listener);
        }
        return this;
    }

    /**
     * Does nothing if no dialog exists, for instance after it was dropped on detach and not yet
     * rebuilt.
     */
    public void show() {
        if (mDialog != null) {
            mDialog.show();
        }
    }
}

/*
 * Shows a title and scrollable detail text in a dialog that cannot be cancelled and closes only
 * through its single button. newInstance stores both strings in the fields and in the arguments,
 * and onCreate reads them back, so the text is restored when the fragment is recreated.
 */
package com.zj.sister.fragment.work;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zj.sister.R;
import com.zj.sister.databinding.UiDialogProtocolBinding;

import java.util.Objects;

public class SystemNoticeFragment extends DialogFragment {

    /**
     * Set through newInstance and restored from the arguments in onCreate.
     */
    public String title, detail;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog is null when the fragment is not shown as a dialog, and requireNonNull then
        // throws here.
        Objects.requireNonNull(getDialog()).requestWindowFeature(Window.FEATURE_NO_TITLE);

        UiDialogProtocolBinding binding = UiDialogProtocolBinding.inflate(inflater, container, false);

        binding.tvHead.setText(title);
        binding.tvTitle.setVisibility(View.GONE);
        binding.tvAction.setVisibility(View.GONE);
        binding.tvContent.setText(detail);
        // Lets detail text longer than the view scroll inside the TextView itself.
        binding.tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        binding.llApply2.setVisibility(View.GONE);
        binding.tvBtn2.setVisibility(View.VISIBLE);

        binding.tvBtn2.setOnClickListener(view -> dismiss());

        return binding.getRoot();
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Together with setCancelable(false) in onCreate, neither a back press nor an outside
        // touch closes the dialog, so only tvBtn2 does.
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        if(window !=null){
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("title");
            detail = args.getString("detail");
        }
        setCancelable(false);
        // Must run before the dialog is created, which is why it is called in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.centerDialog);
    }

    public static SystemNoticeFragment newInstance(String title, String detail) {
        SystemNoticeFragment systemNoticeFragment = new SystemNoticeFragment();
        systemNoticeFragment.title = title;
        systemNoticeFragment.detail = detail;
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("detail", detail);
        systemNoticeFragment.setArguments(args);
        return systemNoticeFragment;
    }
}

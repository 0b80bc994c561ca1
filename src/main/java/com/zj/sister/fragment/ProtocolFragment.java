/*
 * Shows a non-cancellable consent dialog. Its text holds two tappable links, each opening
 * ArticleDetailActivity on a fixed article, and it has agree and refuse buttons. onCreate sets the
 * style and the non-cancellable flag, onCreateDialog then tunes the window, and onCreateView fills
 * the layout. Agreeing notifies the optional OnAgreeListener, records consent through UserUtil and
 * closes the dialog. Refusing ends all activities through BaseApp.
 */
package com.zj.sister.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zj.sister.R;
import com.zj.sister.activity.ArticleDetailActivity;
import com.zj.sister.base.BaseApp;
import com.zj.sister.databinding.UiDialogProtocolBinding;
import com.zj.sister.utils.UserUtil;

import java.util.Objects;

public class ProtocolFragment extends DialogFragment implements View.OnClickListener {

    public static ProtocolFragment newInstance() {
        return new ProtocolFragment();
    }

    /**
     * Optional and may be null; agreeing still records consent and dismisses when no listener is
     * set.
     */
    public OnAgreeListener mOnAgreeListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws if the fragment is added without a dialog, so it must be shown as a dialog.
        Objects.requireNonNull(getDialog()).requestWindowFeature(Window.FEATURE_NO_TITLE);
        UiDialogProtocolBinding bind = UiDialogProtocolBinding.inflate(inflater, container, false);
        bind.tvHead.setText("温馨提示");
        bind.tvTitle.setText("亲爱的用户，感谢您信任并使用指尖姐姐！");
        initProtocol(bind.tvAction);
        bind.tvContent.setText("请你务必审慎阅读、充分理解“服务协议”和“隐私协议”各条款，包括但不限于：本应用使用期间，需要联网、定位、拍照、读写外部存储空间。首次获取权限时询问您是否允许开启，同意后并且在环境不稳定的情况下，可能会多次获取位置信息。");
        bind.tvAgree.setOnClickListener(this);
        bind.tvRefuse.setOnClickListener(this);
        return bind.getRoot();
    }


    /**
     * Link spans are placed by character offsets, so the prefix and both titles must stay in step
     * with the literals used in the index math. With a 15-character prefix and 8-character titles,
     * the first span covers 15 to 23 (the first closing bracket sits at 22, plus one). The second
     * starts at 15 + 9 = 24 and ends at 32, skipping the joining character.
     */
    private void initProtocol(TextView infoBox) {
        String agr="《用户服务协议》";
        String pri="《隐私政策协议》";
        String text="我们依据相关法律法规要求制定了" + agr + "和" + pri + "，请您在点击同意前仔细阅读并充分理解相关条款，尤其是以颜色或加粗进行标识的重要条款。";
        SpannableString ss = new SpannableString(text);

        int firstBoundaryPoint = text.indexOf("》") + 1;
        ss.setSpan(bindActionSpan(0), "我们依据相关法律法规要求制定了".length(), firstBoundaryPoint, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int secondaryBoundaryPoint = "我们依据相关法律法规要求制定了".length() + "《用户服务协议》和".length();
        ss.setSpan(bindActionSpan(1), secondaryBoundaryPoint, secondaryBoundaryPoint + "《隐私政策协议》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the ClickableSpans are drawn but never receive taps.
        infoBox.setMovementMethod(LinkMovementMethod.getInstance());
        infoBox.setText(ss);
    }

    /**
     * Type 0 opens article 15 and any other value opens article 16; both spans come from this
     * factory.
     */
    private ClickableSpan bindActionSpan(int type) {
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(getContext(), ArticleDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("article_id", type == 0 ? 15 : 16);
                intent.putExtras(bundle);
                startActivity(intent, bundle);
                if (getActivity() != null) {
                    // getActivity() returns null once the fragment is detached, hence the guard
                    // before the transition.
                    getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.invariant);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // 设置链接颜色
                ds.setColor(0xFFB68DD2);
                // 显示下划线
                ds.setUnderlineText(true);
            }
        };
    }

    @SuppressWarnings("unused")
    public void setOnAgreeListener(OnAgreeListener onAgreeListener) {
        mOnAgreeListener = onAgreeListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Together with setCancelable(false) in onCreate, this leaves the two buttons as the only
        // way to close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets only the layout's own background show.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCancelable(false);
        // Must run before onCreateDialog, which reads the style when it builds the dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.centerDialog);
    }


    @Override
    public void onClick(View v) {
        // Only tv_agree and tv_refuse are registered, so the else branch is the refuse button.
        if (v.getId() == R.id.tv_agree) {
            if (mOnAgreeListener != null) {
                mOnAgreeListener.onAgree(v);
            }
            // Consent is stored after the listener runs and before the dialog is dismissed.
            UserUtil.setIsIntro(true);
            dismiss();
        } else {
            BaseApp.finishAllActivity();
        }
    }

    public interface OnAgreeListener {
        void onAgree(View v);
    }
}

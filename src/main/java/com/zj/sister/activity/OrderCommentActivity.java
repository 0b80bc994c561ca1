/*
 * Shows a comment the user has already left on an order: the product image, name and price, a
 * grade icon and text, the chosen labels and the comment text. initAllMembersView requests the
 * order detail by order_id, and successObj fills the views from the response. A delete button,
 * which asks for confirmation first, is offered only for comments graded below 10.
 */
package com.zj.sister.activity;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.base.BaseActivity;
import com.zj.sister.databinding.UiActivityOrderCommentBinding;
import com.zj.sister.network.Const;
import com.zj.sister.presenter.CommentPresenter;
import com.zj.sister.utils.GlideUtil;
import com.zj.sister.utils.ToolsUtils;
import com.zj.sister.widget.DialogModal;

import java.text.MessageFormat;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderCommentActivity extends BaseActivity<CommentPresenter,JSONObject> {
    private UiActivityOrderCommentBinding binding;
    @Override
    protected ViewBinding provideContentView() {
        setStatusBar(R.color.white);
        binding=UiActivityOrderCommentBinding.inflate(getLayoutInflater());
        binding.toolbar.tvHead.setText("订单评价");
        return binding;
    }

    @Override
    protected void initAllMembersView() {
        int orderId= ToolsUtils.optInt(getIntent(), "order_id");
        presenter.getOrderDetail(orderId,1);
    }

    @Override
    public CommentPresenter createPresenter() {
        return new CommentPresenter();
    }

    @Override
    public void successObj(JSONObject data) {
        JSONObject sku=data.optJSONObject("sku");
        if (sku!=null){
            GlideUtil.loadImg(this, Const.getUrl(sku.optString("sku_banner")), binding.mainView.itemImg);
            binding.mainView.tvTitle.setText(sku.optString("sku_name"));
        }
        // A missing total shows as 0. MessageFormat formats the number for the default locale, so
        // large totals may show grouping separators.
        double total=data.optDouble("total", 0);
        binding.mainView.tvPrice.setText(MessageFormat.format("价格：￥{0}", total));
        JSONObject comment=data.optJSONObject("comment");
        if (comment!=null){
            // The grade comes from star: below 5 is bad, 5 to 9 is medium, and 10 or more is good.
            // For example, star 7 gives the second icon and the medium text. A missing star reads
            // as 0, which counts as bad.
            int rating=comment.optInt("star");
            String gradeText;
            int drawCheck;
            if (rating<5){
                drawCheck= R.drawable.tab_answer_check3;
                gradeText="  差评";
            } else if (rating<10){
                drawCheck= R.drawable.tab_answer_check2;
                gradeText="  中评";
            }else {
                drawCheck= R.drawable.tab_answer_check1;
                gradeText="  好评";
            }
            Drawable drawable = ContextCompat.getDrawable(this, drawCheck);
            if (drawable!=null){
                int i = ToolsUtils.dp2px(this, 18);
                // setCompoundDrawables draws with the drawable's own bounds, so without setting
                // them here the icon would not show at its intended 18dp size.
                drawable.setBounds(0,0, i, i);
            }
            binding.tbGrade.setCompoundDrawables(drawable,null,null,null);
            binding.tbGrade.setText(gradeText);
            // Cleared first so a second response doesn't duplicate the label chips.
            binding.frgTab.removeAllViews();
            JSONArray labelNames=comment.optJSONArray("label_names");
            // The label row is hidden when label_names is missing or empty.
            boolean isEmpty=labelNames==null|| labelNames.length() == 0;
            binding.llNav.setVisibility(isEmpty?View.GONE:View.VISIBLE);
            for (int i=0;labelNames!=null&& i <labelNames.length();i++){
                AppCompatTextView textView=new AppCompatTextView(getContext());
                LinearLayoutCompat.LayoutParams params=new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                params.rightMargin=ToolsUtils.dp2px(this,10);
                params.bottomMargin=ToolsUtils.dp2px(this,10);
                textView.setLayoutParams(params);
                textView.setText(labelNames.optString(i));
                // Padding is in raw pixels, not dp.
                textView.setPaddingRelative(20,12,20,12);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                textView.setTextColor(ContextCompat.getColor(this,R.color.theme_tomato));
                textView.setBackgroundDrawable(ContextCompat.getDrawable(this,R.drawable.rectangle_tomato));
                binding.frgTab.addView(textView);
            }
            binding.tvContent.setText(comment.optString("comment"));
            //评分低于10星可删除，好评隐藏删除按钮
            if (rating<10){
                // Deletion sends the response's top-level id, not an id from the comment object.
                binding.tvBtn.setOnClickListener(v -> {
                    DialogModal.showModal(this,"确定删除当前订单评价吗？")
                            .setPositiveClickListener(v1 -> presenter.deleteComment(data.optInt("id")))
                            .show();
                });
            }else {
                binding.tvBtn.setVisibility(View.GONE);
            }
        }
    }
}

/*
 * Lets the user grade an order as good, medium or bad, tick labels and write a comment, then
 * submit it after confirming. Two requests start together: order detail and comment labels. Both
 * answers arrive in successObj, where a response with sku is treated as the product and one
 * without it as the label lists. Label chips are created on the first grade change once labels are
 * present. The good group is shown only for the first grade, and the bad group for the others.
 */
package com.zj.sister.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.base.BaseActivity;
import com.zj.sister.databinding.UiActivityOrderCommentAddBinding;
import com.zj.sister.network.Const;
import com.zj.sister.presenter.CommentPresenter;
import com.zj.sister.utils.GlideUtil;
import com.zj.sister.utils.StringUtil;
import com.zj.sister.utils.ToolsUtils;
import com.zj.sister.widget.DialogModal;
import com.zj.sister.widget.FlowLayout;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderCommentAddActivity extends BaseActivity<CommentPresenter,JSONObject> implements RadioGroup.OnCheckedChangeListener {
    private UiActivityOrderCommentAddBinding binding;
    /**
     * The label response, holding good_label and bad_label arrays; null until it arrives.
     */
    private JSONObject data;
    /**
     * Read once from the intent; used both to load the detail and to submit.
     */
    private int order_id;
    @Override
    protected ViewBinding provideContentView() {
        setStatusBar(R.color.white);
        binding=UiActivityOrderCommentAddBinding.inflate(getLayoutInflater());
        binding.toolbar.tvHead.setText("订单评价");
        return binding;
    }

    @Override
    protected void initAllMembersView() {
        binding.rgTab.setOnCheckedChangeListener(this);
        order_id= ToolsUtils.optInt(getIntent(), "order_id");
        presenter.getOrderDetail(order_id,1);
        presenter.getCommentLabel();
        setOnClickListenerView(binding.tvFast,binding.tvSubmit);
    }

    @Override
    public CommentPresenter createPresenter() {
        return new CommentPresenter();
    }

    /**返回商品信息+评价标签*/
    @Override
    public void successObj(JSONObject data) {
        JSONObject sku=data.optJSONObject("sku");
        if (sku!=null){
            GlideUtil.loadImg(this, Const.getUrl(sku.optString("sku_banner")), binding.mainView.itemImg);
            binding.mainView.tvTitle.setText(sku.optString("sku_name"));
            double total=data.optDouble("total", 0);
            binding.mainView.tvPrice.setText(MessageFormat.format("价格：￥{0}", total));
        }else {
            // Label data kept for showCommentLabel. If a grade is already checked, the groups are
            // built now.
            this.data=data;
            int checkedId=binding.rgTab.getCheckedRadioButtonId();
            if (checkedId!=View.NO_ID) onCheckedChanged(binding.rgTab,checkedId);
        }
    }

    @Override
    protected void clickListener(View v) {
        int resId=v.getId();
        if (resId==R.id.tv_fast){
            //fast action
        }else if (resId==R.id.tv_submit){
            //submit
            int tabId = binding.rgTab.getCheckedRadioButtonId();
            String contentText = binding.etInput.getText().toString().trim();
            // Each checked chip's view id is the label id assigned in showCommentLabel; ids 3 and
            // 7 are sent as "3,7". Every grade change unchecks both groups, so only chips ticked
            // under the current grade can be sent.
            List<String> idList=new ArrayList<>();
            for (int i = 0; i < binding.frgTab.getChildCount(); i++) {
                AppCompatCheckBox checkBox= (AppCompatCheckBox) binding.frgTab.getChildAt(i);
                if (checkBox.isChecked()) idList.add(String.valueOf(checkBox.getId()));
            }
            for (int i = 0; i < binding.frgTab2.getChildCount(); i++) {
                AppCompatCheckBox checkBox= (AppCompatCheckBox) binding.frgTab2.getChildAt(i);
                if (checkBox.isChecked()) idList.add(String.valueOf(checkBox.getId()));
            }
            // First radio button maps to 10, second to 5, anything else to 1. Used only when a
            // grade is checked.
            int rating=tabId==R.id.rb_tab1?10:tabId==R.id.rb_tab2?5:1;
            if (tabId==View.NO_ID){
                toast("请选择服务体验");
            }else if (idList.isEmpty()&&StringUtil.isEmpty(contentText)){
                toast("请选择或输入评价");
            }else {
                DialogModal.showModal(this,"确认提交该评价吗？")
                        .setPositiveClickListener(v1 -> presenter.subOrderComment(order_id,rating,String.join(",",idList),contentText))
                        .show();
            }
        }
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Every grade change unchecks both groups, so labels ticked under the other grade are
        // never submitted. The first call after the labels arrive builds the groups.
        showCommentLabel("good_label",binding.frgTab);
        showCommentLabel("bad_label",binding.frgTab2);
        // The good labels show only for the first grade; any other grade, including none, shows
        // the bad labels.
        binding.frgTab.setVisibility(checkedId==R.id.rb_tab1?View.VISIBLE:View.GONE);
        binding.frgTab2.setVisibility(checkedId==R.id.rb_tab1?View.GONE:View.VISIBLE);
    }
    private void showCommentLabel(String key, FlowLayout flowLayout){
        // Existing chips are only unchecked, so chips are built once per group, on the first call
        // after the label data exists.
        int childCount=flowLayout.getChildCount();
        if (childCount>0){
            for (int i = 0; i <childCount; i++) {
                ((AppCompatCheckBox)flowLayout.getChildAt(i)).setChecked(false);
            }
        }else if (data!=null){
            // A missing array leaves the group empty.
            JSONArray array=data.optJSONArray(key);
            for (int i=0;array!=null&&i <array.length();i++){
                JSONObject item=array.optJSONObject(i);
                AppCompatCheckBox checkBox=new AppCompatCheckBox(this);
                LinearLayoutCompat.LayoutParams params=new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                params.rightMargin=ToolsUtils.dp2px(this,10);
                params.bottomMargin=ToolsUtils.dp2px(this,10);
                checkBox.setLayoutParams(params);
                checkBox.setText(item.optString("label_name"));
                checkBox.setPaddingRelative(20,12,20,12);
                // The view id carries the label id, which is read back on submit.
                checkBox.setId(item.optInt("id"));
                checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                checkBox.setTextColor(ContextCompat.getColorStateList(this,R.color.check_text_tomato));
                // A transparent button drawable hides the check mark, so the chip's checked state
                // shows only through its background and text colour.
                checkBox.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
                checkBox.setBackgroundResource(R.drawable.check_rect_ee_gray_tomato);
                flowLayout.addView(checkBox);
            }
        }
    }
}

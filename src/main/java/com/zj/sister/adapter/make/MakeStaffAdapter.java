/*
 * Lists nail technicians for booking. Each row loads the avatar as a bitmap, then draws it with
 * rounded corners and a border. Technicians whose id is in staffIdArr get a green border; the rest
 * get a grey, desaturated avatar. staff_grade indexes both the grade icon array and the text
 * colour array. The row whose id equals selectedStaffId gets the theme background.
 */
package com.zj.sister.adapter.make;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zj.sister.R;
import com.zj.sister.base.BaseAdapter;
import com.zj.sister.base.BaseHolder;
import com.zj.sister.databinding.UiItemMakeStaffBinding;
import com.zj.sister.network.Const;
import com.zj.sister.utils.GlideUtil;
import com.zj.sister.utils.ToolsUtils;
import com.zj.sister.widget.BitmapTarget;
import com.zj.sister.widget.RoundedCornersTransform;

import java.util.List;

import org.json.JSONObject;

/**
 * 预约美甲师列表
 */
public class MakeStaffAdapter extends BaseAdapter<JSONObject> {

    private int selectedStaffId = 0;
    private String selectedStaffName = "";
    private List<Integer> staffIdArr;
    /**
     * Indexed by staff_grade, so only 0 to 5 are valid. Grades 0 and 1 hold 0, which leaves
     * setImageResource with no icon.
     */
    private final int[] gradeArr = {0, 0, R.mipmap.grade_2, R.mipmap.grade_3, R.mipmap.grade_4, R.mipmap.grade_5};
    /**
     * Text colour per grade, using the same index as gradeArr; grades 0 and 1 are black.
     */
    private final int[] colorArr = {0xFF000000, 0xFF000000, 0xFFEEB61B, 0xFF256782, 0xFFEEB61B, 0xFFEEB61B};

    public MakeStaffAdapter(Context context) {
        super(context);
    }

    public int getSelectedStaffId() {
        return selectedStaffId;
    }

    public String getSelectedStaffName() {
        return selectedStaffName;
    }

    public void setSelectedStaff(int selectedStaffId, String selectedStaffName) {
        this.selectedStaffId = selectedStaffId;
        this.selectedStaffName = selectedStaffName;
    }

    public void setStaffIdArr(List<Integer> staffIdArr) {
        this.staffIdArr = staffIdArr;
    }

    public boolean isEnable(int staffId) {
        return staffIdArr != null && staffIdArr.contains(staffId);
    }

    @Override
    public ViewBinding provideItemLayoutView(@NonNull ViewGroup parent) {
        return UiItemMakeStaffBinding.inflate(LayoutInflater.from(context), parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position, @NonNull JSONObject data) {
        super.onBindViewHolder(holder, position, data);
        UiItemMakeStaffBinding binding = (UiItemMakeStaffBinding) holder.binding;
        binding.getRoot().setTag(1); //item类型，1代表美甲师

        //获取头像
        int size = ToolsUtils.dp2px(context, 30);
        String avatarUrl = Const.getUrl(data.optString("thumb_avatar"));
        // The target is sized at 30dp in pixels on both sides. onReady runs when the image
        // arrives, so availability is checked against staffIdArr as it is at that moment.
        BitmapTarget target = new BitmapTarget(size, size) {
            @Override
            public void onReady(Bitmap resource) {
                //带颜色边框
                if (isEnable(data.optInt("id"))) {
                    roundedCorners(context, resource, binding.ivAvatar, 0xFF008000);
                } else {//灰色，不可选
                    // Unavailable technicians get a grayscale copy of the avatar and a grey
                    // border.
                    Bitmap dest = ToolsUtils.convertToGrayscale(resource);
                    roundedCorners(context, dest, binding.ivAvatar, 0xFF888888);
                }
            }
        };
        GlideUtil.loadBitmapFromUrl(context, avatarUrl, target);

        int gradeIcon = gradeArr[data.optInt("staff_grade")]; //图标
        binding.ivIcon.setImageResource(gradeIcon);

        // 指尖姐姐 is shown when the name key is absent.
        String name = data.optString("name", "指尖姐姐");
        binding.tvTitle.setText(name);

        String score = String.format("评分:%.2f", data.optDouble("score"));
        binding.tvSub.setText(score);

        int color = colorArr[data.optInt("staff_grade")];
        binding.tvTitle.setTextColor(color);
        binding.tvSub.setTextColor(color);

        // An is_suspend of 1 shows the stop label. The label is drawn on a software layer with a
        // 10px black shadow on every bind.
        boolean isSuspend = data.optInt("is_suspend") == 1;
        binding.tvStop.setVisibility(isSuspend ? View.VISIBLE : View.GONE);
        binding.tvStop.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        binding.tvStop.getPaint().setShadowLayer(10, 0, 0, 0xFF000000);

        boolean selected = selectedStaffId == data.optInt("id");
        // These are colour resource ids resolved through ContextCompat, unlike the raw ARGB values
        // used for the text.
        int backgroundColor = selected ? R.color.theme_color : R.color.white;
        binding.getRoot().setBackgroundColor(ContextCompat.getColor(context, backgroundColor));
    }

    /**
     * Loads the already fetched bitmap into the view through Glide with a rounded-corner transform
     * and a 1.3 border in the given colour; the launcher icon is the placeholder.
     */
    private void roundedCorners(Context context, Bitmap resource, ImageView ivImage, int borderColor) {
        RoundedCornersTransform.Border border = new RoundedCornersTransform.Border(1.3f, borderColor);
        RequestOptions options = RequestOptions
                .bitmapTransform(new RoundedCornersTransform(1, 30, border))
                .placeholder(R.mipmap.ic_launcher);
        Glide.with(context).load(resource).apply(options).into(ivImage);
    }
}

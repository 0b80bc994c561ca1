/*
 * Shows customer feedback posts with avatar, nickname, date, a grid of effect images and an HTML
 * review line. Each image list is built twice from the same array: resized URLs for the grid
 * thumbnails and full URLs for the preview opened on tap. The review text depends on the star
 * score and on whether the viewer wrote it.
 */
package com.zj.sister.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zj.sister.base.BaseHolder;
import com.zj.sister.base.SmartAdapter;
import com.zj.sister.databinding.UiItemCircleBinding;
import com.zj.sister.network.Const;
import com.zj.sister.utils.GlideUtil;
import com.zj.sister.utils.StringUtil;
import com.zj.sister.utils.TextUtil;
import com.zj.sister.utils.ToolsUtils;
import com.zj.sister.utils.UserUtil;
import com.zj.sister.widget.picselector.GlideEngine;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OfferAdapter extends SmartAdapter<JSONObject> {

    public OfferAdapter(Context context) {
        super(context);
        setFooterStr("加载中...", "", "暂无数据~");
    }

    @Override
    public ViewBinding provideItemLayoutView(ViewGroup parent) {
        return UiItemCircleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position, JSONObject item) {
        super.onBindViewHolder(holder, position, item);

        UiItemCircleBinding binding = (UiItemCircleBinding) holder.binding;
        GlideUtil.loadCircularImg(context, Const.getUrl(item.optString("headimg")), binding.ivAvatar);  //  加载图片

        binding.tvNick.setText(StringUtil.defaultVal(item.optString("nickname"), "指尖小姐姐"));
        binding.tvDate.setText(item.optString("create_time"));

        JSONArray effectImg = item.optJSONArray("effect_img");
        List<String> images = new ArrayList<>();
        ArrayList<LocalMedia> selectList = new ArrayList<>();
        // The null check sits in the loop condition, so a missing effect_img leaves both lists
        // empty instead of throwing.
        for (int i = 0; effectImg != null && i < effectImg.length(); i++) {
            // The image-processing query fills a 500 by 500 box for thumbnails. The preview list
            // keeps the plain URL at the same index, so position i in one list matches position i
            // in the other.
            images.add(Const.getUrl(effectImg.optString(i)) + "?x-oss-process=image/resize,m_fill,w_500,h_500");
            selectList.add(LocalMedia.generateHttpAsLocalMedia(Const.getUrl(effectImg.optString(i))));
        }

        // Converts 40 dp to pixels for the current screen density and uses it as the content
        // block's left indent.
        int indentPx = ToolsUtils.dp2px(context, 40);
        binding.llContent.setPadding(indentPx, 0, 0, 0);
        binding.cilImg.setUrlListData(images);
        // The clicked view's tag is cast to int and used as the preview's starting index into
        // selectList, with downloading hidden.
        binding.cilImg.setOnImageClickListener((imageView, visiblePictures, imageUrls) -> PictureSelector.create(context)
                .openPreview()
                .setImageEngine(GlideEngine.createGlideEngine())
                .isHidePreviewDownload(true)
                .startActivityPreview((int) imageView.getTag(), false, selectList));
        TextUtil.setHtml(binding.tvDesc, "<b>顾客评价：</b>" + getCommentStr(item));

    }

    /**
     * Builds the review HTML from star, user_id and comment. A star of 10 or more gives [好评] and 5
     * to 9 gives [中评], each followed by the comment or a placeholder when it is empty. Below 5,
     * the [差评] line appears only to the viewer whose id matches user_id; everyone else sees
     * 该用户暂未评价. For star 7 and comment "nice", the result is a red [中评] followed by nice.
     */
    private String getCommentStr(JSONObject item) {
        int star = item.optInt("star");
        // The userId > 0 guard stops an absent user_id, which optInt reads as 0, from matching a
        // user id of 0.
        int userId = item.optInt("user_id");
        String comment = item.optString("comment");

        String str = "该用户暂未评价";
        if (star >= 5) {
            str = MessageFormat.format("<font color='#ff6347'>[{0}评]</font> {1}",
                    star >= 10 ? "好" : "中", StringUtil.isEmpty(comment) ? "该用户暂未评价" : comment);
        } else if (userId > 0 && userId == UserUtil.getUserId()) {
            // 低分评价只展示给评价者本人
            str = MessageFormat.format("[差评] {0}", comment);
        }
        return str;
    }

}

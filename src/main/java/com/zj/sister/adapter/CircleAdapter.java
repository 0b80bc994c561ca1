/*
 * Binds each post with the author's avatar and nickname, the creation time, an image grid and a
 * shop and staff caption. For each entry in effect_img it builds two lists in the same order:
 * resized thumbnail URLs for the grid and full-size LocalMedia entries for the PictureSelector
 * preview. A tap on a grid image opens the preview at that image's index.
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
import com.zj.sister.widget.picselector.GlideEngine;

import java.text.MessageFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CircleAdapter extends SmartAdapter<JSONObject> {


    public CircleAdapter(Context context) {
        super(context);
        setFooterStatus(-1);
    }

    @Override
    public ViewBinding provideItemLayoutView(ViewGroup parent) {
        return UiItemCircleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position, JSONObject item) {
        super.onBindViewHolder(holder, position, item);
        UiItemCircleBinding binding = (UiItemCircleBinding) holder.binding;
        //头像昵称
        GlideUtil.loadCircularImg(context, Const.getUrl(item.optString("headimg")), binding.ivAvatar);
        // An empty nickname falls back to a fixed default display name.
        binding.tvNick.setText(StringUtil.defaultVal(item.optString("nickname"), "指尖小姐姐"));

        //日期
        binding.tvDate.setText(item.optString("create_time"));

        //图片
        JSONArray effectImg = item.optJSONArray("effect_img");
        // Thumbnails and preview media are filled in one loop with the same index, so position i
        // in the grid matches position i in the preview list.
        ArrayList<String> imgList = new ArrayList<>();
        ArrayList<LocalMedia> selectList = new ArrayList<>();
        for (int i = 0; effectImg != null && i < effectImg.length(); i++) {
            // The appended OSS processing query asks the image host for a 500 by 500 fill-resized
            // copy; the preview list uses the plain URL.
            imgList.add(Const.getUrl(effectImg.optString(i)) + "?x-oss-process=image/resize,m_fill,w_500,h_500");
            selectList.add(LocalMedia.generateHttpAsLocalMedia(Const.getUrl(effectImg.optString(i))));
        }

        binding.cilImg.setUrlListData(imgList);
        // The clicked view's tag is cast to Integer and used as the starting index in selectList,
        // so the grid must tag each image with its index; false is passed as the second argument.
        binding.cilImg.setOnImageClickListener((imageView, visiblePictures, imageUrls) -> PictureSelector.create(context)
                .openPreview()
                .setImageEngine(GlideEngine.createGlideEngine())
                .isHidePreviewDownload(true) //隐藏预览下载
                .startActivityPreview((Integer) imageView.getTag(), false, selectList));

        //描述
        binding.tvDesc.setText(MessageFormat.format("【{0}】-【{1}】的作品", item.optString("shop_name"), item.optString("staff_name")));
    }
}

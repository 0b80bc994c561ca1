/*
 * Loads each banner entry's image into the carousel's image holder through Glide, using the bean's
 * string form as the path that Const.getUrl turns into a full URL.
 */
package com.zj.sister.adapter;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.zj.sister.bean.BannerBean;
import com.zj.sister.network.Const;
import com.zj.sister.utils.GlideUtil;

import java.util.List;

public class BannerImgAdapter extends BannerImageAdapter<BannerBean> {
    public BannerImgAdapter(List<BannerBean> datas) {
        super(datas);
    }

    @Override
    public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
        GlideUtil.loadImg(holder.imageView.getContext(), Const.getUrl(data.toString()), holder.imageView);
    }
}

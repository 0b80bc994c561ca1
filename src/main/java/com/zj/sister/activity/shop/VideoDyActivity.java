/*
 * Shows one video at a time and moves through them with the presenter. On start it asks for type
 * 0, the top and bottom buttons ask for types 1 and 2, and every reply lands in successObj. There
 * a reply with an id replaces the cover, the text and the remembered id, and a reply without one
 * only shows a toast. The action button saves the remembered id once a video has been shown, and
 * the presenter confirms the save through success.
 */
package com.zj.sister.activity.shop;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.base.BaseActivity;
import com.zj.sister.databinding.UiActivityVideoDyBinding;
import com.zj.sister.network.Const;
import com.zj.sister.presenter.shop.VideoDyPresenter;
import com.zj.sister.utils.GlideUtil;

import org.json.JSONObject;

/**
 * 抖音视频库：一次显示一条视频（封面与文案），上一条/下一条切换，保存当前视频。
 */
public class VideoDyActivity extends BaseActivity<VideoDyPresenter, JSONObject> {
    private UiActivityVideoDyBinding binding;
    /**
     * Id of the video on screen; 0 until one has been shown.
     */
    private int id = 0;

    @Override
    protected ViewBinding provideContentView() {
        setStatusBar(R.color.white);
        binding = UiActivityVideoDyBinding.inflate(getLayoutInflater());
        binding.toolbar.tvHead.setText("抖音视频库");
        // Pull-to-refresh is off, so the layout only gives the elastic over-scroll bounce.
        binding.smartRefreshWidget.setEnableRefresh(false);
        binding.smartRefreshWidget.setEnableOverScrollDrag(true);
        setOnClickListenerView(binding.tvTop, binding.tvBottom, binding.tvAction);
        return binding;
    }

    @Override
    public VideoDyPresenter createPresenter() {
        return new VideoDyPresenter();
    }

    @Override
    protected void initAllMembersView() {
        // type 0: the current video, 1: the previous one, 2: the next one.
        presenter.getVideo(0);
    }

    @Override
    protected void clickListener(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_top) {
            presenter.getVideo(1);
        } else if (viewId == R.id.tv_bottom) {
            presenter.getVideo(2);
        } else if (viewId == R.id.tv_action && id > 0) {
            presenter.saveVideo(id);
        }
    }

    @Override
    public void successObj(JSONObject obj, int type) {
        // An object without an id means there is no video that way, so the one shown stays.
        if (obj.optInt("id") == 0) {
            // The message depends on the request: type 1 found nothing earlier, type 2 found
            // nothing later, and any other type, such as the initial 0, means there are no videos
            // at all.
            toast(type == 1 ? "已经是第一条了" : type == 2 ? "已经是最后一条了" : "暂无视频");
            return;
        }
        id = obj.optInt("id");
        GlideUtil.loadImg(this, Const.getUrl(obj.optString("cover")), binding.ivPic);
        binding.tvContent.setText(obj.optString("content"));
    }

    @Override
    public void success(int what) {
        toast("保存成功");
    }
}

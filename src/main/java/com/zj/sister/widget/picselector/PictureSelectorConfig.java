/*
 * Opens the library's image-only gallery for an activity or a fragment host and routes the picked
 * images back through the caller's result launcher. The two create overloads differ only in how
 * the selector is built. The shared open method applies the same settings to both: the Glide
 * engine, the selection cap, whether the camera cell shows, and any images already chosen, so they
 * open pre-checked.
 */
package com.zj.sister.widget.picselector;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

/**
 * 打开 PictureSelector 相册选图。结果经 launcher 回到调用方的 onLaunch，
 * 用 PictureSelector.obtainSelectorList 取出。
 */
public class PictureSelectorConfig {

    private static final PictureSelectorConfig INSTANCE = new PictureSelectorConfig();

    public static PictureSelectorConfig getInstance() {
        return INSTANCE;
    }

    /**
     * @param selected   已选的图片，打开时保持勾选
     * @param maxNum     最多可选张数
     * @param showCamera 相册首格是否显示拍照
     */
    public void create(ActivityResultLauncher<Intent> launcher, Activity activity,
                       ArrayList<LocalMedia> selected, int maxNum, boolean showCamera) {
        // The launcher must belong to the same host that builds the selector here, because the
        // result comes back through it.
        open(PictureSelector.create(activity), launcher, selected, maxNum, showCamera);
    }

    public void create(ActivityResultLauncher<Intent> launcher, Fragment fragment,
                       ArrayList<LocalMedia> selected, int maxNum, boolean showCamera) {
        open(PictureSelector.create(fragment), launcher, selected, maxNum, showCamera);
    }

    private void open(PictureSelector selector, ActivityResultLauncher<Intent> launcher,
                      ArrayList<LocalMedia> selected, int maxNum, boolean showCamera) {
        // openGallery limits the picker to images, and forResult launches it, so forResult must
        // stay last in the chain, after every setting.
        selector.openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(maxNum)
                .isDisplayCamera(showCamera)
                .setSelectedData(selected)
                .forResult(launcher);
    }
}

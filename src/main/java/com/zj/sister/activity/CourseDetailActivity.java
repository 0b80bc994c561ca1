/*
 * Shows one course's details: initAllMembersView reads course_id from the launching intent and
 * passes it, with the view binding, to the presenter, which fills the screen.
 */
package com.zj.sister.activity;

import android.content.res.Configuration;

import androidx.viewbinding.ViewBinding;

import com.zj.sister.base.BaseActivity;
import com.zj.sister.databinding.UiActivityCourseDetailBinding;
import com.zj.sister.presenter.CoursePresenter;
import com.zj.sister.utils.ToolsUtils;

import org.json.JSONObject;

/**
 * 课程详情界面
 */

public class CourseDetailActivity extends BaseActivity<CoursePresenter, JSONObject> {


    private UiActivityCourseDetailBinding binding;

    @Override
    protected ViewBinding provideContentView() {
        // Kept in a field because initAllMembersView hands it to the presenter after the content
        // view is built.
        binding = UiActivityCourseDetailBinding.inflate(this.getLayoutInflater());

        binding.toolbar.tvHead.setText("课程详情");

        return binding;
    }

    @Override
    public CoursePresenter createPresenter() {
        return new CoursePresenter();
    }

    private final boolean isPlay = false;
    private boolean isPause = false;

    @Override
    protected void initAllMembersView() {
        int courseId = ToolsUtils.optInt(getIntent(), "course_id");
        presenter.getDetail(courseId, binding);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // isPause follows the lifecycle: it is true between onPause and the next onResume.
        isPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

}

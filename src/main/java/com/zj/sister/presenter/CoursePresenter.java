/*
 * Loads study courses through WorkRequest rather than CommonRequest. getList feeds a grade list
 * page to the view. getDetail fetches one course and writes its title, summary and detail directly
 * into the given view binding. The course detail section is hidden when the course has no detail
 * text.
 */
package com.zj.sister.presenter;

import android.view.View;

import com.zj.sister.base.ListPresenter;
import com.zj.sister.databinding.UiActivityCourseDetailBinding;
import com.zj.sister.network.ArrayDataHandle;
import com.zj.sister.network.CommonOkHttpClient;
import com.zj.sister.network.ObjectDataHandle;
import com.zj.sister.network.RequestParams;
import com.zj.sister.network.WorkRequest;
import com.zj.sister.utils.StringUtil;
import com.zj.sister.utils.TextUtil;

import java.util.ArrayList;

import org.json.JSONObject;

public class CoursePresenter extends ListPresenter<JSONObject> {
    @Override
    public void getList(RequestParams param) {
        CommonOkHttpClient.post(new ArrayDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(ArrayList<JSONObject> data) {
                // Passes a no-courses message and an empty int array along with the data.
                view.addNews(data, "暂无课程~", new int[0]);
            }

        }, WorkRequest.createPostRequest("/Study/getGradeList", param));
    }

    /**
     * The binding is captured by the callback, so it must still be attached when the response
     * arrives.
     */
    public void getDetail(int id, UiActivityCourseDetailBinding binding) {
        RequestParams param = new RequestParams();
        // course_id is sent as a string, not as an int.
        param.put("course_id", String.valueOf(id));
        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(JSONObject data) {
                binding.course.itemTitle.setText(data.optString("title"));
                // TextUtil.setTextGone receives the summary, which may be empty.
                TextUtil.setTextGone(binding.course.itemContent, data.optString("summary"));
                String detail = data.optString("detail");
                // With non-empty detail the section is labeled and filled; with an empty string
                // the whole section view is set to GONE.
                if (!StringUtil.isEmpty(detail)) {
                    binding.content.itemTitle.setText("详情");
                    binding.content.itemContent.setText(detail);
                } else {
                    binding.content.getRoot().setVisibility(View.GONE);
                }
            }
        }, WorkRequest.createPostRequest("/Study/getCourseDetail", param));
    }
}

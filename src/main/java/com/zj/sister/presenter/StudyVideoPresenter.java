/*
 * Sets up the video list presenter: a fixed list URL, filtered by the given is_study value, with
 * an empty-state message.
 */
package com.zj.sister.presenter;

import com.zj.sister.base.ListPresenter;

import org.json.JSONObject;

public class StudyVideoPresenter extends ListPresenter<JSONObject> {

    public StudyVideoPresenter(int isStudy) {
        setUrl("/Studyvideo/getVideoList");
        getParams().put("is_study", isStudy);
        setEmptyMsg("暂无数据");
    }



}

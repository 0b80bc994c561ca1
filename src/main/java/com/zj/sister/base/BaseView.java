/*
 * Contract through which presenters report results and drive the screen: list pages, typed success
 * and error callbacks, raw JSON results, dialog and keyboard control, and posting work to the UI.
 * BaseFragment implements every method, mostly as empty defaults. Integer type arguments let one
 * screen tell apart several requests sharing a callback.
 */
package com.zj.sister.base;

import android.content.Context;
import android.view.View;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public interface BaseView<M> {

	void addNews(List<M> results);

	void addNews(List<M> results, int page);

	void addNews(List<M> results, String tag, int... totalpage);

	Context getContext();

	/**
	 * Sets the count of pending showDialog calls that dismissDialog counts down before closing.
	 */
	void setRequestQueue(int queue);

	void toast(String text);

	void snb(String text);

	void snb(String text, String btnText, View.OnClickListener clickListener);

	void showProgress();

	void hideProgress();

	void showDialog();

	void showToast(String text, long time);

	void dismissDialog();

	void dismissAllDialog();

	/**
	 * 成功并返回消息
	 */
	void success(int type, String msg);

	/**
	 * 成功 msg为提交时
	 */
	void success(String msg);

	/**
	 * 返回成功
	 */
	void success(int type);

	/**
	 * 返回错误类型
	 */
	void error(int type, String msg);

	/**
	 * 返回具体模型数据
	 */
	void model(int type, M model);

	void successObj(JSONObject results);

	void successObj(JSONObject jo, int r);

	void successArr(JSONArray arr);

	void successArr(JSONArray arr, int r);

	void onDialogConfirm(int type);

	void onDialogCancel(int type);

	void finishActivity();

	void showSoftInput(View view);

	void hideSoftMethod(View view);

	void requestDataRefresh();

	/**
	 * Called once per uploaded file with its server path and the URL used, so the implementer can
	 * start the next upload.
	 */
	void uploadFileCallback(String src, String url);

	void postDelayed(Runnable runnable);

	void postDelayed(Runnable runnable, long time);
}

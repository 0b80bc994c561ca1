/*
 * Base fragment that inflates a subclass-supplied view binding, creates and attaches an optional
 * presenter, wires an optional back button, and supplies empty defaults for every view callback so
 * subclasses override only what they need. One dialog is created lazily and shared between the
 * loading spinner and timed toasts. A request counter makes nested showDialog and dismissDialog
 * pairs close the spinner only after the last one. A single handler carries delayed work and toast
 * auto-close, and onDestroyView clears it. Multi-file upload runs one file at a time: uploadFile
 * seeds the state, and uploadFileCallback and the presenter call each other until every file is
 * sent.
 */
package com.zj.sister.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.dou361.dialogui.DialogUIUtils;
import com.google.android.material.snackbar.Snackbar;
import com.luck.picture.lib.entity.LocalMedia;
import com.zj.sister.R;
import com.zj.sister.utils.StringUtil;
import com.zj.sister.widget.IconFontView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * P is a presenter typed on the same model M as this view, so the presenter's view callbacks can
 * deliver M values. The location listener callbacks are empty hooks.
 */
public abstract class BaseFragment<P extends BasePresenter<M>, M> extends Fragment implements BaseView<M>, LocationListener {

	protected View rootView;
	public P presenter;
	public Context context;
	/**
	 * Pending runnables and the toast auto-close are posted here; the toast close uses the dialog
	 * as its token so it can be cancelled on its own.
	 */
	private final Handler handler = new Handler();
	/**
	 * Number of outstanding showDialog calls still owed a dismissDialog; 0 means none, and a
	 * negative value set through setRequestQueue keeps showDialog from showing anything.
	 */
	private int requestQueue = 0;
	/**
	 * Single dialog reused for both the spinner and the toast layout; created on first use and
	 * dropped in onDestroyView.
	 */
	private Dialog dialog;
	/**
	 * Upload state: the files to send and the server paths collected so far, in the same order.
	 */
	private ArrayList<LocalMedia> selectList;
	private List<String> uploadImgList;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The binding must exist first because context is taken from its root, and the presenter
		// is attached before initAllMembersView so subclasses can use it there.
		ViewBinding contentView = provideContentView(inflater, container);
		rootView = contentView.getRoot();
		context = rootView.getContext();
		presenter = createPresenter();
		if (presenter != null) {
			presenter.attachView(this);
		}
		// The back button is optional: layouts without R.id.iv_back get no handler; when present
		// it hides the keyboard before finishing the host activity.
		IconFontView back = rootView.findViewById(R.id.iv_back);
		if (back != null) {
			back.setOnClickListener(v -> {
				hideSoftMethod(v);
				finishActivity();
			});
		}
		initAllMembersView();
		return rootView;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reports the current hidden state on every resume, so subclasses that refresh in
		// onHiddenChanged also refresh when returning to the screen.
		onHiddenChanged(isHidden());
	}

	/**
	 * Sends clicks from all given views to the single clickListener hook, which subclasses switch
	 * on by view.
	 */
	protected void setOnClickListenerView(View... views) {
		for (View v : views) {
			v.setOnClickListener(this::clickListener);
		}
	}

	protected void clickListener(View view) {

	}

	@Override
	public void onDestroyView() {
		// Drops every pending post, including a scheduled toast close, then dismisses the dialog;
		// nulling it makes the next show build a dialog on the new view's context.
		handler.removeCallbacksAndMessages(null);
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
		super.onDestroyView();
	}

	protected void initAllMembersView() {

	}

	protected void initToolBar() {

	}

	protected abstract ViewBinding provideContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

	/**
	 * Default has no presenter; the fragment still works, but uploadFile needs one whenever there
	 * is at least one file to send.
	 */
	public P createPresenter() {
		return null;
	}

	@Override
	public void addNews(List<M> list) {

	}

	@Override
	public void addNews(List<M> list, int pagecount) {

	}

	@Override
	public void addNews(List<M> list, String tag, int... totalpage) {

	}

	@Override
	public void success(int type) {

	}

	@Override
	public void success(int type, String data) {

	}

	@Override
	public void success(String msg) {

	}

	@Override
	public void error(int type, String msg) {

	}

	@Override
	public void model(int type, M model) {

	}

	@Override
	public void successObj(JSONObject object) {

	}

	@Override
	public void successObj(JSONObject object, int type) {

	}

	@Override
	public void successArr(JSONArray arr) {

	}

	@Override
	public void successArr(JSONArray arr, int type) {

	}

	@Override
	public void onDialogConfirm(int type) {

	}

	@Override
	public void onDialogCancel(int type) {

	}

	@Override
	public void requestDataRefresh() {

	}

	@Override
	public void toast(String text) {
		DialogUIUtils.showToast(text);
	}

	@Override
	public void snb(String text) {
		// Snackbars anchor to rootView, so they can only be shown after onCreateView has run.
		Snackbar.make(rootView, text, Snackbar.LENGTH_SHORT).show();
	}

	@Override
	public void snb(String text, String btnText, View.OnClickListener clickListener) {
		Snackbar.make(rootView, text, Snackbar.LENGTH_SHORT).setAction(btnText, clickListener).show();
	}

	/**
	 * 异步请求队列
	 *
	 */
	@Override
	public void setRequestQueue(int queue) {
		// Overwrites the counter directly; a later dismissDialog decrements from this value.
		requestQueue = queue;
	}

	@Override
	public void showProgress() {

	}

	@Override
	public void hideProgress() {

	}

	@Override
	public void showDialog() {
		showDialog(context.getString(R.string.loading));
	}

	public void showDialog(String text) {
		// Trace: with the counter at 0, the first call sets it to 1 and shows the spinner. A
		// second call while it is showing raises it to 2. Two dismissDialog calls bring it to 1
		// and then to 0, and only the second one closes it. If the dialog is showing a toast, the
		// counter is 0, so this takes the else branch and swaps in the spinner layout.
		if (dialog != null && dialog.isShowing() && requestQueue > 0) {
			requestQueue++;
		} else {
			if (requestQueue >= 0) {
				requestQueue = 1;
				if (dialog == null) {
					dialog = new Dialog(context, R.style.DialogTheme);
					dialog.setCancelable(false);
					if (dialog.getWindow() != null) {
						dialog.getWindow().setDimAmount(0f);
						dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
					}
				}
				// The layout is set on every show because showToast swaps the same dialog to its
				// own layout. A toast's pending close is dropped, so it cannot close this spinner.
				handler.removeCallbacksAndMessages(dialog);
				dialog.setContentView(R.layout.ui_dialog_circular);
				// Empty text keeps the tip text that the layout already has.
				if (!StringUtil.isEmpty(text)) {
					TextView tv = dialog.findViewById(R.id.tv_tip);
					tv.setText(text);
				}
				dialog.show();
			}
		}
	}

	@Override
	public void showToast(String text, long time) {
		// Reuses the spinner's dialog and leaves the counter untouched, so a toast shown over a
		// pending spinner replaces its layout without clearing its count.
		if (dialog == null) {
			dialog = new Dialog(context, R.style.DialogTheme);
			dialog.setCancelable(false);
			if (dialog.getWindow() != null) {
				dialog.getWindow().setDimAmount(0f);
				dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			}
		}
		dialog.setContentView(R.layout.ui_dialog_toast);
		if (!StringUtil.isEmpty(text)) {
			TextView tv = dialog.findViewById(R.id.tv_title);
			tv.setText(text);
		}
		dialog.show();
		// A time of 0 or less leaves the toast up until a dismiss call; otherwise the close is
		// scheduled time milliseconds from now.
		if (time > 0) {
			handler.postAtTime(() -> dialog.dismiss(), dialog, SystemClock.uptimeMillis() + time);
		}
	}

	@Override
	public void dismissDialog() {
		// The counter never goes below 0. The dialog closes only when the count reaches 0, so with
		// a count of 0 this also closes a toast.
		if (requestQueue > 0) {
			requestQueue--;
		}
		if (dialog != null && requestQueue == 0) {
			dialog.dismiss();
		}
	}

	@Override
	public void dismissAllDialog() {
		// Resets the count so the next showDialog starts fresh at 1 regardless of how many
		// dismissals were skipped.
		requestQueue = 0;
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	/**
	 * The host activity must be a BaseActivity; the cast is not checked.
	 */
	public void loginActivity() {
		if (getActivity() != null) {
			((BaseActivity) getActivity()).loginActivity();
		}
	}

	public void startActivity(Class<?> cls) {
		startActivity(cls, null);
	}

	public void startActivity(Class<?> cls, Bundle bundle) {
		Intent intent = new Intent(getContext(), cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivity(intent);
	}

	public void startActivityForAnim(Class<?> cls) {
		startActivityForAnim(cls, null);
	}


	public void startActivityForAnim(Class<?> cls, Bundle bundle) {
		startActivity(cls, bundle);
		if (getActivity() != null) {
			getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.invariant);
		}
	}

	public void startActivityForActionAndAnim(Class<?> cls, String action) {
		startActivityForActionAndAnim(cls, action, null);
	}

	public void startActivityForActionAndAnim(Class<?> cls, String action, Bundle bundle) {
		Intent intent = new Intent(getContext(), cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		// The action is namespaced by prefixing; for example action "edit" becomes
		// "com.zj.sister.edit".
		intent.setAction("com.zj.sister." + action);
		startActivity(intent);
		if (getActivity() != null) {
			getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.invariant);
		}
	}


	public void startActivityForResult(ActivityResultLauncher<Intent> launcher, Class<?> mClass) {
		startActivityForResult(launcher, mClass, null);
	}

	public void startActivityForResult(ActivityResultLauncher<Intent> launcher, Class<?> mClass, Bundle bundle) {
		Intent intent = new Intent(getContext(), mClass);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		// The launcher must already be registered (see registerForResult), since AndroidX requires
		// registration before the fragment is started.
		launcher.launch(intent);
	}


	public void startActivityForResultAndAnim(ActivityResultLauncher<Intent> launcher, Class<?> cls) {
		startActivityForResultAndAnim(launcher, cls, null);
	}

	public void startActivityForResultAndAnim(ActivityResultLauncher<Intent> launcher, Class<?> cls, Bundle bundle) {
		startActivityForResult(launcher, cls, bundle);
		if (getActivity() != null) {
			getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.invariant);
		}
	}

	public void enterSettingActivity() {
		Intent intent;
		Uri packageURI = Uri.fromParts("package", context.getApplicationContext().getPackageName(), null);
		intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
		// Opens this app's system details page only if some activity resolves the intent;
		// otherwise it does nothing.
		if (context.getPackageManager().resolveActivity(intent, 0) != null) {
			startActivity(intent);//跳转到原生的设置应用页面
		}
	}

	protected void onLaunch(int type, Intent intent) {
	}

	/**
	 * Call during fragment creation, for example as a field initializer; results other than
	 * RESULT_OK are dropped, and type tells onLaunch which launch returned.
	 */
	protected ActivityResultLauncher<Intent> registerForResult(int type) {
		return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
			if (result.getResultCode() == Activity.RESULT_OK) {
				onLaunch(type, result.getData());
			}
		});
	}

	@Override
	public void finishActivity() {
		if (getActivity() != null) {
			getActivity().finish();
			// The transition override runs after finish so the closing activity uses the slide-out
			// animation.
			getActivity().overridePendingTransition(0, R.anim.out_to_right);
		}
	}

	@Override
	public void showSoftInput(View view) {
		if (getContext() != null) {
			InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm != null) {
				imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
			}
		}
	}

	@Override
	public void hideSoftMethod(View view) {
		if (getContext() != null) {
			InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm != null) {
				// The window token of the given view identifies which window's keyboard to hide.
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
			}
		}
	}

	protected void setStatusBar(int color) {
		if (getActivity() != null) {
			((BaseActivity) getActivity()).setStatusBar(color);
		}
	}

	/**
	 * Trace with 3 files: the first callback has a null path and uploads file 0. Each returned
	 * path is appended, then the next index (1, then 2) is uploaded. After the third path the list
	 * size is 3, so uploadFileSuccess runs. An empty selectList reports success at once with an
	 * empty list.
	 */
	protected void uploadFile(ArrayList<LocalMedia> selectList, String request_url) {
		this.selectList = selectList;
		uploadImgList = new ArrayList<>();
		uploadFileCallback(null, request_url);
	}

	@Override
	public void uploadFileCallback(String imgSrc, String requestUrl) {
		// An empty imgSrc adds nothing, so the list size stays the same and the same file index is
		// requested again.
		if (!StringUtil.isEmpty(imgSrc)) {
			uploadImgList.add(imgSrc);
		}
		if (uploadImgList.size() < selectList.size()) {
			String realPath = selectList.get(uploadImgList.size()).getRealPath();
			presenter.uploadFile(realPath, requestUrl);
		} else {
			uploadFileSuccess(uploadImgList);
		}
	}

	/**
	 * Receives the uploaded server paths in the same order as selectList.
	 */
	protected void uploadFileSuccess(List<String> list) {

	}


	public void locationAction(boolean isSuccess, String name) {

	}

	@Override
	public void onLocationChanged(Location location) {

	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public Context getContext() {
		// Plain delegation that satisfies the BaseView contract, which presenters use to reach a
		// Context.
		return super.getContext();
	}

	@Override
	public void postDelayed(Runnable runnable) {
		// A delay of 0 runs the runnable on the handler's next turn; like all posts here, it is
		// discarded if onDestroyView runs first.
		postDelayed(runnable, 0);
	}

	@Override
	public void postDelayed(Runnable runnable, long time) {
		handler.postDelayed(runnable, time);
	}
}

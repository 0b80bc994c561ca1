/*
 * Base DialogFragment for screens that talk to a presenter through the BaseView callbacks.
 * onCreateView inflates the subclass binding, attaches the presenter from createPresenter, wires
 * an optional iv_back view to close the dialog, and then calls initAllMembersView. One secondary
 * Dialog serves as both a loading spinner and a short toast. requestQueue counts overlapping
 * showDialog calls so the spinner closes only on the last dismissDialog. Files upload one at a
 * time by chaining the presenter's uploadFile with uploadFileCallback until each selected item has
 * a result.
 */
package com.zj.sister.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import com.dou361.dialogui.DialogUIUtils;
import com.google.android.material.snackbar.Snackbar;
import com.luck.picture.lib.entity.LocalMedia;
import com.zj.sister.R;
import com.zj.sister.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseDialogFragment<P extends BasePresenter<M>, M> extends DialogFragment implements BaseView<M> {
    public P presenter;
    public Context context;
    //进度条
    private Dialog dialog;
    /**
     * Bound to the Looper of the thread that constructs the fragment; it carries toast auto-closes
     * and postDelayed work, all dropped in onDestroyView.
     */
    private final Handler handler = new Handler();
    /**
     * Number of pending requests holding the spinner; a negative value set through setRequestQueue
     * makes showDialog do nothing.
     */
    private int requestQueue = 0;
    protected View rootView;
    private ArrayList<LocalMedia> selectList;
    private List<String> uploadImgList;

    protected abstract ViewBinding provideContentView(LayoutInflater inflater, @Nullable ViewGroup container);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog is non-null only when the fragment is shown as a dialog, so requireNonNull
        // throws if it is added as a plain fragment.
        Objects.requireNonNull(getDialog()).requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        ViewBinding vb = provideContentView(inflater, container);
        rootView = vb.getRoot();
        context = rootView.getContext();
        // The presenter is attached before initAllMembersView, so subclass setup can already use
        // it.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        // The back view is optional; layouts without iv_back simply get no close handling.
        View ivBack = rootView.findViewById(R.id.iv_back);
        if (ivBack != null) {
            ivBack.setOnClickListener(this::closeDialog);
        }
        initAllMembersView();
        return rootView;
    }

    public P createPresenter() {
        return null;
    }

    protected void initAllMembersView() {}

    protected void clickListener(View v) {}

    protected void closeDialog(View v) {
        hideSoftMethod(v);
        dismiss();
    }

    protected void setOnClickListenerView(View... views) {
        for (View v : views) {
            v.setOnClickListener(this::clickListener);
        }
    }

    @Override
    public void onDestroyView() {
        // Drops pending toast closes and posted runnables so none of them run after the view is
        // gone.
        handler.removeCallbacksAndMessages(null);
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        super.onDestroyView();
    }

    @Override
    public void setRequestQueue(int request) {
        this.requestQueue = request;
    }

    @Override
    public void showDialog() {
        // Example: two showDialog calls give a count of 2. The first dismissDialog leaves 1 and
        // the spinner stays; the second reaches 0 and closes it. If a toast is showing while the
        // count is 0, the else branch takes the dialog over with the spinner layout.
        if (dialog != null && dialog.isShowing() && requestQueue > 0) {
            requestQueue += 1;
        } else if (requestQueue >= 0) {
            requestQueue = 1;
            if (dialog == null) {
                dialog = new Dialog(context, R.style.DialogTheme);
                dialog.setCancelable(false);
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setDimAmount(0f);
                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
            }
            // A toast's pending close is dropped, so it cannot close this spinner.
            handler.removeCallbacksAndMessages(dialog);
            // The content is set on every show because the same dialog may last have held the
            // toast layout.
            dialog.setContentView(R.layout.ui_dialog_circular);
            dialog.show();
        }
    }

    @Override
    public void showToast(String msg, long time) {
        // Shares the spinner's dialog and leaves requestQueue alone, so a toast replaces a visible
        // spinner.
        if (dialog == null) {
            dialog = new Dialog(context, R.style.DialogTheme);
            dialog.setCancelable(false);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setDimAmount(0f);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        dialog.setContentView(R.layout.ui_dialog_toast);
        if (!StringUtil.isEmpty(msg)) {
            TextView textView = dialog.findViewById(R.id.tv_title);
            textView.setText(msg);
        }
        dialog.show();
        if (time > 0) {
            // The dialog is the callback token, which lets showDialog cancel just this pending
            // close; with a time of 0 or less the toast stays until dismissed.
            handler.postAtTime(() -> dialog.dismiss(), dialog, SystemClock.uptimeMillis() + time);
        }
    }

    @Override
    public void addNews(List<M> data) {}

    @Override
    public void addNews(List<M> data, int requestId) {}

    @Override
    public void addNews(List<M> data, String position, int... page) {}

    @Override
    public void finishActivity() {}

    @Override
    public void toast(String msg) {
        DialogUIUtils.showToast(msg);
    }

    @Override
    public void snb(String msg) {
        // Anchored on rootView, so it needs onCreateView to have run.
        Snackbar.make(rootView, msg, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void snb(String msg, String confirm, View.OnClickListener listener) {
        Snackbar.make(rootView, msg, Snackbar.LENGTH_SHORT).setAction(confirm, listener).show();
    }

    @Override
    public void dismissDialog() {
        // The count never drops below 0, so a call made at 0 still closes the dialog, including a
        // toast.
        if (requestQueue > 0) {
            requestQueue -= 1;
        }
        if (dialog != null && requestQueue == 0) {
            dialog.dismiss();
        }
    }

    @Override
    public void dismissAllDialog() {
        // Resets the count no matter how many requests are still pending.
        requestQueue = 0;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void model(int key, M obj) {}

    @Override
    public void success(int code) {}

    @Override
    public void success(String msg) {}

    @Override
    public void success(int code, String msg) {}

    @Override
    public void successObj(JSONObject obj) {}

    @Override
    public void successObj(JSONObject obj, int position) {}

    @Override
    public void successArr(JSONArray arr) {}

    @Override
    public void successArr(JSONArray arr, int position) {}

    @Override
    public void error(int code, String msg) {}

    @Override
    public void showProgress() {}

    @Override
    public void hideProgress() {}

    @Override
    public void requestDataRefresh() {}

    @Override
    public void onDialogCancel(int requestCode) {}

    @Override
    public void onDialogConfirm(int requestCode) {}

    public void loginActivity() {
        // The host activity must be a BaseActivity for this cast.
        if (getActivity() != null) {
            ((BaseActivity<?, ?>) getActivity()).loginActivity();
        }
    }

    public void startActivity(Class<?> clazz) {
        this.startActivity(clazz, null);
    }

    public void startActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getContext(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void startActivityForAnim(Class<?> clazz) {
        this.startActivityForAnim(clazz, null);
    }

    protected void startActivityForAnim(Class<?> clazz, Bundle bundle) {
        this.startActivity(clazz, bundle);
        if (getActivity() != null) {
            // Applied to the host after starting, so the new screen slides in from the right.
            getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.invariant);
        }
    }

    /**
     * 带返回结果的跳转
     */
    public void startActivityForResult(ActivityResultLauncher<Intent> result, Class<?> clazz) {
        this.startActivityForResult(result, clazz, null);
    }

    public void startActivityForResult(ActivityResultLauncher<Intent> result, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getContext(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        result.launch(intent);
    }

    /**
     * 带返回结果的跳转，附加切换动画
     */
    public void startActivityForResultAndAnim(ActivityResultLauncher<Intent> result, Class<?> clazz) {
        this.startActivityForResultAndAnim(result, clazz, null);
    }

    public void startActivityForResultAndAnim(ActivityResultLauncher<Intent> result, Class<?> clazz, Bundle bundle) {
        this.startActivityForResult(result, clazz, bundle);
        if (getActivity() != null) {
            getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.invariant);
        }
    }

    public void enterSettingActivity() {
        Uri uri = Uri.fromParts("package", context.getApplicationContext().getPackageName(), null);
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        PackageManager packageManager = context.getPackageManager();
        // Starts settings only if some activity resolves the intent, which avoids
        // ActivityNotFoundException.
        if (packageManager.resolveActivity(intent, 0) != null) {
            startActivity(intent);
        }
    }

    protected ActivityResultLauncher<Intent> registerForResult(final int tag) {
        // registerForActivityResult must run before the fragment is started, so call this during
        // field setup or onCreate. Only RESULT_OK results reach onLaunch, and the tag tells
        // launchers apart.
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                onLaunch(tag, result.getData());
            }
        });
    }

    protected void onLaunch(int tag, Intent data) {}

    @Override
    public void showSoftInput(View editText) {
        if (getContext() != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
            }
        }
    }

    @Override
    public void hideSoftMethod(View editText) {
        if (getContext() != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
    }

    protected void setStatusBar(int color) {
        if (getActivity() != null) {
            ((BaseActivity<?, ?>) getActivity()).setStatusBar(color);
        }
    }

    protected void uploadFile(ArrayList<LocalMedia> selectList, String requestUrl) {
        this.selectList = selectList;
        uploadImgList = new ArrayList<>();
        // A null image starts the chain without adding a result.
        uploadFileCallback(null,requestUrl);
    }

    @Override
    public void uploadFileCallback(String img, String requestUrl) {
        if (!StringUtil.isEmpty(img)) {
            uploadImgList.add(img);
        }
        // The next file index equals the number of results so far. Example with 3 files: the start
        // call uploads index 0, each non-empty result moves on by one, and the third result calls
        // uploadFileSuccess. An empty result adds nothing, so the same file is sent again. An
        // empty selection succeeds at once with an empty list, and the presenter must be non-null.
        if (uploadImgList.size() < selectList.size()) {
            String path = selectList.get(uploadImgList.size()).getRealPath();
            presenter.uploadFile(path, requestUrl);
        } else {
            uploadFileSuccess(uploadImgList);
        }
    }

    protected void uploadFileSuccess(List<String> imgs) {}

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public void postDelayed(Runnable run) {
        // Posts with no delay; like every runnable posted here, it is cancelled in onDestroyView.
        postDelayed(run, 0);
    }

    @Override
    public void postDelayed(Runnable run, long time) {
        handler.postDelayed(run, time);
    }
}

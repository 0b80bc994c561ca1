/*
 * Base for the app's MVP screens. onCreate creates and attaches an optional presenter, sets the
 * subclass's view binding as content, wires a back icon and the system back action to
 * finishActivity, then lets the subclass set up its views. It gives the BaseView callbacks empty
 * defaults and supplies shared helpers: one Dialog reused as a counted loading spinner and as a
 * timed toast, screen launching with slide animations and result launchers, keyboard handling,
 * upload of files one by one through the presenter, and status bar styling. The activity is passed
 * to BaseApp.addActivity in onCreate and to BaseApp.finishActivity in onDestroy, after the
 * handler's pending work is cleared and the dialog is dismissed.
 */
package com.zj.sister.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.utils.ToolUtils;
import com.google.android.material.snackbar.Snackbar;
import com.luck.picture.lib.entity.LocalMedia;
import com.zj.sister.R;
import com.zj.sister.activity.ManageActivity;
import com.zj.sister.activity.StudentActivity;
import com.zj.sister.activity.WechatActivity;
import com.zj.sister.activity.WorkActivity;
import com.zj.sister.utils.StringUtil;
import com.zj.sister.utils.WorkUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseActivity<P extends BasePresenter<M>, M> extends AppCompatActivity implements BaseView<M> {
    /**
     * Runs delayed work such as toast dismissal and postDelayed tasks; everything queued on it is
     * removed in onDestroy, so nothing runs against a closed screen.
     */
    private final Handler handler = new Handler();
    public P presenter;
    protected View rootView;
    /**
     * Number of outstanding showDialog calls the spinner is waiting on. A negative value
     * suppresses the spinner until dismissAllDialog or setRequestQueue resets it.
     */
    public int requestQueue = 0;
    /**
     * One Dialog, created lazily and shared by the spinner and the toast; whichever is shown last
     * replaces the other's content.
     */
    private Dialog dialog;

    /**
     * Media chosen for upload. uploadImgList holds the names returned so far, and its size is the
     * index of the next file to send.
     */
    private ArrayList<LocalMedia> selectList;
    // 已上传的文件
    private List<String> uploadImgList;

    //region override Function
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //创建Presenter
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        //可以自定义yourself view
        ViewBinding binding = provideContentView();
        if (binding != null) {
            setContentView(binding.getRoot());
            DialogUIUtils.init(this);
            //注入View
            rootView = binding.getRoot();
            // Any layout containing a view with id iv_back gets back behaviour: a tap hides the
            // keyboard, then closes the screen with the exit animation.
            View ivBack = rootView.findViewById(R.id.iv_back);
            if (ivBack != null) {
                ivBack.setOnClickListener((e) -> {
                    hideSoftMethod(e);
                    finishActivity();
                });
            }
        }

        //注入View
        initAllMembersView();

        //进入Activity堆栈
        BaseApp.addActivity(this);

        // Routes the system back action through finishActivity, so it gets the same exit animation
        // as the back icon.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finishActivity();
            }
        });
    }

    /**
     * Sends the user to the screen for their role: student, then trainer, then manage or basics,
     * with anything else going to WorkActivity. If this activity already is that screen, the
     * callback gets success(0, "getStaffInfo") instead; otherwise the target starts with a slide
     * and this screen finishes.
     */
    public void initIdentity(BaseView<?> callback) {
        Class<?> target;
        if (WorkUtil.isStudent()) {
            target = StudentActivity.class;
        } else if (WorkUtil.isStudent()) {
            target = WorkActivity.class;
        } else if (WorkUtil.isTrainer()) {
            target = WorkActivity.class;
        } else if (WorkUtil.isManage() || WorkUtil.isBasics()) {
            target = ManageActivity.class;
        } else {
            target = WorkActivity.class;
        }
        // 身份对应的页面不是当前页面时跳转过去
        if (getClass() != target) {
            startActivity(target);
            overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            finish();
        } else {
            callback.success(0, "getStaffInfo");
        }
    }

    protected void setOnClickListenerView(View... views) {
        for (View v : views) {
            v.setOnClickListener(this::clickListener);
        }
    }

    protected void clickListener(View v) {
    }

    @SuppressWarnings("all")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While a view has focus, a touch that reaches the activity hides the keyboard and returns
        // that result without calling super. super runs only when nothing has focus or the service
        // is unavailable.
        if (this.getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (mInputMethodManager != null)
                return mInputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback, including scheduled toast dismissals,
        // before the dialog is dismissed.
        handler.removeCallbacksAndMessages(null);
        if (dialog != null) {
            dialog.dismiss();
        }
        //移除Activity堆栈管理
        BaseApp.finishActivity(this);
    }

    @Override
    public void toast(String msg) {
        DialogUIUtils.showToast(msg);
    }

    @Override
    public void snb(String content) {
        Snackbar.make(rootView, content, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void snb(String msg, String action, View.OnClickListener listener) {
        Snackbar.make(rootView, msg, Snackbar.LENGTH_SHORT).setAction(action, listener).show();
    }

    //endregion

    //region Related dialog functions
    @Override
    public void showDialog() {
        showDialog(getString(R.string.loading));
    }

    @Override
    public void setRequestQueue(int queue) {
        // Lets a presenter set the count directly, for example to a negative value so that later
        // showDialog calls show nothing.
        requestQueue = queue;
    }

    /**
     * Calls made while the spinner is showing only raise the count, so each needs a matching
     * dismissDialog. Two shows then two dismisses close it on the second. A negative requestQueue
     * suppresses the dialog.
     */
    public void showDialog(String msg) {
        // Counts up only while the spinner is actually visible. If the dialog was closed some
        // other way, the next call starts a fresh count.
        if (dialog != null && dialog.isShowing() && requestQueue > 0) {
            ++requestQueue;
            return;
        }
        // Example: the count is 3 but a toast timeout has dismissed the dialog. This branch resets
        // the count to 1 and shows the spinner again.
        if (requestQueue >= 0) {
            requestQueue = 1;
            if (dialog == null) {
                dialog = new Dialog(getContext(), R.style.DialogTheme);
                dialog.setCancelable(false);
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setDimAmount(0.0f); //不变黑
                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
            }
            // The content view is set on every show because showToast puts a different layout into
            // the same Dialog. A toast's pending close is dropped, so it cannot close this spinner.
            handler.removeCallbacksAndMessages(dialog);
            dialog.setContentView(R.layout.ui_dialog_circular);
            if (!StringUtil.isEmpty(msg)) {
                TextView tvTip = dialog.findViewById(R.id.tv_tip);
                tvTip.setText(msg);
            }
            dialog.show();
        }
    }

    /**
     * Reuses the spinner's Dialog with the toast layout and leaves requestQueue unchanged. A
     * closeTime of 0 or less leaves the toast open until something else dismisses it.
     */
    @Override
    public void showToast(String msg, long closeTime) {
        if (dialog == null) {
            dialog = new Dialog(getContext(), R.style.DialogTheme);
            dialog.setCancelable(false);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setDimAmount(0.0f); //不变黑
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        dialog.setContentView(R.layout.ui_dialog_toast);
        if (!StringUtil.isEmpty(msg)) {
            TextView tvTip = dialog.findViewById(R.id.tv_title);
            tvTip.setText(msg);
        }
        dialog.show();

        if (closeTime > 0) {
            // The dialog is passed as the token, so showDialog can cancel this pending close. For
            // example, closeTime 2000 closes the toast two seconds after it is shown.
            handler.postAtTime(() -> dialog.dismiss(), dialog, SystemClock.uptimeMillis() + closeTime);
        }
    }

    @Override
    public void dismissDialog() {
        // The count never goes below zero. So a count of 0 stays 0, and every further call
        // dismisses the dialog, which also closes a toast shown in it. With a negative count,
        // nothing is dismissed.
        if (requestQueue > 0) {
            --requestQueue;
        }
        if (dialog != null && requestQueue == 0) {
            dialog.dismiss();
        }
    }

    public void dismissAllDialog() {
        // Resets the count to 0, which also clears a negative suppression value, and closes
        // whatever the dialog currently shows.
        requestQueue = 0;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
    //endregion

    //region Related jump functions
    public void loginActivity() {
        startActivityForAnim(WechatActivity.class);
    }

    public void startActivity(Class<?> target) {
        startActivity(target, null);
    }

    /**
     * A plain start with no animation override; a null bundle adds no extras.
     */
    public void startActivity(Class<?> target, Bundle bundle) {
        Intent i = new Intent(getContext(), target);
        if (bundle != null)
            i.putExtras(bundle);
        startActivity(i);
    }

    protected void startActivityForAnim(Class<?> target) {
        startActivityForAnim(target, null);
    }

    protected void startActivityForAnim(Class<?> target, Bundle bundle) {
        startActivity(target, bundle);
        // overridePendingTransition applies to the start just made, so it must follow
        // startActivity. The new screen slides in from the right.
        overridePendingTransition(R.anim.in_from_right, R.anim.invariant);
    }

    public void startActivityForResult(ActivityResultLauncher<Intent> launcher, Class<?> target) {
        startActivityForResult(launcher, target, null);
    }

    public void startActivityForResult(ActivityResultLauncher<Intent> launcher, Class<?> target, Bundle bundle) {
        Intent i = new Intent(getContext(), target);
        if (bundle != null)
            i.putExtras(bundle);
        // The launcher must come from registerForResult, or another registerForActivityResult call
        // made before this activity started.
        launcher.launch(i);
    }

    public void startActivityForResultAndAnim(ActivityResultLauncher<Intent> launcher, Class<?> target) {
        startActivityForResultAndAnim(launcher, target, null);
    }

    public void startActivityForResultAndAnim(ActivityResultLauncher<Intent> launcher, Class<?> target, Bundle bundle) {
        startActivityForResult(launcher, target, bundle);
        overridePendingTransition(R.anim.in_from_right, R.anim.invariant);
    }

    protected void onLaunch(int code, Intent data) {

    }

    protected ActivityResultLauncher<Intent> registerForResult() {
        return registerForResult(0);
    }

    /**
     * Must be called while the activity is being created, for example as a field initializer or in
     * onCreate, because the Activity Result API rejects registration once the activity has
     * started. Only RESULT_OK results reach onLaunch, tagged with code so that one override can
     * tell launchers apart: registerForResult(2) delivers onLaunch(2, data).
     */
    protected ActivityResultLauncher<Intent> registerForResult(int code) {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK) {
                        onLaunch(code, result.getData());
                    }
                }
        );
    }

    @Override
    public void finishActivity() {
        finish();
        // The enter animation of 0 means the screen underneath gets none, while this one slides
        // out to the right.
        overridePendingTransition(0, R.anim.out_to_right);
    }

    //endregion

    //region Related override functions
    public P createPresenter() {
        return null;
    }

    protected void initAllMembersView() {

    }

    /**
     * Returns the activity itself, which the Intents and the Dialog are built from.
     */
    public Context getContext() {
        return this;
    }
    //endregion

    //region Each page is implemented, rewrite the methods you need
    protected abstract @Nullable ViewBinding provideContentView();
    //endregion

    //region Show, hide, cancel, confirm buttons
    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    //endregion

    //region MVP realization
    @Override
    public void showSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }
    }

    @Override
    public void hideSoftMethod(View v) {
        InputMethodManager manager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    protected void uploadFileSuccess(List<String> list) {
    }

    /**
     * Starts a one-by-one upload: stores the selection, clears the results and calls
     * uploadFileCallback with null to send the first file.
     */
    protected void uploadFile(ArrayList<LocalMedia> list, String dir) {
        this.selectList = list;
        this.uploadImgList = new ArrayList<>();

        uploadFileCallback(null, dir);
    }

    @Override
    public void uploadFileCallback(String filename, String dir) {
        // Each returned name is added, and the list size picks the next file, so files go one at a
        // time in selection order. With three files, null sends index 0, the first name sends
        // index 1, the second sends index 2, and the third ends with uploadFileSuccess. An empty
        // name adds nothing, so the same file is sent again; an empty selection reports success at
        // once with an empty list.
        if (!StringUtil.isEmpty(filename)) {
            uploadImgList.add(filename);
        }
        // 逐个上传，全部完成后回调
        if (uploadImgList.size() < selectList.size()) {
            String realPath = selectList.get(uploadImgList.size()).getRealPath();
            presenter.uploadFile(realPath, dir);
        } else {
            uploadFileSuccess(uploadImgList);
        }
    }

    @Override
    public void postDelayed(Runnable run) {
        // Runs the task on the UI thread; when called from the UI thread, it runs at once with no
        // delay.
        runOnUiThread(run);
    }

    @Override
    public void postDelayed(Runnable run, long closeTime) {
        // Queued on the activity's handler, so onDestroy discards the task if the screen closes
        // first.
        handler.postDelayed(run, closeTime);
    }

    /**
     * Empty defaults for the BaseView callbacks; subclasses override only the ones their presenter
     * reports through.
     */
    @Override
    public void model(int what, M data) {
    }

    @Override
    public void success(String api) {
    }

    @Override
    public void success(int what) {
    }

    @Override
    public void success(int what, String api) {
    }

    @Override
    public void successArr(JSONArray data) {
    }

    @Override
    public void successArr(JSONArray data, int page) {
    }

    @Override
    public void successObj(JSONObject data) {
    }

    @Override
    public void successObj(JSONObject data, int index) {
    }

    @Override
    public void error(int what, String error) {
    }

    @Override
    public void addNews(List<M> list) {
    }

    @Override
    public void addNews(List<M> list, int page) {
    }

    @Override
    public void addNews(List<M> list, String type, int... pages) {
    }

    @Override
    public void requestDataRefresh() {
    }

    @Override
    public void onDialogConfirm(int what) {
    }

    @Override
    public void onDialogCancel(int what) {
    }
    //endregion

    //region 设置状态栏相关
    protected void setStatusBar(int color) {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // A value of 0 or below gives a transparent bar with content laid out beneath it: 0 also
        // asks for dark status icons, while a negative value keeps light icons. A positive value
        // is used as a color resource id.
        if (color <= 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
            if (color == 0) 
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            else
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            // The flag is cleared on the fetched attributes, which take effect only when
            // setAttributes runs at the end.
            attributes.flags &= (~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(ToolUtils.getColor(getContext(), color));
            // Only R.color.white gets dark icons; any other colour resets all system UI flags to
            // 0.
            if (color == R.color.white)
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            else
                window.getDecorView().setSystemUiVisibility(0);
        }
        window.setAttributes(attributes);
    }

    protected void setStatusBar(boolean isOpaque, boolean isNightMode) {
        // Content is always drawn beneath the bar. In day mode the later call replaces these flags
        // with light status bar plus fullscreen layout, without LAYOUT_STABLE.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (isOpaque) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.theme_color));
        } else {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        }
        if (!isNightMode) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }
    //endregion
}

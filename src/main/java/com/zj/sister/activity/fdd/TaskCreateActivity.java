/*
 * Builds a signing task from a template and submits it. requestDataRefresh asks the presenter for
 * the template by template_id, and successObj fills the initiator, subject, optional start date,
 * document names and participant rows. Tapping a row opens the company or person editor through
 * launcher; onLaunch writes the returned actorBase back into that row. Submitting checks the form,
 * turns every row into a string map and sends it with the same template_id through saveContract.
 * success(int) confirms the submission, and success(int, String) opens a preview URL in
 * FddWebViewActivity.
 */
package com.zj.sister.activity.fdd;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.sdk.open.aweme.utils.GsonUtil;
import com.zj.sister.R;
import com.zj.sister.adapter.fdd.ActorAddAdapter;
import com.zj.sister.base.BaseApp;
import com.zj.sister.base.RecycleViewActivity;
import com.zj.sister.bean.ActorBase;
import com.zj.sister.databinding.UiActivityCreateTaskBinding;
import com.zj.sister.network.ResponseEntityToModule;
import com.zj.sister.presenter.fdd.TemplatePresenter;
import com.zj.sister.utils.StringUtil;
import com.zj.sister.utils.TextUtil;
import com.zj.sister.utils.ToolsUtils;
import com.zj.sister.widget.DialogModal;
import com.zj.sister.widget.picker.DatePicker;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class TaskCreateActivity extends RecycleViewActivity<TemplatePresenter, ActorAddAdapter, JSONObject>
        implements DatePicker.OnYearMonthDayPickListener {

    private UiActivityCreateTaskBinding binding;
    private DatePicker picker;
    /**
     * Read from the intent in requestDataRefresh and sent back as "id" when the task is submitted.
     */
    private int template_id = 0;
    /**
     * Used by onItemClick to open the participant editors.
     */
    private final ActivityResultLauncher<Intent> launcher = registerForResult(1);

    @Override
    protected ViewBinding provideContentView() {
        setStatusBar(R.color.white);
        binding = UiActivityCreateTaskBinding.inflate(getLayoutInflater());
        binding.toolbar.tvHead.setText("发起签约");
        // Pull-to-refresh is off, but over-scroll dragging still works.
        binding.smartRefreshWidget.setEnableRefresh(false);
        binding.smartRefreshWidget.setEnableOverScrollDrag(true);
        setOnClickListenerView(binding.etDate, binding.llPreview, binding.btAction);
        return binding;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // Vertical scrolling is disabled in the layout manager, so the participant list doesn't
        // scroll on its own inside the page.
        return new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
    }

    @Override
    public void requestDataRefresh() {
        template_id = ToolsUtils.optInt(getIntent(), "template_id");
        presenter.createContract(template_id);
    }

    @Override
    protected void clickListener(View view) {
        // Read once because both the date picker and the submit branch need it.
        String date_str = binding.etDate.getText().toString().trim();

        int id = view.getId();
        if (id == R.id.et_date) {
            if (picker == null) {
                picker = new DatePicker(this);
                picker.setOffset(2);
                picker.setTextSize(14);
                picker.setLineColor(ContextCompat.getColor(this, R.color.theme_color));
                picker.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
                picker.setOnDatePickListener(this);
            }
            // Expects three dash-separated integers, the form onDatePicked writes; they preselect
            // the picker's year, month and day.
            String[] dates = date_str.split("-");
            picker.setSelectedItem(Integer.parseInt(dates[0]), Integer.parseInt(dates[1]),
                    Integer.parseInt(dates[2]));
            picker.show();
        } else if (id == R.id.bt_action) {
            String name = binding.etName.getString();
            if (StringUtil.isEmpty(name)) {
                toast("请输入任务主题");
                return;
            }
            // A start date is required only when llDate is visible, which successObj sets only
            // when the template has a startDate; otherwise an empty string is sent.
            if (binding.llDate.getVisibility() == View.VISIBLE) {
                if (StringUtil.isEmpty(date_str)) {
                    toast("请选择合同开始日期");
                    return;
                }
            } else {
                date_str = "";
            }
            // 数据处理
            List<ConcurrentHashMap<String, String>> actors = new ArrayList<>();
            // Each row needs both actorInfo and actorBase. The first row missing either stops the
            // submission with a toast, and nothing is sent.
            for (JSONObject json : adapter.getData()) {
                JSONObject actorInfo = json.optJSONObject("actorInfo");
                JSONObject actorBase = json.optJSONObject("actorBase");
                if (actorInfo == null) {
                    toast("系统异常，请联系管理员！");
                    return;
                } else if (actorBase == null) {
                    toast("请设置参与方后再提交！");
                    return;
                }
                // Values are all strings; missing fields become "" for names and ids from
                // actorInfo and "0" for staff_id, shop_id and isInitiator.
                ConcurrentHashMap<String, String> actor = new ConcurrentHashMap<>();

                actor.put("actorId", actorInfo.optString("actorId", ""));
                actor.put("actorType", actorInfo.optString("actorType", ""));

                actor.put("actorName", actorBase.optString("name", ""));
                actor.put("accountName", actorBase.optString("mobile", ""));

                actor.put("staff_id", actorBase.optString("staff_id", "0"));
                // shop_id comes from actorBase's "id" and isInitiator from its "type" field.
                actor.put("shop_id", actorBase.optString("id", "0"));
                actor.put("isInitiator", actorBase.optString("type", "0"));

                actors.add(actor);
            }
            // 提交签约任务
            ConcurrentHashMap<String, Object> parameters = new ConcurrentHashMap<>();
            parameters.put("id", template_id);
            parameters.put("signTaskSubject", name);
            parameters.put("startDate", date_str);
            parameters.put("actors", actors);
            presenter.saveContract(parameters);
        } else if (id == R.id.ll_preview) {
            // The tag holds the template id that successObj stored as an Integer.
            presenter.snapPreviewUrl((Integer) binding.llPreview.getTag());
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onDatePicked(String year, String month, String day) {
        //选择好的日期回调
        binding.etDate.setText(MessageFormat.format("{0}-{1}-{2}", year, month, day));
    }

    @Override
    public void onItemClick(View view, int position, JSONObject json) {
        // 跳转 基本信息设置界面
        Bundle bundle = new Bundle();
        ActorBase actorBase = ResponseEntityToModule.parseJsonObjectToModule(
                json.optJSONObject("actorBase"), ActorBase.class);
        bundle.putSerializable("actorBase", actorBase);
        bundle.putInt("position", position);
        JSONObject actorInfo = json.optJSONObject("actorInfo");
        // A row with no actorInfo, or any type other than "corp", opens the person editor.
        boolean isCorp = actorInfo != null
                && actorInfo.optString("actorType").equals("corp");
        startActivityForResultAndAnim(launcher,
                isCorp ? ActorCorpActivity.class : ActorPersonActivity.class,
                bundle);
    }

    @Override
    protected void onLaunch(int code, Intent data) {
        // Only a positive code is handled; "position" in the result identifies which row was
        // edited.
        if (code > 0) {
            int position = data.getIntExtra("position", 0);
            JSONObject json = adapter.getItem(position);
            // The returned Serializable ActorBase is turned to JSON text with Gson and parsed
            // back. The row then holds the JSON keys that the submit branch reads, such as "name"
            // and "mobile".
            String actorBase_str = GsonUtil.toJson(data.getSerializableExtra("actorBase"));
            try {
                json.put("actorBase", new JSONObject(actorBase_str));
                // 重新设置数据以刷新列表
                List<JSONObject> items = new ArrayList<>(adapter.getData());
                adapter.addData(items, 1);
            } catch (Exception e) {
                toast(e.getMessage());
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void successObj(JSONObject data) {
        // 初始化数据
        String text = "<b>发起方  </b><font color='#B68DD2'>" + data.optString("initiatorName") + "</font>";
        TextUtil.setHtml(binding.tvTitle, Html.fromHtml(text));
        binding.etName.setText(data.optString("signTemplateName"));
        // 合同开始时间
        if (!StringUtil.isEmpty(data.optString("startDate"))) {
            binding.etDate.setText(data.optString("startDate"));
            binding.llDate.setVisibility(View.VISIBLE);
        }
        // 设置预览文档
        binding.llPreview.setTag(Integer.valueOf(data.optInt("id")));
        // 文档详情
        JSONArray docs = data.optJSONArray("docs");
        // Shows the document count against 50, for example "文档（3/50）"; a missing docs array counts
        // as 0.
        text = "文档<font color='#979797'>（" + (docs != null ? docs.length() : 0) + "/50）</font>";
        TextUtil.setHtml(binding.tvDoc, Html.fromHtml(text));
        // Cleared first so a repeated load doesn't duplicate the document names.
        binding.llFile.removeAllViews();
        for (int i = 0; docs != null && i < docs.length(); i++) {
            JSONObject doc = docs.optJSONObject(i);

            // 加载三方服务产生的数据
            AppCompatTextView tvDoc = new AppCompatTextView(getContext());
            // Each name gets a fixed height of 100 pixels and wraps its width.
            tvDoc.setLayoutParams(new LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT, 100));
            tvDoc.setText(doc.optString("docName"));
            tvDoc.setGravity(Gravity.CENTER_VERTICAL);
            tvDoc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvDoc.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            binding.llFile.addView(tvDoc);
        }

        // 签约方
        boolean signInOrder = data.optBoolean("signInOrder", false);
        String subtitle;
        if (signInOrder) {
            subtitle = "（有序签-填写同时开始，随后按顺序签署）";
        } else {
            subtitle = "（无序签-任意一方可随时开始填写与签署）";
        }
        // In MessageFormat a doubled single quote yields one literal quote, so this renders
        // color='#979797'; a single quote would start a quoted section instead.
        text = MessageFormat.format("参与方<font color=''#979797''>{0}</font>", subtitle);
        TextUtil.setHtml(binding.tvContent, Html.fromHtml(text));
        // 加载参与方
        List<JSONObject> actors = ResponseEntityToModule.optList(data.optJSONArray("actors"), JSONObject.class);
        // The ordering mode is set before the rows are added, so they are bound with it.
        adapter.setSignInOrder(signInOrder);
        adapter.addData(actors, 0);

        // 备注信息
        binding.tvDesc.setText("注：电子签名不适用与下列文书\n" +
                "1、婚姻、继承、收养等人身关系的；\n" +
                "2、涉及停止供水、供热、供气等公用事业服务的；\n" +
                "3、其他法律、行政法规规定的不适用电子文书的其他形式。\n");

        binding.tvDesc.setLineSpacing(8f, 1.4f);
    }

    @Override
    public void success(int status_code) {
        // 发起成功
        DialogModal.showWarn(this, "发起成功")
                .setPositiveClickListener(view -> {
                    // 发起成功，连续关闭两个界面
                    BaseApp.finishActivity();
                    BaseApp.finishActivity();
                }).show();
    }

    @Override
    public void success(int successCode, String url) {
        // Opens the URL the presenter returns under the "webUrl" key that FddWebViewActivity
        // reads.
        Bundle bundle = new Bundle();
        bundle.putString("webUrl", url);
        startActivityForAnim(FddWebViewActivity.class, bundle);
    }

    @Override
    public TemplatePresenter createPresenter() {
        return new TemplatePresenter();
    }

    @Override
    protected ActorAddAdapter provideAdapter() {
        return new ActorAddAdapter(getContext());
    }
}

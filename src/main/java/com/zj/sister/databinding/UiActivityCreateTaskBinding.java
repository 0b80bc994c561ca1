/*
 * Gives typed access to the views of the create-task form. inflate builds the layout without
 * attaching it, adds it to a parent if asked, and passes it to bind. bind either returns a binding
 * with every field filled or throws a NullPointerException naming the id it could not find, so
 * callers never see a null field. The toolbar is an included layout, so it is kept as its own
 * UiViewToolbarWhiteBinding rather than as a view.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zj.sister.R;
import com.zj.sister.widget.ClearEditText;
import com.zj.sister.widget.refresh.SmartRefreshLayout;

/**
 * Binding for ui_activity_create_task, the form that starts a signing task from a template.
 */
public final class UiActivityCreateTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btAction;

  @NonNull
  public final EditText etDate;

  /**
   * The app's own ClearEditText widget, typed as such so its extra methods can be called.
   */
  @NonNull
  public final ClearEditText etName;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayoutCompat llFile;

  @NonNull
  public final LinearLayout llPreview;

  /**
   * The app's own SmartRefreshLayout, not a framework class.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshWidget;

  /**
   * A nested binding, not a view. The toolbar's children are reached through its fields.
   */
  @NonNull
  public final UiViewToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDoc;

  @NonNull
  public final TextView tvTitle;

  private UiActivityCreateTaskBinding(@NonNull LinearLayout rootView, @NonNull Button btAction,
      @NonNull EditText etDate, @NonNull ClearEditText etName, @NonNull LinearLayout llDate,
      @NonNull LinearLayoutCompat llFile, @NonNull LinearLayout llPreview,
      @NonNull SmartRefreshLayout smartRefreshWidget, @NonNull UiViewToolbarWhiteBinding toolbar,
      @NonNull TextView tvContent, @NonNull TextView tvDesc, @NonNull TextView tvDoc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btAction = btAction;
    this.etDate = etDate;
    this.etName = etName;
    this.llDate = llDate;
    this.llFile = llFile;
    this.llPreview = llPreview;
    this.smartRefreshWidget = smartRefreshWidget;
    this.toolbar = toolbar;
    this.tvContent = tvContent;
    this.tvDesc = tvDesc;
    this.tvDoc = tvDoc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityCreateTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The caller places getRoot(), for example with
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityCreateTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root rather than
    // the parent. Passing parent still lets its layout params be applied.
    View root = inflater.inflate(R.layout.ui_activity_create_task, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityCreateTaskBinding bind(@NonNull View rootView) {
    // Looks the views up in id order and reports the first one missing.
    int id;
    // Any failed lookup breaks out of this labelled block with id still set to that lookup. Only
    // when every view is found does the block reach its return.
    missingId: {
      id = R.id.bt_action;
      Button btAction = ViewBindings.findChildViewById(rootView, id);
      if (btAction == null) {
        break missingId;
      }

      id = R.id.et_date;
      EditText etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.et_name;
      ClearEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_file;
      LinearLayoutCompat llFile = ViewBindings.findChildViewById(rootView, id);
      if (llFile == null) {
        break missingId;
      }

      id = R.id.ll_preview;
      LinearLayout llPreview = ViewBindings.findChildViewById(rootView, id);
      if (llPreview == null) {
        break missingId;
      }

      id = R.id.smart_refresh_widget;
      SmartRefreshLayout smartRefreshWidget = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshWidget == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched as a plain View and wrapped next, because its children belong to
      // the included layout.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs its own checks and can throw for a view that is absent inside the
      // toolbar.
      UiViewToolbarWhiteBinding binding_toolbar = UiViewToolbarWhiteBinding.bind(toolbar);

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_doc;
      TextView tvDoc = ViewBindings.findChildViewById(rootView, id);
      if (tvDoc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException.
      return new UiActivityCreateTaskBinding((LinearLayout) rootView, btAction, etDate, etName,
          llDate, llFile, llPreview, smartRefreshWidget, binding_toolbar, tvContent, tvDesc, tvDoc,
          tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

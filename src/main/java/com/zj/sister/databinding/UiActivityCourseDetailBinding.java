/*
 * Binds the ui_activity_course_detail layout: a LinearLayout root holding two included sections
 * named content and course, which share the ui_item_course structure, plus a white toolbar. Each
 * included child is found as a plain View and wrapped in its own nested binding. Callers therefore
 * reach the inner views through content, course and toolbar rather than directly.
 */
package com.zj.sister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zj.sister.R;

public final class UiActivityCourseDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both this and course are UiItemCourseBinding objects over separate views, so the same inner
   * field name refers to a different on-screen view depending on which one is used.
   */
  @NonNull
  public final UiItemCourseBinding content;

  @NonNull
  public final UiItemCourseBinding course;

  @NonNull
  public final UiViewToolbarWhiteBinding toolbar;

  private UiActivityCourseDetailBinding(@NonNull LinearLayout rootView,
      @NonNull UiItemCourseBinding content, @NonNull UiItemCourseBinding course,
      @NonNull UiViewToolbarWhiteBinding toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.course = course;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params; the view is added to parent below when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_activity_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityCourseDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookup order is content, course, then toolbar, and the first one missing decides which
    // id the exception reports. For example, a layout lacking both course and toolbar reports
    // course.
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // Wrapped right after its null check, so a failure inside the nested bind surfaces before
      // the remaining siblings are even looked up.
      UiItemCourseBinding binding_content = UiItemCourseBinding.bind(content);

      id = R.id.course;
      View course = ViewBindings.findChildViewById(rootView, id);
      if (course == null) {
        break missingId;
      }
      UiItemCourseBinding binding_course = UiItemCourseBinding.bind(course);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      UiViewToolbarWhiteBinding binding_toolbar = UiViewToolbarWhiteBinding.bind(toolbar);

      // The root element must be a LinearLayout for this cast to succeed.
      return new UiActivityCourseDetailBinding((LinearLayout) rootView, binding_content,
          binding_course, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

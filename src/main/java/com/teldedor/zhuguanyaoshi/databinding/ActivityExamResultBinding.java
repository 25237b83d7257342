/*
 * Gives typed access to the views of the activity_exam_result layout: two SuperButtons, a
 * RecyclerView and three TextViews under a LinearLayout root. inflate creates the tree and passes
 * it to bind, which looks up each id in the order the fields are declared. The first id not found
 * stops the binding with an exception naming it, so a returned binding has no null view. The
 * fields are final and set only in the private constructor.
 */
package com.teldedor.zhuguanyaoshi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldedor.zhuguanyaoshi.R;

import top.androidman.SuperButton;

public final class ActivityExamResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnBack;

  @NonNull
  public final SuperButton btnRedo;

  @NonNull
  public final RecyclerView rvAnswerQuestionCard;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvParentChapterCode;

  @NonNull
  public final TextView tvTitle;

  private ActivityExamResultBinding(@NonNull LinearLayout rootView, @NonNull SuperButton btnBack,
      @NonNull SuperButton btnRedo, @NonNull RecyclerView rvAnswerQuestionCard,
      @NonNull TextView tvChapterName, @NonNull TextView tvParentChapterCode,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRedo = btnRedo;
    this.rvAnswerQuestionCard = rvAnswerQuestionCard;
    this.tvChapterName = tvChapterName;
    this.tvParentChapterCode = tvParentChapterCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the result is always the layout root; when attachToParent is
    // true, the addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_exam_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block, skips the return and reaches the throw.
    missingId: {
      // id is reassigned before every lookup so that, after a break, the message names exactly the
      // view that was missing.
      id = R.id.btnBack;
      SuperButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnRedo;
      SuperButton btnRedo = ViewBindings.findChildViewById(rootView, id);
      if (btnRedo == null) {
        break missingId;
      }

      id = R.id.rvAnswerQuestionCard;
      RecyclerView rvAnswerQuestionCard = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswerQuestionCard == null) {
        break missingId;
      }

      id = R.id.tvChapterName;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tvParentChapterCode;
      TextView tvParentChapterCode = ViewBindings.findChildViewById(rootView, id);
      if (tvParentChapterCode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root; a different root type throws ClassCastException
      // here.
      return new ActivityExamResultBinding((LinearLayout) rootView, btnBack, btnRedo,
          rvAnswerQuestionCard, tvChapterName, tvParentChapterCode, tvTitle);
    }
    // getResourceName expands the missing id into a package:type/entry string, e.g.
    // com.teldedor.zhuguanyaoshi:id/btnRedo, used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_answer_resolve_feedback layout: a submit
 * SuperButton, an EditText and an inner LinearLayout below a LinearLayout root. inflate creates
 * the tree and passes it to bind, which resolves each id in order. The first id not found stops
 * the binding with a NullPointerException naming it. The private constructor only stores the views
 * already found, so a binding never holds a null field.
 */
package com.teldedor.zhuguanyaoshi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldedor.zhuguanyaoshi.R;

import top.androidman.SuperButton;

public final class ActivityAnswerResolveFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnAnswerResolveFeedbackSubmit;

  @NonNull
  public final EditText etAnswerResolveFeedbackContent;

  /**
   * A LinearLayout found by id under the root, distinct from rootView although both have the same
   * type.
   */
  @NonNull
  public final LinearLayout llAnswerResolveFeedbackOptions;

  private ActivityAnswerResolveFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull SuperButton btnAnswerResolveFeedbackSubmit,
      @NonNull EditText etAnswerResolveFeedbackContent,
      @NonNull LinearLayout llAnswerResolveFeedbackOptions) {
    this.rootView = rootView;
    this.btnAnswerResolveFeedbackSubmit = btnAnswerResolveFeedbackSubmit;
    this.etAnswerResolveFeedbackContent = etAnswerResolveFeedbackContent;
    this.llAnswerResolveFeedbackOptions = llAnswerResolveFeedbackOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerResolveFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes are left unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerResolveFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind always gets the layout root itself; when attachToParent
    // is true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_answer_resolve_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerResolveFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this labeled block skips the return and falls through to the throw.
    missingId: {
      // id is updated before every lookup so the message after a break names the view that was
      // missing.
      id = R.id.btnAnswerResolveFeedbackSubmit;
      SuperButton btnAnswerResolveFeedbackSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswerResolveFeedbackSubmit == null) {
        break missingId;
      }

      id = R.id.etAnswerResolveFeedbackContent;
      EditText etAnswerResolveFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (etAnswerResolveFeedbackContent == null) {
        break missingId;
      }

      id = R.id.llAnswerResolveFeedbackOptions;
      LinearLayout llAnswerResolveFeedbackOptions = ViewBindings.findChildViewById(rootView, id);
      if (llAnswerResolveFeedbackOptions == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a differently typed layout root throws
      // ClassCastException.
      return new ActivityAnswerResolveFeedbackBinding((LinearLayout) rootView,
          btnAnswerResolveFeedbackSubmit, etAnswerResolveFeedbackContent,
          llAnswerResolveFeedbackOptions);
    }
    // getResourceName turns the failing id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

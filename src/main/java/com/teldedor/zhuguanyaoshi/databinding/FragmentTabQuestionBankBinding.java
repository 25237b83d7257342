/*
 * Binds the views of the fragment_tab_question_bank layout. inflate turns the layout resource into
 * a view tree and hands its root to bind. bind looks up the title bar, the RecyclerView and the
 * title TextView by id and keeps them, with the root, in one holder whose fields never change.
 * Callers read the public fields instead of calling findViewById, and getRoot gives the
 * LinearLayout to return as the fragment's view. If any required view is missing, bind throws, so
 * the layout and this class must keep the same ids.
 */
package com.teldedor.zhuguanyaoshi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldedor.zhuguanyaoshi.R;

public final class FragmentTabQuestionBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlTabHomeTitleBar;

  @NonNull
  public final RecyclerView rvHomePage;

  @NonNull
  public final TextView tvTabStudyTitle;

  private FragmentTabQuestionBankBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlTabHomeTitleBar, @NonNull RecyclerView rvHomePage,
      @NonNull TextView tvTabStudyTitle) {
    this.rootView = rootView;
    this.rlTabHomeTitleBar = rlTabHomeTitleBar;
    this.rvHomePage = rvHomePage;
    this.tvTabStudyTitle = tvTabStudyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabQuestionBankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved against a container, and the
    // caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabQuestionBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attach set to false, even when attaching is asked for, so
    // the parent still supplies layout params; the view is then added by hand below. When
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_tab_question_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabQuestionBankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching. On the first null, the break leaves id
    // naming the view that was missing. Example: if rvHomePage is absent, id holds R.id.rvHomePage
    // and tvTabStudyTitle is never looked up.
    missingId: {
      id = R.id.rlTabHomeTitleBar;
      RelativeLayout rlTabHomeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTabHomeTitleBar == null) {
        break missingId;
      }

      id = R.id.rvHomePage;
      RecyclerView rvHomePage = ViewBindings.findChildViewById(rootView, id);
      if (rvHomePage == null) {
        break missingId;
      }

      id = R.id.tvTabStudyTitle;
      TextView tvTabStudyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabStudyTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentTabQuestionBankBinding((LinearLayout) rootView, rlTabHomeTitleBar,
          rvHomePage, tvTabStudyTitle);
    }
    // getResourceName turns the numeric id left by the failed lookup into a readable resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

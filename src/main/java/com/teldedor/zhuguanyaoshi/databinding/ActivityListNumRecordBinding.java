/*
 * Binds the activity_list_num_record layout to typed fields: a LinearLayout root that contains a
 * RecyclerView and a TabLayout. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up both children by id and returns a binding that holds them, or throws naming the
 * first id it could not find. The fields are final, so callers read them directly once the binding
 * exists.
 */
package com.teldedor.zhuguanyaoshi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.teldedor.zhuguanyaoshi.R;

public final class ActivityListNumRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvListNumRecord;

  @NonNull
  public final TabLayout tlListNumRecord;

  private ActivityListNumRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvListNumRecord, @NonNull TabLayout tlListNumRecord) {
    this.rootView = rootView;
    this.rvListNumRecord = rvListNumRecord;
    this.tlListNumRecord = tlListNumRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListNumRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to produce params from, and
    // nothing is attached. The caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListNumRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than the
    // parent. The parent still shapes the layout params, and attaching happens separately below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_list_num_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListNumRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being searched, so a break leaves it naming the first missing view.
    // Checks run in field order: if both views are missing, the RecyclerView's id is the one
    // reported.
    missingId: {
      id = R.id.rvListNumRecord;
      RecyclerView rvListNumRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvListNumRecord == null) {
        break missingId;
      }

      id = R.id.tlListNumRecord;
      TabLayout tlListNumRecord = ViewBindings.findChildViewById(rootView, id);
      if (tlListNumRecord == null) {
        break missingId;
      }

      return new ActivityListNumRecordBinding((LinearLayout) rootView, rvListNumRecord,
          tlListNumRecord);
    }
    // getResourceName gives a full name of the form package:id/tlListNumRecord, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

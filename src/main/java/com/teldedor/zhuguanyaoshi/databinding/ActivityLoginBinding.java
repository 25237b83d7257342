/*
 * Binds the activity_login layout: a RelativeLayout root with a SuperButton, two EditTexts, and an
 * included user-agreement section that gets its own nested binding. inflate creates the views and
 * delegates to bind. bind resolves each id in a fixed order and stops at the first one absent,
 * throwing a NullPointerException that names it. On success every field is non-null, so login
 * screen code can use btnLogin, the phone and password fields and includeUserAgreementLogin
 * without null checks.
 */
package com.teldedor.zhuguanyaoshi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldedor.zhuguanyaoshi.R;

import top.androidman.SuperButton;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SuperButton btnLogin;

  @NonNull
  public final EditText etLoginPassword;

  @NonNull
  public final EditText etLoginPhone;

  @NonNull
  public final IncludeUserAgreementBinding includeUserAgreementLogin;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull SuperButton btnLogin,
      @NonNull EditText etLoginPassword, @NonNull EditText etLoginPhone,
      @NonNull IncludeUserAgreementBinding includeUserAgreementLogin) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etLoginPassword = etLoginPassword;
    this.etLoginPhone = etLoginPhone;
    this.includeUserAgreementLogin = includeUserAgreementLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; adding to it is done explicitly
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go button, password, phone, then the include, and id is updated before each. If
    // etLoginPhone alone is missing, the block exits with id equal to R.id.etLoginPhone, and the
    // message reports that name.
    missingId: {
      id = R.id.btnLogin;
      SuperButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.etLoginPassword;
      EditText etLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPassword == null) {
        break missingId;
      }

      id = R.id.etLoginPhone;
      EditText etLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPhone == null) {
        break missingId;
      }

      id = R.id.includeUserAgreementLogin;
      // The include is found as a plain View because its nested binding, not this class, knows
      // what it contains.
      View includeUserAgreementLogin = ViewBindings.findChildViewById(rootView, id);
      if (includeUserAgreementLogin == null) {
        break missingId;
      }
      // Building the nested binding happens only after all three direct views were found, so any
      // exception it raises propagates instead of reaching the missing-id message.
      IncludeUserAgreementBinding binding_includeUserAgreementLogin = IncludeUserAgreementBinding.bind(includeUserAgreementLogin);

      // The cast requires the layout root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnLogin, etLoginPassword,
          etLoginPhone, binding_includeUserAgreementLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * A view binding for the co-driver login layout. inflate turns the layout into views and hands the
 * root to bind. bind finds the login button, the password field and the username field by id and
 * keeps them with the root. The constructor is private, so instances come only through these two
 * methods.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;
import app.renbevia.driver.base.components.BlueStartButton;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Binds co_driver_login_fragment. bind throws unless all three views are present, so every field
 * is non-null on an instance.
 */
public final class CoDriverLoginFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BlueStartButton btnCoDriverLogin;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etUsername;

  private CoDriverLoginFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull BlueStartButton btnCoDriverLogin, @NonNull TextInputEditText etPassword,
      @NonNull TextInputEditText etUsername) {
    this.rootView = rootView;
    this.btnCoDriverLogin = btnCoDriverLogin;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoDriverLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoDriverLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the new root itself; the parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.co_driver_login_fragment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoDriverLoginFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this block with id still naming that view, which skips the
    // return.
    missingId: {
      id = R.id.btnCoDriverLogin;
      BlueStartButton btnCoDriverLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnCoDriverLogin == null) {
        break missingId;
      }

      // Lookups run in this order, so if the password and username fields are both missing,
      // et_password is the one reported.
      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      TextInputEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      // If the layout's root is not a LinearLayout this cast throws ClassCastException.
      return new CoDriverLoginFragmentBinding((LinearLayout) rootView, btnCoDriverLogin,
          etPassword, etUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

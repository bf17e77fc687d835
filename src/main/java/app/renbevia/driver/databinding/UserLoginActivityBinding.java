/*
 * Binds the user_login_activity layout: a LinearLayout root with a BlueStartButton, two
 * TextInputEditText fields and a MaterialTextView. inflate builds the view tree and hands it to
 * bind. bind finds the four children in order and builds the binding only once all of them exist,
 * so none of the public fields can be null.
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
import com.google.android.material.textview.MaterialTextView;

public final class UserLoginActivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final BlueStartButton btSignIn;

  public final TextInputEditText etPassword;

  public final TextInputEditText etUsername;

  public final MaterialTextView tvVersionLogin;

  private UserLoginActivityBinding(LinearLayout rootView, BlueStartButton btSignIn,
      TextInputEditText etPassword, TextInputEditText etUsername, MaterialTextView tvVersionLogin) {
    this.rootView = rootView;
    this.btSignIn = btSignIn;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.tvVersionLogin = tvVersionLogin;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root even when a
    // parent is given; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.user_login_activity, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLoginActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btSignIn;
      BlueStartButton btSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btSignIn == null) {
        break missingId;
      }

      // The ids mix naming styles (btSignIn beside et_password), but the fields use camelCase
      // throughout. A change to an id in the layout has to be matched in the R.id constant used
      // here.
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

      // Checked last, so if this view and et_password are both missing, only et_password is named
      // in the exception.
      id = R.id.tv_version_login;
      MaterialTextView tvVersionLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionLogin == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated or supplied root is not a LinearLayout.
      return new UserLoginActivityBinding((LinearLayout) rootView, btSignIn, etPassword, etUsername,
          tvVersionLogin);
    }
    // id is always assigned before the break that reaches this line, so it names exactly the
    // lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the user_login_error_fragment layout, whose root is a ScrollView holding two
 * BlueStartButtons. inflate creates the tree and passes it to bind, which looks up both buttons
 * and throws with the resource name of the first one not found.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;
import app.renbevia.driver.base.components.BlueStartButton;

public final class UserLoginErrorFragmentBinding implements ViewBinding {
  private final ScrollView rootView;

  public final BlueStartButton rlContinueLoginParam;

  public final BlueStartButton rlReturnLoginParam;

  private UserLoginErrorFragmentBinding(ScrollView rootView,
      BlueStartButton rlContinueLoginParam, BlueStartButton rlReturnLoginParam) {
    this.rootView = rootView;
    this.rlContinueLoginParam = rlContinueLoginParam;
    this.rlReturnLoginParam = rlReturnLoginParam;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLoginErrorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLoginErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so that root is the ScrollView itself; when attachToParent
    // is true, addView attaches it afterwards.
    View root = inflater.inflate(R.layout.user_login_error_fragment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLoginErrorFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.rlContinueLoginParam;
      BlueStartButton rlContinueLoginParam = ViewBindings.findChildViewById(rootView, id);
      if (rlContinueLoginParam == null) {
        break missingId;
      }

      // Only reached if the continue button was found; when both buttons are missing, the message
      // names R.id.rlContinueLoginParam.
      id = R.id.rl_return_login_param;
      BlueStartButton rlReturnLoginParam = ViewBindings.findChildViewById(rootView, id);
      if (rlReturnLoginParam == null) {
        break missingId;
      }

      // getRoot returns a ScrollView, so bind requires a ScrollView root; any other root type
      // fails here with ClassCastException.
      return new UserLoginErrorFragmentBinding((ScrollView) rootView, rlContinueLoginParam,
          rlReturnLoginParam);
    }
    // Converts the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

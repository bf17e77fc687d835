/*
 * Wraps the co-driver switch account layout, which exposes no child views, only its
 * ConstraintLayout root through getRoot.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.renbevia.driver.R;

public final class FragmentCodriverSwitchAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentCodriverSwitchAccountBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCodriverSwitchAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCodriverSwitchAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; when attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_codriver_switch_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCodriverSwitchAccountBinding bind(@NonNull View rootView) {
    // Fails fast with the parameter name when a caller ignores the NonNull annotation, since no
    // lookup would catch a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no child lookups, the only way this can fail is a root that is not a ConstraintLayout,
    // which throws ClassCastException.
    return new FragmentCodriverSwitchAccountBinding((ConstraintLayout) rootView);
  }
}

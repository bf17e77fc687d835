/*
 * Wraps the awake_fragment layout so its root and two child views are reached through fields. Both
 * inflate overloads inflate without attaching, optionally add the root to the parent, then pass it
 * to bind. Bind resolves the children in a labeled block and throws a NullPointerException for the
 * first one it cannot find.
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

import com.google.android.material.textview.MaterialTextView;

/**
 * Binds awake_fragment. Both child fields are non-null on any instance, because bind
 * throws otherwise.
 */
public final class AwakeFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final BlueStartButton btnOkayWakeup;

  public final MaterialTextView textViewBody;

  private AwakeFragmentBinding(LinearLayout rootView, BlueStartButton btnOkayWakeup,
      MaterialTextView textViewBody) {
    this.rootView = rootView;
    this.btnOkayWakeup = btnOkayWakeup;
    this.textViewBody = textViewBody;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AwakeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwakeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which bind
    // needs; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.awake_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwakeFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btnOkayWakeup;
      BlueStartButton btnOkayWakeup = ViewBindings.findChildViewById(rootView, id);
      if (btnOkayWakeup == null) {
        break missingId;
      }

      id = R.id.textViewBody;
      MaterialTextView textViewBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewBody == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise it throws ClassCastException.
      return new AwakeFragmentBinding((LinearLayout) rootView, btnOkayWakeup, textViewBody);
    }
    // Here id still holds the last id tried. For example, if only textViewBody is absent, the
    // message names textViewBody.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

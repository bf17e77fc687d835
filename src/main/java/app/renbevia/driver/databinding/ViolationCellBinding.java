/*
 * Binds one inflated violation_cell layout to typed fields. inflate builds the view tree and hands
 * its root to bind, which looks up the duration and name text views by id and wraps them together
 * with the root. The root view serves as both getRoot() and llMainLayout, so the layout's top view
 * must be a LinearLayout.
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

import com.google.android.material.textview.MaterialTextView;

public final class ViolationCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMainLayout;

  @NonNull
  public final MaterialTextView textViewDuration;

  @NonNull
  public final MaterialTextView textViewName;

  private ViolationCellBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMainLayout,
      @NonNull MaterialTextView textViewDuration, @NonNull MaterialTextView textViewName) {
    this.rootView = rootView;
    this.llMainLayout = llMainLayout;
    this.textViewDuration = textViewDuration;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViolationCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViolationCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, so it can be added explicitly below. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.violation_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViolationCellBinding bind(@NonNull View rootView) {
    // The root is cast directly, so a root of any other type throws ClassCastException before any
    // id lookup runs.
    LinearLayout llMainLayout = (LinearLayout) rootView;

    int id;
    // A failed lookup breaks out of this block while id still holds the view that was not found.
    // The error below reports that id by its resource name.
    missingId: {
      id = R.id.textViewDuration;
      MaterialTextView textViewDuration = ViewBindings.findChildViewById(rootView, id);
      if (textViewDuration == null) {
        break missingId;
      }

      id = R.id.textViewName;
      MaterialTextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      return new ViolationCellBinding((LinearLayout) rootView, llMainLayout, textViewDuration,
          textViewName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

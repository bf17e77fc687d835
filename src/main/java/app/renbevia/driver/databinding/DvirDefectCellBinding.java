/*
 * Binds the dvir_defect_cell layout, a ConstraintLayout root holding one ShapeableImageView and
 * two MaterialTextViews. Each inflate overload inflates the layout, attaches it by hand if asked,
 * and calls bind. bind finds the three views in order and builds the binding, or throws a
 * NullPointerException naming the first id it could not find.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class DvirDefectCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imageViewCheck;

  @NonNull
  public final MaterialTextView textViewCategory;

  @NonNull
  public final MaterialTextView textViewDefect;

  /**
   * Private, so every instance has passed bind's null checks. textViewCategory and textViewDefect
   * share a type, so their order must match bind's call.
   */
  private DvirDefectCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageViewCheck, @NonNull MaterialTextView textViewCategory,
      @NonNull MaterialTextView textViewDefect) {
    this.rootView = rootView;
    this.imageViewCheck = imageViewCheck;
    this.textViewCategory = textViewCategory;
    this.textViewDefect = textViewDefect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DvirDefectCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DvirDefectCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the ConstraintLayout itself is returned. The parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.dvir_defect_cell, parent, false);
    // Requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DvirDefectCellBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Assigning id before each lookup keeps the missing view's id after a break. For example,
      // without textViewDefect, the image and category views are found and textViewDefect is
      // reported.
      id = R.id.imageViewCheck;
      ShapeableImageView imageViewCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCheck == null) {
        break missingId;
      }

      id = R.id.textViewCategory;
      MaterialTextView textViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (textViewCategory == null) {
        break missingId;
      }

      id = R.id.textViewDefect;
      MaterialTextView textViewDefect = ViewBindings.findChildViewById(rootView, id);
      if (textViewDefect == null) {
        break missingId;
      }

      return new DvirDefectCellBinding((ConstraintLayout) rootView, imageViewCheck, textViewCategory,
          textViewDefect);
    }
    // Converts the id into its full resource name for the failure message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the date_certify_cell layout, a LinearLayout root holding a CheckBox and a text view, to
 * final fields. inflate creates the tree and delegates to bind, which throws if either child is
 * absent.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;

import com.google.android.material.textview.MaterialTextView;

public final class DateCertifyCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Same object as the private root, not a separate child.
   */
  @NonNull
  public final LinearLayout llMainLayout;

  @NonNull
  public final MaterialTextView txtName;

  private DateCertifyCellBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull LinearLayout llMainLayout, @NonNull MaterialTextView txtName) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.llMainLayout = llMainLayout;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateCertifyCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateCertifyCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching, when requested, happens on the next line
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.date_certify_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateCertifyCellBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // Taken from the root by cast once checkBox is found but before txtName is checked, so a
      // root that is not a LinearLayout fails here with ClassCastException even when txtName is
      // also missing.
      LinearLayout llMainLayout = (LinearLayout) rootView;

      id = R.id.txtName;
      MaterialTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new DateCertifyCellBinding((LinearLayout) rootView, checkBox, llMainLayout, txtName);
    }
    // Reached only by break; id names the child not found, checking checkBox first, then txtName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

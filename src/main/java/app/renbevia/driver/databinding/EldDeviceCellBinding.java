/*
 * Wraps the eld_device_cell layout into typed fields: a MaterialCardView root holding a status
 * image and four text views. inflate builds the view tree, optionally adds it to a parent and
 * hands it to bind. bind resolves each child id in turn and throws a NullPointerException naming
 * the first one absent. The card itself needs no lookup because it is the root.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class EldDeviceCellBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same object as rootView, since bind takes it straight from the root cast instead
   * of searching for it.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ShapeableImageView imageViewStatus;

  @NonNull
  public final MaterialTextView textViewInfo;

  @NonNull
  public final MaterialTextView textViewMac;

  @NonNull
  public final MaterialTextView textViewName;

  @NonNull
  public final MaterialTextView textViewStatus;

  private EldDeviceCellBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull ShapeableImageView imageViewStatus,
      @NonNull MaterialTextView textViewInfo, @NonNull MaterialTextView textViewMac,
      @NonNull MaterialTextView textViewName, @NonNull MaterialTextView textViewStatus) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageViewStatus = imageViewStatus;
    this.textViewInfo = textViewInfo;
    this.textViewMac = textViewMac;
    this.textViewName = textViewName;
    this.textViewStatus = textViewStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EldDeviceCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach step, so the card comes back detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EldDeviceCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens in the check below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.eld_device_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EldDeviceCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast rather than looked up, so this field never triggers the missing-id path;
      // a root that is not a MaterialCardView throws ClassCastException here instead.
      MaterialCardView cardView = (MaterialCardView) rootView;

      // From here id always holds the id being searched, so breaking out after a null leaves it
      // naming the missing view; for example, with imageViewStatus present and textViewInfo
      // absent, the exception reports textViewInfo.
      id = R.id.imageViewStatus;
      ShapeableImageView imageViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStatus == null) {
        break missingId;
      }

      id = R.id.textViewInfo;
      MaterialTextView textViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo == null) {
        break missingId;
      }

      id = R.id.textViewMac;
      MaterialTextView textViewMac = ViewBindings.findChildViewById(rootView, id);
      if (textViewMac == null) {
        break missingId;
      }

      id = R.id.textViewName;
      MaterialTextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewStatus;
      MaterialTextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView for getRoot and once as the public cardView
      // field.
      return new EldDeviceCellBinding((MaterialCardView) rootView, cardView, imageViewStatus,
          textViewInfo, textViewMac, textViewName, textViewStatus);
    }
    // Reached only through a break, after which id is the first unresolved child id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

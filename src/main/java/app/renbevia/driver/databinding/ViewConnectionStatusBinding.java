/*
 * Gives typed access to the view_connection_status layout: two ShapeableImageViews and a
 * MaterialTextView under a MaterialCardView root. bind looks up the three children by id, imgEnd
 * first. It returns a binding only when all are present; otherwise it throws NullPointerException
 * naming the first missing id.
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

public final class ViewConnectionStatusBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView imgEnd;

  @NonNull
  public final ShapeableImageView imgStatus;

  @NonNull
  public final MaterialTextView tvStatus;

  private ViewConnectionStatusBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView imgEnd, @NonNull ShapeableImageView imgStatus,
      @NonNull MaterialTextView tvStatus) {
    this.rootView = rootView;
    this.imgEnd = imgEnd;
    this.imgStatus = imgStatus;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConnectionStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the card is inflated without parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConnectionStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the card, not the parent, comes back for bind. The parent, if any,
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.view_connection_status, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConnectionStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.imgEnd;
      ShapeableImageView imgEnd = ViewBindings.findChildViewById(rootView, id);
      if (imgEnd == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      ShapeableImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      MaterialTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, and any other type throws ClassCastException.
      return new ViewConnectionStatusBinding((MaterialCardView) rootView, imgEnd, imgStatus,
          tvStatus);
    }
    // If imgStatus is missing, id was last set to R.id.imgStatus, so that is the name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives callers typed fields for the home header layout: an image view and two text views inside a
 * LinearLayout root. Both inflate methods end in bind, which requires all three children and
 * throws, naming the first one missing, if any is absent.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class HomeHeaderViewBinding implements ViewBinding {
  /**
   * Narrowed to LinearLayout so getRoot can return that type directly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final MaterialTextView textViewName;

  @NonNull
  public final MaterialTextView textViewVehicle;

  private HomeHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imageView, @NonNull MaterialTextView textViewName,
      @NonNull MaterialTextView textViewVehicle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textViewName = textViewName;
    this.textViewVehicle = textViewVehicle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root afterwards when requested; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.home_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeaderViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      // Checked first, so if the image and a text view are both missing, imageView is the one
      // reported.
      id = R.id.imageView;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textViewName;
      MaterialTextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewVehicle;
      MaterialTextView textViewVehicle = ViewBindings.findChildViewById(rootView, id);
      if (textViewVehicle == null) {
        break missingId;
      }

      // Only reached after all three lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException on this cast.
      return new HomeHeaderViewBinding((LinearLayout) rootView, imageView, textViewName,
          textViewVehicle);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the view_blue_star_button layout: a text label, left and right images and
 * three ProgressBars under a MaterialCardView root. bind resolves six children by id and takes the
 * root itself as cardView, so cardView and getRoot are the same object. A missing child makes bind
 * throw NullPointerException with the first absent id. All references are final once built.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ViewBlueStarButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView btnText;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ShapeableImageView leftImage;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressLeft;

  @NonNull
  public final ProgressBar progressRight;

  @NonNull
  public final ShapeableImageView rightImage;

  private ViewBlueStarButtonBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView btnText, @NonNull MaterialCardView cardView,
      @NonNull ShapeableImageView leftImage, @NonNull ProgressBar progress,
      @NonNull ProgressBar progressLeft, @NonNull ProgressBar progressRight,
      @NonNull ShapeableImageView rightImage) {
    this.rootView = rootView;
    this.btnText = btnText;
    this.cardView = cardView;
    this.leftImage = leftImage;
    this.progress = progress;
    this.progressLeft = progressLeft;
    this.progressRight = progressRight;
    this.rightImage = rightImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBlueStarButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, and the card is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBlueStarButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. attachToRoot false keeps the returned
    // view the card root that bind casts.
    View root = inflater.inflate(R.layout.view_blue_star_button, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBlueStarButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnText;
      MaterialTextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      // The root is cast before the remaining lookups. A root that is not a MaterialCardView
      // throws ClassCastException here even if leftImage or later views are missing, and id, still
      // R.id.btnText, is not used on this path.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.leftImage;
      ShapeableImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressLeft;
      ProgressBar progressLeft = ViewBindings.findChildViewById(rootView, id);
      if (progressLeft == null) {
        break missingId;
      }

      id = R.id.progressRight;
      ProgressBar progressRight = ViewBindings.findChildViewById(rootView, id);
      if (progressRight == null) {
        break missingId;
      }

      id = R.id.rightImage;
      ShapeableImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      // The root appears twice in this call, once as rootView and once as cardView.
      return new ViewBlueStarButtonBinding((MaterialCardView) rootView, btnText, cardView, leftImage,
          progress, progressLeft, progressRight, rightImage);
    }
    // cardView never sets id, so the reported name is always one of the six looked-up ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

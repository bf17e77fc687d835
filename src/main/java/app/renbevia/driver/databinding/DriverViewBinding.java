/*
 * Binds the driver_view layout, a MaterialCardView root with eight descendants looked up by id
 * plus a layoutRoot field that is the root itself. Both inflate overloads inflate the layout,
 * attach it to the parent by hand only when asked, and then call bind. bind checks each required
 * descendant in turn and throws a NullPointerException naming the first absent id. Otherwise it
 * passes everything to the private constructor, which only stores the references.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class DriverViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardViewStatus;

  @NonNull
  public final ShapeableImageView ivDriverIcon;

  @NonNull
  public final LinearLayout layoutCurrent;

  /**
   * Not found by lookup: bind assigns the root view itself here, so layoutRoot and getRoot() refer
   * to one MaterialCardView.
   */
  @NonNull
  public final MaterialCardView layoutRoot;

  /**
   * Named ll2 after its layout id; like the other fields, it is checked non-null by bind.
   */
  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final MaterialTextView textViewCurrent;

  @NonNull
  public final MaterialTextView textViewDriverName;

  @NonNull
  public final MaterialTextView textViewDriverType;

  @NonNull
  public final MaterialTextView textViewStatus;

  /**
   * Private, so instances exist only after bind's checks. Three parameters are MaterialCardViews
   * and four are MaterialTextViews, so a reordering here or in bind's call would compile and bind
   * the wrong views.
   */
  private DriverViewBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardViewStatus, @NonNull ShapeableImageView ivDriverIcon,
      @NonNull LinearLayout layoutCurrent, @NonNull MaterialCardView layoutRoot,
      @NonNull LinearLayout ll2, @NonNull MaterialTextView textViewCurrent,
      @NonNull MaterialTextView textViewDriverName, @NonNull MaterialTextView textViewDriverType,
      @NonNull MaterialTextView textViewStatus) {
    this.rootView = rootView;
    this.cardViewStatus = cardViewStatus;
    this.ivDriverIcon = ivDriverIcon;
    this.layoutCurrent = layoutCurrent;
    this.layoutRoot = layoutRoot;
    this.ll2 = ll2;
    this.textViewCurrent = textViewCurrent;
    this.textViewDriverName = textViewDriverName;
    this.textViewDriverType = textViewDriverType;
    this.textViewStatus = textViewStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the card itself is returned. A supplied parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.driver_view, parent, false);
    // With this set to true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup leaves the missing view's id in place after a break. For
      // example, a layout lacking textViewStatus passes every other step and reports
      // textViewStatus.
      id = R.id.cardViewStatus;
      MaterialCardView cardViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardViewStatus == null) {
        break missingId;
      }

      id = R.id.iv_driver_icon;
      ShapeableImageView ivDriverIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDriverIcon == null) {
        break missingId;
      }

      id = R.id.layoutCurrent;
      LinearLayout layoutCurrent = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrent == null) {
        break missingId;
      }

      // Unlike the other fields, this cast runs partway through the lookups. A root that is not a
      // MaterialCardView throws a ClassCastException here, after the first three lookups succeed
      // and before ll2 and the text views are checked.
      MaterialCardView layoutRoot = (MaterialCardView) rootView;

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.textViewCurrent;
      MaterialTextView textViewCurrent = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrent == null) {
        break missingId;
      }

      id = R.id.textViewDriverName;
      MaterialTextView textViewDriverName = ViewBindings.findChildViewById(rootView, id);
      if (textViewDriverName == null) {
        break missingId;
      }

      id = R.id.textViewDriverType;
      MaterialTextView textViewDriverType = ViewBindings.findChildViewById(rootView, id);
      if (textViewDriverType == null) {
        break missingId;
      }

      id = R.id.textViewStatus;
      MaterialTextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      return new DriverViewBinding((MaterialCardView) rootView, cardViewStatus, ivDriverIcon,
          layoutCurrent, layoutRoot, ll2, textViewCurrent, textViewDriverName, textViewDriverType,
          textViewStatus);
    }
    // Converts the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dot_info_view layout, whose root is a MaterialCardView holding two MaterialTextView
 * children, textView and textViewInfo. Both inflate overloads end in bind, which resolves the two
 * ids in order and builds the binding only when both are found; otherwise it throws naming the
 * first id it could not find.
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
import com.google.android.material.textview.MaterialTextView;

public final class DotInfoViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView textView;

  @NonNull
  public final MaterialTextView textViewInfo;

  private DotInfoViewBinding(@NonNull MaterialCardView rootView, @NonNull MaterialTextView textView,
      @NonNull MaterialTextView textViewInfo) {
    this.rootView = rootView;
    this.textView = textView;
    this.textViewInfo = textViewInfo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DotInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DotInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so that the inflater returns the card itself; the parent only shapes
    // its layout parameters, and addView below does the attaching.
    View root = inflater.inflate(R.layout.dot_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DotInfoViewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.textView;
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Checked second, so if both children are absent the error names R.id.textView, not this id.
      id = R.id.textViewInfo;
      MaterialTextView textViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo == null) {
        break missingId;
      }

      // The cast requires the root to be a MaterialCardView and throws a ClassCastException
      // otherwise.
      return new DotInfoViewBinding((MaterialCardView) rootView, textView, textViewInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

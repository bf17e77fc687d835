/*
 * Gives callers typed fields for the views of the event status row layout. Both inflate methods
 * end in bind, and bind can also be used on an existing root. bind requires each listed child and
 * throws, naming the first missing id, if any is absent. The root card appears twice: as rootView
 * behind getRoot and as the public layoutRoot field.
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

public final class EvetStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardViewStatus;

  /**
   * Holds the same object as rootView, because bind assigns the cast root to it instead of looking
   * it up.
   */
  @NonNull
  public final MaterialCardView layoutRoot;

  @NonNull
  public final MaterialTextView textViewName;

  @NonNull
  public final MaterialTextView textViewNotes;

  @NonNull
  public final MaterialTextView textViewNotesInfo;

  @NonNull
  public final MaterialTextView textViewStatus;

  @NonNull
  public final MaterialTextView textViewTime;

  private EvetStatusLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardViewStatus, @NonNull MaterialCardView layoutRoot,
      @NonNull MaterialTextView textViewName, @NonNull MaterialTextView textViewNotes,
      @NonNull MaterialTextView textViewNotesInfo, @NonNull MaterialTextView textViewStatus,
      @NonNull MaterialTextView textViewTime) {
    this.rootView = rootView;
    this.cardViewStatus = cardViewStatus;
    this.layoutRoot = layoutRoot;
    this.textViewName = textViewName;
    this.textViewNotes = textViewNotes;
    this.textViewNotesInfo = textViewNotesInfo;
    this.textViewStatus = textViewStatus;
    this.textViewTime = textViewTime;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EvetStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvetStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root to parent afterwards; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.evet_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvetStatusLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      // The first failed lookup in this order decides which id the exception reports, even if
      // several views are missing.
      id = R.id.cardViewStatus;
      MaterialCardView cardViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardViewStatus == null) {
        break missingId;
      }

      // Taken from the root itself and not looked up, because findChildViewById searches only
      // below the view it is given, so the root's own id would never match.
      MaterialCardView layoutRoot = (MaterialCardView) rootView;

      id = R.id.textViewName;
      MaterialTextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewNotes;
      MaterialTextView textViewNotes = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotes == null) {
        break missingId;
      }

      id = R.id.textViewNotesInfo;
      MaterialTextView textViewNotesInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotesInfo == null) {
        break missingId;
      }

      id = R.id.textViewStatus;
      MaterialTextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      MaterialTextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      // rootView is cast again here, so a non-card root fails with ClassCastException before any
      // binding exists.
      return new EvetStatusLayoutBinding((MaterialCardView) rootView, cardViewStatus, layoutRoot,
          textViewName, textViewNotes, textViewNotesInfo, textViewStatus, textViewTime);
    }
    // Turns the failing numeric id into its resource name so the exception shows a readable
    // identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

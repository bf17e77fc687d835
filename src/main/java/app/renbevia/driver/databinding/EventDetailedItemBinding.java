/*
 * Binds the event_detailed_item layout, a MaterialCardView root over a CardView, a LinearLayout
 * and seven MaterialTextView views. inflate turns the layout into views and hands the root to
 * bind. bind resolves the nine children one by one in a fixed order and builds the instance
 * through the private constructor. No instance exists unless all nine were found, so callers can
 * use every field without null checks.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class EventDetailedItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final CardView cvStatus;

  @NonNull
  public final LinearLayout llPtiLayout;

  @NonNull
  public final MaterialTextView tvEdit;

  @NonNull
  public final MaterialTextView tvLocationTxt;

  @NonNull
  public final MaterialTextView tvPtiTxt;

  @NonNull
  public final MaterialTextView tvStatusFulltxt;

  @NonNull
  public final MaterialTextView tvStatusTxt;

  @NonNull
  public final MaterialTextView tvTimeTxt;

  @NonNull
  public final MaterialTextView tvWorkedTxt;

  /**
   * Private, so each instance comes from bind and every argument has already passed its null
   * check.
   */
  private EventDetailedItemBinding(@NonNull MaterialCardView rootView, @NonNull CardView cvStatus,
      @NonNull LinearLayout llPtiLayout, @NonNull MaterialTextView tvEdit,
      @NonNull MaterialTextView tvLocationTxt, @NonNull MaterialTextView tvPtiTxt,
      @NonNull MaterialTextView tvStatusFulltxt, @NonNull MaterialTextView tvStatusTxt,
      @NonNull MaterialTextView tvTimeTxt, @NonNull MaterialTextView tvWorkedTxt) {
    this.rootView = rootView;
    this.cvStatus = cvStatus;
    this.llPtiLayout = llPtiLayout;
    this.tvEdit = tvEdit;
    this.tvLocationTxt = tvLocationTxt;
    this.tvPtiTxt = tvPtiTxt;
    this.tvStatusFulltxt = tvStatusFulltxt;
    this.tvStatusTxt = tvStatusTxt;
    this.tvTimeTxt = tvTimeTxt;
    this.tvWorkedTxt = tvWorkedTxt;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EventDetailedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params; the caller places the view
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventDetailedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.event_detailed_item, parent, false);
    if (attachToParent) {
      // Adds the view only after inflating it unattached; a true attachToParent with a null parent
      // fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventDetailedItemBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so if several views are absent only
      // the earliest one, starting from cv_status, is reported.
      id = R.id.cv_status;
      CardView cvStatus = ViewBindings.findChildViewById(rootView, id);
      if (cvStatus == null) {
        break missingId;
      }

      id = R.id.ll_pti_layout;
      // The declared type is checked at this assignment: a view of another class under
      // ll_pti_layout throws ClassCastException instead of reaching the missing-view branch.
      LinearLayout llPtiLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPtiLayout == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      MaterialTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_location_txt;
      MaterialTextView tvLocationTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTxt == null) {
        break missingId;
      }

      id = R.id.tv_pti_txt;
      MaterialTextView tvPtiTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvPtiTxt == null) {
        break missingId;
      }

      id = R.id.tv_status_fulltxt;
      MaterialTextView tvStatusFulltxt = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusFulltxt == null) {
        break missingId;
      }

      id = R.id.tv_status_txt;
      MaterialTextView tvStatusTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTxt == null) {
        break missingId;
      }

      id = R.id.tv_time_txt;
      MaterialTextView tvTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTxt == null) {
        break missingId;
      }

      id = R.id.tv_worked_txt;
      MaterialTextView tvWorkedTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkedTxt == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeeded; the cast throws ClassCastException if the view
      // given to bind is not a MaterialCardView.
      return new EventDetailedItemBinding((MaterialCardView) rootView, cvStatus, llPtiLayout,
          tvEdit, tvLocationTxt, tvPtiTxt, tvStatusFulltxt, tvStatusTxt, tvTimeTxt, tvWorkedTxt);
    }
    // id still holds the failed lookup, and getResourceName turns it into a package:id/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

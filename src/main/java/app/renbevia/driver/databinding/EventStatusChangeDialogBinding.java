/*
 * Gives callers typed fields for the views of the event status change dialog layout, so they avoid
 * repeated id lookups. Both inflate methods end in bind, and bind can also be called on a root
 * that is already inflated. bind looks up children by id in a fixed order and throws on the first
 * required one it cannot find. A returned binding therefore holds every required view, and only
 * ll1 may be null. The layout root must be a MaterialCardView, because bind casts it.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class EventStatusChangeDialogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout centerBodyLL;

  @NonNull
  public final EditText etLocation;

  @NonNull
  public final EditText etNotes;

  @NonNull
  public final RecyclerView gridview;

  /**
   * Unlike every other field, this one is not null-checked in bind, so callers must test it before
   * touching it.
   */
  @Nullable
  public final RelativeLayout ll1;

  @NonNull
  public final MaterialCardView llCancel;

  @NonNull
  public final MaterialCardView llOkay;

  @NonNull
  public final RecyclerView rvNotesRecyclerview;

  @NonNull
  public final MaterialTextView textViewOkay;

  @NonNull
  public final MaterialTextView tvNotesCount;

  /**
   * Declared as plain View, so callers need a cast to use anything beyond View methods on the
   * title.
   */
  @NonNull
  public final View tvTitle;

  private EventStatusChangeDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout centerBodyLL, @NonNull EditText etLocation, @NonNull EditText etNotes,
      @NonNull RecyclerView gridview, @Nullable RelativeLayout ll1,
      @NonNull MaterialCardView llCancel, @NonNull MaterialCardView llOkay,
      @NonNull RecyclerView rvNotesRecyclerview, @NonNull MaterialTextView textViewOkay,
      @NonNull MaterialTextView tvNotesCount, @NonNull View tvTitle) {
    this.rootView = rootView;
    this.centerBodyLL = centerBodyLL;
    this.etLocation = etLocation;
    this.etNotes = etNotes;
    this.gridview = gridview;
    this.ll1 = ll1;
    this.llCancel = llCancel;
    this.llOkay = llOkay;
    this.rvNotesRecyclerview = rvNotesRecyclerview;
    this.textViewOkay = textViewOkay;
    this.tvNotesCount = tvNotesCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EventStatusChangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and its XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventStatusChangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; the parent is still passed so the root's layout params are built
    // for it. When attachToParent is true, parent must not be null, because addView is then called
    // on it.
    View root = inflater.inflate(R.layout.event_status_change_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventStatusChangeDialogBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.centerBodyLL;
      LinearLayout centerBodyLL = ViewBindings.findChildViewById(rootView, id);
      if (centerBodyLL == null) {
        break missingId;
      }

      id = R.id.et_location;
      EditText etLocation = ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.et_notes;
      EditText etNotes = ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.gridview;
      RecyclerView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants.
      RelativeLayout ll1 = ViewBindings.findChildViewById(rootView, R.id.ll1);

      id = R.id.ll_cancel;
      MaterialCardView llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_okay;
      MaterialCardView llOkay = ViewBindings.findChildViewById(rootView, id);
      if (llOkay == null) {
        break missingId;
      }

      id = R.id.rv_notes_recyclerview;
      RecyclerView rvNotesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (rvNotesRecyclerview == null) {
        break missingId;
      }

      id = R.id.textView_okay;
      MaterialTextView textViewOkay = ViewBindings.findChildViewById(rootView, id);
      if (textViewOkay == null) {
        break missingId;
      }

      id = R.id.tv_notesCount;
      MaterialTextView tvNotesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      View tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded; the cast throws ClassCastException if
      // the layout root is some other view type.
      return new EventStatusChangeDialogBinding((MaterialCardView) rootView, centerBodyLL,
          etLocation, etNotes, gridview, ll1, llCancel, llOkay, rvNotesRecyclerview,
          textViewOkay, tvNotesCount, tvTitle);
    }
    // Converts the numeric id into its full resource name in package:type/entry form, for example
    // one ending in id/et_notes when the notes field is missing, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

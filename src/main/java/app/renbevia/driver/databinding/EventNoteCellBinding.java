/*
 * Binds the event_note_cell layout, whose root MaterialCardView is itself exposed as rlMain
 * alongside one MaterialTextView. inflate feeds the root to bind, which looks up and checks only
 * one child, tv_pick_txt.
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

public final class EventNoteCellBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView; it is not a child, so bind takes it directly from the root.
   */
  @NonNull
  public final MaterialCardView rlMain;

  @NonNull
  public final MaterialTextView tvPickTxt;

  private EventNoteCellBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView rlMain, @NonNull MaterialTextView tvPickTxt) {
    this.rootView = rootView;
    this.rlMain = rlMain;
    this.tvPickTxt = tvPickTxt;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EventNoteCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventNoteCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.event_note_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventNoteCellBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      // The root is used as-is because findChildViewById searches only descendants. No null check
      // or id update is needed, and a root of another class throws ClassCastException here.
      MaterialCardView rlMain = (MaterialCardView) rootView;

      id = R.id.tv_pick_txt;
      MaterialTextView tvPickTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvPickTxt == null) {
        break missingId;
      }

      return new EventNoteCellBinding((MaterialCardView) rootView, rlMain, tvPickTxt);
    }
    // The only break is for tv_pick_txt, so any exception message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the event_status_cell layout, a RelativeLayout root holding a MaterialCardView and a
 * MaterialTextView. inflate hands the root to bind, which requires both children and throws a
 * NullPointerException naming the first one missing.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class EventStatusCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cvSbCardBtn;

  @NonNull
  public final MaterialTextView tvSbTxt;

  private EventStatusCellBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cvSbCardBtn, @NonNull MaterialTextView tvSbTxt) {
    this.rootView = rootView;
    this.cvSbCardBtn = cvSbCardBtn;
    this.tvSbTxt = tvSbTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventStatusCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent and no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventStatusCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so inflate returns the layout root itself; attachToParent true adds it
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.event_status_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventStatusCellBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      // cv_sb_card_btn is checked before tv_sb_txt, so if both are absent the message names
      // cv_sb_card_btn.
      id = R.id.cv_sb_card_btn;
      MaterialCardView cvSbCardBtn = ViewBindings.findChildViewById(rootView, id);
      if (cvSbCardBtn == null) {
        break missingId;
      }

      id = R.id.tv_sb_txt;
      MaterialTextView tvSbTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvSbTxt == null) {
        break missingId;
      }

      // Both children were found; a root that is not a RelativeLayout throws ClassCastException at
      // this cast.
      return new EventStatusCellBinding((RelativeLayout) rootView, cvSbCardBtn, tvSbTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

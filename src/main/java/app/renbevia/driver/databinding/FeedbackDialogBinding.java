/*
 * Gives callers typed fields for the cancel button, confirm button and text field of the feedback
 * dialog layout. Every inflate path ends in bind, which requires all three children, throws when
 * one is missing, and needs a MaterialCardView root.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;
import app.renbevia.driver.base.components.BlueStartButton;

import com.google.android.material.card.MaterialCardView;

public final class FeedbackDialogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Both buttons are the app's BlueStartButton type, so any cast to a plain button type is
   * unnecessary for callers.
   */
  @NonNull
  public final BlueStartButton cancel;

  @NonNull
  public final BlueStartButton confirm;

  @NonNull
  public final AppCompatEditText etFeedback;

  private FeedbackDialogBinding(@NonNull MaterialCardView rootView, @NonNull BlueStartButton cancel,
      @NonNull BlueStartButton confirm, @NonNull AppCompatEditText etFeedback) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.etFeedback = etFeedback;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; when attachToParent is true the root is added afterwards, so
    // parent must not be null in that case.
    View root = inflater.inflate(R.layout.feedback_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackDialogBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      // Lookups run in the order cancel, confirm, et_feedback; if cancel and et_feedback are both
      // absent, only cancel is reported.
      id = R.id.cancel;
      BlueStartButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      BlueStartButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      AppCompatEditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; a root that is not a MaterialCardView fails
      // the cast with ClassCastException.
      return new FeedbackDialogBinding((MaterialCardView) rootView, cancel, confirm, etFeedback);
    }
    // Builds the exception message from the resource name of the id that failed last, not from its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

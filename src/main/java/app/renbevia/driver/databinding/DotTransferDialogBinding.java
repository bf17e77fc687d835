/*
 * Wraps the inflated dot transfer dialog layout so callers get typed references to its confirm and
 * cancel buttons, comment field and counter, title, and the email and webservice radio buttons
 * with their labels. The two inflate overloads build the view tree and hand it to bind. bind looks
 * up each required child in a fixed order, then builds the object through the private constructor.
 * Every field is therefore final and non-null once an instance exists. If a child is missing, bind
 * throws with that view's resource name instead of returning a partial object.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;
import app.renbevia.driver.base.components.BlueStartButton;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class DotTransferDialogBinding implements ViewBinding {
  /**
   * Private and typed as MaterialCardView, so getRoot can return the card type rather than a plain
   * View.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final BlueStartButton btnConfirm;

  @NonNull
  public final AppCompatEditText etComment;

  @NonNull
  public final RadioButton rbEmail;

  @NonNull
  public final RadioButton rbWebservice;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final BlueStartButton tvCancelBtn;

  @NonNull
  public final MaterialTextView tvDotTransferCommentCount;

  @NonNull
  public final MaterialTextView tvEmailTitle;

  @NonNull
  public final MaterialTextView tvWebserviceTitle;

  /**
   * Private, so bind is the only path to an instance, and it has already checked every argument
   * against null.
   */
  private DotTransferDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull BlueStartButton btnConfirm, @NonNull AppCompatEditText etComment,
      @NonNull RadioButton rbEmail, @NonNull RadioButton rbWebservice,
      @NonNull MaterialTextView title, @NonNull BlueStartButton tvCancelBtn,
      @NonNull MaterialTextView tvDotTransferCommentCount,
      @NonNull MaterialTextView tvEmailTitle, @NonNull MaterialTextView tvWebserviceTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etComment = etComment;
    this.rbEmail = rbEmail;
    this.rbWebservice = rbWebservice;
    this.title = title;
    this.tvCancelBtn = tvCancelBtn;
    this.tvDotTransferCommentCount = tvDotTransferCommentCount;
    this.tvEmailTitle = tvEmailTitle;
    this.tvWebserviceTitle = tvWebserviceTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DotTransferDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the layout_* attributes on the root, because there is
    // no parent ViewGroup to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DotTransferDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams matching that container, while false
    // keeps the inflater from attaching it; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.dot_transfer_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DotTransferDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup that fails breaks out of this block, which skips the return and falls through to
    // the throw below, with id still naming the view that failed.
    missingId: {
      id = R.id.btnConfirm;
      BlueStartButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_comment;
      AppCompatEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.rb_email;
      RadioButton rbEmail = ViewBindings.findChildViewById(rootView, id);
      if (rbEmail == null) {
        break missingId;
      }

      id = R.id.rb_webservice;
      RadioButton rbWebservice = ViewBindings.findChildViewById(rootView, id);
      if (rbWebservice == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancel_btn;
      BlueStartButton tvCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelBtn == null) {
        break missingId;
      }

      id = R.id.tv_dotTransferCommentCount;
      MaterialTextView tvDotTransferCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDotTransferCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_email_title;
      MaterialTextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tv_webservice_title;
      MaterialTextView tvWebserviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWebserviceTitle == null) {
        break missingId;
      }

      // The root must itself be a MaterialCardView, or this cast throws ClassCastException even
      // when every child was found.
      return new DotTransferDialogBinding((MaterialCardView) rootView, btnConfirm, etComment,
          rbEmail, rbWebservice, title, tvCancelBtn, tvDotTransferCommentCount, tvEmailTitle,
          tvWebserviceTitle);
    }
    // Example: if et_comment is absent, id still holds R.id.et_comment, so the message ends with
    // "id/et_comment". Only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

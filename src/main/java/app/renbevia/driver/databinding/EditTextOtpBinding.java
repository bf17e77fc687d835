/*
 * Gives typed access to four digit inputs, a hidden PIN input and the LinearLayout that holds them
 * in the edit_text_otp layout. inflate builds the tree and hands its root to bind. bind finds the
 * inputs in order and throws naming the first one missing. The root doubles as ll1, so getRoot and
 * ll1 return the same view.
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
import app.renbevia.driver.base.AppEditText;

public final class EditTextOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppEditText edtFour;

  @NonNull
  public final AppEditText edtOne;

  @NonNull
  public final AppEditText edtThree;

  @NonNull
  public final AppEditText edtTwo;

  /**
   * Same object as rootView: bind assigns the root itself here rather than searching for a child.
   */
  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final AppEditText pinHiddenEdittext;

  private EditTextOtpBinding(@NonNull LinearLayout rootView, @NonNull AppEditText edtFour,
      @NonNull AppEditText edtOne, @NonNull AppEditText edtThree, @NonNull AppEditText edtTwo,
      @NonNull LinearLayout ll1, @NonNull AppEditText pinHiddenEdittext) {
    this.rootView = rootView;
    this.edtFour = edtFour;
    this.edtOne = edtOne;
    this.edtThree = edtThree;
    this.edtTwo = edtTwo;
    this.ll1 = ll1;
    this.pinHiddenEdittext = pinHiddenEdittext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent afterwards only when asked, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.edit_text_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextOtpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run edt_four, edt_one, edt_three, edt_two in that order, so a layout missing both
    // edt_one and edt_two reports edt_one.
    missingId: {
      id = R.id.edt_four;
      AppEditText edtFour = ViewBindings.findChildViewById(rootView, id);
      if (edtFour == null) {
        break missingId;
      }

      id = R.id.edt_one;
      AppEditText edtOne = ViewBindings.findChildViewById(rootView, id);
      if (edtOne == null) {
        break missingId;
      }

      id = R.id.edt_three;
      AppEditText edtThree = ViewBindings.findChildViewById(rootView, id);
      if (edtThree == null) {
        break missingId;
      }

      id = R.id.edt_two;
      AppEditText edtTwo = ViewBindings.findChildViewById(rootView, id);
      if (edtTwo == null) {
        break missingId;
      }

      // Taken from the root with a cast rather than by id, so it can never trigger the
      // missing-view error. A root that is not a LinearLayout throws ClassCastException here,
      // before pin_hidden_edittext is checked.
      LinearLayout ll1 = (LinearLayout) rootView;

      id = R.id.pin_hidden_edittext;
      AppEditText pinHiddenEdittext = ViewBindings.findChildViewById(rootView, id);
      if (pinHiddenEdittext == null) {
        break missingId;
      }

      return new EditTextOtpBinding((LinearLayout) rootView, edtFour, edtOne, edtThree, edtTwo, ll1,
          pinHiddenEdittext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

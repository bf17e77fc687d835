/*
 * Binds the date_certify_dialog layout, rooted at a CardView, to fourteen typed child references:
 * three LinearLayouts, a CheckBox, a RecyclerView, two BlueStartButton instances, five text views
 * and two plain views. inflate creates the tree and passes it to bind, which looks up each child
 * in a fixed order and returns a binding only when all fourteen exist. Callers thus get either a
 * fully populated object or a NullPointerException naming the first id that was absent.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;
import app.renbevia.driver.base.components.BlueStartButton;

import com.google.android.material.textview.MaterialTextView;

public final class DateCertifyDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final RecyclerView gridview;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final BlueStartButton llCancel;

  @NonNull
  public final BlueStartButton llOkay;

  @NonNull
  public final MaterialTextView tt;

  @NonNull
  public final MaterialTextView tvDate;

  @NonNull
  public final MaterialTextView tvMessage;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialTextView txtName;

  /**
   * Typed as plain View, so any widget carrying the view_v id satisfies the lookup, and no cast
   * can fail for it or for viewV1.
   */
  @NonNull
  public final View viewV;

  @NonNull
  public final View viewV1;

  private DateCertifyDialogBinding(@NonNull CardView rootView, @NonNull LinearLayout bottom,
      @NonNull CheckBox checkBox, @NonNull RecyclerView gridview, @NonNull LinearLayout list,
      @NonNull LinearLayout ll, @NonNull BlueStartButton llCancel, @NonNull BlueStartButton llOkay,
      @NonNull MaterialTextView tt, @NonNull MaterialTextView tvDate,
      @NonNull MaterialTextView tvMessage, @NonNull MaterialTextView tvTitle,
      @NonNull MaterialTextView txtName, @NonNull View viewV, @NonNull View viewV1) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.checkBox = checkBox;
    this.gridview = gridview;
    this.list = list;
    this.ll = ll;
    this.llCancel = llCancel;
    this.llOkay = llOkay;
    this.tt = tt;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.txtName = txtName;
    this.viewV = viewV;
    this.viewV1 = viewV1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DateCertifyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateCertifyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it generate layout params for the root
    // without adding it. The explicit addView below does the attaching and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.date_certify_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateCertifyDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The lookup order is fixed, so when several children are missing the message always names the
    // earliest: with bottom and tv_title both absent, only bottom is reported.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The id is gridview, but the result must be a RecyclerView. The generic return is cast at
      // this assignment, so a different widget type with this id throws ClassCastException.
      id = R.id.gridview;
      RecyclerView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.list;
      LinearLayout list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // The field llCancel corresponds to the id ll_cancel. The error message reports the resource
      // name, so a failure here names ll_cancel, not llCancel.
      id = R.id.ll_cancel;
      BlueStartButton llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_okay;
      BlueStartButton llOkay = ViewBindings.findChildViewById(rootView, id);
      if (llOkay == null) {
        break missingId;
      }

      id = R.id.tt;
      MaterialTextView tt = ViewBindings.findChildViewById(rootView, id);
      if (tt == null) {
        break missingId;
      }

      id = R.id.tv_date;
      MaterialTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_message;
      MaterialTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtName;
      MaterialTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.view_v;
      View viewV = ViewBindings.findChildViewById(rootView, id);
      if (viewV == null) {
        break missingId;
      }

      id = R.id.view_v1;
      View viewV1 = ViewBindings.findChildViewById(rootView, id);
      if (viewV1 == null) {
        break missingId;
      }

      // The root is cast to CardView only after all fourteen lookups pass, so a wrong root type
      // surfaces as ClassCastException here rather than as a missing-view error.
      return new DateCertifyDialogBinding((CardView) rootView, bottom, checkBox, gridview, list, ll,
          llCancel, llOkay, tt, tvDate, tvMessage, tvTitle, txtName, viewV, viewV1);
    }
    // id was assigned just before the lookup that failed, so the message names that view; for
    // example it ends in id/view_v1 when only the last lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

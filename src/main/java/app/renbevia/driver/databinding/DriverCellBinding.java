/*
 * Binds one driver list cell, made of a tick image, a user image and a name text, inside a
 * RelativeLayout root. inflate builds the cell and passes it to bind, which finds the three
 * children in order, throws with a resource name if any is missing, and otherwise constructs the
 * binding. rlMaincLayout is the root itself, not a separate child.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class DriverCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivTick;

  @NonNull
  public final ShapeableImageView ivUser;

  /**
   * The same object as rootView and getRoot(), not a nested layout.
   */
  @NonNull
  public final RelativeLayout rlMaincLayout;

  @NonNull
  public final MaterialTextView tvUsernmeTxt;

  private DriverCellBinding(@NonNull RelativeLayout rootView, @NonNull ShapeableImageView ivTick,
      @NonNull ShapeableImageView ivUser, @NonNull RelativeLayout rlMaincLayout,
      @NonNull MaterialTextView tvUsernmeTxt) {
    this.rootView = rootView;
    this.ivTick = ivTick;
    this.ivUser = ivUser;
    this.rlMaincLayout = rlMaincLayout;
    this.tvUsernmeTxt = tvUsernmeTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.driver_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverCellBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order tick, user, name, so a layout missing both images reports
      // iv_tick.
      id = R.id.iv_tick;
      ShapeableImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ShapeableImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      // Taken straight from the root, because the id lookup searches only its children. A root
      // that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlMaincLayout = (RelativeLayout) rootView;

      id = R.id.tv_usernme_txt;
      MaterialTextView tvUsernmeTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernmeTxt == null) {
        break missingId;
      }

      return new DriverCellBinding((RelativeLayout) rootView, ivTick, ivUser, rlMaincLayout,
          tvUsernmeTxt);
    }
    // getResourceName turns the int id back into its "package:type/entry" form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

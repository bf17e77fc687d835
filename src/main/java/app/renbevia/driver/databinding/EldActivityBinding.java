/*
 * Gives typed access to the root ConstraintLayout and the FragmentContainerView of the
 * eld_activity layout. inflate builds the tree and calls bind, which requires the nav container
 * child and throws naming it when it is absent.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;

public final class EldActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same view as rootView; it is the root itself, not a child.
   */
  @NonNull
  public final ConstraintLayout eldBackground;

  @NonNull
  public final FragmentContainerView navContainer;

  private EldActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout eldBackground, @NonNull FragmentContainerView navContainer) {
    this.rootView = rootView;
    this.eldBackground = eldBackground;
    this.navContainer = navContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EldActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EldActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches only through addView, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.eld_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EldActivityBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException even when nav_container is present.
    ConstraintLayout eldBackground = (ConstraintLayout) rootView;

    // Leaves the block with the id of the first view that is missing.
    int id;
    // Only one child is looked up; when it is null, id already holds nav_container for the
    // message.
    missingId: {
      id = R.id.nav_container;
      FragmentContainerView navContainer = ViewBindings.findChildViewById(rootView, id);
      if (navContainer == null) {
        break missingId;
      }

      return new EldActivityBinding((ConstraintLayout) rootView, eldBackground, navContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

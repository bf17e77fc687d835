/*
 * Gives callers typed fields for the home screen layout, whose root is a DrawerLayout holding the
 * toolbar, navigation drawer, fragment container, three image buttons and a diagnostic card. Both
 * inflate methods end in bind, which looks up each required child in a fixed order. It throws on
 * the first one missing, naming it by resource name. The root serves both as rootView and as the
 * public drawerLayout field, and it must be a DrawerLayout for the casts in bind to succeed.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textview.MaterialTextView;

public final class HomeActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ShapeableImageView buttonFirst;

  @NonNull
  public final ShapeableImageView buttonSecond;

  @NonNull
  public final ShapeableImageView buttonThird;

  @NonNull
  public final MaterialCardView cardViewDiagnosticStatus;

  /**
   * Holds the same object as rootView; bind assigns it from the cast root instead of a lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Looked up below the root like any other child, so its presence in the layout is mandatory for
   * bind to succeed.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final LinearLayout homeBackground;

  /**
   * Required, so a layout without the navigation drawer makes bind throw instead of returning a
   * binding with a null navView.
   */
  @NonNull
  public final NavigationView navView;

  @NonNull
  public final MaterialTextView textViewDiagnostic;

  @NonNull
  public final MaterialTextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  private HomeActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull ShapeableImageView buttonFirst, @NonNull ShapeableImageView buttonSecond,
      @NonNull ShapeableImageView buttonThird,
      @NonNull MaterialCardView cardViewDiagnosticStatus, @NonNull DrawerLayout drawerLayout,
      @NonNull FragmentContainerView fragmentContainer, @NonNull LinearLayout homeBackground,
      @NonNull NavigationView navView, @NonNull MaterialTextView textViewDiagnostic,
      @NonNull MaterialTextView textViewTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.buttonThird = buttonThird;
    this.cardViewDiagnosticStatus = cardViewDiagnosticStatus;
    this.drawerLayout = drawerLayout;
    this.fragmentContainer = fragmentContainer;
    this.homeBackground = homeBackground;
    this.navView = navView;
    this.textViewDiagnostic = textViewDiagnostic;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, passing parent only for layout params; when attachToParent is
    // true the add happens after inflation, and parent must then be non-null.
    View root = inflater.inflate(R.layout.home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      // Lookups run in declaration order, so with several views missing the exception names the
      // earliest one in this sequence.
      id = R.id.buttonFirst;
      ShapeableImageView buttonFirst = ViewBindings.findChildViewById(rootView, id);
      if (buttonFirst == null) {
        break missingId;
      }

      id = R.id.buttonSecond;
      ShapeableImageView buttonSecond = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecond == null) {
        break missingId;
      }

      id = R.id.buttonThird;
      ShapeableImageView buttonThird = ViewBindings.findChildViewById(rootView, id);
      if (buttonThird == null) {
        break missingId;
      }

      id = R.id.cardViewDiagnosticStatus;
      MaterialCardView cardViewDiagnosticStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDiagnosticStatus == null) {
        break missingId;
      }

      // Taken from the root directly because findChildViewById searches only the root's
      // descendants and would never match the root's own id.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.homeBackground;
      LinearLayout homeBackground = ViewBindings.findChildViewById(rootView, id);
      if (homeBackground == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.textViewDiagnostic;
      MaterialTextView textViewDiagnostic = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiagnostic == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      MaterialTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten child lookups succeeded; the cast of rootView fails with
      // ClassCastException for a root of any other type.
      return new HomeActivityBinding((DrawerLayout) rootView, buttonFirst, buttonSecond, buttonThird,
          cardViewDiagnosticStatus, drawerLayout, fragmentContainer, homeBackground, navView,
          textViewDiagnostic, textViewTitle, toolbar);
    }
    // Converts the id that failed into its full resource name so the exception identifies the
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

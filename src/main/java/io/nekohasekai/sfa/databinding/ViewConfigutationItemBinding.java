/*
 * Binds the view_configutation_item layout: a MaterialCardView root holding a more button and two
 * text views for a profile's name and last-updated value. inflate creates the tree and passes it
 * to bind. bind resolves the three children by ID in turn and returns a populated binding, or
 * throws naming the first child it could not locate.
 */
package io.nekohasekai.sfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import io.nekohasekai.sfa.R;

public final class ViewConfigutationItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button moreButton;

  @NonNull
  public final TextView profileLastUpdated;

  @NonNull
  public final TextView profileName;

  private ViewConfigutationItemBinding(@NonNull MaterialCardView rootView,
      @NonNull Button moreButton, @NonNull TextView profileLastUpdated,
      @NonNull TextView profileName) {
    this.rootView = rootView;
    this.moreButton = moreButton;
    this.profileLastUpdated = profileLastUpdated;
    this.profileName = profileName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConfigutationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConfigutationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, since attachToRoot is false. Adding the view is
    // left to attachToParent, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_configutation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConfigutationItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order more button, last updated, name. id is updated before each one, so
    // a break reports the first that returned null.
    missingId: {
      id = R.id.moreButton;
      Button moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.profile_last_updated;
      TextView profileLastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (profileLastUpdated == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      // The root must be a MaterialCardView for this cast to succeed. Otherwise ClassCastException
      // is thrown even though all children were found.
      return new ViewConfigutationItemBinding((MaterialCardView) rootView, moreButton,
          profileLastUpdated, profileName);
    }
    // The failing ID becomes its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

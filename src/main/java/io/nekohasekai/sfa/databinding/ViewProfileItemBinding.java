/*
 * Binds the view_profile_item layout: a LinearLayout root holding a profile name text view and a
 * radio button that marks selection. inflate builds the tree and passes it to bind. bind resolves
 * the two children by ID in order and returns a binding only when both exist. Otherwise it throws
 * naming the missing ID.
 */
package io.nekohasekai.sfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.nekohasekai.sfa.R;

public final class ViewProfileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final RadioButton profileSelected;

  private ViewProfileItemBinding(@NonNull LinearLayout rootView, @NonNull TextView profileName,
      @NonNull RadioButton profileSelected) {
    this.rootView = rootView;
    this.profileName = profileName;
    this.profileSelected = profileSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent is used only for layout params. Attaching needs
    // attachToParent true and a non-null parent.
    View root = inflater.inflate(R.layout.view_profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileItemBinding bind(@NonNull View rootView) {
    int id;
    // The name is checked before the radio button. id is set before each lookup, so a break
    // reports the first one not found.
    missingId: {
      id = R.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profile_selected;
      // profileSelected is looked up as a RadioButton, so the view with that ID must be a
      // RadioButton or a subtype.
      RadioButton profileSelected = ViewBindings.findChildViewById(rootView, id);
      if (profileSelected == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ViewProfileItemBinding((LinearLayout) rootView, profileName, profileSelected);
    }
    // The numeric ID is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

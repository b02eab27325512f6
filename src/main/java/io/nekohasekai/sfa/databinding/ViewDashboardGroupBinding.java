/*
 * Binds the view_dashboard_group layout: a LinearLayout root with six required children. These are
 * expand and URL-test image buttons, name and type text views, a TextInputLayout for the
 * selection, and a RecyclerView of items. inflate builds the tree and delegates to bind. bind
 * resolves every child by ID and throws on the first one absent, so the returned binding never
 * holds a null field.
 */
package io.nekohasekai.sfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import io.nekohasekai.sfa.R;

public final class ViewDashboardGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton expandButton;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextInputLayout groupSelected;

  @NonNull
  public final TextView groupType;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ImageButton urlTestButton;

  private ViewDashboardGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton expandButton, @NonNull TextView groupName,
      @NonNull TextInputLayout groupSelected, @NonNull TextView groupType,
      @NonNull RecyclerView itemList, @NonNull ImageButton urlTestButton) {
    this.rootView = rootView;
    this.expandButton = expandButton;
    this.groupName = groupName;
    this.groupSelected = groupSelected;
    this.groupType = groupType;
    this.itemList = itemList;
    this.urlTestButton = urlTestButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDashboardGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDashboardGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params without attaching, because attachToRoot is false. A
    // non-null parent is needed when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.view_dashboard_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDashboardGroupBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in this order: expand button, group name, group_selected, group type,
    // item list, URL test button. id holds the current one, so a break reports the earliest
    // missing child.
    missingId: {
      id = R.id.expandButton;
      ImageButton expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.groupName;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.group_selected;
      // The lookup is typed as the TextInputLayout container. The matched view must be of that
      // type or a subtype.
      TextInputLayout groupSelected = ViewBindings.findChildViewById(rootView, id);
      if (groupSelected == null) {
        break missingId;
      }

      id = R.id.groupType;
      TextView groupType = ViewBindings.findChildViewById(rootView, id);
      if (groupType == null) {
        break missingId;
      }

      id = R.id.itemList;
      // itemList is a RecyclerView nested inside the group view. Callers attach its adapter
      // through this field.
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.urlTestButton;
      ImageButton urlTestButton = ViewBindings.findChildViewById(rootView, id);
      if (urlTestButton == null) {
        break missingId;
      }

      // Reached only when all six children were found. The root must be a LinearLayout for the
      // cast.
      return new ViewDashboardGroupBinding((LinearLayout) rootView, expandButton, groupName,
          groupSelected, groupType, itemList, urlTestButton);
    }
    // The missing ID is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

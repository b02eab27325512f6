/*
 * Binds the view_dashboard_group_item layout: a MaterialCardView root containing name, status and
 * type text views and a LinearLayout selection marker. inflate builds the tree and calls bind.
 * bind exposes the card itself as itemCard and resolves the four children by ID. It throws with
 * the resource name of the first child it cannot find.
 */
package io.nekohasekai.sfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import io.nekohasekai.sfa.R;

public final class ViewDashboardGroupItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView itemCard;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final TextView itemType;

  @NonNull
  public final LinearLayout selectedView;

  private ViewDashboardGroupItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView itemCard, @NonNull TextView itemName, @NonNull TextView itemStatus,
      @NonNull TextView itemType, @NonNull LinearLayout selectedView) {
    this.rootView = rootView;
    this.itemCard = itemCard;
    this.itemName = itemName;
    this.itemStatus = itemStatus;
    this.itemType = itemType;
    this.selectedView = selectedView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDashboardGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDashboardGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. Attaching is a separate
    // addView and requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_dashboard_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDashboardGroupItemBinding bind(@NonNull View rootView) {
    // itemCard is the root view cast to MaterialCardView, not a child lookup, so itemCard and
    // getRoot are the same object. A root of another type throws ClassCastException here.
    MaterialCardView itemCard = (MaterialCardView) rootView;

    int id;
    // Lookups run in the order name, status, type, selected view. Each one sets id first, so a
    // break leaves the first missing ID.
    missingId: {
      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_status;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.item_type;
      TextView itemType = ViewBindings.findChildViewById(rootView, id);
      if (itemType == null) {
        break missingId;
      }

      id = R.id.selected_view;
      // selectedView is a LinearLayout child. The lookup fails if the ID matches a view of an
      // incompatible type.
      LinearLayout selectedView = ViewBindings.findChildViewById(rootView, id);
      if (selectedView == null) {
        break missingId;
      }

      // All four children were found at this point, so every field of the new binding is non-null.
      return new ViewDashboardGroupItemBinding((MaterialCardView) rootView, itemCard, itemName,
          itemStatus, itemType, selectedView);
    }
    // The ID is turned into a resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

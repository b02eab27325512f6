/*
 * Holds typed references to the four children of the view_app_list_item0 layout under its
 * LinearLayout root: an icon, two text views and a check box. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up each child by ID and throws if any is absent, so a
 * constructed binding has every field set.
 */
package io.nekohasekai.sfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.nekohasekai.sfa.R;

public final class ViewAppListItem0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView applicationLabel;

  @NonNull
  public final TextView packageName;

  @NonNull
  public final CheckBox selected;

  private ViewAppListItem0Binding(@NonNull LinearLayout rootView, @NonNull ImageView appIcon,
      @NonNull TextView applicationLabel, @NonNull TextView packageName,
      @NonNull CheckBox selected) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.applicationLabel = applicationLabel;
    this.packageName = packageName;
    this.selected = selected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppListItem0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppListItem0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot forced to false lets the inflater take layout params from
    // the parent without adding the view. Attaching happens only on the next line, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_app_list_item0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppListItem0Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. A break therefore leaves id naming the first
    // child not found, checked in the order icon, label, package name, check box.
    missingId: {
      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.application_label;
      TextView applicationLabel = ViewBindings.findChildViewById(rootView, id);
      if (applicationLabel == null) {
        break missingId;
      }

      id = R.id.package_name;
      TextView packageName = ViewBindings.findChildViewById(rootView, id);
      if (packageName == null) {
        break missingId;
      }

      id = R.id.selected;
      CheckBox selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewAppListItem0Binding((LinearLayout) rootView, appIcon, applicationLabel,
          packageName, selected);
    }
    // The numeric ID is turned into its full resource name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

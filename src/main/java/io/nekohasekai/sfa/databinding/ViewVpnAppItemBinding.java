/*
 * Holds typed references to the views of the view_vpn_app_item layout, whose root is a
 * MaterialCardView with an icon, several text views and two LinearLayout rows. Both inflate
 * overloads end in bind. bind looks up each child by id in a fixed order and either builds the
 * binding or throws, naming the first id it could not find. The fields are final, so a binding
 * refers to the same views for as long as it lives.
 */
package io.nekohasekai.sfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import io.nekohasekai.sfa.R;

public final class ViewVpnAppItemBinding implements ViewBinding {
  /**
   * The inflated root; bind casts the view it receives to this type, so the layout's root must be
   * a MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appTypeText;

  @NonNull
  public final LinearLayout corePathLayout;

  @NonNull
  public final TextView corePathText;

  @NonNull
  public final TextView coreTypeText;

  @NonNull
  public final LinearLayout goVersionLayout;

  @NonNull
  public final TextView goVersionText;

  @NonNull
  public final TextView packageName;

  /**
   * Private so that instances come only from bind, which has already checked every child for null.
   */
  private ViewVpnAppItemBinding(@NonNull MaterialCardView rootView, @NonNull ImageView appIcon,
      @NonNull TextView appName, @NonNull TextView appTypeText,
      @NonNull LinearLayout corePathLayout, @NonNull TextView corePathText,
      @NonNull TextView coreTypeText, @NonNull LinearLayout goVersionLayout,
      @NonNull TextView goVersionText, @NonNull TextView packageName) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.appTypeText = appTypeText;
    this.corePathLayout = corePathLayout;
    this.corePathText = corePathText;
    this.coreTypeText = coreTypeText;
    this.goVersionLayout = goVersionLayout;
    this.goVersionText = goVersionText;
    this.packageName = packageName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVpnAppItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVpnAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches afterward, so bind receives the layout's own root
    // rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.view_vpn_app_item, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVpnAppItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the missing view; if
    // appName is absent, appIcon has passed and id holds R.id.appName.
    missingId: {
      id = R.id.appIcon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.appTypeText;
      TextView appTypeText = ViewBindings.findChildViewById(rootView, id);
      if (appTypeText == null) {
        break missingId;
      }

      id = R.id.corePathLayout;
      LinearLayout corePathLayout = ViewBindings.findChildViewById(rootView, id);
      if (corePathLayout == null) {
        break missingId;
      }

      id = R.id.corePathText;
      TextView corePathText = ViewBindings.findChildViewById(rootView, id);
      if (corePathText == null) {
        break missingId;
      }

      id = R.id.coreTypeText;
      TextView coreTypeText = ViewBindings.findChildViewById(rootView, id);
      if (coreTypeText == null) {
        break missingId;
      }

      id = R.id.goVersionLayout;
      LinearLayout goVersionLayout = ViewBindings.findChildViewById(rootView, id);
      if (goVersionLayout == null) {
        break missingId;
      }

      id = R.id.goVersionText;
      TextView goVersionText = ViewBindings.findChildViewById(rootView, id);
      if (goVersionText == null) {
        break missingId;
      }

      id = R.id.packageName;
      TextView packageName = ViewBindings.findChildViewById(rootView, id);
      if (packageName == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new ViewVpnAppItemBinding((MaterialCardView) rootView, appIcon, appName, appTypeText,
          corePathLayout, corePathText, coreTypeText, goVersionLayout, goVersionText, packageName);
    }
    // Turns the numeric id into its package:type/entry resource name so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

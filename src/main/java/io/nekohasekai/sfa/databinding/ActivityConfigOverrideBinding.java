/*
 * Binds the config-override screen, a CoordinatorLayout root with four required views: the per-app
 * proxy card, its switch, an update-on-change input and a button for configuring the app list.
 * inflate creates the layout and delegates to bind, which resolves the four IDs in turn and throws
 * on the first one missing. The resulting object exposes the root and those four views as final
 * fields.
 */
package io.nekohasekai.sfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputLayout;

import io.nekohasekai.sfa.R;

public final class ActivityConfigOverrideBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final Button configureAppListButton;

  public final MaterialCardView perAppProxyCard;

  public final TextInputLayout perAppProxyUpdateOnChange;

  public final MaterialSwitch switchPerAppProxy;

  /**
   * Private so that instances come only from bind, after every view has been checked.
   */
  private ActivityConfigOverrideBinding(CoordinatorLayout rootView,
      Button configureAppListButton, MaterialCardView perAppProxyCard,
      TextInputLayout perAppProxyUpdateOnChange,
      MaterialSwitch switchPerAppProxy) {
    this.rootView = rootView;
    this.configureAppListButton = configureAppListButton;
    this.perAppProxyCard = perAppProxyCard;
    this.perAppProxyUpdateOnChange = perAppProxyUpdateOnChange;
    this.switchPerAppProxy = switchPerAppProxy;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityConfigOverrideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityConfigOverrideBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding the view afterwards lets bind receive this layout's
    // own root, whatever parent is passed.
    View root = inflater.inflate(R.layout.activity_config_override, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityConfigOverrideBinding bind(View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so breaking out of this block reports the
    // correct name; if only switchPerAppProxy is absent, the three views before it are found first
    // and the error names switchPerAppProxy.
    missingId: {
      id = R.id.configureAppListButton;
      Button configureAppListButton = ViewBindings.findChildViewById(rootView, id);
      if (configureAppListButton == null) {
        break missingId;
      }

      id = R.id.perAppProxyCard;
      MaterialCardView perAppProxyCard = ViewBindings.findChildViewById(rootView, id);
      if (perAppProxyCard == null) {
        break missingId;
      }

      id = R.id.perAppProxyUpdateOnChange;
      TextInputLayout perAppProxyUpdateOnChange = ViewBindings.findChildViewById(rootView, id);
      if (perAppProxyUpdateOnChange == null) {
        break missingId;
      }

      id = R.id.switchPerAppProxy;
      MaterialSwitch switchPerAppProxy = ViewBindings.findChildViewById(rootView, id);
      if (switchPerAppProxy == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a CoordinatorLayout; a different root throws
      // ClassCastException here.
      return new ActivityConfigOverrideBinding((CoordinatorLayout) rootView,
          configureAppListButton, perAppProxyCard, perAppProxyUpdateOnChange, switchPerAppProxy);
    }
    // Turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

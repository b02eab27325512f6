/*
 * Binds the fragment_settings layout, whose root is a ScrollView, to sixteen typed fields: cards,
 * buttons, text views and TextInputLayouts. The inflate overloads inflate the layout and hand the
 * root to bind. bind finds each required child by ID, in a fixed order, and passes them all to the
 * private constructor. An instance therefore exists only when every one of those views was found.
 * The first missing ID makes bind throw a NullPointerException carrying that ID's resource name.
 */
package io.nekohasekai.sfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

import io.nekohasekai.sfa.R;

/**
 * Implements ViewBinding, so getRoot is available through that interface as well.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * The root is a ScrollView here, not a CoordinatorLayout. bind casts to ScrollView and getRoot
   * returns that type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is final and holds the view bind found under the R.id entry spelled the same
   * way.
   */
  @NonNull
  public final MaterialCardView backgroundPermissionCard;

  @NonNull
  public final Button checkUpdateButton;

  /**
   * checkUpdateEnabled, disableMemoryLimit and dynamicNotificationEnabled are all typed
   * TextInputLayout. A view under any of those IDs with another class fails bind with a
   * ClassCastException.
   */
  @NonNull
  public final TextInputLayout checkUpdateEnabled;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final MaterialCardView configOverrideCard;

  @NonNull
  public final Button configureOverridesButton;

  @NonNull
  public final TextView dataSizeText;

  @NonNull
  public final TextInputLayout disableMemoryLimit;

  @NonNull
  public final Button dontKillMyAppButton;

  @NonNull
  public final TextInputLayout dynamicNotificationEnabled;

  @NonNull
  public final Button openDebugButton;

  @NonNull
  public final Button openPrivacyPolicyButton;

  @NonNull
  public final Button requestIgnoreBatteryOptimizationsButton;

  /**
   * The field name matches R.id.startSponserButton exactly. Renaming one without the other breaks
   * the lookup.
   */
  @NonNull
  public final Button startSponserButton;

  @NonNull
  public final MaterialCardView statusCard;

  @NonNull
  public final TextView versionText;

  /**
   * Private, so the null checks in bind run before any instance exists. The argument order must
   * match the call in bind.
   */
  private FragmentSettingsBinding(@NonNull ScrollView rootView,
      @NonNull MaterialCardView backgroundPermissionCard, @NonNull Button checkUpdateButton,
      @NonNull TextInputLayout checkUpdateEnabled, @NonNull Button clearButton,
      @NonNull MaterialCardView configOverrideCard, @NonNull Button configureOverridesButton,
      @NonNull TextView dataSizeText, @NonNull TextInputLayout disableMemoryLimit,
      @NonNull Button dontKillMyAppButton, @NonNull TextInputLayout dynamicNotificationEnabled,
      @NonNull Button openDebugButton, @NonNull Button openPrivacyPolicyButton,
      @NonNull Button requestIgnoreBatteryOptimizationsButton, @NonNull Button startSponserButton,
      @NonNull MaterialCardView statusCard, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.backgroundPermissionCard = backgroundPermissionCard;
    this.checkUpdateButton = checkUpdateButton;
    this.checkUpdateEnabled = checkUpdateEnabled;
    this.clearButton = clearButton;
    this.configOverrideCard = configOverrideCard;
    this.configureOverridesButton = configureOverridesButton;
    this.dataSizeText = dataSizeText;
    this.disableMemoryLimit = disableMemoryLimit;
    this.dontKillMyAppButton = dontKillMyAppButton;
    this.dynamicNotificationEnabled = dynamicNotificationEnabled;
    this.openDebugButton = openDebugButton;
    this.openPrivacyPolicyButton = openPrivacyPolicyButton;
    this.requestIgnoreBatteryOptimizationsButton = requestIgnoreBatteryOptimizationsButton;
    this.startSponserButton = startSponserButton;
    this.statusCard = statusCard;
    this.versionText = versionText;
  }

  /**
   * Narrows ViewBinding.getRoot's View return type to ScrollView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. The root is detached and gets no layout
   * params from a parent.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the new root itself and uses parent only for
    // layout params. Attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // When true, addView(View) adds the root as the parent's last child, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the sixteen views in the order below and stops at the first absent one, so later
   * views are never checked. Each lookup's type is inferred from its variable, so a view found
   * with the right ID but the wrong class throws ClassCastException rather than yielding null.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.backgroundPermissionCard;
      // Searches the views under rootView for this ID. A null result sends control out of the
      // labelled block.
      MaterialCardView backgroundPermissionCard = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPermissionCard == null) {
        break missingId;
      }

      id = R.id.checkUpdateButton;
      Button checkUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdateButton == null) {
        break missingId;
      }

      id = R.id.checkUpdateEnabled;
      TextInputLayout checkUpdateEnabled = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdateEnabled == null) {
        break missingId;
      }

      id = R.id.clearButton;
      Button clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.configOverrideCard;
      MaterialCardView configOverrideCard = ViewBindings.findChildViewById(rootView, id);
      if (configOverrideCard == null) {
        break missingId;
      }

      id = R.id.configureOverridesButton;
      Button configureOverridesButton = ViewBindings.findChildViewById(rootView, id);
      if (configureOverridesButton == null) {
        break missingId;
      }

      id = R.id.dataSizeText;
      TextView dataSizeText = ViewBindings.findChildViewById(rootView, id);
      if (dataSizeText == null) {
        break missingId;
      }

      id = R.id.disableMemoryLimit;
      TextInputLayout disableMemoryLimit = ViewBindings.findChildViewById(rootView, id);
      if (disableMemoryLimit == null) {
        break missingId;
      }

      id = R.id.dontKillMyAppButton;
      Button dontKillMyAppButton = ViewBindings.findChildViewById(rootView, id);
      if (dontKillMyAppButton == null) {
        break missingId;
      }

      id = R.id.dynamicNotificationEnabled;
      TextInputLayout dynamicNotificationEnabled = ViewBindings.findChildViewById(rootView, id);
      if (dynamicNotificationEnabled == null) {
        break missingId;
      }

      id = R.id.openDebugButton;
      Button openDebugButton = ViewBindings.findChildViewById(rootView, id);
      if (openDebugButton == null) {
        break missingId;
      }

      id = R.id.openPrivacyPolicyButton;
      Button openPrivacyPolicyButton = ViewBindings.findChildViewById(rootView, id);
      if (openPrivacyPolicyButton == null) {
        break missingId;
      }

      id = R.id.requestIgnoreBatteryOptimizationsButton;
      Button requestIgnoreBatteryOptimizationsButton = ViewBindings.findChildViewById(rootView, id);
      if (requestIgnoreBatteryOptimizationsButton == null) {
        break missingId;
      }

      id = R.id.startSponserButton;
      Button startSponserButton = ViewBindings.findChildViewById(rootView, id);
      if (startSponserButton == null) {
        break missingId;
      }

      id = R.id.statusCard;
      MaterialCardView statusCard = ViewBindings.findChildViewById(rootView, id);
      if (statusCard == null) {
        break missingId;
      }

      id = R.id.versionText;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // The cast to ScrollView runs only after all sixteen lookups succeed, so a missing child is
      // reported first.
      return new FragmentSettingsBinding((ScrollView) rootView, backgroundPermissionCard,
          checkUpdateButton, checkUpdateEnabled, clearButton, configOverrideCard,
          configureOverridesButton, dataSizeText, disableMemoryLimit, dontKillMyAppButton,
          dynamicNotificationEnabled, openDebugButton, openPrivacyPolicyButton,
          requestIgnoreBatteryOptimizationsButton, startSponserButton, statusCard, versionText);
    }
    // Example: if requestIgnoreBatteryOptimizationsButton is the only absent view, the first
    // twelve lookups pass, and id holds its R.id value. The message then ends in
    // ":id/requestIgnoreBatteryOptimizationsButton". startSponserButton, statusCard and
    // versionText are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null. A missing view always ends here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

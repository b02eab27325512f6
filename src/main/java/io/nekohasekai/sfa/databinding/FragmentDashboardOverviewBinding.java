/*
 * Holds direct references to the views of the fragment_dashboard_overview layout, so callers read
 * them as fields instead of looking each one up. Both inflate overloads turn that layout into a
 * view tree and pass its root to bind. bind finds every required child by ID in a fixed order and
 * hands them, with the root, to the private constructor. Because bind is the only way to get an
 * instance, each public field is assigned once and is never null. If any required ID is absent,
 * bind throws a NullPointerException that names the first missing ID instead of returning.
 */
package io.nekohasekai.sfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import io.nekohasekai.sfa.R;

/**
 * Implementing ViewBinding lets code that only knows that interface still reach the root view
 * through getRoot.
 */
public final class FragmentDashboardOverviewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts whatever root it is given to
   * CoordinatorLayout, so a layout whose root has another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below is final and holds the view that bind found under the R.id entry
   * written in its lookup, for example R.id.clashModeCard for this one.
   */
  @NonNull
  public final MaterialCardView clashModeCard;

  @NonNull
  public final RecyclerView clashModeList;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final TextView downlinkText;

  @NonNull
  public final TextView downlinkTotalText;

  @NonNull
  public final TextView goroutinesText;

  @NonNull
  public final TextView inboundConnectionsText;

  @NonNull
  public final TextView memoryText;

  @NonNull
  public final TextView outboundConnectionsText;

  @NonNull
  public final MaterialCardView profileCard;

  @NonNull
  public final RecyclerView profileList;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final MaterialCardView systemProxyCard;

  @NonNull
  public final SwitchMaterial systemProxySwitch;

  @NonNull
  public final LinearLayout trafficContainer;

  @NonNull
  public final TextView uplinkText;

  @NonNull
  public final TextView uplinkTotalText;

  /**
   * Private, so every instance comes from bind, which has already null-checked each argument. The
   * parameter order must match the single call in bind.
   */
  private FragmentDashboardOverviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView clashModeCard, @NonNull RecyclerView clashModeList,
      @NonNull NestedScrollView container, @NonNull TextView downlinkText,
      @NonNull TextView downlinkTotalText, @NonNull TextView goroutinesText,
      @NonNull TextView inboundConnectionsText, @NonNull TextView memoryText,
      @NonNull TextView outboundConnectionsText, @NonNull MaterialCardView profileCard,
      @NonNull RecyclerView profileList, @NonNull LinearLayout statusContainer,
      @NonNull TextView statusText, @NonNull MaterialCardView systemProxyCard,
      @NonNull SwitchMaterial systemProxySwitch, @NonNull LinearLayout trafficContainer,
      @NonNull TextView uplinkText, @NonNull TextView uplinkTotalText) {
    this.rootView = rootView;
    this.clashModeCard = clashModeCard;
    this.clashModeList = clashModeList;
    this.container = container;
    this.downlinkText = downlinkText;
    this.downlinkTotalText = downlinkTotalText;
    this.goroutinesText = goroutinesText;
    this.inboundConnectionsText = inboundConnectionsText;
    this.memoryText = memoryText;
    this.outboundConnectionsText = outboundConnectionsText;
    this.profileCard = profileCard;
    this.profileList = profileList;
    this.statusContainer = statusContainer;
    this.statusText = statusText;
    this.systemProxyCard = systemProxyCard;
    this.systemProxySwitch = systemProxySwitch;
    this.trafficContainer = trafficContainer;
    this.uplinkText = uplinkText;
    this.uplinkTotalText = uplinkTotalText;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower CoordinatorLayout return type, so callers get
   * the concrete root without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and attachToParent false. The root gets no
   * layout params from a parent and is not added to any view.
   */
  @NonNull
  public static FragmentDashboardOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the inflater only uses parent to build layout params and
    // returns the new root itself rather than parent. bind needs that root.
    View root = inflater.inflate(R.layout.fragment_dashboard_overview, parent, false);
    if (attachToParent) {
      // addView(View) appends the root as the parent's last child. It runs before bind, so the
      // root is already in parent when the lookups happen.
      parent.addView(root);
    }
    // The lookups in bind work the same whether or not the root was just attached.
    return bind(root);
  }

  /**
   * Looks up the views in the order below and stops at the first absent one, so views after it are
   * never checked. Each lookup's type comes from the variable it is assigned to. A view that has
   * the right ID but a different class therefore throws ClassCastException at that assignment
   * instead of giving null.
   */
  @NonNull
  public static FragmentDashboardOverviewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.clashModeCard;
      // Searches the views under rootView for this ID and yields null when none has it. A null
      // sends control out of the labelled block.
      MaterialCardView clashModeCard = ViewBindings.findChildViewById(rootView, id);
      if (clashModeCard == null) {
        break missingId;
      }

      id = R.id.clashModeList;
      RecyclerView clashModeList = ViewBindings.findChildViewById(rootView, id);
      if (clashModeList == null) {
        break missingId;
      }

      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.downlinkText;
      TextView downlinkText = ViewBindings.findChildViewById(rootView, id);
      if (downlinkText == null) {
        break missingId;
      }

      id = R.id.downlinkTotalText;
      TextView downlinkTotalText = ViewBindings.findChildViewById(rootView, id);
      if (downlinkTotalText == null) {
        break missingId;
      }

      id = R.id.goroutinesText;
      TextView goroutinesText = ViewBindings.findChildViewById(rootView, id);
      if (goroutinesText == null) {
        break missingId;
      }

      id = R.id.inboundConnectionsText;
      TextView inboundConnectionsText = ViewBindings.findChildViewById(rootView, id);
      if (inboundConnectionsText == null) {
        break missingId;
      }

      id = R.id.memoryText;
      TextView memoryText = ViewBindings.findChildViewById(rootView, id);
      if (memoryText == null) {
        break missingId;
      }

      id = R.id.outboundConnectionsText;
      TextView outboundConnectionsText = ViewBindings.findChildViewById(rootView, id);
      if (outboundConnectionsText == null) {
        break missingId;
      }

      id = R.id.profileCard;
      MaterialCardView profileCard = ViewBindings.findChildViewById(rootView, id);
      if (profileCard == null) {
        break missingId;
      }

      id = R.id.profileList;
      RecyclerView profileList = ViewBindings.findChildViewById(rootView, id);
      if (profileList == null) {
        break missingId;
      }

      id = R.id.statusContainer;
      LinearLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.systemProxyCard;
      MaterialCardView systemProxyCard = ViewBindings.findChildViewById(rootView, id);
      if (systemProxyCard == null) {
        break missingId;
      }

      id = R.id.systemProxySwitch;
      SwitchMaterial systemProxySwitch = ViewBindings.findChildViewById(rootView, id);
      if (systemProxySwitch == null) {
        break missingId;
      }

      id = R.id.trafficContainer;
      LinearLayout trafficContainer = ViewBindings.findChildViewById(rootView, id);
      if (trafficContainer == null) {
        break missingId;
      }

      id = R.id.uplinkText;
      TextView uplinkText = ViewBindings.findChildViewById(rootView, id);
      if (uplinkText == null) {
        break missingId;
      }

      id = R.id.uplinkTotalText;
      TextView uplinkTotalText = ViewBindings.findChildViewById(rootView, id);
      if (uplinkTotalText == null) {
        break missingId;
      }

      // The cast of rootView happens only after all nineteen lookups succeed. A missing child is
      // therefore reported before a wrong root type would be.
      return new FragmentDashboardOverviewBinding((CoordinatorLayout) rootView, clashModeCard,
          clashModeList, container, downlinkText, downlinkTotalText, goroutinesText,
          inboundConnectionsText, memoryText, outboundConnectionsText, profileCard, profileList,
          statusContainer, statusText, systemProxyCard, systemProxySwitch, trafficContainer,
          uplinkText, uplinkTotalText);
    }
    // getResourceName turns the numeric ID into its full "package:type/entry" name. Example: if
    // clashModeCard through inboundConnectionsText are found but memoryText is not, id holds
    // R.id.memoryText and the message ends in ":id/memoryText".
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null. Every missing view ends here with an exception naming only the
    // first gap.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

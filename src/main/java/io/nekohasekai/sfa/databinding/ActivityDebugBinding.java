/*
 * Binds the debug screen: a CoordinatorLayout root holding one required button, scanVPNButton,
 * which bind looks up and which it reports by resource name if absent.
 */
package io.nekohasekai.sfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.nekohasekai.sfa.R;

public final class ActivityDebugBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final Button scanVPNButton;

  private ActivityDebugBinding(CoordinatorLayout rootView,
      Button scanVPNButton) {
    this.rootView = rootView;
    this.scanVPNButton = scanVPNButton;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityDebugBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDebugBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, then added to the parent by hand when requested, so bind sees
    // this layout's root.
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDebugBinding bind(View rootView) {
    int id;
    // With a single lookup, the break path can only report scanVPNButton.
    missingId: {
      id = R.id.scanVPNButton;
      Button scanVPNButton = ViewBindings.findChildViewById(rootView, id);
      if (scanVPNButton == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CoordinatorLayout.
      return new ActivityDebugBinding((CoordinatorLayout) rootView, scanVPNButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

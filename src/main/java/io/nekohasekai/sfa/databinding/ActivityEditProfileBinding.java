/*
 * Holds typed references to the views of the edit-profile screen, a CoordinatorLayout root with
 * eleven required views including the name, type, remote URL, auto-update fields, the last-updated
 * display and the edit and update buttons. inflate builds the layout unattached and passes its
 * root to bind, which checks the IDs in declaration order and fails fast on the first one missing.
 * Callers get the root through getRoot and the views through public final fields that bind
 * guarantees are non-null.
 */
package io.nekohasekai.sfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;

import io.nekohasekai.sfa.R;

public final class ActivityEditProfileBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final TextInputLayout autoUpdate;

  public final TextInputLayout autoUpdateInterval;

  public final Button editButton;

  public final TextInputLayout lastUpdated;

  public final TextInputLayout name;

  public final LinearLayout profileLayout;

  public final LinearProgressIndicator progressView;

  public final LinearLayout remoteFields;

  public final TextInputLayout remoteURL;

  public final TextInputLayout type;

  public final Button updateButton;

  /**
   * Only bind calls this, and only after all eleven views have been found.
   */
  private ActivityEditProfileBinding(CoordinatorLayout rootView,
      TextInputLayout autoUpdate, TextInputLayout autoUpdateInterval,
      Button editButton, TextInputLayout lastUpdated,
      TextInputLayout name, LinearLayout profileLayout,
      LinearProgressIndicator progressView, LinearLayout remoteFields,
      TextInputLayout remoteURL, TextInputLayout type,
      Button updateButton) {
    this.rootView = rootView;
    this.autoUpdate = autoUpdate;
    this.autoUpdateInterval = autoUpdateInterval;
    this.editButton = editButton;
    this.lastUpdated = lastUpdated;
    this.name = name;
    this.profileLayout = profileLayout;
    this.progressView = progressView;
    this.remoteFields = remoteFields;
    this.remoteURL = remoteURL;
    this.type = type;
    this.updateButton = updateButton;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent and no attach: the returned root has no parent and no parent-supplied layout
   * params.
   */
  public static ActivityEditProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityEditProfileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the inflated root, not the parent, as the
    // view handed to bind.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order from autoUpdate to updateButton, and the first null stops the
   * search.
   */
  public static ActivityEditProfileBinding bind(View rootView) {
    int id;
    // The ID is stored in id before each null test, so the code after this block knows which view
    // was missing; for example, if profileLayout is the first view not found, the message names
    // profileLayout.
    missingId: {
      id = R.id.autoUpdate;
      TextInputLayout autoUpdate = ViewBindings.findChildViewById(rootView, id);
      if (autoUpdate == null) {
        break missingId;
      }

      id = R.id.autoUpdateInterval;
      TextInputLayout autoUpdateInterval = ViewBindings.findChildViewById(rootView, id);
      if (autoUpdateInterval == null) {
        break missingId;
      }

      id = R.id.editButton;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.lastUpdated;
      TextInputLayout lastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdated == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputLayout name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // profileLayout and remoteFields are looked up as LinearLayout, so the layout must declare
      // those IDs on LinearLayout elements or a subclass.
      id = R.id.profileLayout;
      LinearLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.progressView;
      LinearProgressIndicator progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.remoteFields;
      LinearLayout remoteFields = ViewBindings.findChildViewById(rootView, id);
      if (remoteFields == null) {
        break missingId;
      }

      id = R.id.remoteURL;
      TextInputLayout remoteURL = ViewBindings.findChildViewById(rootView, id);
      if (remoteURL == null) {
        break missingId;
      }

      id = R.id.type;
      TextInputLayout type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.updateButton;
      Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // Wraps the checked views; the cast fails with ClassCastException if the layout's root is
      // not a CoordinatorLayout.
      return new ActivityEditProfileBinding((CoordinatorLayout) rootView, autoUpdate,
          autoUpdateInterval, editButton, lastUpdated, name, profileLayout, progressView,
          remoteFields, remoteURL, type, updateButton);
    }
    // The exception names the missing view's full resource name rather than its numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the add-profile screen, whose root is a CoordinatorLayout
 * with twelve required descendant views. inflate builds the layout and passes its root to bind.
 * bind resolves each ID in a fixed order and stops at the first one it cannot find, throwing an
 * exception that names that resource. Callers use getRoot for the content view and the public
 * fields for the form inputs, buttons and progress bar.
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

public final class ActivityAddProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the layout's root class.
   */
  private final CoordinatorLayout rootView;

  public final TextInputLayout autoUpdate;

  public final TextInputLayout autoUpdateInterval;

  public final Button createProfile;

  public final TextInputLayout fileSourceMenu;

  public final Button importFileButton;

  public final LinearLayout localFields;

  public final TextInputLayout name;

  public final LinearProgressIndicator progressView;

  public final LinearLayout remoteFields;

  public final TextInputLayout remoteURL;

  public final TextInputLayout sourceURL;

  public final TextInputLayout type;

  private ActivityAddProfileBinding(CoordinatorLayout rootView,
      TextInputLayout autoUpdate, TextInputLayout autoUpdateInterval,
      Button createProfile, TextInputLayout fileSourceMenu,
      Button importFileButton, LinearLayout localFields,
      TextInputLayout name, LinearProgressIndicator progressView,
      LinearLayout remoteFields, TextInputLayout remoteURL,
      TextInputLayout sourceURL, TextInputLayout type) {
    this.rootView = rootView;
    this.autoUpdate = autoUpdate;
    this.autoUpdateInterval = autoUpdateInterval;
    this.createProfile = createProfile;
    this.fileSourceMenu = fileSourceMenu;
    this.importFileButton = importFileButton;
    this.localFields = localFields;
    this.name = name;
    this.progressView = progressView;
    this.remoteFields = remoteFields;
    this.remoteURL = remoteURL;
    this.sourceURL = sourceURL;
    this.type = type;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root view gets no layout params from a parent, which suits a root set
   * directly as an activity's content view.
   */
  public static ActivityAddProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAddProfileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so bind gets the inflated
    // view itself rather than the parent that an attaching inflate would return; passing
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_add_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's CoordinatorLayout; any other root passes the lookups but fails
   * with ClassCastException at construction.
   */
  public static ActivityAddProfileBinding bind(View rootView) {
    int id;
    // Each lookup writes its ID into id before testing the result, so a break leaves id set to the
    // first missing view. For example, if autoUpdate is found but autoUpdateInterval is not, the
    // error names autoUpdateInterval and the remaining ten are never searched.
    missingId: {
      id = R.id.autoUpdate;
      // The search covers rootView's descendants, so nesting views inside localFields or
      // remoteFields does not stop them being found.
      TextInputLayout autoUpdate = ViewBindings.findChildViewById(rootView, id);
      if (autoUpdate == null) {
        break missingId;
      }

      id = R.id.autoUpdateInterval;
      TextInputLayout autoUpdateInterval = ViewBindings.findChildViewById(rootView, id);
      if (autoUpdateInterval == null) {
        break missingId;
      }

      id = R.id.createProfile;
      Button createProfile = ViewBindings.findChildViewById(rootView, id);
      if (createProfile == null) {
        break missingId;
      }

      id = R.id.fileSourceMenu;
      TextInputLayout fileSourceMenu = ViewBindings.findChildViewById(rootView, id);
      if (fileSourceMenu == null) {
        break missingId;
      }

      id = R.id.importFileButton;
      Button importFileButton = ViewBindings.findChildViewById(rootView, id);
      if (importFileButton == null) {
        break missingId;
      }

      id = R.id.localFields;
      LinearLayout localFields = ViewBindings.findChildViewById(rootView, id);
      if (localFields == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputLayout name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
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

      id = R.id.sourceURL;
      TextInputLayout sourceURL = ViewBindings.findChildViewById(rootView, id);
      if (sourceURL == null) {
        break missingId;
      }

      id = R.id.type;
      TextInputLayout type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views, so every public field of the
      // binding is non-null.
      return new ActivityAddProfileBinding((CoordinatorLayout) rootView, autoUpdate,
          autoUpdateInterval, createProfile, fileSourceMenu, importFileButton, localFields, name,
          progressView, remoteFields, remoteURL, sourceURL, type);
    }
    // The full resource name is reported, not the raw integer ID, so the message points at the
    // layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

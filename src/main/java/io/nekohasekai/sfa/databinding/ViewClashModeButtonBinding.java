/*
 * Binds the view_clash_mode_button layout, where the LinearLayout root acts as the button and
 * contains one text view. inflate creates the tree and passes it to bind. bind resolves the text
 * view by ID and throws with the resource name when it is absent.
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

import io.nekohasekai.sfa.R;

public final class ViewClashModeButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clashModeButton;

  @NonNull
  public final TextView clashModeButtonText;

  private ViewClashModeButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clashModeButton, @NonNull TextView clashModeButtonText) {
    this.rootView = rootView;
    this.clashModeButton = clashModeButton;
    this.clashModeButtonText = clashModeButtonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClashModeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClashModeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only shapes the layout params. Attachment is a separate
    // addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.view_clash_mode_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClashModeButtonBinding bind(@NonNull View rootView) {
    // clashModeButton is the root view itself rather than a child lookup, so it and getRoot refer
    // to one object. A root of another type fails this cast.
    LinearLayout clashModeButton = (LinearLayout) rootView;

    int id;
    // If the text view is not found, the break exits with id still holding its ID.
    missingId: {
      id = R.id.clashModeButtonText;
      TextView clashModeButtonText = ViewBindings.findChildViewById(rootView, id);
      if (clashModeButtonText == null) {
        break missingId;
      }

      return new ViewClashModeButtonBinding((LinearLayout) rootView, clashModeButton,
          clashModeButtonText);
    }
    // The resource name of the missing ID goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

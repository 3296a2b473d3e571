/*
 * Gives typed access to the fingerprint dialog content layout: a RelativeLayout root holding a
 * title, a description, an icon, a status text and a status panel. Both inflate methods end in
 * bind, which checks the children in a fixed order and throws on the first one absent, so a built
 * instance never holds a null view. The fingerprintContainer field is the root view itself rather
 * than a child.
 */
package nl.selvevo.zorg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.selvevo.zorg.R;

public final class FingerprintDialogContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fingerprintAuthDialogTitle;

  /**
   * Same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final RelativeLayout fingerprintContainer;

  @NonNull
  public final TextView fingerprintDescription;

  @NonNull
  public final ImageView fingerprintIcon;

  @NonNull
  public final TextView fingerprintStatus;

  @NonNull
  public final LinearLayout statusPanel;

  private FingerprintDialogContentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fingerprintAuthDialogTitle,
      @NonNull RelativeLayout fingerprintContainer, @NonNull TextView fingerprintDescription,
      @NonNull ImageView fingerprintIcon, @NonNull TextView fingerprintStatus,
      @NonNull LinearLayout statusPanel) {
    this.rootView = rootView;
    this.fingerprintAuthDialogTitle = fingerprintAuthDialogTitle;
    this.fingerprintContainer = fingerprintContainer;
    this.fingerprintDescription = fingerprintDescription;
    this.fingerprintIcon = fingerprintIcon;
    this.fingerprintStatus = fingerprintStatus;
    this.statusPanel = statusPanel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FingerprintDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FingerprintDialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for its layout params, and attaching is left to the
    // addView below; attachToParent true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fingerprint_dialog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FingerprintDialogContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips the constructor and falls to the lines after the block, with id naming the
    // view that was not found.
    missingId: {
      id = R.id.fingerprint_auth_dialog_title;
      TextView fingerprintAuthDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintAuthDialogTitle == null) {
        break missingId;
      }

      // No lookup happens here because the container is the root, so this step cannot fail, and id
      // keeps the title's id until the next assignment. A root that is not a RelativeLayout throws
      // a ClassCastException here, before the remaining lookups run.
      RelativeLayout fingerprintContainer = (RelativeLayout) rootView;

      id = R.id.fingerprint_description;
      TextView fingerprintDescription = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintDescription == null) {
        break missingId;
      }

      id = R.id.fingerprint_icon;
      ImageView fingerprintIcon = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintIcon == null) {
        break missingId;
      }

      id = R.id.fingerprint_status;
      TextView fingerprintStatus = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintStatus == null) {
        break missingId;
      }

      id = R.id.statusPanel;
      LinearLayout statusPanel = ViewBindings.findChildViewById(rootView, id);
      if (statusPanel == null) {
        break missingId;
      }

      return new FingerprintDialogContentBinding((RelativeLayout) rootView,
          fingerprintAuthDialogTitle, fingerprintContainer, fingerprintDescription, fingerprintIcon,
          fingerprintStatus, statusPanel);
    }
    // Full resource name of the failing id, for example "nl.selvevo.zorg:id/statusPanel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

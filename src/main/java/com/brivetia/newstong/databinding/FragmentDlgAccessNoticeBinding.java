/*
 * Binds fragment_dlg_access_notice, a RelativeLayout root with three Buttons, btn_allow,
 * btn_denial and btn_ok, and a title TextView. Both inflate overloads end in bind, which looks up
 * the four IDs in that order and returns a binding only when every one is found. When one is
 * missing, bind stops there and throws a NullPointerException with its resource name.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

public final class FragmentDlgAccessNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAllow;

  @NonNull
  public final Button btnDenial;

  /**
   * Looked up by R.id.btn_ok, which is a different ID from the R.id.btnOk used in
   * dialog_set_config, even though both bindings expose a field named btnOk.
   */
  @NonNull
  public final Button btnOk;

  /**
   * Found through R.id.tv_title, which is separate from the tvTitle ID that dialog_set_config
   * uses.
   */
  @NonNull
  public final TextView tvTitle;

  private FragmentDlgAccessNoticeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAllow, @NonNull Button btnDenial, @NonNull Button btnOk,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.btnDenial = btnDenial;
    this.btnOk = btnOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDlgAccessNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout parameters, so the caller must place getRoot in
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDlgAccessNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dlg_access_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDlgAccessNoticeBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the ID of the first missing child view.
    int id;
    missingId: {
      // For example, if btn_denial is absent, the btn_allow lookup succeeds, the second check
      // breaks with id equal to R.id.btn_denial, and btn_ok and tv_title are never searched.
      id = R.id.btn_allow;
      Button btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.btn_denial;
      Button btnDenial = ViewBindings.findChildViewById(rootView, id);
      if (btnDenial == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentDlgAccessNoticeBinding((RelativeLayout) rootView, btnAllow, btnDenial,
          btnOk, tvTitle);
    }
    // Every check assigns id before it searches, so id here is always the ID of the one check that
    // broke.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_crm_member_detail_bottom layout, rooted in a ShadowLayout, to four required
 * descendants: an ImageView, a LinearLayout and two ShapeTextViews. inflate creates the hierarchy,
 * optionally attaches it, and passes it to bind. bind checks the ids in order and throws on the
 * first one absent; otherwise it builds the binding through the private constructor.
 */
package com.brinorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.lihang.ShadowLayout;
import com.brinorel.app.R;

public final class ViewCrmMemberDetailBottomBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView ivAddRecord;

  @NonNull
  public final LinearLayout layAddRecord;

  /**
   * This field and tvAddRecordCommit are both ShapeTextViews but are found under separate ids, so
   * they are distinct views.
   */
  @NonNull
  public final ShapeTextView tvAddRecord;

  @NonNull
  public final ShapeTextView tvAddRecordCommit;

  private ViewCrmMemberDetailBottomBinding(@NonNull ShadowLayout rootView,
      @NonNull ImageView ivAddRecord, @NonNull LinearLayout layAddRecord,
      @NonNull ShapeTextView tvAddRecord, @NonNull ShapeTextView tvAddRecordCommit) {
    this.rootView = rootView;
    this.ivAddRecord = ivAddRecord;
    this.layAddRecord = layAddRecord;
    this.tvAddRecord = tvAddRecord;
    this.tvAddRecordCommit = tvAddRecordCommit;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    // Returns the ShadowLayout given to bind, which is the inflated root when the binding was
    // created through inflate.
    return rootView;
  }

  @NonNull
  public static ViewCrmMemberDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrmMemberDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_crm_member_detail_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCrmMemberDetailBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is iv_add_record, lay_add_record, tv_add_record, tv_add_record_commit; the
    // first null stops the search and decides the error message.
    missingId: {
      id = R.id.iv_add_record;
      ImageView ivAddRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivAddRecord == null) {
        break missingId;
      }

      id = R.id.lay_add_record;
      LinearLayout layAddRecord = ViewBindings.findChildViewById(rootView, id);
      if (layAddRecord == null) {
        break missingId;
      }

      id = R.id.tv_add_record;
      ShapeTextView tvAddRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRecord == null) {
        break missingId;
      }

      id = R.id.tv_add_record_commit;
      ShapeTextView tvAddRecordCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRecordCommit == null) {
        break missingId;
      }

      // The cast to ShadowLayout runs only after all four children are found, so a wrong root type
      // surfaces as ClassCastException rather than as a missing-id error.
      return new ViewCrmMemberDetailBottomBinding((ShadowLayout) rootView, ivAddRecord, layAddRecord,
          tvAddRecord, tvAddRecordCommit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

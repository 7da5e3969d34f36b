/*
 * ButterKnife binding for AssetsRecordActivity. The constructor looks up each annotated view in
 * source by its resource id and assigns it to the matching field of target. unbind later clears
 * those fields and drops target, so one binding instance serves a single bind/unbind cycle.
 */
package com.belvifen.kqjr.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.widget.AssetsRecordView;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class AssetsRecordActivity_ViewBinding<T extends AssetsRecordActivity> implements Unbinder {
  protected T target;

  public AssetsRecordActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Required lookups fail when a view is missing or of another type, and the quoted field name
    // is the text used to report which field failed.
    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.activityAssetRecordNumber = finder.findRequiredViewAsType(source, R.id.activity_asset_record_number, "field 'activityAssetRecordNumber'", TextView.class);
    target.activityAssetRecordProfit = finder.findRequiredViewAsType(source, R.id.activity_asset_record_Profit, "field 'activityAssetRecordProfit'", TextView.class);
    target.avtivityAssetRecordPercentage = finder.findRequiredViewAsType(source, R.id.avtivity_asset_record_Percentage, "field 'avtivityAssetRecordPercentage'", TextView.class);
    target.avtivityAssetRecordPrincipal = finder.findRequiredViewAsType(source, R.id.avtivity_asset_record_principal, "field 'avtivityAssetRecordPrincipal'", TextView.class);
    target.avtivityAssetRecordRed = finder.findRequiredViewAsType(source, R.id.avtivity_asset_record_red, "field 'avtivityAssetRecordRed'", TextView.class);
    target.avtivityAssetRecordBankcard = finder.findRequiredViewAsType(source, R.id.avtivity_asset_record_bankcard, "field 'avtivityAssetRecordBankcard'", TextView.class);
    target.assetsRecordView = finder.findRequiredViewAsType(source, R.id.assets_record_View, "field 'assetsRecordView'", AssetsRecordView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields means the activity no longer holds references to its views after
    // unbinding.
    target.titleBar = null;
    target.activityAssetRecordNumber = null;
    target.activityAssetRecordProfit = null;
    target.avtivityAssetRecordPercentage = null;
    target.avtivityAssetRecordPrincipal = null;
    target.avtivityAssetRecordRed = null;
    target.avtivityAssetRecordBankcard = null;
    target.assetsRecordView = null;

    this.target = null;
  }
}

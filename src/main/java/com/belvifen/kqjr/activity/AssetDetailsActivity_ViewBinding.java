/*
 * Looks up the ten views of AssetDetailsActivity by id in source and assigns each to its matching
 * field. Every lookup is required, and each view is cast to its field type through the Finder.
 * unbind clears the same ten fields and then the target, so a second call finds target null and
 * throws IllegalStateException.
 */
package com.belvifen.kqjr.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.zhy.autolayout.AutoLinearLayout;

public class AssetDetailsActivity_ViewBinding<T extends AssetDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Fields are bound in the order listed. A missing or mistyped view makes the Finder throw at
   * that id, and the quoted field name appears in its error.
   */
  public AssetDetailsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titlebar = finder.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tvZichanzonge = finder.findRequiredViewAsType(source, R.id.tv_zichanzonge, "field 'tvZichanzonge'", TextView.class);
    target.shouyixiangqing = finder.findRequiredViewAsType(source, R.id.shouyixiangqing, "field 'shouyixiangqing'", AutoLinearLayout.class);
    target.tvLeijisghouyi = finder.findRequiredViewAsType(source, R.id.tv_leijisghouyi, "field 'tvLeijisghouyi'", TextView.class);
    target.zongzichan = finder.findRequiredViewAsType(source, R.id.zongzichan, "field 'zongzichan'", TextView.class);
    target.qianbaozongzichan = finder.findRequiredViewAsType(source, R.id.qianbaozongzichan, "field 'qianbaozongzichan'", TextView.class);
    target.qianbaoyue = finder.findRequiredViewAsType(source, R.id.qianbaoyue, "field 'qianbaoyue'", TextView.class);
    target.qianbaozongshouyi = finder.findRequiredViewAsType(source, R.id.qianbaozongshouyi, "field 'qianbaozongshouyi'", TextView.class);
    target.zhanghudongjiejine = finder.findRequiredViewAsType(source, R.id.zhanghudongjiejine, "field 'zhanghudongjiejine'", TextView.class);
    target.leijishouyi = finder.findRequiredViewAsType(source, R.id.leijishouyi, "field 'leijishouyi'", TextView.class);
  }

  /**
   * After unbind, the activity's view fields are null, so no code may touch them afterwards.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebar = null;
    target.tvZichanzonge = null;
    target.shouyixiangqing = null;
    target.tvLeijisghouyi = null;
    target.zongzichan = null;
    target.qianbaozongzichan = null;
    target.qianbaoyue = null;
    target.qianbaozongshouyi = null;
    target.zhanghudongjiejine = null;
    target.leijishouyi = null;

    this.target = null;
  }
}

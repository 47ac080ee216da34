/*
 * Binds MyMoreyActvity's seven view fields to its layout and attaches its two click handlers. The
 * settingbin and Receiptrecord views are each stored and also given a DebouncingOnClickListener.
 * These listeners call the target's onClick or onClick1, so rapid repeated taps lead to one call.
 * unbind nulls the seven fields but does not remove the listeners from the views.
 */
package com.example.jgs.driverlogistics;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyMoreyActvity$$ViewBinder<T extends MyMoreyActvity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sfbd, "field 'sfbd'");
    target.sfbd = finder.castView(view, R.id.sfbd, "field 'sfbd'");
    view = finder.findRequiredView(source, R.id.settingbin, "field 'settingbin' and method 'onClick'");
    target.settingbin = finder.castView(view, R.id.settingbin, "field 'settingbin'");
    // The listener captures the final target, so it keeps calling that activity's onClick for as
    // long as the view holds the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.createtime, "field 'createtime'");
    target.createtime = finder.castView(view, R.id.createtime, "field 'createtime'");
    view = finder.findRequiredView(source, R.id.ordercount, "field 'ordercount'");
    target.ordercount = finder.castView(view, R.id.ordercount, "field 'ordercount'");
    view = finder.findRequiredView(source, R.id.totalprice, "field 'totalprice'");
    target.totalprice = finder.castView(view, R.id.totalprice, "field 'totalprice'");
    // The description also mentions onClick1 because this same view gets the second listener
    // below.
    view = finder.findRequiredView(source, R.id.Receiptrecord, "field 'Receiptrecord' and method 'onClick1'");
    target.Receiptrecord = finder.castView(view, R.id.Receiptrecord, "field 'Receiptrecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick1();
      }
    });
  }

  /**
   * Clears only the field references. The click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.sfbd = null;
    target.settingbin = null;
    target.list = null;
    target.createtime = null;
    target.ordercount = null;
    target.totalprice = null;
    target.Receiptrecord = null;
  }
}

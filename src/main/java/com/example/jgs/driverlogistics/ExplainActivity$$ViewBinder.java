/*
 * Binds six required views of ExplainActivity by resource id, casting each to its field type, and
 * attaches a click listener to fwsm that forwards to target.onClick. bind runs from
 * ButterKnife.bind(this) in ExplainActivity.onCreate, before any field is read. unbind clears all
 * six fields so the activity releases the views.
 */
package com.example.jgs.driverlogistics;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ExplainActivity$$ViewBinder<T extends ExplainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw, with the quoted field name in the message.
    view = finder.findRequiredView(source, R.id.textView12, "field 'textView12'");
    target.textView12 = finder.castView(view, R.id.textView12, "field 'textView12'");
    view = finder.findRequiredView(source, R.id.textView26, "field 'textView26'");
    target.textView26 = finder.castView(view, R.id.textView26, "field 'textView26'");
    view = finder.findRequiredView(source, R.id.fwf, "field 'fwf'");
    target.fwf = finder.castView(view, R.id.fwf, "field 'fwf'");
    // fwsm is the only view here with a listener. The debouncing wrapper ignores a repeat click
    // until its posted reset runs, so one tap opens one screen.
    view = finder.findRequiredView(source, R.id.fwsm, "field 'fwsm' and method 'onClick'");
    target.fwsm = finder.castView(view, R.id.fwsm, "field 'fwsm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.yuanone, "field 'yuanone'");
    target.yuanone = finder.castView(view, R.id.yuanone, "field 'yuanone'");
    view = finder.findRequiredView(source, R.id.yuantwo, "field 'yuantwo'");
    target.yuantwo = finder.castView(view, R.id.yuantwo, "field 'yuantwo'");
  }

  /**
   * Nulls the same fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.textView12 = null;
    target.textView26 = null;
    target.fwf = null;
    target.fwsm = null;
    target.yuanone = null;
    target.yuantwo = null;
  }
}

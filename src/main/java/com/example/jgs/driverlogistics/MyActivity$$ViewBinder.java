/*
 * Connects MyActivity's five annotated fields to views found in source. For four of them it
 * attaches a click listener that calls the matching handler on target; headerurl is assigned but
 * gets no listener. unbind nulls all five fields, and the listeners stay attached to the views.
 */
package com.example.jgs.driverlogistics;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyActivity$$ViewBinder<T extends MyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so the layout must
    // contain all five ids.
    view = (View) finder.findRequiredView(source, R.id.More, "field 'More' and method 'onClick'");
    target.More = finder.castView(view, R.id.More, "field 'More'");
    // The debouncing listener ignores repeat taps until it re-enables itself, so one quick double
    // tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.drivername, "field 'drivername' and method 'onClick2'");
    target.drivername = finder.castView(view, R.id.drivername, "field 'drivername'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick2();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.headerurl, "field 'headerurl'");
    target.headerurl = finder.castView(view, R.id.headerurl, "field 'headerurl'");
    view = (View) finder.findRequiredView(source, R.id.morey, "field 'morey' and method 'onClick1'");
    target.morey = finder.castView(view, R.id.morey, "field 'morey'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick1();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.record, "field 'record' and method 'onClick3'");
    target.record = finder.castView(view, R.id.record, "field 'record'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick3();
      }
    });
  }

  @Override public void unbind(T target) {
    target.More = null;
    target.drivername = null;
    target.headerurl = null;
    target.morey = null;
    target.record = null;
  }
}

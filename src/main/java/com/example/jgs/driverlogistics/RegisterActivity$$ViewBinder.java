/*
 * Connects the registration screen's views to its fields. bind looks up each of nine ids in source
 * and casts the view into the matching field of target. For txlxr, hqcode and login it also
 * attaches a debouncing click listener that passes the clicked view to target.sayHi. unbind sets
 * the same nine fields back to null, so it belongs after bind on the same target. Because the
 * lookups are required ones, each id is expected to exist in the layout that source holds.
 */
package com.example.jgs.driverlogistics;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RegisterActivity$$ViewBinder<T extends com.example.jgs.driverlogistics.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup, so each setOnClickListener must come right after its own
    // lookup, before view is reassigned to the next id.
    View view;
    view = finder.findRequiredView(source, R.id.txlxr, "field 'txlxr' and method 'sayHi'");
    target.txlxr = finder.castView(view, R.id.txlxr, "field 'txlxr'");
    // Clicks pass through a debouncing listener here and sayHi adds its own fast-click check, so
    // rapid taps are filtered twice before any action runs.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.sayHi(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tjphone, "field 'tjphone'");
    target.tjphone = finder.castView(view, R.id.tjphone, "field 'tjphone'");
    view = finder.findRequiredView(source, R.id.tjr, "field 'tjr'");
    target.tjr = finder.castView(view, R.id.tjr, "field 'tjr'");
    view = finder.findRequiredView(source, R.id.hqcode, "field 'hqcode' and method 'sayHi'");
    target.hqcode = finder.castView(view, R.id.hqcode, "field 'hqcode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.sayHi(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.edcode, "field 'edcode'");
    target.edcode = finder.castView(view, R.id.edcode, "field 'edcode'");
    view = finder.findRequiredView(source, R.id.tvcode, "field 'tvcode'");
    target.tvcode = finder.castView(view, R.id.tvcode, "field 'tvcode'");
    view = finder.findRequiredView(source, R.id.tvcode1, "field 'tvcode1'");
    target.tvcode1 = finder.castView(view, R.id.tvcode1, "field 'tvcode1'");
    view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'sayHi'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.sayHi(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay attached to the
    // views themselves.
    target.txlxr = null;
    target.tjphone = null;
    target.tjr = null;
    target.hqcode = null;
    target.phone = null;
    target.edcode = null;
    target.tvcode = null;
    target.tvcode1 = null;
    target.login = null;
  }
}

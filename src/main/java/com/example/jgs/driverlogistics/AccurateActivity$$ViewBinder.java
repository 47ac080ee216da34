/*
 * Binds AccurateActivity's views: each of twelve ids is looked up in the source, cast and stored
 * in a field. Seven of those views also get a debounced click listener that calls one of the
 * activity's onClick methods. unbind clears the same twelve fields. A field and its id do not
 * always share a name, so both sides must be kept in step when either one is renamed.
 */
package com.example.jgs.driverlogistics;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class AccurateActivity$$ViewBinder<T extends AccurateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is missing, so every id in this method must exist in the
    // layout that source holds.
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    // The description string names both the field and the handler method so that a failed lookup
    // reports them both.
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick1'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick1();
        }
      });
    view = finder.findRequiredView(source, R.id.clenadree, "field 'clenadree' and method 'onClick3'");
    target.clenadree = finder.castView(view, R.id.clenadree, "field 'clenadree'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick3();
        }
      });
    // The field is named times but is bound to R.id.time.
    view = finder.findRequiredView(source, R.id.time, "field 'times'");
    target.times = finder.castView(view, R.id.time, "field 'times'");
    view = finder.findRequiredView(source, R.id.sadrees, "field 'sadrees' and method 'onClick2'");
    target.sadrees = finder.castView(view, R.id.sadrees, "field 'sadrees'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick2();
        }
      });
    // The drawer layout is the root view, and it also gets a click listener that routes to
    // onClick6.
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout' and method 'onClick6'");
    target.mDrawerLayout = finder.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick6();
        }
      });
    view = finder.findRequiredView(source, R.id.fragment_container, "field 'fragment_container'");
    target.fragment_container = finder.castView(view, R.id.fragment_container, "field 'fragment_container'");
    view = finder.findRequiredView(source, R.id.choicetime, "field 'choicetime' and method 'onClick'");
    target.choicetime = finder.castView(view, R.id.choicetime, "field 'choicetime'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.daadree, "field 'daadree'");
    target.daadree = finder.castView(view, R.id.daadree, "field 'daadree'");
    view = finder.findRequiredView(source, R.id.cz, "field 'cz' and method 'onClick4'");
    target.cz = finder.castView(view, R.id.cz, "field 'cz'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick4();
        }
      });
    view = finder.findRequiredView(source, R.id.wc, "field 'wc' and method 'onClick5'");
    target.wc = finder.castView(view, R.id.wc, "field 'wc'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick5();
        }
      });
    // The field is named wdz but is bound to R.id.wzd.
    view = finder.findRequiredView(source, R.id.wzd, "field 'wdz'");
    target.wdz = finder.castView(view, R.id.wzd, "field 'wdz'");
  }

  /**
   * Only the fields are nulled here, so these views stop being referenced through the target.
   */
  @Override public void unbind(T target) {
    target.list = null;
    target.cancel = null;
    target.clenadree = null;
    target.times = null;
    target.sadrees = null;
    target.mDrawerLayout = null;
    target.fragment_container = null;
    target.choicetime = null;
    target.daadree = null;
    target.cz = null;
    target.wc = null;
    target.wdz = null;
  }
}

/*
 * Connects MoreActivity's annotated fields and click methods to views in the inflated layout. bind
 * looks up each id in source and casts the view into the matching target field. For seven of the
 * nine views it also attaches a listener that calls one handler on target; address and hcsun are
 * only assigned. unbind nulls the same nine fields. bind must run after the layout is set, because
 * every lookup is required.
 */
package com.example.jgs.driverlogistics;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MoreActivity$$ViewBinder<T extends MoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails on a missing id instead of returning null, and the quoted text names
    // the field and method in that failure message.
    view = (View) finder.findRequiredView(source, R.id.about, "field 'about' and method 'onClick'");
    target.about = finder.castView(view, R.id.about, "field 'about'");
    // DebouncingOnClickListener drops further clicks until it re-enables itself through a post to
    // the main thread, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.lxwo, "field 'lxwo' and method 'onClick1'");
    target.lxwo = finder.castView(view, R.id.lxwo, "field 'lxwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick1();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.myHome, "field 'myHome' and method 'onClick2'");
    target.myHome = finder.castView(view, R.id.myHome, "field 'myHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick2();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.bo_offon, "field 'bo_offon' and method 'onClick3'");
    target.bo_offon = finder.castView(view, R.id.bo_offon, "field 'bo_offon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick3();
      }
    });
    // address gets no listener, so taps on it do nothing here; MoreActivity only writes text into
    // it.
    view = (View) finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = (View) finder.findRequiredView(source, R.id.version, "field 'version' and method 'onClickversion'");
    target.version = finder.castView(view, R.id.version, "field 'version'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickversion();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.break_login, "field 'break_login' and method 'onClick4'");
    target.break_login = finder.castView(view, R.id.break_login, "field 'break_login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick4();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.qlhc, "field 'qlhc' and method 'onClick8'");
    target.qlhc = finder.castView(view, R.id.qlhc, "field 'qlhc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick8();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.hcsun, "field 'hcsun'");
    target.hcsun = finder.castView(view, R.id.hcsun, "field 'hcsun'");
  }

  /**
   * Clears the same nine fields that bind set; no listeners are removed, so they stay on the
   * views.
   */
  @Override public void unbind(T target) {
    target.about = null;
    target.lxwo = null;
    target.myHome = null;
    target.bo_offon = null;
    target.address = null;
    target.version = null;
    target.break_login = null;
    target.qlhc = null;
    target.hcsun = null;
  }
}

/*
 * Wires a SearchFragment to its inflated layout. bind looks up each view by ID, casts it into the
 * matching fragment field, and attaches click listeners that call onClick1 or sayHi. unbind drops
 * the same field references again. bind has to run before the fragment touches any of these
 * fields, because they stay null until then.
 */
package com.example.jgs.driverlogistics.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.jgs.driverlogistics.R;

/**
 * Holds no state of its own, so one instance can bind and unbind any SearchFragment.
 */
public class SearchFragment$$ViewBinder<T extends com.example.jgs.driverlogistics.fragment.SearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the ID is absent from the source layout and uses the quoted text
    // to say which field and method needed it. castView then casts the view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.accurate, "field 'accurate' and method 'onClick1'");
    target.accurate = finder.castView(view, R.id.accurate, "field 'accurate'");
    // The debouncing listener drops a second tap that arrives before the first has finished being
    // handled, so a quick double tap opens only one AccurateActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick1();
      }
    });
    // Five views route to sayHi and pass the tapped view along, which is how sayHi tells them
    // apart by ID. Only Today, Tomorrow and aftertomorrow have cases there.
    view = finder.findRequiredView(source, R.id.Today, "field 'Today' and method 'sayHi'");
    target.Today = finder.castView(view, R.id.Today, "field 'Today'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sayHi(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.Tomorrow, "field 'Tomorrow' and method 'sayHi'");
    target.Tomorrow = finder.castView(view, R.id.Tomorrow, "field 'Tomorrow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sayHi(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rela, "field 'rela' and method 'sayHi'");
    target.rela = finder.castView(view, R.id.rela, "field 'rela'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sayHi(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.aftertomorrow, "field 'aftertomorrow' and method 'sayHi'");
    target.aftertomorrow = finder.castView(view, R.id.aftertomorrow, "field 'aftertomorrow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sayHi(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wzd, "field 'wzd' and method 'sayHi'");
    target.wzd = finder.castView(view, R.id.wzd, "field 'wzd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sayHi(p0);
      }
    });
    // From here on the views are bound to fields only and get no click listeners.
    view = finder.findRequiredView(source, R.id.j, "field 'j'");
    target.j = finder.castView(view, R.id.j, "field 'j'");
    view = finder.findRequiredView(source, R.id.m, "field 'm'");
    target.m = finder.castView(view, R.id.m, "field 'm'");
    view = finder.findRequiredView(source, R.id.h, "field 'h'");
    target.h = finder.castView(view, R.id.h, "field 'h'");
    view = finder.findRequiredView(source, R.id.jx, "field 'jx'");
    target.jx = finder.castView(view, R.id.jx, "field 'jx'");
    view = finder.findRequiredView(source, R.id.mx, "field 'mx'");
    target.mx = finder.castView(view, R.id.mx, "field 'mx'");
    view = finder.findRequiredView(source, R.id.hx, "field 'hx'");
    target.hx = finder.castView(view, R.id.hx, "field 'hx'");
    view = finder.findRequiredView(source, R.id.Trip, "field 'Trip'");
    target.Trip = finder.castView(view, R.id.Trip, "field 'Trip'");
    view = finder.findRequiredView(source, R.id.dzts, "field 'dzts'");
    target.dzts = finder.castView(view, R.id.dzts, "field 'dzts'");
    view = finder.findRequiredView(source, R.id.tv_four, "field 'tv_four'");
    target.tv_four = finder.castView(view, R.id.tv_four, "field 'tv_four'");
  }

  /**
   * Nulls the same 16 fields that bind filled, so the fragment keeps no view references once its
   * layout is gone. The click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.list = null;
    target.accurate = null;
    target.Today = null;
    target.Tomorrow = null;
    target.rela = null;
    target.aftertomorrow = null;
    target.wzd = null;
    target.j = null;
    target.m = null;
    target.h = null;
    target.jx = null;
    target.mx = null;
    target.hx = null;
    target.Trip = null;
    target.dzts = null;
    target.tv_four = null;
  }
}

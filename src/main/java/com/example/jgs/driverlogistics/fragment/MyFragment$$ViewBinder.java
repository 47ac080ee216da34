/*
 * Finds each of the nine views MyFragment binds by id in the source view, casts it to its field
 * type and stores it on the fragment. Seven of them (cycfd, More, drivername, headerurl, morey,
 * record and rl_yq) also get a debouncing click listener that passes the clicked view to the
 * fragment's onClick, which switches on its id. address and tv_three are bound only for display.
 * The lookups are required, so a layout lacking any of the ids fails the bind, and the quoted text
 * names the field in the error. unbind sets all nine fields back to null.
 */
package com.example.jgs.driverlogistics.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.jgs.driverlogistics.R;
import com.example.jgs.driverlogistics.util.CircleImageView;

public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cycfd, "field 'cycfd' and method 'onClick'");
    target.cycfd = finder.castView(view, R.id.cycfd, "field 'cycfd'");
    // Every listener calls the same onClick with the view it was set on, so a new clickable view
    // also needs a case in onClick's switch, or its taps do nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.More, "field 'More' and method 'onClick'");
    target.More = finder.castView(view, R.id.More, "field 'More'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.drivername, "field 'drivername' and method 'onClick'");
    target.drivername = finder.castView(view, R.id.drivername, "field 'drivername'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.headerurl, "field 'headerurl' and method 'onClick'");
    target.headerurl = finder.castView(view, R.id.headerurl, "field 'headerurl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.morey, "field 'morey' and method 'onClick'");
    target.morey = finder.castView(view, R.id.morey, "field 'morey'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.record, "field 'record' and method 'onClick'");
    target.record = finder.castView(view, R.id.record, "field 'record'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // No listener here: address only shows the common position text that MyFragment writes.
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.rl_yq, "field 'rl_yq' and method 'onClick'");
    target.rl_yq = finder.castView(view, R.id.rl_yq, "field 'rl_yq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_three, "field 'tv_three'");
    target.tv_three = finder.castView(view, R.id.tv_three, "field 'tv_three'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields drops the fragment's hold on the old views.
    target.cycfd = null;
    target.More = null;
    target.drivername = null;
    target.headerurl = null;
    target.morey = null;
    target.record = null;
    target.address = null;
    target.rl_yq = null;
    target.tv_three = null;
  }
}

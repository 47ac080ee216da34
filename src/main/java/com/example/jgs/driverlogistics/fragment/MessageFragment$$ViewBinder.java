/*
 * Looks up each view that MessageFragment binds by id in the source view, casts it to the field's
 * type and stores it on the fragment. The tbd and quotation rows also get a click listener that
 * calls the fragment's sayHi with the clicked view. Lookups are required, so a layout missing any
 * of these ids fails the bind, and the quoted text names the field in the error. unbind clears
 * every field that bind set.
 */
package com.example.jgs.driverlogistics.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.jgs.driverlogistics.R;

public class MessageFragment$$ViewBinder<T extends MessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.tbd, "field 'tbd' and method 'sayHi'");
    target.tbd = finder.castView(view, R.id.tbd, "field 'tbd'");
    // The debouncing listener drops a click that comes right after another before passing the view
    // on; sayHi then reads the view's id to tell the two rows apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.sayHi(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.quotation, "field 'quotation' and method 'sayHi'");
    target.quotation = finder.castView(view, R.id.quotation, "field 'quotation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.sayHi(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bj, "field 'bj'");
    target.bj = finder.castView(view, R.id.bj, "field 'bj'");
    view = finder.findRequiredView(source, R.id.bjx, "field 'bjx'");
    target.bjx = finder.castView(view, R.id.bjx, "field 'bjx'");
    view = finder.findRequiredView(source, R.id.dw, "field 'dw'");
    target.dw = finder.castView(view, R.id.dw, "field 'dw'");
    view = finder.findRequiredView(source, R.id.dwx, "field 'dwx'");
    target.dwx = finder.castView(view, R.id.dwx, "field 'dwx'");
    view = finder.findRequiredView(source, R.id.news, "field 'news'");
    target.news = finder.castView(view, R.id.news, "field 'news'");
    view = finder.findRequiredView(source, R.id.news1, "field 'news1'");
    target.news1 = finder.castView(view, R.id.news1, "field 'news1'");
    view = finder.findRequiredView(source, R.id.wzd, "field 'wzd'");
    target.wzd = finder.castView(view, R.id.wzd, "field 'wzd'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tv_two'");
    target.tv_two = finder.castView(view, R.id.tv_two, "field 'tv_two'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the fragment's references to the old views, so any use of them
    // before the next bind sees null.
    target.list = null;
    target.tbd = null;
    target.quotation = null;
    target.bj = null;
    target.bjx = null;
    target.dw = null;
    target.dwx = null;
    target.news = null;
    target.news1 = null;
    target.wzd = null;
    target.tv_two = null;
  }
}

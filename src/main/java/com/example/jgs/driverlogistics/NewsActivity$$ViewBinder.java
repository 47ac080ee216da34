/*
 * Binds NewsActivity's views once its layout is set. bind looks up each required view by id in
 * source, casts it into the matching field of target, and gives the tbd and quotation views a
 * debounced click listener that forwards to sayHi. unbind later nulls the same nine fields.
 */
package com.example.jgs.driverlogistics;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class NewsActivity$$ViewBinder<T extends com.example.jgs.driverlogistics.NewsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted description when the id is absent
    // from source, so every listed id must exist in the layout.
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    // One looked-up view serves both the field assignment and the click listener, which is why the
    // description names both the field and sayHi.
    view = finder.findRequiredView(source, R.id.tbd, "field 'tbd' and method 'sayHi'");
    target.tbd = finder.castView(view, R.id.tbd, "field 'tbd'");
    // DebouncingOnClickListener suppresses rapid repeated clicks before doClick runs, and sayHi
    // also checks isFastClick on its own.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sayHi(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.quotation, "field 'quotation' and method 'sayHi'");
    target.quotation = finder.castView(view, R.id.quotation, "field 'quotation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
  }

  /**
   * Clears every field bind assigned so the activity stops holding its views. The click listeners
   * stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.list = null;
    target.tbd = null;
    target.quotation = null;
    target.bj = null;
    target.bjx = null;
    target.dw = null;
    target.dwx = null;
    target.news = null;
    target.news1 = null;
  }
}

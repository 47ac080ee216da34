/*
 * Wires ReceiptActivity's ordertime, list, xz and wzd fields to their views in source. It attaches
 * a debounced click listener on xz that calls the activity's onClick, which opens the date picker.
 * unbind clears all four fields. bind has to run before the activity uses them, and every id is
 * required to be present.
 */
package com.example.jgs.driverlogistics;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ReceiptActivity$$ViewBinder<T extends ReceiptActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ordertime, "field 'ordertime'");
    target.ordertime = (TextView) finder.castView(view, R.id.ordertime, "field 'ordertime'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = (ListView) finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.xz, "field 'xz' and method 'onClick'");
    target.xz = (RelativeLayout) finder.castView(view, R.id.xz, "field 'xz'");
    // Only xz gets a listener; wzd is bound as a plain field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.wzd, "field 'wzd'");
    target.wzd = (RelativeLayout) finder.castView(view, R.id.wzd, "field 'wzd'");
  }

  @Override public void unbind(T target) {
    target.ordertime = null;
    target.list = null;
    target.xz = null;
    target.wzd = null;
  }
}

/*
 * Looks up the view with id R.id.banben in the given source, casts it and stores it in the
 * target's banben field. unbind sets that field back to null.
 */
package com.example.jgs.driverlogistics;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the bound layout, so the layout must
    // contain R.id.banben.
    view = finder.findRequiredView(source, R.id.banben, "field 'banben'");
    target.banben = finder.castView(view, R.id.banben, "field 'banben'");
  }

  @Override public void unbind(T target) {
    target.banben = null;
  }
}

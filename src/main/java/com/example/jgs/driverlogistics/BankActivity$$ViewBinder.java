/*
 * Binds BankActivity's views from an inflated layout. Each required view is looked up by resource
 * id, cast to the field's declared type and stored on the target. conserve and imageView8 also get
 * click listeners that forward to target.onClick and target.onClick1. ButterKnife.bind(this) in
 * BankActivity.onCreate runs bind, so the fields are null before that call. unbind clears the same
 * five fields so the activity no longer holds the views.
 */
package com.example.jgs.driverlogistics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.jgs.driverlogistics.util.ContainsEmojiEditText;

public class BankActivity$$ViewBinder<T extends BankActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source, and the quoted description
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.mEdtBankCardNo, "field 'mEdtBankCardNo'");
    target.mEdtBankCardNo = finder.castView(view, R.id.mEdtBankCardNo, "field 'mEdtBankCardNo'");
    view = finder.findRequiredView(source, R.id.mybian, "field 'mybian'");
    target.mybian = finder.castView(view, R.id.mybian, "field 'mybian'");
    view = finder.findRequiredView(source, R.id.tvname, "field 'tvname'");
    target.tvname = finder.castView(view, R.id.tvname, "field 'tvname'");
    view = finder.findRequiredView(source, R.id.conserve, "field 'conserve' and method 'onClick'");
    target.conserve = finder.castView(view, R.id.conserve, "field 'conserve'");
    // The debouncing listener ignores a second click that arrives before its posted reset runs, so
    // a quick double tap on conserve calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.imageView8, "field 'imageView8' and method 'onClick1'");
    target.imageView8 = finder.castView(view, R.id.imageView8, "field 'imageView8'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick1();
      }
    });
  }

  /**
   * unbind nulls exactly the fields that bind set.
   */
  @Override public void unbind(T target) {
    target.mEdtBankCardNo = null;
    target.mybian = null;
    target.tvname = null;
    target.conserve = null;
    target.imageView8 = null;
  }
}

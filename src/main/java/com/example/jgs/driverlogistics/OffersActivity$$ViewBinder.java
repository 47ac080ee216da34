/*
 * Connects OffersActivity's fields and click handlers to its layout. bind looks up each view id in
 * source, casts it to the field's type and stores it on target. For the modify, Addto and next_one
 * views it also attaches a debouncing click listener that calls onClick1, onClick2 or onClick.
 * unbind nulls the same nine fields so the activity stops holding the views. bind must run before
 * the activity touches any of these fields, and every id must exist in the inflated layout,
 * because findRequiredView fails on a missing view instead of leaving the field null.
 */
package com.example.jgs.driverlogistics;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.jgs.driverlogistics.util.ContainsEmojiEditText;

public class OffersActivity$$ViewBinder<T extends OffersActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error raised when the id is absent or the view
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.containsEmojiEditText, "field 'containsEmojiEditText'");
    target.containsEmojiEditText = (ContainsEmojiEditText) finder.castView(view, R.id.containsEmojiEditText, "field 'containsEmojiEditText'");
    view = finder.findRequiredView(source, R.id.containsEmojiEditText1, "field 'containsEmojiEditText1'");
    target.containsEmojiEditText1 = (ContainsEmojiEditText) finder.castView(view, R.id.containsEmojiEditText1, "field 'containsEmojiEditText1'");
    view = finder.findRequiredView(source, R.id.total, "field 'total'");
    target.total = (TextView) finder.castView(view, R.id.total, "field 'total'");
    view = finder.findRequiredView(source, R.id.jybj, "field 'jybj'");
    target.jybj = (TextView) finder.castView(view, R.id.jybj, "field 'jybj'");
    view = finder.findRequiredView(source, R.id.modify, "field 'modify' and method 'onClick1'");
    target.modify = (TextView) finder.castView(view, R.id.modify, "field 'modify'");
    // DebouncingOnClickListener drops repeat taps that arrive before the first one is handled, so
    // a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick1();
      }
    });
    view = finder.findRequiredView(source, R.id.Addto, "field 'Addto' and method 'onClick2'");
    target.Addto = (TextView) finder.castView(view, R.id.Addto, "field 'Addto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick2();
      }
    });
    view = finder.findRequiredView(source, R.id.surcharge, "field 'surcharge'");
    target.surcharge = (RelativeLayout) finder.castView(view, R.id.surcharge, "field 'surcharge'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = (TextView) finder.castView(view, R.id.line, "field 'line'");
    view = finder.findRequiredView(source, R.id.next_one, "field 'next_one' and method 'onClick'");
    target.next_one = (TextView) finder.castView(view, R.id.next_one, "field 'next_one'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.containsEmojiEditText = null;
    target.containsEmojiEditText1 = null;
    target.total = null;
    target.jybj = null;
    target.modify = null;
    target.Addto = null;
    target.surcharge = null;
    target.line = null;
    target.next_one = null;
  }
}

/*
 * Connects DetailsActivity's view fields and its click handler to the inflated layout, in the form
 * ButterKnife expects of a view binder. bind looks up each of 36 view ids in the given source,
 * casts each view to the type of its matching field and assigns it. For six of them (cancel,
 * modify, Imgts, Imgts1, fhdhpic, tv_look_message) it also attaches a debouncing click listener
 * that forwards to sayHi. unbind nulls the same 36 fields. bind must run before the activity
 * touches any bound field, which DetailsActivity ensures by calling ButterKnife.bind(this) in
 * onCreate.
 */
package com.example.jgs.driverlogistics;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The bound type is generic, so DetailsActivity or any subclass of it can be bound. The binder
 * writes the target's fields directly, so those fields cannot be private in DetailsActivity.
 */
public class DetailsActivity$$ViewBinder<T extends DetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup, so each listener has to be attached right after its
    // own lookup and before view is reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'sayHi'");
    // castView casts to the field's declared type, TextView here; a layout widget of an
    // incompatible type fails binding with an exception naming this field.
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession and calls doClick for
    // the rest.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final bind parameter, so the listener keeps a reference to the activity.
        // Every clickable view routes to the same sayHi, which tells them apart by view id.
        target.sayHi(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.modify, "field 'modify' and method 'sayHi'");
    target.modify = finder.castView(view, R.id.modify, "field 'modify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sayHi(p0);
      }
    });
    // From here on, views without a click handler are only looked up and cast; usecartype and the
    // other TextViews get their text later in getOrderDetails.
    view = finder.findRequiredView(source, R.id.usecartype, "field 'usecartype'");
    target.usecartype = finder.castView(view, R.id.usecartype, "field 'usecartype'");
    view = finder.findRequiredView(source, R.id.referenceprice, "field 'referenceprice'");
    target.referenceprice = finder.castView(view, R.id.referenceprice, "field 'referenceprice'");
    view = finder.findRequiredView(source, R.id.receiveaddress, "field 'receiveaddress'");
    target.receiveaddress = finder.castView(view, R.id.receiveaddress, "field 'receiveaddress'");
    view = finder.findRequiredView(source, R.id.sendaddress, "field 'sendaddress'");
    target.sendaddress = finder.castView(view, R.id.sendaddress, "field 'sendaddress'");
    view = finder.findRequiredView(source, R.id.textremark, "field 'textremark'");
    target.textremark = finder.castView(view, R.id.textremark, "field 'textremark'");
    view = finder.findRequiredView(source, R.id.goodsnum, "field 'goodsnum'");
    target.goodsnum = finder.castView(view, R.id.goodsnum, "field 'goodsnum'");
    view = finder.findRequiredView(source, R.id.description, "field 'description'");
    target.description = finder.castView(view, R.id.description, "field 'description'");
    view = finder.findRequiredView(source, R.id.endaddress, "field 'endaddress'");
    target.endaddress = finder.castView(view, R.id.endaddress, "field 'endaddress'");
    view = finder.findRequiredView(source, R.id.startaddress, "field 'startaddress'");
    target.startaddress = finder.castView(view, R.id.startaddress, "field 'startaddress'");
    view = finder.findRequiredView(source, R.id.distance, "field 'distance'");
    target.distance = finder.castView(view, R.id.distance, "field 'distance'");
    view = finder.findRequiredView(source, R.id.endabbreviation, "field 'endabbreviation'");
    target.endabbreviation = finder.castView(view, R.id.endabbreviation, "field 'endabbreviation'");
    view = finder.findRequiredView(source, R.id.staabbreviation, "field 'staabbreviation'");
    target.staabbreviation = finder.castView(view, R.id.staabbreviation, "field 'staabbreviation'");
    view = finder.findRequiredView(source, R.id.labelremark, "field 'labelremark'");
    target.labelremark = finder.castView(view, R.id.labelremark, "field 'labelremark'");
    view = finder.findRequiredView(source, R.id.labelremark1, "field 'labelremark1'");
    target.labelremark1 = finder.castView(view, R.id.labelremark1, "field 'labelremark1'");
    view = finder.findRequiredView(source, R.id.labelremark2, "field 'labelremark2'");
    target.labelremark2 = finder.castView(view, R.id.labelremark2, "field 'labelremark2'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
    target.nickname = finder.castView(view, R.id.nickname, "field 'nickname'");
    view = finder.findRequiredView(source, R.id.postion, "field 'postion'");
    target.postion = finder.castView(view, R.id.postion, "field 'postion'");
    view = finder.findRequiredView(source, R.id.quoteprice, "field 'quoteprice'");
    target.quoteprice = finder.castView(view, R.id.quoteprice, "field 'quoteprice'");
    view = finder.findRequiredView(source, R.id.sendphone, "field 'sendphone'");
    target.sendphone = finder.castView(view, R.id.sendphone, "field 'sendphone'");
    view = finder.findRequiredView(source, R.id.receivephone, "field 'receivephone'");
    target.receivephone = finder.castView(view, R.id.receivephone, "field 'receivephone'");
    view = finder.findRequiredView(source, R.id.quoteextprice, "field 'quoteextprice'");
    target.quoteextprice = finder.castView(view, R.id.quoteextprice, "field 'quoteextprice'");
    view = finder.findRequiredView(source, R.id.bjmorey, "field 'bjmorey'");
    target.bjmorey = finder.castView(view, R.id.bjmorey, "field 'bjmorey'");
    // Imgts and Imgts1 are ImageViews but still take clicks through the same sayHi route.
    view = finder.findRequiredView(source, R.id.Imgts, "field 'Imgts' and method 'sayHi'");
    target.Imgts = finder.castView(view, R.id.Imgts, "field 'Imgts'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sayHi(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.Imgts1, "field 'Imgts1' and method 'sayHi'");
    target.Imgts1 = finder.castView(view, R.id.Imgts1, "field 'Imgts1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sayHi(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dhpic, "field 'dhpic'");
    target.dhpic = finder.castView(view, R.id.dhpic, "field 'dhpic'");
    view = finder.findRequiredView(source, R.id.lxpic, "field 'lxpic'");
    target.lxpic = finder.castView(view, R.id.lxpic, "field 'lxpic'");
    view = finder.findRequiredView(source, R.id.dhpic1, "field 'dhpic1'");
    target.dhpic1 = finder.castView(view, R.id.dhpic1, "field 'dhpic1'");
    view = finder.findRequiredView(source, R.id.lxpic1, "field 'lxpic1'");
    target.lxpic1 = finder.castView(view, R.id.lxpic1, "field 'lxpic1'");
    view = finder.findRequiredView(source, R.id.shrink, "field 'shrink'");
    target.shrink = finder.castView(view, R.id.shrink, "field 'shrink'");
    // fhdhpic is another clickable ImageView; in sayHi it starts the dialer.
    view = finder.findRequiredView(source, R.id.fhdhpic, "field 'fhdhpic' and method 'sayHi'");
    target.fhdhpic = finder.castView(view, R.id.fhdhpic, "field 'fhdhpic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sayHi(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.headerimg, "field 'headerimg'");
    target.headerimg = finder.castView(view, R.id.headerimg, "field 'headerimg'");
    // linearLayout is the section that sayHi shows and hides when tv_look_message is tapped.
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.linearLayout, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.relativeLayout, "field 'relativeLayout'");
    target.relativeLayout = finder.castView(view, R.id.relativeLayout, "field 'relativeLayout'");
    // tv_look_message is cast to RelativeLayout, the type of its field, and acts as the toggle for
    // linearLayout.
    view = finder.findRequiredView(source, R.id.tv_look_message, "field 'tv_look_message' and method 'sayHi'");
    target.tv_look_message = finder.castView(view, R.id.tv_look_message, "field 'tv_look_message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sayHi(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.cancel = null;
    target.modify = null;
    target.usecartype = null;
    target.referenceprice = null;
    target.receiveaddress = null;
    target.sendaddress = null;
    target.textremark = null;
    target.goodsnum = null;
    target.description = null;
    target.endaddress = null;
    target.startaddress = null;
    target.distance = null;
    target.endabbreviation = null;
    target.staabbreviation = null;
    target.labelremark = null;
    target.labelremark1 = null;
    target.labelremark2 = null;
    target.nickname = null;
    target.postion = null;
    target.quoteprice = null;
    target.sendphone = null;
    target.receivephone = null;
    target.quoteextprice = null;
    target.bjmorey = null;
    target.Imgts = null;
    target.Imgts1 = null;
    target.dhpic = null;
    target.lxpic = null;
    target.dhpic1 = null;
    target.lxpic1 = null;
    target.shrink = null;
    target.fhdhpic = null;
    target.headerimg = null;
    target.linearLayout = null;
    target.relativeLayout = null;
    target.tv_look_message = null;
  }
}

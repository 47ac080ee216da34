/*
 * Connects the views of an OffDetailsActivity layout to that activity's fields and sends two of
 * their clicks to its handler methods. bind looks up each view by id in the source through the
 * finder, casts it to the field's type and stores it on the target. unbind later sets the same
 * eighteen fields back to null. bind has to run after the layout holding these ids is in place,
 * because every lookup here is a required one and fails when the id is absent.
 */
package com.example.jgs.driverlogistics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class OffDetailsActivity$$ViewBinder<T extends com.example.jgs.driverlogistics.OffDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so an error for a missing view says
    // what needed it.
    view = finder.findRequiredView(source, R.id.tvaAuthentication, "field 'tvaAuthentication' and method 'onClick'");
    target.tvaAuthentication = finder.castView(view, R.id.tvaAuthentication, "field 'tvaAuthentication'");
    // The debouncing listener drops a second click that arrives in quick succession, so one tap
    // runs the handler at most once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Delegates to the activity, which opens the offer screen only once an order has loaded.
        target.onClick();
      }
    });
    // From here on, each view except Imgts is bound to a field only and gets no listener.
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
    view = finder.findRequiredView(source, R.id.ordercode, "field 'ordercode'");
    target.ordercode = finder.castView(view, R.id.ordercode, "field 'ordercode'");
    // Imgts is the second view that has both a field and a click handler; its handler opens the
    // prompt dialog.
    view = finder.findRequiredView(source, R.id.Imgts, "field 'Imgts' and method 'onClick1'");
    target.Imgts = finder.castView(view, R.id.Imgts, "field 'Imgts'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick1();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every reference bind stored, so the target holds no views after unbinding. The
    // listeners set on the views stay attached to them.
    target.tvaAuthentication = null;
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
    target.ordercode = null;
    target.Imgts = null;
  }
}

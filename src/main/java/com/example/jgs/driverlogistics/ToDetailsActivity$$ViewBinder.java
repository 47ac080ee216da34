/*
 * Connects a ToDetailsActivity instance to the views of its inflated layout. bind looks up each
 * view by its R.id in the given source, casts it to the type of the matching field on target, and
 * stores it there. Twelve of those views also get a click listener that forwards to the target's
 * sayHi method. unbind reverses only the field assignments, so bind must run once the layout
 * exists and unbind only after bind.
 */
package com.example.jgs.driverlogistics;

import android.view.View;

/**
 * The type parameter lets the same binder serve ToDetailsActivity or any subclass of it, because
 * every assignment goes through fields declared on ToDetailsActivity.
 */
public class ToDetailsActivity$$ViewBinder<T extends com.example.jgs.driverlogistics.ToDetailsActivity>
        implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * The finder decides how source is searched, so source may be whatever that Finder expects. The
   * text argument in each lookup only labels the error thrown when a view is absent or of the
   * wrong type. Binding stops at the first such error, so fields later in the sequence stay
   * unassigned.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener is attached before the next lookup
    // overwrites it.
    View view;
    // findRequiredView throws instead of returning null when the id is not found in source, so
    // every field below is non-null after a successful bind.
    view = finder.findRequiredView(source, R.id.daz, "field 'daz'");
    // castView infers its target type from the field being assigned. If the layout's view for
    // R.id.daz is of a different class than the field, the cast fails here with a message naming
    // 'daz'.
    target.daz = finder.castView(view, R.id.daz, "field 'daz'");
    view = finder.findRequiredView(source, R.id.daz1, "field 'daz1'");
    target.daz1 = finder.castView(view, R.id.daz1, "field 'daz1'");
    view = finder.findRequiredView(source, R.id.fhname, "field 'fhname'");
    target.fhname = finder.castView(view, R.id.fhname, "field 'fhname'");
    view = finder.findRequiredView(source, R.id.fhname1, "field 'fhname1'");
    target.fhname1 = finder.castView(view, R.id.fhname1, "field 'fhname1'");
    view = finder.findRequiredView(source, R.id.prompt, "field 'prompt'");
    target.prompt = finder.castView(view, R.id.prompt, "field 'prompt'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = finder.castView(view, R.id.line, "field 'line'");
    view = finder.findRequiredView(source, R.id.relativeLayout1, "field 'relativeLayout1'");
    target.relativeLayout1 = finder.castView(view, R.id.relativeLayout1, "field 'relativeLayout1'");
    view = finder.findRequiredView(source, R.id.tv_ts, "field 'tv_ts'");
    target.tv_ts = finder.castView(view, R.id.tv_ts, "field 'tv_ts'");
    // The description names both the field and sayHi because this view serves two purposes. A
    // failed lookup is reported against both.
    view = finder.findRequiredView(source, R.id.cancelorder, "field 'cancelorder' and method 'sayHi'");
    target.cancelorder = finder.castView(view, R.id.cancelorder, "field 'cancelorder'");
    // The listener goes on the View just found, not on the field, so it is attached even though
    // the field holds the same object under a narrower type.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        // DebouncingOnClickListener calls doClick only when no other debounced click is being
        // handled; a second tap arriving before it re-enables itself is dropped. That state is
        // shared among these listeners, so a fast tap on another bound button is ignored too.
        @Override public void doClick(
          android.view.View p0
        ) {
          // sayHi receives the clicked view as p0, so one handler serves all twelve clickable
          // views; any difference in behaviour has to come from the view passed in.
          target.sayHi(p0);
        }
      });
    // Same pattern as cancelorder: field assignment plus a click listener forwarding to sayHi.
    view = finder.findRequiredView(source, R.id.cancelorder1, "field 'cancelorder1' and method 'sayHi'");
    target.cancelorder1 = finder.castView(view, R.id.cancelorder1, "field 'cancelorder1'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.sayHi(p0);
        }
      });
    // modify also routes its clicks to sayHi rather than to a separate method.
    view = finder.findRequiredView(source, R.id.modify, "field 'modify' and method 'sayHi'");
    target.modify = finder.castView(view, R.id.modify, "field 'modify'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.sayHi(p0);
        }
      });
    // From here through bjmorey the views are bound as fields only, with no listener, so clicks on
    // them never reach sayHi.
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
    // Imgts and Imgts1 are both bound as fields and as click sources for sayHi.
    view = finder.findRequiredView(source, R.id.Imgts, "field 'Imgts' and method 'sayHi'");
    target.Imgts = finder.castView(view, R.id.Imgts, "field 'Imgts'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.sayHi(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.Imgts1, "field 'Imgts1' and method 'sayHi'");
    target.Imgts1 = finder.castView(view, R.id.Imgts1, "field 'Imgts1'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.sayHi(p0);
        }
      });
    // dhpic, lxpic, dhpic1 and lxpic1 each get their own listener instance, all calling the same
    // target method.
    view = finder.findRequiredView(source, R.id.dhpic, "field 'dhpic' and method 'sayHi'");
    target.dhpic = finder.castView(view, R.id.dhpic, "field 'dhpic'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.sayHi(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lxpic, "field 'lxpic' and method 'sayHi'");
    target.lxpic = finder.castView(view, R.id.lxpic, "field 'lxpic'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.sayHi(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.dhpic1, "field 'dhpic1' and method 'sayHi'");
    target.dhpic1 = finder.castView(view, R.id.dhpic1, "field 'dhpic1'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.sayHi(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lxpic1, "field 'lxpic1' and method 'sayHi'");
    target.lxpic1 = finder.castView(view, R.id.lxpic1, "field 'lxpic1'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.sayHi(p0);
        }
      });
    // shrink is only assigned; it sits between clickable views but has no listener.
    view = finder.findRequiredView(source, R.id.shrink, "field 'shrink'");
    target.shrink = finder.castView(view, R.id.shrink, "field 'shrink'");
    // dpic and dpic1 repeat the field-plus-listener pattern.
    view = finder.findRequiredView(source, R.id.dpic, "field 'dpic' and method 'sayHi'");
    target.dpic = finder.castView(view, R.id.dpic, "field 'dpic'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.sayHi(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.dpic1, "field 'dpic1' and method 'sayHi'");
    target.dpic1 = finder.castView(view, R.id.dpic1, "field 'dpic1'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.sayHi(p0);
        }
      });
    // linearLayout and bj_tishi are plain field bindings.
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.linearLayout, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.bj_tishi, "field 'bj_tishi'");
    target.bj_tishi = finder.castView(view, R.id.bj_tishi, "field 'bj_tishi'");
    // tv_look_message is the last lookup. If any earlier one threw, this listener is never
    // attached.
    view = finder.findRequiredView(source, R.id.tv_look_message, "field 'tv_look_message' and method 'sayHi'");
    target.tv_look_message = finder.castView(view, R.id.tv_look_message, "field 'tv_look_message'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.sayHi(p0);
        }
      });
  }

  /**
   * unbind does not touch source or the views themselves, and it needs no Finder. It only drops
   * the target's references; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    // Every field assigned in bind is cleared here, 43 in all, so code using target after unbind
    // sees null in each.
    target.daz = null;
    target.daz1 = null;
    target.fhname = null;
    target.fhname1 = null;
    target.prompt = null;
    target.line = null;
    target.relativeLayout1 = null;
    target.tv_ts = null;
    target.cancelorder = null;
    target.cancelorder1 = null;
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
    target.dpic = null;
    target.dpic1 = null;
    target.linearLayout = null;
    target.bj_tishi = null;
    // Any field added to bind needs a matching line in this list, or its view stays referenced
    // after unbind.
    target.tv_look_message = null;
  }
}

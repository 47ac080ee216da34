/*
 * Connects the eleven view fields of a MyInfoActivity to views in its layout, and later clears
 * them. bind finds each view id in the source with the ButterKnife Finder, casts it to the field's
 * declared type and stores it on the target. unbind sets the same eleven fields back to null.
 * MyInfoActivity calls bind right after setContentView, so every id can be looked up.
 */
package com.example.jgs.driverlogistics;

import android.view.View;

import butterknife.ButterKnife;

public class MyInfoActivity$$ViewBinder<T extends MyInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is handled by a pair of calls. findRequiredView fails with the quoted description
   * if the id is not in the layout. castView then converts the view to the type the assignment
   * expects, so a view of the wrong class fails here and not on first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only names the field in the error message raised for a missing or mistyped
    // view.
    view = finder.findRequiredView(source, R.id.headerimg, "field 'headerimg'");
    target.headerimg = finder.castView(view, R.id.headerimg, "field 'headerimg'");
    view = finder.findRequiredView(source, R.id.drivername, "field 'drivername'");
    target.drivername = finder.castView(view, R.id.drivername, "field 'drivername'");
    view = finder.findRequiredView(source, R.id.caruser, "field 'caruser'");
    target.caruser = finder.castView(view, R.id.caruser, "field 'caruser'");
    view = finder.findRequiredView(source, R.id.cardno, "field 'cardno'");
    target.cardno = finder.castView(view, R.id.cardno, "field 'cardno'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.bankno, "field 'bankno'");
    target.bankno = finder.castView(view, R.id.bankno, "field 'bankno'");
    view = finder.findRequiredView(source, R.id.driverlicencedate, "field 'driverlicencedate'");
    target.driverlicencedate = finder.castView(view, R.id.driverlicencedate, "field 'driverlicencedate'");
    view = finder.findRequiredView(source, R.id.licenseplate, "field 'licenseplate'");
    target.licenseplate = finder.castView(view, R.id.licenseplate, "field 'licenseplate'");
    view = finder.findRequiredView(source, R.id.carinterval, "field 'carinterval'");
    target.carinterval = finder.castView(view, R.id.carinterval, "field 'carinterval'");
    view = finder.findRequiredView(source, R.id.drivinglicencedate, "field 'drivinglicencedate'");
    target.drivinglicencedate = finder.castView(view, R.id.drivinglicencedate, "field 'drivinglicencedate'");
    view = finder.findRequiredView(source, R.id.banname, "field 'banname'");
    target.banname = finder.castView(view, R.id.banname, "field 'banname'");
  }

  /**
   * Nulls every field that bind assigned, so the activity stops holding the views. The fields must
   * not be used again until bind runs.
   */
  @Override public void unbind(T target) {
    target.headerimg = null;
    target.drivername = null;
    target.caruser = null;
    target.cardno = null;
    target.phone = null;
    target.bankno = null;
    target.driverlicencedate = null;
    target.licenseplate = null;
    target.carinterval = null;
    target.drivinglicencedate = null;
    target.banname = null;
  }
}

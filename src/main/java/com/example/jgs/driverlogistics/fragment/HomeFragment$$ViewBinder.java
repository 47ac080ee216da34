/*
 * Connects HomeFragment's annotated fields to the views in its inflated layout and routes clicks
 * on two of them to its sayHi method. bind must run after the layout exists, and unbind clears the
 * same eleven fields so the fragment stops holding the views.
 */
package com.example.jgs.driverlogistics.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.example.jgs.driverlogistics.R;

/**
 * ButterKnife.bind(this, homeView) in HomeFragment reaches this class, which the library pairs
 * with the fragment through the $$ViewBinder name.
 */
public class HomeFragment$$ViewBinder<T extends com.example.jgs.driverlogistics.fragment.HomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. findRequiredView fails when an id is absent from
        // source, so each of these ids must exist in the layout.
        View view;
        view = finder.findRequiredView(source, R.id.tsy, "field 'tsy'");
        target.statusText = finder.castView(view, R.id.tsy, "field 'tsy'");
        view = finder.findRequiredView(source, R.id.hd, "field 'hd'");
        target.unreadIcon = finder.castView(view, R.id.hd, "field 'hd'");
        view = finder.findRequiredView(source, R.id.bj, "field 'bj'");
        target.quotationText = finder.castView(view, R.id.bj, "field 'bj'");
        view = finder.findRequiredView(source, R.id.bjx, "field 'bjx'");
        target.quotationIndicator = finder.castView(view, R.id.bjx, "field 'bjx'");
        view = finder.findRequiredView(source, R.id.dw, "field 'dw'");
        target.pendingText = finder.castView(view, R.id.dw, "field 'dw'");
        view = finder.findRequiredView(source, R.id.dwx, "field 'dwx'");
        target.pendingIndicator = finder.castView(view, R.id.dwx, "field 'dwx'");
        // The tbd view serves as both a field and a click target, so the listener is attached to
        // the same view that was just cast.
        view = finder.findRequiredView(source, R.id.tbd, "field 'tbd' and method 'sayHi'");
        target.pendingTab = finder.castView(view, R.id.tbd, "field 'tbd'");
        ((View)view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                        View view) {
                target.sayHi(view);
                }
        });
        // The quotation view gets the same listener as tbd; sayHi tells the two apart by view id.
        view = finder.findRequiredView(source, R.id.quotation, "field 'quotation' and method 'sayHi'");
        target.quotation = finder.castView(view, R.id.quotation, "field 'quotation'");
        ((View)view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                        View view) {
                target.sayHi(view);
                }
        });
        view = finder.findRequiredView(source, R.id.wzd, "field 'wzd'");
        target.emptyView = finder.castView(view, R.id.wzd, "field 'wzd'");
        view = finder.findRequiredView(source, R.id.list, "field 'list'");
        target.list = finder.castView(view, R.id.list, "field 'list'");
        view = finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'");
        target.tv_one = finder.castView(view, R.id.tv_one, "field 'tv_one'");
    }

    /**
     * Only the fields are nulled here; the two click listeners stay on their views.
     */
    @Override
    public void unbind(T target) {
        target.statusText = null;
        target.unreadIcon = null;
        target.quotationText = null;
        target.quotationIndicator = null;
        target.pendingText = null;
        target.pendingIndicator = null;
        target.pendingTab = null;
        target.quotation = null;
        target.emptyView = null;
        target.list = null;
        target.tv_one = null;
    }
}

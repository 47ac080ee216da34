/*
 * Reuses the parent's touch handling and refreshing flag but routes triggers to listeners of its
 * own nested types, so callbacks receive a PullToRefreshView2.
 */
package com.example.jgs.driverlogistics.util;

import android.content.Context;
import android.util.AttributeSet;

/**
 * PullToRefreshView for the trip lists, with listeners of its own type.
 */
public class PullToRefreshView2 extends PullToRefreshView {
    /**
     * These shadow the parent's private fields; the setters below overload the parent's, so a
     * listener of the parent's type set on this view is never called.
     */
    private OnHeaderRefreshListener headerListener;
    private OnFooterRefreshListener footerListener;

    public PullToRefreshView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Completing a load still goes through the inherited onHeaderRefreshComplete and
     * onFooterRefreshComplete.
     */
    @Override
    protected void headerRefresh() {
        if (headerListener != null) {
            headerListener.onHeaderRefresh(this);
        }
    }

    @Override
    protected void footerRefresh() {
        if (footerListener != null) {
            footerListener.onFooterRefresh(this);
        }
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        headerListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        footerListener = listener;
    }

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView2 view);
    }

    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView2 view);
    }
}

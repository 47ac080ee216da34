/*
 * Watches touches on their way to its children without ever taking them: a down records the start
 * point, and a move past four times the system touch slop starts a header or footer refresh when
 * the first AbsListView child cannot scroll further that way. A flag then blocks further triggers
 * until one of the complete methods clears it, so the listener's owner must call the matching
 * complete method after loading, or pulls stop working. Subclasses override headerRefresh and
 * footerRefresh to send the trigger elsewhere.
 */
package com.example.jgs.driverlogistics.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;

/**
 * Holds a list: pulling down while the list is at its top calls the header listener, pulling up
 * at its bottom the footer listener. No further pull is taken until *RefreshComplete ends it.
 */
public class PullToRefreshView extends LinearLayout {
    private final int touchSlop;
    private float downY;
    private boolean refreshing;
    private OnHeaderRefreshListener headerListener;
    private OnFooterRefreshListener footerListener;

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Example: a system slop of 8 pixels gives 32, so the finger must travel more than 32
        // pixels from the down point.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        } else if (e.getAction() == MotionEvent.ACTION_MOVE && !refreshing) {
            float dy = e.getY() - downY;
            AbsListView list = findList();
            // canScrollVertically(-1) false means the list is at its top; with no list child, any
            // long enough drag counts.
            if (dy > touchSlop && (list == null || !list.canScrollVertically(-1))) {
                // Set before the listener is called, so moves arriving during the load do not fire
                // it again.
                refreshing = true;
                headerRefresh();
            } else if (dy < -touchSlop && (list == null || !list.canScrollVertically(1))) {
                refreshing = true;
                footerRefresh();
            }
        }
        // Always false: the gesture is never intercepted, so the list keeps scrolling while a
        // refresh is triggered.
        return false;
    }

    private AbsListView findList() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof AbsListView) {
                return (AbsListView) child;
            }
        }
        return null;
    }

    protected void headerRefresh() {
        // With no listener set, the flag still went true and stays so until a complete method is
        // called.
        if (headerListener != null) {
            headerListener.onHeaderRefresh(this);
        }
    }

    protected void footerRefresh() {
        if (footerListener != null) {
            footerListener.onFooterRefresh(this);
        }
    }

    public void onHeaderRefreshComplete() {
        refreshing = false;
    }

    public void onFooterRefreshComplete() {
        refreshing = false;
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        headerListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        footerListener = listener;
    }

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }

    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }
}

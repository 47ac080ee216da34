/*
 * Binds WrzActivity's views for ButterKnife. bind finds each required view in the source by id,
 * casts it to the field's type and stores it on the target, then hooks two click listeners; unbind
 * clears the same fields. A lookup fails with the given description text if the layout lacks the
 * id or holds another view type, so layout ids and types must stay in step with the fields.
 * rl_phone and refresh get only field bindings here; WrzActivity attaches their click handling
 * itself in onCreate.
 */
package com.example.jgs.driverlogistics;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.jgs.driverlogistics.util.MyListView;

public class WrzActivity$$ViewBinder<T extends WrzActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_fail, "field 'iv_fail'");
        target.iv_fail = (ImageView) finder.castView(view, R.id.iv_fail, "field 'iv_fail'");
        view = finder.findRequiredView(source, R.id.tvtg, "field 'tvtg'");
        target.tvtg = (TextView) finder.castView(view, R.id.tvtg, "field 'tvtg'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
        target.phone = (TextView) finder.castView(view, R.id.phone, "field 'phone'");
        view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
        target.refresh = (TextView) finder.castView(view, R.id.refresh, "field 'refresh'");
        view = finder.findRequiredView(source, R.id.rl_one, "field 'rl_one'");
        target.rl_one = (RelativeLayout) finder.castView(view, R.id.rl_one, "field 'rl_one'");
        view = finder.findRequiredView(source, R.id.rl_two, "field 'rl_two'");
        target.rl_two = (RelativeLayout) finder.castView(view, R.id.rl_two, "field 'rl_two'");
        view = finder.findRequiredView(source, R.id.rl_phone, "field 'rl_phone'");
        target.rl_phone = (RelativeLayout) finder.castView(view, R.id.rl_phone, "field 'rl_phone'");
        view = finder.findRequiredView(source, R.id.reason, "field 'reason'");
        target.reason = (TextView) finder.castView(view, R.id.reason, "field 'reason'");
        view = finder.findRequiredView(source, R.id.rlbj_one, "field 'rlbj_one'");
        target.rlbj_one = (RelativeLayout) finder.castView(view, R.id.rlbj_one, "field 'rlbj_one'");
        view = finder.findRequiredView(source, R.id.scbj, "field 'scbj'");
        target.scbj = (ScrollView) finder.castView(view, R.id.scbj, "field 'scbj'");
        view = finder.findRequiredView(source, R.id.tvaAuthentication, "field 'tvaAuthentication' and method 'onClick'");
        target.tvaAuthentication = (TextView) finder.castView(view, R.id.tvaAuthentication, "field 'tvaAuthentication'");
        // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has
        // been handled. It forwards to the no-argument onClick, not to the onClick(View) that
        // WrzActivity also defines.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.list, "field 'list'");
        target.list = (MyListView) finder.castView(view, R.id.list, "field 'list'");
        view = finder.findRequiredView(source, R.id.lxkf, "field 'lxkf' and method 'onClick1'");
        target.lxkf = (TextView) finder.castView(view, R.id.lxkf, "field 'lxkf'");
        // lxkf forwards to onClick1, which dials customer service.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick1();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.iv_fail = null;
        target.tvtg = null;
        target.name = null;
        target.phone = null;
        target.refresh = null;
        target.rl_one = null;
        target.rl_two = null;
        target.rl_phone = null;
        target.reason = null;
        target.rlbj_one = null;
        target.scbj = null;
        target.tvaAuthentication = null;
        target.list = null;
        target.lxkf = null;
    }
}

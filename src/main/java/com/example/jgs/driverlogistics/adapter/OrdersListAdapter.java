/*
 * Binds each Order to a row of the accurate_item layout, reusing inflated rows through a
 * ViewHolder stored in the row's tag. getView fills the pickup-time label, route and goods text,
 * and wires the confirm button to the order now bound to the row. A tap on an order that already
 * has a quote opens OfferActivity at once. Otherwise getSUGGEST asks StartAction for a suggested
 * price and opens OffersActivity only from its success callback.
 */
package com.example.jgs.driverlogistics.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jgs.driverlogistics.OfferActivity;
import com.example.jgs.driverlogistics.OffersActivity;
import com.example.jgs.driverlogistics.R;
import com.example.jgs.driverlogistics.core.ActionCallbackListener;
import com.example.jgs.driverlogistics.core.dao.StartAction;
import com.example.jgs.driverlogistics.core.impl.StartActionImpl;
import com.example.jgs.driverlogistics.model.Order;
import com.example.jgs.driverlogistics.util.ActivityUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 我的订单
 */

public class OrdersListAdapter extends MyBaseAdapter<Order> {
    /**
     * Built once per adapter from the constructor's Activity; getSUGGEST sends every suggestion
     * request through it.
     */
    private StartAction startAction;
    /**
     * The constructor's Activity, kept with its Activity type so the suggestion callbacks can
     * start activities and show dialogs or toasts on it.
     */
    private Activity context2;

    public OrdersListAdapter(Activity context) {
        super(context);
        context2 = context;
        startAction = new StartActionImpl(context);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        // Only a fresh row is inflated and has its views looked up. A recycled row gets its holder
        // back from the tag, so the tag must be set before the row is returned.
        if (view == null) {
            view = inflater.inflate(R.layout.accurate_item, viewGroup, false);
            holder = new ViewHolder();
            holder.usecartype = (TextView) view.findViewById(R.id.usecartype);
            holder.staabbreviation = (TextView) view.findViewById(R.id.staabbreviation);
            holder.endabbreviation = (TextView) view.findViewById(R.id.endabbreviation);
            holder.distance = (TextView) view.findViewById(R.id.distance);
            holder.startaddress = (TextView) view.findViewById(R.id.startaddress);
            holder.endaddress = (TextView) view.findViewById(R.id.endaddress);
            holder.description = (TextView) view.findViewById(R.id.description);
            holder.goodsnum = (TextView) view.findViewById(R.id.goodsnum);
            holder.textremark = (TextView) view.findViewById(R.id.textremark);
            holder.orderlist = (LinearLayout) view.findViewById(R.id.orderlist);
            holder.confirm = (TextView) view.findViewById(R.id.confirm);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final Order data = getItem(i);
        // Uses the same yyyy-MM-dd HH:mm:ss layout that usecartime is read with, so the first ten
        // characters of both are the date and can be compared as strings. usecartime needs at
        // least 16 characters or the substring calls throw.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Usecartype "1" is labelled today without checking the date. substring(10,16) takes the
        // space and HH:mm, so a time part of 08:30 adds " 08:30" after the label.
        if (data.getUsecartype().equals("1")) {
            holder.usecartype.setText("今天  " + data.getUsecartime().substring(10, 16));
            holder.usecartype.setTextColor(Color.parseColor("#FD9153"));

        } else {
            // Otherwise the date part is matched against today, tomorrow and the day after, each
            // taken from the device clock; Calendar.add rolls over month and year ends.
            Calendar tomorrow = Calendar.getInstance();
            tomorrow.add(Calendar.DAY_OF_MONTH, 1);

            Calendar afterTomorrow = Calendar.getInstance();
            afterTomorrow.add(Calendar.DAY_OF_MONTH, 2);

            Calendar today = Calendar.getInstance();
            today.add(Calendar.DAY_OF_MONTH, 0);
            if (data.getUsecartime().substring(0, 10).equals(df.format(today.getTime()).substring(0, 10))) {
                holder.usecartype.setText("今天  " + data.getUsecartime().substring(10, 16));
                holder.usecartype.setTextColor(Color.parseColor("#FD9153"));
            } else if (data.getUsecartime().substring(0, 10).equals(df.format(tomorrow.getTime()).substring(0, 10))) {
                holder.usecartype.setText("明天  " + data.getUsecartime().substring(10, 16));
                // Every branch sets a colour, because a recycled row would otherwise keep the
                // orange of the order it showed before.
                holder.usecartype.setTextColor(Color.parseColor("#333333"));
            } else if (data.getUsecartime().substring(0, 10).equals(df.format(afterTomorrow.getTime()).substring(0, 10))) {
                holder.usecartype.setText("后天  " + data.getUsecartime().substring(10, 16));
                holder.usecartype.setTextColor(Color.parseColor("#333333"));
            } else {
                // Any other date shows the month digits, 月, the day digits, 日 and the time,
                // keeping leading zeros.
                holder.usecartype.setText(data.getUsecartime().substring(5, 7) + "月" + data.getUsecartime().substring(8, 10) + "日" + data.getUsecartime().substring(10, 16));
                holder.usecartype.setTextColor(Color.parseColor("#333333"));

            }
        }
        holder.staabbreviation.setText(data.getStaabbreviation());
        holder.endabbreviation.setText(data.getEndabbreviation());
        holder.distance.setText(data.getDistance() + "km");
        holder.startaddress.setText(data.getStartaddress());
        holder.endaddress.setText(data.getEndaddress());
        holder.description.setText(data.getDescription());
        holder.goodsnum.setText(data.getGoodsnum());
        holder.textremark.setText(data.getTextremark());

        // A new listener is set on every bind so that it captures the order now in this row, not
        // the one a recycled row showed earlier.
        holder.confirm.setOnClickListener(new View.OnClickListener() {//立即报或者修改报价事件
            @Override
            public void onClick(View view) {
                if (data.isbaojia()) {
                    Intent intent = new Intent(context, OfferActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("userid", data.getUserid());
                    bundle.putString("quoteid", data.getQuoteid());
                    bundle.putString("quoteprice", data.getQuoteprice());
                    bundle.putString("quoteextprice", data.getQuoteextprice());
                    bundle.putString("orderid", data.getOrderid());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else {
                    getSUGGEST(data.getDistance(), data.getCartype(), data.getScore(), data);
                }
            }
        });
        // The label uses the same isbaojia test as the click handler, so the button text and its
        // action stay matched.
        if (data.isbaojia()) {
            holder.confirm.setText("修改报价");
        } else {
            holder.confirm.setText("立即报价");
        }

        return view;
    }

    /**
     * Requests a suggested price for the order's distance, car type and score, and acts only when
     * the listener is called. On success OffersActivity gets the suggestion under "quote" along
     * with the order's userid, prices and orderid, but no quoteid, unlike the OfferActivity path.
     */
    void getSUGGEST(String distance, String cartype, String socre, final Order data) {
        startAction.SUGGEST_Action(distance, cartype, socre, new ActionCallbackListener<String>() {
            @Override
            public void onSuccess(String sugg) {
                Intent intent = new Intent(context2, OffersActivity.class);
                Bundle bundle = new Bundle();
                if (sugg.equals("0")) {
                    bundle.putString("quote", "0");
                } else {
                    bundle.putString("quote", sugg + "");
                }
                bundle.putString("userid", data.getUserid());
                bundle.putString("quoteprice", data.getQuoteprice());
                bundle.putString("quoteextprice", data.getQuoteextprice());
                bundle.putString("orderid", data.getOrderid());
                intent.putExtras(bundle);
                context2.startActivity(intent);
                Log.e("fdsaf", "onClick: ===" + data.getQuoteprice() + "===" + data.getQuoteextprice());
            }

            @Override
            public void onFailure(String errorEvent, String message) {
                // Event "99" runs breakLogin and then shows the alert dialog. Every other failure
                // only toasts the message.
                if (errorEvent.equals("99")) {
                    ActivityUtils.breakLogin(context2);
                    ActivityUtils.showAlertDialog(context2);
                } else {
                    ActivityUtils.toast(context2, message);
                }
            }
        });
    }

    /**
     * The row's views, found once at inflation, so a rebind only sets text and listeners.
     */
    static final class ViewHolder {//缓存，避免卡顿
        TextView usecartype;
        ;//用车时间
        TextView staabbreviation;
        ;//起点简称
        TextView endabbreviation;
        ;//终点简称
        TextView distance;
        ;//里程
        TextView startaddress;
        ;//起点地址
        TextView endaddress;
        ;//终点地址
        TextView description;
        ;//货物描述
        TextView goodsnum;
        ;//件数
        TextView textremark;//备注
        LinearLayout orderlist;
        TextView confirm;//确定报价或者修改报价按钮
    }

}

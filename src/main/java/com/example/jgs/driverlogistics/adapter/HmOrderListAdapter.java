/*
 * Binds the home list of orders, one OrderList per row, showing when the vehicle is needed
 * relative to today, the route endpoints and distance, and controls chosen by the order's status.
 * The confirm, cancel and upconfirm buttons of every row share this adapter as their click
 * listener, which forwards the view to the CallBack given at construction; each button carries its
 * row position as a tag. Tapping the row body opens a details screen picked by status. getOrder
 * and UpDateQuoteStatus send status changes through StartAction and report the outcome with
 * toasts, and the quote-cancel path relies on dialog1 being created first.
 */
package com.example.jgs.driverlogistics.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.jgs.driverlogistics.DetailsActivity;
import com.example.jgs.driverlogistics.R;
import com.example.jgs.driverlogistics.ToDetailsActivity;
import com.example.jgs.driverlogistics.core.ActionCallbackListener;
import com.example.jgs.driverlogistics.core.dao.StartAction;
import com.example.jgs.driverlogistics.core.impl.StartActionImpl;
import com.example.jgs.driverlogistics.model.OrderList;
import com.example.jgs.driverlogistics.util.ActivityUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

//首页
public class HmOrderListAdapter extends MyBaseAdapter<OrderList> implements View.OnClickListener{

	 /**
	  * Built in the constructor from the same Activity; it performs the server calls made by
	  * getOrder and UpDateQuoteStatus.
	  */
	 private StartAction startAction;
	 /**
	  * One field shared by all rows, so after a bind it holds the value for the most recently
	  * bound row, not for any particular order.
	  */
	 int num=0;
	 boolean flag = false;

	public HmOrderListAdapter(Activity context,CallBack mCallback) {
		super(context);
		context2 = context;
		this.startAction = new StartActionImpl(context);
		this.mCallback=mCallback;
		
	}

	/**
	 * Receives every click on the confirm, cancel and upconfirm buttons through onClick.
	 */
	private CallBack mCallback;
	public Activity context2;
	String id;
	/**
	 * Shared between showAlertDialog1, which creates it, and UpDateQuoteStatus, whose callbacks
	 * dismiss it on success and failure alike.
	 */
	AlertDialog dialog1;

	static final class ViewHolder {
		TextView cancel;
		TextView confirm;
		TextView usecartype;
		TextView staabbreviation;
		TextView endabbreviation;
		TextView distance;
		TextView startaddress;
		TextView endaddress;
		LinearLayout orderlist;
		RelativeLayout relativeLayout;
		TextView upconfirm;
		TextView tv_ts;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.home_item, parent, false);
			holder = new ViewHolder();
			holder.usecartype = (TextView) convertView
					.findViewById(R.id.usecartype);
			holder.staabbreviation = (TextView) convertView
					.findViewById(R.id.staabbreviation);
			holder.endabbreviation = (TextView) convertView
					.findViewById(R.id.endabbreviation);
			holder.distance = (TextView) convertView
					.findViewById(R.id.distance);
			holder.startaddress = (TextView) convertView
					.findViewById(R.id.startaddress);
			holder.endaddress = (TextView) convertView
					.findViewById(R.id.endaddress);
			holder.confirm = (TextView) convertView

			.findViewById(R.id.confirm);
			
			holder.orderlist = (LinearLayout) convertView
					.findViewById(R.id.orderlist);
			holder.relativeLayout = (RelativeLayout) convertView
					.findViewById(R.id.relativeLayout);
			holder.cancel = (TextView) convertView
					.findViewById(R.id.cancel);
			holder.upconfirm = (TextView) convertView
					.findViewById(R.id.upconfirm);
			
			// Because the adapter itself is the listener and captures nothing from the row,
			// attaching it once at inflation is enough; the row is identified later through the
			// tags set on each bind.
			holder.confirm .setOnClickListener(this);
			holder.cancel .setOnClickListener(this);
			holder.upconfirm .setOnClickListener(this);
			
			holder.tv_ts = (TextView) convertView
					.findViewById(R.id.tv_ts);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			
		}
		// recycled rows must report their current position
		holder.confirm.setTag(position);
		holder.cancel.setTag(position);
		holder.upconfirm.setTag(position);
		final OrderList data = getItem(position);
		// Today, tomorrow and the day after are formatted with this pattern and only their first
		// 10 characters, yyyy-MM-dd, are compared with the first 10 of usecartime, which must
		// therefore use the same form and be at least 16 characters long.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
		Calendar  c = Calendar.getInstance();
		c.add(Calendar.DATE, 1);
		Calendar  c1 = Calendar.getInstance();
		c1.add(Calendar.DATE, 2);
		Calendar  c2 = Calendar.getInstance();
		// Adding 0 days leaves c2 at the current moment, so it stands for today.
		c2.add(Calendar.DATE, 0);
		// Checks run today, then tomorrow, then the day after. Characters 10–15 of usecartime are
		// the space and HH:mm, so 08:30:00 on today's date shows 今天, two spaces, then " 08:30" in
		// orange.
		if (data.getUsecartime().substring(0, 10).equals(df.format(c2.getTime()).substring(0, 10))) {
			holder.usecartype.setText("今天"+"  "+ data.getUsecartime().substring(10, 16));
			holder.usecartype.setTextColor(Color.parseColor("#FD9153"));
		}else if (data.getUsecartime().substring(0, 10).equals(df.format(c.getTime()).substring(0, 10))) {
			holder.usecartype.setText("明天" +"  "+ data.getUsecartime().substring(10, 16));
			holder.usecartype.setTextColor(Color.parseColor("#333333"));
		}else if (data.getUsecartime().substring(0, 10).equals(df.format(c1.getTime()).substring(0, 10))) {
			holder.usecartype.setText("后天" +"  "+ data.getUsecartime().substring(10, 16));
			holder.usecartype.setTextColor(Color.parseColor("#333333"));
		}else {
			// Any other date is shown as month and day: characters 5–6 and 8–9 of yyyy-MM-dd
			// HH:mm:ss give MM月dd日, followed by the space and HH:mm.
			holder.usecartype.setText(data.getUsecartime().substring(5, 7)+"月"+data.getUsecartime().substring(8, 10)+"日"+
					data.getUsecartime().substring(10, 16));
			holder.usecartype.setTextColor(Color.parseColor("#333333"));
		}
		
		// Status "0" shows relativeLayout and hides confirm and tv_ts; every other status hides
		// relativeLayout and shows confirm, then narrows by value below.
		if(data.getOrderstatus().equals("0")){
			holder.confirm.setVisibility(View.GONE);
			holder.tv_ts.setVisibility(View.GONE);
			holder.relativeLayout.setVisibility(View.VISIBLE);
		}else{
			// A status other than 1, 2, 3 or 4 reaches none of the branches below, so confirm
			// keeps the text and background, and tv_ts the visibility, that the reused view last
			// had.
			holder.confirm.setVisibility(View.VISIBLE);
			holder.relativeLayout.setVisibility(View.GONE);
			// num follows the status: 1 gives 2, 2 gives 3, 3 gives 4 and 4 gives 100.
			if(data.getOrderstatus().equals("1")){
				num = 2;
				holder.tv_ts.setVisibility(View.GONE);
				holder.confirm.setText("已到达发货点");
				holder.confirm.setBackgroundResource(R.drawable.textview_xyb);
			}else if(data.getOrderstatus().equals("2")){
				holder.tv_ts.setVisibility(View.GONE);
				holder.confirm.setText("已完成装车");
				holder.confirm.setBackgroundResource(R.drawable.textview_xyb);
				num = 3;
			}else if(data.getOrderstatus().equals("4")){
				// Status 4 hides confirm again and shows tv_ts in its place.
				holder.confirm.setVisibility(View.GONE);
				holder.tv_ts.setVisibility(View.VISIBLE);
				num = 100;
			}else if(data.getOrderstatus().equals("3")){
				holder.confirm.setText("已完成送货");
				holder.tv_ts.setVisibility(View.GONE);
				holder.confirm.setBackgroundResource(R.drawable.textview_xyb);
				num = 4;
			}
			
		}
		holder.staabbreviation.setText(data.getStaabbreviation());
		holder.endabbreviation.setText(data.getEndabbreviation());
		holder.distance.setText(data.getDistance()+"km");
		holder.startaddress.setText(data.getStartaddress());
		holder.endaddress.setText(data.getEndaddress());
		
		// Rebuilt on each bind so it uses this row's order; status "0" opens DetailsActivity and
		// any other status opens ToDetailsActivity, both with the orderid extra.
		holder.orderlist.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(data.getOrderstatus().equals("0")){
					Intent intnet = new Intent(
							context2, DetailsActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("orderid", data.getOrderid());
					intnet.putExtras(bundle);
					context2.startActivity(intnet);
				}else{
					Intent intnet = new Intent(
							context2, ToDetailsActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("orderid", data.getOrderid());
					intnet.putExtras(bundle);
					context2.startActivity(intnet);
				}
			}
		});
		return convertView;
	}

	/**
	 * Sends id and type to UpDateDriverStatus_Action. On success te is relabelled for type "4",
	 * "2" or "3", and any other type only gets the toast; on failure the server's info text is
	 * toasted. te is changed directly without touching the row's OrderList, so the next bind
	 * redraws it from the data.
	 */
	public void getOrder(String id,String type,TextView te){
			
		startAction.UpDateDriverStatus_Action(id, type, new ActionCallbackListener<Object>() {
			@Override
			public void onSuccess(Object result) {
				if(type.equals("4")){
					te.setBackgroundResource(R.drawable.textview_hbs);
					te.setText("待发货方确认");
				}else if(type.equals("2")){
					te.setBackgroundResource(R.drawable.textview_xyb);
					te.setText("已完成装车");
				}else if(type.equals("3")){
					te.setBackgroundResource(R.drawable.textview_xyb);
					te.setText("已完成送货");
				}
				ActivityUtils.toast(context2, "操作完成");
			}
			
			@Override
			public void onFailure(String resultCode, String info) {
				
				ActivityUtils.toast(context2, info);
			}
		});
	}
	/**
	 * show() runs before the window's content is replaced with canceldialog, and fq and xjq are
	 * looked up afterwards, so they come from the layout installed on the window.
	 */
	private void showAlertDialog1(final String id) {
		
		dialog1 = new AlertDialog.Builder(context2).create();
		dialog1.setView(LayoutInflater.from(context2).inflate(
				R.layout.canceldialog, null));
		dialog1.show();
		dialog1.getWindow().setContentView(R.layout.canceldialog);

		TextView fq = (TextView) dialog1.findViewById(R.id.fq);
		TextView qd = (TextView) dialog1.findViewById(R.id.xjq);
		
		// fq only closes the dialog; xjq leaves it open until UpDateQuoteStatus gets a reply.
		fq.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog1.dismiss();
			}
		});

		qd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				UpDateQuoteStatus(id);
			}
		});

	}
	/**
	 * Sends id with the fixed value "1" to UpDateQuoteStatus_Action; dialog1 must already exist,
	 * since both callbacks dismiss it.
	 */
	public  void UpDateQuoteStatus(String id) {

		startAction.UpDateQuoteStatus_Action(id,"1", new ActionCallbackListener<Object>() {
			
			@Override
			public void onSuccess(Object result) {
				ActivityUtils.toast(context2, "取消报价成功");
				dialog1.dismiss();
			}
			
			@Override
			public void onFailure(String resultCode, String info) {
				dialog1.dismiss();
				// Result code "99" goes through ActivityUtils.breakLogin and then showAlertDialog.
				// Any other code only toasts the info text.
				if (resultCode.equals("99")) {
					ActivityUtils.breakLogin(context2);
					
					ActivityUtils.showAlertDialog(context2);
			} else {
				ActivityUtils.toast(context2, info);
			}
		}
	});
}
	/**
	 * Every button click lands here and is passed on unchanged; the receiver tells the buttons
	 * apart by the view and finds the row from its Integer tag.
	 */
	@Override
	public void onClick(View view) {
		mCallback.click(view);
		
	}
	/**
	 * Implemented by whoever builds the adapter, to handle the row buttons.
	 */
	public interface CallBack {
		public void click(View v);

	}
}

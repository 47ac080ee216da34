/*
 * Fills a list of monthly bill rows from bill items, reusing row views through a ViewHolder kept
 * in each view's tag. Each bound row shows the year and month from the bill's createtime, its
 * order count and total price, and a settlement label coloured by whether paystatus is "0".
 * Tapping a row opens ReceiptActivity with that createtime. Row 0 is blanked instead of bound, and
 * the inflater and getItem it uses come from MyBaseAdapter.
 */
package com.example.jgs.driverlogistics.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.jgs.driverlogistics.R;
import com.example.jgs.driverlogistics.ReceiptActivity;
import com.example.jgs.driverlogistics.model.bill;

public class BillListAdapter extends MyBaseAdapter<bill> {

	public BillListAdapter(Activity context) {
		super(context);
		context2 = context;
	}

	/**
	 * Activity kept from the constructor so row clicks can start ReceiptActivity.
	 */
	private Activity context2;
	String ordertime;

	static final class ViewHolder {
		TextView createtime;
		TextView ordercount;
		TextView totalprice;
		TextView ordercount1;
		TextView totalprice1;
		
		TextView jdjl;
		TextView paystatus;
		RelativeLayout reaal;
		View viewlx;
		
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means no row can be reused, so the layout is inflated, its views are
		// looked up once and the holder is stored in the tag; reused rows just read the holder
		// back.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.morey_item, parent, false);
			holder = new ViewHolder();
			holder.createtime = (TextView) convertView.findViewById(R.id.createtime);
			holder.ordercount = (TextView) convertView.findViewById(R.id.ordercount);
			holder.totalprice = (TextView) convertView.findViewById(R.id.totalprice);
			holder.ordercount1 = (TextView) convertView.findViewById(R.id.ordercount1);
			holder.totalprice1= (TextView) convertView.findViewById(R.id.totalprice1);
			holder.jdjl = (TextView) convertView.findViewById(R.id.jdjl);
			holder.paystatus = (TextView) convertView.findViewById(R.id.paystatus);
			holder.reaal = (RelativeLayout) convertView.findViewById(R.id.reaal);
			holder.viewlx = (View) convertView.findViewById(R.id.viewlx);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();

		}
		
		// Row 0 is never bound to a bill. Every text view in it is hidden and it opens nothing, so
		// getItem(0) is not read for display.
		if(position==0){
			holder.createtime.setVisibility(View.GONE);
			holder.ordercount.setVisibility(View.GONE);
			holder.totalprice.setVisibility(View.GONE);
			holder.ordercount1.setVisibility(View.GONE);
			holder.totalprice1.setVisibility(View.GONE);
			holder.paystatus.setVisibility(View.GONE);
			holder.jdjl.setVisibility(View.GONE);
			holder.viewlx.setVisibility(View.GONE);
			// Clearing the listener matters because a recycled view may still carry the click
			// handler of an earlier bill row.
			holder.reaal.setOnClickListener(null);
		}else{
		final bill data = getItem(position);
		// Visibility is restored on every bind because a reused view may have been row 0, where
		// all of these were hidden.
		holder.createtime.setVisibility(View.VISIBLE);
		holder.ordercount.setVisibility(View.VISIBLE);
		holder.totalprice.setVisibility(View.VISIBLE);
		holder.ordercount1.setVisibility(View.VISIBLE);
		holder.totalprice1.setVisibility(View.VISIBLE);
		holder.paystatus.setVisibility(View.VISIBLE);
		holder.jdjl.setVisibility(View.VISIBLE);
		holder.viewlx.setVisibility(View.VISIBLE);
		 // createtime must have at least 7 characters in yyyy-MM form: characters 0–3 give the
		 // year and 5–6 the month, so a value that starts with the year, a dash and two month
		 // digits becomes year年month月.
		 holder.createtime.setText(data.getCreatetime().substring(0,4)+"年"+data.getCreatetime().substring(5,7)+"月");
		 holder.ordercount.setText(data.getOrdercount());
		 holder.totalprice.setText(data.getTotalprice());
		 // Only the exact string "0" is shown as unsettled in orange; every other value, including
		 // an empty string, is shown as settled in grey.
		 if(data.getPaystatus().equals("0")){
			 holder.paystatus.setText("未结算");
			 holder.paystatus.setTextColor(Color.parseColor("#fd9153"));
		 }else{
			 holder.paystatus.setText("已结算");
			 holder.paystatus.setTextColor(Color.parseColor("#999999"));
		 }
		 // The listener is rebuilt on each bind and captures this row's bill, so a click opens the
		 // receipt for the bill currently shown; createtime is passed unchanged under the key
		 // "ordertime".
		 holder.reaal.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intnet = new Intent(context2,
							ReceiptActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("ordertime", data.getCreatetime());
					intnet.putExtras(bundle);
					context2.startActivity(intnet);
				}
			});
		}
		
		return convertView;

	}

}

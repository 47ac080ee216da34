/*
 * Binds search results of type Order into sech_item rows, reusing views through a ViewHolder in
 * the tag. Each row shows when the vehicle is needed as today, tomorrow, the day after, or month
 * and day, plus route endpoints, distance and addresses. Tapping the row body or the confirm
 * button opens WrzDetailsActivity with the order's orderid and score; both listeners are built
 * fresh on each bind so they act on the current order.
 */
package com.example.jgs.driverlogistics.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jgs.driverlogistics.R;
import com.example.jgs.driverlogistics.WrzDetailsActivity;
import com.example.jgs.driverlogistics.model.Order;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class OrderListAdapter extends MyBaseAdapter<Order> {

	public OrderListAdapter(Activity context) {
		super(context);
		context2 = context;
	}

	/**
	 * Activity from the constructor, used to start WrzDetailsActivity.
	 */
	private Activity context2;


	static final class ViewHolder {
		TextView isbaojia;
		TextView usecartype;
		
		TextView staabbreviation;
		TextView endabbreviation;
		TextView distance;
		TextView startaddress; 
		TextView endaddress;
		LinearLayout orderlist;
		TextView confirm;
		TextView description; 
		TextView textremark;
		TextView goodsnum; 

	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.sech_item, parent, false);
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
			holder.isbaojia = (TextView) convertView
					.findViewById(R.id.isbaojia);
			// isbaojia is hidden once at inflation and getView never shows it, so it stays hidden
			// on every row, reused ones included.
			holder.isbaojia.setVisibility(View.GONE);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			
		}
		 final Order data = getItem(position);

		// Only the first 10 characters of each formatted day, yyyy-MM-dd, are compared, so
		// usecartime must begin in that form and be at least 16 characters long for the later
		// substring(10, 16).
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
		Calendar  c = Calendar.getInstance();
		c.add(Calendar.DATE, 1);
		Calendar  c1 = Calendar.getInstance();
		c1.add(Calendar.DATE, 2);
		Calendar  c2 = Calendar.getInstance();
		// Adding 0 days keeps c2 at the current moment, standing for today.
		c2.add(Calendar.DATE, 0);
		// Today is tested first and shown in orange; tomorrow and the day after follow in grey.
		// Characters 10–15 of a yyyy-MM-dd HH:mm:ss value are the space and HH:mm, so 08:30:00 on
		// tomorrow's date shows 明天, two spaces, then " 08:30".
		if (data.getUsecartime().substring(0, 10).equals(df.format(c2.getTime()).substring(0, 10))) {
			holder.usecartype.setText("今天"+"  "+ data.getUsecartime().substring(10, 16));
			holder.usecartype.setTextColor(Color.parseColor("#FD9153"));
		}else if (data.getUsecartime().substring(0, 10).equals(df.format(c.getTime()).substring(0, 10))) {
			holder.usecartype.setText("明天" +"  "+ data.getUsecartime().substring(10, 16));
			holder.usecartype.setTextColor(Color.parseColor("#666666"));
		}else if (data.getUsecartime().substring(0, 10).equals(df.format(c1.getTime()).substring(0, 10))) {
			holder.usecartype.setText("后天" +"  "+ data.getUsecartime().substring(10, 16));
			holder.usecartype.setTextColor(Color.parseColor("#666666"));
		}else {
			// Other dates take characters 5–6 and 8–9 as month and day, giving MM月dd日 followed by
			// the space and HH:mm.
			holder.usecartype.setText(data.getUsecartime().substring(5, 7)+"月"+data.getUsecartime().substring(8, 10)+"日"+
					data.getUsecartime().substring(10, 16));
			holder.usecartype.setTextColor(Color.parseColor("#666666"));
		}
		holder.staabbreviation.setText(data.getStaabbreviation());
		holder.endabbreviation.setText(data.getEndabbreviation());
		// Distance is shown as given with km appended; no rounding or unit conversion happens
		// here.
		holder.distance.setText(data.getDistance()+"km");
		holder.startaddress.setText(data.getStartaddress());
		holder.endaddress.setText(data.getEndaddress());
		holder.orderlist.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intnet = new Intent(
						context2, WrzDetailsActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("orderid", data.getOrderid());
				bundle.putString("score", data.getScore());
				intnet.putExtras(bundle);
				context2.startActivity(intnet);
			}
		});
		
		// Same target and extras as the row click, so the button and the row body behave alike.
		holder.confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					Intent intnet = new Intent(
							context2, WrzDetailsActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("orderid", data.getOrderid());
					bundle.putString("score", data.getScore());
					intnet.putExtras(bundle);
					context2.startActivity(intnet);
				
			}
		});
		
		return convertView;

	}

	
}

/*
 * Binds message rows from list items, showing push date, title and content, and marks rows that
 * link somewhere by showing ycl when shareid or pictureurl is non-empty. Tapping a linked row
 * opens a screen chosen by status: "4" opens ToDetailsActivity with shareid as orderid, "6" opens
 * NewContentActivity with pictureurl under "web", and "2" opens NewsContentActivity with shareid
 * under "web".
 */
package com.example.jgs.driverlogistics.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.jgs.driverlogistics.NewContentActivity;
import com.example.jgs.driverlogistics.NewsContentActivity;
import com.example.jgs.driverlogistics.R;
import com.example.jgs.driverlogistics.ToDetailsActivity;
import com.example.jgs.driverlogistics.model.list;

public class MessageListAdapter extends MyBaseAdapter<list> {

	public MessageListAdapter(Activity context) {
		super(context);
		context2 = context;
	}

	/**
	 * Activity from the constructor, used to start the target screens.
	 */
	private Activity context2;


	static final class ViewHolder {
		TextView pushdate;
		TextView title;
		TextView content;
		RelativeLayout ycl;
		LinearLayout lin;

	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.news_item, parent, false);
			holder = new ViewHolder();
			holder.pushdate = (TextView) convertView
					.findViewById(R.id.pushdate);
			holder.title = (TextView) convertView
					.findViewById(R.id.title);
			holder.content = (TextView) convertView
					.findViewById(R.id.content);
			holder.ycl = (RelativeLayout) convertView
					.findViewById(R.id.ycl);
			holder.lin = (LinearLayout) convertView
					.findViewById(R.id.lin);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			
		}
		final list data = getItem(position);
		holder.pushdate.setText(data.getPushdate());
		
        holder.title.setText(data.getTitle());
		 holder.content.setText(data.getContent());
		// Both fields are compared with equals, so each must be non-null; ycl is hidden only when
		// both are empty.
		if(data.getShareid().equals("")&&data.getPictureurl().equals("")){
			holder.ycl.setVisibility(View.GONE);
		}else{
			holder.ycl.setVisibility(View.VISIBLE);
		}
		
		 holder.lin.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Same test as the ycl visibility, so a tap on a row without the marker does
					// nothing.
					if(!data.getShareid().equals("")||!data.getPictureurl().equals("")){
						if(data.getStatus().equals("4")){
							Intent intnet = new Intent(
									context2, ToDetailsActivity.class);
							Bundle bundle = new Bundle();
							bundle.putString("orderid", data.getShareid());
							intnet.putExtras(bundle);
							context2.startActivity(intnet);
						}
						 // This if is separate from the status "4" test, but the values are
						 // distinct, so at most one screen starts; a status other than 2, 4 or 6
						 // starts none.
						 if(data.getStatus().equals("6")){
							 Intent intnet = new Intent(context2, NewContentActivity.class);
								Bundle bundle = new Bundle();
								bundle.putString("web", data.getPictureurl());
								intnet.putExtras(bundle);
								context2.startActivity(intnet);
				        }else if(data.getStatus().equals("2")){
							 Intent intnet = new Intent(context2, NewsContentActivity.class);
								Bundle bundle = new Bundle();
								bundle.putString("web", data.getShareid());
								intnet.putExtras(bundle);
								context2.startActivity(intnet);
				        }
					}
				}
			});
		
		return convertView;

	}


}

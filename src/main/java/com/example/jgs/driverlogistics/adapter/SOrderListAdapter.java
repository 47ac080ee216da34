/*
 * Binds each Order to a sech_item row for the search list, reusing rows through a ViewHolder kept
 * in the tag. getView fills the pickup-time label, the route, a block of numeric fields cut to one
 * decimal, and a recommendation percentage from the score, then wires three buttons. Taps on
 * cancel and upconfirm go through this adapter's onClick to the CallBack given to the constructor,
 * with the row position in each button's tag. The confirm tap either opens OfferActivity for a
 * quoted order or fetches a suggested price through getSUGGEST and opens OffersActivity; both
 * paths set SearchFragment.reload first.
 */
package com.example.jgs.driverlogistics.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.jgs.driverlogistics.OfferActivity;
import com.example.jgs.driverlogistics.OffersActivity;
import com.example.jgs.driverlogistics.R;
import com.example.jgs.driverlogistics.core.ActionCallbackListener;
import com.example.jgs.driverlogistics.core.dao.StartAction;
import com.example.jgs.driverlogistics.core.impl.StartActionImpl;
import com.example.jgs.driverlogistics.fragment.SearchFragment;
import com.example.jgs.driverlogistics.model.Order;
import com.example.jgs.driverlogistics.util.ActivityUtils;
import com.example.jgs.driverlogistics.util.CustomProgressDialog;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 搜索订单
 */
public class SOrderListAdapter extends MyBaseAdapter<Order> implements View.OnClickListener{
	private   CustomProgressDialog dialog;
    /**
     * Set once by the constructor; onClick hands it every cancel and upconfirm tap.
     */
    private CallBack mCallback;
	private StartAction startAction;
	/**
	 * The constructor's Activity; the suggestion callback starts OffersActivity and shows errors
	 * through it.
	 */
	public Activity  context2;
	public String id;
	public int num=0;
	boolean offerSubmitted=false;
	/**
	 * mCallback must not be null while cancel or upconfirm can be tapped, because onClick calls it
	 * directly.
	 */
	public SOrderListAdapter(Activity context,CallBack mCallback) {
		super(context);
		context2 = context;
		startAction=new StartActionImpl(context);
		this.mCallback = mCallback;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		final ViewHolder holder;
		if(view==null){
			view = inflater.inflate(R.layout.sech_item,viewGroup,false);
			holder = new ViewHolder();
			holder.usecartype=(TextView)view.findViewById(R.id.usecartype);
			holder.staabbreviation= (TextView) view.findViewById(R.id.staabbreviation);
			holder.endabbreviation= (TextView) view.findViewById(R.id.endabbreviation);
			holder.distance= (TextView) view.findViewById(R.id.distance);
			holder.startaddress=(TextView)view.findViewById(R.id.startaddress);
			holder.endaddress=(TextView)view.findViewById(R.id.endaddress);
			holder.confirm=(TextView)view.findViewById(R.id.confirm);
            holder.orderlist = (LinearLayout) view.findViewById(R.id.orderlist);
			holder.relativeLayout = (RelativeLayout)view.findViewById(R.id.relativeLayout);
			holder.cancel=(TextView)view.findViewById(R.id.cancel);
			holder.upconfirm=(TextView)view.findViewById(R.id.upconfirm);
			holder.score=(TextView)view.findViewById(R.id.score);
			holder.isbaojia=(TextView)view.findViewById(R.id.isbaojia);
			// cancel and upconfirm share this adapter as their listener, which hands the view to
			// mCallback. The tag holds the position the row is bound to.
			holder.cancel.setOnClickListener(this);

			holder.upconfirm.setOnClickListener(this);
			holder.sfxs=(LinearLayout)view.findViewById(R.id.sfxs);
			holder.sd_s= (TextView) view.findViewById(R.id.sd_s);
			holder.st_s= (TextView) view.findViewById(R.id.st_s);
			holder.ed_s= (TextView) view.findViewById(R.id.ed_s);
			holder.et_s= (TextView) view.findViewById(R.id.et_s);
			holder.sd= (TextView) view.findViewById(R.id.sd);
			holder.st= (TextView) view.findViewById(R.id.st);
			holder.ed= (TextView) view.findViewById(R.id.ed);
			holder.et= (TextView) view.findViewById(R.id.et);
			holder.px= (TextView) view.findViewById(R.id.px);
			holder.py= (TextView) view.findViewById(R.id.py);
			holder.epx= (TextView) view.findViewById(R.id.epx);
			holder.epy= (TextView) view.findViewById(R.id.epy);
			// SearchFragment.dataMode is read only when a row is inflated, so sfxs visibility follows
			// the flag as it was at that moment. Recycled rows keep the visibility they had.
			if(SearchFragment.dataMode){
				holder.sfxs.setVisibility(View.VISIBLE);
				SearchFragment.dataMode=true;
			}

			view.setTag(holder);
		}else{
			holder = (ViewHolder) view.getTag();
		}
		// Tags are reset on every bind, recycled rows included, so the callback reads the position
		// the row shows now rather than the one it was inflated for.
		holder.cancel.setTag(i);
		holder.upconfirm.setTag(i);
		final Order data = getItem(i);
		// The date logic matches the orders list: usecartype "1" is labelled today, and otherwise
		// the first ten characters of usecartime are matched against today, tomorrow and the day
		// after in yyyy-MM-dd form. usecartime needs at least 16 characters. Labels other than
		// today use #666666 here.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		if(data.getUsecartype().equals("1")){
			holder.usecartype.setText("今天  "+data.getUsecartime().substring(10,16));
			holder.usecartype.setTextColor(Color.parseColor("#FD9153"));

		}else {
			Calendar tomorrow=Calendar.getInstance();
			tomorrow.add(Calendar.DAY_OF_MONTH, 1);

			Calendar afterTomorrow=Calendar.getInstance();
			afterTomorrow.add(Calendar.DAY_OF_MONTH, 2);

			Calendar today=Calendar.getInstance();
			today.add(Calendar.DAY_OF_MONTH, 0);
			if (data.getUsecartime().substring(0,10).equals(df.format(today.getTime()).substring(0,10))){
				holder.usecartype.setText("今天  "+data.getUsecartime().substring(10,16));
				holder.usecartype.setTextColor(Color.parseColor("#FD9153"));
			} else if (data.getUsecartime().substring(0,10).equals(df.format(tomorrow.getTime()).substring(0,10))) {
				holder.usecartype.setText("明天  "+data.getUsecartime().substring(10,16));
				holder.usecartype.setTextColor(Color.parseColor("#666666"));
			} else if (data.getUsecartime().substring(0,10).equals(df.format(afterTomorrow.getTime()).substring(0,10))) {
				holder.usecartype.setText("后天  "+data.getUsecartime().substring(10,16));
				holder.usecartype.setTextColor(Color.parseColor("#666666"));
			}else {
				holder.usecartype.setText(data.getUsecartime().substring(5,7)+"月"+data.getUsecartime().substring(8,10)+"日"+data.getUsecartime().substring(10,16));
				holder.usecartype.setTextColor(Color.parseColor("#666666"));

			}
		}
		holder.staabbreviation.setText(data.getStaabbreviation());
		holder.endabbreviation.setText(data.getEndabbreviation());
		holder.distance.setText(data.getDistance()+"km");
		holder.startaddress.setText(data.getStartaddress());
		holder.endaddress.setText(data.getEndaddress());
		// setScale(1, ROUND_DOWN) cuts toward zero rather than rounding, so 3.78 shows as 3.7 and
		// -3.78 as -3.7.
		holder.sd_s.setText("sds :"+new BigDecimal(data.getSd_s()).setScale(1,BigDecimal.ROUND_DOWN));
		holder.st_s.setText("sts :"+new BigDecimal(data.getSt_s()).setScale(1,BigDecimal.ROUND_DOWN));
		holder.ed_s.setText("eds :"+new BigDecimal(data.getEd_s()).setScale(1,BigDecimal.ROUND_DOWN));
		holder.et_s.setText("ets :"+new BigDecimal(data.getEt_s()).setScale(1,BigDecimal.ROUND_DOWN));
		holder.sd.setText("sd :"+new BigDecimal(data.getSd()).setScale(1,BigDecimal.ROUND_DOWN));
		holder.st.setText("st :"+new BigDecimal(data.getSt()).setScale(1,BigDecimal.ROUND_DOWN));
		holder.ed.setText("ed :"+new BigDecimal(data.getEd()).setScale(1,BigDecimal.ROUND_DOWN));
		holder.et.setText("et :"+new BigDecimal(data.getEt()).setScale(1,BigDecimal.ROUND_DOWN));
		holder.px.setText("spx :"+data.getSpx());
		holder.py.setText("spy :"+data.getSpy());
		holder.epx.setText("epx :"+data.getEpx());
		holder.epy.setText("epy :"+data.getEpy());
		// An empty score counts as 0, and any other value must parse as a float. The cast to int
		// then truncates: "72.9" gives 72, coloured orange because it is above 50, while "50.0"
		// gives 50 and stays grey. The label shows the same truncated number.
		float s=0;
		if (!data.getScore().equals("")){
			s=Float.parseFloat(data.getScore());
		}

        int a = (int)s;
        if (a>50){
			holder.score.setTextColor(Color.parseColor("#FD9153"));
		}else {
			holder.score.setTextColor(Color.parseColor("#999999"));
		}
        holder.score.setText("推荐度"+a+"%");
		// The listener is replaced on each bind so that it captures the order now in the row.
		holder.confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(data.isbaojia()){
					Intent intent=new Intent(context,OfferActivity.class);
					Bundle bundle=new Bundle();
					bundle.putString("userid",data.getUserid());
					bundle.putString("quoteid",data.getQuoteid());
					bundle.putString("quoteprice",data.getQuoteprice());
					bundle.putString("quoteextprice",data.getQuoteextprice());
					bundle.putString("orderid",data.getOrderid());

					intent.putExtras(bundle);
					// Both quote paths set SearchFragment.reload before starting their activity, so
					// keep them matched.
					SearchFragment.reload = true;
					context.startActivity(intent);

				}else{
					getSUGGEST(data.getDistance(),data.getCartype(),data.getScore(),data);
				}
			}
		});
		// A quoted order shows isbaojia and the 修改报价 label, and any other order hides it and shows
		// 立即报价. This runs on every bind so recycled rows follow the current order.
		if(data.isbaojia()){
			holder.isbaojia.setVisibility(view.VISIBLE);
			holder.confirm.setText("修改报价");
		}else{
			holder.isbaojia.setVisibility(view.GONE);
			holder.confirm.setText("立即报价");
		}

		return view;
	}





	/**
	 * Shared listener for the cancel and upconfirm buttons of every row. The callback tells them
	 * apart by the view and reads the position from its tag.
	 */
	@Override
	public void onClick(View view) {
		mCallback.click(view);
	}


	/**
	 * Follows the same flow as the orders list, except that SearchFragment.reload is raised before
	 * OffersActivity opens. Event "99" runs breakLogin and then the alert dialog; other failures
	 * toast the message.
	 */
	void getSUGGEST(String distance, String cartype, String socre, final Order data){
		// On success the bundle carries the suggestion as "quote" with userid, prices and orderid,
		// but no quoteid, which only the OfferActivity path sends.
		startAction.SUGGEST_Action(distance, cartype, socre, new ActionCallbackListener<String>() {

			@Override
			public void onSuccess(String sugg) {
				Intent intent = new Intent(context2, OffersActivity.class);
				Bundle bundle = new Bundle();
				if (sugg.equals("0")) {
					bundle.putString("quote", "0");
				}else{
					bundle.putString("quote",sugg+"");
				}
				bundle.putString("userid",data.getUserid());
				bundle.putString("quoteprice",data.getQuoteprice());
				bundle.putString("quoteextprice",data.getQuoteextprice());
				bundle.putString("orderid",data.getOrderid());
				intent.putExtras(bundle);
				SearchFragment.reload = true;
				context2.startActivity(intent);
			}

			@Override
			public void onFailure(String errorEvent, String message) {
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
	 * Views found once at inflation, including the sfxs block of numeric fields, whose visibility
	 * is fixed at that point.
	 */
	static final class ViewHolder {//缓存，避免卡顿
		 TextView usecartype;//用车时间
		 TextView staabbreviation;//起点简称  
		 TextView endabbreviation;//终点简称  
		 TextView distance;//里程  
		 TextView startaddress;//起点地址  
		 TextView endaddress;//终点地址  
		TextView isbaojia;//是否报价
		TextView score;
		 LinearLayout orderlist;
		RelativeLayout relativeLayout;
		TextView confirm;//确定报价按钮
		TextView cancel;//取消按钮
		TextView upconfirm;//更新报价按钮
		LinearLayout sfxs;
		TextView sd_s;
		TextView st_s;
		TextView ed_s;
		TextView et_s;
		TextView sd;
		TextView st;
		TextView ed;
		TextView et;
		TextView px;
		TextView py;
		TextView epx;
		TextView epy;
	}
	/**
	 * Implemented by the list's owner to handle cancel and upconfirm. The view passed in is the
	 * tapped button, and its getTag returns the row position as an Integer.
	 */
	public interface CallBack{
		void click(View v);
	}
}

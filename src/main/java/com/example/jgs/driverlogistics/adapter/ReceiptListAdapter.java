/*
 * Binds each orderrecord to a receipt_item row, reusing rows through a ViewHolder kept in the tag,
 * and opens ToDetailsActivity with the record's orderid when the row's linearLayout is tapped.
 */
package com.example.jgs.driverlogistics.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jgs.driverlogistics.R;
import com.example.jgs.driverlogistics.ToDetailsActivity;
import com.example.jgs.driverlogistics.model.orderrecord;

/**
 * 回单
 */

public class ReceiptListAdapter extends MyBaseAdapter<orderrecord>{
    /**
     * The constructor's Activity, used to start ToDetailsActivity.
     */
    private Activity context2;
    public ReceiptListAdapter(Activity context) {
        super(context);
        context2 = context;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if(view==null){
            view = inflater.inflate(R.layout.receipt_item,viewGroup,false);
            holder = new ViewHolder();
            holder.ordertime=(TextView)view.findViewById(R.id.ordertime);
            holder.StartAddress=(TextView)view.findViewById(R.id.StartAddress);
            holder.EndAddress=(TextView)view.findViewById(R.id.EndAddress);
            holder.description=(TextView)view.findViewById(R.id.description);
            holder.goodsnum=(TextView)view.findViewById(R.id.goodsnum);
            holder.referenceprice=(TextView)view.findViewById(R.id.referenceprice);
            holder.linearLayout=(LinearLayout)view.findViewById(R.id.linearLayout);
            holder.iv_wfk=(ImageView)view.findViewById(R.id.iv_wfk);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }
        final orderrecord data = getItem(i);
        // Paymentstatus "0" shows iv_wfk and any other value hides it. Both branches set the
        // visibility, so a recycled row drops a marker it had for an earlier record.
        if (data.getPaymentstatus().equals("0")){
            holder.iv_wfk.setVisibility(View.VISIBLE);
        }else{
            holder.iv_wfk.setVisibility(View.GONE );
        }
        Log.e("fdsafas", "getView: ===" + data.getPaymentstatus());
        // Takes the month from positions 5–7 and the day from 8–10 of ordertime, keeping leading
        // zeros. ordertime therefore needs at least ten characters laid out like yyyy-MM-dd.
        holder.ordertime.setText(data.getOrdertime().substring(5,7)+"月"+data.getOrdertime().substring(8,10)+"日");
        holder.StartAddress.setText(data.getStartaddress());
        holder.EndAddress.setText(data.getEndaddress());
        holder.description.setText(data.getDescription());
        holder.goodsnum.setText(data.getGoodsnum());
        holder.referenceprice.setText(data.getReferenceprice());
        // The listener is replaced on each bind, so a tap sends the orderid of the record now
        // shown, not of one the row held before.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intnet=new Intent(context2,ToDetailsActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("orderid",data.getOrderid());
                intnet.putExtras(bundle);
                context2.startActivity(intnet);
            }
        });

        return view;
    }
    /**
     * Views looked up once when a row is inflated and reused on every rebind.
     */
    static final class ViewHolder {//缓存，避免卡顿
        TextView ordertime;
        TextView StartAddress;
        TextView EndAddress;
        TextView description;
        TextView goodsnum;
        TextView referenceprice;
        ImageView iv_wfk;
        LinearLayout linearLayout;
    }
}

/*
 * Shows the details of one order for a driver. onCreate sets the layout, builds the title bar and
 * loading dialog, binds views through ButterKnife, and changes the authentication label when
 * LoginActivity.login_p is true. It then reads the "orderid" and "score" extras and requests the
 * order; the callback fills the bound TextViews and dismisses the loading dialog. Tapping the
 * authentication label either opens the dialer or starts CertificationOneActivity, and tapping
 * Imgts opens a small hint dialog.
 */
package com.example.jgs.driverlogistics;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jgs.driverlogistics.core.ActionCallbackListener;
import com.example.jgs.driverlogistics.model.OrderDetails;
import com.example.jgs.driverlogistics.util.ActivityUtils;
import com.example.jgs.driverlogistics.util.CustomProgressDialog;
import com.example.jgs.driverlogistics.util.TitleBarView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class WrzDetailsActivity extends BaseActivity{
    /**
     * id and score come straight from the launching Intent's extras and are passed unchanged to
     * the order-details request.
     */
    String id;
    String score;
    private CustomProgressDialog dialogw;
    private TitleBarView mTitleBarView;
    ImageView ivback;
    /**
     * Holds the most recent hint dialog; showAlertDialog replaces it on every Imgts click.
     */
    AlertDialog dialog;
    @Bind(R.id.tvaAuthentication)
    TextView tvaAuthentication;
    @Bind(R.id.usecartype)
    TextView usecartype;
    @Bind(R.id.referenceprice)
    TextView referenceprice;
    @Bind(R.id.receiveaddress)
    TextView receiveaddress;
    @Bind(R.id.sendaddress)
    TextView sendaddress;
    @Bind(R.id.textremark)
    TextView textremark;
    @Bind(R.id.goodsnum)
    TextView goodsnum;
    @Bind(R.id.description)
    TextView description;
    @Bind(R.id.endaddress)
    TextView endaddress;
    @Bind(R.id.startaddress)
    TextView startaddress;
    @Bind(R.id.distance)
    TextView distance;
    @Bind(R.id.endabbreviation)
    TextView endabbreviation;
    @Bind(R.id.staabbreviation)
    TextView staabbreviation;
    @Bind(R.id.labelremark)
    TextView labelremark;
    @Bind(R.id.labelremark1)
    TextView labelremark1;
    @Bind(R.id.labelremark2)
    TextView labelremark2;
    @Bind(R.id.Imgts)
    ImageView Imgts;


    /**
     * Set by onSuccess and possibly null, in which case every bound view keeps its layout value.
     */
    OrderDetails mOrderDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wrzdetails_main1);
        // initTitleView must run before initView, because it creates dialogw, which
        // getOrderDetails shows immediately.
        initTitleView();
        ButterKnife.bind(this);
        // This needs ButterKnife.bind on the line above; before it, tvaAuthentication is still
        // null.
        if(LoginActivity.login_p==true){
            tvaAuthentication.setText("已申请，加速审核请拨打 13800000000");
            tvaAuthentication.setTextColor(getResources().getColor(R.color.lan));
            tvaAuthentication.setBackgroundResource(R.drawable.textview_lan);
        }
        initView();

    }
    public void initView() {
        // The launching Intent must carry extras; getString returns null for a missing key, and
        // that null is sent on to the request.
        Bundle b= this.getIntent().getExtras();
        id = b.getString("orderid");

        score=b.getString("score");
        getOrderDetails();
    }
    private void initTitleView() {
        dialogw = new CustomProgressDialog(context, "正在加载中...",R.anim.frame);
        mTitleBarView = (TitleBarView) findViewById(R.id.title_bar);
        mTitleBarView.setCommonTitle(View.GONE, View.VISIBLE, View.GONE, View.GONE,
                View.GONE);
        mTitleBarView.setTitleText(R.string.details);
        mTitleBarView.setTitleSize(18);

        mTitleBarView.setTitleColoer();
        ivback = (ImageView) mTitleBarView.findViewById(R.id.iv_back);

        ivback.setBackgroundResource(R.drawable.left);
        ivback.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                WrzDetailsActivity.this.finish();
            }
        });
    }
    @OnClick(R.id.tvaAuthentication)
    public void onClick() {
        if(LoginActivity.login_p==true){
            // ACTION_DIAL only opens the dialer with the number filled in and places no call, so
            // it needs no call permission.
            Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:13800000000"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }else{
            // When the flag is false, the label leads to the certification flow instead of the
            // phone number.
            Intent intnet=new Intent(context,CertificationOneActivity.class);
            startActivity(intnet);
        }

    }

    @OnClick(R.id.Imgts)
    public void onClick1() {
        showAlertDialog();

    }
    public void getOrderDetails(){
        dialogw.show();
        // Results arrive through the listener: onSuccess renders the order, and onFailure either
        // handles result code "99" specially or shows the error text. Both paths dismiss dialogw.
        startAction.OrderDetailsby_Action(id,score,new ActionCallbackListener<OrderDetails>() {

            @Override
            public void onSuccess(OrderDetails result) {
                mOrderDetails=result;
                if(mOrderDetails!=null){
                    // The pattern matches the layout expected in usecartime ("yyyy-MM-dd
                    // HH:mm:ss"), so the first 10 characters of a formatted Calendar can be
                    // compared with the first 10 of usecartime as the date part.
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // A usecartype of "1" always shows the "today" prefix without checking the
                    // date. Any other value picks the prefix by comparing dates.
                    if(mOrderDetails.getUsecartype().equals("1")){
                        // substring(10,16) keeps the space plus "HH:mm"; for a time part of "
                        // 08:30:00" the label reads "今天   08:30".
                        usecartype.setText("今天  "+mOrderDetails.getUsecartime().substring(10,16));
                        usecartype.setTextColor(Color.parseColor("#FD9153"));
                    }else{
                        // c is tomorrow, c1 is the day after, and c2 (offset 0) is today. The
                        // checks below test today, then tomorrow, then the day after.
                        Calendar c = Calendar.getInstance();
                        c.add(Calendar.DATE, 1);
                        Calendar c1 = Calendar.getInstance();
                        c1.add(Calendar.DATE, 2);
                        Calendar c2 = Calendar.getInstance();
                        c2.add(Calendar.DATE, 0);
                        if(mOrderDetails.getUsecartime().substring(0,10).equals(df.format(c2.getTime()).substring(0,10))){
                            usecartype.setText("今天  "+mOrderDetails.getUsecartime().substring(10,16));
                            usecartype.setTextColor(Color.parseColor("#FD9153"));
                        }else if(mOrderDetails.getUsecartime().substring(0,10).equals(df.format(c.getTime()).substring(0,10))){
                            usecartype.setText("明天  "+mOrderDetails.getUsecartime().substring(10,16));
                            usecartype.setTextColor(Color.parseColor("#666666"));
                        }else if(mOrderDetails.getUsecartime().substring(0,10).equals(df.format(c1.getTime()).substring(0,10))){
                            usecartype.setText("后天  "+mOrderDetails.getUsecartime().substring(10,16));
                            usecartype.setTextColor(Color.parseColor("#666666"));
                        }else{
                            // For any other date, characters 5–7 (month) and 8–10 (day) become
                            // "MM月dd日", followed by the same space plus HH:mm.
                            usecartype.setText(mOrderDetails.getUsecartime().substring(5,7)+"月"+mOrderDetails.getUsecartime().substring(8,10)+"日"+mOrderDetails.getUsecartime().substring(10,16));
                            usecartype.setTextColor(Color.parseColor("#666666"));
                        }
                    }
                    if(mOrderDetails.getLabelremark()!=null&&!mOrderDetails.getLabelremark().equals("")){
                        // Each label gets its own slot by index, so only the first three
                        // comma-separated labels are shown. For "a,b,c,d", "d" is dropped; for
                        // "a", only labelremark becomes visible and the other two keep their
                        // layout visibility.
                        for(int i=0;i<mOrderDetails.getLabelremark().split(",").length;i++){
                            if(i==0){
                                labelremark.setVisibility(View.VISIBLE);
                                labelremark.setText(mOrderDetails.getLabelremark().split(",")[0]);
                            }
                            if(i==1){
                                labelremark1.setVisibility(View.VISIBLE);
                                labelremark1.setText(mOrderDetails.getLabelremark().split(",")[1]);
                            }
                            if(i==2){
                                labelremark2.setVisibility(View.VISIBLE);
                                labelremark2.setText(mOrderDetails.getLabelremark().split(",")[2]);
                            }

                        }
                    }

                    referenceprice.setText(mOrderDetails.getAdvise());
                    receiveaddress.setText(mOrderDetails.getReceiveaddress());
                    sendaddress.setText(mOrderDetails.getSendaddress());
                    textremark.setText(mOrderDetails.getTextremark());
                    goodsnum.setText(mOrderDetails.getGoodsnum());
                    description.setText(mOrderDetails.getDescription());
                    endaddress.setText(mOrderDetails.getEndaddress());
                    startaddress.setText(mOrderDetails.getStartaddress());
                    // The distance value is shown with "km" appended as text; it is not parsed or
                    // converted.
                    distance.setText(mOrderDetails.getDistance()+"km");
                    endabbreviation.setText(mOrderDetails.getEndabbreviation());
                    staabbreviation.setText(mOrderDetails.getStaabbreviation());
                }
                // The dialog is dismissed here whether or not the result was null, so an empty
                // success still clears the loading state.
                dialogw.dismiss();
            }
            @Override
            public void onFailure(String resultCode, String errorMessage) {
                dialogw.dismiss();
                // For result code "99", the session is broken through ActivityUtils before its
                // dialog is shown. Any other code only shows errorMessage as a toast.
                if (resultCode.equals("99")) {
                    ActivityUtils.breakLogin(context);
                    ActivityUtils.showAlertDialog(context);
                } else {
                    ActivityUtils.toast(context,errorMessage);
                }
            }
        });

    }
    private void showAlertDialog() {
        dialog = new AlertDialog.Builder(this).create();
        // The content view is set again after show(), so the window shows n_cxdialog as its whole
        // content.
        dialog.setView(LayoutInflater.from(this).inflate(R.layout.n_cxdialog, null));
        dialog.show();
        dialog.getWindow().setContentView(R.layout.n_cxdialog);
        // findViewById on the dialog searches the window content set just above, so this lookup
        // must come after show() and setContentView.
        TextView xjq = (TextView) dialog.findViewById(R.id.xjq);
        xjq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This dismisses whatever the dialog field holds at click time; the listener reads
                // the field, not a local variable.
                dialog.dismiss();
            }
        });

    }

}

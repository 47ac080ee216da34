/*
 * Shows one order's details to a driver and lets them go on to submit an offer for it. The order
 * id and the matchscore come from the launching intent's extras and are sent with every details
 * request. A successful reply is stored and written into the bound text views; a failure either
 * ends the login session or shows the server's message. The stored order feeds the button that
 * opens OffersActivity, and the image button opens a prompt dialog.
 */
package com.example.jgs.driverlogistics;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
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
import com.example.jgs.driverlogistics.util.TitleBarView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class OffDetailsActivity extends BaseActivity {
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
    @Bind(R.id.ordercode)
    TextView ordercode;
    @Bind(R.id.Imgts)
    ImageView Imgts;
    private TitleBarView mTitleBarView;
    ImageView ivback;
    /**
     * Holds the latest onSuccess result, which may be null. It is read by onClick to fill the
     * extras for OffersActivity.
     */
    OrderDetails mOrderDetails;
    AlertDialog dialog;
    /**
     * Read once in initView and passed unchanged to every request, including the ones made from
     * onResume.
     */
    String id;
    String matchscore;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TApplication.addActivity(this);
        setContentView(R.layout.offdetails_main1);
        // Binding must follow setContentView because the views are looked up in that layout.
        // initView comes after it because the request callback writes into the bound views.
        ButterKnife.bind(this);
        initTitleView();
        initView();
    }

    public void initView() {
        // Requires the launching intent to carry extras; a missing orderid or matchscore key
        // yields null, which is passed on to the request as is.
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("orderid");
        matchscore=bundle.getString("matchscore");
        // onResume also calls getOrderDetails, so opening the screen sends this request and then a
        // second one.
        getOrderDetails();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the activity returns to the foreground, for example after coming back
        // from OffersActivity, so the shown order follows the latest server reply.
        getOrderDetails();
    }
    private void initTitleView() {
        mTitleBarView = (TitleBarView) findViewById(R.id.title_bar);
        // 通用标题栏
        mTitleBarView.setCommonTitle(View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
        mTitleBarView.setTitleText(R.string.details);
        mTitleBarView.setTitleSize(18);
        mTitleBarView.setTitleColoer();
        // The back icon is looked up inside the title bar rather than the activity layout, and
        // pressing it simply finishes this screen.
        ivback= (ImageView) mTitleBarView.findViewById(R.id.iv_back);
        ivback.setBackgroundResource(R.drawable.left);
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
    }
    @OnClick(R.id.Imgts)
    public void onClick1() {
        showAlertDialog();

    }
    /**
     * Passes fields of the last loaded order; mOrderDetails stays null until a request succeeds
     * with a non-null result, and until then the button does nothing.
     */
    @OnClick(R.id.tvaAuthentication)
    public void onClick() {
        if (mOrderDetails == null) {
            return;
        }
        // The extra keys are the ones OffersActivity reads. orderid here comes from the loaded
        // order, not from the intent's id.
        Intent intnet=new Intent(context,OffersActivity.class);
        Bundle bundle=new Bundle();
        bundle.putString("quote", mOrderDetails.getAdvise());
        bundle.putString("userid",mOrderDetails.getUserid());
        bundle.putString("quoteprice",mOrderDetails.getQuoteprice());
        bundle.putString("quoteextprice",mOrderDetails.getQuoteextprice());
        bundle.putString("orderid",mOrderDetails.getOrderid());
        intnet.putExtras(bundle);
        startActivity(intnet);


    }
    //获取详情数据
    public void getOrderDetails() {
        // Both callbacks use the activity's views, so a reply is expected while the activity is
        // still alive.
        startAction.OrderDetailsby_Action(id,matchscore, new ActionCallbackListener<OrderDetails>() {
            @Override
            public void onSuccess(OrderDetails result) {
                // The result is stored before the null check, so a null success clears the stored
                // order and disables the offer button, while the old text stays on screen.
                mOrderDetails = result;
                if (mOrderDetails!=null){
                    // The pattern is used only to format calendar days for comparison; only its
                    // first ten characters, yyyy-MM-dd, are compared with usecartime.
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
                    // Type "1" always shows today's label, whatever the date. For a "yyyy-MM-dd
                    // HH:mm:ss" value, substring(10,16) is " HH:mm", space included, so the text
                    // reads the label, two spaces, then that space and the time.
                    if (mOrderDetails.getUsecartype().equals("1")){
                        usecartype.setText("今天"+"  "+mOrderDetails.getUsecartime().substring(10,16));
                        usecartype.setTextColor(Color.parseColor("#FD9153"));
                    }else {
                        // Calendar.add rolls across month and year ends, so adding one day to a
                        // month's last day gives the first of the next month, and the string
                        // comparison still matches.
                        Calendar c = Calendar.getInstance();
                        c.add(Calendar.DATE, +1);//明天

                        Calendar c1 = Calendar.getInstance();
                        c1.add(Calendar.DATE, +2);//后天

                        Calendar c2 = Calendar.getInstance();
                        c2.add(Calendar.DATE, 0);//今天

                        // Checks are made in order today, tomorrow, then the day after; the first
                        // matching yyyy-MM-dd prefix picks the label.
                        if (mOrderDetails.getUsecartime().substring(0,10).equals(df.format(c2.getTime()).substring(0,10))){

                            usecartype.setText("今天"+"  "+mOrderDetails.getUsecartime().substring(10,16));
                            usecartype.setTextColor(Color.parseColor("#FD9153"));
                        }else if (mOrderDetails.getUsecartime().substring(0,10).equals(df.format(c.getTime()).substring(0,10))){
                            usecartype.setText("明天"+"  "+mOrderDetails.getUsecartime().substring(10,16));
                            usecartype.setTextColor(getResources().getColor(R.color.siqi));
                        }else if (mOrderDetails.getUsecartime().substring(0,10).equals(df.format(c1.getTime()).substring(0,10))){
                            usecartype.setText("后天"+"  "+mOrderDetails.getUsecartime().substring(10,16));
                            usecartype.setTextColor(getResources().getColor(R.color.siqi));
                        }else {
                            // Any other day is shown as month and day: characters 5–6 are MM and
                            // 8–9 are dd, giving "MM月dd日 HH:mm".
                            usecartype.setText(mOrderDetails.getUsecartime().substring(5,7)+"月"+mOrderDetails.getUsecartime().substring(8,10)+"日"+mOrderDetails.getUsecartime().substring(10,16));
                            usecartype.setTextColor(getResources().getColor(R.color.siqi));
                        }

                    }
                    // Shows at most three comma-separated labels, one per view; labels past the
                    // third are dropped. A reload first hides the labels of the last one.
                    labelremark.setVisibility(View.GONE);
                    labelremark1.setVisibility(View.GONE);
                    labelremark2.setVisibility(View.GONE);
                    if (mOrderDetails.getLabelremark() != null && !mOrderDetails.getLabelremark().isEmpty()) {
                            // The string is split again for each read. For "a,b" the length is 2,
                            // so two labels show and the third stays hidden. split drops trailing
                            // empty parts, so "a,," counts as one label, while ",b" shows an empty
                            // first label.
                            for (int i = 0;i < mOrderDetails.getLabelremark().split(",").length;i++){
                                    if (i==0){
                                        labelremark.setVisibility(View.VISIBLE);
                                        labelremark.setText(mOrderDetails.getLabelremark().split(",")[0]);
                                    }
                                    if (i==1){
                                        labelremark1.setVisibility(View.VISIBLE);
                                        labelremark1.setText(mOrderDetails.getLabelremark().split(",")[1]);
                                    }

                                if (i==2){
                                    labelremark2.setVisibility(View.VISIBLE);
                                    labelremark2.setText(mOrderDetails.getLabelremark().split(",")[2]);
                                }
                            }

                    }
                    // The reference price shows the advise value, the same one passed as "quote"
                    // to OffersActivity.
                    referenceprice.setText(mOrderDetails.getAdvise());
                    receiveaddress.setText(mOrderDetails.getReceiveaddress());
                    sendaddress.setText(mOrderDetails.getSendaddress());
                    textremark.setText(mOrderDetails.getTextremark());
                    goodsnum.setText(mOrderDetails.getGoodsnum());
                    description.setText(mOrderDetails.getDescription());
                    endaddress.setText( mOrderDetails.getEndaddress());
                    startaddress.setText( mOrderDetails.getStartaddress());
                    // The unit is appended to whatever the order reports as distance.
                    distance.setText( mOrderDetails.getDistance()+"km");
                    endabbreviation.setText( mOrderDetails.getEndabbreviation());
                    staabbreviation.setText( mOrderDetails.getStaabbreviation());
                    ordercode.setText(mOrderDetails.getOrdercode());
                }


            }
            @Override
            public void onFailure(String resultCode, String errorMessage) {
                // Code "99" ends the login session through ActivityUtils and then shows its alert;
                // any other code shows the server's message as a toast.
                if (resultCode.equals("99")) {
                    ActivityUtils.breakLogin(context);
                    ActivityUtils.showAlertDialog(context);
                } else {
                    ActivityUtils.toast(context, errorMessage);
                }
            }

        });
    }
    /**
     * 显示提示对话框
     */
    private void showAlertDialog() {
        // A new dialog is created on each call and replaces the field's earlier one.
        dialog = new AlertDialog.Builder(this).create();
        dialog.setView(LayoutInflater.from(this).inflate(R.layout.n_cxdialog, null));
        dialog.show();
        // Setting the window content only takes effect after show(), because the AlertDialog
        // installs its own layout when first shown, and that replaces the earlier setView.
        dialog.getWindow().setContentView(R.layout.n_cxdialog);
        /**
         * 关闭对话框
         */
        TextView xjq = (TextView) dialog.findViewById(R.id.xjq);
        xjq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

}

/*
 * Shows the details of one order for the id passed in the "orderid" extra, and lets the user
 * change or cancel the quote on it. onCreate sets the layout, builds the title bar and progress
 * dialog, binds the view fields through ButterKnife, then initView reads the id and calls
 * getOrderDetails. That method's success callback stores the result in mOrderDetails and fills the
 * bound views. The static reload flag makes onResume fetch again. Taps reach sayHi, which opens
 * OfferActivity or ExplainActivity, starts the dialer, shows a dialog (the cancel one calls
 * UpDateQuoteStatus) or toggles a collapsible section.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jgs.driverlogistics.core.ActionCallbackListener;
import com.example.jgs.driverlogistics.http.HttpUrls;
import com.example.jgs.driverlogistics.model.OrderDetails;
import com.example.jgs.driverlogistics.util.ActivityUtils;
import com.example.jgs.driverlogistics.util.CustomProgressDialog;
import com.example.jgs.driverlogistics.util.TitleBarView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DetailsActivity extends BaseActivity {
    @Bind(R.id.cancel)
    TextView cancel;
    @Bind(R.id.modify)
    TextView modify;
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
    @Bind(R.id.nickname)
    TextView nickname;
    @Bind(R.id.postion)
    TextView postion;
    @Bind(R.id.quoteprice)
    TextView quoteprice;
    @Bind(R.id.sendphone)
    TextView sendphone;
    @Bind(R.id.receivephone)
    TextView receivephone;
    @Bind(R.id.quoteextprice)
    TextView quoteextprice;
    @Bind(R.id.bjmorey)
    TextView bjmorey;
    @Bind(R.id.Imgts)
    ImageView Imgts;
    @Bind(R.id.Imgts1)
    ImageView Imgts1;
    @Bind(R.id.dhpic)
    ImageView dhpic;
    @Bind(R.id.lxpic)
    ImageView lxpic;
    @Bind(R.id.dhpic1)
    ImageView dhpic1;
    @Bind(R.id.lxpic1)
    ImageView lxpic1;
    @Bind(R.id.shrink)
    ImageView shrink;
    @Bind(R.id.fhdhpic)
    ImageView fhdhpic;
    @Bind(R.id.headerimg)
    ImageView headerimg;
    @Bind(R.id.linearLayout)
    LinearLayout linearLayout;
    @Bind(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @Bind(R.id.tv_look_message)
    RelativeLayout tv_look_message;

    /**
     * Static, so it is shared by every DetailsActivity instance; this class only clears it. When
     * it is true at onResume, the details are fetched again and the flag is reset, so setting it
     * once causes one refetch.
     */
    static boolean reload=false;
    String id;
    /**
     * Null until a fetch succeeds. onSuccess assigns the result before checking it, so a null
     * result leaves this null and sayHi keeps ignoring clicks.
     */
    OrderDetails mOrderDetails;
    private TitleBarView mTitleBarView;
    ImageView ivback;
    /**
     * dialog and dialog1 hold the most recently shown help and cancel dialogs, so their button
     * listeners and the UpDateQuoteStatus callbacks can dismiss them. Each tap builds a new one.
     */
    AlertDialog dialog;
    AlertDialog dialog1;
    /**
     * Created in initTitleView, shown at the start of each getOrderDetails call and dismissed in
     * both of its callbacks.
     */
    private CustomProgressDialog dialogw;
    /**
     * Tracks the section toggled by tv_look_message; because it starts at true, the first tap
     * shows linearLayout.
     */
    boolean collapsed=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.details_main);
        TApplication.addActivity(this);
        initTitleView();
        // Binding comes after setContentView, since the binder looks up the ids in this activity's
        // layout. It comes before initView because the fetch callback writes to the bound fields.
        // initTitleView also has to run first, because getOrderDetails shows dialogw.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        // The starting intent must carry extras holding "orderid": getExtras() returns null when
        // none were put, and a missing key leaves id null.
        id = this.getIntent().getExtras().getString("orderid");
        getOrderDetails();
    }

    private void initTitleView() {
        dialogw = new CustomProgressDialog(context, "正在加载中...", R.anim.frame);
        mTitleBarView = (TitleBarView) findViewById(R.id.title_bar);
        mTitleBarView.setCommonTitle(View.GONE, View.VISIBLE, View.GONE,
                View.GONE,View.GONE);
        mTitleBarView.setTitleText(R.string.details);
        mTitleBarView.setTitleSize(18);
        mTitleBarView.setTitleColoer();
        // The back icon is looked up inside the title bar view, and tapping it only finishes the
        // activity.
        ivback= (ImageView) mTitleBarView.findViewById(R.id.iv_back);
        ivback.setBackgroundResource(R.drawable.left);
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(reload){
            getOrderDetails();
            reload=false;
        }
    }

    public void getOrderDetails() {
        // The dialog is shown before the request, and each callback dismisses it, including a
        // success with a null result.
        dialogw.show();
        startAction.OrderDetails_Action(id, "", new ActionCallbackListener<OrderDetails>() {
            @Override
            public void onSuccess(OrderDetails result) {
                mOrderDetails = result;
                if (mOrderDetails != null) {

                    // Only the first 10 characters of this format, the yyyy-MM-dd part, are
                    // compared, so the time of day plays no part in choosing the label.
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
                    Calendar c = Calendar.getInstance();
                    // c, c1 and c2 are shifted from now by one, two and zero days; each branch
                    // below compares the date part of usecartime with one of them.
                    c.add(Calendar.DAY_OF_MONTH, +1);
                    Calendar c1 = Calendar.getInstance();
                    c1.add(Calendar.DAY_OF_MONTH, +2);
                    Calendar c2 = Calendar.getInstance();
                    c2.add(Calendar.DAY_OF_MONTH, +0);
                    // usecartime must be at least 16 characters in the yyyy-MM-dd HH:mm layout.
                    // substring(10, 16) keeps the space and HH:mm, so a stored 08:30:00 shows as
                    // 今天 (today), then the two added spaces, the kept space and 08:30. Today's
                    // entry gets the colour #FD9153, and every other branch uses R.color.siqi.
                    if (mOrderDetails.getUsecartime().substring(0, 10).equals(df.format(c2.getTime()).substring(0, 10))) {
                        usecartype.setText("今天" + "  " + mOrderDetails.getUsecartime().substring(10, 16));
                        usecartype.setTextColor(Color.parseColor("#FD9153"));
                    } else if (mOrderDetails.getUsecartime().substring(0, 10).equals(df.format(c.getTime()).substring(0, 10))) {
                        usecartype.setText("明天" + "  " + mOrderDetails.getUsecartime().substring(10, 16));
                        usecartype.setTextColor(getResources().getColor(R.color.siqi));
                    } else if (mOrderDetails.getUsecartime().substring(0, 10).equals(df.format(c1.getTime()).substring(0, 10))) {
                        usecartype.setText("后天" + "  " + mOrderDetails.getUsecartime().substring(10, 16));
                        usecartype.setTextColor(getResources().getColor(R.color.siqi));
                    } else {
                        // Any other date shows the month from positions 5-7 and the day from 8-10,
                        // joined with 月 and 日, giving MM月DD日 followed by the kept space and HH:mm;
                        // the year is dropped.
                        usecartype.setText(mOrderDetails.getUsecartime().substring(5, 7) + "月" + mOrderDetails.getUsecartime().substring(8, 10) + "日" + mOrderDetails.getUsecartime().substring(10, 16));
                        usecartype.setTextColor(getResources().getColor(R.color.siqi));
                    }
                    // Labels are comma separated. Only the first three reach labelremark,
                    // labelremark1 and labelremark2, and the rest are ignored. A reload first hides
                    // the labels of the last one.
                    labelremark.setVisibility(View.GONE);
                    labelremark1.setVisibility(View.GONE);
                    labelremark2.setVisibility(View.GONE);
                    if (mOrderDetails.getLabelremark() != null&&!mOrderDetails.getLabelremark().isEmpty()) {
                        // split(",") runs again on every pass and at each index. With "A,B" the
                        // loop makes labelremark and labelremark1 visible and leaves labelremark2
                        // hidden.
                        for (int i = 0; i < mOrderDetails.getLabelremark().split(",").length; i++) {
                            if (i == 0) {
                                labelremark.setVisibility(View.VISIBLE);
                                labelremark.setText(mOrderDetails.getLabelremark().split(",")[0]);
                            }
                            if (i == 1) {
                                labelremark1.setVisibility(View.VISIBLE);
                                labelremark1.setText(mOrderDetails.getLabelremark().split(",")[1]);
                            }
                            if (i == 2) {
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
                    // distance gets the suffix km and both prices get 元 (yuan). These values are
                    // joined as strings, so a null getter result shows as the text null.
                    distance.setText(mOrderDetails.getDistance() + "km");
                    endabbreviation.setText(mOrderDetails.getEndabbreviation());
                    staabbreviation.setText(mOrderDetails.getStaabbreviation());
                    quoteprice.setText(mOrderDetails.getQuoteprice() + "元");
                    sendphone.setText(mOrderDetails.getSendphone());
                    receivephone.setText(mOrderDetails.getReceivephone());
                    quoteextprice.setText(mOrderDetails.getQuoteextprice() + "元");
                    // bjmorey shows quoteprice plus quoteextprice as a double: with 100 and 50 the
                    // text is 150.0. Both must be numeric strings, or Double.parseDouble throws.
                    bjmorey.setText(Double.parseDouble(mOrderDetails.getQuoteprice()) + Double.parseDouble(mOrderDetails.getQuoteextprice()) + "");
                    // getPostion must be non-null here, and an empty value hides postion. Both
                    // branches set nickname and load the header image the same way; only the
                    // non-empty branch shows and fills postion.
                    if (mOrderDetails.getPostion().equals("")) {
                        postion.setVisibility(View.GONE);
                        nickname.setText(mOrderDetails.getNickname());
                        // The avatar URL is HttpUrls.PIC_URL followed by the header image path
                        // from the order.
                        ImageLoader.getInstance().displayImage(HttpUrls.PIC_URL + mOrderDetails.getHeaderimg(), headerimg, ActivityUtils.getImageOptionsgy());
                    } else {
                        postion.setVisibility(View.VISIBLE);
                        nickname.setText(mOrderDetails.getNickname());
                        ImageLoader.getInstance().displayImage(HttpUrls.PIC_URL + mOrderDetails.getHeaderimg(), headerimg, ActivityUtils.getImageOptionsgy());
                        postion.setText(mOrderDetails.getPostion());
                    }
                }
                dialogw.dismiss();
            }

            @Override
            public void onFailure(String resultCode, String errorMessage) {
                dialogw.dismiss();
                // Result code "99" goes through ActivityUtils.breakLogin and then the shared alert.
                // Any other code only toasts the server message.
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
     * The binder routes all six listed views here through its debouncing listener, and the view id
     * then picks the action. A click only acts when ActivityUtils.isFastClick() returns false.
     */
    @OnClick({R.id.cancel, R.id.modify, R.id.Imgts, R.id.Imgts1,R.id.fhdhpic,R.id.tv_look_message})
    public void sayHi(View view) {
        Intent intent;
        // The buttons act once the order has loaded.
        if (!ActivityUtils.isFastClick() && mOrderDetails != null) {
            switch (view.getId()) {
                // Cancelling goes through a confirmation dialog, whose confirm button calls
                // UpDateQuoteStatus.
                case R.id.cancel:
                    showAlertDialog1();
                    break;
                // Passes the loaded quote to OfferActivity.
                case R.id.modify:
                    intent = new Intent(this, OfferActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("userid", mOrderDetails.getUserid());
                    bundle.putString("quoteid", mOrderDetails.getQuoteid());
                    bundle.putString("quoteprice", mOrderDetails.getQuoteprice());
                    bundle.putString("quoteextprice", mOrderDetails.getQuoteextprice());
                    bundle.putString("orderid",  mOrderDetails.getOrderid());
                    intent.putExtras(bundle);
                    this.startActivity(intent);
                    break;
                // Shows the n_cxdialog layout; its only wired button, xjq, closes it.
                case R.id.Imgts:
                    showAlertDialog();
                    break;
                case R.id.Imgts1:
                    Intent intnet = new Intent(context, ExplainActivity.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("finalprice", mOrderDetails.getFinalprice());
                    bundle1.putString("serviceprice", mOrderDetails.getServiceprice());
                    bundle1.putString("driverendprice", mOrderDetails.getDriverendprice());
                    intnet.putExtras(bundle1);
                    startActivity(intnet);
                    break;
                case R.id.fhdhpic:
                    // ACTION_DIAL opens the dialer with the order's userphone filled in and leaves
                    // placing the call to the user, so no call permission is needed.
                    Intent intent1 = new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + mOrderDetails.getUserphone()));
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent1);
                    break;
                case R.id.tv_look_message:
                    // Each tap flips collapsed and toggles linearLayout's visibility. It also sets
                    // shrink's background to R.drawable.shouqi while the section is shown and
                    // R.drawable.zhankai while it is hidden.
                    if(collapsed){
                        shrink.setBackgroundResource(R.drawable.shouqi);
                        linearLayout.setVisibility(View.VISIBLE);
                        collapsed=false;
                    }else{
                        shrink.setBackgroundResource(R.drawable.zhankai);
                        linearLayout.setVisibility(View.GONE);
                        collapsed=true;
                    }
                    break;
            }
        }
    }


    private void showAlertDialog() {
        // The layout is set through setView and again, after show(), as the window's content.
        // dialog.findViewById then searches that replaced content, so the lookup below must stay
        // after setContentView.
        dialog = new AlertDialog.Builder(DetailsActivity.this).create();
        dialog.setView(LayoutInflater.from(this).inflate(R.layout.n_cxdialog, null));
        dialog.show();
        dialog.getWindow().setContentView(R.layout.n_cxdialog);
        TextView xjq = (TextView) dialog.findViewById(R.id.xjq);
        xjq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void showAlertDialog1() {
        dialog1 = new AlertDialog.Builder(DetailsActivity.this).create();
        dialog1.setView(LayoutInflater.from(this).inflate(R.layout.canceldialog, null));
        dialog1.show();
        dialog1.getWindow().setContentView(R.layout.canceldialog);
        TextView fq = (TextView) dialog1.findViewById(R.id.fq);
        // The cancel layout reuses the id xjq for its confirm button, while fq only dismisses the
        // dialog.
        TextView qd = (TextView) dialog1.findViewById(R.id.xjq);
        fq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming does not close dialog1 itself; both callbacks of UpDateQuoteStatus
                // dismiss it.
                UpDateQuoteStatus();
            }
        });
    }

    public void UpDateQuoteStatus() {
        // Sends the loaded quote's id with the status value "1". mOrderDetails is non-null here
        // because the cancel dialog can only be reached through sayHi after a load.
        startAction.UpDateQuoteStatus_Action(mOrderDetails.getQuoteid(), "1", new ActionCallbackListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                ActivityUtils.toast(context, "取消报价成功");
                finish();
                dialog1.dismiss();
            }

            @Override
            public void onFailure(String resultCode, String errorMessage) {
                dialog1.dismiss();
                // Result code 99 is handled as in getOrderDetails, with breakLogin followed by the
                // shared alert; any other code shows the server message.
                if (resultCode.equals("99")) {
                    ActivityUtils.breakLogin(context);
                    ActivityUtils.showAlertDialog(context);
                } else {
                    ActivityUtils.toast(context, errorMessage);
                }
            }
        });
    }
}

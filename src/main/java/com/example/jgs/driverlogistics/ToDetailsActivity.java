/*
 * Loads one order by the id in the intent and fills the bound views from it, including a relative
 * day label, up to three tags, the summed quote and the waybill images. sayHi takes clicked views
 * and does nothing until details have loaded. After that it opens dialogs, the quote editor, the
 * price explanation, the dialler, a text message or the photo picker. A picked waybill photo is
 * uploaded together with the other slot's current value, and after a successful upload the details
 * are reloaded so the images refresh.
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

import com.example.jgs.driverlogistics.core.ActionCallbackListener;
import com.example.jgs.driverlogistics.http.HttpUrls;
import com.example.jgs.driverlogistics.model.OrderDetails;
import com.example.jgs.driverlogistics.util.ActivityUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * An order this driver carries or carried: its details and state, the sender and receiver to call
 * or text, and the waybill photos, each replaced by picking a new one.
 */
public class ToDetailsActivity extends BaseActivity {
    /**
     * ButterKnife fills these fields in ButterKnife.bind(this), so they stay null until that call
     * in onCreate.
     */
    @Bind(R.id.daz) TextView daz;
    @Bind(R.id.daz1) TextView daz1;
    @Bind(R.id.fhname) TextView fhname;
    @Bind(R.id.fhname1) TextView fhname1;
    @Bind(R.id.prompt) TextView prompt;
    @Bind(R.id.line) TextView line;
    @Bind(R.id.relativeLayout1) RelativeLayout relativeLayout1;
    @Bind(R.id.tv_ts) TextView tv_ts;
    @Bind(R.id.cancelorder) TextView cancelorder;
    @Bind(R.id.cancelorder1) TextView cancelorder1;
    @Bind(R.id.modify) TextView modify;
    @Bind(R.id.usecartype) TextView usecartype;
    @Bind(R.id.referenceprice) TextView referenceprice;
    @Bind(R.id.receiveaddress) TextView receiveaddress;
    @Bind(R.id.sendaddress) TextView sendaddress;
    @Bind(R.id.textremark) TextView textremark;
    @Bind(R.id.goodsnum) TextView goodsnum;
    @Bind(R.id.description) TextView description;
    @Bind(R.id.endaddress) TextView endaddress;
    @Bind(R.id.startaddress) TextView startaddress;
    @Bind(R.id.distance) TextView distance;
    @Bind(R.id.endabbreviation) TextView endabbreviation;
    @Bind(R.id.staabbreviation) TextView staabbreviation;
    @Bind(R.id.labelremark) TextView labelremark;
    @Bind(R.id.labelremark1) TextView labelremark1;
    @Bind(R.id.labelremark2) TextView labelremark2;
    @Bind(R.id.quoteprice) TextView quoteprice;
    @Bind(R.id.sendphone) TextView sendphone;
    @Bind(R.id.receivephone) TextView receivephone;
    @Bind(R.id.quoteextprice) TextView quoteextprice;
    @Bind(R.id.bjmorey) TextView bjmorey;
    @Bind(R.id.Imgts) ImageView Imgts;
    @Bind(R.id.Imgts1) ImageView Imgts1;
    @Bind(R.id.dhpic) ImageView dhpic;
    @Bind(R.id.lxpic) ImageView lxpic;
    @Bind(R.id.dhpic1) ImageView dhpic1;
    @Bind(R.id.lxpic1) ImageView lxpic1;
    @Bind(R.id.shrink) ImageView shrink;
    @Bind(R.id.dpic) ImageView dpic;
    @Bind(R.id.dpic1) ImageView dpic1;
    @Bind(R.id.linearLayout) LinearLayout linearLayout;
    @Bind(R.id.bj_tishi) TextView bj_tishi;
    @Bind(R.id.tv_look_message) RelativeLayout tv_look_message;

    String id;
    /**
     * This stays null until the first details answer arrives, or when that answer is null; sayHi
     * and onActivityResult both read it.
     */
    OrderDetails mOrderDetails;
    /**
     * One field serves both the cost-note dialog and the cancel dialog, so each listener dismisses
     * whichever dialog was created last.
     */
    AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.todetails_main);
        // bind must run after setContentView, because it looks the ids up in the inflated layout.
        ButterKnife.bind(this);
        initTitleBar(R.string.details);
        // The screen must be started with an orderid extra; the id is read once here and used by
        // every details request and waybill upload.
        id = getIntent().getExtras().getString("orderid");
        getOrderDetails();
    }

    public void getOrderDetails() {
        startAction.OrderDetails_Action(id, "", new ActionCallbackListener<OrderDetails>() {
            @Override
            public void onSuccess(OrderDetails result) {
                // The result is stored even when null, so a null answer leaves all clicks ignored
                // in sayHi.
                mOrderDetails = result;
                if (result != null) {
                    show(result);
                }
            }

            @Override
            public void onFailure(String resultCode, String errorMessage) {
                onActionFailure(resultCode, errorMessage);
            }
        });
    }

    private void show(OrderDetails order) {
        // usecartime is read by character position. Characters 0–9 are the day as yyyy-MM-dd,
        // 10–15 the time with its leading separator, 5–6 the month and 8–9 the day of month. For a
        // value shaped "yyyy-MM-dd HH:mm:ss", time becomes " HH:mm".
        String day = order.getUsecartime().substring(0, 10);
        String time = order.getUsecartime().substring(10, 16);
        String[] names = {"今天", "明天", "后天"};
        usecartype.setText(order.getUsecartime().substring(5, 7) + "月" + order.getUsecartime().substring(8, 10) + "日" + time);
        usecartype.setTextColor(getResources().getColor(R.color.siqi));
        // The day is compared with today, tomorrow and the day after. On a match the label becomes
        // the relative name plus the time, coloured orange only for today.
        for (int i = 0; i < names.length; i++) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, i);
            // SimpleDateFormat uses the device's default time zone and the same yyyy-MM-dd
            // pattern, so the two strings compare directly.
            if (day.equals(new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()))) {
                usecartype.setText(names[i] + "  " + time);
                usecartype.setTextColor(i == 0 ? Color.parseColor("#FD9153") : getResources().getColor(R.color.siqi));
            }
        }
        // All three tag views are hidden first, so tags from an earlier load don't stay visible
        // after a reload.
        TextView[] views = {labelremark, labelremark1, labelremark2};
        for (TextView view : views) {
            view.setVisibility(View.GONE);
        }
        if (!ActivityUtils.isEmpty(order.getLabelremark())) {
            String[] labels = order.getLabelremark().split(",");
            // At most three tags are shown: "a,b,c,d" shows a, b and c and drops d.
            for (int i = 0; i < labels.length && i < views.length; i++) {
                views[i].setVisibility(View.VISIBLE);
                views[i].setText(labels[i]);
            }
        }
        referenceprice.setText(order.getAdvise());
        receiveaddress.setText(order.getReceiveaddress());
        sendaddress.setText(order.getSendaddress());
        textremark.setText(order.getTextremark());
        goodsnum.setText(order.getGoodsnum());
        description.setText(order.getDescription());
        endaddress.setText(order.getEndaddress());
        startaddress.setText(order.getStartaddress());
        distance.setText(order.getDistance() + "km");
        endabbreviation.setText(order.getEndabbreviation());
        staabbreviation.setText(order.getStaabbreviation());
        quoteprice.setText(order.getQuoteprice() + "元");
        quoteextprice.setText(order.getQuoteextprice() + "元");
        // Both prices are parsed as doubles and the sum is turned into text by concatenation:
        // "100" and "20.5" give "120.5", while "100" and "20" give "120.0".
        bjmorey.setText(Double.parseDouble(order.getQuoteprice()) + Double.parseDouble(order.getQuoteextprice()) + "");
        sendphone.setText(order.getSendphone());
        receivephone.setText(order.getReceivephone());
        fhname.setText(order.getSendusername());
        fhname1.setText(order.getReceiveusername());
        // A quote still open can be cancelled or changed; "4" waits for the shipper's confirmation.
        relativeLayout1.setVisibility("0".equals(order.getOrderstatus()) ? View.VISIBLE : View.GONE);
        tv_ts.setVisibility("4".equals(order.getOrderstatus()) ? View.VISIBLE : View.GONE);
        tv_ts.setText("待发货方确认");
        // An empty image name leaves the view showing whatever it already had.
        showWaybill(dpic, order.getSinglecodeimg1());
        showWaybill(dpic1, order.getSinglecodeimg2());
    }

    private void showWaybill(ImageView view, String file) {
        if (!ActivityUtils.isEmpty(file)) {
            // The stored name is appended to HttpUrls.PIC_URL to form the image address.
            ImageLoader.getInstance().displayImage(HttpUrls.PIC_URL + file, view, ActivityUtils.getImageOptionsgy());
        }
    }

    public void sayHi(View view) {
        // isFastClick drops rapid repeat taps, and clicks before the details load are ignored
        // because every branch reads mOrderDetails.
        if (ActivityUtils.isFastClick() || mOrderDetails == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.cancelorder:
            case R.id.cancelorder1:
                showCancelDialog();
                break;
            case R.id.modify:
                // OfferActivity reads quoteid and quoteprice from these extras.
                Intent intent = new Intent(this, OfferActivity.class);
                intent.putExtra("userid", mOrderDetails.getUserid());
                intent.putExtra("quoteid", mOrderDetails.getQuoteid());
                intent.putExtra("quoteprice", mOrderDetails.getQuoteprice());
                intent.putExtra("quoteextprice", mOrderDetails.getQuoteextprice());
                intent.putExtra("orderid", mOrderDetails.getOrderid());
                startActivity(intent);
                break;
            case R.id.Imgts:
                dialog = new AlertDialog.Builder(this).create();
                dialog.show();
                // The content is set after show() and the button is looked up after that, so
                // findViewById finds it in the layout.
                dialog.getWindow().setContentView(R.layout.n_cxdialog);
                dialog.findViewById(R.id.xjq).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.Imgts1:
                Intent explain = new Intent(context, ExplainActivity.class);
                explain.putExtra("finalprice", mOrderDetails.getFinalprice());
                explain.putExtra("serviceprice", mOrderDetails.getServiceprice());
                explain.putExtra("driverendprice", mOrderDetails.getDriverendprice());
                startActivity(explain);
                break;
            case R.id.dhpic:
            case R.id.dhpic1:
                // The sender views call the send phone, and the "1" variants call the receiver's
                // phone.
                String phone = view.getId() == R.id.dhpic ? mOrderDetails.getSendphone() : mOrderDetails.getReceivephone();
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case R.id.lxpic:
            case R.id.lxpic1:
                String to = view.getId() == R.id.lxpic ? mOrderDetails.getSendphone() : mOrderDetails.getReceivephone();
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + to)));
                break;
            case R.id.dpic:
            case R.id.dpic1:
                // Request codes 1 and 2 name the waybill slot, and onActivityResult reads them
                // back to decide which image to replace.
                pickPhoto(view.getId() == R.id.dpic ? 1 : 2);
                break;
            case R.id.tv_look_message:
                // The panel toggles between shown and gone, and the arrow image follows the new
                // state.
                boolean open = linearLayout.getVisibility() != View.VISIBLE;
                linearLayout.setVisibility(open ? View.VISIBLE : View.GONE);
                shrink.setBackgroundResource(open ? R.drawable.shouqi : R.drawable.zhankai);
                break;
        }
    }

    private void showCancelDialog() {
        dialog = new AlertDialog.Builder(this).create();
        // The layout is set as the view before show and again as the window content after it. The
        // button lookups below run after show, so the content is in place.
        dialog.setView(LayoutInflater.from(this).inflate(R.layout.canceldialog, null));
        dialog.show();
        dialog.getWindow().setContentView(R.layout.canceldialog);
        dialog.findViewById(R.id.fq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.xjq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends status "1" for this order's quote id. The dialog closes on both success
                // and failure, and success also closes the screen.
                startAction.UpDateQuoteStatus_Action(mOrderDetails.getQuoteid(), "1", new ActionCallbackListener<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        dialog.dismiss();
                        ActivityUtils.toast(context, "取消报价成功");
                        finish();
                    }

                    @Override
                    public void onFailure(String resultCode, String errorMessage) {
                        dialog.dismiss();
                        onActionFailure(resultCode, errorMessage);
                    }
                });
            }
        });
    }

    /**
     * A picked waybill photo goes in its own slot; the other slot keeps the photo it has.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String photo;
        try {
            // If reading fails, nothing is uploaded and only a toast is shown.
            photo = photoBase64(data.getData());
        } catch (Exception e) {
            ActivityUtils.toast(context, "图片读取失败");
            return;
        }
        // The slot that was not picked resends the value the loaded details hold, and a null value
        // goes as an empty string. Picking slot 2, for example, sends the old image-1 value
        // together with the new Base64 photo.
        String img1 = requestCode == 1 ? photo : mOrderDetails.getSinglecodeimg1();
        String img2 = requestCode == 2 ? photo : mOrderDetails.getSinglecodeimg2();
        startAction.SavesingLecodeing_Action(id, img1 == null ? "" : img1, img2 == null ? "" : img2, new ActionCallbackListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                ActivityUtils.toast(context, "上传成功");
                // Reloading refreshes mOrderDetails and the images with the backend's new values.
                getOrderDetails();
            }

            @Override
            public void onFailure(String resultCode, String errorMessage) {
                onActionFailure(resultCode, errorMessage);
            }
        });
    }
}

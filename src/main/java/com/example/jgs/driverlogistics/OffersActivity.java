/*
 * Collects a base price and an optional surcharge for an order and submits them as a quote. The
 * base price arrives in the intent's quote extra and stays read-only until the modify button
 * unlocks it. The surcharge row is revealed either by Addto or at start-up when the incoming
 * surcharge is not "0". Two TextWatchers keep quoteprice and quoteextprice in step with the
 * fields, tidy typed amounts and refresh total as their sum. next_one sends both strings with
 * userid and orderid through startAction.SaveQuote_Action, and the reply either shows a modal
 * dialog or reports the error.
 */
package com.example.jgs.driverlogistics;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jgs.driverlogistics.core.ActionCallbackListener;
import com.example.jgs.driverlogistics.model.AppConstant;
import com.example.jgs.driverlogistics.util.ActivityUtils;
import com.example.jgs.driverlogistics.util.ContainsEmojiEditText;
import com.example.jgs.driverlogistics.util.TitleBarView;

//    我要报价
public class OffersActivity extends BaseActivity {
    private TitleBarView mTitleBarView;//设置标题
    ImageView ivback;
    @Bind(R.id.containsEmojiEditText) ContainsEmojiEditText containsEmojiEditText;//基价
    @Bind(R.id.containsEmojiEditText1) ContainsEmojiEditText containsEmojiEditText1;//附加费
    @Bind(R.id.total) TextView total;//总计费
    @Bind(R.id.jybj) TextView jybj;//金额选择框
    @Bind(R.id.modify) TextView modify;//基价修改按钮
    @Bind(R.id.Addto) TextView Addto;//附加费增加按钮
    @Bind(R.id.surcharge) RelativeLayout surcharge;//附加费布局
    @Bind(R.id.line) TextView line;//横线
    @Bind(R.id.next_one) TextView next_one;//报价
    String userid;//用户id
    String orderid;//订单id
    String quoteprice;//基价
    String quoteextprice;//附加费
    String quote;
     AlertDialog dialog;//提示框
    /**
     * Holds the R.raw.offer clip; it is created once in initView and replayed after each
     * successful quote when the user's isvoice setting is "1".
     */
    MediaPlayer mMediaPlayer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TApplication.addActivity(this);
        setContentView(R.layout.offers_main);
        ButterKnife.bind(this);
        initTitleView();
        initView();
    }

    private void initView() {
        mMediaPlayer = MediaPlayer.create(context,R.raw.offer);
        // The extras must carry quoteextprice, since equals is called on it, and quote must parse
        // as a double for total to be computed.
        Bundle bd=getIntent().getExtras();
        userid=bd.getString("userid");
        quote=bd.getString("quote");
        quoteprice=bd.getString("quoteprice");
        quoteextprice=bd.getString("quoteextprice");
        orderid=bd.getString("orderid");
        //基价
        containsEmojiEditText.setText(quote);
        // A surcharge of exactly "0" leaves the field blank and the row hidden; any other value is
        // shown, and onClick2 opens the row as if Addto had been tapped.
        if(quoteextprice.equals("0")){
            containsEmojiEditText1.setText("");
        }else{
            containsEmojiEditText1.setText(quoteextprice);
            onClick2();
        }
        // The base price starts read-only, and onClick1 is the only place that makes it focusable
        // again.
        containsEmojiEditText.setFocusable(false);
        containsEmojiEditText.setFocusableInTouchMode(false);
        // quoteprice is re-read from the field, which holds the quote extra, so the quoteprice
        // extra read above is replaced here.
        quoteprice=containsEmojiEditText.getText().toString();
        // The surcharge field holds the quote's surcharge; an empty one falls to "0" just below.
        quoteextprice=containsEmojiEditText1.getText().toString();
        if(quoteextprice.equals("")){
            quoteextprice="0";
        }else{
            quoteextprice=containsEmojiEditText1.getText().toString();
        }
        containsEmojiEditText.setSelection(quoteprice.length());
        // total shows the sum in Double's text form: base "100" and surcharge "20" give "120.0".
        total.setText(""+(Double.parseDouble(quoteprice)+Double.parseDouble(quoteextprice)));
   // The watchers are added only after the initial setText calls, so loading the extras does not
   // trigger them.
   containsEmojiEditText.addTextChangedListener(new TextWatcher() {
       @Override
       public void onTextChanged(CharSequence s, int start, int before, int count) {
         Log.e("输入过程中执行该方法","文字变化");
           //以下保留两位小数
           if(s.toString().contains(".")){
               // Cuts everything past two decimals. For "12.345" the dot is at index 2 and
               // 6-1-2=3>2, so the text becomes "12.34". setText re-enters this watcher, but the
               // shorter text no longer meets the condition.
               if(s.length() - 1 - s.toString().indexOf(".")>2){
                   s=s.toString().subSequence(0, s.toString().indexOf(".")+3);
                   containsEmojiEditText.setText(s);
                   containsEmojiEditText.setSelection(s.length());
               }
           }
           //第一个为.
           if(s.toString().trim().substring(0).equals(".")){
               s="0"+s;
               containsEmojiEditText.setText(s);
               containsEmojiEditText.setSelection(2);
           }

           //以0开头时后面只能跟小数点
           if(s.toString().startsWith("0")&&s.toString().trim().length()>1){
               if( !s.toString().substring(1,2).equals(".")){
                   containsEmojiEditText.setText(s.subSequence(0, 1));
                   containsEmojiEditText.setSelection(1);
               }
           }
       }

       @Override
       public void beforeTextChanged(CharSequence s, int start, int count, int after) {
           Log.e("输入前确认执行该方法","开始输入");
       }

       @Override
       public void afterTextChanged(Editable s) {
           // A cleared field counts as "0", so Double.parseDouble still gets a number and total
           // shows just the surcharge.
           if(s.length()<1){
               quoteprice="0";
           }else{
               quoteprice=containsEmojiEditText.getText().toString();
           }
           total.setText(""+(Double.parseDouble(quoteprice)+Double.parseDouble(quoteextprice)));
       }
   });
        // Applies the same input rules to the surcharge field and quoteextprice; each watcher
        // recomputes total from its own new value and the other field's last stored one.
        containsEmojiEditText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("输入过程中执行该方法","文字变化");
                //以下保留两位小数
                if(s.toString().contains(".")){
                    if(s.length() - 1 - s.toString().indexOf(".")>2){
                        s=s.toString().subSequence(0, s.toString().indexOf(".")+3);
                        containsEmojiEditText1.setText(s);
                        containsEmojiEditText1.setSelection(s.length());
                    }
                }
                //第一个为.
                if(s.toString().trim().substring(0).equals(".")){
                    s="0"+s;
                    containsEmojiEditText1.setText(s);
                    containsEmojiEditText1.setSelection(2);
                }

                //以0开头时后面只能跟小数点
                if(s.toString().startsWith("0")&&s.toString().trim().length()>1){
                    if( !s.toString().substring(1,2).equals(".")){
                        containsEmojiEditText1.setText(s.subSequence(0, 1));
                        containsEmojiEditText1.setSelection(1);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("输入前确认执行该方法","开始输入");
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("输入结束执行该方法","输入结束");
                if(s.length()<1){
                    quoteextprice="0";
                }else{
                    quoteextprice=containsEmojiEditText1.getText().toString();
                }
                total.setText(""+(Double.parseDouble(quoteprice)+Double.parseDouble(quoteextprice)));
            }
        });
    }

    /**
     * 设置标题
     */
    private void initTitleView() {
        mTitleBarView=(TitleBarView)findViewById(R.id.title_bar);
        mTitleBarView.setCommonTitle(View.GONE, View.VISIBLE,View.GONE,View.GONE,View.GONE);
        mTitleBarView.setTitleText(R.string.offer);
        mTitleBarView.setTitleSize(18);
        mTitleBarView.setTitleColoer();
        ivback=(ImageView)mTitleBarView.findViewById(R.id.iv_back);
        ivback.setBackgroundResource(R.drawable.left);
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    //基价修改按钮
    @OnClick(R.id.modify)
    public void onClick1() {
        // Hides the jybj box and unlocks the base price field, putting the caret at its end and
        // opening the soft keyboard on it.
        jybj.setVisibility(View.GONE);
        containsEmojiEditText.setFocusable(true);
        containsEmojiEditText.setFocusableInTouchMode(true);
        containsEmojiEditText.setSelection(containsEmojiEditText.getText().toString().length());
        containsEmojiEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(containsEmojiEditText, 0);
    }
    //添加附加费按钮
    @OnClick(R.id.Addto)
    public void onClick2() {
        // Reveals the surcharge row and hides the Addto button and line that stood in its place.
        // It then focuses the surcharge field and opens the keyboard. initView also calls this
        // when a non-zero surcharge arrives.
        surcharge.setVisibility(View.VISIBLE);
        Addto.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        containsEmojiEditText1.setFocusable(true);
        containsEmojiEditText1.setFocusableInTouchMode(true);
        containsEmojiEditText1.requestFocus();
        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(containsEmojiEditText1, 0);
    }
    //报价按钮
    @OnClick(R.id.next_one)
    public void onClick() {
        // The quote is sent only when quoteprice has a value; otherwise a toast asks the user to
        // quote first.
        if(quoteprice==null||quoteprice==""){
            ActivityUtils.toast(context, "请先进行报价");
         }else{
        offer();
        }

    }

    //接单报价接口
    void offer() {
        // Sends the strings the watchers last stored, together with userid and orderid from the
        // intent; the first argument is always empty here.
        startAction.SaveQuote_Action("", quoteprice, quoteextprice, userid,orderid, new ActionCallbackListener<Object>() {
            @Override
            public void onSuccess(Object data) {

                         ActivityUtils.toast(context, "报价成功" );
                     if(AppConstant.currAppAccount.getCurrAppUser().getIsvoice().equals("1")){
                         mMediaPlayer.start();
                    }

                        //报价成功后，显示提示框
                showAlertDialog();


            }

            @Override
            public void onFailure(String errorCode, String message) {
                //token过期
                if(errorCode.equals("99")){
                    // Error code 99 runs breakLogin and a shared alert, instead of the plain
                    // message toast shown for other codes.
                    ActivityUtils.breakLogin(context);
                    ActivityUtils.showAlertDialog(context);
                }else{
                    ActivityUtils.toast(context, message);
                }
            }
        });
    }
    /**
     * 报价成功后创建提示框
     */
    private void showAlertDialog() {
        // getWindow().setContentView is called after show so that off_cxdialog replaces the
        // content AlertDialog installs when it is first shown.
        dialog=new AlertDialog.Builder(this,R.style.AlertDialogStyle).create();
        dialog.setView(LayoutInflater.from(this).inflate(R.layout.off_cxdialog, null));
        dialog.show();
        dialog.getWindow().setContentView(R.layout.off_cxdialog);
        dialog.setCanceledOnTouchOutside(false);//点击提示框外部不能取消对话框
        TApplication.finishActivity();

    }

}

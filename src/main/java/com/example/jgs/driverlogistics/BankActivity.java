/*
 * Collects a bank card number and holder name, shows a bank name derived from the typed number,
 * and submits both through startAction.UpDateDriverInfo_Action. onCreate inflates bank_main, binds
 * fields and then calls initTitleView, which attaches two watchers to the bound mEdtBankCardNo.
 * Tapping conserve validates the inputs and calls Bankno. On success Bankno marks the current
 * user's bindbankno as "1" and closes the screen. imageView8 opens an explanatory dialog.
 */
package com.example.jgs.driverlogistics;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jgs.driverlogistics.core.ActionCallbackListener;
import com.example.jgs.driverlogistics.model.AppConstant;
import com.example.jgs.driverlogistics.util.ActivityUtils;
import com.example.jgs.driverlogistics.util.BankCardTextWatcher;
import com.example.jgs.driverlogistics.util.BankInfo;
import com.example.jgs.driverlogistics.util.ContainsEmojiEditText;
import com.example.jgs.driverlogistics.util.TitleBarView;

//银行卡
public class BankActivity extends BaseActivity {
    private TitleBarView mTitleBarView;
    ImageView ivback;
    @Bind(R.id.conserve)
    TextView conserve;
    @Bind(R.id.mEdtBankCardNo)
    ContainsEmojiEditText mEdtBankCardNo;
    @Bind(R.id.imageView8)
    ImageView imageView8;


    @Bind(R.id.mybian)
    TextView mybian;

    @Bind(R.id.tvname)
    ContainsEmojiEditText tvname;

    AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bank_main);
        // Binding must follow setContentView so the views exist, and must precede initTitleView,
        // which dereferences the bound fields.
        ButterKnife.bind(this);
        initTitleView();
    }

    private void initTitleView() {
        mTitleBarView = (TitleBarView) findViewById(R.id.title_bar);
        mTitleBarView.setCommonTitle(View.GONE, 0, View.GONE, View.GONE,
                View.GONE);
        mTitleBarView.setTitleText(R.string.binmorey);
        mTitleBarView.setTitleSize(18);
        mTitleBarView.setTitleColoer();
        ivback = (ImageView) mTitleBarView.findViewById(R.id.iv_back);
        // The back button uses the qx drawable and finishes the activity without submitting
        // anything.
        ivback.setBackgroundResource(R.drawable.qx);
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        BankCardTextWatcher.bind(mEdtBankCardNo);


        mEdtBankCardNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length counts the raw text including any spaces. For example, "6222 02" is 7
                // characters, so the spaces are stripped and "622202" goes to
                // BankInfo.getNameOfBank from offset 0. Below 7 characters mybian is cleared, so
                // no bank name remains after the number is shortened.
                if (mEdtBankCardNo.getText().toString().length() >=7){
                    String huoqucc=mEdtBankCardNo.getText().toString().replace(" ","");
                    String name=BankInfo.getNameOfBank(huoqucc.toCharArray(),0);
                    mybian.setText(name);
                }else {
                    mybian.setText(null);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @OnClick(R.id.conserve)
    public void onClick() {
      // Name is checked before card number, and Bankno runs only when both are non-empty.
      if(tvname.getText().toString().isEmpty()){
          ActivityUtils.toast(context,"请输入姓名");
      }else if(mEdtBankCardNo.getText().toString().isEmpty()){
          ActivityUtils.toast(context,"请输入银行卡");
      }else {
          Bankno();
      }
    }
    public void  Bankno(){
        // Passes three empty strings, then the card number without spaces, the bank name currently
        // shown in mybian (empty if fewer than 7 characters were typed), and the name.
        startAction.UpDateDriverInfo_Action("","","",mEdtBankCardNo.getText().toString().replace(" ", ""),
                mybian.getText().toString(),tvname.getText().toString(), new ActionCallbackListener<Object>() {
            @Override
            public void onSuccess(Object data) {
                // The cached current user is updated in memory before the toast and finish.
                AppConstant.currAppAccount.getCurrAppUser().setBindbankno("1");
                ActivityUtils.toast(context,"提交成功");


                finish();

            }
            @Override
            public void onFailure(String errorEvent, String message) {
                // Error code "99" logs the user out through ActivityUtils.breakLogin and shows
                // ActivityUtils' alert dialog rather than this class's. Any other code shows the
                // returned message.
                if(errorEvent.equals("99")){
                    ActivityUtils.breakLogin(context);
                    ActivityUtils.showAlertDialog(context);
                }else{
                    ActivityUtils.toast(context,message);
                }
            }
        });
    }

    @OnClick(R.id.imageView8)
    public void onClick1() {
        showAlertDialog();
    }

    private void showAlertDialog() {
        // Each tap creates a new dialog and overwrites the field.
        dialog = new AlertDialog.Builder(this).create();
        dialog.setView(LayoutInflater.from(this).inflate(R.layout.n_cxdialog, null));
        dialog.show();
        // After show, the window content is replaced with n_cxdialog, and the lookups below search
        // that layout, so they must come after this line.
        dialog.getWindow().setContentView(R.layout.n_cxdialog);

        TextView btnar  = (TextView) dialog.findViewById(R.id.xjj);
        btnar.setText("为了账户资金安全，请使用您本人的银行卡。如需帮助，请联系客服电话 13000000000");

        TextView xjq=(TextView)dialog.findViewById(R.id.xjq);
        // xjq only dismisses the dialog.
        xjq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

}

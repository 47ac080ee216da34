/*
 * Shows the driver's finances by month: a summary header and a bill list. onCreate binds the
 * views, builds the title bar, attaches a BillListAdapter and requests the bills. The first bill
 * fills the month, order count and total, and the full list goes to the adapter. The bank-binding
 * banner sfbd is hidden when the current user's bindbankno is "1". This is checked both in setup
 * and on every resume. The receipt icon opens ReceiptActivity for the first bill's time, but only
 * once a non-empty list has arrived.
 */
package com.example.jgs.driverlogistics;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jgs.driverlogistics.adapter.BillListAdapter;
import com.example.jgs.driverlogistics.core.ActionCallbackListener;
import com.example.jgs.driverlogistics.model.AppConstant;
import com.example.jgs.driverlogistics.model.bill;
import com.example.jgs.driverlogistics.util.ActivityUtils;
import com.example.jgs.driverlogistics.util.TitleBarView;

import java.util.List;

/*
* 我的财务,按月查询
* */
public class MyMoreyActvity extends BaseActivity {


    @Bind(R.id.settingbin)
    ImageView settingbin;
    @Bind(R.id.sfbd)
    RelativeLayout sfbd;
    @Bind(R.id.list)
    ListView list;
    @Bind(R.id.createtime)
    TextView createtime;
    @Bind(R.id.ordercount)
    TextView ordercount;
    @Bind(R.id.totalprice)
    TextView totalprice;
    @Bind(R.id.Receiptrecord)
    ImageView Receiptrecord;
    ImageView ivback;//返回
    private TitleBarView mTitleBarView;
    /**
     * Stays null until getBill succeeds. onClick1 checks it to decide whether there are receipts
     * to open.
     */
    public List<bill> mBill;
    BillListAdapter adapter;
    /**
     * The createtime of the first bill, passed on to ReceiptActivity. It is set only when the list
     * is non-empty.
     */
    String ordertime;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mymorey_main);
        ButterKnife.bind(this);
        initTitleView();
        // The adapter is attached before the request starts, so the success callback only needs to
        // hand it the items.
        adapter = new BillListAdapter(context);
        list.setAdapter(adapter);
        getBill();
    }

    private void initTitleView() {
        mTitleBarView = (TitleBarView) findViewById(R.id.title_bar);
        mTitleBarView.setCommonTitle(View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
        mTitleBarView.setTitleText(R.string.mymorey);
        mTitleBarView.setTitleSize(18);
        mTitleBarView.setTitleColoer();

        ivback = (ImageView) mTitleBarView.findViewById(R.id.iv_back);
        ivback.setBackgroundResource(R.drawable.left);
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Requires AppConstant.currAppAccount and its current user to be set before this screen
        // opens. Any value other than "1" shows the banner.
        if(AppConstant.currAppAccount.getCurrAppUser().getBindbankno().equals("1")){//已绑定银行卡
            sfbd.setVisibility(View.GONE);
        }else{
            sfbd.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check is repeated on resume, so the banner disappears when the user returns after
        // binding a card in BankActivity.
        if(AppConstant.currAppAccount.getCurrAppUser().getBindbankno().equals("1")){//已绑定银行卡
            sfbd.setVisibility(View.GONE);
        }else{
            sfbd.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.settingbin)
    public void onClick() {//绑定银行卡
        // Opens BankActivity. On return, onResume updates the banner.
        Intent intnet = new Intent(context, BankActivity.class);
        startActivity(intnet);
    }
    @OnClick(R.id.Receiptrecord)
    public void onClick1() {
        // Blocks the receipt screen while bills are still loading or when none came back.
        // ordertime is set in the same branch of getBill, so it has a value here.
        if (mBill != null && mBill.size() > 0) {
            Intent intnet = new Intent(context, ReceiptActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("ordertime", ordertime);// 参数（key,value
            intnet.putExtras(bundle);
            startActivity(intnet);
        } else {
            ActivityUtils.toast(context, "暂无接单记录");
        }
    }
        /*
        * 获取财务数据信息 */
    public void getBill() {
        startAction.getBill_Action(new ActionCallbackListener<List<bill>>() {
            @Override
            public void onSuccess(List<bill> bill) {
                mBill = bill;
               // Only the first bill feeds the header. An empty list leaves the header, the
               // adapter and ordertime untouched.
               if(mBill.size()>0){
                   ordertime=mBill.get(0).getCreatetime();
                   // Expects createtime in the form yyyy-MM-…. Characters 0–3 become the year and
                   // characters 5–6 the month, joined as yyyy年MM月. A string shorter than seven
                   // characters makes substring throw.
                   createtime.setText(mBill.get(0).getCreatetime().substring(0,4)+"年"+mBill.get(0).getCreatetime().substring(5,7)+"月");
                   ordercount.setText(mBill.get(0).getOrdercount());
                   totalprice.setText(mBill.get(0).getTotalprice());
                   adapter.setItems(mBill);
               }


            }

            @Override
            public void onFailure(String resultCode, String errorMessage) {
                // Same handling as elsewhere: "99" leads to breakLogin and a dialog, and any other
                // code shows the message as a toast.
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

/*
 * Shows a price breakdown passed in the launching intent and links to the service description
 * screen. onCreate binds views, then initTitleView reads the finalprice, serviceprice and
 * driverendprice string extras into the text views and sets up the title bar. Tapping fwsm starts
 * FwActivity.
 */
package com.example.jgs.driverlogistics;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jgs.driverlogistics.util.TitleBarView;

public class ExplainActivity extends BaseActivity {
    private TitleBarView mTitleBarView;
    ImageView ivback;
    @Bind(R.id.textView12)
    TextView textView12;
    @Bind(R.id.textView26)
    TextView textView26;


    @Bind(R.id.fwf)
    TextView fwf;

    @Bind(R.id.fwsm)
    TextView fwsm;

    @Bind(R.id.yuanone)
    TextView yuanone;

    @Bind(R.id.yuantwo)
    TextView yuantwo;

    String finalprice;
    String serviceprice;
    String driverendprice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.explain_main);
        ButterKnife.bind(this);
        initTitleView();
    }

    private void initTitleView() {
        // The intent must carry extras. A missing key gives null from getString, and concatenation
        // then shows "null元".
        Bundle bundle=getIntent().getExtras();
        finalprice=bundle.getString("finalprice");
        serviceprice=bundle.getString("serviceprice");
        driverendprice=bundle.getString("driverendprice");
        textView12.setText(finalprice);
        // For example, a driverendprice of "120" shows as "120元", while finalprice is shown
        // without a suffix.
        yuanone.setText(driverendprice+"元");
        yuantwo.setText(serviceprice+"元");

        mTitleBarView = (TitleBarView) findViewById(R.id.title_bar);
        mTitleBarView.setCommonTitle(View.GONE, 0, View.GONE,View.GONE,
                View.GONE);
        mTitleBarView.setTitleText(R.string.srsm);
        mTitleBarView.setTitleSize(18);
        mTitleBarView.setTitleColoer();
        ivback = (ImageView) mTitleBarView.findViewById(R.id.iv_back);
        // The back arrow finishes this screen and returns to its caller.
        ivback.setBackgroundResource(R.drawable.left);
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.fwsm)
    public void onClick() {
        // No extras are passed, because FwActivity builds its own page address.
        Intent intnet=new Intent(context,FwActivity.class);
        startActivity(intnet);
    }
}

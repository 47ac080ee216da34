/*
 * Profile screen that shows the current driver's name and avatar and opens other screens from its
 * rows. onCreate sets the layout and binds the fields with ButterKnife. initTitleView then fills
 * the title bar and reads the name and avatar path from AppConstant.currAppAccount's current user.
 * Each click handler starts one activity, and the record row also passes a flag.
 */
package com.example.jgs.driverlogistics;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jgs.driverlogistics.http.HttpUrls;
import com.example.jgs.driverlogistics.model.AppConstant;
import com.example.jgs.driverlogistics.util.ActivityUtils;
import com.example.jgs.driverlogistics.util.CircleImageView;
import com.example.jgs.driverlogistics.util.TitleBarView;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MyActivity extends BaseActivity {
    private TitleBarView mTitleBarView;
    ImageView ivback;
    @Bind(R.id.More)
    RelativeLayout More;
    @Bind(R.id.drivername)
    TextView drivername;
    @Bind(R.id.headerurl)
    CircleImageView headerurl;
    @Bind(R.id.morey)
    RelativeLayout morey;
    @Bind(R.id.record)
    RelativeLayout record;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_main);
        // Must come before initTitleView, which writes into drivername and headerurl.
        ButterKnife.bind(this);
        initTitleView();
    }

    private void initTitleView() {
        mTitleBarView = (TitleBarView) findViewById(R.id.title_bar);
        mTitleBarView.setCommonTitle(View.GONE, View.VISIBLE, View.GONE,View.GONE,View.GONE);
        mTitleBarView.setTitleText(R.string.myhome);
        mTitleBarView.setTitleSize(18);
        mTitleBarView.setTitleColoer();
        ivback = (ImageView) mTitleBarView.findViewById(R.id.iv_back);
        ivback.setBackgroundResource(R.drawable.left);
        // The back image only finishes this activity, returning to whichever screen started it.
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyActivity.this.finish();
            }
        });
        drivername.setText(AppConstant.currAppAccount.getCurrAppUser().getDrivername());
        // The avatar URL is HttpUrls.PIC_URL with the user's headerurl appended directly, so the
        // stored path must fit that prefix. ImageLoader loads it asynchronously with the options
        // from ActivityUtils.getImageOptionsgy.
        ImageLoader.getInstance().displayImage(
                HttpUrls.PIC_URL
                        + AppConstant.currAppAccount.getCurrAppUser().getHeaderurl(),
                headerurl, ActivityUtils.getImageOptionsgy());
    }

    @OnClick(R.id.drivername)
    public void onClick2() {
        Intent intnet = new Intent(context, MyInfoActivity.class);
        startActivity(intnet);
    }

    @OnClick(R.id.More)
    public void onClick() {
        Intent intnet = new Intent(context, MoreActivity.class);
        startActivity(intnet);
    }

    @OnClick(R.id.morey)
    public void onClick1() {
        Intent intnet = new Intent(context, MyMoreyActvity.class);
        startActivity(intnet);
    }

    @OnClick(R.id.record)
    public void onClick3() {
        Intent intnet = new Intent(context, ReceiptActivity.class);
        Bundle bundle = new Bundle();
        // ReceiptActivity receives ordertime as the string "1"; what it means is decided by that
        // screen.
        bundle.putString("ordertime", "1");
        intnet.putExtras(bundle);
        startActivity(intnet);
    }
}

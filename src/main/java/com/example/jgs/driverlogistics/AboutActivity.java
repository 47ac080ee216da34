/*
 * Shows a screen with a title bar whose back icon closes the activity, and a text view that shows
 * a fixed prefix followed by the app version from ActivityUtils.getAPPVersion. onCreate sets the
 * layout, then fills banben through ButterKnife, and only after that calls initTitleView, which
 * writes to banben.
 */
package com.example.jgs.driverlogistics;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.jgs.driverlogistics.util.ActivityUtils;
import com.example.jgs.driverlogistics.util.TitleBarView;

/**
 * 功能：关于界面
 */
public class AboutActivity extends BaseActivity{
private TitleBarView mTitleBarView;
ImageView ivback;
    @Bind(R.id.banben)
    TextView banben;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_main);
        // This must run after setContentView so the ids can be found, and before initTitleView,
        // which would otherwise call setText on a null banben.
        ButterKnife.bind(this);
       initTitleView();
    }

    private void initTitleView() {
        mTitleBarView = (TitleBarView) findViewById(R.id.title_bar);
        mTitleBarView.setCommonTitle(View.GONE, View.VISIBLE,View.GONE, View.GONE, View.GONE);
        mTitleBarView.setTitleText(R.string.about);
        mTitleBarView.setTitleSize(18);
        mTitleBarView.setTitleColoer();
        // The back icon is looked up inside the title bar rather than the activity, so it must be
        // part of the TitleBarView layout.
        ivback=(ImageView)mTitleBarView.findViewById(R.id.iv_back);
        ivback.setBackgroundResource(R.drawable.left);
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        banben.setText("蓝鲸速递"+ ActivityUtils.getAPPVersion(context));
    }



}

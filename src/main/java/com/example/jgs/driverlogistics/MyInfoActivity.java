/*
 * Shows the driver's profile. onCreate inflates the layout, binds the views, builds a title bar
 * whose back icon closes the screen, and then asks startAction for the driver record. On success
 * the callback fills the round header image and ten text fields from the record. On failure,
 * result code "99" calls breakLogin and shows an alert dialog, and any other code shows the server
 * message as a toast. The bound views must exist before getInfo runs, and the call order in
 * onCreate ensures this.
 */
package com.example.jgs.driverlogistics;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.jgs.driverlogistics.core.ActionCallbackListener;
import com.example.jgs.driverlogistics.http.HttpUrls;
import com.example.jgs.driverlogistics.model.driver;
import com.example.jgs.driverlogistics.util.ActivityUtils;
import com.example.jgs.driverlogistics.util.CircleImageView;
import com.example.jgs.driverlogistics.util.TitleBarView;
import com.nostra13.universalimageloader.core.ImageLoader;

/*
* 我的信息
* */
public class MyInfoActivity extends BaseActivity {

    @Bind(R.id.headerimg)
    CircleImageView headerimg;
    @Bind(R.id.drivername)
    TextView drivername;
    @Bind(R.id.caruser)
    TextView caruser;
    @Bind(R.id.cardno)
    TextView cardno;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.bankno)
    TextView bankno;
    @Bind(R.id.driverlicencedate)
    TextView driverlicencedate;
    @Bind(R.id.licenseplate)
    TextView licenseplate;
    @Bind(R.id.carinterval)
    TextView carinterval;
    @Bind(R.id.drivinglicencedate)
    TextView drivinglicencedate;
    @Bind(R.id.banname)
    TextView banname;
    /**
     * Taken from inside the title bar, not from the content layout, so it is looked up by hand
     * instead of being bound.
     */
    ImageView ivback;//返回
    private TitleBarView mTitleBarView;
    /**
     * Holds the last record delivered to onSuccess. It stays null until a response arrives and can
     * be set to a null result.
     */
    driver mdriver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myinfo_main);
        // Must come after setContentView, because every bound view is looked up as required and a
        // missing one fails the bind.
        ButterKnife.bind(this);
        initTitleView();
        getInfo();
    }
    /*
    * 获取个人司机数据
    *
    * */
    private void getInfo() {
        // The result arrives only through this callback, so the screen shows its layout defaults
        // until onSuccess or onFailure runs.
        startAction.DriverInfo_Action(new ActionCallbackListener<driver>() {

            @Override
            public void onSuccess(driver driver) {
                mdriver = driver;
                // A null record leaves every view with its layout text.
                if(mdriver!=null){
                    // The record's image path is appended to the base picture URL. ImageLoader
                    // then loads it into the round header view with the shared display options
                    // from ActivityUtils.
                    ImageLoader.getInstance().displayImage(HttpUrls.PIC_URL + mdriver.getHeaderimg(), headerimg, ActivityUtils.getImageOptionsgy());
                    drivername.setText(mdriver.getDrivername());
                    caruser.setText(mdriver.getCaruser());
                    cardno.setText(mdriver.getCardno());
                    phone.setText(mdriver.getPhone());
                    bankno.setText(mdriver.getBankno());
                    driverlicencedate.setText(mdriver.getDriverlicencedate());
                    licenseplate.setText(mdriver.getLicenseplate());
                    carinterval.setText(mdriver.getCarinterval());
                    // banname is filled from the record's bank field.
                    banname.setText(mdriver.getBank());
                    drivinglicencedate.setText(mdriver.getDrivinglicencedate());
                }

            }

            @Override
            public void onFailure(String resultCode, String errorMessage) {
                // "99" leads to breakLogin and an alert dialog. Any other code only shows the
                // server's message as a toast.
                if (resultCode.equals("99")) {
                    ActivityUtils.breakLogin(context);
                    ActivityUtils.showAlertDialog(context);
                } else {
                    ActivityUtils.toast(context, errorMessage);
                }
            }
        });
    }

    private void initTitleView() {
        mTitleBarView = (TitleBarView) findViewById(R.id.title_bar);
        mTitleBarView.setCommonTitle(View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
        mTitleBarView.setTitleText(R.string.myinfo);
        mTitleBarView.setTitleSize(18);
        mTitleBarView.setTitleColoer();

        // The back icon is searched inside the title bar found above, not in the whole window.
        ivback = (ImageView) mTitleBarView.findViewById(R.id.iv_back);
        ivback.setBackgroundResource(R.drawable.left);
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this screen and returns to whatever activity started it.
                finish();
            }
        });

    }

}

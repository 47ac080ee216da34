/*
 * Shows the driver's own page: name, avatar and common position taken from the current account,
 * plus rows that open other screens. onCreateView inflates the layout, binds the views and then
 * calls initTitleView, which fills the title bar and the profile fields; binding must come first
 * because initTitleView writes to bound views. onClick maps each tapped row to an activity to
 * start. onResume refreshes the position text and the tv_three flag each time the page comes back
 * into view.
 */
package com.example.jgs.driverlogistics.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jgs.driverlogistics.AttendanceViewMap;
import com.example.jgs.driverlogistics.MainActivity;
import com.example.jgs.driverlogistics.MoreActivity;
import com.example.jgs.driverlogistics.MyInfoActivity;
import com.example.jgs.driverlogistics.MyMoreyActvity;
import com.example.jgs.driverlogistics.R;
import com.example.jgs.driverlogistics.ReceiptActivity;
import com.example.jgs.driverlogistics.XyActivity;
import com.example.jgs.driverlogistics.core.dao.StartAction;
import com.example.jgs.driverlogistics.core.impl.StartActionImpl;
import com.example.jgs.driverlogistics.http.HttpUrls;
import com.example.jgs.driverlogistics.model.AppConstant;
import com.example.jgs.driverlogistics.util.ActivityUtils;
import com.example.jgs.driverlogistics.util.CircleImageView;
import com.example.jgs.driverlogistics.util.TitleBarView;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MyFragment extends Fragment {
    private View homeView;
    private TitleBarView mTitleBarView;
    @Bind(R.id.cycfd)
    RelativeLayout cycfd;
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
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.rl_yq)
    RelativeLayout rl_yq;
    @Bind(R.id.tv_three)
    TextView tv_three;
    ImageView ivback;
    private StartAction startAction;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        homeView = inflater.inflate(R.layout.my_main, container, false);
        startAction = new StartActionImpl(getActivity());
        ButterKnife.bind(this, homeView);
        initTitleView();
        return homeView;
    }

    /**
     * 初始化标题
     */
    private void initTitleView() {
        mTitleBarView = (TitleBarView) homeView.findViewById(R.id.title_bar);
        mTitleBarView.setCommonTitle(View.GONE, View.VISIBLE, View.GONE,
                View.GONE, View.GONE);
        mTitleBarView.setTitleText(R.string.myhome);
        mTitleBarView.setTitleSize(18);
        mTitleBarView.setTitleColoer();
        ivback = (ImageView) mTitleBarView.findViewById(R.id.iv_back);
        ivback.setVisibility(View.GONE);
        // Reads AppConstant.currAppAccount directly, so an account with its current user must
        // already be set before this fragment's view is created.
        drivername.setText(AppConstant.currAppAccount.getCurrAppUser().getDrivername());
        // The avatar address is HttpUrls.PIC_URL with the user's headerurl appended; ImageLoader
        // loads it into the round image view with the options from
        // ActivityUtils.getImageOptionsgy.
        ImageLoader.getInstance().displayImage(HttpUrls.PIC_URL + AppConstant.currAppAccount.getCurrAppUser().getHeaderurl(),
                headerurl, ActivityUtils.getImageOptionsgy());
        // Only an empty position shows the fixed prompt; any other value is shown with "..."
        // appended, so a position X shows as "X...".
        if (!"".equals(AppConstant.currAppAccount.getCurrAppUser().getCommonposition())) {
            address.setText(AppConstant.currAppAccount.getCurrAppUser().getCommonposition() + "...");
        } else {
            address.setText("匹配精准行程");
        }
    }

    @OnClick({R.id.headerurl, R.id.drivername, R.id.morey, R.id.record, R.id.cycfd, R.id.More, R.id.rl_yq})
    public void onClick(View v) {

        switch (v.getId()) {
            // headerurl and drivername both open MyInfoActivity.
            case R.id.headerurl:
                Intent intnet = new Intent(getActivity(), MyInfoActivity.class);
                startActivity(intnet);
                break;
            case R.id.drivername:
                intnet = new Intent(getActivity(), MyInfoActivity.class);
                startActivity(intnet);
                break;
            case R.id.morey:
                intnet = new Intent(getActivity(), MyMoreyActvity.class);
                startActivity(intnet);
                break;
            case R.id.record:
                intnet = new Intent(getActivity(), ReceiptActivity.class);
                Bundle bundle = new Bundle();
                // ReceiptActivity gets "ordertime" set to "1" in its extras.
                bundle.putString("ordertime", "1");
                intnet.putExtras(bundle);
                startActivity(intnet);
                break;
            case R.id.cycfd:
                intnet = new Intent(getActivity(), AttendanceViewMap.class);
                startActivity(intnet);
                break;
            case R.id.More:
                intnet = new Intent(getActivity(), MoreActivity.class);
                startActivity(intnet);
                break;
            case R.id.rl_yq:
                // Built from getContext rather than getActivity, with a "type" extra of "2" for
                // XyActivity.
                Intent intnet1 = new Intent(getContext(), XyActivity.class);
                intnet1.putExtra("type", "2");
                startActivity(intnet1);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the check from initTitleView, so a position changed on another screen shows when
        // the user returns here.
        if (!"".equals(AppConstant.currAppAccount.getCurrAppUser().getCommonposition())) {
            address.setText(AppConstant.currAppAccount.getCurrAppUser().getCommonposition() + "...");
        } else {
            address.setText("匹配精准行程");
        }
        // tv_three follows the static MainActivity.xianshi flag as it stands at each resume.
        if (MainActivity.xianshi) {
            tv_three.setVisibility(View.VISIBLE);
        } else {
            tv_three.setVisibility(View.GONE);
        }
    }
}

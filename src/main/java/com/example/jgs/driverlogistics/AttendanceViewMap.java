/*
 * Lets the driver pick an address from province down to street and turns it into coordinates with
 * the backend. It then stores that address as the driver's common position on the backend, and
 * copies it into the current user, the preferences and an EventBus event. Control runs from the
 * picker's OK button to save, which chains two backend calls. Local state changes only after both
 * calls succeed, and either failure goes to onActionFailure. Cancelling the picker just closes the
 * screen.
 */
package com.example.jgs.driverlogistics;

import android.os.Bundle;
import android.widget.TextView;

import com.example.jgs.driverlogistics.core.ActionCallbackListener;
import com.example.jgs.driverlogistics.model.AddressBean;
import com.example.jgs.driverlogistics.model.AppConstant;
import com.example.jgs.driverlogistics.model.AppUser;
import com.example.jgs.driverlogistics.model.EventUtil;
import com.example.jgs.driverlogistics.model.address;
import com.example.jgs.driverlogistics.util.ActivityUtils;
import com.example.jgs.driverlogistics.util.DataHelper;
import com.example.jgs.driverlogistics.util.MyPreference;
import com.example.jgs.driverlogistics.util.view.PickAddressInterface;
import com.example.jgs.driverlogistics.util.view.PickAddressView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The driver's common position: a place picked here is geocoded and saved, and the trip search
 * then matches around it.
 */
public class AttendanceViewMap extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attendance_main);
        initTitleBar(R.string.commonposition);
        // The label below shows the stored common position, or a placeholder text when none is
        // set.
        String current = AppConstant.currAppAccount.getCurrAppUser().getCommonposition();
        ((TextView) findViewById(R.id.address)).setText(ActivityUtils.isEmpty(current) ? "未设置" : current);
        PickAddressView picker = (PickAddressView) findViewById(R.id.fourPicker);
        // The picker gets the full address tree from DataHelper, and its OK callback hands back a
        // comma-separated name.
        picker.setData(DataHelper.getAddress(context));
        picker.setOnTopClicklistener(new PickAddressInterface() {
            @Override
            public void onOkClick(String name, List<AddressBean.CityChildsBean.CountyChildsBean.StreetChildsBean> list) {
                // Only the first two comma-separated parts are kept, joined with no separator: a
                // name "A,B,C" becomes "AB". The street list passed alongside is not used.
                save(name.split(",")[0] + name.split(",")[1]);
            }

            @Override
            public void onCancelClick() {
                finish();
            }
        });
    }

    private void save(final String place) {
        // The first call geocodes the place text, because the update below needs the latitude and
        // longitude it returns.
        startAction.ADDRESS_Action(place, new ActionCallbackListener<address>() {
            @Override
            public void onSuccess(final address result) {
                // The same place text goes to the backend together with the coordinates; the three
                // empty strings are passed as they are.
                startAction.UpDateDriverInfo_Action(result.getLatitude(), result.getLongitude(), place, "", "", "",
                        new ActionCallbackListener<Object>() {
                            @Override
                            public void onSuccess(Object data) {
                                // The in-memory user and the preferences change only here, after
                                // the backend accepted the update, so a failure at either step
                                // leaves both as they were.
                                AppUser user = AppConstant.currAppAccount.getCurrAppUser();
                                user.setCommonposition(place);
                                user.setLatitude(result.getLatitude());
                                user.setLongitude(result.getLongitude());
                                MyPreference.getInstance(context).SetCommonposition(place);
                                MyPreference.getInstance(context).SetLatitude(result.getLatitude());
                                MyPreference.getInstance(context).SetLongitude(result.getLongitude());
                                // Subscribers on the default EventBus receive the new place text.
                                EventBus.getDefault().post(new EventUtil(place));
                                ActivityUtils.toast(context, "常用位置设置成功");
                                finish();
                            }

                            @Override
                            public void onFailure(String resultCode, String errorMessage) {
                                onActionFailure(resultCode, errorMessage);
                            }
                        });
            }

            @Override
            public void onFailure(String resultCode, String errorMessage) {
                onActionFailure(resultCode, errorMessage);
            }
        });
    }
}

/*
 * Callback contract for an address picker: confirm passes a city name with the chosen street
 * entries; cancel passes nothing.
 */
package com.example.jgs.driverlogistics.util.view;

import com.example.jgs.driverlogistics.model.AddressBean;

import java.util.List;

public interface PickAddressInterface {
    void onOkClick(String cityName,List<AddressBean.CityChildsBean.CountyChildsBean.StreetChildsBean> list);
    void onCancelClick();
}

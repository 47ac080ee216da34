/*
 * Inflates four NumberPickers and cascades them over a province, city, county and street tree:
 * setData fills the province picker and everything under it, and changing one picker refills only
 * the pickers below it, each reset to its first entry. setData has to run before the pickers are
 * moved or OK is pressed, and setOnTopClicklistener before either button is tapped, because both
 * are read directly.
 */
package com.example.jgs.driverlogistics.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.example.jgs.driverlogistics.R;
import com.example.jgs.driverlogistics.model.AddressBean;
import com.example.jgs.driverlogistics.model.AddressBean.CityChildsBean;
import com.example.jgs.driverlogistics.model.AddressBean.CityChildsBean.CountyChildsBean;
import com.example.jgs.driverlogistics.model.AddressBean.CityChildsBean.CountyChildsBean.StreetChildsBean;

import java.util.List;

/**
 * Four pickers over the address data: province, city, county and street. OK hands on
 * "province,city,county,street" and the county's streets.
 */
public class PickAddressView extends LinearLayout {
    /**
     * Each picker's value is an index into the current level's list, and its displayed names run
     * parallel to that list.
     */
    private final NumberPicker province, city, county, street;
    private List<AddressBean> data;
    private PickAddressInterface listener;

    public PickAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.pick_address, this);
        province = (NumberPicker) findViewById(R.id.province);
        city = (NumberPicker) findViewById(R.id.city);
        county = (NumberPicker) findViewById(R.id.county);
        street = (NumberPicker) findViewById(R.id.street);
        // One listener shared by the three upper pickers; the street picker has none because
        // nothing lies below it.
        NumberPicker.OnValueChangeListener refresh = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(picker);
            }
        };
        province.setOnValueChangedListener(refresh);
        city.setOnValueChangedListener(refresh);
        county.setOnValueChangedListener(refresh);
        findViewById(R.id.ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads each picker's name through its value index and joins them with commas; the
                // street list passed along comes from the same current indices.
                listener.onOkClick(province.getDisplayedValues()[province.getValue()] + ","
                        + city.getDisplayedValues()[city.getValue()] + ","
                        + county.getDisplayedValues()[county.getValue()] + ","
                        + street.getDisplayedValues()[street.getValue()], countyBean().streetChilds);
            }
        });
        findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancelClick();
            }
        });
    }

    public void setData(List<AddressBean> data) {
        this.data = data;
        // Province names in data order, so picker index i maps to data.get(i).
        String[] names = new String[data.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = data.get(i).name;
        }
        show(province, names);
        fill(province);
    }

    public void setOnTopClicklistener(PickAddressInterface listener) {
        this.listener = listener;
    }

    /**
     * Refills the pickers below the one that changed.
     */
    private void fill(NumberPicker changed) {
        // A province change rebuilds the city list and resets city to 0, and the county refill
        // below then reads that reset value.
        if (changed == province) {
            List<CityChildsBean> cities = data.get(province.getValue()).cityChilds;
            String[] names = new String[cities.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = cities.get(i).name;
            }
            show(city, names);
        }
        // Runs for province and city changes, including the first fill from setData; a county
        // change skips it so the chosen county stays.
        if (changed != county) {
            List<CountyChildsBean> counties = data.get(province.getValue()).cityChilds.get(city.getValue()).countyChilds;
            String[] names = new String[counties.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = counties.get(i).name;
            }
            show(county, names);
        }
        // Always refilled last, because it reads the picker values just updated above; example:
        // moving city refills counties and then streets, moving county refills only streets.
        List<StreetChildsBean> streets = countyBean().streetChilds;
        String[] names = new String[streets.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = streets.get(i).name;
        }
        show(street, names);
    }

    private CountyChildsBean countyBean() {
        // Walks the tree by the three current picker values; both fill and OK use it, so it
        // matches what is on screen.
        return data.get(province.getValue()).cityChilds.get(city.getValue()).countyChilds.get(county.getValue());
    }

    private static void show(NumberPicker picker, String[] names) {
        // Clearing the names first lets the range change without the old, possibly shorter, array
        // being indexed out of bounds.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        // Every refill resets to the first entry, so lower levels start at index 0 after any
        // change above them.
        picker.setValue(0);
    }
}

/*
 * Parses the place picker's province-to-street tree from a JSON asset with Gson.
 */
package com.example.jgs.driverlogistics.util;

import android.content.Context;

import com.example.jgs.driverlogistics.model.AddressBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * The place picker's data: provinces, cities, counties and streets from assets/address.json.
 */
public class DataHelper {

    public static List<AddressBean> getAddress(Context context) {
        // try-with-resources closes the reader, and with it the asset stream, even when parsing
        // throws.
        try (Reader reader = new InputStreamReader(context.getAssets().open("address.json"), "UTF-8")) {
            return new Gson().fromJson(reader, new TypeToken<List<AddressBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            // A missing or malformed file gives callers an empty list rather than null, and the
            // error shows only in the log.
            return new ArrayList<>();
        }
    }
}

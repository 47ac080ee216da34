/*
 * Reuses the quoting screen to change an existing quote. The old price is put on the intent before
 * the superclass builds the screen, and offer sends the change together with the quote id taken
 * from the intent.
 */
package com.example.jgs.driverlogistics;

import android.os.Bundle;

import com.example.jgs.driverlogistics.core.ActionCallbackListener;
import com.example.jgs.driverlogistics.util.ActivityUtils;

/**
 * Changes an existing quote: OffersActivity prefilled with the quoted price, sent with its quoteid.
 */
public class OfferActivity extends OffersActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This line must come before super.onCreate so that the copied price is already on the
        // intent when the superclass sets up.
        getIntent().putExtra("quote", getIntent().getStringExtra("quoteprice"));
        super.onCreate(savedInstanceState);
    }

    @Override
    void offer() {
        startAction.SaveQuote_Action(getIntent().getStringExtra("quoteid"), quoteprice, quoteextprice, userid, orderid,
                new ActionCallbackListener<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        ActivityUtils.toast(context, "修改报价成功");
                        // Sets DetailsActivity.reload before this screen closes.
                        DetailsActivity.reload = true;
                        finish();
                    }

                    @Override
                    public void onFailure(String errorCode, String message) {
                        onActionFailure(errorCode, message);
                    }
                });
    }
}

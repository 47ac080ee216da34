package com.example.jgs.driverlogistics;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Sign-in by phone and SMS code: the same screen as RegisterActivity, where the start, an expired
 * login and log-out lead, with the driver agreement under it. It also holds the certification
 * state the driver is in.
 */
public class LoginActivity extends RegisterActivity {
    /**
     * What WrzActivity shows: 1 not certified, 3 rejected, 4 under review.
     */
    public static int type;
    /**
     * True once a certification has been sent: support is dialled instead of opening the form.
     */
    public static boolean login_p;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.xy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intnet = new Intent(context, XyActivity.class);
                intnet.putExtra("type", "1");
                startActivity(intnet);
            }
        });
    }
}

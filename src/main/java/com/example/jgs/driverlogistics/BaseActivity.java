package com.example.jgs.driverlogistics;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.example.jgs.driverlogistics.core.dao.StartAction;
import com.example.jgs.driverlogistics.core.impl.StartActionImpl;
import com.example.jgs.driverlogistics.util.ActivityUtils;
import com.example.jgs.driverlogistics.util.TitleBarView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Base of the screens: context is the screen itself and startAction reaches the backend.
 */
public class BaseActivity extends FragmentActivity {
    protected Activity context;
    protected StartAction startAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        startAction = new StartActionImpl(this);
    }

    /**
     * Sets up the screen's title bar: the title and a back image that closes the screen.
     */
    protected void initTitleBar(int titleRes) {
        TitleBarView titleBar = (TitleBarView) findViewById(R.id.title_bar);
        titleBar.setCommonTitle(View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
        titleBar.setTitleText(titleRes);
        titleBar.setTitleSize(18);
        titleBar.setTitleColoer();
        ImageView ivback = (ImageView) titleBar.findViewById(R.id.iv_back);
        ivback.setBackgroundResource(R.drawable.left);
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * A failed call: an expired login ("99") leads to the sign-in, anything else is shown.
     */
    protected void onActionFailure(String resultCode, String errorMessage) {
        if ("99".equals(resultCode)) {
            ActivityUtils.breakLogin(context);
            ActivityUtils.showAlertDialog(context);
        } else {
            ActivityUtils.toast(context, errorMessage);
        }
    }

    /**
     * Lets the driver pick a photo; it comes back to onActivityResult under requestCode.
     */
    protected void pickPhoto(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, requestCode);
    }

    /**
     * The picked photo as Base64 text, as the backend takes images.
     */
    protected String photoBase64(Uri uri) throws Exception {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        }
    }
}

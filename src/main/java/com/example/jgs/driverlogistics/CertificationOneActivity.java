/*
 * Collects eight text fields and six picked photos for the driver's certification, checks that
 * none is missing and sends them all in one backend call. Each photo view starts the picker with
 * its own index as the request code. onActivityResult uses that index to store the Base64 text in
 * photos and to show the image. On success the certification state in LoginActivity is set to
 * under review and WrzActivity opens.
 */
package com.example.jgs.driverlogistics;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.jgs.driverlogistics.core.ActionCallbackListener;
import com.example.jgs.driverlogistics.util.ActivityUtils;

/**
 * The certification form: the driver's and the vehicle's details and six photos, sent together.
 */
public class CertificationOneActivity extends BaseActivity {
    /**
     * FIELDS and FIELD_NAMES are parallel: FIELD_NAMES[i] names input FIELDS[i] in the prompt
     * shown when it is left empty. PHOTOS and PHOTO_NAMES pair up the same way.
     */
    private static final int[] FIELDS = {R.id.drivername, R.id.cardno, R.id.driverlicencedate, R.id.drivinglicencedate,
            R.id.licenseplate, R.id.caruser, R.id.load, R.id.carlength};
    private static final String[] FIELD_NAMES = {"姓名", "身份证号", "驾驶证有效期", "行驶证有效期", "车牌号", "车辆所有人", "载重", "车长"};
    private static final int[] PHOTOS = {R.id.headerimg, R.id.cardimg1, R.id.cardimg2, R.id.yunyingimg, R.id.carimg1, R.id.carimg2};
    private static final String[] PHOTO_NAMES = {"头像", "身份证正面照", "身份证反面照", "营运证照片", "车辆照片一", "车辆照片二"};
    /**
     * The picked photos as Base64 text, in the order of PHOTOS.
     */
    private final String[] photos = new String[PHOTOS.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.certification_main);
        initTitleBar(R.string.certification);
        for (int i = 0; i < PHOTOS.length; i++) {
            // The index is copied into a final local so that each listener keeps its own slot,
            // from 0 to 5.
            final int slot = i;
            findViewById(PHOTOS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pickPhoto(slot);
                }
            });
        }
        findViewById(R.id.next_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request-code bound keeps results of other requests out of the array; request code 3,
        // for example, fills photos[3], the operating-licence slot.
        if (resultCode == RESULT_OK && data != null && data.getData() != null && requestCode < PHOTOS.length) {
            try {
                photos[requestCode] = photoBase64(data.getData());
                ((ImageView) findViewById(PHOTOS[requestCode])).setImageURI(data.getData());
            } catch (Exception e) {
                // When reading fails, the slot keeps its earlier photo, or stays null so that
                // submit still asks for it.
                ActivityUtils.toast(context, "图片读取失败");
            }
        }
    }

    private String field(int i) {
        return ((TextView) findViewById(FIELDS[i])).getText().toString();
    }

    private void submit() {
        for (int i = 0; i < FIELDS.length; i++) {
            // isEmpty checks length only, so a field holding just spaces counts as filled. Fields
            // are checked in array order, and only the first empty one is reported.
            if (field(i).isEmpty()) {
                ActivityUtils.toast(context, "请输入" + FIELD_NAMES[i]);
                return;
            }
        }
        for (int i = 0; i < PHOTOS.length; i++) {
            if (photos[i] == null) {
                ActivityUtils.toast(context, "请上传" + PHOTO_NAMES[i]);
                return;
            }
        }
        // The arguments interleave fields and photos in this order: header photo, name, ID number,
        // both ID card photos, the two licence dates, plate, owner, load and length, then the
        // operating-licence photo and the two vehicle photos.
        startAction.drivercertiFication_Action(photos[0], field(0), field(1), photos[1], photos[2], field(2), field(3),
                field(4), field(5), field(6), field(7), photos[3], photos[4], photos[5], new ActionCallbackListener<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        ActivityUtils.toast(context, "提交成功");
                        // Type 4 is the under-review state that WrzActivity shows, and login_p
                        // records that a certification has been sent.
                        LoginActivity.type = 4;
                        LoginActivity.login_p = true;
                        startActivity(new Intent(context, WrzActivity.class));
                        finish();
                    }

                    @Override
                    public void onFailure(String resultCode, String errorMessage) {
                        onActionFailure(resultCode, errorMessage);
                    }
                });
    }
}

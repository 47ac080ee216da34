/*
 * Inflates the common title layout into itself and keeps references to its six parts, which
 * callers show, hide, label or wire through the setters. Each view is looked up once in the
 * constructor, so the layout must contain every listed id or the later setters throw
 * NullPointerException.
 */
package com.example.jgs.driverlogistics.util;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.jgs.driverlogistics.R;

/**
 * The screens' title bar: left text, back image, title, right text, right button and right image.
 */
public class TitleBarView extends RelativeLayout {
    private TextView tvLeft;
    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvRight;
    private Button btnRight;
    private ImageView ivRight;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.common_title, this);
        tvLeft = (TextView) findViewById(R.id.tv_left);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);
        btnRight = (Button) findViewById(R.id.btn_right);
        ivRight = (ImageView) findViewById(R.id.title_image_right);
    }

    /**
     * Visibility of each part, in the order left text, back, right text, right button, right image.
     */
    public void setCommonTitle(int leftText, int back, int rightText, int rightButton, int imageRight) {
        // Takes View visibility constants; for example setCommonTitle(GONE, VISIBLE, GONE, GONE,
        // VISIBLE) shows only the back image and the right image.
        tvLeft.setVisibility(leftText);
        ivBack.setVisibility(back);
        tvRight.setVisibility(rightText);
        btnRight.setVisibility(rightButton);
        ivRight.setVisibility(imageRight);
    }

    public void setTitleText(int resId) {
        // Takes a string resource id, not literal text.
        tvTitle.setText(resId);
    }

    public void setTitleSize(int sp) {
        // The size is in scaled pixels, so it follows the user's font-size setting.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setTitleColoer() {
        // Always sets white; this class offers no other colour.
        tvTitle.setTextColor(Color.WHITE);
    }

    public void setImageRight(int resId) {
        // The image is set as the background, so it stretches to the view's bounds instead of
        // following the view's scale type.
        ivRight.setBackgroundResource(resId);
    }

    public void setImageRightOnclickListener(View.OnClickListener listener) {
        // Only the right image gets a click setter in this class.
        ivRight.setOnClickListener(listener);
    }
}

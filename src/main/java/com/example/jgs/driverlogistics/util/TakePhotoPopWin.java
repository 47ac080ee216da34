/*
 * Shows the n_gxdialog4 layout, which contains a PickAddressView, as a full-width popup over a
 * translucent dark background. A touch lifted near the top of the content view closes it.
 */
package com.example.jgs.driverlogistics.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.example.jgs.driverlogistics.R;
import com.example.jgs.driverlogistics.util.view.PickAddressView;

public class TakePhotoPopWin extends PopupWindow   {
    private PickAddressView fourPicker;
    private View view;
    private Context mContext;

    public TakePhotoPopWin(Context mContext, View.OnClickListener itemsOnClick) {
        this.view = LayoutInflater.from(mContext).inflate(R.layout.n_gxdialog4, null);
        this.fourPicker = (PickAddressView) view.findViewById(R.id.fourPicker);


        setOutsideTouchable(true);
        this.view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                // y is measured in pixels from the top of the content view. For example, lifting
                // at y = 120 dismisses the popup, while lifting at y = 300 does not.
                int y = (int) motionEvent.getY();
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // 点击弹窗上方区域时关闭
                    if (y < 250) {
                        dismiss();
                    }
                }
                // Returning true claims the gesture. Without it, the listener would not receive
                // the later ACTION_UP after ACTION_DOWN.
                return true;

            }
        });
        this.setContentView(view);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the popup take key input, such as the back key, while it is shown.
        this.setFocusable(true);
        // The alpha byte 0xb0 (176 of 255, about 69%) over black gives a dimmed see-through
        // background.
        ColorDrawable dw = new ColorDrawable(0xb0000000); //半透明
        // A non-null background lets setOutsideTouchable and the back key dismiss the popup on
        // older platform versions.
        this.setBackgroundDrawable(dw);
    }
}

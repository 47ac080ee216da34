/*
 * A dialog with a frame animation over a line of text, starting the animation on show and stopping
 * it on dismiss.
 */
package com.example.jgs.driverlogistics.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.jgs.driverlogistics.R;

/**
 * Loading dialog: a frame animation above a line of text.
 */
public class CustomProgressDialog extends Dialog {
    private AnimationDrawable animation;

    public CustomProgressDialog(Context context, String text, int animId) {
        super(context);
        setContentView(R.layout.progress_dialog);
        // Touching outside does not close it; the back key still can, since cancelable is left at
        // its default.
        setCanceledOnTouchOutside(false);
        ImageView image = (ImageView) findViewById(R.id.loadingImageView);
        // animId must name an animation-list drawable, or the cast below throws
        // ClassCastException.
        image.setBackgroundResource(animId);
        animation = (AnimationDrawable) image.getBackground();
        ((TextView) findViewById(R.id.loadingText)).setText(text);
    }

    @Override
    public void show() {
        super.show();
        animation.start();
    }

    @Override
    public void dismiss() {
        animation.stop();
        super.dismiss();
    }
}

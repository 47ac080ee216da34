/*
 * Stand-in for Umeng share's image (see com.umeng.socialize.ShareAction): a picture's address.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}

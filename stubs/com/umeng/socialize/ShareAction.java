/*
 * Stand-in for Umeng's social share (a share service that is not to be had here). The board is a
 * list of the display platforms; a share hands the page on to Android's ACTION_SEND chooser and
 * reports to the listener: onResult or onCancel when the chooser comes back (UMShareAPI),
 * onError when nothing can take it.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * open ignores its ShareBoardConfig argument in this stub and shows a plain list dialog of the
 * show words, unlike Umeng, which draws its own share board styled by that config; the chosen
 * entry goes only to the board listener, so a listener must be set before open.
 */
public class ShareAction {
    static final int REQUEST_SHARE = 0x5a5e;
    private final Activity activity;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private ShareBoardlistener boardListener;
    private UMWeb web;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void open(ShareBoardConfig config) {
        final SnsPlatform[] platforms = new SnsPlatform[displayList.length];
        String[] words = new String[displayList.length];
        for (int i = 0; i < displayList.length; i++) {
            platforms[i] = displayList[i].toSnsPlatform();
            words[i] = platforms[i].mShowWord;
        }
        new AlertDialog.Builder(activity).setTitle("分享到").setItems(words, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                boardListener.onclick(platforms[which], platforms[which].mPlatform);
            }
        }).show();
    }

    public void share() {
        if (callback != null) {
            callback.onStart(platform);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
        send.putExtra(Intent.EXTRA_TEXT, web.toText());
        try {
            UMShareAPI.get(activity).pending(platform, callback);
            activity.startActivityForResult(Intent.createChooser(send, web.getTitle()), REQUEST_SHARE);
        } catch (ActivityNotFoundException e) {
            UMShareAPI.get(activity).pending(null, null);
            if (callback != null) {
                callback.onError(platform, e);
            }
        }
    }
}

/*
 * Abstract callbacks for one download's lifecycle: start, progress updates with a percentage and
 * target string, completion with a size and target, and failure.
 */
package com.example.jgs.driverlogistics.util.UpdateDownload;

public abstract class UpdateDownloadListener {

    //开始下载
    public abstract void onStarted();
    //进度百分比条
    public abstract void onProgressChanged(int progress,String target);
    //结束
    public abstract void onFinished(float completeSize,String target);
    //失败
    public abstract void onFailure();

}

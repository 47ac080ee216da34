/*
 * Stand-in for Umeng share's web page (see com.umeng.socialize.ShareAction): what a share sends.
 */
package com.umeng.socialize.media;

public class UMWeb {
    private final String url;
    private String title = "";
    private String description = "";
    private UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The text a share sends: title, description, the page and its picture.
     */
    public String toText() {
        return title + "\n" + description + "\n" + url + (thumb == null ? "" : "\n" + thumb.url);
    }
}

/*
 * Stand-in for Umeng share's board settings (see com.umeng.socialize.ShareAction).
 */
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    public static final int BG_SHAPE_NONE = 0;
    int menuItemBackgroundShape;

    public void setMenuItemBackgroundShape(int shape) {
        menuItemBackgroundShape = shape;
    }
}

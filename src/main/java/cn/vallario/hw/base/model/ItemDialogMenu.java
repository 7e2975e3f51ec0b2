/*
 * Holds one dialog menu entry: its text, an image resource id and an unread flag; the one-argument
 * constructor leaves imgRes at 0 and showUnread false.
 */
package cn.vallario.hw.base.model;

public class ItemDialogMenu extends BaseItem {

    public String text;
    public int imgRes;
    public boolean showUnread;

    public ItemDialogMenu(String text, int imgRes, boolean showUnread) {
        this.text = text;
        this.imgRes = imgRes;
        this.showUnread = showUnread;
    }

    public ItemDialogMenu(String text) {
        this.text = text;
    }
}

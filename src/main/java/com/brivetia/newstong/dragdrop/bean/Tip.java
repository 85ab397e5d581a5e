package com.brivetia.newstong.dragdrop.bean;

/**
 * One tile of the drag-and-drop tip editor: its label, an id unique within the editor, and a type.
 */
public interface Tip {

    /**
     * The text shown on the tile (a menu or keyword name).
     */
    String getTip();

    int getId();

    /**
     * The server's gubun for the item; "S" marks a built-in menu that cannot be removed.
     */
    String getType();
}

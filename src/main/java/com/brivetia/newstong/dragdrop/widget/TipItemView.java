package com.brivetia.newstong.dragdrop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.brivetia.newstong.dragdrop.bean.Tip;

/**
 * The tile of one selected tip (layout cell_genre_keyword_drag: a title and a delete icon).
 */
public class TipItemView extends RelativeLayout {

    /**
     * Called when a selected tile is tapped, with its tip, its position in the list and the tile.
     */
    public interface OnSelectedListener {
        void onTileSelected(Tip tip, int position, View clickView);
    }

    public TipItemView(Context context) {
        super(context);
    }

    public TipItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TipItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

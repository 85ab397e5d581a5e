/*
 * Lets a long press lift one tile and drag it. startDrag snapshots the tile into a bitmap, hides
 * the tile and records where the finger grabbed it. While a drag is active, onTouchEvent turns
 * each move onto another tile into an onItemMove call, layoutChildren keeps the slot at the
 * current drag position hidden after each rebind, and dispatchDraw paints the snapshot under the
 * finger. Up or cancel ends the drag. dispatchTouchEvent stores every touch point before passing
 * it on, since both the grab offset and the drawing position read it.
 */
package com.brivetia.newstong.dragdrop.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

/**
 * A full-height grid whose tiles can be reordered by dragging them after a long press.
 */
public class DragDropGirdView extends CustomGridView {

    /**
     * Receives the moves of a drag. onItemMove must move the item in the adapter's data and
     * notify the adapter; onMoveFinished comes once when the tile is dropped.
     */
    public interface OnItemMoveListener {
        /**
         * from and to are adapter positions; a call comes each time the finger enters a different
         * tile, so one drag can give a chain of calls.
         */
        void onItemMove(int from, int to);

        void onMoveFinished();
    }

    /**
     * Gives the lifted copy an alpha of round(255 * 0.85) = 217 out of 255.
     */
    private static final float LIFTED_ALPHA = 0.85f;

    private OnItemMoveListener moveListener;
    /**
     * Adapter position the dragged item now occupies, or INVALID_POSITION when no drag is active;
     * every touch, layout and draw branch tests it.
     */
    private int dragPosition = INVALID_POSITION;
    /**
     * Created per drag in startDrag and recycled in endDrag.
     */
    private Bitmap dragBitmap;
    private final Paint dragPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /**
     * Last touch point in this view's coordinates, set by dispatchTouchEvent.
     */
    private float touchX;
    private float touchY;
    /**
     * Distance from the tile's top-left corner to the grab point, so the snapshot does not jump to
     * put its corner under the finger.
     */
    private float offsetX;
    private float offsetY;

    public DragDropGirdView(Context context) {
        super(context);
        init();
    }

    public DragDropGirdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DragDropGirdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        dragPaint.setAlpha(Math.round(255 * LIFTED_ALPHA));
        // Registered through super; calling setOnItemLongClickListener on this view later would
        // replace the drag starter.
        super.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return startDrag(position, view);
            }
        });
    }

    /**
     * Without a listener tiles cannot be dragged.
     */
    public void setOnItemMoveListener(OnItemMoveListener listener) {
        this.moveListener = listener;
    }

    private boolean startDrag(int position, View view) {
        // Returning false leaves the long click unhandled, so no drag starts; createBitmap rejects
        // a zero width or height.
        if (moveListener == null || view == null || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        dragBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(dragBitmap));
        // Example: a touch at (130, 80) on a tile whose left and top are (100, 50) gives offsets
        // (30, 30); dispatchDraw draws at touch minus offset.
        offsetX = touchX - view.getLeft();
        offsetY = touchY - view.getTop();
        dragPosition = position;
        // The real tile is hidden so only the floating copy shows, leaving its slot empty.
        view.setVisibility(View.INVISIBLE);
        // Keeps a scrolling parent from taking over the gesture while the tile is held.
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        invalidate();
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The long-press callback has no coordinates, so the last touch point is kept here.
        touchX = ev.getX();
        touchY = ev.getY();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no drag active, touches get normal GridView handling, including the long-press
        // detection that starts a drag.
        if (dragPosition == INVALID_POSITION) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int target = pointToPosition((int) ev.getX(), (int) ev.getY());
                // Moves over a gap or over the same tile are ignored. Example: entering tile 5
                // from tile 2 calls onItemMove(2, 5); drifting back onto tile 4 then calls
                // onItemMove(5, 4).
                if (target != INVALID_POSITION && target != dragPosition) {
                    int from = dragPosition;
                    // Updated before the callback so the layout that follows the adapter
                    // notification hides the slot at the new position.
                    dragPosition = target;
                    moveListener.onItemMove(from, target);
                }
                // Redraws on every move so the snapshot follows the finger even when no swap
                // happens.
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                break;
            default:
                break;
        }
        // During a drag every event is consumed, so the grid does not also scroll or click.
        return true;
    }

    private void endDrag() {
        // Cleared first so layoutChildren and dispatchDraw stop treating any tile as lifted.
        dragPosition = INVALID_POSITION;
        if (dragBitmap != null) {
            dragBitmap.recycle();
            dragBitmap = null;
        }
        // Shows every attached child, undoing the hiding done by startDrag and layoutChildren.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(View.VISIBLE);
        }
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
        if (moveListener != null) moveListener.onMoveFinished();
        invalidate();
    }

    /**
     * After the adapter rebinds, the empty slot follows the dragged item to its new position.
     */
    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        if (dragPosition == INVALID_POSITION) return;
        int first = getFirstVisiblePosition();
        for (int i = 0; i < getChildCount(); i++) {
            // Child i shows position first + i; recycled children may have been hidden before, so
            // every other child is set visible again.
            getChildAt(i).setVisibility(first + i == dragPosition ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the snapshot sits above every tile.
        super.dispatchDraw(canvas);
        if (dragBitmap != null && dragPosition != INVALID_POSITION) {
            canvas.drawBitmap(dragBitmap, touchX - offsetX, touchY - offsetY, dragPaint);
        }
    }
}

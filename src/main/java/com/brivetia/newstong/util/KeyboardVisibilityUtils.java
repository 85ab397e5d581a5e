package com.brivetia.newstong.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Watches a window's layout to tell when the soft keyboard opens (with its height) and closes.
 */
public class KeyboardVisibilityUtils {

    // A visible-frame shrink of less than this share of the root view is taken as a navigation or
    // status bar change, not the keyboard.
    private static final float MIN_KEYBOARD_RATIO = 0.15f;

    private final Window window;
    private final Function1<Integer, Unit> onShowKeyboard;
    private final Function0<Unit> onHideKeyboard;

    private final Rect visibleFrame = new Rect();
    private boolean attached = false;
    private boolean keyboardShown = false;
    private int lastKeyboardHeight = 0;

    private final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    checkKeyboard();
                }
            };

    /**
     * Nothing is watched until attachKeyboardListeners is called.
     *
     * @param window         the window whose decor view is watched
     * @param onShowKeyboard called with the keyboard height in pixels when the keyboard opens, and
     *                       again when its height changes while open; may be null
     * @param onHideKeyboard called when the keyboard closes; may be null
     */
    public KeyboardVisibilityUtils(Window window, Function1<Integer, Unit> onShowKeyboard,
                                   Function0<Unit> onHideKeyboard) {
        this.window = window;
        this.onShowKeyboard = onShowKeyboard;
        this.onHideKeyboard = onHideKeyboard;
    }

    /**
     * Starts watching. Calling it again while attached does nothing, so it is safe to call on every
     * bind.
     */
    public void attachKeyboardListeners() {
        if (attached || window == null) {
            return;
        }
        View decorView = window.getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        attached = true;
    }

    /**
     * Stops watching. The keyboard state is forgotten, so the next attach reports from scratch.
     */
    public void detachKeyboardListeners() {
        if (!attached) {
            return;
        }
        View decorView = window.getDecorView();
        ViewTreeObserver observer = decorView.getViewTreeObserver();
        if (observer.isAlive()) {
            observer.removeOnGlobalLayoutListener(globalLayoutListener);
        }
        attached = false;
        keyboardShown = false;
        lastKeyboardHeight = 0;
    }

    private void checkKeyboard() {
        View rootView = window.getDecorView().getRootView();
        int rootHeight = rootView.getHeight();
        if (rootHeight <= 0) {
            return;
        }
        rootView.getWindowVisibleDisplayFrame(visibleFrame);
        // The part of the window below the visible frame is what the keyboard covers.
        int keyboardHeight = Math.max(0, rootHeight - visibleFrame.bottom);

        if (keyboardHeight > rootHeight * MIN_KEYBOARD_RATIO) {
            if (!keyboardShown || keyboardHeight != lastKeyboardHeight) {
                keyboardShown = true;
                lastKeyboardHeight = keyboardHeight;
                if (onShowKeyboard != null) {
                    onShowKeyboard.invoke(keyboardHeight);
                }
            }
        } else if (keyboardShown) {
            keyboardShown = false;
            lastKeyboardHeight = 0;
            if (onHideKeyboard != null) {
                onHideKeyboard.invoke();
            }
        }
    }
}

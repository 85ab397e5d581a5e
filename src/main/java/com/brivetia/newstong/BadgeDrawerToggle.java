package com.brivetia.newstong;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * An ActionBarDrawerToggle whose hamburger icon carries a red dot badge, used when there is news
 * (such as an unread notice) in the drawer.
 */
public class BadgeDrawerToggle extends ActionBarDrawerToggle {

    /**
     * Same arguments as ActionBarDrawerToggle's toolbar constructor; the toolbar's navigation icon
     * becomes the badged drawer icon (shown once syncState is called).
     */
    public BadgeDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
                             @StringRes int openDrawerContentDescRes,
                             @StringRes int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        // The toolbar's context carries the action bar theme the default icon is styled from.
        Context themedContext = toolbar != null ? toolbar.getContext() : activity;
        setDrawerArrowDrawable(new BadgeDrawerArrowDrawable(themedContext));
    }

    /**
     * The standard drawer arrow with a dot in its top-right corner. The dot fades out as the icon
     * turns into the arrow (drawer opening) and back in as it closes.
     */
    private static final class BadgeDrawerArrowDrawable extends DrawerArrowDrawable {

        private static final int BADGE_COLOR = Color.rgb(0xF4, 0x43, 0x36);
        // Dot radius as a share of the icon's smaller side.
        private static final float BADGE_RADIUS_RATIO = 0.14f;

        private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        BadgeDrawerArrowDrawable(Context context) {
            super(context);
            badgePaint.setColor(BADGE_COLOR);
            badgePaint.setStyle(Paint.Style.FILL);
        }

        @Override
        public void draw(Canvas canvas) {
            super.draw(canvas);

            Rect bounds = getBounds();
            if (bounds.isEmpty()) {
                return;
            }
            float radius = Math.min(bounds.width(), bounds.height()) * BADGE_RADIUS_RATIO;
            float cx = bounds.right - radius;
            float cy = bounds.top + radius;

            int alpha = Math.round(255 * (1f - getProgress()));
            if (alpha <= 0) {
                return;
            }
            badgePaint.setAlpha(alpha);
            canvas.drawCircle(cx, cy, radius, badgePaint);
        }
    }
}

/*
 * Stand-in for NewbieGuide (com.app.hubert.guide), written from this app's calls:
 * shows the guide pages one after another as an overlay on the activity's decor view: a dimmed
 * screen with the highlighted views left clear and the page's layout on top; a tap moves to the
 * next page and after the last one the overlay goes. Unless alwaysShow, a label is shown only
 * once: the count of shows is kept in the SharedPreferences "NewbieGuide" under the label.
 */
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

public class Controller {
    private static final String PREFS = "NewbieGuide";

    private final Builder builder;
    private final SharedPreferences prefs;
    private FrameLayout overlay;
    private int current;

    Controller(Builder builder) {
        this.builder = builder;
        this.prefs = builder.activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void show() {
        if (builder.pages.isEmpty() || overlay != null) {
            return;
        }
        String label = builder.label != null ? builder.label : "";
        int shown = prefs.getInt(label, 0);
        if (!builder.alwaysShow && shown >= 1) {
            return;
        }
        prefs.edit().putInt(label, shown + 1).apply();
        current = 0;
        showPage();
    }

    public void remove() {
        if (overlay != null && overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        overlay = null;
    }

    private void showPage() {
        remove();
        final GuidePage page = builder.pages.get(current);
        ViewGroup decor = (ViewGroup) builder.activity.getWindow().getDecorView();
        overlay = new PageView(builder.activity, page);
        if (page.getLayoutResId() != 0) {
            LayoutInflater.from(builder.activity).inflate(page.getLayoutResId(), overlay, true);
        }
        View.OnClickListener next = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                current++;
                if (current < builder.pages.size()) {
                    showPage();
                } else {
                    remove();
                }
            }
        };
        overlay.setOnClickListener(next);
        for (int id : page.getClickToDismissIds()) {
            View view = overlay.findViewById(id);
            if (view != null) {
                view.setOnClickListener(next);
            }
        }
        decor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Dims the screen except for the page's highlighted views. */
    private static class PageView extends FrameLayout {
        private final GuidePage page;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final int[] location = new int[2];

        PageView(Context context, GuidePage page) {
            super(context);
            this.page = page;
            paint.setColor(0xB2000000);
            path.setFillType(Path.FillType.EVEN_ODD);
            setWillNotDraw(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            getLocationInWindow(location);
            int ox = location[0], oy = location[1];
            for (HighLight highLight : page.getHighLights()) {
                View view = highLight.getView();
                if (view == null || view.getWidth() == 0) {
                    continue;
                }
                view.getLocationInWindow(location);
                int padding = highLight.getPadding();
                RectF rect = new RectF(location[0] - ox - padding, location[1] - oy - padding,
                        location[0] - ox + view.getWidth() + padding, location[1] - oy + view.getHeight() + padding);
                path.addOval(rect, Path.Direction.CW);
            }
            canvas.drawPath(path, paint);
            super.onDraw(canvas);
        }
    }
}

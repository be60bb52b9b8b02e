package com.pritedex.game.clashmyface;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

/**
 * Runs once, on the editor's first layout: gives the pager's container all the height left
 * below its top on the screen, so the sticker grid fills the space under the canvas.
 */
class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final ActivityEditFace activity;
    final LinearLayout layout;

    LayoutReadyListener(ActivityEditFace activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        // removeGlobalOnLayoutListener is the name that exists down to API 15, the app's minimum.
        layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        // Both the visible frame and the location are in screen coordinates.
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int[] location = new int[2];
        layout.getLocationOnScreen(location);
        layout.getLayoutParams().height = frame.bottom - location[1];
        layout.requestLayout();
    }
}

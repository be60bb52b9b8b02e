package com.pritedex.game.clashmyface;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * The editor's canvas: its own image is the photo, and the stickers are drawn over it in the
 * order they were added. A finger down picks the topmost sticker under it; one finger then drags
 * it, two fingers scale and rotate it about their midpoint.
 */
public class DraggableImageView extends ImageView {

    final ArrayList<BitmapLayer> layers = new ArrayList<BitmapLayer>();
    // The enabled layer, or null; BitmapLayer does not report its own state.
    private BitmapLayer picked;
    // Fingers in the current gesture: 0 none, 1 drag, 2 scale and rotate.
    private int fingers;
    private float startX, startY, startDistance, startAngle;

    public DraggableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Centres the sticker on the canvas, scaled to fit in half its width and height, and picks it.
     * The canvas must have been laid out.
     */
    public void addLayer(BitmapLayer layer) {
        Matrix base = new Matrix();
        base.setRectToRect(new RectF(0, 0, layer.bitmap.getWidth(), layer.bitmap.getHeight()),
                new RectF(getWidth() / 4f, getHeight() / 4f, getWidth() * 3 / 4f, getHeight() * 3 / 4f),
                Matrix.ScaleToFit.CENTER);
        layer.setBaseMatrix(base);
        layer.setTransform(new Matrix());
        layers.add(layer);
        pick(layer);
        invalidate();
    }

    /**
     * Removes the picked sticker; without one nothing changes.
     */
    public void deleteLayer() {
        if (picked != null) {
            layers.remove(picked);
            picked = null;
            invalidate();
        }
    }

    private void pick(BitmapLayer layer) {
        for (BitmapLayer l : layers)
            l.disable();
        picked = layer;
        if (picked != null)
            picked.enable();
    }

    // The transform, in canvas coordinates, applies after the base matrix.
    private static Matrix drawMatrix(BitmapLayer layer) {
        Matrix m = new Matrix(layer.getBaseMatrix());
        m.postConcat(layer.getTransform());
        return m;
    }

    private static boolean isUnder(BitmapLayer layer, float x, float y) {
        Matrix inverse = new Matrix();
        drawMatrix(layer).invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] < layer.bitmap.getWidth() && p[1] < layer.bitmap.getHeight();
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                BitmapLayer under = null;
                for (int i = layers.size() - 1; i >= 0 && under == null; i--)
                    if (isUnder(layers.get(i), event.getX(), event.getY()))
                        under = layers.get(i);
                pick(under);
                if (picked != null) {
                    picked.setSavedMatrix(picked.getTransform());
                    startX = event.getX();
                    startY = event.getY();
                    fingers = 1;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (picked != null) {
                    picked.setSavedMatrix(picked.getTransform());
                    // With two fingers the start point is their midpoint, the pivot.
                    startX = (event.getX(0) + event.getX(1)) / 2;
                    startY = (event.getY(0) + event.getY(1)) / 2;
                    startDistance = distance(event);
                    startAngle = angle(event);
                    fingers = 2;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (fingers == 0)
                    break;
                Matrix m = new Matrix(picked.getSavedMatrix());
                if (fingers == 1) {
                    m.postTranslate(event.getX() - startX, event.getY() - startY);
                } else {
                    float scale = distance(event) / startDistance;
                    m.postScale(scale, scale, startX, startY);
                    m.postRotate(angle(event) - startAngle, startX, startY);
                }
                picked.setTransform(m);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                fingers = 0;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (BitmapLayer layer : layers)
            canvas.drawBitmap(layer.bitmap, drawMatrix(layer), null);
    }
}

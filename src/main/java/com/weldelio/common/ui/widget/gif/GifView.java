package com.weldelio.common.ui.widget.gif;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows a GIF from the raw resources (its first frame, scaled into the view). The image type says
 * how the GIF would be decoded; it is kept for the caller.
 */
public class GifView extends View {

    /** How the frames are decoded: after the whole file, while showing, or over the first frame. */
    public enum GifImageType {
        WAIT_FINISH, SYNC_DECODER, COVER
    }

    private Bitmap mFrame;
    private GifImageType mImageType = GifImageType.SYNC_DECODER;
    private final Rect mBounds = new Rect();

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGifImage(int resId) {
        try (InputStream in = getResources().openRawResource(resId)) {
            mFrame = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // Closing the stream failed; the frame has already been decoded.
        }
        invalidate();
    }

    public void setGifImageType(GifImageType type) {
        mImageType = type;
    }

    public GifImageType getGifImageType() {
        return mImageType;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mFrame != null) {
            mBounds.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(mFrame, null, mBounds, null);
        }
    }
}

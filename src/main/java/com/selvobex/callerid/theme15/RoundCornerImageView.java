/*
 * Draws the view's image cropped to a circle or rounded rectangle with a stroked outline, using
 * stroke colour, corner radius and a circle flag read once from layout attributes in init. onDraw
 * takes the current drawable lazily, builds an off-screen framed bitmap through the circle or
 * rectangle builder, caches it, and draws that bitmap instead of the normal ImageView output. Each
 * set-image override drops the cached drawable and bitmap so the next draw rebuilds them from the
 * new image. scaleCenterCrop is a separate helper that center-crops a bitmap to a requested size.
 */
package com.selvobex.callerid.theme15;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

public class RoundCornerImageView extends ImageView {
    private static final String TAG = "RoundCornerImageView";
    private static final int TEXTVIEWHEIGHT = 25;
    /**
     * Cached output of the last build, sized to the view; null forces a rebuild on the next draw.
     */
    private Bitmap framedPhoto;
    /**
     * From roundimg_is_circle; selects the circle builder instead of the rectangle one in onDraw.
     */
    private boolean bisCircle = false;
    /**
     * Pixels per dp, used to turn the 1dp and 3dp insets and the 2dp stroke width into pixels.
     */
    private float mDensity;
    private Bitmap mSrcBitmap;
    /**
     * Drawable captured from getDrawable() at draw time; its bounds are overwritten with the crop
     * rectangle while building.
     */
    private Drawable mSrcDrawable;
    private int mstroke_color;
    /**
     * Corner radius in pixels from the layout, 0 if absent; the circle builder replaces it with
     * its own computed radius.
     */
    private float mradius;

    public RoundCornerImageView(Context context) {
        super(context);
        init(context, null);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // A circle frame computes its own radius.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundDrawableImage);
        // The default stroke colour is a semi-transparent gray given as an ARGB string.
        this.mstroke_color = a.getColor(R.styleable.RoundDrawableImage_roundimg_stroke_color, Color.parseColor("#A08a8a8a"));
        this.mradius = a.getDimension(R.styleable.RoundDrawableImage_roundimg_round_radius, 0.0f);
        this.bisCircle = a.getBoolean(R.styleable.RoundDrawableImage_roundimg_is_circle, false);
        LogPrint.LogOut(TAG, "mradius = " + this.mradius + " bisCircle = " + this.bisCircle);
        // Recycled only after all three values are read, since a recycled TypedArray must not be
        // read again.
        a.recycle();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        this.mDensity = dm.density;
        this.mSrcBitmap = null;
        this.framedPhoto = null;
        this.mSrcDrawable = null;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // Every set-image override clears the cached drawable and framed bitmap, so onDraw fetches
        // the new drawable and rebuilds the frame.
        this.mSrcBitmap = bm;
        this.framedPhoto = null;
        this.mSrcDrawable = null;
        super.setImageBitmap(bm);
    }

    @Override
    public void setImageResource(int resId) {
        this.mSrcBitmap = null;
        this.framedPhoto = null;
        this.mSrcDrawable = null;
        super.setImageResource(resId);
    }

    @Override
    public void setImageURI(Uri uri) {
        this.framedPhoto = null;
        this.mSrcBitmap = null;
        this.mSrcDrawable = null;
        super.setImageURI(uri);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        this.mSrcBitmap = null;
        this.framedPhoto = null;
        this.mSrcDrawable = null;
        super.setImageDrawable(drawable);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // In a layout preview nothing is drawn at all.
        boolean isInEditMode = isInEditMode();
        try {
            if (!isInEditMode) {
                // Fetched lazily because the set-image overrides reset it to null.
                if (this.mSrcDrawable == null) {
                    this.mSrcDrawable = getDrawable();
                }
                if (this.mSrcDrawable == null) {
                    LogPrint.LogOut(TAG, "drawable is null");
                }
                // A bitmap cannot be created with a zero dimension, so drawing waits until layout
                // gives the view a size.
                if (getWidth() != 0 && getHeight() != 0) {
                    // Rebuilds only when nothing is cached or the view size changed, for example a
                    // cached 60x60 frame with the view now 80x60.
                    if (this.framedPhoto == null || this.framedPhoto.getWidth() != getWidth()
                            || this.framedPhoto.getHeight() != getHeight()) {
                        if (this.bisCircle) {
                            createFramedPhoto_Circle(getWidth(), getHeight());
                        } else {
                            createFramedPhoto_Rect(getWidth(), getHeight());
                        }
                    }
                    // super.onDraw is not called here, so this bitmap is the whole visible
                    // content.
                    canvas.drawBitmap(this.framedPhoto, 0.0f, 0.0f, null);
                } else {
                    LogPrint.LogOut(TAG, "ImageView height = width = 0");
                }
            }
        } catch (Exception e) {
            // Any failure while building or drawing is logged and that frame is skipped.
            LogPrint.LogException(TAG, e);
        }
    }

    private void createFramedPhoto_Circle(int width, int height) {
        LogPrint.LogOut(TAG, "createFramedPhoto_Circle: Requested width = " + width + "  height = " + height);
        // Without a drawable framedPhoto is left unchanged.
        if (this.mSrcDrawable == null) {
            LogPrint.LogOut(TAG, "mSrcDrawable is NULL ! ,return ");
            return;
        }
        try {
            Rect mSrcDrawable_bounds = this.mSrcDrawable.getBounds();
            int mSrcDrawable_OriWidth = mSrcDrawable_bounds.right - mSrcDrawable_bounds.left;
            int mSrcDrawable_OriHeight = mSrcDrawable_bounds.bottom - mSrcDrawable_bounds.top;
            float scaleX = (float) width / mSrcDrawable_OriWidth;
            float scaleY = (float) height / mSrcDrawable_OriHeight;
            // The larger scale makes the image cover the view on both axes and crops the overflow
            // evenly: a 100x50 drawable in a 60x60 view gets max(0.6, 1.2) = 1.2, size 120x60, dx
            // = -30, dy = 0.
            float scale = Math.max(scaleX, scaleY);
            float scaledWidth = mSrcDrawable_OriWidth * scale;
            float scaledHeight = mSrcDrawable_OriHeight * scale;
            float dx = (width - scaledWidth) / 2.0f;
            float dy = (height - scaledHeight) / 2.0f;
            Rect targetRect = new Rect();
            // The radius is half the view's shorter side minus 2dp, so the 2dp stroke stays inside
            // the bitmap. With the 60x60 example at density 2, it is 30 - 4 = 26.
            this.mradius = (Math.min(width, height) / 2.0f) - (this.mDensity * 2.0f);
            LogPrint.LogOut(TAG, "mradius = " + this.mradius);
            if (this.bisCircle) {
                // In that example the crop rectangle is (-30, 0, 90, 60), reaching outside the
                // bitmap on both sides.
                targetRect.left = (int) dx;
                targetRect.right = (int) (dx + scaledWidth);
                targetRect.top = (int) dy;
                targetRect.bottom = (int) (dy + scaledHeight);
            }
            LogPrint.LogOut(TAG, "targetRect = " + targetRect.left + " , " + targetRect.right + " , " + targetRect.top + " , " + targetRect.bottom);
            Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            float mradiusTemp = this.mradius;
            // The drawn area is inset 1dp on the right and 3dp at the bottom; at density 2 on
            // 60x60 that gives right 58 and bottom 54, so the circle centre is (29, 27) rather
            // than the view centre.
            float right = (width - (1.0f * this.mDensity)) - (0.0f * this.mDensity);
            float lower_shadow_feather = 3.0f * this.mDensity;
            float bottom = (height - (0.0f * this.mDensity)) - lower_shadow_feather;
            RectF outerRect = new RectF(0.0f, 0.0f, right, bottom);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);
            if (this.bisCircle) {
                float centerX = right / 2.0f;
                float centerY = bottom / 2.0f;
                LogPrint.LogOut(TAG, "centerX = " + centerX + "  centerY = " + centerY);
                // This opaque circle is the mask; only its coverage matters for the later
                // composite.
                canvas.drawCircle(centerX, centerY, mradiusTemp, paint);
            }
            // SRC_IN is set on the paint passed to saveLayer, so when the layer is restored it is
            // composited onto the mask and keeps only pixels inside the circle.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            // Setting the bounds makes draw scale the drawable into the crop rectangle; these
            // bounds stay on the drawable and are what a later rebuild measures.
            this.mSrcDrawable.setBounds(targetRect);
            canvas.saveLayer(outerRect, paint, Canvas.ALL_SAVE_FLAG);
            this.mSrcDrawable.draw(canvas);
            // The stroke is drawn inside the same layer, so it is masked together with the photo.
            paint.setColor(this.mstroke_color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2.0f * this.mDensity);
            if (this.bisCircle) {
                float centerX = right / 2.0f;
                float centerY = bottom / 2.0f;
                LogPrint.LogOut(TAG, "centerX = " + centerX + "  centerY = " + centerY);
                canvas.drawCircle(centerX, centerY, mradiusTemp, paint);
            }
            // restore ends the layer and performs the SRC_IN composite onto the mask.
            canvas.restore();
            // Assigned only after a complete build, so an exception keeps the previous bitmap.
            this.framedPhoto = output;
        } catch (Exception e) {
            LogPrint.LogException(TAG, e);
        }
    }

    private void createFramedPhoto_Rect(int width, int height) {
        if (this.mSrcDrawable == null) {
            LogPrint.LogOut(TAG, "mSrcDrawable is NULL ! ,return ");
            return;
        }
        try {
            Rect mSrcDrawable_bounds = this.mSrcDrawable.getBounds();
            int mSrcDrawable_OriWidth = mSrcDrawable_bounds.right - mSrcDrawable_bounds.left;
            int mSrcDrawable_OriHeight = mSrcDrawable_bounds.bottom - mSrcDrawable_bounds.top;
            float scaleX = (float) width / mSrcDrawable_OriWidth;
            float scaleY = (float) height / mSrcDrawable_OriHeight;
            float scale = Math.max(scaleX, scaleY);
            float scaledWidth = mSrcDrawable_OriWidth * scale;
            float scaledHeight = mSrcDrawable_OriHeight * scale;
            float dx = (width - scaledWidth) / 2.0f;
            float dy = (height - scaledHeight) / 2.0f;
            Rect targetRect = new Rect();
            // Same center-crop rectangle as the circle builder, filled unconditionally here.
            targetRect.left = (int) dx;
            targetRect.right = (int) (dx + scaledWidth);
            targetRect.top = (int) dy;
            targetRect.bottom = (int) (dy + scaledHeight);
            Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            // In this path mradius is the layout's round radius. It is 0 when unset, which gives
            // square corners.
            float mradiusTemp = this.mradius;
            float right = (width - (1.0f * this.mDensity)) - (0.0f * this.mDensity);
            float lower_shadow_feather = 3.0f * this.mDensity;
            float bottom = (height - (0.0f * this.mDensity)) - lower_shadow_feather;
            RectF outerRect = new RectF(0.0f, 0.0f, right, bottom);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // Red is only the mask colour; under SRC_IN the result takes the photo's colours and
            // the mask's coverage.
            paint.setColor(Color.RED);
            if (this.bisCircle) {
                float centerX = right / 2.0f;
                float centerY = bottom / 2.0f;
                LogPrint.LogOut(TAG, "centerX = " + centerX + "  centerY = " + centerY);
                canvas.drawCircle(centerX, centerY, mradiusTemp, paint);
            } else {
                // Rounded-rectangle mask over the inset area, using the same right and bottom
                // insets as the circle path.
                canvas.drawRoundRect(outerRect, mradiusTemp, mradiusTemp, paint);
            }
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            this.mSrcDrawable.setBounds(targetRect);
            canvas.saveLayer(outerRect, paint, Canvas.ALL_SAVE_FLAG);
            this.mSrcDrawable.draw(canvas);
            // The outline is drawn inside the layer with the same paint, now switched to a 2dp
            // stroke in the configured colour.
            paint.setColor(this.mstroke_color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2.0f * this.mDensity);
            if (this.bisCircle) {
                float centerX = right / 2.0f;
                float centerY = bottom / 2.0f;
                LogPrint.LogOut(TAG, "centerX = " + centerX + "  centerY = " + centerY);
                canvas.drawCircle(centerX, centerY, mradiusTemp, paint);
            } else {
                // The outline follows the same inset rounded rectangle as the mask.
                canvas.drawRoundRect(outerRect, mradiusTemp, mradiusTemp, paint);
            }
            canvas.restore();
            this.framedPhoto = output;
        } catch (Exception e) {
            LogPrint.LogException(TAG, e);
        }
    }

    public Bitmap scaleCenterCrop(Bitmap source, int newHeight, int newWidth) {
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        // The parameters are height then width; the scale is the same cover scale as the builders,
        // so 200x100 into 50x50 gives max(0.25, 0.5) = 0.5, drawn as 100x50 at left -25, top 0.
        float xScale = (float) newWidth / sourceWidth;
        float yScale = (float) newHeight / sourceHeight;
        float scale = Math.max(xScale, yScale);
        float scaledWidth = scale * sourceWidth;
        float scaledHeight = scale * sourceHeight;
        float left = (newWidth - scaledWidth) / 2.0f;
        float top = (newHeight - scaledHeight) / 2.0f;
        RectF targetRect = new RectF(left, top, left + scaledWidth, top + scaledHeight);
        // A new bitmap with the source's config is returned; the source itself is not drawn on.
        Bitmap dest = Bitmap.createBitmap(newWidth, newHeight, source.getConfig());
        Canvas canvas = new Canvas(dest);
        // A null source rect draws the whole source into targetRect, and the parts outside dest
        // are clipped.
        canvas.drawBitmap(source, null, targetRect, null);
        return dest;
    }
}

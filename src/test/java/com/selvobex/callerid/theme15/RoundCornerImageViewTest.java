package com.selvobex.callerid.theme15;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The framed photo, at density 2 (2dp stroke = 4px, 3dp shadow at the bottom = 6px). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xhdpi")
public class RoundCornerImageViewTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static Bitmap solid(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    private Bitmap frame(boolean circle) {
        RoundCornerImageView view = new RoundCornerImageView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.roundimg_is_circle, String.valueOf(circle))
                .addAttribute(R.attr.roundimg_stroke_color, "#FF0000FF")
                .build());
        view.setImageBitmap(solid(100, 100, Color.GREEN));
        // Laying the view out at 100×100 gives draw() a size to frame.
        view.layout(0, 0, 100, 100);
        Bitmap shown = solid(100, 100, Color.TRANSPARENT);
        view.draw(new Canvas(shown));
        return shown;
    }

    @Test
    public void circleFrame() {
        Bitmap shown = frame(true);
        assertEquals(Color.GREEN, shown.getPixel(49, 47));
        // At density 2 the stroke is 4 pixels wide, so y=2 on the top edge is inside it.
        assertEquals(Color.BLUE, shown.getPixel(49, 2));
        // The corner lies outside the circle and stays transparent.
        assertEquals(Color.TRANSPARENT, shown.getPixel(2, 2));
        assertEquals(Color.TRANSPARENT, shown.getPixel(97, 92));
    }

    @Test
    public void rectangleFrame() {
        Bitmap shown = frame(false);
        assertEquals(Color.GREEN, shown.getPixel(49, 47));
        assertEquals(Color.BLUE, shown.getPixel(49, 0));
        assertEquals(Color.BLUE, shown.getPixel(0, 0));
        // The bottom 6 pixels hold the shadow band, so y=97 stays transparent.
        assertEquals(Color.TRANSPARENT, shown.getPixel(49, 97));
        assertEquals(Color.TRANSPARENT, shown.getPixel(99, 49));
    }

    @Test
    public void scaleCenterCropTakesHeightThenWidth() {
        RoundCornerImageView view = new RoundCornerImageView(context);
        // The arguments are height 30 then width 60. A 100×50 source comes out 60 wide and 30
        // high.
        Bitmap cropped = view.scaleCenterCrop(solid(100, 50, Color.RED), 30, 60);
        assertEquals(60, cropped.getWidth());
        assertEquals(30, cropped.getHeight());
        assertEquals(Color.RED, cropped.getPixel(0, 0));
    }
}

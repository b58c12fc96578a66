package com.selvobex.callerid.theme15;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

/** PNG bytes of a solid picture, for photos in the contacts stand-in. */
final class Images {
    /**
     * Returns PNG bytes for a width×height image filled with one colour, used as photo column
     * values.
     */
    static byte[] png(int width, int height, int rgb) {
        // TYPE_INT_RGB has no alpha channel, so only the low 24 bits of rgb matter.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            // Writing goes to memory, so the checked exception is rethrown unchecked and callers
            // need no throws clause.
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}

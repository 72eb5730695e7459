/*
 * AWT canvas that paints a progress display through an offscreen image: a gray border, a picture,
 * a filled bar and a line of text are drawn into the buffer, which is then copied to the screen in
 * one drawImage call. update skips the usual background clear and paints straight away.
 */
package unnamed;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Window;

public final class ProgressCanvas extends Canvas {

    private Image offscreen;
    private Graphics offscreenGraphics;
    private static int segments = 5;

    public final void update(Graphics g) {
        paint(g);
    }

    public final synchronized void paint(Graphics g) {
        // picture, font metrics and owner window are never set
        Image picture = null;
        FontMetrics fm = null;
        Window frame = null;
        Dimension size = getSize();
        // create off screen image buffer
        if (offscreen == null) {
           // The buffer is made once, at the canvas's size on first paint, and is kept if the
           // canvas is later resized.
           offscreen = createImage(size.width, size.height);
           offscreenGraphics = offscreen.getGraphics();
           offscreenGraphics.setFont(getFont());
        }
        // draw border around "screen"
        offscreenGraphics.setColor(Color.gray);
        offscreenGraphics.drawRect(0, 0, size.width-1, size.height-1);
        // fill image with the picture
        offscreenGraphics.drawImage(picture, 1, 1, this);

        // fill progress box
        offscreenGraphics.setColor(new Color(168,173,189));
        int barY = 1 + picture.getHeight(this);
        frame.getWidth();
        offscreenGraphics.fillRect(1, barY, 0/ segments, 20);

        // show text
        offscreenGraphics.setColor(Color.gray);
        offscreenGraphics.drawString(
                        (String)null,
                        (getWidth() - fm.stringWidth(null)) / 2,
                        picture.getHeight(this) + 6 - fm.getDescent() - 10
        );
        // blit image to "screen"
        g.drawImage(offscreen, 0, 0, this);
        // Wakes one thread waiting on this canvas's monitor, which paint holds as a synchronized
        // method.
        notify();
    }
}

/*
 * Part of the backend replacement (see StubServer): draws the PNG pictures the server hands out, the picture
 * code (captcha) and the seed's placeholder images. Headless java.awt; if the JVM has no fonts, the text is left
 * out and only the background and noise are drawn.
 */
package stubserver;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Random;

import javax.imageio.ImageIO;

final class Pictures {

    static {
        System.setProperty("java.awt.headless", "true");
    }

    private Pictures() {
    }

    /** The picture code: each character rotated a little, over noise lines and dots. */
    static byte[] code(String code, Random random) {
        BufferedImage im = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = im.createGraphics();
        g.setColor(new Color(240, 242, 245));
        g.fillRect(0, 0, 120, 44);
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(random.nextInt(200), random.nextInt(200), random.nextInt(200)));
            g.setStroke(new BasicStroke(1.2f));
            g.drawLine(random.nextInt(120), random.nextInt(44), random.nextInt(120), random.nextInt(44));
        }
        for (int i = 0; i < 60; i++) {
            im.setRGB(random.nextInt(120), random.nextInt(44), random.nextInt(0xffffff));
        }
        try {
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
            for (int i = 0; i < code.length(); i++) {
                Graphics2D c = (Graphics2D) g.create();
                c.translate(10 + i * 27, 34);
                c.rotate((random.nextDouble() - 0.5) * 0.6);
                c.setColor(new Color(random.nextInt(120), random.nextInt(120), random.nextInt(120)));
                c.drawString(String.valueOf(code.charAt(i)), 0, 0);
                c.dispose();
            }
        } catch (Throwable noFonts) {
            // no fonts in this JVM: the code is still kept by the server
        }
        g.dispose();
        return png(im);
    }

    /** A placeholder picture of the given size and colour with its label in the middle. */
    static byte[] placeholder(String text, String color, int width, int height) {
        BufferedImage im = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = im.createGraphics();
        g.setColor(Color.decode(color));
        g.fillRect(0, 0, width, height);
        try {
            g.setColor(Color.WHITE);
            int size = Math.max(12, Math.min(width, height) / 5);
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, size));
            while (size > 12 && g.getFontMetrics().stringWidth(text) > width * 0.8) {
                g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, --size));
            }
            int w = g.getFontMetrics().stringWidth(text);
            g.drawString(text, (width - w) / 2, height / 2 + g.getFontMetrics().getAscent() / 3);
        } catch (Throwable noFonts) {
            // no fonts in this JVM: colour only
        }
        g.dispose();
        return png(im);
    }

    private static byte[] png(BufferedImage im) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(im, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}

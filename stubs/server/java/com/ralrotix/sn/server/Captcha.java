// Part of the backend stand-in (see StandInServer).
package com.ralrotix.sn.server;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Random;

import javax.imageio.ImageIO;

/** Draws a captcha code as a 120x40 PNG: tilted letters over a few noise lines and dots. */
final class Captcha {

    private Captcha() {
    }

    static byte[] png(String code) throws IOException {
        if (System.getProperty("java.awt.headless") == null) {
            System.setProperty("java.awt.headless", "true");
        }
        Random random = new Random();
        BufferedImage image = new BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(new Color(244, 246, 240));
        g.fillRect(0, 0, 120, 40);
        g.setStroke(new BasicStroke(1.2f));
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(150 + random.nextInt(90), 150 + random.nextInt(90), 150 + random.nextInt(90)));
            g.drawLine(random.nextInt(120), random.nextInt(40), random.nextInt(120), random.nextInt(40));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
        for (int i = 0; i < code.length(); i++) {
            int x = 10 + i * 27;
            AffineTransform plain = g.getTransform();
            g.rotate((random.nextDouble() - 0.5) * 0.6, x + 9, 20);
            g.setColor(new Color(random.nextInt(110), random.nextInt(110), random.nextInt(110)));
            g.drawString(String.valueOf(code.charAt(i)), x, 30 + random.nextInt(5) - 2);
            g.setTransform(plain);
        }
        for (int i = 0; i < 40; i++) {
            image.setRGB(random.nextInt(120), random.nextInt(40), random.nextInt(0xffffff));
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}

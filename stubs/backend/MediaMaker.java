// Stand-in of the app's backend server: makes the seeded media files (pictures and sounds) by code.
package backend;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * /media/seed/NAME.png|jpg|gif is a picture coloured after NAME (size "-WxH" in the name, default
 * 480x270); /media/seed/NAME.wav is a tone of "-Ns" seconds (default 1). Other kinds are not made.
 */
final class MediaMaker {

    static {
        System.setProperty("java.awt.headless", "true");
    }

    private MediaMaker() {
    }

    static Store.Media make(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        if (dot < 0) return null;
        String ext = name.substring(dot + 1).toLowerCase();
        String base = name.substring(0, dot);
        try {
            switch (ext) {
                case "png":
                case "jpg":
                case "jpeg":
                case "gif":
                    return new Store.Media(type(name), picture(base, ext.equals("jpeg") ? "jpg" : ext));
                case "wav":
                    Matcher m = Pattern.compile("-(\\d+)s$").matcher(base);
                    return new Store.Media("audio/wav", wav(m.find() ? Integer.parseInt(m.group(1)) : 1, 300 + Math.floorMod(base.hashCode(), 500)));
                default:
                    return null;
            }
        } catch (IOException e) {
            return null;
        }
    }

    /** A picture: a colour field after the name with a few shapes on it. */
    static byte[] picture(String base, String format) throws IOException {
        int w = 480, h = 270;
        Matcher size = Pattern.compile("-(\\d{2,4})x(\\d{2,4})").matcher(base);
        if (size.find()) {
            w = Integer.parseInt(size.group(1));
            h = Integer.parseInt(size.group(2));
        }
        int hash = base.hashCode();
        Color color = Color.getHSBColor(Math.floorMod(hash, 360) / 360f, 0.45f, 0.9f);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(color);
        g.fillRect(0, 0, w, h);
        g.setColor(color.brighter());
        int d = Math.min(w, h) / 2;
        g.fillOval(w / 2 - d / 2, h / 2 - d / 2, d, d);
        g.setColor(color.darker().darker());
        g.setStroke(new BasicStroke(Math.max(2, d / 12f)));
        g.drawLine(w / 2 - d / 3, h / 2, w / 2 + d / 3, h / 2);
        g.drawLine(w / 2, h / 2 - d / 3, w / 2, h / 2 + d / 3);
        g.dispose();
        return encode(img, format);
    }

    static byte[] encode(BufferedImage img, String format) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, format, out);
        return out.toByteArray();
    }

    /** A 16-bit mono 8 kHz WAV of a sine tone that fades in and out. */
    static byte[] wav(int seconds, int frequency) {
        int rate = 8000;
        int samples = rate * Math.max(1, seconds);
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate)
                .putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes()).putInt(samples * 2);
        int fade = rate / 20;
        for (int i = 0; i < samples; i++) {
            double env = Math.min(1.0, Math.min(i, samples - 1 - i) / (double) fade);
            b.putShort((short) (Math.sin(2 * Math.PI * frequency * i / rate) * 8000 * env));
        }
        return b.array();
    }

    /** The content type of a file name by its extension. */
    static String type(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".webp")) return "image/webp";
        if (n.endsWith(".wav")) return "audio/wav";
        if (n.endsWith(".mp3")) return "audio/mpeg";
        if (n.endsWith(".pcm")) return "audio/L16";
        if (n.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    /** The extension of picture bytes by their first bytes, or null when they are no picture. */
    static String pictureExtension(byte[] b) {
        if (b.length > 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "png";
        if (b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) return "jpg";
        if (b.length > 6 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return "gif";
        if (b.length > 12 && b[0] == 'R' && b[1] == 'I' && b[8] == 'W' && b[9] == 'E' && b[10] == 'B') return "webp";
        if (b.length > 2 && b[0] == 'B' && b[1] == 'M') return "bmp";
        return null;
    }
}

// Stand-in of the app's backend server: grades a photo of handwriting from its pixels.
package backend;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * A plain grader, not the real one: the page is cut into one row per word and each row into square
 * cells. A cell's score (0-100) weighs its ink coverage against a well filled square, the contrast
 * of the strokes against the paper, how centred the ink is and how much of the square the writing
 * spans. A word's score is the mean of its written cells, the page's the mean of its words. The
 * same picture always gives the same scores.
 */
final class Grader {

    static final class Cell {
        double score;
        boolean blank;
        byte[] png;
    }

    static final class Word {
        String word;
        double score;
        boolean blank = true;
        final List<Cell> cells = new ArrayList<>();
    }

    static final class Result {
        double score;
        String key;
        final List<Word> words = new ArrayList<>();
    }

    private Grader() {
    }

    static Result grade(byte[] picture, List<String> words) {
        BufferedImage img;
        try {
            img = ImageIO.read(new ByteArrayInputStream(picture));
        } catch (IOException | RuntimeException e) {
            img = null;
        }
        if (img == null) throw new Server.Fail(400, "图片无法识别，请重新拍照");
        img = scaled(img, 600);
        int w = img.getWidth(), h = img.getHeight();
        int[] lum = new int[w * h];
        int[] histogram = new int[256];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int rgb = img.getRGB(x, y);
                int l = (299 * ((rgb >> 16) & 0xff) + 587 * ((rgb >> 8) & 0xff) + 114 * (rgb & 0xff)) / 1000;
                lum[y * w + x] = l;
                histogram[l]++;
            }
        }
        int threshold = otsu(histogram, w * h);
        double dark = 0, light = 0;
        int nDark = 0, nLight = 0;
        for (int l : lum) {
            if (l < threshold) {
                dark += l;
                nDark++;
            } else {
                light += l;
                nLight++;
            }
        }
        double paper = nLight == 0 ? 255 : light / nLight;
        boolean blankPage = nDark == 0 || paper - dark / nDark < 40;

        Result result = new Result();
        if (words.isEmpty()) words = List.of("");
        int rows = words.size();
        double rowH = h / (double) rows;
        int cols = (int) Math.max(1, Math.min(12, Math.round(w / rowH)));
        double cellW = w / (double) cols;
        double total = 0;
        for (int r = 0; r < rows; r++) {
            Word word = new Word();
            word.word = words.get(r);
            double sum = 0;
            int written = 0;
            for (int c = 0; c < cols; c++) {
                int x0 = (int) Math.round(c * cellW), x1 = (int) Math.round((c + 1) * cellW);
                int y0 = (int) Math.round(r * rowH), y1 = (int) Math.round((r + 1) * rowH);
                Cell cell = cell(lum, w, x0, y0, x1, y1, threshold, paper, blankPage);
                try {
                    cell.png = MediaMaker.encode(img.getSubimage(x0, y0, Math.max(1, x1 - x0), Math.max(1, y1 - y0)), "png");
                } catch (IOException e) {
                    cell.png = new byte[0];
                }
                word.cells.add(cell);
                if (!cell.blank) {
                    sum += cell.score;
                    written++;
                }
            }
            word.blank = written == 0;
            word.score = written == 0 ? 0 : Server.round1(sum / written);
            total += word.score;
            result.words.add(word);
        }
        result.score = Server.round1(total / rows);
        return result;
    }

    private static Cell cell(int[] lum, int w, int x0, int y0, int x1, int y1, int threshold, double paper, boolean blankPage) {
        Cell cell = new Cell();
        // An inset keeps the printed grid lines at the edges of a square out of the count.
        int mx = (x1 - x0) * 8 / 100, my = (y1 - y0) * 8 / 100;
        x0 += mx;
        x1 -= mx;
        y0 += my;
        y1 -= my;
        int n = Math.max(1, (x1 - x0) * (y1 - y0));
        int ink = 0, minX = x1, maxX = x0, minY = y1, maxY = y0;
        double inkSum = 0, cx = 0, cy = 0;
        for (int y = y0; y < y1; y++) {
            for (int x = x0; x < x1; x++) {
                int l = lum[y * w + x];
                if (l < threshold && paper - l >= 40) {
                    ink++;
                    inkSum += l;
                    cx += x;
                    cy += y;
                    minX = Math.min(minX, x);
                    maxX = Math.max(maxX, x);
                    minY = Math.min(minY, y);
                    maxY = Math.max(maxY, y);
                }
            }
        }
        double coverage = ink / (double) n;
        if (blankPage || coverage < 0.004) {
            cell.blank = true;
            return cell;
        }
        double contrast = Math.min(1, (paper - inkSum / ink) / 180.0);
        double coverageScore = Math.max(0, 1 - Math.abs(coverage - 0.18) / 0.18);
        double dx = (cx / ink - (x0 + x1) / 2.0) / (x1 - x0), dy = (cy / ink - (y0 + y1) / 2.0) / (y1 - y0);
        double centre = Math.max(0, 1 - Math.hypot(dx, dy) / 0.7071);
        double span = (maxX - minX + 1) * (double) (maxY - minY + 1) / n;
        double spanScore = Math.max(0, 1 - Math.abs(span - 0.55) / 0.55);
        double score = 100 * (0.35 * coverageScore + 0.25 * contrast + 0.2 * centre + 0.2 * spanScore);
        cell.score = Server.round1(Math.max(0, Math.min(100, score)));
        return cell;
    }

    /** Otsu's threshold of a luminance histogram. */
    private static int otsu(int[] histogram, int total) {
        double sum = 0;
        for (int i = 0; i < 256; i++) sum += i * (double) histogram[i];
        double sumB = 0, best = -1;
        int wB = 0, threshold = 128;
        for (int t = 0; t < 256; t++) {
            wB += histogram[t];
            if (wB == 0) continue;
            int wF = total - wB;
            if (wF == 0) break;
            sumB += t * (double) histogram[t];
            double mB = sumB / wB, mF = (sum - sumB) / wF;
            double between = (double) wB * wF * (mB - mF) * (mB - mF);
            if (between > best) {
                best = between;
                threshold = t + 1;
            }
        }
        return threshold;
    }

    private static BufferedImage scaled(BufferedImage img, int max) {
        int w = img.getWidth(), h = img.getHeight();
        double f = Math.min(1.0, max / (double) Math.max(w, h));
        int sw = Math.max(1, (int) Math.round(w * f)), sh = Math.max(1, (int) Math.round(h * f));
        BufferedImage out = new BufferedImage(sw, sh, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, sw, sh);
        g.drawImage(img, 0, 0, sw, sh, null);
        g.dispose();
        return out;
    }
}

// API replacement (the app's backend cannot be had here): the pictures the replacement names. A seeded
// picture (img/...) is a plain placeholder drawn here, one solid shape in a colour taken from its path, so
// that different pictures differ; a rebate voucher's QR (qr/<number>.png) is the QR code of the text the
// app's scanner takes as that voucher (QrScanHelper: shop_id, voucher, rand_num, issue).
package apiserver;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

final class PictureRoutes {
    /** Side of a placeholder picture, in pixels. */
    static final int SIZE = 96;

    private final Store store;

    PictureRoutes(ApiServer api, Store store) {
        this.store = store;
        api.serve("/img/", ex -> send(ex, placeholder(ex.getRequestURI().getPath())));
        api.serve("/qr/", ex -> send(ex, voucherQr(ex.getRequestURI().getPath())));
    }

    /** A filled circle on a clear ground, its colour from the picture's path; null for a path that is no picture. */
    private static BufferedImage placeholder(String path) {
        if (!path.endsWith(".png")) return null;
        BufferedImage img = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(Color.HSBtoRGB((path.hashCode() & 0xFFFF) / 65536f, 0.6f, 0.8f)));
        g.fillOval(SIZE / 8, SIZE / 8, SIZE * 3 / 4, SIZE * 3 / 4);
        g.dispose();
        return img;
    }

    /**
     * The QR code of a rebate voucher the server holds (qr/<number>.png): the shop that took it, its worth in
     * USD, its number and its issue, as the app's scanner reads it and check_voucher checks it. No address
     * before them: the scanner needs none, and the short text keeps the code's squares large.
     */
    private BufferedImage voucherQr(String path) {
        String number = path.substring("/qr/".length()).replaceFirst("\\.png$", "");
        String text;
        synchronized (store) {
            Store.Voucher v = store.vouchers.get(number);
            if (v == null) return null;
            text = "shop_id=" + v.shopId + "&voucher=" + v.amount + "&rand_num=" + number + "&issue=" + v.issue;
        }
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
            return img;
        } catch (WriterException e) {
            throw new IllegalStateException("cannot make the QR code of voucher " + number, e);
        }
    }

    /** Answers with the picture as a PNG, or 404 when there is none. */
    private static void send(HttpExchange ex, BufferedImage img) throws IOException {
        if (img == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, out.size());
        try (OutputStream os = ex.getResponseBody()) {
            out.writeTo(os);
        }
    }
}

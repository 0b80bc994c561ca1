package backend;

import java.io.IOException;
import java.io.InputStream;

import static backend.Backend.*;

/**
 * Backend stand-in (resource host part): {host}/res/<path>. Any image path answers a placeholder
 * PNG of backend/img/ (the file of that name if there is one, else one picked by the path); .mp4
 * and .apk paths answer a small file for the video and APK downloads.
 */
final class SiteApi {
    private static final String[] IMAGES = {"p1.png", "p2.png", "p3.png", "p4.png"};

    private SiteApi() {
    }

    /** Handler for paths outside the routing table: resources under /res/. */
    static Api fallback(String path) {
        return path.startsWith("/res/") ? SiteApi::resource : null;
    }

    private static Object resource(Req r) throws IOException {
        String path = r.path.substring(4).toLowerCase();
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.matches(".*\\.(png|jpg|jpeg|gif|webp|bmp)")) {
            byte[] img = read("/backend/img/" + name);
            if (img == null) img = read("/backend/img/" + IMAGES[Math.floorMod(path.hashCode(), IMAGES.length)]);
            return new Resp(200, "image/png", img);
        }
        if (path.endsWith(".mp4")) {
            // An ISO base-media header: enough for a download and a file type check.
            byte[] mp4 = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1',
                    0, 0, 0, 8, 'f', 'r', 'e', 'e'};
            return new Resp(200, "video/mp4", mp4);
        }
        if (path.endsWith(".apk")) {
            // An empty zip archive (an APK is a zip).
            byte[] zip = new byte[22];
            zip[0] = 'P';
            zip[1] = 'K';
            zip[2] = 5;
            zip[3] = 6;
            return new Resp(200, "application/vnd.android.package-archive", zip);
        }
        return new Resp(404, "text/plain;charset=utf-8", "not found".getBytes());
    }

    private static byte[] read(String res) throws IOException {
        try (InputStream in = SiteApi.class.getResourceAsStream(res)) {
            return in == null ? null : in.readAllBytes();
        }
    }
}

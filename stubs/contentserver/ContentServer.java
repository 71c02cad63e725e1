/*
 * Stand-in for the app's content server: config, wallpaper catalogue, counts, more-apps list
 * and generated images, served over HTTP on 127.0.0.1.
 * Start both servers:  java -cp <classes>:<gson.jar> contentserver.ContentServer [port1|off] [port2|off]
 * (defaults: -Dserver1.port / -Dserver2.port, else 18081 and 18082). From code:
 * new ContentServer(1, 18081).start().
 * Each instance holds its own catalogue and counts (two servers in one JVM do not share them).
 */
package contentserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.ToIntFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public class ContentServer {
    static {
        System.setProperty("java.awt.headless", "true");
    }

    public static final String OWN_PKG = "norvaria.sexy.anime.girl.wallpapers";
    static final String[] CATEGORIES = {"Cute", "School", "Fantasy", "Swimsuit", "Sexy", "VIP_18"};
    static final int[] PERMISSIONS = {0, 0, 0, 1, 2, -1};
    static final int PER_CATEGORY = 30;
    static final int FIRST_FILENAME = 1001;
    static final String[] COLOURS = {"red", "orange", "yellow", "green", "blue", "purple", "pink", "white"};
    static final Pattern IMAGE_PATH = Pattern.compile("/(wps|thumbs|myads|moreapps)/([A-Za-z0-9._-]+)\\.(jpg|png)");
    static final float[] HUES = {0f, 30f, 55f, 120f, 220f, 275f, 330f, 0f};

    /** One wallpaper; only its two counts change while the server runs. */
    record Wallpaper(String filename, String category, String colour, int permission, int bonus,
                     AtomicInteger ratings, AtomicInteger downloads) {
        int id() {
            return Integer.parseInt(filename);
        }

        String tags() {
            return category.toLowerCase() + " " + colour + " anime";
        }
    }

    /** Config values served in config_alpha.json; tests may change them. sv_idx is added per answer. */
    public final Map<String, Object> settings = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The more-apps list served in apps.json: maps with "pkg", "name" and "rank". */
    public final List<Map<String, String>> apps = Collections.synchronizedList(new ArrayList<>());

    private final int serverId;
    private final int port;
    private final Map<String, Wallpaper> catalogue = new TreeMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer server;
    private ExecutorService pool;

    public ContentServer(int serverId, int port) {
        this.serverId = serverId;
        this.port = port;
        buildCatalogue();
        defaultSettings();
    }

    private void buildCatalogue() {
        Random random = new Random(20240501L);
        int vipCount = 0;
        for (int i = 0; i < CATEGORIES.length * PER_CATEGORY; i++) {
            int c = i % CATEGORIES.length;
            int bonus = 0;
            if (PERMISSIONS[c] < 0) {
                bonus = (vipCount % 3 == 2) ? -2 : -1;
                vipCount++;
            }
            String colour = COLOURS[random.nextInt(COLOURS.length)];
            String filename = String.valueOf(FIRST_FILENAME + i);
            catalogue.put(filename, new Wallpaper(filename, CATEGORIES[c], colour, PERMISSIONS[c], bonus,
                    new AtomicInteger(5 + random.nextInt(200)), new AtomicInteger(20 + random.nextInt(900))));
        }
    }

    private void defaultSettings() {
        Object[] values = {
            "ok", 1, "is_rating", 1, "update_ver", 0, "update_pkg", "", "update_msg", "",
            "is_category", 1, "is_pic", 2, "is_ad", 2, "is_bonus", -1, "bn_order", 0,
            "is_bn_hint", 0, "is_bn_my", 1, "is_bn_fb", 1, "is_bn_admob", 1, "is_bn_amazon", 1,
            "bn_my", "", "bn_fb", "", "bn_admob_appid", "", "bn_admob", "", "bn_amazon", "",
            "full_order", 0, "is_full_fb", 1, "is_full_cb", 0, "is_full_amazon", 0,
            "is_full_unity", 1, "full_fb", "", "full_cb_id", "", "full_cb_sig", "", "full_unity", "",
            "time_full", 60000, "time_bn_amazon", 30000, "is_bn_line", 0,
        };
        for (int i = 0; i < values.length; i += 2) {
            settings.put((String) values[i], values[i + 1]);
        }
        settings.put("MyADs", new ArrayList<>(List.of(
                ad("com.example.puzzle", "Picture Puzzle", "Slide the tiles back into place."),
                ad("com.example.colorbook", "Colour Book", "Fill line drawings with your own colours."),
                ad(OWN_PKG, "Rate Us", "Enjoying the wallpapers? Leave a rating."))));

        apps.add(Map.of("pkg", "com.example.puzzle", "name", "Picture Puzzle", "rank", "4.5 ★"));
        apps.add(Map.of("pkg", OWN_PKG, "name", "Wallpapers", "rank", "4.7 ★"));
        apps.add(Map.of("pkg", "com.example.colorbook", "name", "Colour Book", "rank", "Top 10"));
        apps.add(Map.of("pkg", "com.example.notes", "name", "Quick Notes", "rank", "4.2 ★"));
        apps.add(Map.of("pkg", "com.example.weather", "name", "Sky Weather", "rank", "New"));
    }

    private static Map<String, String> ad(String pkg, String title, String content) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("myadpkg", pkg);
        m.put("myadtitle", title);
        m.put("myadcontent", content);
        return m;
    }

    /** Current ratings of a wallpaper, or -1 if there is none with that filename. */
    public int ratings(String filename) {
        Wallpaper w = catalogue.get(filename);
        return w == null ? -1 : w.ratings.get();
    }

    /** Current downloads of a wallpaper, or -1 if there is none with that filename. */
    public int downloads(String filename) {
        Wallpaper w = catalogue.get(filename);
        return w == null ? -1 : w.downloads.get();
    }

    /** The port actually bound (useful when constructed with port 0), or the configured one. */
    public int port() {
        return server == null ? port : server.getAddress().getPort();
    }

    public synchronized void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newFixedThreadPool(4);
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            pool.shutdownNow();
            server = null;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            switch (path) {
                case "/config_alpha.json" -> json(ex, config());
                case "/apps.json" -> json(ex, Map.of("apps", new ArrayList<>(apps)));
                case "/db_sync_new_remote.php" -> json(ex, newer(toInt(q.get("topid"), 0)));
                case "/db_sync_ratings_remote.php" -> json(ex, slice(q, "ratings", w -> w.ratings.get()));
                case "/db_sync_downloads_remote.php" -> json(ex, slice(q, "downloads", w -> w.downloads.get()));
                case "/db_set_ratings.php" -> json(ex, bump(q.get("filename"), true));
                case "/db_set_downloads.php" -> json(ex, bump(q.get("filename"), false));
                default -> image(ex, path);
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Map<String, Object> config() {
        Map<String, Object> out;
        synchronized (settings) {
            out = new LinkedHashMap<>(settings);
        }
        out.put("sv_idx", serverId);
        return out;
    }

    private Map<String, Object> newer(int topId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Wallpaper w : catalogue.values()) { // TreeMap: ascending, all filenames are 4 digits
            if (w.id() > topId) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("filename", w.filename);
                m.put("category", w.category);
                m.put("tags", w.tags());
                m.put("permission", w.permission);
                m.put("bonus", w.bonus);
                m.put("ratings", w.ratings.get());
                m.put("downloads", w.downloads.get());
                list.add(m);
            }
        }
        return result("1", list);
    }

    /** Category C ("All" = every one) by count descending, then filename descending; rows [S, S+T). */
    private Map<String, Object> slice(Map<String, String> q, String field, ToIntFunction<Wallpaper> count) {
        String category = q.getOrDefault("category", "All");
        int start = Math.max(0, toInt(q.get("startIndex"), 0));
        int total = Math.max(0, toInt(q.get("totalNums"), 20));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Wallpaper w : catalogue.values()) {
            if ("All".equals(category) || w.category.equals(category)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("filename", w.filename);
                m.put("category", w.category);
                m.put(field, count.applyAsInt(w)); // read once, so the sort sees fixed values
                rows.add(m);
            }
        }
        Comparator<Map<String, Object>> byCount = Comparator.comparing(m -> (Integer) m.get(field));
        Comparator<Map<String, Object>> byId = Comparator.comparing(m -> toInt((String) m.get("filename"), 0));
        rows.sort(byCount.reversed().thenComparing(byId.reversed()));
        return result("1", rows.subList(Math.min(start, rows.size()), (int) Math.min((long) start + total, rows.size())));
    }

    private Map<String, Object> bump(String filename, boolean ratings) {
        Wallpaper w = filename == null ? null : catalogue.get(filename);
        if (w == null) {
            return result("0", null);
        }
        (ratings ? w.ratings : w.downloads).incrementAndGet();
        return result("1", null);
    }

    private static Map<String, Object> result(String success, List<Map<String, Object>> wps) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", success);
        if (wps != null) {
            m.put("wps", wps);
        }
        return m;
    }

    private void image(HttpExchange ex, String path) throws IOException {
        Matcher m = IMAGE_PATH.matcher(path);
        Wallpaper w = m.matches() ? catalogue.get(m.group(2)) : null;
        String kind = m.matches() ? m.group(1) + "." + m.group(3) : "";
        switch (kind) {
            case "wps.jpg" -> sendImage(ex, w, 1280, 800, "jpg");
            case "thumbs.jpg" -> sendImage(ex, w, 160, 120, "jpg");
            case "myads.png" -> sendImage(ex, nameColour(m.group(2)), 96, 96, "png");
            case "moreapps.jpg" -> sendImage(ex, nameColour(m.group(2)), 96, 96, "jpg");
            default -> notFound(ex);
        }
    }

    private void sendImage(HttpExchange ex, Wallpaper w, int width, int height, String format) throws IOException {
        if (w == null) {
            notFound(ex);
        } else {
            sendImage(ex, wallpaperColour(w), width, height, format);
        }
    }

    /** The hue of the wallpaper's colour word, shaded a little by its filename. */
    static Color wallpaperColour(Wallpaper w) {
        int h = w.filename.hashCode() * 0x9E3779B1;
        float jitter = ((h >>> 8) & 0xFF) / 255f;
        if (w.colour.equals("white")) {
            return Color.getHSBColor(0f, 0.06f * jitter, 0.92f + 0.08f * jitter);
        }
        int i = List.of(COLOURS).indexOf(w.colour);
        float hue = (HUES[i] + 10f * (jitter - 0.5f) + 360f) % 360f;
        return Color.getHSBColor(hue / 360f, 0.6f + 0.3f * jitter, 0.95f - 0.2f * jitter);
    }

    static Color nameColour(String name) {
        int h = name.hashCode() * 0x9E3779B1;
        return Color.getHSBColor(((h >>> 16) % 360) / 360f, 0.7f, 0.85f);
    }

    private void sendImage(HttpExchange ex, Color colour, int width, int height, String format) throws IOException {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(colour);
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        ImageIO.write(img, format, buf);
        send(ex, 200, format.equals("png") ? "image/png" : "image/jpeg", buf.toByteArray());
    }

    private void json(HttpExchange ex, Object body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private void notFound(HttpExchange ex) throws IOException {
        send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return q;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return q;
    }

    static int toInt(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static void main(String[] args) throws IOException {
        String[] ports = {
            args.length > 0 ? args[0] : System.getProperty("server1.port", "18081"),
            args.length > 1 ? args[1] : System.getProperty("server2.port", "18082"),
        };
        for (int id = 1; id <= 2; id++) {
            String p = ports[id - 1].trim();
            if (p.equals("off") || toInt(p, 0) == 0) {
                continue;
            }
            ContentServer s = new ContentServer(id, toInt(p, 0));
            s.start();
            System.out.println("content server " + id + " on http://127.0.0.1:" + s.port());
        }
    }
}

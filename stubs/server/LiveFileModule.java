/*
 * Stand-in for the app's server (no registry serves it): the live service's files, which live on
 * its file and object-store hosts. LiveModule's file host (its root context, beside /playback/)
 * serves the page images of the rooms' course files (seed liveFiles: "pages" → "img" URLs) and the
 * whiteboard's page files and backgrounds; the playback segments (.ts) that LiveModule's file host
 * lists in a record's index are made here (segment). The whiteboard API (board,
 * board_room/current_page, board_page/{page_id}, current_ops/{sequence}; seed liveBoards) answers
 * under the live API, and the object store takes log uploads
 * (PUT http://<bucket>.oss.example/log/...: ApiSettings routes that host here) into table liveLogs.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

final class LiveFileModule implements Module {
    private static final String V1 = LiveModule.LIVE + "api/v1/";
    /** The object store's bucket (its host is "<bucket>.<ApiSettings.OSS_HOST>"). */
    static final String BUCKET = "pelvavex-live-log";

    /** The object store as GET get_config names it (alioss). */
    static JsonObject oss() {
        JsonObject o = new JsonObject();
        o.addProperty("accessId", "live-log");
        o.addProperty("accessSecret", "live-log");
        o.addProperty("bucketName", BUCKET);
        o.addProperty("endPoint", ApiSettings.OSS_HOST);
        return o;
    }

    @Override
    public void register(Routes r, State s) {
        String base = LiveModule.fileHost(s, "/", ex -> serve(s, ex));
        linkFiles(s, base);

        r.raw("GET", V1 + "board", c -> LiveModule.live(() -> boards(s, c, base)));
        r.raw("GET", V1 + "board_room/current_page", c -> LiveModule.live(() -> {
            JsonObject room = board(s, c);
            return page(room, State.str(room, "current_page"), base);
        }));
        r.raw("GET", V1 + "board_page/{page_id}", c -> LiveModule.live(() -> page(board(s, c), c.param("page_id"), base)));
        r.raw("GET", V1 + "current_ops/{sequence}", c -> LiveModule.live(() -> ops(board(s, c), c.param("sequence"), base)));
        r.raw("PUT", "log/android/{day}/{file}", c -> {
            JsonObject log = new JsonObject();
            log.addProperty("name", "log/android/" + c.param("day") + "/" + c.param("file"));
            log.addProperty("size", c.body == null ? 0 : c.body.getBytes(StandardCharsets.UTF_8).length);
            log.addProperty("content", c.body);
            s.insert("liveLogs", log);
            return null;
        });
    }

    /** A course file's pages become image URLs of this host. */
    private static void linkFiles(State s, String base) {
        for (JsonObject file : s.rows("liveFiles")) {
            if (file.has("img")) continue;
            JsonArray img = new JsonArray();
            for (int p = 1; p <= State.num(file, "pages", 0); p++) {
                img.add(base + "rooms/" + State.str(file, "room_num") + "/files/" + State.str(file, "id") + "/page" + p + ".png");
            }
            file.add("img", img);
        }
    }


    // ---- whiteboard ----

    private static JsonObject board(State s, Call c) throws Call.Fail {
        String roomNum = State.str(LiveModule.session(s, c), "room_num");
        JsonObject board = s.find("liveBoards", "room_num", roomNum);
        if (board == null) throw new Call.Fail(404, "白板不存在");
        return board;
    }

    /** The room's boards and their pages; a room without a whiteboard has none. */
    private static JsonObject boards(State s, Call c, String base) throws Call.Fail {
        String roomNum = State.str(LiveModule.session(s, c), "room_num");
        JsonObject room = s.find("liveBoards", "room_num", roomNum);
        JsonArray list = new JsonArray();
        JsonObject out = new JsonObject();
        out.add("board_list", list);
        if (room == null) return out;
        for (JsonElement b : room.getAsJsonArray("boards")) {
            JsonArray pages = new JsonArray();
            for (JsonElement p : b.getAsJsonObject().getAsJsonArray("pages")) pages.add(page(room, p.getAsString(), base));
            JsonObject one = new JsonObject();
            one.add("page_list", pages);
            list.add(one);
        }
        out.addProperty("current_page", State.str(room, "current_page"));
        out.addProperty("sequence", State.str(room, "sequence"));
        return out;
    }

    /** A page of the room's whiteboard: its file and background on the file host. */
    private static JsonObject page(JsonObject room, String pageId, String base) throws Call.Fail {
        for (JsonElement b : room.getAsJsonArray("boards")) {
            JsonArray pages = b.getAsJsonObject().getAsJsonArray("pages");
            for (int i = 0; i < pages.size(); i++) {
                if (!pages.get(i).getAsString().equals(pageId)) continue;
                String dir = base + "rooms/" + State.str(room, "room_num") + "/board/";
                JsonObject live = new JsonObject();
                live.addProperty("sequence", State.str(room, "sequence"));
                live.addProperty("version", State.str(room, "sequence"));
                JsonObject page = new JsonObject();
                page.addProperty("page_id", pageId);
                page.addProperty("board_id", State.str(b.getAsJsonObject(), "board_id"));
                page.addProperty("page_pos", String.valueOf(i));
                page.addProperty("file_url", dir + pageId + ".wb");
                page.addProperty("url_background", dir + pageId + ".png");
                page.add("live", live);
                return page;
            }
        }
        throw new Call.Fail(404, "白板页不存在");
    }

    /** The operations after a sequence: the file of the current page, which holds them. */
    private static JsonObject ops(JsonObject room, String sequence, String base) throws Call.Fail {
        JsonObject out = new JsonObject();
        out.addProperty("sequence", page(room, State.str(room, "current_page"), base).get("file_url").getAsString());
        return out;
    }

    // ---- the file host ----

    private void serve(State s, HttpExchange ex) throws IOException {
        byte[] out;
        int status = 200;
        String type = "application/octet-stream";
        try {
            String[] p = ex.getRequestURI().getPath().substring(1).split("/");
            synchronized (s) {
                out = file(s, p);
            }
            if (out == null) {
                status = 404;
                out = "not found".getBytes(StandardCharsets.UTF_8);
                type = "text/plain";
            }
        } catch (Exception e) {
            status = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            type = "text/plain";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The bytes of a path's file, or null when there is none. */
    private static byte[] file(State s, String[] p) throws Exception {
        if (p.length == 5 && p[0].equals("rooms") && p[2].equals("files") && p[4].matches("page\\d+\\.png")) {
            JsonObject f = s.find("liveFiles", "id", p[3]);
            int page = Integer.parseInt(p[4].replaceAll("\\D", ""));
            if (f == null || !p[1].equals(State.str(f, "room_num")) || page > State.num(f, "pages", 0)) return null;
            return png(State.str(f, "name") + " " + page);
        }
        if (p.length == 4 && p[0].equals("rooms") && p[2].equals("board")) {
            JsonObject room = s.find("liveBoards", "room_num", p[1]);
            if (room == null) return null;
            String pageId = p[3].substring(0, Math.max(0, p[3].lastIndexOf('.')));
            try {
                page(room, pageId, "");
            } catch (Call.Fail f) {
                return null;
            }
            if (p[3].endsWith(".png")) return png(pageId);
            if (p[3].endsWith(".wb")) return ("{\"page_id\":\"" + pageId + "\",\"sequence\":" + State.str(room, "sequence") + "}").getBytes(StandardCharsets.UTF_8);
            return null;
        }
        return null;
    }

    /** A playback segment: MPEG-TS packets (0x47 sync byte, 188 bytes each) carrying the label, about 1 KB a second. */
    static byte[] segment(String label, double seconds) {
        int packets = Math.max(1, (int) Math.round(seconds * 5));
        byte[] out = new byte[packets * 188];
        byte[] bytes = label.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < packets; i++) {
            out[i * 188] = 0x47;
            out[i * 188 + 3] = (byte) (0x10 | (i & 0x0f));
            System.arraycopy(bytes, 0, out, i * 188 + 4, Math.min(bytes.length, 184));
        }
        return out;
    }

    /** A small page image with its caption. */
    private static byte[] png(String caption) throws IOException {
        BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 160, 90);
        g.setColor(Color.DARK_GRAY);
        g.drawString(caption, 8, 48);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}

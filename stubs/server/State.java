/*
 * Stand-in for the app's server (no registry serves it): the in-memory state, seeded from the one
 * data file /server/seed.json (stubs/server/seed.json). Each top-level key of the seed is a table
 * (an array of JSON objects) or a section (an object); a module reads the tables it needs by name,
 * so a later module adds its own seed keys and handlers without touching the others.
 * A string value "@day+N HH:mm" (or "@day-N HH:mm", "@day HH:mm") in the seed becomes the epoch
 * milliseconds of that time N days from the server's today, so dated data stays current.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class State {
    private static final Pattern DAY = Pattern.compile("@day([+-]\\d+)? (\\d{1,2}):(\\d{2})");

    private final JsonObject root;
    /** log-in token → stuId */
    final Map<String, String> sessions = new HashMap<>();
    /** phone → the SMS codes sent to it, oldest first */
    final Map<String, List<String>> smsOutbox = new HashMap<>();

    State(JsonObject root) {
        this.root = root;
        resolveDays(root);
    }

    static State fromSeed() {
        try (InputStream in = State.class.getResourceAsStream("/server/seed.json")) {
            if (in == null) throw new IllegalStateException("resource /server/seed.json not on the class path");
            return new State(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The rows of a table (live: changes stay); an absent table is created empty. */
    public synchronized List<JsonObject> rows(String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(table)) out.add(e.getAsJsonObject());
        return out;
    }

    /** The first row whose field equals the value (compared as text), or null. */
    public synchronized JsonObject find(String table, String field, Object value) {
        if (value == null) return null;
        for (JsonObject r : rows(table)) {
            if (value.toString().equals(str(r, field))) return r;
        }
        return null;
    }

    /** Appends a row with the next free "id" and returns it. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        int max = 0;
        for (JsonObject r : rows(table)) max = Math.max(max, num(r, "id", 0));
        row.addProperty("id", max + 1);
        array(table).add(row);
        return row;
    }

    /** Removes the row (the same object as rows() gave) from the table. */
    public synchronized void delete(String table, JsonObject row) {
        array(table).remove(row);
    }

    /** A section of the seed that is an object (e.g. "labels"), created empty when absent. */
    public synchronized JsonObject section(String name) {
        JsonElement e = root.get(name);
        if (e == null || !e.isJsonObject()) {
            e = new JsonObject();
            root.add(name, e);
        }
        return e.getAsJsonObject();
    }

    /**
     * A copy of the row with "<field>Name" set for every field that labels.&lt;group&gt; names,
     * from the row's code (e.g. education 2 → educationName "统招本科").
     */
    public synchronized JsonObject labelled(String group, JsonObject row) {
        JsonObject out = row.deepCopy();
        JsonObject labels = section("labels").getAsJsonObject(group);
        if (labels == null) return out;
        for (Entry<String, JsonElement> field : labels.entrySet()) {
            String code = str(row, field.getKey());
            JsonElement name = code == null ? null : field.getValue().getAsJsonObject().get(code);
            if (name != null) out.add(field.getKey() + "Name", name);
            else out.remove(field.getKey() + "Name");
        }
        return out;
    }

    private JsonArray array(String table) {
        JsonElement e = root.get(table);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            root.add(table, e);
        }
        return e.getAsJsonArray();
    }

    // ---- field helpers ----

    /** A field as text, or null when absent / JSON null. */
    public static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static int num(JsonObject o, String field, int def) {
        String s = str(o, field);
        if (s == null || s.isEmpty()) return def;
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static long time(JsonObject o, String field) {
        String s = str(o, field);
        return s == null ? 0L : (long) Double.parseDouble(s);
    }

    /** Copies the listed fields that the source holds (JSON null included) into the row. */
    public static void copy(JsonObject from, JsonObject row, String... fields) {
        for (String f : fields) {
            if (from.has(f)) row.add(f, from.get(f).deepCopy());
        }
    }

    public static boolean contains(String text, String part) {
        return part == null || part.isEmpty() || (text != null && text.contains(part));
    }

    /** Epoch ms of HH:mm on the day that is {@code days} from today. */
    public static long dayAt(int days, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    public static boolean isToday(long millis) {
        return millis >= dayAt(0, 0, 0) && millis < dayAt(1, 0, 0);
    }

    private static JsonElement resolveDays(JsonElement e) {
        if (e.isJsonObject()) {
            for (Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) m.setValue(resolveDays(m.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, resolveDays(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = DAY.matcher(e.getAsString());
            if (m.matches()) {
                int days = m.group(1) == null ? 0 : Integer.parseInt(m.group(1).replace("+", ""));
                return new JsonPrimitive(dayAt(days, Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3))));
            }
        }
        return e;
    }
}

/*
 * Part of the stand-in backend (see StandInServer): the records, in memory. Each JSON file in the
 * data folder holds {"table": [rows...]}; tables of the same name from several files are joined,
 * in the order of the files' names.
 * Files put by uploads (and seeded under data/files) are kept by name. The static helpers read
 * rows' fields for every area.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Store {
    private final Map<String, List<JsonObject>> tables = new TreeMap<>();
    private final Map<String, byte[]> files = new HashMap<>();

    Store(File dataDir) throws IOException {
        File[] jsons = dataDir.listFiles((dir, name) -> name.endsWith(".json"));
        if (jsons == null) {
            throw new IOException("no stand-in data in " + dataDir.getAbsolutePath());
        }
        Arrays.sort(jsons);
        for (File json : jsons) {
            JsonObject content = JsonParser.parseString(new String(Files.readAllBytes(json.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> table : content.entrySet()) {
                for (JsonElement row : table.getValue().getAsJsonArray()) {
                    rows(table.getKey()).add(row.getAsJsonObject());
                }
            }
        }
        File[] seeded = new File(dataDir, "files").listFiles();
        if (seeded != null) {
            for (File file : seeded) {
                files.put(file.getName(), Files.readAllBytes(file.toPath()));
            }
        }
    }

    /** The rows of a table (created empty when absent); the list is live. */
    public List<JsonObject> rows(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    /** The rows whose field equals value (compared as text). */
    public List<JsonObject> where(String table, String field, Object value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : rows(table)) {
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(String.valueOf(value))) {
                found.add(row);
            }
        }
        return found;
    }

    /** The first row whose field equals value, or null. */
    public JsonObject first(String table, String field, Object value) {
        List<JsonObject> found = where(table, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Adds a row, giving it the next free number in idField, and returns it. */
    public JsonObject insert(String table, String idField, JsonObject row) {
        int max = 0;
        for (JsonObject r : rows(table)) {
            if (r.has(idField) && !r.get(idField).isJsonNull()) {
                max = Math.max(max, r.get(idField).getAsInt());
            }
        }
        row.addProperty(idField, max + 1);
        rows(table).add(row);
        return row;
    }

    public JsonObject user(Object userId) {
        return first("users", "userId", userId);
    }

    public JsonObject org(Object orgId) {
        return first("orgs", "orgid", orgId);
    }

    /** The top organisation (company) above org, or org itself; null for null. */
    public JsonObject top(JsonObject org) {
        while (org != null && !isNull(org, "parentid")) {
            org = org(text(org, "parentid"));
        }
        return org;
    }

    /** root and every organisation under it, parents before children (none for null). */
    public List<JsonObject> subtree(JsonObject root) {
        List<JsonObject> found = new ArrayList<>();
        if (root != null) {
            found.add(root);
            for (int i = 0; i < found.size(); i++) {
                found.addAll(where("orgs", "parentid", text(found.get(i), "orgid")));
            }
        }
        return found;
    }

    /** Whether org orgId is ancestorId or lies under it. */
    public boolean under(Object orgId, Object ancestorId) {
        for (JsonObject org = org(orgId); org != null; org = org(text(org, "parentid"))) {
            if (text(org, "orgid").equals(String.valueOf(ancestorId))) {
                return true;
            }
        }
        return false;
    }

    public JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }

    static boolean isNull(JsonObject row, String field) {
        return row == null || !row.has(field) || row.get(field).isJsonNull();
    }

    /** A field as text, "" when the row or the field is missing or null. */
    static String text(JsonObject row, String field) {
        return isNull(row, field) ? "" : row.get(field).getAsString();
    }

    /** A field as text, null when the row or the field is missing or null. */
    static String str(JsonObject row, String field) {
        return isNull(row, field) ? null : row.get(field).getAsString();
    }

    static int num(JsonObject row, String field) {
        return isNull(row, field) ? 0 : row.get(field).getAsInt();
    }

    /** A comma-separated id list (or a single id) as strings. */
    static List<String> ids(JsonObject row, String field) {
        String value = text(row, field).trim();
        return value.isEmpty() ? new ArrayList<>() : Arrays.asList(value.split("\\s*,\\s*"));
    }

    /** Sets the fields of `to` to those of `from` (null where from has none) and returns `to`. */
    static JsonObject copy(JsonObject from, JsonObject to, String... fields) {
        for (String field : fields) {
            to.add(field, from.has(field) ? from.get(field) : null);
        }
        return to;
    }

    /** Page `page` (from 1) of `size` rows. */
    static List<JsonObject> page(List<JsonObject> rows, int page, int size) {
        int from = Math.min(rows.size(), (page - 1) * size);
        return rows.subList(from, Math.min(rows.size(), from + size));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public void putFile(String name, byte[] bytes) {
        files.put(name, bytes);
    }

    public byte[] file(String name) {
        return files.get(name);
    }
}

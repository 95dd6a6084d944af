package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The stub backend's in-memory state (see Backend): the tables and settings of seed.json, the SMS
 * codes issued and the login sessions. seed.json is read from the class path (backend/seed.json)
 * or else from stubs/backend/backend/seed.json under the working directory (the project root), with
 * the seed-*.json files beside it; the system property backend.seed names another file.
 */
public final class State {

    /** How long an SMS code holds: five minutes. */
    static final long SMS_VALID_MILLIS = 5 * 60 * 1000;

    private record SmsCode(String code, long until) {
    }

    private final JsonObject settings = new JsonObject();
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, SmsCode> smsCodes = new HashMap<>();
    private final Map<String, Integer> sessions = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    public State(JsonObject seed) {
        add(seed);
    }

    /** Adds a seed's tables (rows appended to a table of the same name) and settings. */
    private void add(JsonObject seed) {
        for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
            if (entry.getValue().isJsonArray()) {
                List<JsonObject> rows = table(entry.getKey());
                for (JsonElement row : entry.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject().deepCopy());
            } else {
                settings.add(entry.getKey(), entry.getValue().deepCopy());
            }
        }
    }

    public static State load() {
        String file = System.getProperty("backend.seed");
        URL resource = State.class.getResource("seed.json");
        Path path = Path.of(file != null ? file : "stubs/backend/backend/seed.json");
        try (InputStream in = file == null && resource != null ? resource.openStream() : Files.newInputStream(path)) {
            State state = new State(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
            // each area's rows may stand in a seed-<area>.json beside seed.json
            if (file == null && Files.isDirectory(path.getParent())) {
                try (DirectoryStream<Path> parts = Files.newDirectoryStream(path.getParent(), "seed-*.json")) {
                    for (Path part : parts) state.add(JsonParser.parseString(Files.readString(part)).getAsJsonObject());
                }
            }
            return state;
        } catch (IOException e) {
            throw new IllegalStateException("backend seed not found: " + path.toAbsolutePath(), e);
        }
    }

    /** A table of the seed (a list of rows), made empty when the seed has none. */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, key -> new ArrayList<>());
    }

    /** A setting of the seed (a JSON object at its top level). */
    public synchronized JsonObject setting(String name) {
        return settings.getAsJsonObject(name);
    }

    /** The row of the table whose given member equals the value, or null. */
    public synchronized JsonObject find(String table, String member, String value) {
        for (JsonObject row : table(table)) {
            if (row.has(member) && row.get(member).getAsString().equals(value)) return row;
        }
        return null;
    }

    /** Adds the row to the table with the next free id. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        int id = 0;
        for (JsonObject other : table(table)) id = Math.max(id, other.get("id").getAsInt());
        row.addProperty("id", id + 1);
        table(table).add(row);
        return row;
    }

    /** Issues a new random 6-digit code for the phone, replacing an earlier one. */
    public synchronized String issueSmsCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(mobile, new SmsCode(code, System.currentTimeMillis() + SMS_VALID_MILLIS));
        return code;
    }

    /** The code last issued for the phone and still valid, or null (for tests and the log). */
    public synchronized String smsCode(String mobile) {
        SmsCode sms = smsCodes.get(mobile);
        return sms == null || sms.until < System.currentTimeMillis() ? null : sms.code;
    }

    /** Checks the code; a right one is used up. */
    public synchronized boolean takeSmsCode(String mobile, String code) {
        if (code == null || !code.equals(smsCode(mobile))) return false;
        smsCodes.remove(mobile);
        return true;
    }

    /** Opens a session for the user; the token is what later calls carry in X-Ydy-Token. */
    public synchronized String login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user.get("id").getAsInt());
        return token;
    }

    /** The user of a session, or null. */
    public synchronized JsonObject userByToken(String token) {
        Integer id = token == null ? null : sessions.get(token);
        return id == null ? null : find("users", "id", String.valueOf(id));
    }
}

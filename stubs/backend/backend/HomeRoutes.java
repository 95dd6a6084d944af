package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static backend.Backend.Env.ERRNO;
import static backend.Backend.Env.SUCCESS;
import static backend.Backend.OPEN;

/**
 * The stub backend's start-up and home endpoints (see Backend): version check, the apk of the
 * latest version, adverts and banners by position, home configuration, page views.
 */
final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(Backend b) {
        State s = b.state;

        // isUpdate 1 when the asked version is older than the latest; forced below minVersion.
        b.get("api/shop/version/check", ERRNO, OPEN, c -> {
            JsonObject version = s.setting("version");
            String asked = c.need("versionNo");
            JsonObject data = new JsonObject();
            data.addProperty("isUpdate", older(asked, version.get("latest").getAsString()) ? 1 : 0);
            data.addProperty("isForcedUpdate", older(asked, version.get("minVersion").getAsString()));
            data.addProperty("versionUrl", version.get("url").getAsString());
            return data;
        });

        // A page view: the page, its user (0 before login) and the install's uuid.
        b.post("api/user/view/upload", ERRNO, OPEN, c -> {
            JsonObject view = new JsonObject();
            view.addProperty("url", c.need("url"));
            view.addProperty("userId", c.intParam("userId", 0));
            view.addProperty("uuid", c.need("uuid"));
            s.insert("pageViews", view);
            return null;
        });

        // One path for the banners (BannerInfoData) and the adverts (AdvertInfoData) of a position.
        b.get("api/shop/home/adlist", SUCCESS, OPEN, c -> {
            String position = c.need("position");
            JsonArray result = new JsonArray();
            for (JsonObject ad : s.table("adverts")) {
                if (ad.get("position").getAsString().equals(position)) {
                    result.add(Backend.pick(ad, "id", "name", "url", "link", "content"));
                }
            }
            return result;
        });

        // The icon entries go to the first or second row by their row member.
        b.get("api/shop/home/config", SUCCESS, OPEN, c -> {
            JsonObject result = Backend.pick(s.setting("home"), "bgimage", "bgimage2");
            JsonArray first = new JsonArray();
            JsonArray second = new JsonArray();
            for (JsonObject icon : s.table("homeIcons")) {
                (icon.get("row").getAsInt() == 1 ? first : second).add(Backend.pick(icon, "id", "name", "url", "forward"));
            }
            result.add("first", first);
            result.add("second", second);
            return result;
        });
    }

    /**
     * The bytes of the apk at path (download/NAME), when it is the latest version's: a small zip
     * naming that version.
     */
    static byte[] apk(State s, String path) {
        JsonObject version = s.setting("version");
        if (!version.get("url").getAsString().equals("{base}" + path)) throw new Backend.Refused(404, "no such file: " + path);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            ZipEntry manifest = new ZipEntry("META-INF/MANIFEST.MF");
            manifest.setTime(0L); // the same bytes on every download
            zip.putNextEntry(manifest);
            zip.write(("Manifest-Version: 1.0\nVersion: " + version.get("latest").getAsString() + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** Compares dotted version numbers part by part. */
    static boolean older(String version, String than) {
        String[] a = version.split("\\.");
        String[] b = than.split("\\.");
        try {
            for (int i = 0; i < Math.max(a.length, b.length); i++) {
                int x = i < a.length ? Integer.parseInt(a[i]) : 0;
                int y = i < b.length ? Integer.parseInt(b[i]) : 0;
                if (x != y) return x < y;
            }
        } catch (NumberFormatException e) {
            throw new Backend.Refused("版本号格式错误");
        }
        return false;
    }
}

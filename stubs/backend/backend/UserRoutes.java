package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.Backend.Env.ERRNO;
import static backend.Backend.Env.SUCCESS;
import static backend.Backend.LOGIN;
import static backend.Backend.OPEN;

/**
 * The stub backend's login and user endpoints (see Backend): SMS code, SMS login, token login,
 * push device token, user info, image upload. A phone that logs in for the first time becomes a new
 * user.
 */
final class UserRoutes {

    private UserRoutes() {
    }

    static void register(Backend b) {
        State s = b.state;

        // The code goes by SMS in the real service; here it is printed, and tests read State.smsCode.
        b.post("api/user/send_login_sms", SUCCESS, OPEN, c -> {
            String mobile = mobile(c);
            System.out.println("[backend] SMS code for " + mobile + ": " + s.issueSmsCode(mobile));
            return null;
        });

        b.post("api/user/mobile_login", SUCCESS, OPEN, c -> {
            String mobile = mobile(c);
            if (!s.takeSmsCode(mobile, c.param("code"))) throw new Backend.Refused("验证码错误或已过期");
            JsonObject user = s.find("users", "mobile", mobile);
            if (user == null) {
                user = new JsonObject();
                user.addProperty("mobile", mobile);
                user.addProperty("nickname", "用户" + mobile.substring(7));
                user.addProperty("gender", 0);
                user.addProperty("userLevel", 0);
                user.addProperty("balance", 0);
                s.insert("users", user);
            }
            return loginInfo(s.login(user), user);
        });

        // Logs in again with the token of a session.
        b.post("api/user/token_login", SUCCESS, OPEN, c -> {
            String token = c.need("token");
            JsonObject user = s.userByToken(token);
            if (user == null) throw new Backend.Refused("登录已失效，请重新登录");
            return loginInfo(token, user);
        });

        // The push device token, tied to the logged-in user (0 before login).
        b.post("api/user/umeng/token", ERRNO, OPEN, c -> {
            String token = c.need("token");
            JsonObject device = s.find("devices", "token", token);
            if (device == null) {
                device = new JsonObject();
                device.addProperty("token", token);
                s.insert("devices", device);
            }
            device.addProperty("type", c.intParam("type", 1));
            device.addProperty("userId", c.user == null ? 0 : c.user.get("id").getAsInt());
            return null;
        });

        // The membership fields come with needVipProcess 1.
        b.get("api/user/userinfo/select", SUCCESS, LOGIN, c -> {
            JsonObject result = Backend.pick(c.user, "birthday", "gender", "realname");
            // an unset real name comes as "", as in the login's answer
            if (!result.has("realname")) result.addProperty("realname", "");
            int level = level(c.user);
            result.addProperty("userLevel", level);
            result.add("customerServiceTel", s.setting("app").get("customerServiceTel"));
            if (c.intParam("needVipProcess", 0) == 1 && level > 0) {
                result.add("vipNo", c.user.get("vipNo"));
                result.add("vipEndTime", c.user.get("vipEndTime"));
            }
            // the membership goods to buy or renew: the user's own, else the first on sale
            if (c.intParam("needVipProcess", 0) == 1) {
                JsonObject goods = s.find("goods", "goodsType", "member");
                result.add("vipGoodsId", c.user.has("vipGoodsId") ? c.user.get("vipGoodsId") : goods == null ? null : goods.get("id"));
            }
            return result;
        });

        // An image upload (UploadApi): each "file" part of the multipart body is kept, and answered
        // with its address on this server, in the order sent.
        b.post("api/storage/upload", ERRNO, LOGIN, c -> {
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(c.type));
            JsonArray out = new JsonArray();
            String body = new String(c.body, StandardCharsets.ISO_8859_1);
            for (String part : boundary.find() ? body.split("--" + Pattern.quote(boundary.group(1))) : new String[0]) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0 || !part.substring(0, head).contains("name=\"file\"")) continue;
                Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, head));
                JsonObject file = new JsonObject();
                file.add("userId", c.user.get("id"));
                file.addProperty("name", name.find() ? name.group(1) : "");
                byte[] data = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                file.addProperty("data", Base64.getEncoder().encodeToString(data));
                s.insert("uploads", file);
                JsonObject image = new JsonObject();
                image.addProperty("uri", uri(file));
                out.add(image);
            }
            if (out.isEmpty()) throw new Backend.Refused("请选择要上传的文件");
            return out;
        });
    }

    /** The bytes of an uploaded file at path (uploads/ID.EXT). */
    static byte[] uploaded(State s, String path) {
        JsonObject file = s.find("uploads", "id", path.replaceAll("^uploads/|\\..*$", ""));
        if (file == null || !path.equals(uri(file).replace("{base}", ""))) throw new Backend.Refused(404, "no such file: " + path);
        return Base64.getDecoder().decode(file.get("data").getAsString());
    }

    /** The address of an uploaded file: uploads/ID plus the extension of its name. */
    static String uri(JsonObject file) {
        String name = file.get("name").getAsString();
        return "{base}uploads/" + file.get("id").getAsString() + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
    }

    /** The mobile parameter: 11 digits starting with 1. */
    static String mobile(Backend.Call c) {
        String mobile = c.param("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) throw new Backend.Refused("请输入正确的手机号！");
        return mobile;
    }

    /** The membership level while vipEndTime (yyyy-MM-dd HH:mm:ss) lies ahead, else 0. */
    static int level(JsonObject user) {
        if (!user.has("vipEndTime")) return 0;
        LocalDateTime end = LocalDateTime.parse(user.get("vipEndTime").getAsString().replace(' ', 'T'));
        return end.isAfter(LocalDateTime.now()) ? user.get("userLevel").getAsInt() : 0;
    }

    static JsonObject loginInfo(String token, JsonObject user) {
        JsonObject result = new JsonObject();
        result.addProperty("token", token);
        JsonObject bean = Backend.pick(user, "id", "mobile", "nickname", "realname", "avatar", "gender", "birthday");
        // unset texts come as "" (the app stores them as they come)
        for (String name : new String[]{"nickname", "realname", "avatar"}) {
            if (!bean.has(name)) bean.addProperty(name, "");
        }
        bean.addProperty("userLevel", level(user));
        result.add("user", bean);
        return result;
    }
}

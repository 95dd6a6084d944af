package backend;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;

import static backend.Backend.Env.ERRNO;
import static backend.Backend.Env.SUCCESS;
import static backend.Backend.LOGIN;
import static backend.Backend.OPEN;

/**
 * The stub backend's login and user endpoints (see Backend): SMS code, SMS login, token login,
 * push device token, user info. A phone that logs in for the first time becomes a new user.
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

package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static backend.Backend.Env.ERRNO;
import static backend.Backend.Env.SUCCESS;
import static backend.Backend.LOGIN;
import static backend.Backend.OPEN;

/**
 * The stub backend's match endpoints (see Backend): the match home, the recommended matches, the
 * filter options, the match search (keyword, type, month, city; sorted and paged), the match
 * equipment search, the user's contestants (table contestants: the default one per match type,
 * add, update) and the match order (a shop order of the match's cart row with its contestant).
 * Matches are the goods rows of goodsType "match"; the equipment is the goods named by the
 * matchEquipment table (seed-match.json).
 */
final class MatchRoutes {

    private MatchRoutes() {
    }

    static void register(Backend b) {
        State s = b.state;

        // golfCount/matchCount count the matches of matchType 1 and 2 (the calendar card's two types).
        b.get("api/shop/matchHome/home", ERRNO, OPEN, c -> {
            JsonObject data = new JsonObject();
            JsonArray golf = new JsonArray();
            JsonArray all = new JsonArray();
            int matchCount = 0;
            for (JsonObject match : matches(s)) {
                if (match.get("matchType").getAsInt() == 1) golf.add(matchItem(match));
                else matchCount++;
                all.add(matchItem(match));
            }
            data.addProperty("golfCount", golf.size());
            data.add("golfList", golf);
            data.addProperty("matchCount", matchCount);
            data.add("matchList", all);
            data.add("equipmentList", equipment(s, null));
            return data;
        });

        // A page of the matches (MatchInfoData: one group of goods) with their sign-up status.
        b.get("api/shop/home/recommendMatch", SUCCESS, OPEN, c -> {
            JsonArray goods = new JsonArray();
            for (JsonObject match : page(matches(s), c)) {
                JsonObject item = HomePageRoutes.item(match);
                item.add("applyStartDate", match.get("applyStartDate"));
                detail(item, match);
                goods.add(item);
            }
            JsonObject group = new JsonObject();
            group.add("goods", goods);
            JsonArray result = new JsonArray();
            result.add(group);
            return result;
        });

        // The filter options of MatchListActivity: the cities and start months of the matches of a type.
        b.get("api/shop/matchHome/searchData", ERRNO, OPEN, c -> {
            int type = c.intParam("page", 0);
            Set<String> cities = new LinkedHashSet<>();
            Set<String> months = new LinkedHashSet<>();
            for (JsonObject match : matches(s)) {
                if (type != 0 && match.get("matchType").getAsInt() != type) continue;
                cities.add(match.get("cityName").getAsString());
                months.add(startDay(match).substring(0, 7));
            }
            JsonObject data = new JsonObject();
            data.add("citys", strings(cities));
            data.add("months", strings(months));
            return data;
        });

        b.get("api/shop/matchHome/searchMatch", ERRNO, OPEN, c -> {
            String keyword = c.param("keyword");
            int type = c.intParam("matchType", 0);
            String month = c.param("matchStartMonth");
            String city = c.param("cityName");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject match : matches(s)) {
                if (keyword != null && !keyword.isEmpty() && !matchesKeyword(match, keyword)) continue;
                if (type != 0 && match.get("matchType").getAsInt() != type) continue;
                if (month != null && !month.isEmpty() && !startDay(match).startsWith(month)) continue;
                if (city != null && !city.isEmpty() && !city.equals(match.get("cityName").getAsString())) continue;
                found.add(match);
            }
            if ("matchStartDay".equals(c.param("sort"))) {
                Comparator<JsonObject> byDay = Comparator.comparing(MatchRoutes::startDay);
                found.sort("desc".equals(c.param("order")) ? byDay.reversed() : byDay);
            }
            JsonArray data = new JsonArray();
            for (JsonObject match : page(found, c)) data.add(matchItem(match));
            return data;
        });

        b.get("api/shop/matchHome/searchEquipment", ERRNO, OPEN, c -> {
            JsonArray all = equipment(s, c.param("keyword"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : all) rows.add(row.getAsJsonObject());
            JsonArray data = new JsonArray();
            for (JsonObject row : page(rows, c)) data.add(row);
            return data;
        });

        // The user's default contestant of a match type, or null.
        b.get("api/shop/contestant/default", ERRNO, LOGIN, c -> {
            int type = c.intParam("matchType", 1);
            for (JsonObject row : s.table("contestants")) {
                if (row.get("userId").getAsInt() == c.user.get("id").getAsInt() && row.get("matchType").getAsInt() == type
                        && row.get("isDefault").getAsInt() == 1) {
                    return contestant(s, row);
                }
            }
            return null;
        });

        // Adds a contestant of the user (answers its id); a default one makes the user's others of
        // that match type not default.
        b.post("api/shop/contestant/add", ERRNO, LOGIN, c -> saveContestant(s, c, new JsonObject()).get("id"));

        b.post("api/shop/contestant/update", ERRNO, LOGIN, c -> {
            JsonObject row = s.find("contestants", "id", c.need("id"));
            if (row == null || row.get("userId").getAsInt() != c.user.get("id").getAsInt()) throw new Backend.Refused("参赛人不存在");
            return saveContestant(s, c, row).get("id");
        });

        // A match order of the checkout's cart rows (matches only) for a contestant of the user.
        b.post("api/shop/order/matchSubmit", ERRNO, LOGIN, c -> {
            JsonObject contestant = s.find("contestants", "id", c.need("contestantId"));
            if (contestant == null || contestant.get("userId").getAsInt() != c.user.get("id").getAsInt()) {
                throw new Backend.Refused("请填写参赛人信息");
            }
            for (JsonObject row : ShopOrderRoutes.rows(s, c.user, c.need("cartId"))) {
                if (!"match".equals(s.find("goods", "id", row.get("goodsId").getAsString()).get("goodsType").getAsString())) {
                    throw new Backend.Refused("只能提交赛事订单");
                }
            }
            JsonObject data = ShopOrderRoutes.submit(s, c);
            for (JsonElement id : data.getAsJsonArray("orderIds")) {
                s.find("shopOrders", "id", id.getAsString()).add("contestantId", contestant.get("id"));
            }
            return data;
        });
    }

    /** The contestant members sent, with the name, ID number and phones that every match needs. */
    static JsonObject saveContestant(State s, Backend.Call c, JsonObject row) {
        for (String member : new String[]{"name", "identityNo", "mobile", "consigneeName", "consigneeMobile"}) c.need(member);
        int type = c.intParam("matchType", 1);
        int userId = c.user.get("id").getAsInt();
        for (String member : CONTESTANT) {
            if (c.param(member) != null && !member.equals("id")) row.addProperty(member, c.param(member));
        }
        row.addProperty("userId", userId);
        row.addProperty("matchType", type);
        row.addProperty("isDefault", c.intParam("isDefault", 0));
        if (row.get("isDefault").getAsInt() == 1) {
            for (JsonObject other : s.table("contestants")) {
                if (other != row && other.get("userId").getAsInt() == userId && other.get("matchType").getAsInt() == type) {
                    other.addProperty("isDefault", 0);
                }
            }
        }
        if (!row.has("id")) s.insert("contestants", row);
        return row;
    }

    /** The members of a contestant that ContestantInfo reads. */
    static final String[] CONTESTANT = {"id", "name", "gender", "identityType", "identityNo", "mobile", "email", "birthday",
            "nationality", "bloodType", "clothingSize", "provinceId", "cityId", "areaId", "address", "consigneeName",
            "consigneeMobile", "matchType"};

    /** A contestant as ContestantInfo reads it, its region's names taken from the regions table. */
    static JsonObject contestant(State s, JsonObject row) {
        JsonObject out = Backend.pick(row, CONTESTANT);
        String[][] regions = {{"provinceId", "provinceName"}, {"cityId", "cityName"}, {"areaId", "areaName"}};
        for (String[] region : regions) {
            JsonObject found = row.has(region[0]) ? s.find("regions", "id", row.get(region[0]).getAsString()) : null;
            if (found != null) out.add(region[1], found.get("name"));
        }
        return out;
    }

    static List<JsonObject> matches(State s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject goods : s.table("goods")) {
            if ("match".equals(goods.get("goodsType").getAsString())) out.add(goods);
        }
        return out;
    }

    /** The rows of one page: page (from 1) and limit (10 when missing). */
    static <T> List<T> page(List<T> rows, Backend.Call c) {
        int page = Math.max(1, c.intParam("page", 1));
        int limit = Math.max(1, c.intParam("limit", 10));
        int from = Math.min(rows.size(), (page - 1) * limit);
        return rows.subList(from, Math.min(rows.size(), from + limit));
    }

    static boolean matchesKeyword(JsonObject goods, String keyword) {
        return goods.get("name").getAsString().contains(keyword)
                || goods.has("keywords") && goods.get("keywords").getAsString().contains(keyword);
    }

    static String startDay(JsonObject match) {
        return match.get("matchStartTime").getAsString().substring(0, 10);
    }

    /** Sign-up status: 1 not yet open, 2 open, 3 closed, 4 the match has started. */
    static String status(JsonObject match) {
        LocalDate today = LocalDate.now();
        if (today.isBefore(LocalDate.parse(match.get("applyStartDate").getAsString()))) return "1";
        if (!today.isAfter(LocalDate.parse(match.get("applyEndDate").getAsString()))) return "2";
        return today.isBefore(LocalDate.parse(startDay(match))) ? "3" : "4";
    }

    /**
     * The match members of a goods detail (ShopRoutes adds the gallery of every goods): the sign-up
     * status and the days left to sign up.
     */
    static void detail(JsonObject info, JsonObject match) {
        info.addProperty("matchStatus", status(match));
        LocalDate end = LocalDate.parse(match.get("applyEndDate").getAsString());
        info.addProperty("applyEndDiffDay", String.valueOf(Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), end))));
    }

    /** A match as MatchItemBean reads it; its picUrl is a JSON text with the picture's url. */
    static JsonObject matchItem(JsonObject match) {
        JsonObject item = Backend.pick(match, "id", "name", "cityName", "provinceName", "applyStartDate", "applyEndDate",
                "matchStartTime");
        item.addProperty("detailType", 2);
        item.addProperty("picUrl", picture(match.get("picUrl").getAsString()));
        item.addProperty("matchStartDay", startDay(match));
        item.addProperty("matchStatus", status(match));
        JsonArray specs = new JsonArray();
        for (JsonElement value : match.getAsJsonArray("specifications").get(0).getAsJsonObject().getAsJsonArray("values")) {
            specs.add(value);
        }
        item.add("specs", specs);
        return item;
    }

    /** The match equipment (EquipmentItemBean), filtered by the keyword when there is one. */
    static JsonArray equipment(State s, String keyword) {
        JsonArray out = new JsonArray();
        for (JsonObject row : s.table("matchEquipment")) {
            JsonObject goods = s.find("goods", "id", row.get("goodsId").getAsString());
            if (goods == null || keyword != null && !keyword.isEmpty() && !matchesKeyword(goods, keyword)) continue;
            JsonObject item = Backend.pick(goods, "id", "name", "retailPrice", "memberPrice", "sales");
            item.addProperty("detailType", 1);
            item.addProperty("picUrl", picture(goods.get("picUrl").getAsString()));
            item.addProperty("isNew", row.has("isNew") && row.get("isNew").getAsBoolean());
            out.add(item);
        }
        return out;
    }

    static String picture(String url) {
        JsonObject picture = new JsonObject();
        picture.addProperty("url", url);
        return picture.toString();
    }

    static JsonArray strings(Set<String> values) {
        JsonArray out = new JsonArray();
        values.forEach(out::add);
        return out;
    }
}

package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static backend.Backend.Env.ERRNO;
import static backend.Backend.LOGIN;
import static backend.Backend.OPEN;

/**
 * The stub backend's home tab endpoints (see Backend): the city feed, the lucky draw, the
 * messages with their unread count, the home cities, and the product search with its hot words
 * and recommendations.
 */
final class HomePageRoutes {

    private HomePageRoutes() {
    }

    static void register(Backend b) {
        State s = b.state;

        // The feed of a city: its matches, its golf (nearest first when a position is sent), every
        // travel product and the goods by sales, each list cut to the page.
        b.get("api/shop/goods/homeGoodsRecommend", ERRNO, OPEN, c -> {
            String city = c.need("cityname");
            int page = c.intParam("page", 1);
            int limit = c.intParam("limit", 10);
            String lon = c.param("lon");
            String lat = c.param("lat");
            List<JsonObject> match = new ArrayList<>();
            List<JsonObject> golf = new ArrayList<>();
            List<JsonObject> travel = new ArrayList<>();
            List<JsonObject> shop = new ArrayList<>();
            for (JsonObject goods : s.table("goods")) {
                String type = goods.get("goodsType").getAsString();
                boolean inCity = goods.has("cityName") && goods.get("cityName").getAsString().equals(city);
                JsonObject item = item(goods);
                switch (type) {
                    case "match" -> {
                        if (!inCity) continue;
                        item.addProperty("picType", goods.get("matchType").getAsInt() == 2 ? 2 : 1);
                        item.add("applyStartDate", goods.get("applyStartDate"));
                        item.add("applyEndDate", goods.get("applyEndDate"));
                        item.add("matchStartTime", goods.get("matchStartTime"));
                        item.addProperty("matchStartDay", goods.get("matchStartTime").getAsString().substring(0, 10));
                        item.addProperty("matchStatus", matchStatus(goods));
                        match.add(item);
                    }
                    case "golf" -> {
                        if (!inCity) continue;
                        item.add("address", goods.get("address"));
                        item.addProperty("city", city);
                        if (lon != null && lat != null) {
                            item.addProperty("distance", String.format(Locale.ROOT, "%.1f", km(goods, lon, lat)));
                        }
                        golf.add(item);
                    }
                    case "travel" -> {
                        item.add("cityName", goods.get("cityName"));
                        item.add("labels", goods.get("labels"));
                        travel.add(item);
                    }
                    case "goods" -> shop.add(item);
                    default -> {
                    }
                }
            }
            if (lon != null && lat != null) golf.sort(Comparator.comparingDouble(g -> km(s.find("goods", "id", g.get("id").getAsString()), lon, lat)));
            shop.sort(Comparator.comparingInt((JsonObject g) -> g.get("sales").getAsInt()).reversed());
            JsonObject data = new JsonObject();
            data.add("match", page(match, page, limit));
            data.add("golf", page(golf, page, limit));
            data.add("travel", page(travel, page, limit));
            data.add("shop", page(shop, page, limit));
            return data;
        });

        // The draw running now, if any.
        b.get("api/shop/luckdraw/haveLuckdraw", ERRNO, OPEN, c -> {
            JsonObject data = new JsonObject();
            data.addProperty("isLuckdrawSwitch", false);
            String now = LocalDateTime.now().toString().replace('T', ' ');
            for (JsonObject draw : s.table("luckdraws")) {
                if (draw.get("startTime").getAsString().compareTo(now) <= 0 && draw.get("endTime").getAsString().compareTo(now) > 0) {
                    data = Backend.pick(draw, "title", "content", "showPicUrl");
                    data.add("luckdrawId", draw.get("id"));
                    data.addProperty("isLuckdrawSwitch", true);
                    break;
                }
            }
            return data;
        });

        b.get("api/shop/message/getNotReadCount", ERRNO, LOGIN, c -> {
            int count = 0;
            for (JsonObject message : messages(s, c)) {
                if (message.get("readStatus").getAsInt() == 0) count++;
            }
            return count;
        });

        // The user's messages, newest first; the body of each is the link it opens.
        b.get("api/shop/message/list", ERRNO, LOGIN, c -> {
            List<JsonObject> list = messages(s, c);
            list.sort(Comparator.comparing((JsonObject m) -> m.get("addTime").getAsString()).reversed());
            JsonArray data = new JsonArray();
            for (com.google.gson.JsonElement row : page(list, c.intParam("page", 1), c.intParam("limit", 15))) {
                JsonObject message = row.getAsJsonObject();
                JsonObject out = Backend.pick(message, "addTime", "content", "readStatus", "title", "type");
                out.add("userMessageId", message.get("id"));
                JsonObject body = new JsonObject();
                body.add("id", message.get("id"));
                body.add("name", message.get("title"));
                if (message.has("link")) body.add("forward", message.get("link"));
                out.add("jsonbody", body);
                data.add(out);
            }
            return data;
        });

        b.post("api/shop/message/read", ERRNO, LOGIN, c -> {
            JsonObject message = s.find("messages", "id", c.need("userMessageId"));
            if (message == null || message.get("userId").getAsInt() != c.user.get("id").getAsInt()) {
                throw new Backend.Refused("消息不存在");
            }
            message.addProperty("readStatus", 1);
            return null;
        });

        b.get("api/shop/travelRecommend/travelCitys", ERRNO, OPEN, c -> {
            JsonArray data = new JsonArray();
            for (JsonObject city : s.table("travelCities")) {
                JsonObject out = Backend.pick(city, "name", "provinceName", "picUrl", "isHot");
                out.add("travelCityId", city.get("id"));
                data.add(out);
            }
            return data;
        });

        // The hot words of a position, most searched first.
        b.get("api/shop/home/search/recommendWords", ERRNO, OPEN, c -> {
            String position = c.need("position");
            List<JsonObject> words = new ArrayList<>();
            for (JsonObject word : s.table("searchWords")) {
                if (word.get("position").getAsString().equals(position)) words.add(word);
            }
            words.sort(Comparator.comparingInt((JsonObject w) -> w.get("searches").getAsInt()).reversed());
            JsonArray data = new JsonArray();
            for (JsonObject word : words) data.add(Backend.pick(word, "keyword"));
            return data;
        });

        // The best sellers of the goods, the matches and the travel products.
        b.get("api/shop/goods/searchRecommend", ERRNO, OPEN, c -> {
            JsonObject data = new JsonObject();
            data.add("hotList", bestSellers(s, "goods"));
            data.add("matchList", bestSellers(s, "match"));
            data.add("travelList", bestSellers(s, "travel"));
            return data;
        });

        // Goods whose name, brief or keywords hold the keyword; a search counts for the hot words.
        b.get("api/shop/goods/search", ERRNO, OPEN, c -> {
            String keyword = c.params.getOrDefault("keyword", "").trim();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject goods : s.table("goods")) {
                String text = goods.get("name").getAsString() + " " + string(goods, "brief") + " " + string(goods, "keywords");
                if (text.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT)) && TravelRoutes.inFilter(goods, c)) {
                    JsonObject item = item(goods);
                    item.addProperty("goodsId", goods.get("id").getAsInt());
                    item.addProperty("picUrl", cover(goods));
                    item.addProperty("searchResultType", item.get("detailType").getAsInt());
                    if (goods.has("applyStartDate")) item.add("applyStartDate", goods.get("applyStartDate"));
                    if (goods.has("brandId")) {
                        JsonObject brand = s.find("brands", "id", goods.get("brandId").getAsString());
                        if (brand != null) item.add("brandName", brand.get("name"));
                    }
                    if ("match".equals(goods.get("goodsType").getAsString())) item.addProperty("matchStatus", matchStatus(goods));
                    found.add(item);
                }
            }
            if ("true".equals(c.param("needCity"))) TravelRoutes.withCities(s, keyword, found);
            JsonObject word = s.find("searchWords", "keyword", keyword);
            if (word != null) word.addProperty("searches", word.get("searches").getAsInt() + 1);
            JsonObject data = new JsonObject();
            data.add("items", page(found, c.intParam("page", 1), c.intParam("limit", 10)));
            return data;
        });
    }

    /** The detail screen the app opens for a goods type: 2 match, 3 golf, 4 travel, 1 product. */
    static int detailType(JsonObject goods) {
        return switch (goods.get("goodsType").getAsString()) {
            case "match" -> 2;
            case "golf" -> 3;
            case "travel" -> 4;
            default -> 1;
        };
    }

    /** The members every list item of a goods row carries. */
    static JsonObject item(JsonObject goods) {
        JsonObject item = Backend.pick(goods, "id", "name", "picUrl", "retailPrice", "memberPrice", "sales", "categoryId", "category1Id");
        item.addProperty("detailType", detailType(goods));
        return item;
    }

    /** Before, during or after the application period of a match. */
    static String matchStatus(JsonObject match) {
        String today = java.time.LocalDate.now().toString();
        if (today.compareTo(match.get("applyStartDate").getAsString()) < 0) return "未开始";
        if (today.compareTo(match.get("applyEndDate").getAsString()) > 0) return "已截止";
        return "报名中";
    }

    /** The distance in km from the given position (equirectangular, good enough within a city). */
    static double km(JsonObject goods, String lon, String lat) {
        try {
            double x = Math.toRadians(goods.get("lon").getAsDouble() - Double.parseDouble(lon))
                    * Math.cos(Math.toRadians((goods.get("lat").getAsDouble() + Double.parseDouble(lat)) / 2));
            double y = Math.toRadians(goods.get("lat").getAsDouble() - Double.parseDouble(lat));
            return Math.sqrt(x * x + y * y) * 6371;
        } catch (NumberFormatException e) {
            throw new Backend.Refused("经纬度格式错误");
        }
    }

    /** Page (from 1) of the list. */
    static JsonArray page(List<JsonObject> list, int page, int limit) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (page - 1) * limit); i < Math.min(list.size(), page * limit); i++) out.add(list.get(i));
        return out;
    }

    private static List<JsonObject> messages(State s, Backend.Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject message : s.table("messages")) {
            if (message.get("userId").getAsInt() == c.user.get("id").getAsInt()) out.add(message);
        }
        return out;
    }

    private static JsonArray bestSellers(State s, String type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject goods : s.table("goods")) {
            if (goods.get("goodsType").getAsString().equals(type)) list.add(goods);
        }
        list.sort(Comparator.comparingInt((JsonObject g) -> g.get("sales").getAsInt()).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject goods : list.subList(0, Math.min(6, list.size()))) {
            JsonObject item = Backend.pick(goods, "id", "name");
            item.addProperty("picUrl", cover(goods));
            item.addProperty("detailType", detailType(goods));
            item.add("recommendValue", goods.get("sales"));
            out.add(item);
        }
        return out;
    }

    /** The picture as the search lists read it: the JSON of an object with its url. */
    static String cover(JsonObject goods) {
        JsonObject cover = new JsonObject();
        cover.add("url", goods.get("picUrl"));
        return cover.toString();
    }

    private static String string(JsonObject row, String member) {
        return row.has(member) ? row.get(member).getAsString() : "";
    }
}

package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Backend.Env.ERRNO;
import static backend.Backend.LOGIN;
import static backend.Backend.OPEN;

/**
 * The stub backend's travel endpoints (see Backend): the travel home and a destination city
 * (categories, recommended sections, hot cities, the user's recently viewed travel products) and
 * the categories with their labels, and the travel order (travelSubmit; its checkout's members come
 * from travelDetail). Sections are the travelRecommends rows (seed-travel.json): at
 * location 1 (home) they show all their products, at location 2 (destination) only those of the
 * city asked for; recommendList gives the first section of another location (4 the flight tab, 8
 * hotel booking), with the products of the located city when there is one; travel products are the
 * goods rows of goodsType "travel".
 */
final class TravelRoutes {

    /** The top category of travel products. */
    static final int TRAVEL = 1003;

    private TravelRoutes() {
    }

    static void register(Backend b) {
        State s = b.state;

        b.get("api/shop/travelRecommend/list", ERRNO, OPEN, c -> {
            String cityName = c.param("cityName");
            int location = c.intParam("location", 1);
            JsonObject data = new JsonObject();
            JsonArray categorys = new JsonArray();
            for (JsonObject category : s.table("categories")) {
                if (category.get("pid").getAsInt() == TRAVEL) {
                    JsonObject out = Backend.pick(category, "id", "pid", "name", "iconUrl", "picUrl");
                    out.addProperty("sortOrder", categorys.size() + 1);
                    categorys.add(out);
                }
            }
            data.add("categorys", categorys);
            List<JsonObject> sections = new ArrayList<>();
            for (JsonObject section : s.table("travelRecommends")) {
                if (section.get("location").getAsInt() == location) sections.add(section);
            }
            sections.sort(Comparator.comparingInt(r -> r.get("recommendSort").getAsInt()));
            JsonArray recommends = new JsonArray();
            for (JsonObject section : sections) {
                // a destination shows only the products of its city
                JsonObject out = section(s, section, location == 2, cityName);
                if (!out.getAsJsonArray("items").isEmpty()) recommends.add(out);
            }
            data.add("travelRecommendList", recommends);
            JsonArray hot = new JsonArray();
            for (JsonObject city : s.table("travelCities")) {
                if (city.has("isHot") && city.get("isHot").getAsBoolean()) hot.add(city(city));
                if (location == 2 && city.get("name").getAsString().equals(cityName)) data.add("travelCity", city(city));
            }
            data.add("travelHotCitys", hot);
            data.add("travelGoodsList", viewed(s, c.user));
            return data;
        });

        b.get("api/shop/travelRecommend/recommendList", ERRNO, OPEN, c -> {
            String cityName = c.param("cityName");
            int location = c.intParam("location", 0);
            JsonObject first = null;
            for (JsonObject section : s.table("travelRecommends")) {
                if (section.get("location").getAsInt() != location) continue;
                if (first == null || section.get("recommendSort").getAsInt() < first.get("recommendSort").getAsInt()) first = section;
            }
            if (first != null) return section(s, first, cityName != null && !cityName.isEmpty(), cityName);
            JsonObject none = new JsonObject();
            none.add("items", new JsonArray());
            return none;
        });

        // The travel categories holding products in the city, each with the labels of those products.
        b.get("api/shop/goods/categoryAndLabels", ERRNO, OPEN, c -> {
            String cityName = c.param("cityName");
            String top = c.param("category1Id");
            Map<String, Set<String>> labels = new LinkedHashMap<>();
            for (JsonObject goods : s.table("goods")) {
                if (!"travel".equals(goods.get("goodsType").getAsString())) continue;
                if (top != null && !top.isEmpty() && !top.equals(goods.get("category1Id").getAsString())) continue;
                if (cityName != null && !cityName.isEmpty() && !sameCity(goods, cityName)) continue;
                Set<String> set = labels.computeIfAbsent(goods.get("categoryId").getAsString(), k -> new LinkedHashSet<>());
                if (goods.has("labels")) goods.getAsJsonArray("labels").forEach(l -> set.add(l.getAsString()));
            }
            JsonArray data = new JsonArray();
            for (Map.Entry<String, Set<String>> entry : labels.entrySet()) {
                JsonObject out = new JsonObject();
                out.addProperty("categoryId", entry.getKey());
                JsonObject category = s.find("categories", "id", entry.getKey());
                out.addProperty("categoryName", category == null ? "" : category.get("name").getAsString());
                JsonArray list = new JsonArray();
                entry.getValue().forEach(list::add);
                out.add("labels", list);
                data.add(out);
            }
            return data;
        });

        // A travel order of the checkout's cart row for as many of the user's travellers
        // (passengerIds) as it has adults and children.
        b.post("api/shop/order/travelSubmit", ERRNO, LOGIN, c -> {
            int people = 0;
            for (JsonObject row : ShopOrderRoutes.rows(s, c.user, c.need("cartId"))) {
                if (!"travel".equals(s.find("goods", "id", row.get("goodsId").getAsString()).get("goodsType").getAsString())) {
                    throw new Backend.Refused("只能提交旅游订单");
                }
                people += row.get("number").getAsInt();
            }
            JsonArray passengers = c.json.has("passengerIds") && c.json.get("passengerIds").isJsonArray()
                    ? c.json.getAsJsonArray("passengerIds") : new JsonArray();
            if (passengers.size() != people) throw new Backend.Refused("请选择" + people + "个出行人！");
            for (JsonElement id : passengers) {
                JsonObject passenger = s.find("passengers", "id", id.getAsString());
                if (passenger == null || passenger.get("userId").getAsInt() != c.user.get("id").getAsInt()) {
                    throw new Backend.Refused("出行人不存在");
                }
            }
            JsonObject data = ShopOrderRoutes.submit(s, c);
            for (JsonElement id : data.getAsJsonArray("orderIds")) {
                s.find("shopOrders", "id", id.getAsString()).add("passengerIds", passengers.deepCopy());
            }
            return data;
        });
    }

    /**
     * The travel members of a checkout of one travel product's cart row: its adults and children
     * (the buyData the row was added with) at the user's price, and the travellers it needs.
     */
    static void travelDetail(State s, JsonObject user, List<JsonObject> rows, JsonObject data) {
        if (rows.size() != 1) return;
        JsonObject row = rows.get(0);
        if (!"travel".equals(s.find("goods", "id", row.get("goodsId").getAsString()).get("goodsType").getAsString())) return;
        JsonObject buy = row.has("buyData") ? row.getAsJsonObject("buyData") : new JsonObject();
        String price = String.valueOf(CartRoutes.price(s, user, row));
        JsonObject detail = new JsonObject();
        detail.addProperty("adultNumber", buy.has("adultNumber") ? buy.get("adultNumber").getAsInt() : row.get("number").getAsInt());
        detail.addProperty("adultPrice", price);
        detail.addProperty("childNumber", buy.has("childNumber") ? buy.get("childNumber").getAsInt() : 0);
        detail.addProperty("childPrice", price);
        detail.addProperty("roomDiffNumber", 0);
        detail.addProperty("roomDiffPrice", "0");
        data.add("travelDetail", detail);
        data.addProperty("isNeedPassenger", true);
    }

    /** The goods search's filters: top category, category, city and label, each when sent. */
    static boolean inFilter(JsonObject goods, Backend.Call c) {
        for (String member : new String[]{"category1Id", "categoryId", "cityName"}) {
            String value = c.param(member);
            if (value != null && !value.isEmpty() && !(goods.has(member) && goods.get(member).getAsString().equals(value))) {
                return false;
            }
        }
        String label = c.param("labelName");
        if (label == null || label.isEmpty()) return true;
        if (!goods.has("labels")) return false;
        for (JsonElement l : goods.getAsJsonArray("labels")) if (l.getAsString().equals(label)) return true;
        return false;
    }

    /**
     * The travel search's results (needCity): the travel cities whose name holds the keyword first
     * (searchResultType 2, a plain picture address), then the products (1, the picture as a JSON text).
     */
    static void withCities(State s, String keyword, List<JsonObject> found) {
        for (JsonObject item : found) {
            item.addProperty("searchResultType", 1);
            item.addProperty("picUrl", MatchRoutes.picture(item.get("picUrl").getAsString()));
        }
        List<JsonObject> cities = new ArrayList<>();
        for (JsonObject city : s.table("travelCities")) {
            if (keyword.isEmpty() || !city.get("name").getAsString().contains(keyword)) continue;
            JsonObject item = Backend.pick(city, "name", "picUrl", "provinceName");
            item.add("id", city.get("id"));
            item.addProperty("searchResultType", 2);
            cities.add(item);
        }
        found.addAll(0, cities);
    }

    /** Days a travel product can be booked ahead. */
    static final int BOOKING_DAYS = 30;

    /**
     * The travel members of a goods detail: per product the bookable days from tomorrow with prices
     * and places left (calendarForProduct), and per product its months with the lowest prices.
     */
    static void detail(JsonObject data, JsonObject goods) {
        LocalDate first = LocalDate.now().plusDays(1);
        JsonObject calendar = new JsonObject();
        calendar.addProperty("startDay", first.toString());
        calendar.addProperty("endDay", first.plusDays(BOOKING_DAYS - 1).toString());
        JsonObject days = new JsonObject();
        for (JsonElement element : data.getAsJsonArray("productList")) {
            JsonObject product = element.getAsJsonObject();
            int left = product.get("number").getAsInt();
            JsonArray list = new JsonArray();
            JsonArray months = new JsonArray();
            for (int i = 0; i < BOOKING_DAYS && left > 0; i++) {
                LocalDate day = first.plusDays(i);
                JsonObject bean = new JsonObject();
                bean.addProperty("day", day.toString());
                bean.addProperty("retailPrice", product.get("price").getAsString());
                bean.addProperty("memberPrice", product.get("memberPrice").getAsString());
                bean.addProperty("childRetailPrice", product.get("price").getAsString());
                bean.addProperty("childMemberPrice", product.get("memberPrice").getAsString());
                bean.addProperty("number", left);
                bean.addProperty("childNumber", left);
                bean.addProperty("buyLimit", 1);
                list.add(bean);
                String month = day.toString().substring(0, 7);
                if (months.isEmpty() || !months.get(months.size() - 1).getAsJsonObject().get("month").getAsString().equals(month)) {
                    JsonObject out = new JsonObject();
                    out.addProperty("month", month);
                    out.addProperty("minRetailPrice", product.get("price").getAsString());
                    out.addProperty("minMemberPrice", product.get("memberPrice").getAsString());
                    months.add(out);
                }
            }
            days.add(product.get("id").getAsString(), list);
            product.add("monthDate", months);
        }
        calendar.add("data", days);
        data.add("calendarForProduct", calendar);
        if (goods.has("labels")) data.add("goodsLabels", goods.get("labels"));
    }

    static boolean sameCity(JsonObject goods, String cityName) {
        return goods.has("cityName") && goods.get("cityName").getAsString().equals(cityName);
    }

    /** A section as TravelRecommendListBean reads it, with its products (only those of cityName when inCity). */
    static JsonObject section(State s, JsonObject section, boolean inCity, String cityName) {
        JsonArray items = new JsonArray();
        for (JsonElement id : section.getAsJsonArray("goodsIds")) {
            JsonObject goods = s.find("goods", "id", id.getAsString());
            if (goods == null || inCity && !sameCity(goods, cityName)) continue;
            items.add(item(section, goods, items.size() + 1));
        }
        JsonObject out = Backend.pick(section, "name", "showStyle", "recommendSort", "location");
        out.add("travelRecommendId", section.get("id"));
        out.add("items", items);
        return out;
    }

    /** A section item: the product (itemType 1) with its detail screen type. */
    static JsonObject item(JsonObject section, JsonObject goods, int sort) {
        JsonObject item = Backend.pick(goods, "name", "picUrl", "retailPrice", "memberPrice", "labels");
        item.addProperty("itemType", 1);
        item.addProperty("detailType", HomePageRoutes.detailType(goods));
        item.add("itemId", goods.get("id"));
        item.add("travelRecommendId", section.get("id"));
        item.addProperty("itemSort", sort);
        return item;
    }

    static JsonObject city(JsonObject city) {
        JsonObject out = Backend.pick(city, "name", "provinceName", "picUrl", "isHot");
        out.add("travelCityId", city.get("id"));
        return out;
    }

    /** The travel products the user viewed (the footprints table), latest first; none before login. */
    static JsonArray viewed(State s, JsonObject user) {
        JsonArray out = new JsonArray();
        if (user == null) return out;
        List<JsonObject> prints = new ArrayList<>();
        for (JsonObject print : s.table("footprints")) {
            if (print.get("userId").getAsInt() == user.get("id").getAsInt()) prints.add(print);
        }
        prints.sort(Comparator.comparing((JsonObject p) -> p.get("updateTime").getAsString()).reversed());
        for (JsonObject print : prints) {
            JsonObject goods = s.find("goods", "id", print.get("goodsId").getAsString());
            if (goods == null || !"travel".equals(goods.get("goodsType").getAsString())) continue;
            JsonObject item = Backend.pick(goods, "name", "picUrl", "retailPrice", "memberPrice", "sales", "brandId",
                    "categoryId", "category1Id");
            item.add("goodsId", goods.get("id"));
            item.add("footprintId", print.get("id"));
            item.add("updateTime", print.get("updateTime"));
            item.addProperty("detailType", 4);
            out.add(item);
        }
        return out;
    }
}

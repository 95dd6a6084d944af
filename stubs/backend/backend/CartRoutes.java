package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.Env.ERRNO;
import static backend.Backend.LOGIN;

/**
 * The stub backend's cart endpoints (see Backend): the cart of the logged-in user grouped by brand
 * with its totals, add, buy-now, quantity, check and delete. A cart row (table carts) holds userId,
 * goodsId, productId, number, checked and scheduledDate; prices come from the goods' products, the
 * member price while the user's membership holds.
 */
final class CartRoutes {

    private CartRoutes() {
    }

    static void register(Backend b) {
        State s = b.state;

        b.get("api/shop/cart/index", ERRNO, LOGIN, c -> cart(s, c.user));

        // Adds the number to the row of the same product and date, or a new checked row.
        b.post("api/shop/cart/add", ERRNO, LOGIN, c -> {
            add(s, c, false);
            return null;
        });

        // Buy now: a row of its own, the only one checked; its id is what checkout takes.
        b.post("api/shop/cart/fastadd", ERRNO, LOGIN, c -> add(s, c, true).get("id"));

        b.post("api/shop/cart/update", ERRNO, LOGIN, c -> {
            JsonObject row = row(s, c.user, c.need("productId"));
            int number = c.intParam("number", 0);
            JsonObject product = product(s, row);
            if (number < 1) throw new Backend.Refused("数量不能小于1");
            if (number > product.get("number").getAsInt()) throw new Backend.Refused("库存不足");
            row.addProperty("number", number);
            return cart(s, c.user);
        });

        // One product (productId) or many (productIds), checked or not as isChecked says.
        b.post("api/shop/cart/checked", ERRNO, LOGIN, c -> {
            boolean checked = Boolean.parseBoolean(c.param("isChecked"));
            for (JsonObject row : rows(s, c)) row.addProperty("checked", checked);
            return cart(s, c.user);
        });

        b.post("api/shop/cart/delete", ERRNO, LOGIN, c -> {
            s.table("carts").removeAll(rows(s, c));
            return cart(s, c.user);
        });
    }

    private static JsonObject add(State s, Backend.Call c, boolean now) {
        JsonObject goods = s.find("goods", "id", c.need("goodsId"));
        if (goods == null) throw new Backend.Refused("商品不存在");
        JsonObject product = null;
        for (JsonElement p : goods.getAsJsonArray("products")) {
            if (p.getAsJsonObject().get("id").getAsString().equals(c.need("productId"))) product = p.getAsJsonObject();
        }
        if (product == null) throw new Backend.Refused("请选择产品规格");
        int number = Math.max(1, c.intParam("number", 1));
        String date = c.param("scheduledDate");
        if (date != null && date.isEmpty()) date = null;
        int userId = c.user.get("id").getAsInt();
        JsonObject row = null;
        for (JsonObject other : s.table("carts")) {
            if (now) {
                if (other.get("userId").getAsInt() == userId) other.addProperty("checked", false);
            } else if (other.get("userId").getAsInt() == userId
                    && other.get("productId").getAsString().equals(product.get("id").getAsString())
                    && String.valueOf(date).equals(other.has("scheduledDate") ? other.get("scheduledDate").getAsString() : "null")) {
                row = other;
            }
        }
        int total = number + (row == null ? 0 : row.get("number").getAsInt());
        if (total > product.get("number").getAsInt()) throw new Backend.Refused("库存不足");
        if (row == null) {
            row = new JsonObject();
            row.addProperty("userId", userId);
            row.addProperty("goodsId", goods.get("id").getAsInt());
            row.addProperty("productId", product.get("id").getAsInt());
            if (date != null) row.addProperty("scheduledDate", date);
            s.insert("carts", row);
        }
        row.addProperty("number", total);
        row.addProperty("checked", true);
        // a travel product's adults and children (TravelRoutes.travelDetail)
        if (c.json.has("buyData")) row.add("buyData", c.json.get("buyData"));
        return row;
    }

    /** The user's rows named by productIds (a list) or productId. */
    private static List<JsonObject> rows(State s, Backend.Call c) {
        List<String> ids = new ArrayList<>();
        if (c.json.has("productIds") && c.json.get("productIds").isJsonArray()) {
            for (JsonElement id : c.json.getAsJsonArray("productIds")) ids.add(id.getAsString());
        } else {
            ids.add(c.need("productId"));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : userRows(s, c.user)) {
            if (ids.contains(row.get("productId").getAsString())) out.add(row);
        }
        return out;
    }

    private static JsonObject row(State s, JsonObject user, String productId) {
        for (JsonObject row : userRows(s, user)) {
            if (row.get("productId").getAsString().equals(productId)) return row;
        }
        throw new Backend.Refused("购物车中没有该商品");
    }

    static List<JsonObject> userRows(State s, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : s.table("carts")) {
            if (row.get("userId").getAsInt() == user.get("id").getAsInt()) out.add(row);
        }
        return out;
    }

    static JsonObject product(State s, JsonObject row) {
        JsonObject goods = s.find("goods", "id", row.get("goodsId").getAsString());
        for (JsonElement p : goods.getAsJsonArray("products")) {
            if (p.getAsJsonObject().get("id").getAsInt() == row.get("productId").getAsInt()) return p.getAsJsonObject();
        }
        throw new Backend.Refused("商品规格不存在");
    }

    /** The price the user pays for one of the row's product. */
    static double price(State s, JsonObject user, JsonObject row) {
        JsonObject product = product(s, row);
        return UserRoutes.level(user) > 0 ? product.get("memberPrice").getAsDouble() : product.get("price").getAsDouble();
    }

    /** The goods row as CartListGoodBean reads it. */
    static JsonObject item(State s, JsonObject user, JsonObject row) {
        JsonObject goods = s.find("goods", "id", row.get("goodsId").getAsString());
        JsonObject product = product(s, row);
        JsonObject item = Backend.pick(row, "id", "goodsId", "productId", "number", "scheduledDate");
        item.addProperty("goodsName", goods.get("name").getAsString());
        item.addProperty("picUrl", goods.get("picUrl").getAsString());
        item.addProperty("price", String.valueOf(price(s, user, row)));
        item.addProperty("stockNumber", product.get("number").getAsInt());
        item.addProperty("buyLimit", goods.has("buyLimit") ? goods.get("buyLimit").getAsInt() : 1);
        item.addProperty("isChecked", row.get("checked").getAsBoolean());
        item.addProperty("isOnSale", goods.has("isOnSale") ? goods.get("isOnSale").getAsInt() : 1);
        item.addProperty("detailType", detailType(goods));
        if (goods.has("matchStartTime")) item.add("matchStartTime", goods.get("matchStartTime"));
        JsonArray specs = new JsonArray();
        JsonArray names = goods.getAsJsonArray("specifications");
        JsonArray values = product.getAsJsonArray("specifications");
        for (int i = 0; i < values.size(); i++) {
            JsonObject spec = new JsonObject();
            spec.add("specification", names.get(i).getAsJsonObject().get("name"));
            spec.add("value", values.get(i));
            specs.add(spec);
        }
        item.add("specifications", specs);
        return item;
    }

    /** The kind of detail screen: 2 match, 3 golf, 4 travel, 1 other goods. */
    static int detailType(JsonObject goods) {
        switch (goods.get("goodsType").getAsString()) {
            case "match":
                return 2;
            case "golf":
                return 3;
            case "travel":
                return 4;
            default:
                return 1;
        }
    }

    /** The cart as CartListData.DataBean reads it: rows grouped by brand, and the totals. */
    static JsonObject cart(State s, JsonObject user) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        int count = 0;
        int checkedCount = 0;
        double amount = 0;
        for (JsonObject row : userRows(s, user)) {
            JsonObject goods = s.find("goods", "id", row.get("goodsId").getAsString());
            JsonObject brand = goods.has("brandId") ? s.find("brands", "id", goods.get("brandId").getAsString()) : null;
            String key = brand == null ? "" : brand.get("id").getAsString();
            JsonObject group = groups.computeIfAbsent(key, k -> {
                JsonObject g = new JsonObject();
                g.addProperty("brandName", brand == null ? "平台自营" : brand.get("name").getAsString());
                if (brand != null) g.add("brandPicUrl", brand.get("picUrl"));
                g.add("cartList", new JsonArray());
                return g;
            });
            group.getAsJsonArray("cartList").add(item(s, user, row));
            int number = row.get("number").getAsInt();
            count += number;
            if (row.get("checked").getAsBoolean()) {
                checkedCount += number;
                amount += number * price(s, user, row);
            }
        }
        JsonObject total = new JsonObject();
        total.addProperty("goodsCount", count);
        total.addProperty("checkedGoodsCount", checkedCount);
        total.addProperty("checkedGoodsAmount", Math.round(amount * 100) / 100.0);
        JsonObject data = new JsonObject();
        JsonArray brands = new JsonArray();
        groups.values().forEach(brands::add);
        data.add("brandCartgoods", brands);
        data.add("cartTotal", total);
        return data;
    }
}

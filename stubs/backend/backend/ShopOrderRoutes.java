package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.Env.ERRNO;
import static backend.Backend.LOGIN;
import static backend.Backend.OPEN;

/**
 * The stub backend's checkout, shop order and delivery address endpoints (see Backend). Checkout
 * takes the cart rows of cartId (0: the checked rows) with the coupons each row may use; submit
 * turns them into one unpaid order per brand (table shopOrders as OrderRoutes reads it, orderStatus 101),
 * uses the chosen coupons and empties those cart rows; the orders are paid through
 * api/pay/mobile/createOrder with orderType shop (PayRoutes), which sets orderStatus 201. The
 * user's addresses are listed (the default first), saved with a province, city and district of
 * the regions table, and deleted.
 */
final class ShopOrderRoutes {

    private ShopOrderRoutes() {
    }

    static void register(Backend b) {
        State s = b.state;

        b.post("api/shop/cart/checkout", ERRNO, LOGIN, c -> checkout(s, c.user, c.need("cartId")));

        // Chooses (ucId) or clears (ucId -1) the coupon of one cart row (cartId) of the checkout
        // sourceCardId.
        b.post("api/shop/cart/setGoodsCoupon", ERRNO, LOGIN, c -> {
            String source = c.need("sourceCardId");
            JsonObject row = s.find("carts", "id", c.need("cartId"));
            if (row == null || !rows(s, c.user, source).contains(row)) throw new Backend.Refused("购物车中没有该商品");
            int ucId = c.intParam("ucId", -1);
            if (ucId == -1) {
                row.remove("ucId");
            } else {
                JsonObject coupon = null;
                for (JsonObject offered : coupons(s, c.user, row, rows(s, c.user, source))) {
                    if (offered.get("ucId").getAsInt() == ucId && offered.get("canUse").getAsInt() == 1) coupon = offered;
                }
                if (coupon == null) throw new Backend.Refused("该优惠券不可用");
                row.addProperty("ucId", ucId);
            }
            return checkout(s, c.user, source);
        });

        b.post("api/shop/order/submit", ERRNO, LOGIN, c -> submit(s, c));
        // A checkout with goods booked by date: the same orders, each line keeping its day (scheduledDate).
        b.post("api/shop/order/calendarSubmit", ERRNO, LOGIN, c -> submit(s, c));

        b.get("api/shop/order/orderPayInfo", ERRNO, LOGIN, c -> {
            List<JsonObject> orders = new ArrayList<>();
            for (String id : c.need("orderIds").split(",")) {
                JsonObject order = s.find("shopOrders", "id", id);
                if (!mine(order, c.user)) throw new Backend.Refused("订单不存在");
                orders.add(order);
            }
            JsonObject data = new JsonObject();
            JsonArray goods = new JsonArray();
            JsonArray sns = new JsonArray();
            double goodsPrice = 0, freight = 0, discount = 0, voucher = 0, actual = 0;
            long remaining = Long.MAX_VALUE;
            for (JsonObject order : orders) {
                for (JsonElement line : order.getAsJsonArray("goods")) {
                    JsonObject row = OrderRoutes.goodsLine(s, line.getAsJsonObject());
                    if (line.getAsJsonObject().has("scheduledDate")) row.add("scheduledDate", line.getAsJsonObject().get("scheduledDate"));
                    goods.add(row);
                }
                sns.add(order.get("orderSn"));
                goodsPrice += OrderRoutes.goodsPrice(order);
                freight += OrderRoutes.number(order, "freightPrice");
                discount += OrderRoutes.number(order, "discountPrice");
                voucher += OrderRoutes.number(order, "voucherPrice");
                actual += OrderRoutes.actualPrice(order);
                remaining = Math.min(remaining, remaining(order));
            }
            data.add("orderGoods", goods);
            data.add("orderSns", sns);
            data.addProperty("totalGoodsPrice", money(goodsPrice));
            data.addProperty("totalFreightPrice", money(freight));
            data.addProperty("totalDiscountPrice", money(discount));
            data.addProperty("totalVoucherPrice", money(voucher));
            data.addProperty("totalActualPrice", money(actual));
            data.addProperty("needPayRemaining", remaining);
            data.addProperty("isMatch", 0);
            JsonObject first = orders.get(0);
            JsonObject address = first.has("addressId") ? s.find("addresses", "id", first.get("addressId").getAsString()) : null;
            if (address != null) {
                JsonObject info = new JsonObject();
                info.add("consignee", address.get("name"));
                info.add("mobile", address.get("tel"));
                info.addProperty("address", full(address));
                data.add("addressInfo", info);
            } else if (first.has("consignee")) {
                data.add("consigneeInfo", Backend.pick(first, "consignee", "mobile"));
            }
            return data;
        });

        // orderIds: the joined orderSns of unpaid shop orders of the user.
        PayRoutes.payable(b, "shop", (c, orderIds) -> {
            List<JsonObject> orders = new ArrayList<>();
            double amount = 0;
            for (String sn : orderIds.split(",")) {
                JsonObject order = s.find("shopOrders", "orderSn", sn);
                if (!mine(order, c.user)) throw new Backend.Refused("订单不存在");
                if (order.get("orderStatus").getAsInt() != 101) throw new Backend.Refused("订单不是待付款状态");
                if (remaining(order) == 0) {
                    throw new Backend.Refused("订单已超时");
                }
                orders.add(order);
                amount += OrderRoutes.actualPrice(order);
            }
            return new PayRoutes.Order(money(amount), () -> {
                for (JsonObject order : orders) {
                    order.addProperty("orderStatus", 201);
                    order.addProperty("payMethod", c.param("method"));
                    order.addProperty("payTime", now());
                }
            });
        });

        b.get("api/shop/address/list", ERRNO, LOGIN, c -> {
            JsonArray out = new JsonArray();
            // the default address first
            for (boolean first : new boolean[]{true, false}) {
                for (JsonObject row : s.table("addresses")) {
                    if (row.get("userId").getAsInt() == c.user.get("id").getAsInt() && isDefault(row) == first) {
                        out.add(address(s, row));
                    }
                }
            }
            return out;
        });

        // Saves a new address (no id) or the user's address of that id; a default one makes the
        // user's others not default, and a user's first address is the default.
        b.post("api/shop/address/save", ERRNO, LOGIN, c -> {
            String name = c.need("name");
            String mobile = c.need("mobile");
            if (!mobile.matches("1\\d{10}")) throw new Backend.Refused("请输入正确的手机号！");
            JsonObject province = region(s, c.need("provinceId"), "0");
            JsonObject city = region(s, c.need("cityId"), c.need("provinceId"));
            JsonObject county = region(s, c.need("areaId"), c.need("cityId"));
            String id = c.param("id");
            JsonObject row = id == null || id.isEmpty() ? new JsonObject() : s.find("addresses", "id", id);
            if (row == null || row.has("userId") && row.get("userId").getAsInt() != c.user.get("id").getAsInt()) {
                throw new Backend.Refused("地址不存在");
            }
            boolean first = true;
            for (JsonObject other : s.table("addresses")) {
                if (other != row && other.get("userId").getAsInt() == c.user.get("id").getAsInt()) first = false;
            }
            boolean isDefault = first || Boolean.parseBoolean(c.param("isDefault"));
            if (isDefault) {
                for (JsonObject other : s.table("addresses")) {
                    if (other.get("userId").getAsInt() == c.user.get("id").getAsInt()) other.addProperty("isDefault", false);
                }
            }
            row.add("userId", c.user.get("id"));
            row.addProperty("name", name);
            row.addProperty("tel", mobile);
            row.add("province", province.get("name"));
            row.add("city", city.get("name"));
            row.add("county", county.get("name"));
            row.addProperty("addressDetail", c.need("address"));
            row.addProperty("isDefault", isDefault);
            if (!row.has("id")) s.insert("addresses", row);
            return row.get("id");
        });

        b.post("api/shop/address/delete", ERRNO, LOGIN, c -> {
            JsonObject row = s.find("addresses", "id", c.need("id"));
            if (row == null || row.get("userId").getAsInt() != c.user.get("id").getAsInt()) throw new Backend.Refused("地址不存在");
            s.table("addresses").remove(row);
            return null;
        });

        // The regions under pid (0: the provinces).
        b.get("api/shop/region/list", ERRNO, OPEN, c -> {
            String pid = c.need("pid");
            JsonArray out = new JsonArray();
            for (JsonObject region : s.table("regions")) {
                if (region.get("pid").getAsString().equals(pid)) out.add(Backend.pick(region, "id", "name"));
            }
            return out;
        });
    }

    /** The region of that id under pid, or refused. */
    static JsonObject region(State s, String id, String pid) {
        JsonObject region = s.find("regions", "id", id);
        if (region == null || !region.get("pid").getAsString().equals(pid)) throw new Backend.Refused("请选择所在区域！");
        return region;
    }

    /** A shop order of the user. */
    static boolean mine(JsonObject order, JsonObject user) {
        return order != null && order.get("userId").getAsInt() == user.get("id").getAsInt();
    }

    /** The seconds left to pay an unpaid order (addTime + OrderRoutes.PAY_SECONDS), at least 0. */
    static long remaining(JsonObject order) {
        LocalDateTime end = LocalDateTime.parse(order.get("addTime").getAsString(), OrderRoutes.TIME)
                .plusSeconds(OrderRoutes.PAY_SECONDS);
        return Math.max(0, java.time.Duration.between(LocalDateTime.now(), end).getSeconds());
    }

    static boolean isDefault(JsonObject row) {
        return row.has("isDefault") && row.get("isDefault").getAsBoolean();
    }

    /** The address as AddressResponce.Data reads it: in full, and its region's ids and names and its detail apart,
     *  as the address form sends them. */
    static JsonObject address(State s, JsonObject row) {
        JsonObject out = Backend.pick(row, "id", "name", "isDefault");
        out.add("mobile", row.get("tel"));
        out.addProperty("detailedAddress", full(row));
        String pid = "0";
        for (String[] part : new String[][]{{"province", "provinceId", "provinceName"}, {"city", "cityId", "cityName"},
                {"county", "areaId", "areaName"}}) {
            out.add(part[2], row.get(part[0]));
            for (JsonObject region : s.table("regions")) {
                if (region.get("pid").getAsString().equals(pid) && region.get("name").equals(row.get(part[0]))) {
                    out.addProperty(part[1], pid = region.get("id").getAsString());
                    break;
                }
            }
        }
        out.add("address", row.get("addressDetail"));
        return out;
    }

    static String full(JsonObject row) {
        StringBuilder out = new StringBuilder();
        for (String part : new String[]{"province", "city", "county", "addressDetail"}) {
            if (!row.has(part)) continue;
            String text = row.get(part).getAsString();
            // a city of the same name as its province (北京市) is said once
            if (!(part.equals("city") && row.has("province") && row.get("province").getAsString().equals(text))) out.append(text);
        }
        return out.toString();
    }

    static double money(double value) {
        return Math.round(value * 100) / 100.0;
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** The cart rows of a checkout: the row of that id (buy now), or the checked rows for 0. */
    static List<JsonObject> rows(State s, JsonObject user, String cartId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : CartRoutes.userRows(s, user)) {
            if (cartId.equals("0") ? row.get("checked").getAsBoolean() : row.get("id").getAsString().equals(cartId)) {
                out.add(row);
            }
        }
        if (out.isEmpty()) throw new Backend.Refused("请选择要结算的商品");
        return out;
    }

    /**
     * The user's unused coupons that cover the row's goods (a coupon with no goodsIds covers all),
     * as GoodCoupon reads them; usable (canUse 1) when the row's amount reaches minMoney and no
     * other row of the checkout has chosen it.
     */
    static List<JsonObject> coupons(State s, JsonObject user, JsonObject row, List<JsonObject> checkout) {
        List<JsonObject> out = new ArrayList<>();
        double amount = row.get("number").getAsInt() * CartRoutes.price(s, user, row);
        for (JsonObject owned : s.table("userCoupons")) {
            if (owned.get("userId").getAsInt() != user.get("id").getAsInt() || owned.get("status").getAsInt() != 0) continue;
            JsonObject coupon = s.find("coupons", "id", owned.get("couponId").getAsString());
            if (coupon.get("endTime").getAsString().compareTo(now()) < 0) continue;
            JsonArray goodsIds = coupon.getAsJsonArray("goodsIds");
            if (goodsIds.size() > 0 && !goodsIds.contains(row.get("goodsId"))) continue;
            int ucId = owned.get("id").getAsInt();
            boolean taken = false;
            for (JsonObject other : checkout) {
                if (other != row && other.has("ucId") && other.get("ucId").getAsInt() == ucId) taken = true;
            }
            boolean reaches = amount >= coupon.get("minMoney").getAsDouble();
            JsonObject offered = Backend.pick(coupon, "name", "startTime", "endTime");
            offered.addProperty("ucId", ucId);
            offered.addProperty("discount", String.valueOf(coupon.get("discount").getAsDouble()));
            offered.addProperty("minMoney", String.valueOf(coupon.get("minMoney").getAsDouble()));
            offered.addProperty("isSelect", row.has("ucId") && row.get("ucId").getAsInt() == ucId ? 1 : 0);
            offered.addProperty("canUse", reaches && !taken ? 1 : 0);
            if (!reaches) offered.addProperty("reason", "未满" + coupon.get("minMoney").getAsDouble() + "元");
            else if (taken) offered.addProperty("reason", "已用于其他商品");
            offered.addProperty("type", 1);
            out.add(offered);
        }
        return out;
    }

    /** The discount of the row's chosen coupon, 0 without one. */
    static double discount(State s, JsonObject row) {
        if (!row.has("ucId")) return 0;
        JsonObject owned = s.find("userCoupons", "id", row.get("ucId").getAsString());
        return s.find("coupons", "id", owned.get("couponId").getAsString()).get("discount").getAsDouble();
    }

    /** The checkout as OperationData.DataBean reads it. */
    static JsonObject checkout(State s, JsonObject user, String cartId) {
        List<JsonObject> rows = rows(s, user, cartId);
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        double goodsPrice = 0;
        double couponPrice = 0;
        boolean needAddress = false;
        boolean needCalendar = false;
        for (JsonObject row : rows) {
            JsonObject goods = s.find("goods", "id", row.get("goodsId").getAsString());
            JsonObject brand = goods.has("brandId") ? s.find("brands", "id", goods.get("brandId").getAsString()) : null;
            JsonObject group = groups.computeIfAbsent(brand == null ? "" : brand.get("id").getAsString(), k -> {
                JsonObject g = new JsonObject();
                g.addProperty("brandName", brand == null ? "平台自营" : brand.get("name").getAsString());
                if (brand != null) g.add("brandPicUrl", brand.get("picUrl"));
                g.add("cartList", new JsonArray());
                return g;
            });
            JsonObject item = CartRoutes.item(s, user, row);
            JsonArray coupons = new JsonArray();
            coupons(s, user, row, rows).forEach(coupons::add);
            item.add("coupons", coupons);
            group.getAsJsonArray("cartList").add(item);
            goodsPrice += row.get("number").getAsInt() * CartRoutes.price(s, user, row);
            couponPrice += discount(s, row);
            needAddress |= goods.get("goodsType").getAsString().equals("goods");
            needCalendar |= row.has("scheduledDate");
        }
        JsonObject data = new JsonObject();
        JsonArray brands = new JsonArray();
        groups.values().forEach(brands::add);
        data.add("brandCartgoods", brands);
        data.addProperty("goodsTotalPrice", money(goodsPrice));
        data.addProperty("freightTotalPrice", 0);
        data.addProperty("couponPrice", money(couponPrice));
        data.addProperty("isNeedAddress", needAddress);
        data.addProperty("isNeedConsignee", !needAddress);
        data.addProperty("isNeedPassenger", false);
        data.addProperty("isNeedCalendar", needCalendar);
        TravelRoutes.travelDetail(s, user, rows, data);
        return data;
    }

    /** One unpaid order per brand of the checkout; the cart rows go and their coupons are used. */
    static JsonObject submit(State s, Backend.Call c) {
        List<JsonObject> rows = rows(s, c.user, c.need("cartId"));
        JsonObject address = null;
        for (JsonObject row : rows) {
            if (!s.find("goods", "id", row.get("goodsId").getAsString()).get("goodsType").getAsString().equals("goods")) continue;
            String id = c.param("addressId");
            address = id == null || id.isEmpty() ? null : s.find("addresses", "id", id);
            if (address == null || address.get("userId").getAsInt() != c.user.get("id").getAsInt()) {
                throw new Backend.Refused("请选择收货地址");
            }
        }
        Map<String, List<JsonObject>> byBrand = new LinkedHashMap<>();
        for (JsonObject row : rows) {
            JsonObject goods = s.find("goods", "id", row.get("goodsId").getAsString());
            byBrand.computeIfAbsent(goods.has("brandId") ? goods.get("brandId").getAsString() : "", k -> new ArrayList<>()).add(row);
        }
        JsonArray ids = new JsonArray();
        JsonArray sns = new JsonArray();
        double pay = 0;
        for (Map.Entry<String, List<JsonObject>> group : byBrand.entrySet()) {
            JsonObject order = new JsonObject();
            order.add("userId", c.user.get("id"));
            order.addProperty("orderStatus", 101);
            if (group.getKey().isEmpty()) order.add("brandId", null);
            else order.addProperty("brandId", Integer.parseInt(group.getKey()));
            JsonObject first = s.find("goods", "id", group.getValue().get(0).get("goodsId").getAsString());
            order.addProperty("orderGoodsType", first.get("goodsType").getAsString().equals("match") ? "4" : "1");
            order.add("category1Id", first.get("category1Id"));
            order.addProperty("addTime", now());
            JsonArray goods = new JsonArray();
            double couponPrice = 0;
            for (JsonObject row : group.getValue()) {
                JsonObject line = Backend.pick(row, "goodsId", "productId", "number", "scheduledDate");
                line.addProperty("price", CartRoutes.price(s, c.user, row));
                goods.add(line);
                couponPrice += discount(s, row);
                if (row.has("ucId")) s.find("userCoupons", "id", row.get("ucId").getAsString()).addProperty("status", 1);
                JsonObject product = CartRoutes.product(s, row);
                product.addProperty("number", product.get("number").getAsInt() - row.get("number").getAsInt());
                s.table("carts").remove(row);
            }
            order.add("goods", goods);
            order.addProperty("freightPrice", 0);
            order.addProperty("discountPrice", money(Math.min(couponPrice, OrderRoutes.goodsPrice(order))));
            order.addProperty("voucherPrice", 0);
            if (address != null) {
                order.add("addressId", address.get("id"));
            } else {
                order.addProperty("consignee", c.param("consignee"));
                order.addProperty("mobile", c.param("mobile"));
            }
            if (c.param("message") != null) order.addProperty("message", c.param("message"));
            s.insert("shopOrders", order);
            order.addProperty("orderSn", String.format("%s%06d", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")),
                    order.get("id").getAsInt()));
            ids.add(order.get("id").getAsString());
            sns.add(order.get("orderSn"));
            pay += OrderRoutes.actualPrice(order);
        }
        JsonObject data = new JsonObject();
        data.add("orderIds", ids);
        data.add("orderSns", sns);
        data.addProperty("payMoney", String.valueOf(money(pay)));
        return data;
    }
}

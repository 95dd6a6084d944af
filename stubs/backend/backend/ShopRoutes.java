package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static backend.Backend.Env.ERRNO;
import static backend.Backend.Env.SUCCESS;
import static backend.Backend.OPEN;

/**
 * The stub backend's mall and golf endpoints (see Backend): sub-categories, the shop home's
 * recommended, new and per-category lists, the shop search with brand filter and sort, the goods
 * list of a category or brand, brand detail, goods detail (specs, products, the per-day price
 * calendar of scheduled goods), the home's recommended goods by category, and the golf cities and
 * course search. The recommended and new lists of the mall are the shopLists table of seed-shop.json (goodsId, list "typ" or "new").
 */
final class ShopRoutes {

    /** The category whose goods make the mall. */
    static final String MALL = "1004";

    /** How many days ahead the price calendar of a scheduled product runs. */
    static final int CALENDAR_DAYS = 31;

    private ShopRoutes() {
    }

    static void register(Backend b) {
        State s = b.state;

        b.get("api/shop/catalog/current", ERRNO, OPEN, c -> {
            String id = c.need("id");
            JsonObject current = s.find("categories", "id", id);
            if (current == null) throw new Backend.Refused("分类不存在");
            JsonArray subs = new JsonArray();
            for (JsonObject category : s.table("categories")) {
                if (category.get("pid").getAsString().equals(id)) {
                    JsonObject sub = Backend.pick(category, "id", "name");
                    sub.add("picUrl", category.get("iconUrl"));
                    subs.add(sub);
                }
            }
            JsonObject data = new JsonObject();
            data.add("currentCategory", Backend.pick(current, "id", "name"));
            data.add("currentSubCategory", subs);
            return data;
        });

        b.get("api/shop/shopHome/typRecommendList", ERRNO, OPEN, c -> listed(s, "typ", c));
        b.get("api/shop/shopHome/newList", ERRNO, OPEN, c -> listed(s, "new", c));

        // A page of the mall's sub-categories, each with its four best-selling goods.
        b.get("api/shop/shopHome/zxRecommendList", ERRNO, OPEN, c -> {
            List<JsonObject> sections = new ArrayList<>();
            for (JsonObject category : s.table("categories")) {
                JsonArray items = bestSellers(s, category);
                if (items.isEmpty()) continue;
                JsonObject section = new JsonObject();
                section.add("categoryId", category.get("id"));
                section.add("categoryName", category.get("name"));
                section.add("items", items);
                sections.add(section);
            }
            return HomePageRoutes.page(sections, c.intParam("page", 1), c.intParam("limit", 4));
        });

        // The mall's section (HomeGoodData: id, name, goods) with each sub-category's best sellers; its header opens
        // the mall's category page, a tab per sub-category.
        b.get("api/shop/home/indexGoods", SUCCESS, OPEN, c -> {
            JsonArray goods = new JsonArray();
            for (JsonObject category : s.table("categories")) goods.addAll(bestSellers(s, category));
            JsonObject section = Backend.pick(s.find("categories", "id", MALL), "id", "name");
            section.add("goods", goods);
            JsonArray result = new JsonArray();
            result.add(section);
            return result;
        });

        // The brands that have mall goods in the category (a top category takes its sub-categories').
        b.get("api/shop/shopHome/goodsBrandList", ERRNO, OPEN, c -> {
            String categoryId = c.need("categoryId");
            JsonArray brands = new JsonArray();
            for (JsonObject brand : s.table("brands")) {
                for (JsonObject goods : mallGoods(s)) {
                    if (goods.has("brandId") && goods.get("brandId").getAsString().equals(brand.get("id").getAsString())
                            && inCategory(goods, categoryId)) {
                        JsonObject out = new JsonObject();
                        out.add("goodsBrandId", brand.get("id"));
                        out.add("name", brand.get("name"));
                        out.add("logoUrl", brand.get("picUrl"));
                        brands.add(out);
                        break;
                    }
                }
            }
            return brands;
        });

        // Mall goods by keyword, category and brands (goodsBrandIds, comma separated), sorted by
        // sort (isHot, retailPrice or sales) in order (asc or desc), a page at a time.
        b.get("api/shop/shopHome/search", ERRNO, OPEN, c -> {
            String keyword = c.param("keyword");
            String categoryId = c.param("categoryId");
            String brandIds = c.param("goodsBrandIds");
            List<String> brands = brandIds == null || brandIds.isBlank() ? List.of() : Arrays.asList(brandIds.split(","));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject goods : mallGoods(s)) {
                if (keyword != null && !keyword.isBlank() && !matches(goods, keyword)) continue;
                if (categoryId != null && !categoryId.isBlank() && !inCategory(goods, categoryId)) continue;
                if (!brands.isEmpty() && !(goods.has("brandId") && brands.contains(goods.get("brandId").getAsString()))) continue;
                found.add(goods);
            }
            sort(s, found, c.param("sort"), c.param("order"));
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject goods : found) items.add(equipment(s, goods));
            return HomePageRoutes.page(items, c.intParam("page", 1), c.intParam("limit", 10));
        });

        // Goods of a top category (category1Id) and sub-category (categoryId), or of a brand;
        // isHot=true keeps the recommended goods, isNew=true the new arrivals; sorted by sort
        // (is_hot, retail_price or sales) in order, size to a page.
        b.get("api/shop/goods/list", ERRNO, OPEN, c -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject goods : s.table("goods")) {
                if (!same(goods, "category1Id", c.param("category1Id"))) continue;
                if (!same(goods, "categoryId", c.param("categoryId"))) continue;
                if (!same(goods, "brandId", c.param("brandId"))) continue;
                if ("true".equals(c.param("isHot")) && !onList(s, "typ", goods)) continue;
                if ("true".equals(c.param("isNew")) && !onList(s, "new", goods)) continue;
                found.add(goods);
            }
            sort(s, found, String.valueOf(c.param("sort")).replace("is_hot", "isHot").replace("retail_price", "retailPrice"), c.param("order"));
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject goods : found) {
                JsonObject item = HomePageRoutes.item(goods);
                // this list's picUrl is a JSON text with the picture's url
                item.addProperty("picUrl", MatchRoutes.picture(goods.get("picUrl").getAsString()));
                item.add("goodsId", goods.get("id"));
                items.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("goodsList", HomePageRoutes.page(items, c.intParam("page", 1), c.intParam("size", 10)));
            return data;
        });

        b.get("api/shop/brand/detail", ERRNO, OPEN, c -> {
            JsonObject brand = s.find("brands", "id", c.need("id"));
            if (brand == null) throw new Backend.Refused("品牌不存在");
            JsonObject data = new JsonObject();
            data.add("brand", Backend.pick(brand, "id", "name", "picUrl", "desc"));
            return data;
        });

        b.get("api/shop/goods/detail", ERRNO, OPEN, c -> {
            JsonObject detail = detail(s, c.need("id"));
            if (c.user != null) AccountRoutes.footprint(s, c, detail.getAsJsonObject("info").get("id"));
            return detail;
        });

        b.get("api/shop/goods/golfCitys", ERRNO, OPEN, c -> {
            JsonArray cities = new JsonArray();
            for (JsonObject goods : s.table("goods")) {
                if ("golf".equals(goods.get("goodsType").getAsString()) && !cities.contains(goods.get("cityName"))) {
                    cities.add(goods.get("cityName"));
                }
            }
            return cities;
        });

        // Courses (golfType 1) or driving ranges (2) of a city by keyword, sorted by isHot (sales),
        // distance (from lon/lat) or price, a page at a time.
        b.get("api/shop/goods/golfSearch", ERRNO, OPEN, c -> {
            String keyword = c.param("keyword");
            String city = c.param("city");
            String type = c.param("golfType");
            String lon = c.param("lon");
            String lat = c.param("lat");
            boolean located = lon != null && !lon.isBlank() && lat != null && !lat.isBlank();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject goods : s.table("goods")) {
                if (!"golf".equals(goods.get("goodsType").getAsString())) continue;
                if (type != null && !type.isBlank() && !goods.get("itemType").getAsString().equals(type)) continue;
                if (city != null && !city.isBlank() && !goods.get("cityName").getAsString().equals(city)) continue;
                if (keyword != null && !keyword.isBlank() && !matches(goods, keyword)) continue;
                found.add(goods);
            }
            Comparator<JsonObject> order = switch (String.valueOf(c.param("sort"))) {
                case "distance" -> located ? Comparator.comparingDouble(g -> HomePageRoutes.km(g, lon, lat))
                        : Comparator.comparingInt(g -> 0);
                case "retailPrice", "price" -> Comparator.comparingDouble(g -> g.get("retailPrice").getAsDouble());
                default -> Comparator.comparingInt(g -> g.get("sales").getAsInt());
            };
            found.sort("desc".equals(c.param("order")) ? order.reversed() : order);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject goods : found) {
                JsonObject item = Backend.pick(goods, "id", "name", "picUrl", "retailPrice", "memberPrice");
                // the list's row kinds: 0 a course, 1 a driving range
                item.addProperty("itemType", goods.get("itemType").getAsInt() - 1);
                if (located) item.addProperty("distance", String.format(Locale.ROOT, "%.1f", HomePageRoutes.km(goods, lon, lat)));
                items.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("items", HomePageRoutes.page(items, c.intParam("page", 1), c.intParam("limit", 15)));
            return data;
        });
    }

    /** The goods detail (ProductDetailResponce.DetailData). */
    static JsonObject detail(State s, String id) {
        JsonObject goods = s.find("goods", "id", id);
        if (goods == null) throw new Backend.Refused("商品不存在");
        JsonObject info = Backend.pick(goods, "id", "name", "brief", "goodsType", "categoryId", "category1Id", "brandId",
                "picUrl", "gallery", "retailPrice", "counterPrice", "memberPrice", "sales", "unit", "keywords", "address",
                "lat", "lon", "isScheduleDate", "applyStartDate", "applyEndDate", "matchStartTime", "matchType");
        info.addProperty("isOnSale", true);
        // the gallery with picture sizes, as the detail's banner reads it
        if (goods.has("gallery")) {
            JsonArray gallerys = new JsonArray();
            for (JsonElement url : goods.getAsJsonArray("gallery")) {
                JsonObject picture = new JsonObject();
                picture.addProperty("type", "image");
                picture.add("value", url);
                picture.addProperty("w", 320);
                picture.addProperty("h", 160);
                gallerys.add(picture);
            }
            info.add("gallerys", gallerys);
        }
        boolean golf = "golf".equals(goods.get("goodsType").getAsString());
        if (golf) info.addProperty("golfStatus", 1);
        if ("match".equals(goods.get("goodsType").getAsString())) MatchRoutes.detail(info, goods);
        JsonObject data = new JsonObject();
        data.add("info", info);
        JsonArray specs = new JsonArray();
        int valueId = 0;
        for (JsonElement element : goods.getAsJsonArray("specifications")) {
            JsonObject spec = element.getAsJsonObject();
            JsonArray values = new JsonArray();
            for (JsonElement value : spec.getAsJsonArray("values")) {
                JsonObject out = new JsonObject();
                out.addProperty("id", String.valueOf(++valueId));
                out.add("goodsId", goods.get("id"));
                out.add("specification", spec.get("name"));
                out.add("value", value);
                values.add(out);
            }
            JsonObject out = new JsonObject();
            out.add("name", spec.get("name"));
            out.add("valueList", values);
            specs.add(out);
        }
        data.add("specificationList", specs);
        JsonArray products = new JsonArray();
        for (JsonElement element : goods.getAsJsonArray("products")) {
            JsonObject product = Backend.pick(element.getAsJsonObject(), "id", "specifications", "price", "memberPrice", "number");
            product.add("goodsId", goods.get("id"));
            product.addProperty("buyLimit", buyLimit(element.getAsJsonObject()));
            products.add(product);
        }
        data.add("productList", products);
        if ("travel".equals(goods.get("goodsType").getAsString())) TravelRoutes.detail(data, goods);
        if (goods.has("brandId")) {
            JsonObject brand = s.find("brands", "id", goods.get("brandId").getAsString());
            if (brand != null) data.add("brand", Backend.pick(brand, "id", "name", "picUrl", "desc", "brandTel", "adminMobile"));
        }
        if (golf || (goods.has("isScheduleDate") && goods.get("isScheduleDate").getAsBoolean())) {
            data.add("calendarForDate", calendar(goods, LocalDate.now()));
        }
        return data;
    }

    /**
     * The bookable days from the given one on: each day the products in stock with their prices and
     * buy limits, and the day's lowest prices.
     */
    static JsonObject calendar(JsonObject goods, LocalDate from) {
        JsonObject days = new JsonObject();
        for (int i = 0; i < CALENDAR_DAYS; i++) {
            JsonArray list = new JsonArray();
            double minRetail = Double.MAX_VALUE;
            double minMember = Double.MAX_VALUE;
            for (JsonElement element : goods.getAsJsonArray("products")) {
                JsonObject product = element.getAsJsonObject();
                if (product.get("number").getAsInt() <= 0) continue;
                JsonObject entry = new JsonObject();
                entry.add("productId", product.get("id"));
                entry.add("retailPrice", product.get("price"));
                entry.add("memberPrice", product.get("memberPrice"));
                entry.addProperty("buyLimit", buyLimit(product));
                list.add(entry);
                minRetail = Math.min(minRetail, product.get("price").getAsDouble());
                minMember = Math.min(minMember, product.get("memberPrice").getAsDouble());
            }
            if (list.isEmpty()) continue;
            JsonObject day = new JsonObject();
            day.addProperty("minRetailPrice", money(minRetail));
            day.addProperty("minMemberPrice", money(minMember));
            day.add("list", list);
            days.add(from.plusDays(i).toString(), day);
        }
        JsonObject calendar = new JsonObject();
        calendar.addProperty("startDay", from.toString());
        calendar.addProperty("endDay", from.plusDays(CALENDAR_DAYS - 1).toString());
        calendar.add("data", days);
        return calendar;
    }

    private static int buyLimit(JsonObject product) {
        return product.has("buyLimit") ? product.get("buyLimit").getAsInt() : 1;
    }

    private static String money(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    /** The goods of the mall: plain goods of the mall's category. */
    static List<JsonObject> mallGoods(State s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject goods : s.table("goods")) {
            if ("goods".equals(goods.get("goodsType").getAsString()) && MALL.equals(goods.get("category1Id").getAsString())) {
                out.add(goods);
            }
        }
        return out;
    }

    /** The four best-selling goods of a mall sub-category (none for any other category). */
    private static JsonArray bestSellers(State s, JsonObject category) {
        JsonArray items = new JsonArray();
        if (!category.get("pid").getAsString().equals(MALL)) return items;
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject row : mallGoods(s)) {
            if (row.get("categoryId").getAsString().equals(category.get("id").getAsString())) goods.add(row);
        }
        goods.sort(Comparator.comparingInt((JsonObject g) -> g.get("sales").getAsInt()).reversed());
        for (JsonObject row : goods.subList(0, Math.min(4, goods.size()))) items.add(HomePageRoutes.item(row));
        return items;
    }

    /** A page of the recommended ("typ") or new ("new") mall list, in the order of shopLists. */
    private static JsonArray listed(State s, String list, Backend.Call c) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject entry : s.table("shopLists")) {
            if (!entry.get("list").getAsString().equals(list)) continue;
            JsonObject goods = s.find("goods", "id", entry.get("goodsId").getAsString());
            if (goods != null) items.add(equipment(s, goods));
        }
        return HomePageRoutes.page(items, c.intParam("page", 1), c.intParam("limit", 10));
    }

    private static boolean onList(State s, String list, JsonObject goods) {
        for (JsonObject entry : s.table("shopLists")) {
            if (entry.get("list").getAsString().equals(list) && entry.get("goodsId").getAsString().equals(goods.get("id").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** A mall list item (EquipmentItemBean). */
    private static JsonObject equipment(State s, JsonObject goods) {
        JsonObject item = HomePageRoutes.item(goods);
        item.addProperty("isNew", onList(s, "new", goods));
        item.addProperty("typRecommend", onList(s, "typ", goods));
        return item;
    }

    private static boolean matches(JsonObject goods, String keyword) {
        String text = goods.get("name").getAsString() + " " + (goods.has("brief") ? goods.get("brief").getAsString() : "")
                + " " + (goods.has("keywords") ? goods.get("keywords").getAsString() : "");
        return text.toLowerCase(Locale.ROOT).contains(keyword.trim().toLowerCase(Locale.ROOT));
    }

    /** In the category itself, or in the top category (category1Id). */
    private static boolean inCategory(JsonObject goods, String categoryId) {
        return goods.get("categoryId").getAsString().equals(categoryId) || goods.get("category1Id").getAsString().equals(categoryId);
    }

    /** No value asked, or the row's member equals it. */
    private static boolean same(JsonObject row, String member, String value) {
        return value == null || value.isEmpty() || (row.has(member) && row.get(member).getAsString().equals(value));
    }

    /** isHot puts the recommended goods first, then by sales; retailPrice and sales sort by theirs. */
    private static void sort(State s, List<JsonObject> goods, String sort, String order) {
        Comparator<JsonObject> by = switch (String.valueOf(sort)) {
            case "retailPrice" -> Comparator.comparingDouble(g -> g.get("retailPrice").getAsDouble());
            case "sales" -> Comparator.comparingInt(g -> g.get("sales").getAsInt());
            case "isHot" -> Comparator.comparing((JsonObject g) -> onList(s, "typ", g))
                    .thenComparingInt(g -> g.get("sales").getAsInt());
            default -> null;
        };
        if (by != null) goods.sort("asc".equals(order) ? by : by.reversed());
    }
}

package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.Backend.Env.ERRNO;
import static backend.Backend.Env.SUCCESS;
import static backend.Backend.LOGIN;
import static backend.Backend.OPEN;

/**
 * The stub backend's hotel endpoints (see Backend): cities, match-hotel recommendations, keyword
 * tips, search, detail with the rooms left for the asked dates, facilities, room detail and the
 * booking of a room (an unpaid row of hotelOrders, paid through PayRoutes with orderType hotel).
 * Rows: hotels (seed.json; rooms with a nightly price and a count), hotelCities and hotelMatches
 * (seed-hotel.json).
 */
final class HotelRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private HotelRoutes() {
    }

    static void register(Backend b) {
        State s = b.state;

        b.post("api/ticket/hotel/getCityList", SUCCESS, OPEN, c -> {
            JsonArray result = new JsonArray();
            for (JsonObject city : s.table("hotelCities")) result.add(Backend.pick(city, "cityCode", "cityName", "cityNameCn"));
            return result;
        });

        // Each coming match with the hotels of its city, nearest first, for its dates.
        b.get("api/shop/matchHotelRecommend/getMatchHotelRecommendList", ERRNO, OPEN, c -> {
            JsonArray data = new JsonArray();
            for (JsonObject match : s.table("hotelMatches")) {
                JsonObject item = Backend.pick(match, "goodsName", "cityname", "lat", "lon", "matchStartTime", "checkInDate", "checkOutDate");
                double lat = match.get("lat").getAsDouble(), lon = match.get("lon").getAsDouble();
                List<JsonObject> near = new ArrayList<>();
                for (JsonObject hotel : s.table("hotels")) {
                    if (!hotel.get("cityName").getAsString().equals(match.get("cityname").getAsString())) continue;
                    JsonObject h = new JsonObject();
                    h.add("hotelId", hotel.get("hotelId"));
                    h.add("hotelNameCn", hotel.get("nameCn"));
                    h.add("hotelUrl", hotel.get("hotelUrl"));
                    h.add("starRating", hotel.get("starRating"));
                    h.addProperty("price", money(lowestPrice(hotel)));
                    h.addProperty("distance", Math.round(metres(lat, lon, hotel)));
                    h.add("checkInDate", match.get("checkInDate"));
                    h.add("checkOutDate", match.get("checkOutDate"));
                    near.add(h);
                }
                near.sort(Comparator.comparingDouble(h -> h.get("distance").getAsDouble()));
                JsonArray hotels = new JsonArray();
                near.forEach(hotels::add);
                item.add("hotel", hotels);
                data.add(item);
            }
            return data;
        });

        // Hotels (dataType 2, which open directly) and their addresses as places (dataType 1) of the city.
        b.get("api/ticket/hotel/inputTips", ERRNO, OPEN, c -> {
            String city = c.param("cityname");
            String keywords = c.need("keywords");
            JsonArray data = new JsonArray();
            for (JsonObject hotel : s.table("hotels")) {
                if (city != null && !city.isEmpty() && !hotel.get("cityName").getAsString().equals(city)) continue;
                String name = hotel.get("nameCn").getAsString(), address = hotel.get("addressCn").getAsString();
                if (name.contains(keywords)) data.add(tip(hotel, 2, name));
                if (address.contains(keywords)) data.add(tip(hotel, 1, address));
            }
            return data;
        });

        // Filters by city, keyword, lowest price and star; sorts by distance, price or star; pages.
        b.post("api/ticket/hotel/search", SUCCESS, OPEN, c -> {
            String cityName = cityName(s, c.param("cityCode"));
            String keyword = c.param("keyword");
            double from = number(c.param("startPrice"), -1), to = number(c.param("finishPrice"), -1);
            int star = (int) number(c.param("starRating"), -1);
            double lat = number(c.param("latitude"), -1), lon = number(c.param("longitude"), -1);
            boolean located = lat > 0 && lon > 0;
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject hotel : s.table("hotels")) {
                double price = lowestPrice(hotel);
                if (cityName != null && !hotel.get("cityName").getAsString().equals(cityName)) continue;
                if (keyword != null && !keyword.isEmpty() && !hotel.get("nameCn").getAsString().contains(keyword)
                        && !hotel.get("addressCn").getAsString().contains(keyword)) continue;
                if (from >= 0 && price < from || to >= 0 && price > to) continue;
                if (star >= 0 && hotel.get("starRating").getAsInt() != star) continue;
                JsonObject item = Backend.pick(hotel, "hotelId", "nameCn", "addressCn", "hotelUrl", "starRating");
                item.addProperty("lowestPrice", money(price));
                item.addProperty("distance", located ? String.valueOf(Math.round(metres(lat, lon, hotel))) : "");
                item.addProperty("sold", sold(s, hotel));
                item.addProperty("collect", 0);
                item.addProperty("anytime", true);
                item.addProperty("expired", false);
                found.add(item);
            }
            String sort = String.valueOf(c.param("sort"));
            Comparator<JsonObject> order = switch (sort) {
                case "price" -> Comparator.comparingDouble(h -> h.get("lowestPrice").getAsDouble());
                case "starRating" -> Comparator.comparingDouble(h -> h.get("starRating").getAsDouble());
                default -> located ? Comparator.comparingDouble(h -> h.get("distance").getAsDouble()) : null;
            };
            if (order != null) found.sort("desc".equals(c.param("order")) ? order.reversed() : order);
            int size = Math.max(1, c.intParam("pageSize", 15));
            int page = Math.max(1, c.intParam("pageNo", 1));
            JsonArray items = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) items.add(found.get(i));
            JsonObject result = new JsonObject();
            result.add("items", items);
            return result;
        });

        // The hotel with a rate plan per room: the nights' prices and the rooms left for those dates.
        b.post("api/ticket/hotel/detail", SUCCESS, OPEN, c -> {
            JsonObject hotel = hotel(s, c.need("hotelId"));
            LocalDate in = date(c.need("checkInDate")), out = date(c.need("checkOutDate"));
            if (!out.isAfter(in)) throw new Backend.Refused("离店日期须晚于入住日期");
            JsonObject result = Backend.pick(hotel, "nameCn", "addressCn", "starRating");
            result.addProperty("latitude", hotel.get("lat").getAsString());
            result.addProperty("longitude", hotel.get("lon").getAsString());
            JsonArray facilities = new JsonArray();
            for (JsonElement name : hotel.getAsJsonArray("facilities")) {
                JsonObject facility = new JsonObject();
                facility.add("descriptionCn", name);
                facilities.add(facility);
            }
            result.add("facilities", facilities);
            JsonArray images = new JsonArray();
            JsonObject image = new JsonObject();
            image.add("imageUrl", hotel.get("hotelUrl"));
            images.add(image);
            result.add("hotelImageList", images);
            JsonArray plans = new JsonArray();
            for (JsonElement element : hotel.getAsJsonArray("rooms")) {
                JsonObject room = element.getAsJsonObject();
                double price = room.get("price").getAsDouble();
                JsonObject plan = new JsonObject();
                plan.addProperty("roomTypeID", room.get("roomId").getAsString());
                plan.addProperty("ratePlanID", ratePlanId(room));
                plan.add("ratePlanName", room.get("name"));
                plan.add("roomNameCn", room.get("name"));
                plan.add("bedTypeName", room.get("bedType"));
                plan.add("breakfastType", room.get("breakfast"));
                plan.addProperty("standardOccupancy", 2);
                plan.addProperty("roomImageUrl", "{base}img/room-" + room.get("roomId").getAsString() + ".png");
                plan.addProperty("inventoryCount", roomsLeft(s, hotel, room, in, out));
                JsonArray prices = new JsonArray();
                for (LocalDate night = in; night.isBefore(out); night = night.plusDays(1)) {
                    JsonObject nightPrice = new JsonObject();
                    nightPrice.addProperty("price", price);
                    nightPrice.addProperty("stayDate", night.atStartOfDay().format(TIME));
                    prices.add(nightPrice);
                }
                plan.add("priceList", prices);
                plan.addProperty("totalPrice", money(price * ChronoUnit.DAYS.between(in, out)));
                JsonArray cancel = new JsonArray();
                JsonObject policy = new JsonObject();
                policy.addProperty("fromDate", freeCancelUntil(in).format(TIME));
                cancel.add(policy);
                plan.add("ratePlanCancellationPolicyList", cancel);
                plans.add(plan);
            }
            result.add("ratePlanList", plans);
            return result;
        });

        b.get("api/ticket/hotel/facilities", SUCCESS, OPEN, c -> {
            JsonObject hotel = hotel(s, c.need("hotelId"));
            JsonObject result = new JsonObject();
            result.add("facilityList", hotel.getAsJsonArray("facilities").deepCopy());
            // a picture of each kind of the hotel, drawn by the backend
            for (String kind : new String[]{"dining", "hall", "other"}) {
                JsonArray pictures = new JsonArray();
                pictures.add("{base}img/hotel-" + hotel.get("hotelId").getAsString() + "-" + kind + ".png");
                result.add(kind + "ImageList", pictures);
            }
            JsonArray checkInOut = new JsonArray();
            checkInOut.add("入住时间：14:00以后");
            checkInOut.add("离店时间：12:00以前");
            result.add("checkInOutPolicy", checkInOut);
            return result;
        });

        b.post("api/ticket/hotel/room/detail", SUCCESS, OPEN, c -> {
            JsonObject room = room(hotel(s, c.need("hotelId")), c.need("roomId"));
            JsonObject result = new JsonObject();
            JsonArray images = new JsonArray();
            images.add("{base}img/room-" + room.get("roomId").getAsString() + ".png");
            result.add("imageList", images);
            JsonArray attributes = new JsonArray();
            attributes.add("床型：" + room.get("bedType").getAsString());
            attributes.add("面积：" + room.get("area").getAsString() + "㎡");
            attributes.add(room.get("breakfast").getAsInt() == 2 ? "含早餐" : "无早餐");
            result.add("attributeList", attributes);
            return result;
        });

        // Books the rooms unpaid when enough are left and the price is the one the dates give.
        b.post("api/ticket/hotel/booking/confirm", SUCCESS, LOGIN, c -> {
            JsonObject hotel = hotel(s, c.need("hotelId"));
            JsonObject room = room(hotel, c.need("roomId"));
            LocalDate in = date(c.need("checkInDate")), out = date(c.need("checkOutDate"));
            if (!out.isAfter(in)) throw new Backend.Refused("离店日期须晚于入住日期");
            int rooms = c.intParam("numOfRooms", 1);
            if (rooms < 1) throw new Backend.Refused("房间数错误");
            if (rooms > roomsLeft(s, hotel, room, in, out)) throw new Backend.Refused("该房型房量不足");
            double total = room.get("price").getAsDouble() * ChronoUnit.DAYS.between(in, out) * rooms;
            if (Math.abs(total - number(c.need("totalPrice"), -1)) > 0.005) throw new Backend.Refused("价格已变动，请重新下单");
            JsonObject order = new JsonObject();
            order.addProperty("orderNo", "H" + System.currentTimeMillis() + (s.table("hotelOrders").size() + 1));
            order.add("userId", c.user.get("id"));
            order.addProperty("status", 0);
            order.add("hotelId", hotel.get("hotelId"));
            order.add("hotelName", hotel.get("nameCn"));
            order.add("hotelAddress", hotel.get("addressCn"));
            order.add("hotelImageUrl", hotel.get("hotelUrl"));
            order.add("roomId", room.get("roomId"));
            order.add("roomName", room.get("name"));
            order.add("roomBreakfastType", room.get("breakfast"));
            order.addProperty("checkInDate", in.toString());
            order.addProperty("checkOutDate", out.toString());
            order.addProperty("numOfRooms", rooms);
            order.addProperty("orderPrice", total);
            order.addProperty("contactName", c.need("contactName"));
            order.addProperty("contactPhone", c.need("contactPhone"));
            order.addProperty("createTime", LocalDateTime.now().withNano(0).format(TIME));
            order.addProperty("freeCancelTime", freeCancelUntil(in).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            s.insert("hotelOrders", order);
            return orderView(order);
        });

        // A hotel order is paid for its orderPrice, once, by its own user.
        PayRoutes.payable(b, "hotel", (c, orderNo) -> {
            JsonObject order = s.find("hotelOrders", "orderNo", orderNo);
            if (order == null || order.get("userId").getAsInt() != c.user.get("id").getAsInt()) {
                throw new Backend.Refused("订单不存在");
            }
            if (order.get("status").getAsInt() != 0) throw new Backend.Refused("订单状态不可支付");
            return new PayRoutes.Order(order.get("orderPrice").getAsDouble(), () -> order.addProperty("status", 1));
        });
    }

    /** The order as HotelOrderDetailsData's result reads it. */
    static JsonObject orderView(JsonObject order) {
        JsonObject out = Backend.pick(order, "orderNo", "status", "hotelId", "hotelName", "hotelAddress", "hotelImageUrl",
                "roomName", "roomBreakfastType", "checkInDate", "checkOutDate", "numOfRooms", "orderPrice", "contactName",
                "contactPhone", "createTime", "freeCancelTime");
        int status = order.get("status").getAsInt();
        out.addProperty("statusText", status == 0 ? "待支付" : status == 1 ? "已支付" : "已取消");
        out.addProperty("isNotPayCancel", status == 0);
        out.addProperty("isPayCancel", status == 1);
        out.addProperty("isDelete", status > 1);
        return out;
    }

    private static JsonObject tip(JsonObject hotel, int type, String name) {
        JsonObject tip = new JsonObject();
        tip.addProperty("dataType", type);
        tip.add("hotelId", hotel.get("hotelId"));
        tip.addProperty("name", name);
        tip.addProperty("lat", hotel.get("lat").getAsString());
        tip.addProperty("lon", hotel.get("lon").getAsString());
        return tip;
    }

    private static JsonObject hotel(State s, String id) {
        JsonObject hotel = s.find("hotels", "hotelId", id);
        if (hotel == null) throw new Backend.Refused("酒店不存在");
        return hotel;
    }

    private static JsonObject room(JsonObject hotel, String roomId) {
        for (JsonElement room : hotel.getAsJsonArray("rooms")) {
            if (room.getAsJsonObject().get("roomId").getAsString().equals(roomId)) return room.getAsJsonObject();
        }
        throw new Backend.Refused("房型不存在");
    }

    private static String ratePlanId(JsonObject room) {
        return "RP" + room.get("roomId").getAsString();
    }

    /** The Chinese city name of a city code, or null for no city (an empty code). */
    private static String cityName(State s, String code) {
        if (code == null || code.isEmpty()) return null;
        JsonObject city = s.find("hotelCities", "cityCode", code);
        if (city == null) throw new Backend.Refused("城市不存在");
        return city.get("cityNameCn").getAsString();
    }

    /** The room's count less the rooms of live orders whose stay overlaps [in, out). */
    static int roomsLeft(State s, JsonObject hotel, JsonObject room, LocalDate in, LocalDate out) {
        int left = room.get("count").getAsInt();
        for (JsonObject order : s.table("hotelOrders")) {
            if (order.get("hotelId").getAsInt() != hotel.get("hotelId").getAsInt()
                    || order.get("roomId").getAsInt() != room.get("roomId").getAsInt()
                    || order.get("status").getAsInt() > 1) continue;
            if (date(order.get("checkInDate").getAsString()).isBefore(out) && in.isBefore(date(order.get("checkOutDate").getAsString()))) {
                left -= order.get("numOfRooms").getAsInt();
            }
        }
        return Math.max(0, left);
    }

    private static int sold(State s, JsonObject hotel) {
        int sold = 0;
        for (JsonObject order : s.table("hotelOrders")) {
            if (order.get("hotelId").getAsInt() == hotel.get("hotelId").getAsInt() && order.get("status").getAsInt() == 1) sold++;
        }
        return sold;
    }

    private static double lowestPrice(JsonObject hotel) {
        double lowest = Double.MAX_VALUE;
        for (JsonElement room : hotel.getAsJsonArray("rooms")) lowest = Math.min(lowest, room.getAsJsonObject().get("price").getAsDouble());
        return lowest;
    }

    /** Free cancellation until 18:00 the day before check-in. */
    private static LocalDateTime freeCancelUntil(LocalDate in) {
        return in.minusDays(1).atTime(18, 0);
    }

    /** Great-circle distance in metres from (lat, lon) to the hotel. */
    private static double metres(double lat, double lon, JsonObject hotel) {
        double lat2 = hotel.get("lat").getAsDouble(), lon2 = hotel.get("lon").getAsDouble();
        double dLat = Math.toRadians(lat2 - lat), dLon = Math.toRadians(lon2 - lon);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String money(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format("%.2f", value);
    }

    private static double number(String text, double orElse) {
        try {
            return text == null || text.isEmpty() ? orElse : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            throw new Backend.Refused("数值格式错误: " + text);
        }
    }

    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text.length() > 10 ? text.substring(0, 10) : text);
        } catch (DateTimeParseException e) {
            throw new Backend.Refused("日期格式错误: " + text);
        }
    }
}

package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

import static backend.Backend.Env.ERRNO;
import static backend.Backend.LOGIN;
import static backend.Backend.OPEN;

/**
 * The stub backend's flight endpoints (see Backend): the city list, the low-price recommendations
 * by departure city, the price calendar, the flight search of a day, the cabins of a flight and
 * their baggage rules. The seed's flights fly every day; a cabin is economy (Y) or business/first
 * (C, F), and cabinClass 1 asks for economy, 2 for business/first. A child pays half the adult
 * price; refund costs 10% and a change 5% of the price (business/first: 5% and free).
 */
final class FlightRoutes {

    /** How many days ahead the price calendar and the recommendations look. */
    static final int DAYS_AHEAD = 60;

    private FlightRoutes() {
    }

    static void register(Backend b) {
        State s = b.state;

        // Hot cities and all cities, each with its initial; qunarCode is the airport code the
        // search takes.
        b.get("api/flight/citys", ERRNO, OPEN, c -> {
            JsonArray all = new JsonArray();
            JsonArray hot = new JsonArray();
            int id = 0;
            for (JsonObject city : s.table("flightCities")) {
                JsonObject bean = new JsonObject();
                bean.addProperty("cityId", ++id);
                bean.addProperty("name", city.get("cityName").getAsString());
                bean.addProperty("initial", city.get("pinyin").getAsString().substring(0, 1).toUpperCase());
                bean.addProperty("qunarCode", city.get("airportCode").getAsString());
                all.add(bean);
                if (city.has("hot") && city.get("hot").getAsBoolean()) hot.add(bean.deepCopy());
            }
            JsonObject data = new JsonObject();
            data.add("citys", all);
            data.add("hotCitys", hot);
            return data;
        });

        // Per departure city (the first is the default): its flights in the low-price list,
        // cheapest first, each at its lowest economy price tomorrow.
        b.get("api/flight/flightRecommendCityList", ERRNO, OPEN, c -> {
            JsonArray data = new JsonArray();
            String tomorrow = LocalDate.now().plusDays(1).toString();
            for (JsonObject city : s.table("flightCities")) {
                String name = city.get("cityName").getAsString();
                List<JsonObject> low = new ArrayList<>();
                for (JsonObject flight : s.table("flights")) {
                    if (!flight.get("depCity").getAsString().equals(name)) continue;
                    Integer price = lowestPrice(flight, 1);
                    if (price == null) continue;
                    JsonObject bean = new JsonObject();
                    bean.addProperty("depCityName", name);
                    bean.addProperty("depCityCode", flight.get("depAirport").getAsString());
                    bean.addProperty("arrCityName", flight.get("arrCity").getAsString());
                    bean.addProperty("arrCityCode", flight.get("arrAirport").getAsString());
                    bean.addProperty("flightNum", flight.get("flightNo").getAsString());
                    bean.addProperty("flightTime", tomorrow);
                    bean.addProperty("showFlightTime", tomorrow.substring(5));
                    bean.addProperty("ticketPrice", String.valueOf(price));
                    bean.addProperty("cabinClass", 1);
                    bean.addProperty("passengerType", 1);
                    bean.addProperty("picUrl", "{base}img/city-" + city.get("pinyin").getAsString() + ".png");
                    low.add(bean);
                }
                if (low.isEmpty()) continue;
                low.sort((x, y) -> Integer.compare(x.get("ticketPrice").getAsInt(), y.get("ticketPrice").getAsInt()));
                JsonObject bean = new JsonObject();
                bean.addProperty("name", name);
                bean.addProperty("code", city.get("airportCode").getAsString());
                bean.addProperty("isDefault", data.isEmpty() ? 1 : 0);
                JsonArray list = new JsonArray();
                low.forEach(list::add);
                bean.add("lowList", list);
                bean.add("matchList", new JsonArray());
                bean.add("hotList", new JsonArray());
                data.add(bean);
            }
            return data;
        });

        // The lowest economy price of each coming day between the two cities (by name).
        b.post("api/flight/priceCalendar", ERRNO, OPEN, c -> {
            String dep = c.need("depCityName");
            String arr = c.need("arrCityName");
            JsonObject cheapest = null;
            for (JsonObject flight : s.table("flights")) {
                if (!flight.get("depCity").getAsString().equals(dep) || !flight.get("arrCity").getAsString().equals(arr)) continue;
                Integer price = lowestPrice(flight, 1);
                if (price != null && (cheapest == null || price < lowestPrice(cheapest, 1))) cheapest = flight;
            }
            JsonArray data = new JsonArray();
            if (cheapest == null) return data;
            LocalDate day = LocalDate.now();
            for (int i = 0; i < DAYS_AHEAD; i++, day = day.plusDays(1)) {
                JsonObject bean = new JsonObject();
                bean.addProperty("flightNum", cheapest.get("flightNo").getAsString());
                bean.addProperty("flightTime", day.toString());
                bean.addProperty("ticketPrice", String.valueOf(lowestPrice(cheapest, 1)));
                data.add(bean);
            }
            return data;
        });

        // The flights of a day between two airports that have a cabin of the asked class.
        b.post("api/flight/searchFlight", ERRNO, OPEN, c -> {
            String dep = c.need("depCityCode");
            String arr = c.need("arrCityCode");
            String day = day(c.need("flightTime")).toString();
            int cabinClass = c.intParam("cabinClass", 1);
            JsonArray flights = new JsonArray();
            for (JsonObject flight : s.table("flights")) {
                if (!flight.get("depAirport").getAsString().equals(dep) || !flight.get("arrAirport").getAsString().equals(arr)) continue;
                Integer price = lowestPrice(flight, cabinClass);
                if (price == null) continue;
                JsonObject bean = flightBean(s, flight);
                bean.addProperty("flightTime", day);
                bean.addProperty("cabinClass", cabinClass);
                bean.addProperty("ticketPrice", price);
                bean.addProperty("childPriceType", 0);
                bean.addProperty("childTicketPrice", price / 2);
                bean.addProperty("cabinCount", String.valueOf(seats(flight, cabinClass)));
                bean.addProperty("productType", 0);
                flights.add(bean);
            }
            JsonObject data = new JsonObject();
            data.addProperty("depCityCode", dep);
            data.addProperty("arrCityCode", arr);
            data.addProperty("depCityName", cityName(s, dep));
            data.addProperty("arrCityName", cityName(s, arr));
            data.addProperty("flightTime", day);
            data.addProperty("cabinClass", cabinClass);
            data.addProperty("passengerType", c.intParam("passengerType", 1));
            data.add("flights", flights);
            data.add("tips", new JsonArray());
            return data;
        });

        // The cabins of one flight on a day, economy and business/first apart.
        b.post("api/flight/searchPrice", ERRNO, OPEN, c -> {
            String day = day(c.need("flightTime")).toString();
            JsonObject flight = flight(s, c.need("flightNum"));
            JsonObject data = new JsonObject();
            data.addProperty("depCityCode", flight.get("depAirport").getAsString());
            data.addProperty("arrCityCode", flight.get("arrAirport").getAsString());
            data.addProperty("depCityName", flight.get("depCity").getAsString());
            data.addProperty("arrCityName", flight.get("arrCity").getAsString());
            data.addProperty("flightTime", day);
            data.add("flight", flightBean(s, flight));
            JsonArray economy = new JsonArray();
            JsonArray business = new JsonArray();
            for (JsonElement cabin : flight.getAsJsonArray("cabins")) {
                JsonObject seat = seatBean(flight, cabin.getAsJsonObject(), day);
                (cabinClass(cabin.getAsJsonObject()) == 1 ? economy : business).add(seat);
            }
            data.add("economyList", economy);
            data.add("businessList", business);
            return data;
        });

        // Hand and checked baggage of a cabin of an airline's flight.
        b.post("api/flight/baggageRule", ERRNO, OPEN, c -> {
            String airline = c.need("airlineCode");
            String cabinCode = c.need("cabin");
            JsonObject found = null;
            for (JsonObject flight : s.table("flights")) {
                if (!flight.get("flightNo").getAsString().startsWith(airline)) continue;
                for (JsonElement cabin : flight.getAsJsonArray("cabins")) {
                    if (cabin.getAsJsonObject().get("cabin").getAsString().equals(cabinCode)) found = cabin.getAsJsonObject();
                }
            }
            if (found == null) throw new Backend.Refused("无此舱位");
            JsonObject data = new JsonObject();
            JsonArray hand = new JsonArray();
            hand.add(cabinClass(found) == 1 ? "5kg" : "10kg");
            hand.add("20x40x55cm");
            JsonArray checked = new JsonArray();
            checked.add(baggage(found) + "kg");
            checked.add("每件不超过100x60x40cm");
            data.add("cabinBaggageRule", hand);
            data.add("checkedBaggageRule", checked);
            return data;
        });

        // The price check before a booking: the seat of the flight on that day at today's price,
        // with the taxes, rules and baggage; its bookingTag names it to createOrder.
        b.post("api/flight/booking", ERRNO, OPEN, c -> {
            JsonObject flight = flight(s, c.need("flightNum"));
            JsonObject cabin = cabin(flight, c.need("cabin"));
            String day = day(c.need("startTime")).toString();
            JsonObject seat = seatBean(flight, cabin, day);
            if (c.intParam("ticketPrice", -1) != seat.get("ticketPrice").getAsInt()) throw new Backend.Refused("价格已变动，请重新查询");
            if (cabin.get("seats").getAsInt() <= 0) throw new Backend.Refused("舱位已售完");
            JsonObject booking = new JsonObject();
            booking.addProperty("flightNum", flight.get("flightNo").getAsString());
            booking.addProperty("cabin", cabin.get("cabin").getAsString());
            booking.addProperty("day", day);
            s.insert("flightBookings", booking);
            booking.addProperty("bookingTag", "BK" + booking.get("id").getAsInt());
            return bookingBean(s, flight, cabin, day, booking.get("bookingTag").getAsString());
        });

        // The user's passengers; crewType 2 is a child (under 12 by the birthday or ID number).
        b.post("api/flight/passenger/list", ERRNO, LOGIN, c -> {
            JsonArray data = new JsonArray();
            for (JsonObject row : s.table("passengers")) {
                if (row.get("userId").getAsInt() == userId(c)) data.add(passengerBean(row));
            }
            return data;
        });

        b.post("api/flight/passenger/add", ERRNO, LOGIN, c -> {
            JsonObject row = new JsonObject();
            row.addProperty("userId", userId(c));
            s.insert("passengers", fillPassenger(row, c));
            return null;
        });

        b.post("api/flight/passenger/update", ERRNO, LOGIN, c -> {
            fillPassenger(passenger(s, c, c.need("passengerId")), c);
            return null;
        });

        b.post("api/flight/passenger/delete", ERRNO, LOGIN, c -> {
            s.table("passengers").remove(passenger(s, c, c.need("passengerId")));
            return null;
        });

        // The insurance choices, the first one "none".
        b.get("api/flight/insuranceData", ERRNO, OPEN, c -> {
            JsonArray data = new JsonArray();
            for (JsonObject row : s.table("flightInsurances")) {
                JsonObject bean = Backend.pick(row, "insuranceId", "name", "desc", "item");
                bean.addProperty("insurancePrice", String.valueOf(row.get("insurancePrice").getAsInt()));
                data.add(bean);
            }
            return data;
        });

        // A one-way order from a booking: each passenger pays the adult or child fare and taxes,
        // plus the chosen insurance; the seats are taken; it stays unpaid for 30 minutes.
        b.post("api/flight/createOrder", ERRNO, LOGIN, c -> {
            JsonObject booking = s.find("flightBookings", "bookingTag", c.need("bookingTag"));
            if (booking == null) throw new Backend.Refused("预订信息已失效，请重新查询");
            JsonObject flight = flight(s, booking.get("flightNum").getAsString());
            JsonObject cabin = cabin(flight, booking.get("cabin").getAsString());
            JsonObject contact = c.json.has("contactInfo") ? c.json.getAsJsonObject("contactInfo") : new JsonObject();
            if (!contact.has("contact") || contact.get("contact").getAsString().isBlank()) throw new Backend.Refused("请输入联系人姓名");
            if (!contact.has("contactMobile") || !contact.get("contactMobile").getAsString().matches("1\\d{10}")) {
                throw new Backend.Refused("请输入正确的手机号");
            }
            JsonArray ids = c.json.has("passengers") ? c.json.getAsJsonArray("passengers") : new JsonArray();
            if (ids.isEmpty()) throw new Backend.Refused("请添加乘机人");
            if (ids.size() > cabin.get("seats").getAsInt()) throw new Backend.Refused("余票不足");
            int insurance = 0;
            if (c.json.has("insuranceInfo")) {
                String id = c.json.getAsJsonObject("insuranceInfo").get("insuranceId").getAsString();
                JsonObject row = s.find("flightInsurances", "insuranceId", id);
                if (row == null) throw new Backend.Refused("保险不存在");
                insurance = row.get("insurancePrice").getAsInt();
            }
            int price = (int) Math.round(cabin.get("price").getAsDouble());
            int adults = 0, children = 0;
            JsonArray passengers = new JsonArray();
            for (JsonElement id : ids) {
                JsonObject bean = passengerBean(passenger(s, c, id.getAsString()));
                boolean child = bean.get("crewType").getAsInt() == 2;
                if (child) children++; else adults++;
                bean.addProperty("cabin", cabin.get("cabin").getAsString());
                bean.addProperty("ticketPrice", child ? price / 2 : price);
                bean.addProperty("barePrice", child ? price / 2 : price);
                bean.addProperty("arf", child ? 0 : ARF);
                bean.addProperty("tof", 0);
                passengers.add(bean);
            }
            if (adults == 0) throw new Backend.Refused("儿童须由成人陪同乘机");
            cabin.addProperty("seats", cabin.get("seats").getAsInt() - ids.size());
            JsonObject order = Backend.pick(flightBean(s, flight), "flightNum", "planeCnName", "flightTimes", "meal",
                    "depAirportCode", "depAirportName", "arrAirportCode", "arrAirportName", "depTime", "arrTime");
            order.addProperty("userId", userId(c));
            order.addProperty("orderStatus", 0);
            order.addProperty("carrierName", flight.get("airline").getAsString());
            order.addProperty("depCity", flight.get("depCity").getAsString());
            order.addProperty("arrCity", flight.get("arrCity").getAsString());
            order.addProperty("depDate", booking.get("day").getAsString());
            order.addProperty("arrDate", booking.get("day").getAsString());
            order.addProperty("aNum", adults);
            order.addProperty("cNum", children);
            order.addProperty("aTicketAmount", price * adults);
            order.addProperty("cTicketAmount", price / 2 * children);
            order.addProperty("aArfAmount", ARF * adults);
            order.addProperty("aTofAmount", 0);
            order.addProperty("cArfAmount", 0);
            order.addProperty("cTofAmount", 0);
            order.addProperty("orderInsuranceAmount", insurance * ids.size());
            order.addProperty("orderAmount", price * adults + price / 2 * children + ARF * adults + insurance * ids.size());
            order.add("contact", contact.get("contact"));
            order.add("contactMobile", contact.get("contactMobile"));
            order.addProperty("addTime", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            order.addProperty("payBefore", System.currentTimeMillis() + PAY_MINUTES * 60_000L);
            order.add("passengers", passengers);
            s.insert("flightOrders", order);
            String no = String.format("F%s%04d", LocalDate.now().toString().replace("-", ""), order.get("id").getAsInt());
            order.addProperty("orderNo", no);
            order.addProperty("qnrOrderNo", "QN" + no.substring(1));
            s.table("flightBookings").remove(booking);
            return orderBean(order);
        });

        // The user's orders of the given ids, with the time left to pay.
        b.post("api/flight/userOrders", ERRNO, LOGIN, c -> {
            JsonArray data = new JsonArray();
            if (!c.json.has("orderIds")) throw new Backend.Refused("orderIds不能为空");
            for (JsonElement id : c.json.getAsJsonArray("orderIds")) data.add(orderBean(order(s, c, id.getAsString())));
            return data;
        });

        // Before paying: every order (by qnrOrderNo, comma separated) is the user's, unpaid and in time.
        b.post("api/flight/payValidate", ERRNO, LOGIN, c -> {
            for (String no : c.need("qnrOrderNo").split(",")) {
                JsonObject order = s.find("flightOrders", "qnrOrderNo", no);
                if (order == null || order.get("userId").getAsInt() != userId(c)) throw new Backend.Refused("订单不存在");
                payableNow(order);
            }
            return null;
        });

        // Paying flight orders (orderIds comma separated) pays them all; they go to ticketing (20).
        PayRoutes.payable(b, "flight", (c, orderIds) -> {
            List<JsonObject> orders = new ArrayList<>();
            double amount = 0;
            for (String id : orderIds.split(",")) {
                JsonObject order = order(s, c, id);
                payableNow(order);
                orders.add(order);
                amount += order.get("orderAmount").getAsInt();
            }
            return new PayRoutes.Order(amount, () -> orders.forEach(o -> o.addProperty("orderStatus", 20)));
        });
    }

    /** The airport construction fee of an adult; children and fuel pay none here. */
    static final int ARF = 50;

    /** How long a new order may be paid. */
    static final int PAY_MINUTES = 30;

    static int userId(Backend.Call c) {
        return c.user.get("id").getAsInt();
    }

    static JsonObject cabin(JsonObject flight, String code) {
        for (JsonElement e : flight.getAsJsonArray("cabins")) {
            if (e.getAsJsonObject().get("cabin").getAsString().equals(code)) return e.getAsJsonObject();
        }
        throw new Backend.Refused("无此舱位");
    }

    static JsonObject passenger(State s, Backend.Call c, String id) {
        JsonObject row = s.find("passengers", "id", id);
        if (row == null || row.get("userId").getAsInt() != userId(c)) throw new Backend.Refused("乘机人不存在");
        return row;
    }

    static JsonObject order(State s, Backend.Call c, String id) {
        JsonObject order = s.find("flightOrders", "id", id);
        if (order == null || order.get("userId").getAsInt() != userId(c)) throw new Backend.Refused("订单不存在");
        return order;
    }

    /** Refused unless the order is unpaid and its time to pay has not run out. */
    static void payableNow(JsonObject order) {
        if (order.get("orderStatus").getAsInt() != 0) throw new Backend.Refused("订单状态不可支付");
        if (order.has("payBefore") && order.get("payBefore").getAsLong() < System.currentTimeMillis()) {
            throw new Backend.Refused("订单已超时，请重新预订");
        }
    }

    /** Sets a passenger row from the request: name, ID type and number, phone, birthday. */
    static JsonObject fillPassenger(JsonObject row, Backend.Call c) {
        row.addProperty("name", c.need("name"));
        row.addProperty("idType", c.intParam("identityType", 1));
        row.addProperty("idNo", c.need("identityNo"));
        String phone = c.param("phoneNum");
        if (phone != null && !phone.isEmpty() && !phone.matches("1\\d{10}")) throw new Backend.Refused("请输入正确的手机号");
        row.addProperty("mobile", phone == null ? "" : phone);
        String birthday = c.param("birthday");
        if (birthday != null && !birthday.isEmpty()) row.addProperty("birthday", day(birthday).toString());
        else if (c.intParam("identityType", 1) == 2) throw new Backend.Refused("请选择出生日期");
        return row;
    }

    /** A passenger row as BoarderInfoData reads it. */
    static JsonObject passengerBean(JsonObject row) {
        JsonObject bean = new JsonObject();
        bean.addProperty("passengerId", row.get("id").getAsInt());
        bean.addProperty("name", row.get("name").getAsString());
        bean.addProperty("identityType", row.get("idType").getAsInt());
        bean.addProperty("identityNo", row.get("idNo").getAsString());
        bean.addProperty("phoneNum", row.has("mobile") ? row.get("mobile").getAsString() : "");
        LocalDate birthday = birthday(row);
        if (birthday != null) bean.addProperty("birthday", birthday.toString());
        bean.addProperty("crewType", birthday != null && birthday.plusYears(12).isAfter(LocalDate.now()) ? 2 : 1);
        return bean;
    }

    /** The birthday of a passenger row, or from an 18-digit ID card number, or null. */
    static LocalDate birthday(JsonObject row) {
        if (row.has("birthday")) return LocalDate.parse(row.get("birthday").getAsString());
        String no = row.get("idNo").getAsString();
        if (row.get("idType").getAsInt() != 1 || no.length() != 18) return null;
        try {
            return LocalDate.parse(no.substring(6, 10) + "-" + no.substring(10, 12) + "-" + no.substring(12, 14));
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** A flight order as FlightOrdersData and CreateOrderData read it. */
    static JsonObject orderBean(JsonObject order) {
        JsonObject bean = OrderRoutes.flightView(order);
        bean.addProperty("orderPayAmount", order.get("orderAmount").getAsInt());
        long left = order.has("payBefore") ? order.get("payBefore").getAsLong() - System.currentTimeMillis() : 0;
        bean.addProperty("lastTime", order.get("orderStatus").getAsInt() == 0 ? Math.max(0, left) : 0);
        bean.remove("payBefore");
        return bean;
    }

    /** The booking check's answer (BookingTicketData.DataBean) for a seat of a flight on a day. */
    static JsonObject bookingBean(State s, JsonObject flight, JsonObject cabin, String day, String tag) {
        JsonObject seat = seatBean(flight, cabin, day);
        int price = seat.get("ticketPrice").getAsInt();
        JsonObject data = new JsonObject();
        JsonObject priceInfo = new JsonObject();
        priceInfo.addProperty("barePrice", price);
        priceInfo.addProperty("ticketPrice", price);
        priceInfo.addProperty("yPrice", price);
        priceInfo.addProperty("childBarePrice", price / 2);
        priceInfo.addProperty("childTicketPrice", price / 2);
        priceInfo.addProperty("childYPrice", price / 2);
        priceInfo.addProperty("arf", ARF);
        priceInfo.addProperty("tof", 0);
        priceInfo.addProperty("childTof", 0);
        priceInfo.addProperty("cabinCount", seat.get("cabinCount").getAsString());
        priceInfo.addProperty("childCabinCount", seat.get("cabinCount").getAsString());
        priceInfo.addProperty("tag", seat.get("tag").getAsString());
        priceInfo.addProperty("childTag", seat.get("tag").getAsString());
        priceInfo.addProperty("canBuyChild", true);
        data.add("priceInfo", priceInfo);
        JsonObject bean = flightBean(s, flight);
        JsonObject info = new JsonObject();
        info.add("planeCnName", bean.get("planeCnName"));
        info.add("carrier", seat.get("carrier"));
        info.add("carrierName", bean.get("airlineName"));
        info.add("flightNum", bean.get("flightNum"));
        info.add("cabin", seat.get("cabin"));
        info.add("childCabin", seat.get("cabin"));
        info.add("airlineLogo", bean.get("airlineLogo"));
        info.add("flightTimes", bean.get("flightTimes"));
        info.add("meal", bean.get("meal"));
        info.add("dpt", bean.get("depAirportCode"));
        info.add("arr", bean.get("arrAirportCode"));
        info.add("dptAirport", bean.get("depAirportName"));
        info.add("arrAirport", bean.get("arrAirportName"));
        info.addProperty("dptCity", flight.get("depCity").getAsString());
        info.addProperty("arrCity", flight.get("arrCity").getAsString());
        info.addProperty("dptDate", day);
        info.addProperty("arrDate", day);
        info.add("dptTime", bean.get("depTime"));
        info.add("arrTime", bean.get("arrTime"));
        info.addProperty("stops", 0);
        info.addProperty("codeShare", false);
        data.add("flightInfo", info);
        data.addProperty("bookingTag", tag);
        JsonObject ext = Backend.pick(seat, "tag", "cabin", "wrapperId", "carrier", "policyId", "flightNum", "from", "to", "startTime");
        ext.addProperty("price", String.valueOf(price));
        ext.addProperty("barePrice", String.valueOf(price));
        ext.addProperty("basePrice", String.valueOf(price));
        data.add("extInfo", ext);
        JsonObject tgq = new JsonObject();
        tgq.addProperty("canRefund", "true");
        tgq.addProperty("allowChange", "true");
        tgq.add("tgqPointCharges", seat.get("tgqPointCharges"));
        data.add("tgqData", tgq);
        JsonObject childTgq = tgq.deepCopy();
        childTgq.add("tgqPointCharges", seat.get("ctgqPointCharges"));
        data.add("childTgqData", childTgq);
        JsonObject baggage = new JsonObject();
        JsonArray hand = new JsonArray();
        hand.add(cabinClass(cabin) == 1 ? "5kg" : "10kg");
        JsonArray checked = new JsonArray();
        checked.add(baggage(cabin) + "kg");
        baggage.add("cabinBaggageRule", hand);
        baggage.add("checkedBaggageRule", checked);
        data.add("baggageInfo", baggage);
        data.add("specialProductRule", new JsonObject());
        return data;
    }

    /** 1 for an economy cabin (Y), 2 for business or first. */
    static int cabinClass(JsonObject cabin) {
        return cabin.get("cabin").getAsString().equals("Y") ? 1 : 2;
    }

    /** The free checked baggage of a cabin: 20kg economy, 30kg business, 40kg first. */
    static int baggage(JsonObject cabin) {
        switch (cabin.get("cabin").getAsString()) {
            case "Y": return 20;
            case "C": return 30;
            default: return 40;
        }
    }

    /** The lowest price of the flight's cabins of the class with seats left, or null. */
    static Integer lowestPrice(JsonObject flight, int cabinClass) {
        Integer lowest = null;
        for (JsonElement e : flight.getAsJsonArray("cabins")) {
            JsonObject cabin = e.getAsJsonObject();
            if (cabinClass(cabin) != cabinClass || cabin.get("seats").getAsInt() <= 0) continue;
            int price = (int) Math.round(cabin.get("price").getAsDouble());
            if (lowest == null || price < lowest) lowest = price;
        }
        return lowest;
    }

    static int seats(JsonObject flight, int cabinClass) {
        int seats = 0;
        for (JsonElement e : flight.getAsJsonArray("cabins")) {
            if (cabinClass(e.getAsJsonObject()) == cabinClass) seats += e.getAsJsonObject().get("seats").getAsInt();
        }
        return seats;
    }

    static LocalDate day(String text) {
        try {
            return LocalDate.parse(text);
        } catch (DateTimeParseException e) {
            throw new Backend.Refused("flightTime格式错误");
        }
    }

    static JsonObject flight(State s, String flightNo) {
        JsonObject flight = s.find("flights", "flightNo", flightNo);
        if (flight == null) throw new Backend.Refused("航班不存在");
        return flight;
    }

    static String cityName(State s, String airport) {
        JsonObject city = s.find("flightCities", "airportCode", airport);
        return city == null ? airport : city.get("cityName").getAsString();
    }

    static String airportName(State s, String airport) {
        JsonObject city = s.find("flightCities", "airportCode", airport);
        return city == null ? airport : city.get("airportName").getAsString();
    }

    /** The flight as the app's flight beans read it (no price). */
    static JsonObject flightBean(State s, JsonObject flight) {
        String dep = flight.get("depAirport").getAsString();
        String arr = flight.get("arrAirport").getAsString();
        String depTime = flight.get("depTime").getAsString();
        String arrTime = flight.get("arrTime").getAsString();
        int minutes = minutes(arrTime) - minutes(depTime);
        if (minutes < 0) minutes += 24 * 60;
        JsonObject bean = new JsonObject();
        bean.addProperty("flightNum", flight.get("flightNo").getAsString());
        bean.addProperty("airlineName", flight.get("airline").getAsString());
        bean.addProperty("airlineLogo", "{base}img/airline-" + flight.get("flightNo").getAsString().substring(0, 2) + ".png");
        bean.addProperty("depAirportCode", dep);
        bean.addProperty("depAirportName", airportName(s, dep));
        bean.addProperty("arrAirportCode", arr);
        bean.addProperty("arrAirportName", airportName(s, arr));
        bean.addProperty("depTime", depTime);
        bean.addProperty("arrTime", arrTime);
        bean.addProperty("flightTimes", (minutes / 60) + "h" + (minutes % 60) + "m");
        bean.addProperty("planeCnName", flight.get("planeType").getAsString());
        bean.addProperty("meal", true);
        return bean;
    }

    static int minutes(String hhmm) {
        String[] parts = hhmm.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    /** A cabin as FlightSeatBean reads it, with its refund and change fees. */
    static JsonObject seatBean(JsonObject flight, JsonObject cabin, String day) {
        int price = (int) Math.round(cabin.get("price").getAsDouble());
        boolean economy = cabinClass(cabin) == 1;
        int returnFee = price * (economy ? 10 : 5) / 100;
        int changeFee = economy ? price * 5 / 100 : 0;
        String flightNo = flight.get("flightNo").getAsString();
        JsonObject seat = new JsonObject();
        seat.addProperty("ticketPrice", price);
        seat.addProperty("price", price);
        seat.addProperty("barePrice", price);
        seat.addProperty("basePrice", price);
        seat.addProperty("childPrice", price / 2);
        seat.addProperty("childPriceType", 0);
        seat.addProperty("childCabin", cabin.get("cabin").getAsString());
        seat.addProperty("discount", "10");
        seat.addProperty("carrier", flightNo.substring(0, 2));
        seat.addProperty("flightNum", flightNo);
        seat.addProperty("cabin", cabin.get("cabin").getAsString());
        seat.addProperty("cabinCount", String.valueOf(cabin.get("seats").getAsInt()));
        seat.addProperty("from", flight.get("depAirport").getAsString());
        seat.addProperty("to", flight.get("arrAirport").getAsString());
        seat.addProperty("startTime", day);
        seat.addProperty("dptTime", flight.get("depTime").getAsString());
        seat.addProperty("policyType", "0");
        seat.addProperty("policyId", flightNo + "-" + cabin.get("cabin").getAsString());
        seat.addProperty("wrapperId", "stub");
        seat.addProperty("client", "stub");
        seat.addProperty("tag", cabin.get("cabinName").getAsString());
        seat.addProperty("tagName", cabin.get("cabinName").getAsString());
        seat.addProperty("businessExt", "");
        seat.addProperty("freeCheckBaggageWeight", baggage(cabin) + "kg");
        seat.addProperty("minChangeFee", changeFee);
        seat.addProperty("minReturnFee", returnFee);
        JsonArray charges = new JsonArray();
        JsonObject charge = new JsonObject();
        charge.addProperty("timeText", "起飞前");
        charge.addProperty("canShow", true);
        charge.addProperty("returnFee", returnFee);
        charge.addProperty("changeFee", changeFee);
        charge.addProperty("time", 0);
        charges.add(charge);
        seat.add("tgqPointCharges", charges);
        seat.add("ctgqPointCharges", charges.deepCopy());
        JsonArray properties = new JsonArray();
        properties.add(cabin.get("cabinName").getAsString());
        seat.add("propertyList", properties);
        return seat;
    }
}

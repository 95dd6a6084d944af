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
 * by departure city, the price calendar, the flight search of a day, the cabins of a flight (or of
 * a round trip) and their baggage rules, passengers, bookings and orders (one-way or round trip),
 * their payment, and a ticket's change (its fee paid as flightChange) and refund (to the wallet).
 * The seed's flights fly every day; a cabin is economy (Y) or business/first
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
        b.post("api/flight/booking", ERRNO, OPEN, c -> book(s, c.json));

        // The price check of both legs of a round trip: go and back, each as booking takes it.
        b.post("api/flight/goAndBack/booking", ERRNO, OPEN, c -> {
            JsonObject data = new JsonObject();
            data.add("goBk", book(s, leg(c, "go")));
            data.add("backBk", book(s, leg(c, "back")));
            return data;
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

        // A one-way order from a booking (see createOrder).
        b.post("api/flight/createOrder", ERRNO, LOGIN, c -> created(createOrder(s, c, booking(s, c.need("bookingTag")))));

        // A round trip's two orders, one per leg from its booking (go and back), each as a one-way
        // order is made; orderIds names both.
        b.post("api/flight/goAndBack/createOrder", ERRNO, LOGIN, c -> {
            JsonObject goBooking = booking(s, text(leg(c, "go"), "bookingTag"));
            JsonObject backBooking = booking(s, text(leg(c, "back"), "bookingTag"));
            JsonArray ids = c.json.has("passengers") ? c.json.getAsJsonArray("passengers") : new JsonArray();
            JsonObject backCabin = cabin(flight(s, backBooking.get("flightNum").getAsString()), backBooking.get("cabin").getAsString());
            if (ids.size() > backCabin.get("seats").getAsInt()) throw new Backend.Refused("余票不足");
            JsonObject goOrder = createOrder(s, c, goBooking);
            JsonObject backOrder = createOrder(s, c, backBooking);
            JsonObject data = new JsonObject();
            data.add("goOrder", created(goOrder));
            data.add("backOrder", created(backOrder));
            data.addProperty("orderIds", goOrder.get("id").getAsInt() + "," + backOrder.get("id").getAsInt());
            return data;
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

        // The cabins of a round trip (go and back, each as searchPrice takes it): per class that
        // both flights offer, one row of a seat of each leg, priced together.
        b.post("api/flight/goAndBack/searchPrice", ERRNO, OPEN, c -> {
            JsonObject go = leg(c, "go");
            JsonObject back = leg(c, "back");
            JsonObject goFlight = flight(s, text(go, "flightNum"));
            JsonObject backFlight = flight(s, text(back, "flightNum"));
            String goDay = day(text(go, "flightTime")).toString();
            String backDay = day(text(back, "flightTime")).toString();
            if (backDay.compareTo(goDay) < 0) throw new Backend.Refused("返程日期不能早于去程日期");
            JsonArray economy = new JsonArray();
            JsonArray business = new JsonArray();
            for (JsonElement g : goFlight.getAsJsonArray("cabins")) {
                for (JsonElement r : backFlight.getAsJsonArray("cabins")) {
                    if (cabinClass(g.getAsJsonObject()) != cabinClass(r.getAsJsonObject())) continue;
                    JsonObject goSeat = seatBean(goFlight, g.getAsJsonObject(), goDay);
                    JsonObject backSeat = seatBean(backFlight, r.getAsJsonObject(), backDay);
                    JsonObject row = new JsonObject();
                    row.add("goPriceVo", goSeat);
                    row.add("backPriceVo", backSeat);
                    row.addProperty("ticketPrice", goSeat.get("ticketPrice").getAsInt() + backSeat.get("ticketPrice").getAsInt());
                    row.addProperty("childTicketPrice", goSeat.get("childPrice").getAsInt() + backSeat.get("childPrice").getAsInt());
                    for (String leg : new String[] {"go", "back"}) {
                        JsonObject seat = leg.equals("go") ? goSeat : backSeat;
                        row.add(leg + "Discount", seat.get("discount"));
                        row.add(leg + "MinChangeFee", seat.get("minChangeFee"));
                        row.add(leg + "MinReturnFee", seat.get("minReturnFee"));
                        row.add(leg + "FreeCheckBaggageWeight", seat.get("freeCheckBaggageWeight"));
                    }
                    (cabinClass(g.getAsJsonObject()) == 1 ? economy : business).add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("goInfo", legInfo(s, goFlight, goDay));
            data.add("backInfo", legInfo(s, backFlight, backDay));
            data.add("economyList", economy);
            data.add("businessList", business);
            return data;
        });

        // The flights a ticketed order may change to on a day (changeDate, orderId): the same
        // route, a cabin of the class flown with seats for all its passengers. changeFeeMap holds
        // per reason, flight and passenger ("<code><flightNum><passengerId>") what the change
        // costs: the cabin's change fee (none for an involuntary reason) and any higher fare.
        b.post("api/flight/changeSearch", ERRNO, LOGIN, c -> {
            JsonObject order = order(s, c, c.need("orderId"));
            if (!changeable(order)) throw new Backend.Refused("该订单不能改签");
            LocalDate day = day(c.need("changeDate"));
            if (day.isBefore(LocalDate.now())) throw new Backend.Refused("改签日期不能早于今天");
            JsonArray passengers = order.getAsJsonArray("passengers");
            JsonArray flights = new JsonArray();
            JsonObject fees = new JsonObject();
            for (JsonObject flight : s.table("flights")) {
                if (!flight.get("depAirport").getAsString().equals(order.get("depAirportCode").getAsString())
                        || !flight.get("arrAirport").getAsString().equals(order.get("arrAirportCode").getAsString())) continue;
                for (JsonElement e : flight.getAsJsonArray("cabins")) {
                    JsonObject cabin = e.getAsJsonObject();
                    if (!changeTarget(order, flight, cabin, day)) continue;
                    for (JsonObject reason : s.table("flightChangeReasons")) {
                        boolean will = reason.get("will").getAsBoolean();
                        for (JsonElement p : passengers) {
                            int[] fee = changeFee(flight, cabin, day.toString(), p.getAsJsonObject(), will);
                            JsonArray charge = new JsonArray();
                            charge.add(fee[0] + fee[1]);
                            fees.add(reason.get("code").getAsString() + flight.get("flightNo").getAsString()
                                    + p.getAsJsonObject().get("passengerId").getAsString(), charge);
                        }
                    }
                    int[] total = changeFees(order, flight, cabin, day.toString(), true);
                    int[] adult = changeFee(flight, cabin, day.toString(), new JsonObject(), true);
                    JsonObject bean = Backend.pick(flightBean(s, flight), "airlineLogo", "airlineName", "flightNum", "planeCnName",
                            "depAirportCode", "depAirportName", "depTime", "arrAirportCode", "arrAirportName", "arrTime");
                    bean.addProperty("flightTime", day.toString());
                    bean.addProperty("carrier", flight.get("flightNo").getAsString().substring(0, 2));
                    bean.add("cabin", cabin.get("cabin"));
                    bean.add("cabinClassName", cabin.get("cabinName"));
                    bean.addProperty("gqFee", adult[0]);
                    bean.addProperty("upgradeFee", adult[1]);
                    bean.addProperty("allFee", adult[0] + adult[1]);
                    bean.addProperty("totalGqFee", total[0]);
                    bean.addProperty("totalUpgradeFee", total[1]);
                    bean.addProperty("totalAllFee", total[0] + total[1]);
                    bean.addProperty("dataType", 1);
                    bean.addProperty("uniqKey", flight.get("flightNo").getAsString() + "-" + cabin.get("cabin").getAsString() + "-" + day);
                    flights.add(bean);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("canChange", true);
            data.add("orderId", order.get("id"));
            data.add("qnrOrderNo", order.get("qnrOrderNo"));
            data.addProperty("passengerIds", passengerIds(order));
            JsonArray beans = new JsonArray();
            for (JsonElement p : passengers) {
                JsonObject bean = Backend.pick(p.getAsJsonObject(), "passengerId", "name", "birthday", "identityType", "identityNo", "crewType", "phoneNum");
                bean.add("userId", order.get("userId"));
                beans.add(bean);
            }
            data.add("passengers", beans);
            data.add("reason", reasons(s, "flightChangeReasons"));
            data.add("changeFeeMap", fees);
            data.add("changeFlightList", flights);
            return data;
        });

        // Changing an order's passengers to a flight of changeSearch (orderId, qnrOrderNo,
        // passengerIds, changeFlight {flightNum, flightTime, cabin}, reasonCode, reasonMsg): a
        // change order of the new flight, its sourceInfo the old one, for the change fees and the
        // higher fare (orderChangeAmount). With nothing due it is ticketed at once and the old
        // order closed (40); else it waits 30 minutes for that payment (flightChange).
        b.post("api/flight/applyChange", ERRNO, LOGIN, c -> {
            JsonObject order = order(s, c, c.need("orderId"));
            if (!changeable(order)) throw new Backend.Refused("该订单不能改签");
            if (!order.get("qnrOrderNo").getAsString().equals(c.need("qnrOrderNo"))) throw new Backend.Refused("订单不存在");
            if (!passengerIds(order).equals(c.need("passengerIds"))) throw new Backend.Refused("乘机人不存在");
            JsonObject reason = reason(s, "flightChangeReasons", c.need("reasonCode"));
            if (!c.json.has("changeFlight") || !c.json.get("changeFlight").isJsonObject()) throw new Backend.Refused("changeFlight不能为空");
            JsonObject wanted = c.json.getAsJsonObject("changeFlight");
            JsonObject flight = flight(s, text(wanted, "flightNum"));
            JsonObject cabin = cabin(flight, text(wanted, "cabin"));
            LocalDate day = day(text(wanted, "flightTime"));
            if (day.isBefore(LocalDate.now()) || !flight.get("depAirport").getAsString().equals(order.get("depAirportCode").getAsString())
                    || !flight.get("arrAirport").getAsString().equals(order.get("arrAirportCode").getAsString())
                    || !changeTarget(order, flight, cabin, day)) {
                throw new Backend.Refused("该航班不能改签");
            }
            int[] fee = changeFees(order, flight, cabin, day.toString(), reason.get("will").getAsBoolean());
            JsonObject change = order.deepCopy();
            change.remove("id");
            change.remove("payBefore");
            for (String name : new String[] {"flightNum", "planeCnName", "flightTimes", "meal", "depAirportCode", "depAirportName",
                    "arrAirportCode", "arrAirportName", "depTime", "arrTime"}) {
                change.add(name, flightBean(s, flight).get(name));
            }
            change.addProperty("carrierName", flight.get("airline").getAsString());
            change.addProperty("depDate", day.toString());
            change.addProperty("arrDate", day.toString());
            for (JsonElement p : change.getAsJsonArray("passengers")) {
                JsonObject passenger = p.getAsJsonObject();
                passenger.add("cabin", cabin.get("cabin"));
                passenger.addProperty("ticketPrice", passenger.get("ticketPrice").getAsInt() + changeFee(flight, cabin, day.toString(), passenger, false)[1]);
            }
            change.add("sourceOrderId", order.get("id"));
            change.add("sourceInfo", Backend.pick(order, "depDate", "depTime", "depAirportCode", "depAirportName", "arrTime",
                    "arrAirportCode", "arrAirportName", "flightNum"));
            change.add("changeReason", reason.get("msg"));
            change.addProperty("orderChangeGqAmount", fee[0]);
            change.addProperty("orderChangeUpgradeAmount", fee[1]);
            change.addProperty("orderChangeAmount", fee[0] + fee[1]);
            change.addProperty("addTime", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            cabin.addProperty("seats", cabin.get("seats").getAsInt() - order.getAsJsonArray("passengers").size());
            s.insert("flightOrders", change);
            String no = String.format("C%s%04d", LocalDate.now().toString().replace("-", ""), change.get("id").getAsInt());
            change.addProperty("orderNo", no);
            change.addProperty("qnrOrderNo", "QN" + no);
            if (fee[0] + fee[1] > 0) {
                change.addProperty("orderStatus", 0);
                change.addProperty("changeStatus", 11);
                change.addProperty("payBefore", System.currentTimeMillis() + PAY_MINUTES * 60_000L);
                order.addProperty("changeStatus", 11);
            } else {
                changed(s, change);
            }
            JsonObject data = new JsonObject();
            data.add("orderId", change.get("id"));
            data.add("qnrOrderNo", change.get("qnrOrderNo"));
            data.add("orderChangeAmount", change.get("orderChangeAmount"));
            return data;
        });

        // Before paying a change's fees: the change order is the user's, waiting for them, in time.
        b.post("api/flight/validateChangePay", ERRNO, LOGIN, c -> {
            changePayable(order(s, c, c.need("orderId")));
            return null;
        });

        // Paying a change order's fees (orderIds: its id) tickets it and closes the old order.
        PayRoutes.payable(b, "flightChange", (c, orderId) -> {
            JsonObject change = order(s, c, orderId);
            changePayable(change);
            return new PayRoutes.Order(change.get("orderChangeAmount").getAsInt(), () -> changed(s, change));
        });

        // Whether a ticketed order may be refunded, and per passenger what each reason gives back
        // (codeMap): fare and taxes, less the cabin's refund fee for a voluntary reason.
        b.post("api/flight/refundReason", ERRNO, LOGIN, c -> {
            JsonObject order = order(s, c, c.need("orderId"));
            JsonArray passengers = new JsonArray();
            for (JsonElement p : order.getAsJsonArray("passengers")) {
                JsonObject passenger = p.getAsJsonObject();
                JsonObject bean = Backend.pick(passenger, "passengerId", "name");
                bean.addProperty("ticketNum", order.get("qnrOrderNo").getAsString() + "-" + passenger.get("passengerId").getAsString());
                JsonObject codes = new JsonObject();
                for (JsonObject reason : s.table("flightRefundReasons")) {
                    codes.addProperty(reason.get("code").getAsString(), refund(passenger, reason.get("will").getAsBoolean()));
                }
                bean.add("codeMap", codes);
                passengers.add(bean);
            }
            JsonObject data = new JsonObject();
            data.addProperty("canRefund", refundable(order));
            data.add("orderId", order.get("id"));
            data.add("qnrOrderNo", order.get("qnrOrderNo"));
            data.addProperty("passengerIds", passengerIds(order));
            data.add("passengers", passengers);
            data.add("reason", reasons(s, "flightRefundReasons"));
            return data;
        });

        // The proof for a refund reason that needs it (passengerIds, qnrOrderNo, a file part).
        b.post("api/flight/tpUpload", ERRNO, LOGIN, c -> {
            JsonObject order = s.find("flightOrders", "qnrOrderNo", c.need("qnrOrderNo"));
            if (order == null || order.get("userId").getAsInt() != userId(c)) throw new Backend.Refused("订单不存在");
            JsonObject proof = new JsonObject();
            proof.add("orderId", order.get("id"));
            proof.addProperty("passengerIds", c.need("passengerIds"));
            s.insert("flightRefundProofs", proof);
            return null;
        });

        // Refunding a ticketed order's passengers (orderId, qnrOrderNo, passengerIds, reasonCode,
        // reasonMsg): what refundReason says goes back to the wallet balance (a walletRecords row,
        // flowType 3); with all its passengers refunded the order is closed (40).
        b.post("api/flight/applyRefund", ERRNO, LOGIN, c -> {
            JsonObject order = order(s, c, c.need("orderId"));
            if (!refundable(order)) throw new Backend.Refused("该航班无法退票！");
            if (!order.get("qnrOrderNo").getAsString().equals(c.need("qnrOrderNo"))) throw new Backend.Refused("订单不存在");
            JsonObject reason = reason(s, "flightRefundReasons", c.need("reasonCode"));
            if (reason.get("needTpUpload").getAsBoolean() && s.find("flightRefundProofs", "orderId", order.get("id").getAsString()) == null) {
                throw new Backend.Refused("请上传证明材料");
            }
            List<JsonObject> chosen = new ArrayList<>();
            for (String id : c.need("passengerIds").split(",")) {
                JsonObject found = null;
                for (JsonElement p : order.getAsJsonArray("passengers")) {
                    if (p.getAsJsonObject().get("passengerId").getAsString().equals(id)) found = p.getAsJsonObject();
                }
                if (found == null) throw new Backend.Refused("乘机人不存在");
                if (found.has("refunded")) throw new Backend.Refused(found.get("name").getAsString() + "已退票");
                chosen.add(found);
            }
            int amount = 0;
            for (JsonObject passenger : chosen) {
                amount += refund(passenger, reason.get("will").getAsBoolean());
                passenger.addProperty("refunded", true);
            }
            boolean all = true;
            for (JsonElement p : order.getAsJsonArray("passengers")) all &= p.getAsJsonObject().has("refunded");
            order.addProperty("refundStatus", 30);
            order.addProperty("refundAmount", (order.has("refundAmount") ? order.get("refundAmount").getAsInt() : 0) + amount);
            if (all) order.addProperty("orderStatus", 40);
            JsonObject flight = s.find("flights", "flightNo", order.get("flightNum").getAsString());
            if (flight != null) {
                JsonObject cabin = cabin(flight, chosen.get(0).get("cabin").getAsString());
                cabin.addProperty("seats", cabin.get("seats").getAsInt() + chosen.size());
            }
            java.math.BigDecimal back = java.math.BigDecimal.valueOf(amount).setScale(2, java.math.RoundingMode.HALF_UP);
            c.user.addProperty("balance", (c.user.has("balance") ? c.user.get("balance").getAsBigDecimal() : java.math.BigDecimal.ZERO).add(back));
            JsonObject record = new JsonObject();
            record.add("userId", c.user.get("id"));
            record.addProperty("type", 1);
            record.addProperty("flowType", 3);
            record.addProperty("amount", back.toPlainString());
            record.addProperty("createTime", System.currentTimeMillis());
            s.insert("walletRecords", record);
            return null;
        });
    }

    /** The seat of a flight on a day at today's price (params as booking takes them), booked under a new bookingTag. */
    static JsonObject book(State s, JsonObject p) {
        JsonObject flight = flight(s, text(p, "flightNum"));
        JsonObject cabin = cabin(flight, text(p, "cabin"));
        String day = day(text(p, "startTime")).toString();
        JsonObject seat = seatBean(flight, cabin, day);
        int asked = p.has("ticketPrice") ? p.get("ticketPrice").getAsInt() : -1;
        if (asked != seat.get("ticketPrice").getAsInt()) throw new Backend.Refused("价格已变动，请重新查询");
        if (cabin.get("seats").getAsInt() <= 0) throw new Backend.Refused("舱位已售完");
        JsonObject booking = new JsonObject();
        booking.addProperty("flightNum", flight.get("flightNo").getAsString());
        booking.addProperty("cabin", cabin.get("cabin").getAsString());
        booking.addProperty("day", day);
        s.insert("flightBookings", booking);
        booking.addProperty("bookingTag", "BK" + booking.get("id").getAsInt());
        return bookingBean(s, flight, cabin, day, booking.get("bookingTag").getAsString());
    }

    static JsonObject booking(State s, String tag) {
        JsonObject booking = s.find("flightBookings", "bookingTag", tag);
        if (booking == null) throw new Backend.Refused("预订信息已失效，请重新查询");
        return booking;
    }

    /**
     * An order from a booking: each passenger pays the adult or child fare and taxes, plus the
     * chosen insurance; the seats are taken; it stays unpaid for 30 minutes.
     */
    static JsonObject createOrder(State s, Backend.Call c, JsonObject booking) {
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
        return order;
    }

    /** A new order as CreateOrderData reads it: its flight info as text. */
    static JsonObject created(JsonObject order) {
        JsonObject bean = orderBean(order);
        bean.addProperty("flightInfo", bean.get("flightInfo").toString());
        return bean;
    }

    /** A leg (go or back) of a round trip's body. */
    static JsonObject leg(Backend.Call c, String name) {
        if (!c.json.has(name) || !c.json.get(name).isJsonObject()) throw new Backend.Refused(name + "不能为空");
        return c.json.getAsJsonObject(name);
    }

    /** A member of a JSON object as text, refused when missing or empty. */
    static String text(JsonObject o, String name) {
        if (!o.has(name) || o.get(name).isJsonNull() || o.get(name).getAsString().isEmpty()) throw new Backend.Refused(name + "不能为空");
        return o.get(name).getAsString();
    }

    /** A leg of a round trip as ForthBackDetailData's PlaneInfoBean reads it. */
    static JsonObject legInfo(State s, JsonObject flight, String day) {
        JsonObject info = flightBean(s, flight);
        info.add("depCityCode", info.get("depAirportCode"));
        info.add("arrCityCode", info.get("arrAirportCode"));
        info.add("depCityName", flight.get("depCity"));
        info.add("arrCityName", flight.get("arrCity"));
        info.addProperty("flightTime", day);
        return info;
    }

    /** The ids of an order's passengers, comma separated. */
    static String passengerIds(JsonObject order) {
        List<String> ids = new ArrayList<>();
        for (JsonElement p : order.getAsJsonArray("passengers")) ids.add(p.getAsJsonObject().get("passengerId").getAsString());
        return String.join(",", ids);
    }

    /** A ticketed order with no change or refund under way may be changed. */
    static boolean changeable(JsonObject order) {
        return order.get("orderStatus").getAsInt() == 30 && number(order, "changeStatus") != 11 && number(order, "refundStatus") == 0;
    }

    /** A ticketed order with no change waiting for payment may be refunded. */
    static boolean refundable(JsonObject order) {
        return order.get("orderStatus").getAsInt() == 30 && number(order, "changeStatus") != 11;
    }

    static int number(JsonObject row, String name) {
        return row.has(name) && !row.get(name).isJsonNull() ? row.get(name).getAsInt() : 0;
    }

    /** A cabin an order may change to: the class it flies, seats for all, not the same flight on the same day. */
    static boolean changeTarget(JsonObject order, JsonObject flight, JsonObject cabin, LocalDate day) {
        JsonArray passengers = order.getAsJsonArray("passengers");
        JsonObject flown = passengers.get(0).getAsJsonObject();
        return cabinClass(cabin) == cabinClass(flown) && cabin.get("seats").getAsInt() >= passengers.size()
                && !(flight.get("flightNo").getAsString().equals(order.get("flightNum").getAsString())
                        && day.toString().equals(order.get("depDate").getAsString()));
    }

    /** A passenger's change to a cabin: {change fee (voluntary only), higher fare}; an empty passenger is an adult who paid nothing more. */
    static int[] changeFee(JsonObject flight, JsonObject cabin, String day, JsonObject passenger, boolean will) {
        JsonObject seat = seatBean(flight, cabin, day);
        boolean child = passenger.has("crewType") && passenger.get("crewType").getAsInt() == 2;
        int price = child ? seat.get("childPrice").getAsInt() : seat.get("ticketPrice").getAsInt();
        int fee = will ? seat.get("minChangeFee").getAsInt() / (child ? 2 : 1) : 0;
        int paid = passenger.has("ticketPrice") ? passenger.get("ticketPrice").getAsInt() : price;
        return new int[] {fee, Math.max(0, price - paid)};
    }

    /** changeFee summed over an order's passengers. */
    static int[] changeFees(JsonObject order, JsonObject flight, JsonObject cabin, String day, boolean will) {
        int[] total = {0, 0};
        for (JsonElement p : order.getAsJsonArray("passengers")) {
            int[] fee = changeFee(flight, cabin, day, p.getAsJsonObject(), will);
            total[0] += fee[0];
            total[1] += fee[1];
        }
        return total;
    }

    /** A change done: the change order ticketed, its old order closed (40). */
    static void changed(State s, JsonObject change) {
        change.addProperty("orderStatus", 30);
        change.addProperty("changeStatus", 30);
        change.remove("payBefore");
        JsonObject source = s.find("flightOrders", "id", change.get("sourceOrderId").getAsString());
        if (source != null) {
            source.addProperty("orderStatus", 40);
            source.addProperty("changeStatus", 30);
        }
    }

    /** Refused unless the order is a change waiting for its fees, in time. */
    static void changePayable(JsonObject change) {
        if (!change.has("sourceOrderId") || number(change, "changeStatus") != 11) throw new Backend.Refused("订单状态不可支付");
        payableNow(change);
    }

    /** What a passenger gets back: fare and taxes, less the cabin's refund fee for a voluntary reason. */
    static int refund(JsonObject passenger, boolean will) {
        int fare = passenger.get("ticketPrice").getAsInt();
        int fee = will ? fare * (cabinClass(passenger) == 1 ? 10 : 5) / 100 : 0;
        return fare + number(passenger, "arf") + number(passenger, "tof") - fee;
    }

    /** The reasons of a table as ReasonBean reads them. */
    static JsonArray reasons(State s, String table) {
        JsonArray out = new JsonArray();
        for (JsonObject row : s.table(table)) out.add(Backend.pick(row, "code", "msg", "will", "needTpUpload", "refundText"));
        return out;
    }

    static JsonObject reason(State s, String table, String code) {
        JsonObject reason = s.find(table, "code", code);
        if (reason == null) throw new Backend.Refused("请选择原因");
        return reason;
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

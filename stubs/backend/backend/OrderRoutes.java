package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static backend.Backend.Env.ERRNO;
import static backend.Backend.Env.SUCCESS;
import static backend.Backend.LOGIN;

/**
 * The stub backend's "my orders" endpoints (see Backend): the user's shop orders by status, an
 * order's detail, cancel, delete, confirm, shipment trace, and its refund (apply, add a message,
 * withdraw); the user's hotel orders by status, an order's detail, cancel an unpaid one, cancel
 * a paid one (its price back to the wallet balance, a walletRecords row with flowType 3 refund),
 * delete a closed one; the user's flight orders by status, an order's detail, cancel an unpaid
 * one, delete a closed one.
 *
 * A shop order is a row of the shopOrders table: {id, userId, orderSn, orderStatus, brandId,
 * orderGoodsType ("1" goods, "4" match), category1Id, addTime (yyyy-MM-dd HH:mm:ss), freightPrice,
 * discountPrice, voucherPrice, expNo, expCompany, expTrace [{time, context}], addressId (or consignee
 * and mobile), goods: [{goodsId, productId, number, price, scheduledDate}]}.
 * Its prices are computed from its goods. Status: 101 unpaid, 201 paid, 203/302 in service or
 * shipped, 301/303 completed, 401 cancelled by the user, 402 closed, 501 refund under review,
 * 503/504 refunded or refused. A refund is a row of shopRefunds: {id, orderId, refundSn, addTime,
 * refundReason, picUrls, refundApplyAmount, status (0 审核中, 1 审核通过, 2 审核拒绝),
 * orderStatusBefore, messages}.
 */
final class OrderRoutes {

    /** How long an unpaid order waits for its payment: 30 minutes. */
    static final long PAY_SECONDS = 30 * 60;

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private OrderRoutes() {
    }

    static void register(Backend b) {
        State s = b.state;

        // showType 0 all, 1 unpaid, 2 in progress, 4 completed, 5 refunds; category1Id 0 all kinds,
        // orderGoodsType 4 the matches.
        b.get("api/shop/order/list", ERRNO, LOGIN, c -> {
            int showType = c.intParam("showType", 0);
            int category = c.intParam("category1Id", 0);
            String goodsType = c.param("orderGoodsType");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject order : s.table("shopOrders")) {
                if (order.get("userId").getAsInt() != userId(c)) continue;
                if (!inShowType(status(order), showType)) continue;
                if (goodsType != null && !goodsType.equals(order.get("orderGoodsType").getAsString())) continue;
                if (goodsType == null && category != 0 && order.get("category1Id").getAsInt() != category) continue;
                mine.add(order);
            }
            mine.sort((x, y) -> y.get("id").getAsInt() - x.get("id").getAsInt());
            int size = Math.max(1, c.intParam("size", 10));
            int from = (Math.max(1, c.intParam("page", 1)) - 1) * size;
            JsonArray page = new JsonArray();
            for (JsonObject order : mine.subList(Math.min(from, mine.size()), Math.min(from + size, mine.size()))) {
                page.add(listItem(s, order));
            }
            return page;
        });

        b.get("api/shop/order/detail", ERRNO, LOGIN, c -> detail(s, shopOrder(s, c)));

        b.post("api/shop/order/cancel", ERRNO, LOGIN, c -> {
            JsonObject order = shopOrder(s, c);
            if (!option(order).get("isCancel").getAsBoolean()) throw new Backend.Refused("订单不能取消");
            order.addProperty("orderStatus", 401);
            return null;
        });

        b.post("api/shop/order/delete", ERRNO, LOGIN, c -> {
            JsonObject order = shopOrder(s, c);
            if (!option(order).get("isDelete").getAsBoolean()) throw new Backend.Refused("订单不能删除");
            s.table("shopOrders").remove(order);
            return null;
        });

        b.post("api/shop/order/confirm", ERRNO, LOGIN, c -> {
            JsonObject order = shopOrder(s, c);
            if (!option(order).get("isConfirm").getAsBoolean()) throw new Backend.Refused("订单不能确认收货");
            order.addProperty("orderStatus", 301);
            return null;
        });

        // A refund of a paid order: the order waits (501) while its refund (status 0 审核中) is reviewed.
        b.post("api/shop/order/refund", ERRNO, LOGIN, c -> {
            JsonObject order = shopOrder(s, c);
            if (!option(order).get("isRefund").getAsBoolean()) throw new Backend.Refused("订单不能申请退款");
            String reason = c.need("refundReason");
            JsonObject refund = new JsonObject();
            refund.add("orderId", order.get("id"));
            refund.addProperty("addTime", LocalDateTime.now().withNano(0).format(TIME));
            refund.addProperty("refundReason", reason);
            refund.add("picUrls", c.json.has("picUrls") ? c.json.get("picUrls") : new JsonArray());
            refund.addProperty("refundApplyAmount", money(actualPrice(order)));
            refund.addProperty("status", 0);
            refund.add("orderStatusBefore", order.get("orderStatus"));
            refund.add("messages", new JsonArray());
            s.insert("shopRefunds", refund);
            refund.addProperty("refundSn", "R" + order.get("orderSn").getAsString() + refund.get("id").getAsInt());
            order.addProperty("orderStatus", 501);
            return null;
        });

        // A message added to a refund under review or refused sends it back to review.
        b.post("api/shop/order/addRefundMsg", ERRNO, LOGIN, c -> {
            JsonObject refund = refund(s, c);
            if (refund.get("status").getAsInt() == 1) throw new Backend.Refused("退款已审核通过");
            JsonObject message = new JsonObject();
            message.addProperty("content", c.need("refundReason"));
            message.add("picUrls", c.json.has("picUrls") ? c.json.get("picUrls") : new JsonArray());
            message.addProperty("addTime", LocalDateTime.now().withNano(0).format(TIME));
            refund.getAsJsonArray("messages").add(message);
            refund.addProperty("status", 0);
            return null;
        });

        // Withdrawing a refund not yet approved gives the order back its status.
        b.post("api/shop/order/refundUndo", ERRNO, LOGIN, c -> {
            JsonObject refund = refund(s, c);
            if (refund.get("status").getAsInt() == 1) throw new Backend.Refused("退款已审核通过");
            s.find("shopOrders", "id", refund.get("orderId").getAsString()).add("orderStatus", refund.get("orderStatusBefore"));
            s.table("shopRefunds").remove(refund);
            return null;
        });

        // The waybill of a shipped order and its trace (expTrace rows {time, context}), newest first.
        b.get("api/shop/order/expressTrace", ERRNO, LOGIN, c -> {
            JsonObject order = shopOrder(s, c);
            if (!order.has("expNo") || order.get("expNo").getAsString().isEmpty()) throw new Backend.Refused("暂无物流信息");
            List<JsonObject> trace = new ArrayList<>();
            if (order.has("expTrace")) for (JsonElement row : order.getAsJsonArray("expTrace")) trace.add(row.getAsJsonObject());
            trace.sort((x, y) -> y.get("time").getAsString().compareTo(x.get("time").getAsString()));
            JsonObject data = new JsonObject();
            data.add("companyName", order.get("expCompany"));
            data.add("shipperCode", order.get("expNo"));
            JsonArray rows = new JsonArray();
            for (JsonObject row : trace) rows.add(Backend.pick(row, "time", "context"));
            data.add("data", rows);
            return data;
        });

        // Hotel orders (rows of hotelOrders, made by HotelRoutes' booking: status 0 unpaid, 1 paid,
        // 2 cancelled unpaid, 3 cancelled paid), shown with the app's codes: 0 unpaid, 20 confirmed,
        // 30 refunded, 40 cancelled. The status parameter filters by that code.
        b.post("api/ticket/hotel/booking/search", SUCCESS, LOGIN, c -> {
            String status = c.param("status");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject order : s.table("hotelOrders")) {
                if (order.get("userId").getAsInt() != userId(c)) continue;
                if (status != null && !status.isEmpty() && !status.equals(String.valueOf(hotelCode(order)))) continue;
                mine.add(order);
            }
            // sort 1: the newest first
            mine.sort((x, y) -> y.get("id").getAsInt() - x.get("id").getAsInt());
            int size = Math.max(1, c.intParam("pageSize", 30));
            int from = (Math.max(1, c.intParam("pageNo", 1)) - 1) * size;
            JsonArray items = new JsonArray();
            for (JsonObject order : mine.subList(Math.min(from, mine.size()), Math.min(from + size, mine.size()))) {
                items.add(hotelView(order));
            }
            JsonObject result = new JsonObject();
            result.add("items", items);
            return result;
        });

        b.post("api/ticket/hotel/booking/details", SUCCESS, LOGIN, c -> hotelView(hotelOrder(s, c, c.need("orderNo"))));

        // Cancelling a paid booking: payCancel opens it (a confirmId), payConfirmCancel with a reason
        // cancels it and gives the price back to the wallet balance.
        b.post("api/ticket/hotel/booking/payCancel", SUCCESS, LOGIN, c -> {
            JsonObject order = hotelOrder(s, c, c.need("orderNo"));
            if (order.get("status").getAsInt() != 1) throw new Backend.Refused("订单不能取消");
            order.addProperty("confirmId", "C" + order.get("id").getAsInt() + "-" + System.nanoTime());
            JsonObject result = new JsonObject();
            result.add("confirmId", order.get("confirmId"));
            return result;
        });

        b.post("api/ticket/hotel/booking/payConfirmCancel", SUCCESS, LOGIN, c -> {
            JsonObject order = hotelOrder(s, c, c.need("orderNo"));
            if (order.get("status").getAsInt() != 1 || !c.need("confirmId").equals(order.has("confirmId") ? order.get("confirmId").getAsString() : null)) {
                throw new Backend.Refused("订单不能取消");
            }
            order.addProperty("cancelReason", c.need("reason"));
            order.addProperty("cancelDirections", c.param("directions"));
            order.addProperty("status", 3);
            java.math.BigDecimal amount = order.get("orderPrice").getAsBigDecimal().setScale(2, java.math.RoundingMode.HALF_UP);
            c.user.addProperty("balance", (c.user.has("balance") ? c.user.get("balance").getAsBigDecimal() : java.math.BigDecimal.ZERO).add(amount));
            JsonObject record = new JsonObject();
            record.add("userId", c.user.get("id"));
            record.addProperty("type", 1);
            record.addProperty("flowType", 3);
            record.addProperty("amount", amount.toPlainString());
            record.addProperty("createTime", System.currentTimeMillis());
            s.insert("walletRecords", record);
            return null;
        });

        b.post("api/ticket/hotel/booking/notPayCancel", SUCCESS, LOGIN, c -> {
            JsonObject order = hotelOrder(s, c, c.need("orderNo"));
            if (order.get("status").getAsInt() != 0) throw new Backend.Refused("订单不能取消");
            order.addProperty("status", 2);
            return null;
        });

        b.post("api/ticket/hotel/booking/delete", SUCCESS, LOGIN, c -> {
            JsonObject order = hotelOrder(s, c, c.need("hotelOrderSn"));
            if (order.get("status").getAsInt() < 2) throw new Backend.Refused("订单不能删除");
            s.table("hotelOrders").remove(order);
            return null;
        });

        // Flight orders (rows of flightOrders: {id, userId, orderNo, qnrOrderNo, orderStatus (0 unpaid,
        // 20 being ticketed, 30 ticketed, 40 refunded or changed, 50 cancelled), flightNum, carrierName,
        // planeCnName, depCity, arrCity, depAirportCode, depAirportName, arrAirportCode, arrAirportName,
        // depDate, depTime, arrDate, arrTime, orderAmount, contact, contactMobile, addTime, passengers}),
        // newest first, by orderStatus (absent: all), page and limit.
        b.get("api/flight/userOrderList", ERRNO, LOGIN, c -> {
            String status = c.param("orderStatus");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject order : s.table("flightOrders")) {
                if (order.get("userId").getAsInt() != userId(c)) continue;
                if (status != null && !status.equals(order.get("orderStatus").getAsString())) continue;
                mine.add(order);
            }
            mine.sort((x, y) -> y.get("id").getAsInt() - x.get("id").getAsInt());
            int size = Math.max(1, c.intParam("limit", 10));
            int from = (Math.max(1, c.intParam("page", 1)) - 1) * size;
            JsonArray page = new JsonArray();
            for (JsonObject order : mine.subList(Math.min(from, mine.size()), Math.min(from + size, mine.size()))) {
                page.add(flightView(order));
            }
            return page;
        });

        // One flight order with its amounts, passengers and the time left to pay (FlightRoutes.orderBean).
        b.get("api/flight/userOrderDetail", ERRNO, LOGIN, c -> {
            JsonObject order = flightOrder(s, c);
            JsonObject bean = FlightRoutes.orderBean(order);
            bean.addProperty("orderTicketAmount", (int) (number(order, "aTicketAmount") + number(order, "cTicketAmount")));
            bean.addProperty("orderArf", (int) (number(order, "aArfAmount") + number(order, "cArfAmount")));
            bean.addProperty("orderTof", (int) (number(order, "aTofAmount") + number(order, "cTofAmount")));
            // a passenger's policy, when the order is insured, once the ticket is out
            boolean insured = number(order, "orderInsuranceAmount") > 0;
            bean.addProperty("insuranceStatus", insured && order.get("orderStatus").getAsInt() >= 30 ? 30 : 0);
            if (bean.has("passengers")) {
                for (JsonElement passenger : bean.getAsJsonArray("passengers")) {
                    JsonObject p = passenger.getAsJsonObject();
                    p.addProperty("insuranceUrl", insured ? "{base}insurance/" + order.get("orderNo").getAsString() + "-"
                            + (p.has("passengerId") ? p.get("passengerId").getAsString() : "") : "");
                }
            }
            bean.addProperty("hasSource", order.has("sourceOrderId"));
            // a ticketed order may be invoiced, as a shop order once paid
            InvoiceRoutes.offer(s, 2, order, order.get("orderStatus").getAsInt() == 30, bean);
            return bean;
        });

        b.post("api/flight/orderCancel", ERRNO, LOGIN, c -> {
            JsonObject order = flightOrder(s, c);
            if (order.get("orderStatus").getAsInt() != 0) throw new Backend.Refused("订单不能取消");
            order.addProperty("orderStatus", 50);
            return null;
        });

        b.post("api/flight/orderDelete", ERRNO, LOGIN, c -> {
            JsonObject order = flightOrder(s, c);
            if (order.get("orderStatus").getAsInt() < 40) throw new Backend.Refused("订单不能删除");
            s.table("flightOrders").remove(order);
            return null;
        });
    }

    static JsonObject flightOrder(State s, Backend.Call c) {
        JsonObject order = s.find("flightOrders", "id", c.need("orderId"));
        if (order == null || order.get("userId").getAsInt() != userId(c)) throw new Backend.Refused("订单不存在");
        return order;
    }

    /** A flight order as the list shows it: its row, the status text, what may be done and the flight. */
    static JsonObject flightView(JsonObject order) {
        JsonObject view = order.deepCopy();
        view.remove("id");
        view.add("orderId", order.get("id"));
        int status = order.get("orderStatus").getAsInt();
        view.addProperty("statusText", switch (status) {
            case 0 -> "待付款";
            case 20 -> "出票中";
            case 30 -> "已出票";
            case 40 -> "已退改";
            default -> "已取消";
        });
        // a change order (sourceOrderId) waiting for its fees is paid as a change, not cancelled
        boolean change = order.has("sourceOrderId");
        view.addProperty("canPay", status == 0 && !change);
        view.addProperty("canCancel", status == 0 && !change);
        view.addProperty("canChangePay", status == 0 && change);
        view.addProperty("canDelete", status >= 40);
        view.addProperty("canRefund", FlightRoutes.refundable(order));
        view.addProperty("canChange", FlightRoutes.changeable(order));
        JsonObject flight = Backend.pick(order, "carrierName", "planeCnName", "flightTimes", "meal");
        flight.addProperty("airlineLogo", "{base}img/airline-" + order.get("flightNum").getAsString().substring(0, 2) + ".png");
        view.add("flightInfo", flight);
        return view;
    }

    /** A hotel order as the list and the detail read it, with the app's status code. */
    static JsonObject hotelView(JsonObject order) {
        JsonObject item = Backend.pick(order, "orderNo", "hotelId", "hotelName", "hotelAddress", "hotelImageUrl",
                "roomName", "roomBreakfastType", "checkInDate", "checkOutDate", "numOfRooms", "orderPrice",
                "contactName", "contactPhone", "createTime", "freeCancelTime");
        int code = hotelCode(order);
        item.addProperty("status", code);
        item.addProperty("statusText", code == 0 ? "待付款" : code == 20 ? "已确认" : code == 30 ? "已退款" : "已取消");
        item.addProperty("isNotPayCancel", code == 0);
        item.addProperty("isPayCancel", code == 20);
        item.addProperty("isDelete", code == 30 || code == 40);
        return item;
    }

    static int hotelCode(JsonObject order) {
        return switch (order.get("status").getAsInt()) {
            case 0 -> 0;
            case 1 -> 20;
            case 3 -> 30;
            default -> 40;
        };
    }

    static JsonObject hotelOrder(State s, Backend.Call c, String orderNo) {
        JsonObject order = s.find("hotelOrders", "orderNo", orderNo);
        if (order == null || order.get("userId").getAsInt() != userId(c)) throw new Backend.Refused("订单不存在");
        return order;
    }

    static int userId(Backend.Call c) {
        return c.user.get("id").getAsInt();
    }

    static int status(JsonObject order) {
        return order.get("orderStatus").getAsInt();
    }

    /** The user's shop order named by the orderId parameter, or refused. */
    static JsonObject shopOrder(State s, Backend.Call c) {
        JsonObject order = s.find("shopOrders", "id", c.need("orderId"));
        if (order == null || order.get("userId").getAsInt() != userId(c)) throw new Backend.Refused("订单不存在");
        return order;
    }

    /** The refund (refundId) of one of the user's shop orders, or refused. */
    static JsonObject refund(State s, Backend.Call c) {
        JsonObject refund = s.find("shopRefunds", "id", c.need("refundId"));
        JsonObject order = refund == null ? null : s.find("shopOrders", "id", refund.get("orderId").getAsString());
        if (order == null || order.get("userId").getAsInt() != userId(c)) throw new Backend.Refused("退款不存在");
        return refund;
    }

    static boolean inShowType(int status, int showType) {
        return switch (showType) {
            case 1 -> status == 101;
            case 2 -> status == 201 || status == 203 || status == 302;
            case 4 -> status == 301 || status == 303;
            case 5 -> status >= 500;
            default -> true;
        };
    }

    static String statusText(int status) {
        return switch (status) {
            case 101 -> "待付款";
            case 201 -> "待发货";
            case 203 -> "服务中";
            case 302 -> "已发货";
            case 301, 303 -> "已完成";
            case 401 -> "已取消";
            case 402 -> "已关闭";
            case 501, 502 -> "退款中";
            case 503 -> "退款成功";
            case 504 -> "退款失败";
            default -> "";
        };
    }

    /** What the user may do with the order in its status, with its prices. */
    static JsonObject option(JsonObject order) {
        int status = status(order);
        JsonObject option = new JsonObject();
        option.addProperty("isCancel", status == 101);
        option.addProperty("isPay", status == 101);
        option.addProperty("isRefund", status == 201 || status == 203 || status == 302);
        option.addProperty("isConfirm", status == 203 || status == 302);
        option.addProperty("isDelete", status == 301 || status == 303 || status == 401 || status == 402
                || status == 503 || status == 504);
        option.addProperty("goodsPrice", money(goodsPrice(order)));
        option.addProperty("actualPrice", money(actualPrice(order)));
        return option;
    }

    static double goodsPrice(JsonObject order) {
        double sum = 0;
        for (JsonElement line : order.getAsJsonArray("goods")) {
            sum += line.getAsJsonObject().get("price").getAsDouble() * line.getAsJsonObject().get("number").getAsInt();
        }
        return sum;
    }

    static double actualPrice(JsonObject order) {
        return goodsPrice(order) + number(order, "freightPrice") - number(order, "discountPrice") - number(order, "voucherPrice");
    }

    static double number(JsonObject row, String name) {
        return row.has(name) && !row.get(name).isJsonNull() ? row.get(name).getAsDouble() : 0;
    }

    static String money(double value) {
        return String.format("%.2f", value);
    }

    /** The goods row of the line, with its chosen specifications as {specification, value}. */
    static JsonObject goodsLine(State s, JsonObject line) {
        JsonObject goods = s.find("goods", "id", line.get("goodsId").getAsString());
        JsonObject out = new JsonObject();
        out.addProperty("id", goods.get("id").getAsInt());
        out.add("goodsName", goods.get("name"));
        out.add("picUrl", goods.get("picUrl"));
        out.addProperty("price", money(line.get("price").getAsDouble()));
        out.addProperty("number", line.get("number").getAsInt());
        if (line.has("scheduledDate")) out.add("scheduledDate", line.get("scheduledDate"));
        JsonArray specs = new JsonArray();
        for (JsonElement product : goods.getAsJsonArray("products")) {
            if (!product.getAsJsonObject().get("id").getAsString().equals(line.get("productId").getAsString())) continue;
            JsonArray values = product.getAsJsonObject().getAsJsonArray("specifications");
            JsonArray names = goods.has("specifications") ? goods.getAsJsonArray("specifications") : new JsonArray();
            for (int i = 0; i < values.size(); i++) {
                JsonObject spec = new JsonObject();
                spec.addProperty("specification", i < names.size() ? names.get(i).getAsJsonObject().get("name").getAsString() : "规格");
                spec.add("value", values.get(i));
                specs.add(spec);
            }
        }
        out.add("specifications", specs);
        return out;
    }

    /** One order of the list: its brand header, goods rows and operation row. */
    static JsonObject listItem(State s, JsonObject order) {
        JsonObject item = new JsonObject();
        item.add("id", order.get("id"));
        brand(s, order, item);
        item.addProperty("orderStatusText", statusText(status(order)));
        JsonArray goods = new JsonArray();
        JsonArray lines = order.getAsJsonArray("goods");
        for (int i = 0; i < lines.size(); i++) {
            JsonObject row = goodsLine(s, lines.get(i).getAsJsonObject());
            row.remove("id");
            row.add("orderId", order.get("id"));
            row.addProperty("isLast", i == lines.size() - 1);
            goods.add(row);
        }
        item.add("goodsList", goods);
        item.add("handleOption", option(order));
        return item;
    }

    static void brand(State s, JsonObject order, JsonObject into) {
        JsonObject brand = order.has("brandId") && !order.get("brandId").isJsonNull()
                ? s.find("brands", "id", order.get("brandId").getAsString()) : null;
        into.addProperty("brandName", brand == null ? "运动悦" : brand.get("name").getAsString());
        into.addProperty("brandPicUrl", brand == null ? "" : brand.get("picUrl").getAsString());
        if (brand != null && brand.has("brandTel")) into.add("brandTel", brand.get("brandTel"));
    }

    static JsonObject detail(State s, JsonObject order) {
        int status = status(order);
        JsonObject info = new JsonObject();
        info.addProperty("id", order.get("id").getAsString());
        info.add("orderSn", order.get("orderSn"));
        info.addProperty("orderStatus", String.valueOf(status));
        info.addProperty("orderStatusText", statusText(status));
        info.add("orderGoodsType", order.get("orderGoodsType"));
        info.addProperty("category1Id", order.get("category1Id").getAsString());
        info.add("addTime", order.get("addTime"));
        info.addProperty("goodsPrice", money(goodsPrice(order)));
        info.addProperty("freightPrice", money(number(order, "freightPrice")));
        info.addProperty("discountPrice", money(number(order, "discountPrice")));
        info.addProperty("voucherPrice", money(number(order, "voucherPrice")));
        info.addProperty("actualPrice", money(actualPrice(order)));
        if (order.has("expNo")) info.add("expNo", order.get("expNo"));
        brand(s, order, info);
        info.add("customerServiceTel", s.setting("app").get("customerServiceTel"));
        info.add("handleOption", option(order));

        JsonObject data = new JsonObject();
        data.add("orderInfo", info);
        JsonArray goods = new JsonArray();
        for (JsonElement line : order.getAsJsonArray("goods")) goods.add(goodsLine(s, line.getAsJsonObject()));
        data.add("orderGoods", goods);
        data.addProperty("sourceOrderStatus", status);
        if (status == 101) {
            LocalDateTime end = LocalDateTime.parse(order.get("addTime").getAsString(), TIME).plusSeconds(PAY_SECONDS);
            data.addProperty("needPayRemaining", Math.max(0, java.time.Duration.between(LocalDateTime.now(), end).getSeconds()));
        }
        JsonObject address = order.has("addressId") ? s.find("addresses", "id", order.get("addressId").getAsString()) : null;
        if (address != null) {
            JsonObject addressInfo = new JsonObject();
            addressInfo.add("consignee", address.get("name"));
            addressInfo.add("mobile", address.get("tel"));
            addressInfo.addProperty("address", address.get("province").getAsString() + address.get("city").getAsString()
                    + address.get("county").getAsString() + address.get("addressDetail").getAsString());
            data.add("addressInfo", addressInfo);
        }
        if (order.has("consignee")) data.add("consigneeInfo", Backend.pick(order, "consignee", "mobile"));
        JsonObject refund = s.find("shopRefunds", "orderId", order.get("id").getAsString());
        if (refund != null) {
            data.add("refund", Backend.pick(refund, "id", "refundSn", "addTime", "refundReason", "refundApplyAmount", "status"));
        }
        InvoiceRoutes.offer(s, 1, order, status >= 201 && status < 400, data);
        return data;
    }
}

package backend;

import com.google.gson.JsonObject;

import static backend.Backend.Env.ERRNO;
import static backend.Backend.LOGIN;

/**
 * The stub backend's invoice endpoints (see Backend): the user's last invoice title, and an invoice
 * asked for a shop order (invoiceSource 1) or a flight order (2, electronic only). An invoice is a
 * row of invoices: {id, userId, orderId, invoiceSource, invoiceSn, invoiceType (1 electronic, 2
 * paper), title, taxNo, mobile, email | name and address, payAmount, invoiceStatus}. An electronic
 * one is issued at once (invoiceStatus 10, in progress); a paper one waits for its postage
 * (invoiceStatus 0, paid through api/pay/mobile/createOrder with orderType invoice and its
 * invoiceSn) and is then in progress. A shop order in service or done may be invoiced (offer).
 */
final class InvoiceRoutes {

    /** The postage of a paper invoice, in yuan. */
    static final int POSTAGE = 10;

    private InvoiceRoutes() {
    }

    static void register(Backend b) {
        State s = b.state;

        b.get("api/shop/invoice/last", ERRNO, LOGIN, c -> {
            JsonObject last = null;
            for (JsonObject row : s.table("invoices")) {
                if (row.get("userId").getAsInt() == c.user.get("id").getAsInt()) last = row;
            }
            return last == null ? null : view(last);
        });

        b.post("api/shop/invoice/create", ERRNO, LOGIN, c -> {
            int source = c.intParam("invoiceSource", 0);
            String orderId = c.need("orderId");
            if (source != 1 && source != 2) throw new Backend.Refused("发票来源错误");
            JsonObject order = s.find(source == 1 ? "shopOrders" : "flightOrders", "id", orderId);
            if (order == null || order.get("userId").getAsInt() != c.user.get("id").getAsInt()) throw new Backend.Refused("订单不存在");
            JsonObject old = find(s, source, orderId);
            if (old != null && old.get("invoiceStatus").getAsInt() != 0) throw new Backend.Refused("该订单已开票");
            int type = c.intParam("invoiceType", 1);
            if (source == 2 && type != 1) throw new Backend.Refused("机票目前只能提供电子发票！");
            JsonObject row = new JsonObject();
            row.add("userId", c.user.get("id"));
            row.addProperty("orderId", Integer.parseInt(orderId));
            row.addProperty("invoiceSource", source);
            row.addProperty("invoiceType", type);
            row.addProperty("title", c.need("title"));
            row.addProperty("taxNo", c.need("taxNo"));
            row.addProperty("mobile", c.need("mobile"));
            if (type == 1) {
                row.addProperty("email", c.need("email"));
            } else {
                row.addProperty("name", c.need("name"));
                row.addProperty("address", c.need("address"));
            }
            row.addProperty("payAmount", type == 1 ? 0 : POSTAGE);
            row.addProperty("invoiceStatus", type == 1 ? 10 : 0);
            if (old != null) s.table("invoices").remove(old);
            s.insert("invoices", row);
            row.addProperty("invoiceSn", String.format("INV%08d", row.get("id").getAsInt()));
            return Backend.pick(row, "invoiceSn", "payAmount");
        });

        // orderIds: the invoiceSn of the user's paper invoice awaiting its postage.
        PayRoutes.payable(b, "invoice", (c, invoiceSn) -> {
            JsonObject row = s.find("invoices", "invoiceSn", invoiceSn);
            if (row == null || row.get("userId").getAsInt() != c.user.get("id").getAsInt()) throw new Backend.Refused("发票不存在");
            if (row.get("invoiceStatus").getAsInt() != 0) throw new Backend.Refused("邮费已支付");
            return new PayRoutes.Order(row.get("payAmount").getAsDouble(), () -> row.addProperty("invoiceStatus", 10));
        });
    }

    /** Whether the order of the source may be invoiced (isCreateInvoice) and its invoice, into an order's answer. */
    static void offer(State s, int source, JsonObject order, boolean invoiceable, JsonObject into) {
        into.addProperty("isCreateInvoice", invoiceable);
        JsonObject row = find(s, source, order.get("id").getAsString());
        if (invoiceable && row != null) into.add("invoice", view(row));
    }

    private static JsonObject find(State s, int source, String orderId) {
        for (JsonObject row : s.table("invoices")) {
            if (row.get("invoiceSource").getAsInt() == source && row.get("orderId").getAsString().equals(orderId)) return row;
        }
        return null;
    }

    private static JsonObject view(JsonObject row) {
        return Backend.pick(row, "invoiceType", "title", "taxNo", "mobile", "email", "name", "address", "invoiceStatus");
    }
}

package backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import static backend.Backend.Env.ERRNO;
import static backend.Backend.LOGIN;

/**
 * The stub backend's payment endpoint (see Backend): api/pay/mobile/createOrder, shared by the
 * areas that sell something. Each area names its orders by orderType with payable(): given an
 * orderIds value it answers the amount due and what paying does to the order. A wallet payment
 * checks the payment password and the balance, takes the amount from the balance (a walletRecords
 * row, flowType 2 consumption) and pays the order; an Alipay or WeChat payment is only created
 * here: it is settled by the payment service, which the app's ThirdPartyPay stands for, so the
 * order stays unpaid.
 */
final class PayRoutes {

    /** An order to pay: the amount due and what marks it paid. */
    record Order(double amount, Runnable markPaid) {
    }

    interface Payable {
        /** The order of this user with the given orderIds value, or a Refused. */
        Order find(Backend.Call call, String orderIds);
    }

    /** The payables of each backend (by its state). */
    private static final Map<State, Map<String, Payable>> PAYABLES = new WeakHashMap<>();

    private PayRoutes() {
    }

    static synchronized void payable(Backend b, String orderType, Payable payable) {
        PAYABLES.computeIfAbsent(b.state, key -> new HashMap<>()).put(orderType, payable);
    }

    static void register(Backend b) {
        State s = b.state;

        b.post("api/pay/mobile/createOrder", ERRNO, LOGIN, c -> {
            Payable payable;
            synchronized (PayRoutes.class) {
                payable = PAYABLES.getOrDefault(s, Map.of()).get(c.need("orderType"));
            }
            if (payable == null) throw new Backend.Refused("不支持的订单类型");
            Order order = payable.find(c, c.need("orderIds"));
            BigDecimal due = BigDecimal.valueOf(order.amount()).setScale(2, RoundingMode.HALF_UP);
            String amount = c.param("amount");
            if (amount != null && new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP).compareTo(due) != 0) {
                throw new Backend.Refused("支付金额与订单不符");
            }
            String method = c.need("method");
            if (!method.equals("wallet")) {
                if (!method.equals("alipay") && !method.equals("wxpay")) throw new Backend.Refused("不支持的支付方式");
                return null;
            }
            if (!c.user.has("payPassword")) throw new Backend.Refused("请先设置支付密码");
            if (!c.user.get("payPassword").getAsString().equals(c.param("password"))) throw new Backend.Refused("支付密码错误");
            BigDecimal balance = c.user.has("balance") ? c.user.get("balance").getAsBigDecimal() : BigDecimal.ZERO;
            if (balance.compareTo(due) < 0) throw new Backend.Refused("余额不足");
            c.user.addProperty("balance", balance.subtract(due));
            JsonObject record = new JsonObject();
            record.add("userId", c.user.get("id"));
            record.addProperty("type", 1);
            record.addProperty("flowType", 2);
            record.addProperty("amount", due.toPlainString());
            record.addProperty("createTime", System.currentTimeMillis());
            s.insert("walletRecords", record);
            order.markPaid().run();
            return null;
        });
    }
}

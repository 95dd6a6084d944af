package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.Backend.Env.ERRNO;
import static backend.Backend.Env.SUCCESS;
import static backend.Backend.LOGIN;

/**
 * The stub backend's "Me" endpoints (see Backend): order counts, wallet account and its records,
 * the wallet password by SMS code, profile update, membership orders, browsing history. The wallet is the user's
 * balance (and voucher, the credit); each change of it is a row of walletRecords (type 1 balance,
 * 2 credit; flowType 1 recharge, 2 consumption, 3 refund), as PayRoutes writes them.
 */
final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(Backend b) {
        State s = b.state;

        // Counts the user's orders of each kind: shop orders by their first category (goods, golf,
        // travel) or as matches, hotel orders and flight orders.
        b.get("api/shop/order/getUserOrderNum", ERRNO, LOGIN, c -> {
            int shop = 0, golf = 0, travel = 0, match = 0;
            for (JsonObject order : s.table("shopOrders")) {
                if (!mine(order, c)) continue;
                if (order.get("orderGoodsType").getAsString().equals("4")) match++;
                else if (order.get("category1Id").getAsInt() == 1002) golf++;
                else if (order.get("category1Id").getAsInt() == 1003) travel++;
                else shop++;
            }
            JsonObject data = new JsonObject();
            data.addProperty("sportNum", golf);
            data.addProperty("teachNum", 0);
            data.addProperty("healthNum", 0);
            data.addProperty("travelNum", travel);
            data.addProperty("shopNum", shop);
            data.addProperty("hotelNum", count(s, "hotelOrders", c));
            data.addProperty("flightNum", count(s, "flightOrders", c));
            data.addProperty("matchNum", match);
            return data;
        });

        b.post("api/pay/user/account", SUCCESS, LOGIN, c -> {
            if (c.intParam("userId", 0) != id(c)) throw new Backend.Refused("账户不存在");
            JsonObject result = new JsonObject();
            result.addProperty("userId", id(c));
            result.addProperty("remainAmount", amount(c.user, "balance"));
            result.addProperty("remainVoucher", amount(c.user, "voucher"));
            result.addProperty("totalAmount", total(s, c, 1));
            result.addProperty("totalVoucher", total(s, c, 2));
            result.addProperty("isSet", c.user.has("payPassword"));
            result.addProperty("status", 1);
            return result;
        });

        // The records of one wallet (type 1 balance, 2 credit), newest first, by page and size.
        b.post("api/pay/user/record", SUCCESS, LOGIN, c -> {
            String type = c.need("type");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject record : s.table("walletRecords")) {
                if (mine(record, c) && record.get("type").getAsString().equals(type)) rows.add(record);
            }
            rows.sort(Comparator.comparing((JsonObject r) -> r.get("createTime").getAsLong()).reversed());
            JsonArray items = new JsonArray();
            for (JsonObject row : page(rows, c)) items.add(Backend.pick(row, "amount", "createTime", "flowType"));
            JsonObject result = new JsonObject();
            result.add("items", items);
            return result;
        });

        // The code for the wallet password goes to the user's own phone.
        b.get("api/user/useraccount/sms", SUCCESS, LOGIN, c -> {
            String mobile = UserRoutes.mobile(c);
            if (!mobile.equals(c.user.get("mobile").getAsString())) throw new Backend.Refused("手机号与账号不符");
            System.out.println("[backend] SMS code for " + mobile + ": " + s.issueSmsCode(mobile));
            return null;
        });

        b.post("api/user/useraccount/updatepwd", SUCCESS, LOGIN, c -> {
            String password = c.need("password");
            if (!password.equals(c.param("confirmPassword"))) throw new Backend.Refused("两次密码不一致");
            if (!s.takeSmsCode(c.user.get("mobile").getAsString(), c.param("validcode"))) {
                throw new Backend.Refused("验证码错误或已过期");
            }
            c.user.addProperty("payPassword", password);
            return null;
        });

        // Changes only the fields sent.
        b.post("api/user/userinfo/update", SUCCESS, LOGIN, c -> {
            for (String name : new String[]{"nickname", "realname", "birthday", "avatar"}) {
                String value = c.param(name);
                if (value != null && !value.isEmpty()) c.user.addProperty(name, value);
            }
            if (c.param("gender") != null) c.user.addProperty("gender", c.intParam("gender", 0));
            return null;
        });

        // A membership order: one unpaid shop order of a member goods' product, paid online (payType
        // 1, through api/pay/mobile/createOrder as a shop order) or offline by transfer to the account
        // of the offlinePay setting, with the last four digits of the order number as remark code.
        b.post("api/shop/order/addCreditSubmit", ERRNO, LOGIN, c -> {
            JsonObject goods = s.find("goods", "id", c.need("goodsId"));
            if (goods == null || !goods.get("goodsType").getAsString().equals("member")) throw new Backend.Refused("会员商品不存在");
            JsonObject product = null;
            for (JsonElement row : goods.getAsJsonArray("products")) {
                if (row.getAsJsonObject().get("id").getAsString().equals(c.need("productId"))) product = row.getAsJsonObject();
            }
            if (product == null) throw new Backend.Refused("请选择充值金额！");
            JsonObject order = new JsonObject();
            order.add("userId", c.user.get("id"));
            order.addProperty("orderStatus", 101);
            order.add("brandId", goods.get("brandId"));
            order.addProperty("orderGoodsType", "1");
            order.add("category1Id", goods.get("category1Id"));
            order.addProperty("addTime", ShopOrderRoutes.now());
            order.addProperty("payType", c.intParam("payType", 1));
            JsonObject line = new JsonObject();
            line.add("goodsId", goods.get("id"));
            line.add("productId", product.get("id"));
            line.addProperty("number", 1);
            line.add("price", product.get("price"));
            JsonArray lines = new JsonArray();
            lines.add(line);
            order.add("goods", lines);
            order.addProperty("freightPrice", 0);
            order.addProperty("discountPrice", 0);
            order.addProperty("voucherPrice", 0);
            s.insert("shopOrders", order);
            String sn = String.format("%s%06d", ShopOrderRoutes.now().substring(0, 10).replace("-", ""), order.get("id").getAsInt());
            order.addProperty("orderSn", sn);
            JsonObject data = Backend.pick(s.setting("offlinePay"), "aliQrcodeUrl", "wxQrcodeUrl", "accountName", "accountBankName", "accountNo");
            JsonArray ids = new JsonArray();
            ids.add(order.get("id").getAsString());
            data.add("orderIds", ids);
            JsonArray sns = new JsonArray();
            sns.add(sn);
            data.add("orderSns", sns);
            data.addProperty("payMoney", OrderRoutes.money(OrderRoutes.actualPrice(order)));
            data.addProperty("remarkCode", sn.substring(sn.length() - 4));
            data.add("customerServiceTel", s.setting("app").get("customerServiceTel"));
            return data;
        });

        // The goods the user viewed, latest first, with their goods row's name, price and sales.
        b.get("api/shop/footprint/list", ERRNO, LOGIN, c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject print : s.table("footprints")) {
                if (mine(print, c)) rows.add(print);
            }
            rows.sort(Comparator.comparing((JsonObject r) -> r.get("updateTime").getAsString()).reversed());
            JsonArray data = new JsonArray();
            for (JsonObject print : page(rows, c)) {
                JsonObject goods = s.find("goods", "id", print.get("goodsId").getAsString());
                if (goods == null) continue;
                JsonObject item = Backend.pick(goods, "name", "picUrl", "retailPrice", "memberPrice", "sales");
                item.addProperty("id", print.get("id").getAsInt());
                item.addProperty("goodsId", goods.get("id").getAsInt());
                item.add("updateTime", print.get("updateTime"));
                if (goods.has("brandId")) {
                    JsonObject brand = s.find("brands", "id", goods.get("brandId").getAsString());
                    if (brand != null) item.add("brandName", brand.get("name"));
                }
                data.add(item);
            }
            return data;
        });

        b.post("api/shop/footprint/clean", ERRNO, LOGIN, c -> {
            s.table("footprints").removeIf(print -> mine(print, c));
            return null;
        });
    }

    /** The user's view of the goods, in their browsing history: one row a goods, of the latest view. */
    static void footprint(State s, Backend.Call c, JsonElement goodsId) {
        JsonObject print = null;
        for (JsonObject row : s.table("footprints")) {
            if (mine(row, c) && row.get("goodsId").getAsString().equals(goodsId.getAsString())) print = row;
        }
        if (print == null) {
            print = new JsonObject();
            print.add("userId", c.user.get("id"));
            print.add("goodsId", goodsId);
            s.insert("footprints", print);
        }
        print.addProperty("updateTime", ShopOrderRoutes.now());
    }

    private static int id(Backend.Call c) {
        return c.user.get("id").getAsInt();
    }

    private static boolean mine(JsonObject row, Backend.Call c) {
        return row.has("userId") && row.get("userId").getAsInt() == id(c);
    }

    private static int count(State s, String table, Backend.Call c) {
        int count = 0;
        for (JsonObject row : s.table(table)) {
            if (mine(row, c)) count++;
        }
        return count;
    }

    private static double amount(JsonObject user, String wallet) {
        return user.has(wallet) ? user.get(wallet).getAsDouble() : 0;
    }

    /** What went into the wallet: recharges and refunds. */
    private static double total(State s, Backend.Call c, int type) {
        double total = 0;
        for (JsonObject record : s.table("walletRecords")) {
            if (mine(record, c) && record.get("type").getAsInt() == type && record.get("flowType").getAsInt() != 2) {
                total += record.get("amount").getAsDouble();
            }
        }
        return total;
    }

    /** The rows of the asked page (page from 1, size rows). */
    private static List<JsonObject> page(List<JsonObject> rows, Backend.Call c) {
        int size = c.intParam("size", 15);
        int from = Math.max(0, (c.intParam("page", 1) - 1) * size);
        return from >= rows.size() ? List.of() : rows.subList(from, Math.min(rows.size(), from + size));
    }
}

package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Backend.Env.ERRNO;
import static backend.Backend.LOGIN;

/**
 * The stub backend's "my coupons" endpoints (see Backend): the user's coupons, usable (canUse 1:
 * unused and not expired) or not (2: used or expired), page by page; and the goods a coupon
 * covers (a coupon without goodsIds covers every shop goods).
 */
final class CouponRoutes {

    private CouponRoutes() {
    }

    static void register(Backend b) {
        State s = b.state;

        b.get("api/shop/userCoupon/getUserCouponList", ERRNO, LOGIN, c -> {
            boolean usable = c.intParam("canUse", 1) == 1;
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject owned : s.table("userCoupons")) {
                if (owned.get("userId").getAsInt() != c.user.get("id").getAsInt()) continue;
                JsonObject coupon = s.find("coupons", "id", owned.get("couponId").getAsString());
                boolean live = owned.get("status").getAsInt() == 0
                        && coupon.get("endTime").getAsString().compareTo(ShopOrderRoutes.now()) >= 0;
                if (live != usable) continue;
                JsonObject row = Backend.pick(coupon, "name", "startTime", "endTime");
                row.add("id", owned.get("id"));
                row.add("couponNo", owned.get("couponNo"));
                row.addProperty("discount", String.valueOf(coupon.get("discount").getAsDouble()));
                row.addProperty("minMoney", String.valueOf(coupon.get("minMoney").getAsDouble()));
                mine.add(row);
            }
            int limit = Math.max(1, c.intParam("limit", 15));
            int from = (Math.max(1, c.intParam("page", 1)) - 1) * limit;
            JsonArray page = new JsonArray();
            mine.subList(Math.min(from, mine.size()), Math.min(from + limit, mine.size())).forEach(page::add);
            return page;
        });

        b.get("api/shop/userCoupon/getCouponGoodsList", ERRNO, LOGIN, c -> {
            JsonObject owned = s.find("userCoupons", "id", c.need("ucId"));
            if (owned == null || owned.get("userId").getAsInt() != c.user.get("id").getAsInt()) {
                throw new Backend.Refused("优惠券不存在");
            }
            JsonArray goodsIds = s.find("coupons", "id", owned.get("couponId").getAsString()).getAsJsonArray("goodsIds");
            JsonArray out = new JsonArray();
            for (JsonObject goods : s.table("goods")) {
                boolean covered = goodsIds.size() == 0 ? goods.get("goodsType").getAsString().equals("goods")
                        : goodsIds.contains(goods.get("id"));
                if (!covered) continue;
                JsonObject row = Backend.pick(goods, "id", "name", "retailPrice", "memberPrice", "sales");
                // this list reads picUrl as a JSON object with the image's url
                JsonObject picture = new JsonObject();
                picture.add("url", goods.get("picUrl"));
                row.addProperty("picUrl", picture.toString());
                row.add("goodsId", goods.get("id"));
                row.addProperty("detailType", CartRoutes.detailType(goods));
                JsonObject brand = goods.has("brandId") ? s.find("brands", "id", goods.get("brandId").getAsString()) : null;
                if (brand != null) row.add("brandName", brand.get("name"));
                out.add(row);
            }
            return out;
        });
    }
}

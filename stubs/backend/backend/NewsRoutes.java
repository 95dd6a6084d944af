package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.Backend.Env.ERRNO;
import static backend.Backend.OPEN;

/**
 * The stub backend's news, topic and welfare endpoints (see Backend): the news categories and
 * their pages, the topic list, the welfare list and a welfare special with its topics and goods.
 */
final class NewsRoutes {

    private NewsRoutes() {
    }

    static void register(Backend b) {
        State s = b.state;

        b.get("api/shop/topic/categorys", ERRNO, OPEN, c -> {
            String type = c.need("topicType");
            JsonArray data = new JsonArray();
            for (JsonObject category : s.table("topicCategories")) {
                if (category.get("topicType").getAsString().equals(type)) {
                    JsonObject out = Backend.pick(category, "name");
                    out.add("categoryId", category.get("code"));
                    data.add(out);
                }
            }
            return data;
        });

        // The news of a category, newest first; the layout follows the number of pictures.
        b.get("api/shop/topicInformation/list", ERRNO, OPEN, c -> {
            String category = c.need("categoryId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject news : s.table("news")) {
                if (news.get("categoryId").getAsString().equals(category)) list.add(news);
            }
            list.sort(Comparator.comparing((JsonObject n) -> n.get("addTime").getAsString()).reversed());
            JsonArray data = new JsonArray();
            for (JsonElement row : HomePageRoutes.page(list, c.intParam("page", 1), c.intParam("size", 10))) {
                JsonObject news = row.getAsJsonObject();
                JsonObject out = Backend.pick(news, "id", "title", "subtitle", "picUrl");
                out.addProperty("readCount", news.get("readCount").getAsString());
                out.addProperty("topicType", 2);
                out.addProperty("detailUrl", "{base}h5/news/" + news.get("id").getAsString());
                JsonArray images = new JsonArray();
                if (news.has("picUrl")) images.add(image(news.get("picUrl").getAsString()));
                if (news.has("images")) for (JsonElement url : news.getAsJsonArray("images")) images.add(image(url.getAsString()));
                out.add("showImgs", images);
                out.addProperty("showType", images.size() == 0 ? 0 : images.size() >= 3 ? 3 : 2);
                data.add(out);
            }
            return data;
        });

        b.get("api/shop/topic/list", ERRNO, OPEN, c -> {
            String category = c.need("categoryId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject topic : s.table("topics")) {
                if (topic.get("categoryId").getAsString().equals(category)) list.add(topic);
            }
            JsonArray data = new JsonArray();
            for (JsonElement row : HomePageRoutes.page(list, c.intParam("page", 1), c.intParam("limit", 10))) {
                data.add(Backend.pick(row.getAsJsonObject(), "id", "picUrl"));
            }
            return data;
        });

        // Newest first.
        b.get("api/shop/welfare/list", ERRNO, OPEN, c -> {
            List<JsonObject> list = new ArrayList<>(s.table("welfare"));
            list.sort(Comparator.comparing((JsonObject w) -> w.get("addTime").getAsString()).reversed());
            JsonArray data = new JsonArray();
            for (JsonElement row : HomePageRoutes.page(list, c.intParam("page", 1), c.intParam("limit", 10))) {
                data.add(Backend.pick(row.getAsJsonObject(), "id", "title", "subtitle", "picUrl", "addTime"));
            }
            return data;
        });

        // A special: its text, then per topic a title row, its picture and its goods.
        b.get("api/shop/welfare/detail", ERRNO, OPEN, c -> {
            JsonObject welfare = s.find("welfare", "id", c.need("id"));
            if (welfare == null) throw new Backend.Refused("专题不存在");
            JsonArray list = new JsonArray();
            JsonObject content = new JsonObject();
            content.addProperty("itemType", 1);
            JsonObject text = new JsonObject();
            text.addProperty("type", "TEXT");
            text.addProperty("value", "<p>" + welfare.get("subtitle").getAsString() + "</p>");
            text.addProperty("showType", 3);
            content.add("contentBean", text);
            list.add(content);
            for (JsonElement topicId : welfare.getAsJsonArray("topicIds")) {
                JsonObject topic = s.find("topics", "id", topicId.getAsString());
                if (topic == null) continue;
                JsonObject title = new JsonObject();
                title.addProperty("itemType", 3);
                title.add("title", topic.get("title"));
                list.add(title);
                JsonObject picture = new JsonObject();
                picture.addProperty("itemType", 4);
                picture.add("topicBean", Backend.pick(topic, "id", "picUrl", "title"));
                list.add(picture);
                List<JsonObject> goodsList = new ArrayList<>();
                for (JsonElement goodsId : topic.getAsJsonArray("goodsIds")) {
                    JsonObject goods = s.find("goods", "id", goodsId.getAsString());
                    if (goods != null) goodsList.add(goods);
                }
                // a card of goods: 0 its top row, 2 a middle one, 1 its bottom, 3 a card of one
                for (int i = 0; i < goodsList.size(); i++) {
                    JsonObject goods = goodsList.get(i);
                    JsonObject item = new JsonObject();
                    item.addProperty("itemType", 2);
                    JsonObject bean = Backend.pick(goods, "id", "name", "retailPrice", "memberPrice", "sales");
                    bean.addProperty("picUrl", HomePageRoutes.cover(goods));
                    bean.addProperty("detailType", HomePageRoutes.detailType(goods));
                    int last = goodsList.size() - 1;
                    bean.addProperty("showType", last == 0 ? 3 : i == 0 ? 0 : i == last ? 1 : 2);
                    item.add("goodBean", bean);
                    list.add(item);
                }
            }
            JsonObject data = new JsonObject();
            data.add("title", welfare.get("title"));
            data.add("list", list);
            return data;
        });
    }

    private static JsonObject image(String url) {
        JsonObject image = new JsonObject();
        image.addProperty("type", "image");
        image.addProperty("value", url);
        image.addProperty("w", 320);
        image.addProperty("h", 160);
        return image;
    }
}

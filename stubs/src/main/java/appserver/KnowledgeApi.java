// Stands in for the app's own server (which cannot be had here): home page, search, knowledge items, their study,
// likes, collections, comments and games.
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import static appserver.AppServer.refuseIf;
import static appserver.Store.arr;
import static appserver.Store.i;
import static appserver.Store.obj;
import static appserver.Store.pick;
import static appserver.Store.put;
import static appserver.Store.s;

class KnowledgeApi {

    static void register(AppServer srv) {
        final Store st = srv.st;

        srv.on("Index/index", true, r -> {
            JsonArray notice = new JsonArray();
            for (JsonObject n : st.all("notices")) {
                notice.add(obj("content", s(n, "content"), "content_url", "/page/doc/" + s(n, "doc")));
            }
            JsonArray recommend = new JsonArray();
            for (JsonObject k : st.all("knowledge")) {
                if ("1".equals(s(k, "recommend")) && recommend.size() < 4) {
                    recommend.add(row(st, k));
                }
            }
            List<JsonObject> hot = ForumApi.visiblePosts(st, r.user, null);
            hot.sort(Comparator.comparing((JsonObject p) -> ForumApi.heat(st, p)).reversed());
            JsonArray forum = new JsonArray();
            for (JsonObject p : hot.subList(0, Math.min(3, hot.size()))) {
                forum.add(ForumApi.row(st, p, r.uid()));
            }
            return obj("notice", notice, "unfinished", MineApi.questionnaires(st, r.uid(), false).size(),
                    "recommend_list", recommend, "forum_list", forum, "no_study_num", unread(st, r.uid()).size(),
                    "no_read_num", MineApi.unreadMessages(st, r.uid(), "msg") + MineApi.unreadMessages(st, r.uid(), "reply"),
                    "banner", st.a("banners").deepCopy());
        });

        // ---------------- search ----------------

        srv.on("Search/hot", true, r -> {
            Map<String, Integer> counts = new TreeMap<>();
            for (JsonElement q : st.a("hot_search")) {
                counts.put(q.getAsString(), 1);
            }
            for (JsonObject q : st.all("searches")) {
                counts.merge(s(q, "q"), i(q, "n"), Integer::sum);
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, Integer> e : top(counts).subList(0, Math.min(8, counts.size()))) {
                out.add(obj("query", e.getKey()));
            }
            return out;
        });
        srv.on("Search/search", true, r -> {
            String q = r.need("keywords", "请输入搜索内容");
            JsonObject seen = st.findBy("searches", "q", q);
            if (seen == null) {
                st.add("searches", obj("q", q, "n", "1"));
            } else {
                seen.addProperty("n", String.valueOf(i(seen, "n") + 1));
            }
            String type = r.s("type");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject k : st.all("knowledge")) {
                if (!"3".equals(s(k, "type_id")) && (type.isEmpty() || type.equals(s(k, "type_id")))
                        && (s(k, "title").contains(q) || s(k, "body").contains(q))) {
                    JsonObject o = row(st, k);
                    put(o, "category", s(st.find("categories", s(k, "category_id")), "title"), "content", s(k, "body"),
                            "heat", heat(st, k));
                    found.add(o);
                }
            }
            if (type.isEmpty() || "3".equals(type)) {
                for (JsonObject p : ForumApi.visiblePosts(st, r.user, null)) {
                    if (s(p, "title").contains(q) || s(p, "content").contains(q)) {
                        JsonObject o = ForumApi.row(st, p, r.uid());
                        JsonArray imgs = o.getAsJsonArray("image_list");
                        put(o, "type_id", "3", "image_url", imgs.size() > 0 ? imgs.get(0).getAsString() : "",
                                "category", s(o, "forum_section"), "heat", ForumApi.heat(st, p));
                        found.add(o);
                    }
                }
            }
            if (r.i("sort", 1) == 2) {
                found.sort(Comparator.comparing((JsonObject o) -> i(o, "heat")).reversed());
            } else {
                Store.newest(found, "add_time");
            }
            for (JsonObject o : found) {
                o.remove("heat");
            }
            return arr(Store.page(found, r.i("page", 1)));
        });

        // ---------------- knowledge ----------------

        srv.on("Knowledge/lists", true, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject k : st.all("knowledge")) {
                if ((r.s("type_id").isEmpty() || r.s("type_id").equals(s(k, "type_id")))
                        && (r.s("category_id").isEmpty() || r.s("category_id").equals(s(k, "category_id")))) {
                    list.add(k);
                }
            }
            if (r.i("sort", 2) == 1) {
                list.sort(Comparator.comparing((JsonObject k) -> heat(st, k)).reversed());
            } else {
                Store.newest(list, "add_time");
            }
            return lists(st, r.uid(), Store.page(list, r.i("page", 1)));
        });
        srv.on("Knowledge/unread", true, r -> lists(st, r.uid(), Store.page(unread(st, r.uid()), r.i("page", 1))));
        srv.on("Knowledge/details", true, r -> {
            JsonObject k = item(st, r.s("id"));
            String id = s(k, "id");
            JsonObject info = info(st, k, r.uid(), "title", "add_time", "views", "image_url", "mp4_url");
            put(info, "collect_num", String.valueOf(MineApi.collectors(st, "k", id)),
                    "tag_list", k.has("tags") ? k.get("tags").deepCopy() : new JsonArray(),
                    "is_collect", MineApi.collected(st, r.uid(), "k", id) ? "1" : "0",
                    "is_share", s(st.setting(), "share"), "share_url", "/page/k/" + id, "share_title", s(k, "title"));
            return obj("info", info, "comment_list", commentList(st, id, s(k, "type_id"), r.uid(), 1, 3));
        });
        srv.on("Knowledge/gameDetails", true, r -> {
            JsonObject k = item(st, r.s("id"));
            String id = s(k, "id");
            JsonObject info = info(st, k, r.uid(), "id", "title", "image_url", "views");
            // ranking: each play scores 10 for its player
            Map<String, Integer> points = new TreeMap<>();
            for (JsonObject p : st.where("plays", "kid", id)) {
                points.merge(s(p, "uid"), i(p, "integral"), Integer::sum);
            }
            JsonArray ranking = new JsonArray();
            for (Map.Entry<String, Integer> e : top(points)) {
                JsonObject u = st.user(e.getKey());
                ranking.add(obj("head_img", s(u, "head_img"), "nickname", s(u, "nickname"),
                        "integral", String.valueOf(e.getValue())));
            }
            return obj("info", info, "game_ranking_list", ranking,
                    "comment_list", commentList(st, id, s(k, "type_id"), r.uid(), 1, 3));
        });
        srv.on("Knowledge/like", true, r -> {
            String id = r.s("id");
            boolean comment = "2".equals(r.s("type"));
            refuseIf(comment ? st.find("comments", id) == null : st.find("knowledge", id) == null, "内容不存在");
            boolean on = st.toggle("likes", (comment ? "kc:" : "k:") + id + ":" + r.uid());
            return r.ok(on ? "点赞成功" : "已取消点赞");
        });
        srv.on("Knowledge/collect", true, r -> {
            item(st, r.s("id"));
            return r.ok(MineApi.toggleCollect(st, r.uid(), "k", r.s("id")) ? "收藏成功" : "已取消收藏");
        });
        srv.on("Knowledge/commentList", true, r -> commentList(st, item(st, r.s("id")).get("id").getAsString(),
                r.s("type"), r.uid(), r.i("page", 1), Store.PAGE_SIZE));
        srv.on("Knowledge/comment", true, r -> {
            String content = r.need("content", "请输入评论内容");
            if ("2".equals(r.s("mode"))) {
                JsonObject c = st.get("comments", r.s("id"), "评论不存在");
                c.getAsJsonArray("replies").add(obj("uid", r.uid(), "content", content, "add_time", Store.now()));
                r.msg = "回复成功";
            } else {
                item(st, r.s("id"));
                st.add("comments", obj("kid", r.s("id"), "type", r.s("type"), "uid", r.uid(), "content", content,
                        "add_time", Store.now(), "replies", new JsonArray()));
                r.msg = "评论成功";
            }
            return null;
        });

        // ---------------- study: start and stop make one record; a long enough first study earns score ----------

        srv.on("Knowledge/startStudy", true, r -> {
            JsonObject k = item(st, r.s("id"));
            JsonObject study = st.add("studies", obj("uid", r.uid(), "kid", s(k, "id"), "start",
                    String.valueOf(System.currentTimeMillis()), "seconds", "0", "add_time", Store.now(), "stopped", "0"));
            return obj("id", s(study, "id"), "is_show_read_tips", rewarded(st, r.uid(), s(k, "id")) ? "0" : "1",
                    "read_time", readTime(k));
        });
        srv.on("Knowledge/stopStudy", true, r -> {
            JsonObject study = st.get("studies", r.s("read_id"), "学习记录不存在");
            refuseIf(!s(study, "uid").equals(r.uid()), "学习记录不存在");
            if (!"1".equals(s(study, "stopped"))) {
                long seconds = (System.currentTimeMillis() - Long.parseLong(s(study, "start"))) / 1000;
                study.addProperty("seconds", String.valueOf(seconds));
                study.addProperty("stopped", "1");
                JsonObject k = st.find("knowledge", s(study, "kid"));
                if (seconds >= Integer.parseInt(readTime(k)) && !rewarded(st, r.uid(), s(k, "id"))) {
                    study.addProperty("rewarded", "1");
                    int n = i(st.setting(), "study_reward");
                    st.score(r.user, n, ("1".equals(s(k, "type_id")) ? "视频学习：" : "文章学习：") + s(k, "title"));
                    return r.ok("学习完成，成就值 +" + n);
                }
            }
            return r.ok("学习已记录");
        });
        srv.on("Knowledge/startGame", true, r -> {
            JsonObject k = item(st, r.s("id"));
            st.add("plays", obj("uid", r.uid(), "kid", s(k, "id"), "integral", "10", "add_time", Store.now()));
            // the game screen ends its study record (read_id) when it closes
            return s(st.add("studies", obj("uid", r.uid(), "kid", s(k, "id"), "start",
                    String.valueOf(System.currentTimeMillis()), "seconds", "0", "add_time", Store.now(), "stopped", "0")), "id");
        });
    }

    /** The entries by value, highest first. */
    private static List<Map.Entry<String, Integer>> top(Map<String, Integer> counts) {
        List<Map.Entry<String, Integer>> list = new ArrayList<>(counts.entrySet());
        list.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        return list;
    }

    static JsonObject item(Store st, String id) {
        return st.get("knowledge", id, "内容不存在或已下架");
    }

    static int heat(Store st, JsonObject k) {
        return i(k, "views") + 3 * st.count("likes", "k:" + s(k, "id") + ":") + 2 * comments(st, s(k, "id")).size();
    }

    private static String readTime(JsonObject k) {
        return s(k, "read_time").isEmpty() ? "10" : s(k, "read_time");
    }

    /** Counts a view and gives the item's details: the fields named, counts, its page and the user's like. */
    private static JsonObject info(Store st, JsonObject k, String uid, String... fields) {
        k.addProperty("views", String.valueOf(i(k, "views") + 1));
        String id = s(k, "id");
        JsonObject info = pick(k, fields);
        put(info, "likes_num", String.valueOf(st.count("likes", "k:" + id + ":")),
                "comment_num", String.valueOf(comments(st, id).size()), "content_url", "/page/k/" + id,
                "is_like", st.flag("likes", "k:" + id + ":" + uid));
        return info;
    }

    /** A knowledge list row (KnowledgeInfo.ListBean, HomeDataInfo.RecommendListBean). */
    static JsonObject row(Store st, JsonObject k) {
        JsonObject o = pick(k, "id", "type_id", "image_url", "title", "add_time", "views");
        put(o, "likes_num", String.valueOf(st.count("likes", "k:" + s(k, "id") + ":")),
                "comment_num", String.valueOf(comments(st, s(k, "id")).size()),
                "is_image", s(k, "image_url").isEmpty() ? "0" : "1", "play_num", s(k, "views"));
        return o;
    }

    private static JsonObject lists(Store st, String uid, List<JsonObject> page) {
        JsonArray list = new JsonArray();
        for (JsonObject k : page) {
            list.add(row(st, k));
        }
        JsonArray banner = new JsonArray();
        for (JsonObject k : st.all("knowledge")) {
            if ("1".equals(s(k, "recommend")) && "2".equals(s(k, "type_id"))) { // the banner opens articles only
                banner.add(pick(k, "id", "title", "image_url"));
            }
        }
        return obj("type", st.a("knowledge_types").deepCopy(), "category", st.a("categories").deepCopy(),
                "list", list, "recommend_list", banner, "no_read_num", String.valueOf(unread(st, uid).size()));
    }

    /** Videos and articles the user has not studied yet, newest first. */
    static List<JsonObject> unread(Store st, String uid) {
        Set<String> done = studiedIds(st, uid);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject k : st.all("knowledge")) {
            if (!"3".equals(s(k, "type_id")) && !done.contains(s(k, "id"))) {
                out.add(k);
            }
        }
        Store.newest(out, "add_time");
        return out;
    }

    static Set<String> studiedIds(Store st, String uid) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject s : st.where("studies", "uid", uid)) {
            ids.add(s(s, "kid"));
        }
        return ids;
    }

    private static boolean rewarded(Store st, String uid, String kid) {
        return st.first("studies", "uid", uid, "kid", kid, "rewarded", "1") != null;
    }

    /** An item's comments listed under its own comment type (1 video, 2 article, 3 game: its type_id). */
    static List<JsonObject> comments(Store st, String kid) {
        return comments(st, kid, s(st.find("knowledge", kid), "type_id"));
    }

    /** The comments on an item posted under the comment type (seeded ones have their item's). */
    static List<JsonObject> comments(Store st, String kid, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.where("comments", "kid", kid)) {
            if ((c.has("type") ? s(c, "type") : s(st.find("knowledge", kid), "type_id")).equals(type)) {
                out.add(c);
            }
        }
        Store.newest(out, "add_time");
        return out;
    }

    /** A page of an item's comments, newest first, each with its replies (KnowledgeAllCommentInfo). */
    private static JsonArray commentList(Store st, String kid, String type, String uid, int page, int size) {
        JsonArray out = new JsonArray();
        List<JsonObject> all = comments(st, kid, type);
        int from = (page - 1) * size;
        for (JsonObject c : all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))) {
            JsonObject u = st.user(s(c, "uid"));
            JsonArray replies = new JsonArray();
            for (JsonElement e : c.getAsJsonArray("replies")) {
                JsonObject rep = e.getAsJsonObject();
                replies.add(obj("author", s(st.user(s(rep, "uid")), "nickname"), "add_time", s(rep, "add_time"),
                        "content", s(rep, "content")));
            }
            String id = s(c, "id");
            out.add(obj("id", id, "head_img", s(u, "head_img"), "nickname", s(u, "nickname"), "add_time",
                    s(c, "add_time"), "likes_num", String.valueOf(st.count("likes", "kc:" + id + ":")),
                    "is_like", st.flag("likes", "kc:" + id + ":" + uid), "content", s(c, "content"),
                    "comment_list", replies));
        }
        return out;
    }
}

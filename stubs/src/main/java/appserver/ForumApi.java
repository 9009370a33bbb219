// Stands in for the app's own server (which cannot be had here): forum sections, posts, replies, likes, collections,
// forwards and moderation.
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static appserver.AppServer.refuseIf;
import static appserver.Store.i;
import static appserver.Store.obj;
import static appserver.Store.pick;
import static appserver.Store.put;
import static appserver.Store.s;

class ForumApi {

    static void register(AppServer srv) {
        final Store st = srv.st;

        srv.on("Forum/recommend", true, r -> {
            List<JsonObject> posts = new ArrayList<>();
            for (JsonObject p : visiblePosts(st, r.user, null)) {
                if (recommended(st, p)) {
                    posts.add(p);
                }
            }
            return rows(st, r, sorted(st, posts, r.s("sort")));
        });
        srv.on("Forum/sectionPost", true, r -> {
            JsonObject section = st.get("sections", r.s("section_id"), "圈子不存在");
            List<JsonObject> posts = visiblePosts(st, r.user, s(section, "id"));
            JsonArray recommend = new JsonArray();
            for (JsonObject p : sorted(st, posts, "hot")) {
                if (recommended(st, p) && recommend.size() < 10) {
                    recommend.add(row(st, p, r.uid()));
                }
            }
            return obj("section_info", section(st, section), "forum_post", rows(st, r, sorted(st, posts, r.s("sort"))),
                    "forum_recommend", recommend);
        });
        srv.on("Forum/sectionList", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject sec : st.all("sections")) {
                out.add(section(st, sec));
            }
            return out;
        });
        srv.on("Forum/ageGroup", true, r -> st.a("age_groups").deepCopy());
        srv.on("Forum/info", true, r -> {
            JsonObject p = post(st, r);
            if (r.i("page", 1) == 1) {
                p.addProperty("views", String.valueOf(i(p, "views") + 1));
            }
            JsonArray replies = new JsonArray();
            for (JsonObject rep : Store.page(replies(st, s(p, "id")), r.i("page", 1))) {
                JsonObject u = st.user(s(rep, "uid"));
                JsonArray images = new JsonArray();
                for (JsonElement img : rep.getAsJsonArray("images")) {
                    images.add(obj("url", img.getAsString()));
                }
                JsonArray quote = new JsonArray();
                if (rep.has("quote")) {
                    quote.add(rep.get("quote").deepCopy());
                }
                JsonObject o = pick(rep, "address", "id", "content", "add_time");
                put(o, "author_id", s(rep, "uid"), "nickname", s(u, "nickname"), "head_img", s(u, "head_img"),
                        "likes_num", String.valueOf(st.count("likes", "r:" + s(rep, "id") + ":")),
                        "is_like", st.flag("likes", "r:" + s(rep, "id") + ":" + r.uid()), "image_list", images,
                        "comment_list", quote);
                replies.add(o);
            }
            return obj("info", row(st, p, r.uid()), "reply_list", replies);
        });
        srv.on("Forum/add", true, r -> {
            notBanned(r);
            JsonObject section = st.get("sections", r.s("section_id"), "请选择圈子");
            String title = r.need("title", "请输入标题");
            String content = r.need("content", "请输入内容");
            JsonArray images = new JsonArray();
            for (java.util.Map.Entry<String, AppServer.Upload> f : r.files.entrySet()) {
                if (f.getKey().startsWith("images")) {
                    images.add(srv.save(f.getValue()));
                }
            }
            boolean where = "1".equals(r.s("show_address"));
            st.add("posts", obj("section_id", s(section, "id"), "uid", r.uid(), "title", title, "content", content,
                    "add_time", Store.now(), "views", "0", "images", images, "visible", r.s("visible").isEmpty() ? "1"
                            : r.s("visible"), "address", where ? r.s("address") : "",
                    "longitude", where ? r.s("longitude") : "", "latitude", where ? r.s("latitude") : "",
                    "bb_category_id", r.s("bb_category_id"), "recommend", "0"));
            return r.ok("发布成功");
        });
        srv.on("Forum/reply", true, r -> {
            notBanned(r);
            String content = r.need("content", "请输入回复内容");
            JsonObject p;
            JsonObject quote = null;
            if ("2".equals(r.s("type"))) {
                quote = st.get("replies", r.s("id"), "回复不存在");
                p = st.get("posts", s(quote, "tid"), "帖子不存在");
            } else {
                p = st.get("posts", r.s("id"), "帖子不存在");
            }
            JsonObject rep = obj("tid", s(p, "id"), "uid", r.uid(), "content", content, "add_time", Store.now(),
                    "images", new JsonArray(), "address", r.s("address"));
            if (quote != null) {
                rep.add("quote", obj("author", s(st.user(s(quote, "uid")), "nickname"), "add_time",
                        s(quote, "add_time"), "content", s(quote, "content")));
            }
            st.add("replies", rep);
            // the post's author (and the quoted reply's author) find the reply in their message box
            String title = s(p, "title");
            if (!s(p, "uid").equals(r.uid())) {
                st.message(s(p, "uid"), "reply", "0", title, content, r.uid(), s(p, "id"));
            }
            if (quote != null && !s(quote, "uid").equals(r.uid()) && !s(quote, "uid").equals(s(p, "uid"))) {
                st.message(s(quote, "uid"), "reply", "0", title, content, r.uid(), s(p, "id"));
            }
            return r.ok("回复成功");
        });
        srv.on("Forum/like", true, r -> {
            boolean reply = "2".equals(r.s("type"));
            if (reply) {
                st.get("replies", r.s("id"), "回复不存在");
            } else {
                st.get("posts", r.s("id"), "帖子不存在");
            }
            return r.ok(st.toggle("likes", (reply ? "r:" : "p:") + r.s("id") + ":" + r.uid()) ? "点赞成功" : "已取消点赞");
        });
        srv.on("Forum/collect", true, r -> {
            JsonObject p = st.get("posts", r.s("tid"), "帖子不存在");
            return r.ok(MineApi.toggleCollect(st, r.uid(), "p", s(p, "id")) ? "收藏成功" : "已取消收藏");
        });
        srv.on("Forum/forward", true, r -> {
            refuseIf("0".equals(s(st.setting(), "forward")), "转发功能未开启");
            JsonObject p = st.get("posts", r.s("tid"), "帖子不存在");
            String mark = "f:" + s(p, "id") + ":" + r.uid();
            if (!st.has("forwards", mark)) {
                st.toggle("forwards", mark);
            }
            return r.ok("转发成功");
        });
        srv.on("Forum/userIndex", true, r -> {
            JsonObject u = st.get("users", r.s("member_id"), "用户不存在");
            JsonObject o = pick(u, "gender", "age", "integral", "head_img", "bb_gender", "bb_age");
            o.addProperty("bb_age", s(u, "bb_age").replace("岁", "")); // this page adds the 岁 itself
            o.addProperty("page_title", s(u, "nickname") + "的主页");
            o.addProperty("study_num", String.valueOf(KnowledgeApi.studiedIds(st, s(u, "id")).size()));
            o.addProperty("collect_num", String.valueOf(MineApi.collects(st, s(u, "id"), "k").size()
                    + MineApi.collects(st, s(u, "id"), "p").size()));
            return o;
        });

        // ---------------- moderation (admins): ids are post ids, or reply ids when tid is "1" ----------------

        srv.on("Forum/banned", true, r -> {
            admin(r);
            for (String id : Store.ids(r.s("ids"))) {
                JsonObject o = st.find("1".equals(r.s("tid")) ? "replies" : "posts", id);
                JsonObject u = o == null ? null : st.user(s(o, "uid"));
                if (u != null) {
                    u.addProperty("banned", "1");
                    st.message(s(u, "id"), "msg", "0", "禁言通知", "您因违反社区规定已被禁言。", r.uid(), "");
                }
            }
            return r.ok("已禁言");
        });
        srv.on("Forum/delForum", true, r -> {
            admin(r);
            for (String id : Store.ids(r.s("ids"))) {
                JsonObject p = st.find("posts", id);
                if (p != null) {
                    for (JsonObject rep : replies(st, id)) {
                        st.remove("replies", rep);
                    }
                    st.remove("posts", p);
                }
            }
            return r.ok("删除成功");
        });
        srv.on("Forum/delReply", true, r -> {
            admin(r);
            for (String id : Store.ids(r.s("ids"))) {
                JsonObject rep = st.find("replies", id);
                if (rep != null) {
                    st.remove("replies", rep);
                }
            }
            return r.ok("删除成功");
        });
    }

    private static void admin(AppServer.Req r) {
        refuseIf(!"1".equals(s(r.user, "is_admin")), "没有管理权限");
    }

    private static void notBanned(AppServer.Req r) {
        refuseIf("1".equals(s(r.user, "banned")), "您已被禁言");
    }

    private static JsonObject post(Store st, AppServer.Req r) {
        JsonObject p = st.get("posts", r.s("tid"), "帖子不存在或已删除");
        refuseIf(!visible(p, r.user), "没有权限查看该帖子");
        return p;
    }

    /** visible: 1 everyone, 2 customer service (type 29), 3 experts (type 28), 4 admins; authors and admins see all. */
    static boolean visible(JsonObject p, JsonObject u) {
        String v = s(p, "visible");
        return v.isEmpty() || "1".equals(v) || s(p, "uid").equals(s(u, "id")) || "1".equals(s(u, "is_admin"))
                || ("2".equals(v) && "29".equals(s(u, "user_type"))) || ("3".equals(v) && "28".equals(s(u, "user_type")));
    }

    /** The posts the user may see, of one section or (sectionId null) all. */
    static List<JsonObject> visiblePosts(Store st, JsonObject u, String sectionId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : st.all("posts")) {
            if ((sectionId == null || sectionId.equals(s(p, "section_id"))) && visible(p, u)) {
                out.add(p);
            }
        }
        return out;
    }

    static List<JsonObject> replies(Store st, String tid) {
        return st.where("replies", "tid", tid);
    }

    /** Picked by the editors, or popular enough (heat at least settings.recommend_heat). */
    static boolean recommended(Store st, JsonObject p) {
        return "1".equals(s(p, "recommend")) || heat(st, p) >= i(st.setting(), "recommend_heat");
    }

    static int heat(Store st, JsonObject p) {
        return i(p, "views") + 3 * st.count("likes", "p:" + s(p, "id") + ":") + 2 * replies(st, s(p, "id")).size();
    }

    /** "hot" = by heat, anything else newest first. */
    private static List<JsonObject> sorted(Store st, List<JsonObject> posts, String sort) {
        if ("hot".equals(sort)) {
            posts.sort(Comparator.comparing((JsonObject p) -> heat(st, p)).reversed());
        } else {
            Store.newest(posts, "add_time");
        }
        return posts;
    }

    private static JsonArray rows(Store st, AppServer.Req r, List<JsonObject> posts) {
        JsonArray out = new JsonArray();
        for (JsonObject p : Store.page(posts, r.i("page", 1))) {
            out.add(row(st, p, r.uid()));
        }
        return out;
    }

    /** A post as ForumItemBean. */
    static JsonObject row(Store st, JsonObject p, String uid) {
        String id = s(p, "id");
        JsonObject author = st.user(s(p, "uid"));
        JsonObject o = pick(p, "id", "views", "title", "address", "add_time", "content");
        JsonObject section = st.find("sections", s(p, "section_id"));
        put(o, "topic_id", s(p, "section_id"), "forum_section", s(section, "title"), "icon_url", s(section, "img"),
                "start_date", s(p, "add_time").substring(0, 10),
                "stop_date", s(p, "stop_date").isEmpty() ? "至今" : s(p, "stop_date"),
                "comment_num", String.valueOf(replies(st, id).size()),
                "likes_num", String.valueOf(st.count("likes", "p:" + id + ":")), "author_id", s(p, "uid"),
                "nickname", s(author, "nickname"), "head_img", s(author, "head_img"), "content_url", "/page/post/" + id,
                "is_forward", st.flag("forwards", "f:" + id + ":" + uid),
                "is_like", st.flag("likes", "p:" + id + ":" + uid),
                "is_collect", MineApi.collected(st, uid, "p", id) ? "1" : "0",
                "collect_num", String.valueOf(MineApi.collectors(st, "p", id)),
                "image_list", p.has("images") ? p.get("images").deepCopy() : new JsonArray());
        return o;
    }

    private static JsonObject section(Store st, JsonObject sec) {
        int replies = 0;
        int views = 0;
        for (JsonObject p : st.where("posts", "section_id", s(sec, "id"))) {
            replies += replies(st, s(p, "id")).size();
            views += i(p, "views");
        }
        JsonObject o = pick(sec, "id", "title", "description", "img");
        o.addProperty("post_count", String.valueOf(replies));
        o.addProperty("view_count", String.valueOf(views));
        return o;
    }
}

// Stands in for the app's own server (which cannot be had here): messages, study and collection records, score,
// goods, lottery, questionnaires, experts, help, feedback, settings and app use time.
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static appserver.AppServer.refuseIf;
import static appserver.Store.arr;
import static appserver.Store.i;
import static appserver.Store.obj;
import static appserver.Store.pick;
import static appserver.Store.put;
import static appserver.Store.s;

class MineApi {

    static void register(AppServer srv) {
        final Store st = srv.st;

        // ---------------- messages: kind "msg" notices, "reply" replies to the user's posts ----------------

        srv.on("Message/lists", true, r -> {
            String kind = "reply".equals(r.s("type")) ? "reply" : "msg";
            JsonArray list = new JsonArray();
            for (JsonObject m : Store.page(messages(st, r.uid(), kind), r.i("page", 1))) {
                JsonObject o = pick(m, "id", "title", "content", "time", "is_read");
                JsonObject from = st.user(s(m, "from_uid"));
                o.addProperty("head_img", s(from, "head_img"));
                o.addProperty("nickname", from == null ? "系统通知" : s(from, "nickname"));
                list.add(o);
            }
            return obj("msg_no_num", String.valueOf(unreadMessages(st, r.uid(), "msg")),
                    "reply_no_num", String.valueOf(unreadMessages(st, r.uid(), "reply")), "list", list);
        });
        srv.on("Message/details", true, r -> {
            JsonObject m = st.find("messages", r.s("id"));
            refuseIf(m == null || !s(m, "uid").equals(r.uid()), "消息不存在");
            JsonObject o = pick(m, "title", "time", "content", "type");
            JsonObject p = st.find("posts", s(m, "tid"));
            if ("reply".equals(s(m, "kind")) && p != null) {
                JsonObject row = ForumApi.row(st, p, r.uid());
                o = pick(row, "title", "head_img", "nickname", "add_time", "address", "likes_num", "comment_num",
                        "forum_section", "views", "collect_num", "author_id", "content_url", "content");
                o.addProperty("time", s(m, "time"));
                o.addProperty("type", s(m, "type"));
                o.addProperty("content_url", s(o, "content_url").substring(1)); // the reply screen joins it to the address
            }
            return o;
        });
        srv.on("Message/read", true, r -> {
            for (JsonObject m : mine(st, r)) {
                m.addProperty("is_read", "1");
            }
            return r.ok("已标记为已读");
        });
        srv.on("Message/delete", true, r -> {
            for (JsonObject m : mine(st, r)) {
                st.remove("messages", m);
            }
            return r.ok("删除成功");
        });

        // ---------------- study records, own and another member's ----------------

        srv.on("Study/info", true, r -> studyInfo(st, r.user));
        srv.on("Study/otherInfo", true, r -> studyInfo(st, st.get("users", r.s("member_id"), "用户不存在")));
        srv.on("Study/history", true, r -> studyHistory(st, r.uid(), r.i("page", 1)));
        srv.on("Study/otherHistory", true, r -> studyHistory(st, member(st, r), r.i("page", 1)));

        // ---------------- score, goods and lottery ----------------

        srv.on("Integral/info", true, r -> obj("is_share", s(st.setting(), "share"), "integer",
                s(r.user, "integral"), "integral_descript", s(st.setting(), "integral_descript"),
                "integral_sum", st.scoreByDay(r.user)));
        srv.on("Integral/history", true, r -> picks(Store.page(own(st, "scores", r.uid(), "time"), r.i("page", 1)),
                "remark", "time", "type", "num"));
        srv.on("Integral/goods", true, r -> obj("integral", s(r.user, "integral"), "product_list",
                pick(st.db.getAsJsonObject("goods"), "huafei", "liouliang")));
        srv.on("Integral/exchange", true, r -> {
            JsonObject goods = null;
            String type = "1";
            for (String kind : new String[]{"huafei", "liouliang"}) {
                for (JsonElement e : st.db.getAsJsonObject("goods").getAsJsonArray(kind)) {
                    if (s(e.getAsJsonObject(), "id").equals(r.s("id"))) {
                        goods = e.getAsJsonObject();
                        type = "huafei".equals(kind) ? "1" : "2";
                    }
                }
            }
            refuseIf(goods == null, "商品不存在");
            String mobile = AccountApi.phone(r.s("mobile"));
            refuseIf(i(r.user, "integral") < i(goods, "total"), "成就值不足");
            String what = s(goods, "num") + ("1".equals(type) ? "元话费" : "元流量");
            st.score(r.user, -i(goods, "total"), "兑换" + what);
            st.add("exchanges", obj("uid", r.uid(), "type", type, "num", s(goods, "num"), "total", s(goods, "total"),
                    "mobile", mobile, "add_time", Store.now(), "status_text", "审核中"));
            st.message(r.uid(), "msg", "0", "兑换申请已提交", what + "将在审核通过后充值到 " + mobile, "", "");
            return r.ok("兑换申请已提交，" + what + "将在审核通过后充值到 " + mobile);
        });
        srv.on("Integral/exchangeHistory", true, r -> picks(Store.page(own(st, "exchanges", r.uid(), "add_time"),
                r.i("page", 1)), "type", "num", "total", "mobile", "add_time", "status_text"));
        srv.on("Lottery/info", true, r -> {
            boolean score = !"2".equals(r.s("type"));
            JsonObject l = st.db.getAsJsonObject("lottery").getAsJsonObject(score ? "1" : "2");
            return obj("title", s(l, "title"), "ran", draws(st, r.user, score), "status", i(l, "status"),
                    "onceran", i(l, "onceran"));
        });
        srv.on("Lottery/draw", true, r -> {
            boolean score = !"2".equals(r.s("type"));
            JsonObject l = st.db.getAsJsonObject("lottery").getAsJsonObject(score ? "1" : "2");
            refuseIf(i(l, "status") != 1, "抽奖活动未开启");
            refuseIf(draws(st, r.user, score) < 1, score ? "成就值不足" : "抽奖次数已用完");
            if (score) {
                st.score(r.user, -i(l, "onceran"), "成就值抽奖");
            } else {
                r.user.addProperty("login_draws", String.valueOf(i(r.user, "login_draws") - 1));
            }
            int roll = st.rnd.nextInt(st.all("prizes").stream().mapToInt(p -> i(p, "weight")).sum());
            JsonObject prize = null;
            for (JsonObject p : st.all("prizes")) {
                roll -= i(p, "weight");
                prize = prize == null && roll < 0 ? p : prize;
            }
            String type = s(prize, "product_type");
            boolean real = "1".equals(type) || "2".equals(type);
            st.add("lottery_records", obj("uid", r.uid(), "product_type", type, "status", real ? "1" : "0",
                    "lucky_title", s(prize, "title"), "remark", s(l, "title"), "add_time", Store.now()));
            r.msg = real ? "恭喜中奖：" + s(prize, "title") : "很遗憾，没有中奖";
            return real ? s(prize, "title") : "";
        });
        srv.on("Lottery/history", true, r -> picks(Store.page(own(st, "lottery_records", r.uid(), "add_time"),
                r.i("page", 1)), "id", "product_type", "status", "lucky_title", "remark", "add_time"));
        srv.on("Lottery/use", true, r -> {
            JsonObject rec = st.find("lottery_records", r.s("id"));
            refuseIf(rec == null || !s(rec, "uid").equals(r.uid()), "奖品不存在");
            refuseIf(!"1".equals(s(rec, "status")), "奖品已使用");
            String mobile = AccountApi.phone(r.s("mobile"));
            rec.addProperty("status", "2");
            rec.addProperty("mobile", mobile);
            return r.ok(s(rec, "lucky_title") + "将在审核通过后充值到 " + mobile);
        });

        // ---------------- collections: kind "k" knowledge, "p" posts ----------------

        srv.on("Collect/article", true, r -> collectArticles(st, r.uid(), r.i("page", 1)));
        srv.on("Collect/otherArticle", true, r -> collectArticles(st, member(st, r), r.i("page", 1)));
        srv.on("Collect/forum", true, r -> collectPosts(st, r.uid(), r.i("page", 1)));
        srv.on("Collect/otherForum", true, r -> collectPosts(st, member(st, r), r.i("page", 1)));

        // ---------------- questionnaires ----------------

        srv.on("Question/lists", true, r -> {
            JsonArray list = new JsonArray();
            for (JsonObject q : Store.page(questionnaires(st, r.uid(), "1".equals(r.s("status"))), r.i("page", 1))) {
                list.add(obj("question_id", s(q, "id"), "question_title", s(q, "title"), "question_cover",
                        s(q, "cover")));
            }
            return obj("list", list);
        });
        srv.on("Question/start", true, r -> {
            JsonObject q = st.get("questionnaires", r.s("question_id"), "问卷不存在");
            refuseIf(done(st, r.uid(), s(q, "id")), "您已完成该问卷");
            JsonArray list = new JsonArray();
            for (JsonElement e : q.getAsJsonArray("list")) {
                list.add(pick(e.getAsJsonObject(), "id", "title", "question_remark", "answer_type", "answer_json",
                        "answer_title"));
            }
            return obj("title", s(q, "title"), "list", list);
        });
        srv.on("Question/answer", true, r -> {
            JsonObject q = st.get("questionnaires", r.s("question_id"), "问卷不存在");
            JsonArray pages = q.getAsJsonArray("list");
            int index = -1;
            for (int n = 0; n < pages.size(); n++) {
                if (s(pages.get(n).getAsJsonObject(), "id").equals(r.s("id"))) {
                    index = n;
                }
            }
            refuseIf(index < 0, "题目不存在");
            JsonObject page = pages.get(index).getAsJsonObject();
            String answer = r.need("answer", "请作答后再进入下一题");
            for (JsonObject old : st.where("answers", "uid", r.uid(), "qid", s(q, "id"), "item", r.s("id"))) {
                st.remove("answers", old);
            }
            st.add("answers", obj("uid", r.uid(), "qid", s(q, "id"), "item", r.s("id"), "answer", answer,
                    "extra", r.s("extra")));
            if (page.has("field")) {
                // some answers of the entry questionnaire fill in the profile
                r.user.addProperty(s(page, "field"), answer);
            }
            // a single choice may lead to another page ("jump": {option index: page index})
            int next = index + 1;
            if (page.has("jump") && page.getAsJsonObject("jump").has(r.s("extra"))) {
                next = page.getAsJsonObject("jump").get(r.s("extra")).getAsInt();
            }
            if (!"1".equals(r.s("is_last")) && next < pages.size()) {
                r.msg = "提交成功";
                return obj("next", next);
            }
            if (!done(st, r.uid(), s(q, "id"))) {
                st.add("question_done", obj("uid", r.uid(), "qid", s(q, "id"), "time", Store.now()));
                st.score(r.user, i(q, "reward"), "完成问卷：" + s(q, "title"));
                if (s(q, "id").equals(s(st.setting(), "entry_question"))) {
                    r.user.addProperty("is_question", "1");
                }
            }
            r.msg = "问卷已完成";
            return obj("next", "finish");
        });

        // ---------------- more: about, feedback, help, version, share ----------------

        srv.on("More/about", false, r -> obj("about", "/page/doc/about"));
        srv.on("More/feedback", true, r -> {
            String text = r.s("content");
            refuseIf(text.length() > 200, "反馈内容不能超过200字");
            refuseIf(r.s("overall_rating").isEmpty() && text.isEmpty(), "请评分或填写反馈内容");
            st.add("feedback", obj("uid", r.uid(), "overall_rating", r.s("overall_rating"), "content_rating",
                    r.s("content_rating"), "functional_rating", r.s("functional_rating"), "content", text,
                    "add_time", Store.now()));
            System.out.println("[appserver] feedback from user " + r.uid() + ": " + text);
            return r.ok("提交成功");
        });
        srv.on("More/feedbackHint", false, r -> st.a("feedback_labels").deepCopy());
        srv.on("Help/index", false, r -> {
            JsonArray kf = new JsonArray();
            for (JsonObject u : st.all("users")) {
                if ("29".equals(s(u, "user_type")) && !"1".equals(s(u, "is_admin"))) {
                    kf.add(pick(u, "id", "nickname"));
                }
            }
            JsonArray list = new JsonArray();
            for (JsonObject h : st.all("help")) {
                if (s(h, "title").contains(r.s("keyword"))) {
                    list.add(obj("title", s(h, "title"), "url", "/page/doc/" + s(h, "doc")));
                }
            }
            return obj("kf_list", kf, "online_status", kf.size() > 0 ? s(st.setting(), "online_status") : "0",
                    "line_remark", s(st.setting(), "line_remark"), "list", list);
        });
        srv.on("More/version", false, r -> {
            // no path when there is no newer version than the one installed
            refuseIf(s(st.setting(), "apk_path").isEmpty(), "已是最新版本");
            return obj("path", s(st.setting(), "apk_path"));
        });
        srv.on("More/share", true, r -> obj("url", "/page/doc/share", "text", s(st.setting(), "share_text")));

        // ---------------- settings ----------------

        srv.on("Setting/system", false, r -> pick(st.setting(), "forward", "register", "push", "share"));
        srv.on("Setting/skinList", true, r -> {
            JsonArray out = new JsonArray();
            for (String id : new String[]{"1", "2", "3", "4"}) {
                out.add(obj("id", id, "is_active", id.equals(skin(r.user)) ? "1" : "0"));
            }
            return out;
        });
        srv.on("Setting/skin", true, r -> {
            refuseIf(!r.s("skin_id").matches("[1-4]"), "皮肤不存在");
            r.user.addProperty("skin_id", r.s("skin_id"));
            return r.ok("皮肤设置成功");
        });
        srv.on("Setting/push", true, r -> {
            JsonObject push = push(r.user);
            JsonArray mores = new JsonArray();
            JsonArray less = new JsonArray();
            for (JsonObject c : st.all("categories")) {
                String mark = "," + s(c, "id") + ",";
                mores.add(obj("id", s(c, "id"), "title", s(c, "title"), "select", ("," + s(push, "mores")).contains(mark) ? "1" : "0"));
                less.add(obj("id", s(c, "id"), "title", s(c, "title"), "select", ("," + s(push, "decrease")).contains(mark) ? "1" : "0"));
            }
            JsonArray reads = new JsonArray();
            for (int n = 1; n <= 5; n++) {
                reads.add(obj("id", String.valueOf(n), "title", n + "次"));
            }
            return obj("push_set", obj("times", s(push, "times"), "type", s(push, "type"), "mores", mores,
                    "decrease", less), "article_type", st.a("categories").deepCopy(), "type_list",
                    arr(List.of(obj("id", "1", "title", "视频"), obj("id", "2", "title", "文章"))), "read_list", reads);
        });
        srv.on("Setting/pushSubmit", true, r -> {
            refuseIf("0".equals(s(st.setting(), "push")), "推送设置未开放");
            int times = r.i("times", 0);
            refuseIf(times < 1 || times > 5 || !r.s("type").matches("[12]"), "设置有误");
            String mores = commaList(r.s("mores"));
            String less = commaList(r.s("decrease"));
            r.user.add("push", obj("times", String.valueOf(times), "type", r.s("type"), "mores", mores,
                    "decrease", less));
            return r.ok("设置成功");
        });

        // ---------------- app use time ----------------

        srv.on("UseApp/start", true, r -> s(st.add("app_use", obj("uid", r.uid(), "start",
                String.valueOf(System.currentTimeMillis()), "end", "")), "id"));
        srv.on("UseApp/end", true, r -> {
            JsonObject use = st.find("app_use", r.s("use_app_id"));
            refuseIf(use == null || !s(use, "uid").equals(r.uid()), "记录不存在");
            long end = System.currentTimeMillis();
            use.addProperty("end", String.valueOf(end));
            return r.ok("本次使用" + Math.max(1, (end - Long.parseLong(s(use, "start"))) / 60000) + "分钟");
        });

        // ---------------- experts: consultation sessions and their queues ----------------

        srv.on("Expert/lists", true, r -> {
            List<JsonObject> list = r.s("category_id").isEmpty() ? st.all("experts")
                    : st.where("experts", "category_id", r.s("category_id"));
            String by = "2".equals(r.s("sort_id")) ? "consults" : "id";
            list.sort(Comparator.comparing((JsonObject e) -> i(e, by)).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject e : list) {
                out.add(expert(st, e));
            }
            return obj("category", st.a("expert_categories").deepCopy(), "sort",
                    arr(List.of(obj("id", "1", "title", "最新"), obj("id", "2", "title", "最热"))), "list", out);
        });
        srv.on("Expert/details", true, r -> {
            JsonObject e = st.get("experts", r.s("id"), "专家咨询不存在");
            boolean open = !"1".equals(s(e, "is_status"));
            return obj("info", expert(st, e), "is_chat", open ? "1" : "0", "queue_num",
                    String.valueOf(ahead(st, e, r.uid())), "is_chat_msg", open ? "" : "本次咨询已结束");
        });
        srv.on("Expert/advisory", true, r -> {
            JsonObject e = st.get("experts", r.s("expert_id"), "专家咨询不存在");
            refuseIf("1".equals(s(e, "is_status")), "本次咨询已结束");
            int ahead = ahead(st, e, r.uid());
            if (ahead == e.getAsJsonArray("queue").size()) {
                e.getAsJsonArray("queue").add(obj("uid", r.uid(), "time", String.valueOf(System.currentTimeMillis())));
                e.addProperty("consults", String.valueOf(i(e, "consults") + 1));
            }
            refuseIf(ahead > 0, "已加入排队，您前面还有" + ahead + "位");
            return r.ok("已接通专家");
        });
    }

    // ---------------- helpers the other handlers share ----------------

    /** The id of the member named by "member_id". */
    private static String member(Store st, AppServer.Req r) {
        return s(st.get("users", r.s("member_id"), "用户不存在"), "id");
    }

    private static JsonArray picks(List<JsonObject> list, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonObject o : list) {
            out.add(pick(o, keys));
        }
        return out;
    }

    /** The user's collections of a kind ("k" knowledge, "p" posts) whose target still exists, newest first. */
    static List<JsonObject> collects(Store st, String uid, String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.where("collects", "uid", uid, "kind", kind)) {
            if (st.find("k".equals(kind) ? "knowledge" : "posts", s(c, "target")) != null) {
                out.add(c);
            }
        }
        Store.newest(out, "add_time");
        return out;
    }

    static boolean collected(Store st, String uid, String kind, String target) {
        return st.first("collects", "uid", uid, "kind", kind, "target", target) != null;
    }

    static int collectors(Store st, String kind, String target) {
        return st.where("collects", "kind", kind, "target", target).size();
    }

    /** Collects or uncollects; returns whether it is collected now. */
    static boolean toggleCollect(Store st, String uid, String kind, String target) {
        JsonObject c = st.first("collects", "uid", uid, "kind", kind, "target", target);
        if (c != null) {
            st.remove("collects", c);
            return false;
        }
        st.add("collects", obj("uid", uid, "kind", kind, "target", target, "add_time", Store.now()));
        return true;
    }

    /** The questionnaires the user has done (done = true) or not yet. */
    static List<JsonObject> questionnaires(Store st, String uid, boolean done) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : st.all("questionnaires")) {
            if (done(st, uid, s(q, "id")) == done) {
                out.add(q);
            }
        }
        return out;
    }

    private static boolean done(Store st, String uid, String qid) {
        return st.first("question_done", "uid", uid, "qid", qid) != null;
    }

    static int unreadMessages(Store st, String uid, String kind) {
        return st.where("messages", "uid", uid, "kind", kind, "is_read", "0").size();
    }

    private static List<JsonObject> messages(Store st, String uid, String kind) {
        List<JsonObject> out = st.where("messages", "uid", uid, "kind", kind);
        Store.newest(out, "time");
        return out;
    }

    /** The user's messages named by the comma list "ids". */
    private static List<JsonObject> mine(Store st, AppServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : Store.ids(r.s("ids"))) {
            JsonObject m = st.find("messages", id);
            if (m != null && s(m, "uid").equals(r.uid())) {
                out.add(m);
            }
        }
        refuseIf(out.isEmpty(), "请选择消息");
        return out;
    }

    private static List<JsonObject> own(Store st, String list, String uid, String timeKey) {
        List<JsonObject> out = st.where(list, "uid", uid);
        Store.newest(out, timeKey);
        return out;
    }

    private static List<JsonObject> finishedStudies(Store st, String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : st.where("studies", "uid", uid, "stopped", "1")) {
            if (st.find("knowledge", s(o, "kid")) != null) {
                out.add(o);
            }
        }
        Store.newest(out, "add_time");
        return out;
    }

    private static JsonObject studyInfo(Store st, JsonObject u) {
        int seconds = 0;
        for (JsonObject o : finishedStudies(st, s(u, "id"))) {
            seconds += i(o, "seconds");
        }
        int points = 0;
        for (JsonObject h : st.where("scores", "uid", s(u, "id"))) {
            if (s(h, "remark").matches("(视频|文章)学习.*")) {
                points += i(h, "num");
            }
        }
        return obj("head_img", s(u, "head_img"), "nickname", s(u, "nickname"), "counts",
                String.valueOf(KnowledgeApi.studiedIds(st, s(u, "id")).size()), "sum_time", (seconds + 59) / 60 + "分钟",
                "sum_integral", String.valueOf(points), "is_share", s(st.setting(), "share"));
    }

    private static JsonObject studyHistory(Store st, String uid, int page) {
        JsonArray list = new JsonArray();
        for (JsonObject o : Store.page(finishedStudies(st, uid), page)) {
            JsonObject k = st.find("knowledge", s(o, "kid"));
            int sec = i(o, "seconds");
            list.add(obj("type_id", s(k, "type_id"), "study_id", s(k, "id"), "study_title", s(k, "title"),
                    "image_url", s(k, "image_url"), "is_image", s(k, "image_url").isEmpty() ? "0" : "1",
                    "add_time", s(o, "add_time"), "study_time", sec / 60 + "分" + sec % 60 + "秒"));
        }
        return obj("list", list);
    }

    private static JsonObject collectArticles(Store st, String uid, int page) {
        JsonArray list = new JsonArray();
        for (JsonObject c : Store.page(collects(st, uid, "k"), page)) {
            JsonObject k = st.find("knowledge", s(c, "target"));
            list.add(obj("id", s(c, "id"), "collect_id", s(k, "id"), "add_time", s(c, "add_time"), "title",
                    s(k, "title"), "image", s(k, "image_url"), "type_id", s(k, "type_id"), "content", s(k, "body"),
                    "image_url", s(k, "image_url"), "is_image", s(k, "image_url").isEmpty() ? "0" : "1"));
        }
        return obj("article_counts", String.valueOf(collects(st, uid, "k").size()), "forum_counts",
                String.valueOf(collects(st, uid, "p").size()), "list", list);
    }

    private static JsonObject collectPosts(Store st, String uid, int page) {
        JsonArray list = new JsonArray();
        for (JsonObject c : Store.page(collects(st, uid, "p"), page)) {
            JsonObject p = st.find("posts", s(c, "target"));
            JsonArray images = p.getAsJsonArray("images");
            list.add(obj("collect_id", s(p, "id"), "title", s(p, "title"), "topic_title",
                    s(st.find("sections", s(p, "section_id")), "title"), "image_url",
                    images.size() > 0 ? images.get(0).getAsString() : "", "is_image", images.size() > 0 ? "1" : "0",
                    "add_time", s(c, "add_time")));
        }
        return obj("list", list);
    }

    /** Draws left: score lottery = score / cost, login lottery = draws earned by daily logins. */
    private static int draws(Store st, JsonObject u, boolean score) {
        if (score) {
            int cost = i(st.db.getAsJsonObject("lottery").getAsJsonObject("1"), "onceran");
            return cost > 0 ? i(u, "integral") / cost : 0;
        }
        return i(u, "login_draws");
    }

    private static String skin(JsonObject u) {
        return s(u, "skin_id").isEmpty() ? "2" : s(u, "skin_id");
    }

    private static JsonObject push(JsonObject u) {
        return u.has("push") ? u.getAsJsonObject("push") : obj("times", "3", "type", "2", "mores", "", "decrease", "");
    }

    /** "a,b," from any comma list ("" for none). */
    private static String commaList(String text) {
        StringBuilder b = new StringBuilder();
        for (String id : Store.ids(text)) {
            b.append(id).append(',');
        }
        return b.toString();
    }

    /**
     * How many wait before the user in the session's queue (its whole length if the user is not in it). A place in
     * the queue lasts settings.consult_minutes from joining; seeded places (time "0") stay.
     */
    private static int ahead(Store st, JsonObject e, String uid) {
        JsonArray queue = e.getAsJsonArray("queue");
        long now = System.currentTimeMillis();
        for (int n = queue.size() - 1; n >= 0; n--) {
            long t = Long.parseLong(s(queue.get(n).getAsJsonObject(), "time"));
            if (t > 0 && now - t > i(st.setting(), "consult_minutes") * 60000L) {
                queue.remove(n);
            }
        }
        for (int n = 0; n < queue.size(); n++) {
            if (s(queue.get(n).getAsJsonObject(), "uid").equals(uid)) {
                return n;
            }
        }
        return queue.size();
    }

    /** A consultation session with its expert (ExpertAdviceDetailsInfo.InfoBean). */
    private static JsonObject expert(Store st, JsonObject e) {
        JsonObject u = st.user(s(e, "uid"));
        JsonObject o = pick(e, "id", "title", "description", "type_title", "online_day", "online_time_start",
                "online_time_end", "is_status");
        put(o, "expert_uid", s(e, "uid"), "e_nickname", s(u, "nickname"), "e_role_id", s(u, "user_type"),
                "e_head_img", s(u, "head_img"), "e_description", s(u, "intro"),
                "e_gender", s(u, "gender").isEmpty() ? "0" : s(u, "gender"), "e_category_id", s(e, "category_id"),
                "e_category_title", s(st.find("expert_categories", s(e, "category_id")), "title"),
                "e_mobile", s(u, "mobile"));
        return o;
    }
}

// Stands in for the app's own server (which cannot be had here): accounts, codes, login, profile and IM user lookups.
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.UUID;

import static appserver.AppServer.refuseIf;
import static appserver.Store.obj;
import static appserver.Store.pick;
import static appserver.Store.put;
import static appserver.Store.s;

class AccountApi {

    static void register(AppServer srv) {
        final Store st = srv.st;

        srv.on("Login/sendCode", false, r -> {
            String mobile = phone(r.s("mobile"));
            JsonObject owner = st.findBy("users", "mobile", mobile);
            refuseIf("2".equals(r.s("type")) && owner == null, "该手机号未注册");
            refuseIf(!"2".equals(r.s("type")) && owner != null && owner != r.user, "该手机号已被使用");
            sendCode(st, mobile);
            return r.ok("验证码已发送");
        });
        srv.on("Login/register", false, r -> {
            String mobile = phone(r.s("mobile"));
            refuseIf(st.findBy("users", "mobile", mobile) != null || st.findBy("users", "account", mobile) != null, "该手机号已注册");
            checkCode(st, mobile, r.s("code"));
            String pwd = newPassword(r);
            st.add("users", obj("account", mobile, "mobile", mobile, "password", pwd, "user_type", "1", "is_admin", "0",
                    "nickname", "用户" + mobile.substring(7), "head_img", "", "gender", "0", "age", "", "email", "",
                    "nursery_name", "", "bb_gender", "0", "bb_age", "", "bb_category_id", "1", "integral", "0",
                    "is_consent", "0", "is_question", "0", "is_extract", "0", "skin_id", "2"));
            return r.ok("注册成功");
        });
        srv.on("Login/login", false, r -> {
            String account = r.need("mobile", "请输入账号");
            JsonObject u = st.findBy("users", "account", account);
            if (u == null) {
                u = st.findBy("users", "mobile", account);
            }
            refuseIf(u == null || !s(u, "password").equals(r.s("password")), "账号或密码错误");
            u.addProperty("key", UUID.randomUUID().toString().replace("-", ""));
            if (!Store.today().equals(s(u, "last_login_day"))) {
                // the first login of a day earns one draw of the login lottery
                u.addProperty("last_login_day", Store.today());
                u.addProperty("login_draws", String.valueOf(Store.i(u, "login_draws") + 1));
            }
            r.msg = "登录成功";
            return obj("user_key", s(u, "key"), "r_token", s(u, "id") + ":rt", // the IM reads the user before ':'
                    "is_mobile", s(u, "mobile").isEmpty() ? "0" : "1", "is_consent", s(u, "is_consent"),
                    "is_question", s(u, "is_question"), "is_extract", s(u, "is_extract"),
                    "user_type", s(u, "user_type"), "is_admin", s(u, "is_admin"));
        });
        srv.on("Login/findPasswordOne", false, r -> {
            String mobile = phone(r.s("mobile"));
            JsonObject u = st.findBy("users", "mobile", mobile);
            refuseIf(u == null, "该手机号未注册");
            checkCode(st, mobile, r.s("code"));
            String key = UUID.randomUUID().toString().replace("-", "");
            st.resetKeys.put(key, s(u, "id"));
            return obj("mobile_key", key);
        });
        srv.on("Login/findPasswordTwo", false, r -> {
            JsonObject u = st.user(String.valueOf(st.resetKeys.get(r.s("key"))));
            refuseIf(u == null, "验证已失效，请重新获取验证码");
            u.addProperty("password", newPassword(r));
            st.resetKeys.remove(r.s("key"));
            return r.ok("密码已重置，请重新登录");
        });
        srv.on("Login/bindMobile", true, r -> {
            String mobile = phone(r.s("mobile"));
            JsonObject owner = st.findBy("users", "mobile", mobile);
            refuseIf(owner != null && owner != r.user, "该手机号已被使用");
            checkCode(st, mobile, r.s("code"));
            r.user.addProperty("mobile", mobile);
            return r.ok("绑定成功");
        });
        srv.on("Login/agreement", false, r -> obj("msg", s(st.setting(), "agreement")));
        srv.on("Login/consent", true, r -> "/page/doc/consent");
        srv.on("Login/signConsent", true, r -> {
            r.user.addProperty("is_consent", "1");
            return r.ok("签署成功");
        });

        // ---------------- profile ----------------

        srv.on("User/info", true, r -> {
            JsonObject u = r.user;
            JsonObject o = pick(u, "id", "nickname", "head_img", "gender", "nursery_name", "user_type", "mobile",
                    "bb_category_id", "integral");
            put(o, "uid", o.remove("id"), "r_token", r.uid() + ":rt",
                    "un_question", String.valueOf(MineApi.questionnaires(st, r.uid(), false).size()),
                    "un_lottery", s(u, "login_draws").isEmpty() ? "0" : s(u, "login_draws"),
                    "study_num", String.valueOf(KnowledgeApi.studiedIds(st, r.uid()).size()));
            o.addProperty("collection_num", String.valueOf(MineApi.collects(st, r.uid(), "k").size()
                    + MineApi.collects(st, r.uid(), "p").size()));
            o.add("integral_sum", st.scoreByDay(u));
            return o;
        });
        srv.on("User/basicInfo", true, r -> pick(r.user, "nickname", "head_img", "age", "gender", "bb_age",
                "bb_gender", "nursery_name"));
        srv.on("User/otherInfo", true, r -> {
            JsonObject o = pick(r.user, "id", "nickname", "head_img", "gender", "mobile", "age", "email");
            o.add("uid", o.remove("id"));
            return o;
        });
        srv.on("User/updateHeadImg", true, r -> {
            AppServer.Upload file = r.files.get("head_img");
            refuseIf(file == null || file.bytes.length == 0, "请选择头像图片");
            String url = srv.save(file);
            r.user.addProperty("head_img", url);
            r.msg = "头像已更新";
            return url;
        });
        AppServer.Api nickname = r -> {
            String name = r.need("nickname", "昵称不能为空");
            refuseIf(name.length() > 20, "昵称不能超过20个字"); // the app's edit box takes 20
            r.user.addProperty("nickname", name);
            return r.ok("修改成功");
        };
        srv.on("User/updateNickname", true, nickname);
        srv.on("User/updateOtherNickname", true, nickname);
        srv.on("User/updateOtherAge", true, r -> {
            int age = r.i("age", -1);
            refuseIf(age < 1 || age > 120, "请输入正确的年龄");
            r.user.addProperty("age", String.valueOf(age));
            return r.ok("修改成功");
        });
        srv.on("User/updateOtherSex", true, r -> {
            String g = r.s("gender");
            refuseIf(!g.matches("[012]"), "请选择性别");
            r.user.addProperty("gender", g);
            return r.ok("修改成功");
        });
        srv.on("User/updatePassword", true, r -> {
            refuseIf(!s(r.user, "password").equals(r.s("old_password")), "原密码错误");
            r.user.addProperty("password", newPassword(r));
            return r.ok("密码修改成功");
        });

        // ---------------- changing the bound phone: prove it is you (old phone's code or password), then bind ----------

        srv.on("User/mobileInfo", true, r -> obj("mobile", s(r.user, "mobile")));
        srv.on("User/sendMobileCode", true, r -> {
            String mobile = r.s("mobile").isEmpty() ? s(r.user, "mobile") : phone(r.s("mobile"));
            refuseIf(mobile.isEmpty(), "尚未绑定手机号");
            JsonObject owner = st.findBy("users", "mobile", mobile);
            refuseIf(owner != null && owner != r.user, "该手机号已被使用");
            sendCode(st, mobile);
            return r.ok("验证码已发送");
        });
        srv.on("User/checkMobileCode", true, r -> {
            checkCode(st, s(r.user, "mobile"), r.s("code"));
            r.user.addProperty("change_ok", "1");
            return r.ok("验证成功");
        });
        srv.on("User/checkPassword", true, r -> {
            refuseIf(!s(r.user, "password").equals(r.s("password")), "密码错误");
            r.user.addProperty("change_ok", "1");
            return r.ok("验证成功");
        });
        srv.on("User/changeMobile", true, r -> {
            refuseIf(!"1".equals(s(r.user, "change_ok")), "请先验证原手机号或登录密码");
            String mobile = phone(r.s("mobile"));
            refuseIf(mobile.equals(s(r.user, "mobile")), "新手机号与原手机号相同");
            refuseIf(st.findBy("users", "mobile", mobile) != null, "该手机号已被使用");
            checkCode(st, mobile, r.s("code"));
            r.user.addProperty("mobile", mobile);
            r.user.remove("change_ok");
            return r.ok("手机号已更换");
        });

        // ---------------- IM: names and pictures of chat partners ----------------

        srv.on("Im/batchAdmin", true, r -> imUsers(st, r.s("ids"), false));
        srv.on("Im/batchUser", true, r -> imUsers(st, r.s("ids"), true));
    }

    /** The parents (parents = true) or staff among the ids, as {nickname, head_img}. */
    private static JsonArray imUsers(Store st, String ids, boolean parents) {
        JsonArray out = new JsonArray();
        for (String id : Store.ids(ids)) {
            JsonObject u = st.user(id);
            if (u != null && parents == "1".equals(s(u, "user_type"))) {
                out.add(pick(u, "nickname", "head_img"));
            }
        }
        return out;
    }

    static String phone(String mobile) {
        refuseIf(!mobile.matches("1\\d{10}"), "请输入正确的手机号");
        return mobile;
    }

    private static void sendCode(Store st, String mobile) {
        String code = String.format("%06d", st.rnd.nextInt(1000000));
        st.codes.put(mobile, code);
        System.out.println("[appserver] SMS to " + mobile + ": 您的验证码是 " + code + "，10分钟内有效。");
    }

    private static void checkCode(Store st, String mobile, String code) {
        refuseIf(code.isEmpty() || !code.equals(st.codes.get(mobile)), "验证码错误");
        st.codes.remove(mobile);
    }

    private static String newPassword(AppServer.Req r) {
        String pwd = r.s("password");
        refuseIf(pwd.length() < 6 || pwd.length() > 16, "密码长度为6-16位");
        refuseIf(!pwd.equals(r.s("repassword")), "两次输入的密码不一致");
        return pwd;
    }
}

/*
 * Turns each screen action into one request. action() builds an NAction from Config.UserAction(),
 * sets ADDRESS plus a BaseQuestConfig path and a request code, and returns it. Each method then
 * chains put calls for its parameters and, where the reply has a fixed shape, a type token, and
 * hands the result to the handler's requestAsynGet or requestAsynPost. Nothing is returned;
 * results arrive later at the handler, keyed by the code. Reads mostly use GET and changes use
 * POST.
 */
package com.obritor.baobaoshu.common.quest;

import android.widget.EditText;

import com.google.gson.reflect.TypeToken;
import com.obritor.baobaoshu.common.mode.ShareInfo;
import com.obritor.baobaoshu.forum.mode.AgeGroupBean;
import com.obritor.baobaoshu.forum.mode.ForumInfoBean;
import com.obritor.baobaoshu.forum.mode.ForumItemBean;
import com.obritor.baobaoshu.forum.mode.ForumSectionBean;
import com.obritor.baobaoshu.forum.mode.ForumUserIndexBean;
import com.obritor.baobaoshu.forum.mode.SectionInfoBean;
import com.obritor.baobaoshu.home.mode.HomeDataInfo;
import com.obritor.baobaoshu.knowledge.mode.KnowledgeAllCommentInfo;
import com.obritor.baobaoshu.knowledge.mode.KnowledgeDetailsInfo;
import com.obritor.baobaoshu.knowledge.mode.KnowledgeGameDetailsInfo;
import com.obritor.baobaoshu.knowledge.mode.KnowledgeInfo;
import com.obritor.baobaoshu.knowledge.mode.StartStudyInfo;
import com.obritor.baobaoshu.login.bean.LoginAndRegisterInfo;
import com.obritor.baobaoshu.login.bean.MobileKeyInfo;
import com.obritor.baobaoshu.login.bean.UserRegistrationAgreementInfo;
import com.obritor.baobaoshu.main.mode.HotSearchEntryInfo;
import com.obritor.baobaoshu.main.mode.SearchResultInfo;
import com.obritor.baobaoshu.message.mode.MessageDetailsInfo;
import com.obritor.baobaoshu.message.mode.MessageListInfo;
import com.obritor.baobaoshu.mine.mode.AboutInfo;
import com.obritor.baobaoshu.mine.mode.AccomplishmentScoreExchangeHistoryInfo;
import com.obritor.baobaoshu.mine.mode.AchievementValueForGoodsInfo;
import com.obritor.baobaoshu.mine.mode.ChangeBindPhoneInfo;
import com.obritor.baobaoshu.mine.mode.CommonUserInfo;
import com.obritor.baobaoshu.mine.mode.ExpertAdviceDetailsInfo;
import com.obritor.baobaoshu.mine.mode.ExpertAdviceInfo;
import com.obritor.baobaoshu.mine.mode.HelpCenterInfo;
import com.obritor.baobaoshu.mine.mode.LotteryHistoryListInfo;
import com.obritor.baobaoshu.mine.mode.LotteryInfo;
import com.obritor.baobaoshu.mine.mode.MineCollectArticleInfo;
import com.obritor.baobaoshu.mine.mode.MineCollectForumInfo;
import com.obritor.baobaoshu.mine.mode.MineQuestionnaireInfo;
import com.obritor.baobaoshu.mine.mode.MyAchievementHistoryInfo;
import com.obritor.baobaoshu.mine.mode.MyAchievementInfo;
import com.obritor.baobaoshu.mine.mode.MyStudyHistoryInfo;
import com.obritor.baobaoshu.mine.mode.MyStudyInfo;
import com.obritor.baobaoshu.mine.mode.OtherInfo;
import com.obritor.baobaoshu.mine.mode.PushSettingInfo;
import com.obritor.baobaoshu.mine.mode.QuestionnaireSurveyDataInfo;
import com.obritor.baobaoshu.mine.mode.SkinListInfo;
import com.obritor.baobaoshu.mine.mode.SystemSettingInfo;
import com.obritor.baobaoshu.mine.mode.UserBasicInformationInfo;
import com.sunrun.sunrunframwork.http.NAction;
import com.sunrun.sunrunframwork.http.NetRequestHandler;


import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static com.obritor.baobaoshu.common.quest.BaseQuestConfig.*;

/**
 * 所有网络请求。每个请求带上登录用户的 user_key，回复以调用方处理的请求码交给调用方。
 */
public class BaseQuestStart {

    private static NAction action(String path, int code) {
        // Config.UserAction() supplies the starting action, and each method chains its put calls
        // onto the object returned here.
        NAction action = Config.UserAction();
        // The URL is formed from ADDRESS at call time; for example, ADDRESS "X/" with LOGIN gives
        // "X/Api/V1/Login/login".
        action.setUrl(ADDRESS + path);
        // Each method below sets exactly one code here. Replies are told apart by the code alone,
        // so methods that share a code give the handler callbacks it cannot distinguish.
        action.setRequestCode(code);
        return action;
    }

    /**
     * Whether the logged-in user may moderate the forum ("is_admin" of the login info is "1").
     */
    public static boolean isAminUser() {
        // A null info, or any is_admin other than "1", gives false.
        LoginAndRegisterInfo info = Config.getLoginAndRegisterInfo();
        return info != null && "1".equals(info.getIs_admin());
    }

    // ---------------- 登录注册 ----------------

    /**
     * type 1 register/bind, 2 password reset
     */
    public static void getVerificationCode(NetRequestHandler h, String phone, int type, int deviceType) {
        // Posts mobile, type and device_type; the reply carries no type token.
        h.requestAsynPost(action(SEND_CODE, CODE_GET_VERIFICATION_CODE)
                .put("mobile", phone).put("type", type).put("device_type", deviceType));
    }

    public static void registered(NetRequestHandler h, String phone, String pwd, String confirmPwd, String code) {
        // confirmPwd is sent under the key repassword.
        h.requestAsynPost(action(REGISTER, CODE_REGISTERED)
                .put("mobile", phone).put("password", pwd).put("repassword", confirmPwd).put("code", code));
    }

    public static void login(NetRequestHandler h, String account, String pwd, int deviceType) {
        // The account string goes out under the key mobile, and the reply is parsed as
        // LoginAndRegisterInfo.
        h.requestAsynPost(action(LOGIN, CODE_LOGIN).setTypeToken(LoginAndRegisterInfo.class)
                .put("mobile", account).put("password", pwd).put("device_type", deviceType));
    }

    public static void findPasswordOne(NetRequestHandler h, String phone, String code) {
        // The reply is typed MobileKeyInfo; findPasswordTwo then takes a key string with the new
        // password.
        h.requestAsynPost(action(FIND_PASSWORD_ONE, CODE_FIND_PASSWORD_ONE).setTypeToken(MobileKeyInfo.class)
                .put("mobile", phone).put("code", code));
    }

    public static void findPasswordTwo(NetRequestHandler h, String key, String pwd, String confirmPwd) {
        // key is sent as key, and confirmPwd as repassword.
        h.requestAsynPost(action(FIND_PASSWORD_TWO, CODE_FIND_PASSWORD_TWO)
                .put("key", key).put("password", pwd).put("repassword", confirmPwd));
    }

    public static void bindPhoneNumber(NetRequestHandler h, String phone, String code) {
        // Posts mobile and code to the bind path; the reply is untyped.
        h.requestAsynPost(action(BIND_MOBILE, CODE_BIND_PHONE_NUMBER)
                .put("mobile", phone).put("code", code));
    }

    public static void getUserRegistrationAgreement(NetRequestHandler h) {
        // Read by GET, with the reply typed UserRegistrationAgreementInfo under CODE_AGREEMENT.
        h.requestAsynGet(action(AGREEMENT, CODE_AGREEMENT).setTypeToken(UserRegistrationAgreementInfo.class));
    }

    /**
     * data: the URL of the consent text
     */
    public static void getInformedConsent(NetRequestHandler h) {
        // The String type token keeps the reply data as plain text instead of a bean.
        h.requestAsynGet(action(INFORMED_CONSENT, CODE_INFORMED_CONSENT).setTypeToken(String.class));
    }

    public static void signInformedConsent(NetRequestHandler h) {
        // Posts with no parameters beyond whatever the base action carries.
        h.requestAsynPost(action(SIGN_INFORMED_CONSENT, CODE_SIGN_INFORMED_CONSENT));
    }

    // ---------------- 论坛 ----------------

    /**
     * sort null or "hot"
     */
    public static void forumRecommends(NetRequestHandler h, int page, String sort) {
        // The anonymous TypeToken subclass keeps the full List<ForumItemBean> type, which a class
        // literal would lose to erasure. Every list reply below uses the same pattern. A null sort
        // is put as null.
        h.requestAsynGet(action(FORUM_RECOMMEND, CODE_FORUM_RECOMMENDS)
                .setTypeToken(new TypeToken<List<ForumItemBean>>() {
                })
                .put("page", page).put("sort", sort));
    }

    public static void forumSectionPost(NetRequestHandler h, String themeId, String sort, int page) {
        // themeId is sent as section_id.
        h.requestAsynGet(action(FORUM_SECTION_POST, CODE_FORUM_SECTION_POST).setTypeToken(SectionInfoBean.class)
                .put("section_id", themeId).put("sort", sort).put("page", page));
    }

    public static void forumInfo(NetRequestHandler h, String tid, int page) {
        // The reply is typed ForumInfoBean; tid and page are sent.
        h.requestAsynGet(action(FORUM_INFO, CODE_FORUM_INFO).setTypeToken(ForumInfoBean.class)
                .put("tid", tid).put("page", page));
    }

    public static void addForum(NetRequestHandler h, String sectionId, EditText title, EditText content, int visibility,
                                List<File> images, double longitude, double latitude, String address, String bbId,
                                boolean withLocation) {
        // Turns the coordinates into text with String.valueOf, then defers to the String overload.
        // For example, 116.4 becomes "116.4", but a tiny value such as 0.0001 becomes "1.0E-4".
        addForum(h, sectionId, title, content, visibility, images, String.valueOf(longitude), String.valueOf(latitude),
                address, bbId, withLocation);
    }

    /**
     * visibility 1..4 (所有人/客服/专家/管理员); images go as images[0..n]
     */
    public static void addForum(NetRequestHandler h, String sectionId, EditText title, EditText content, int visibility,
                                List<File> images, String longitude, String latitude, String address, String bbId,
                                boolean withLocation) {
        // Reads both EditTexts' text at call time. A null or empty image list is put as null,
        // visibility goes out as visible, bbId as bb_category_id, and withLocation as show_address
        // 1 or 0.
        h.requestAsynPost(action(FORUM_ADD, CODE_ADD_FORUM)
                .put("section_id", sectionId)
                .put("title", title.getText().toString())
                .put("content", content.getText().toString())
                .put("visible", visibility)
                .put("images", images == null || images.isEmpty() ? null : images)
                .put("longitude", longitude)
                .put("latitude", latitude)
                .put("address", address)
                .put("bb_category_id", bbId)
                .put("show_address", withLocation ? 1 : 0));
    }

    public static void addForumSectionList(NetRequestHandler h) {
        // The reply is typed as an ArrayList of ForumSectionBean through a TypeToken, so the
        // element type survives erasure.
        h.requestAsynGet(action(FORUM_SECTION_LIST, CODE_ADD_FORUM_SECTION_LIST)
                .setTypeToken(new TypeToken<ArrayList<ForumSectionBean>>() {
                }));
    }

    /**
     * type 1 reply to the post (targetId = post id), 2 reply to a reply (targetId = reply id)
     */
    public static void forumReply(NetRequestHandler h, String targetId, int type, String content, String longitude,
                                  String latitude, String address) {
        // targetId goes out as id, paired with type to say what kind of item it names.
        h.requestAsynPost(action(FORUM_REPLY, CODE_FORUM_REPLY)
                .put("id", targetId).put("type", type).put("content", content)
                .put("longitude", longitude).put("latitude", latitude).put("address", address));
    }

    /**
     * type 1 post, 2 reply
     */
    public static void forumLike(NetRequestHandler h, String id, int type) {
        // Posts id and type; post likes and reply likes both come back under CODE_FORUM_LIKE.
        h.requestAsynPost(action(FORUM_LIKE, CODE_FORUM_LIKE).put("id", id).put("type", type));
    }

    public static void forumForw(NetRequestHandler h, String tid) {
        // Forwarding here and collecting in the next method each post only the tid, under separate
        // codes.
        h.requestAsynPost(action(FORUM_FORWARD, CODE_FORUM_FORWARD).put("tid", tid));
    }

    public static void forumCollect(NetRequestHandler h, String tid) {
        h.requestAsynPost(action(FORUM_COLLECT, CODE_FORUM_COLLECT).put("tid", tid));
    }

    public static void getForumUserIndex(NetRequestHandler h, String memberId) {
        // memberId is sent as member_id; the reply is typed ForumUserIndexBean.
        h.requestAsynGet(action(FORUM_USER_INDEX, CODE_FORUM_USER_INDEX).setTypeToken(ForumUserIndexBean.class)
                .put("member_id", memberId));
    }

    /**
     * 禁言; tid "1" or null
     */
    public static void forum_banned(NetRequestHandler h, String ids, String tid) {
        // Shares CODE_FORUM_OPERATE with del_forum and del_forum_reply, so the handler sees the
        // same code for all three.
        h.requestAsynPost(action(FORUM_BANNED, CODE_FORUM_OPERATE).put("ids", ids).put("tid", tid));
    }

    public static void del_forum(NetRequestHandler h, String ids) {
        // ids is put as given, under the shared CODE_FORUM_OPERATE.
        h.requestAsynPost(action(FORUM_DELETE, CODE_FORUM_OPERATE).put("ids", ids));
    }

    public static void del_forum_reply(NetRequestHandler h, String ids) {
        // Same shape as del_forum, on the reply-delete path.
        h.requestAsynPost(action(FORUM_DELETE_REPLY, CODE_FORUM_OPERATE).put("ids", ids));
    }

    public static void age_group(NetRequestHandler h) {
        // The reply is typed as an ArrayList of AgeGroupBean under code CODE_AGE_GROUP.
        h.requestAsynGet(action(FORUM_AGE_GROUP, CODE_AGE_GROUP)
                .setTypeToken(new TypeToken<ArrayList<AgeGroupBean>>() {
                }));
    }

    // ---------------- 首页、搜索 ----------------

    public static void getHomeData(NetRequestHandler h) {
        // One GET with no parameters; the reply is typed HomeDataInfo.
        h.requestAsynGet(action(HOME_DATA, CODE_HOME_DATA).setTypeToken(HomeDataInfo.class));
    }

    public static void getHotSearchEntry(NetRequestHandler h) {
        // The reply is typed as a List of HotSearchEntryInfo.
        h.requestAsynGet(action(HOT_SEARCH, CODE_HOT_SEARCH)
                .setTypeToken(new TypeToken<List<HotSearchEntryInfo>>() {
                }));
    }

    /**
     * type null or "1"/"2"/"3"; sort 1 or 2
     */
    public static void getSearchResult(NetRequestHandler h, String keywords, String type, int page, int sort) {
        // A null type is put as is; page and sort are ints.
        h.requestAsynGet(action(SEARCH, CODE_SEARCH_RESULT)
                .setTypeToken(new TypeToken<List<SearchResultInfo>>() {
                })
                .put("keywords", keywords).put("type", type).put("page", page).put("sort", sort));
    }

    // ---------------- 知识 ----------------

    public static void getKnowledgeList(NetRequestHandler h, String typeId, String categoryId, int sortId, int page) {
        // sortId is sent as sort, and typeId and categoryId as type_id and category_id.
        h.requestAsynGet(action(KNOWLEDGE_LIST, CODE_KNOWLEDGE_LIST).setTypeToken(KnowledgeInfo.class)
                .put("type_id", typeId).put("category_id", categoryId).put("sort", sortId).put("page", page));
    }

    public static void getUnreadKnowledge(NetRequestHandler h, int page) {
        // Reuses KnowledgeInfo as the reply type, under a different code, CODE_UNREAD_KNOWLEDGE.
        h.requestAsynGet(action(KNOWLEDGE_UNREAD, CODE_UNREAD_KNOWLEDGE).setTypeToken(KnowledgeInfo.class)
                .put("page", page));
    }

    public static void getKnowledgeDetails(NetRequestHandler h, int articleId, int from, int noStudyId) {
        // noStudyId is sent as no_study_id, alongside id and from.
        h.requestAsynGet(action(KNOWLEDGE_DETAILS, CODE_KNOWLEDGE_DETAILS).setTypeToken(KnowledgeDetailsInfo.class)
                .put("id", articleId).put("from", from).put("no_study_id", noStudyId));
    }

    public static void getKnowledgeGameDetails(NetRequestHandler h, int articleId, int from, int noStudyId) {
        // Takes the same parameters as getKnowledgeDetails, but uses the game path, its own code
        // and KnowledgeGameDetailsInfo as the reply type.
        h.requestAsynGet(action(KNOWLEDGE_GAME_DETAILS, CODE_KNOWLEDGE_GAME_DETAILS)
                .setTypeToken(KnowledgeGameDetailsInfo.class)
                .put("id", articleId).put("from", from).put("no_study_id", noStudyId));
    }

    /**
     * type 1 article/video/game, 2 comment
     */
    public static void knowledgeLike(NetRequestHandler h, int id, int type) {
        // Posts id and type under CODE_KNOWLEDGE_LIKE.
        h.requestAsynPost(action(KNOWLEDGE_LIKE, CODE_KNOWLEDGE_LIKE).put("id", id).put("type", type));
    }

    public static void knowledgeCollect(NetRequestHandler h, int articleId) {
        // articleId goes out as id.
        h.requestAsynPost(action(KNOWLEDGE_COLLECT, CODE_KNOWLEDGE_COLLECT).put("id", articleId));
    }

    public static void knowledgeAllCommentList(NetRequestHandler h, int type, int page, int articleId) {
        // The reply is typed as a List of KnowledgeAllCommentInfo; articleId is sent as id.
        h.requestAsynGet(action(KNOWLEDGE_COMMENT_LIST, CODE_KNOWLEDGE_COMMENT_LIST)
                .setTypeToken(new TypeToken<List<KnowledgeAllCommentInfo>>() {
                })
                .put("type", type).put("page", page).put("id", articleId));
    }

    /**
     * mode 1 new comment on item id (type 1 video, 2 article, 3 game); mode 2 reply to comment id
     */
    public static void knowledgeComment(NetRequestHandler h, int mode, int id, int type, String content) {
        // Posts the four values under keys of the same names.
        h.requestAsynPost(action(KNOWLEDGE_COMMENT, CODE_KNOWLEDGE_COMMENT)
                .put("mode", mode).put("id", id).put("type", type).put("content", content));
    }

    public static void startStudyKnowledge(NetRequestHandler h, int articleId) {
        // The reply is typed StartStudyInfo; stopStudyKnowledge takes a read id as an int.
        h.requestAsynPost(action(KNOWLEDGE_START_STUDY, CODE_START_STUDY).setTypeToken(StartStudyInfo.class)
                .put("id", articleId));
    }

    public static void stopStudyKnowledge(NetRequestHandler h, int readId) {
        // readId is sent as read_id.
        h.requestAsynPost(action(KNOWLEDGE_STOP_STUDY, CODE_STOP_STUDY).put("read_id", readId));
    }

    /**
     * data: the read id (String)
     */
    public static void startPlayGame(NetRequestHandler h, int articleId) {
        // Posts only the article id, as id.
        h.requestAsynPost(action(KNOWLEDGE_START_GAME, CODE_START_PLAY_GAME).setTypeToken(String.class)
                .put("id", articleId));
    }

    // ---------------- 用户 ----------------

    public static void getCommonUserInfo(NetRequestHandler h) {
        // No parameters; the reply is typed CommonUserInfo under CODE_COMMON_USER_INFO.
        h.requestAsynGet(action(USER_INFO, CODE_COMMON_USER_INFO).setTypeToken(CommonUserInfo.class));
    }

    public static void getUserBasicInformation(NetRequestHandler h) {
        // No parameters; the reply is typed UserBasicInformationInfo.
        h.requestAsynGet(action(USER_BASIC_INFO, CODE_USER_BASIC_INFO).setTypeToken(UserBasicInformationInfo.class));
    }

    public static void getOtherInfo(NetRequestHandler h) {
        // The reply is typed OtherInfo under CODE_OTHER_INFO.
        h.requestAsynGet(action(USER_OTHER_INFO, CODE_OTHER_INFO).setTypeToken(OtherInfo.class));
    }

    public static void updateUserPhoto(NetRequestHandler h, File file) {
        // The File object itself is put as head_img.
        h.requestAsynPost(action(USER_UPDATE_HEAD, CODE_UPDATE_USER_PHOTO).put("head_img", file));
    }

    public static void updateUserNickName(NetRequestHandler h, String nickname) {
        h.requestAsynPost(action(USER_UPDATE_NICKNAME, CODE_UPDATE_USER_NICKNAME).put("nickname", nickname));
    }

    public static void updateOtherNickName(NetRequestHandler h, String nickname) {
        // Uses the same nickname key as updateUserNickName, but on the other path and code.
        h.requestAsynPost(action(USER_UPDATE_OTHER_NICKNAME, CODE_UPDATE_OTHER_NICKNAME).put("nickname", nickname));
    }

    public static void updateOhterAge(NetRequestHandler h, int age) {
        // age is put as an int.
        h.requestAsynPost(action(USER_UPDATE_OTHER_AGE, CODE_UPDATE_OTHER_AGE).put("age", age));
    }

    /**
     * sex 2 female, 1 male, 0 secret
     */
    public static void updateOhterSex(NetRequestHandler h, int sex) {
        // sex is sent as gender.
        h.requestAsynPost(action(USER_UPDATE_OTHER_SEX, CODE_UPDATE_OTHER_SEX).put("gender", sex));
    }

    public static void updateLoginPassword(NetRequestHandler h, String oldPwd, String newPwd, String confirmPwd) {
        // oldPwd goes out as old_password, and confirmPwd as repassword.
        h.requestAsynPost(action(USER_UPDATE_PASSWORD, CODE_UPDATE_PASSWORD)
                .put("old_password", oldPwd).put("password", newPwd).put("repassword", confirmPwd));
    }

    /**
     * data: the currently bound mobile
     */
    public static void changeBindPhoneVerificationCodeStepOne(NetRequestHandler h) {
        // Read by GET; the reply is typed ChangeBindPhoneInfo.
        h.requestAsynGet(action(USER_BIND_MOBILE_INFO, CODE_BIND_MOBILE_INFO).setTypeToken(ChangeBindPhoneInfo.class));
    }

    /**
     * checks the code sent to the currently bound mobile
     */
    public static void changeBindPhoneVerificationCodeStepTwo(NetRequestHandler h, String code) {
        // Posts only code, under CODE_CHECK_MOBILE_CODE.
        h.requestAsynPost(action(USER_CHECK_MOBILE_CODE, CODE_CHECK_MOBILE_CODE).put("code", code));
    }

    /**
     * phone "" = the currently bound mobile
     */
    public static void sendBindPhoneCode(NetRequestHandler h, String phone) {
        // phone is put as is under mobile, including an empty string.
        h.requestAsynPost(action(USER_SEND_MOBILE_CODE, CODE_SEND_BIND_PHONE_CODE).put("mobile", phone));
    }

    public static void changeBindPhonePasswordStepOne(NetRequestHandler h, String pwd) {
        // pwd is sent as password, under CODE_CHECK_PASSWORD.
        h.requestAsynPost(action(USER_CHECK_PASSWORD, CODE_CHECK_PASSWORD).put("password", pwd));
    }

    public static void changeBindPhone(NetRequestHandler h, String phone, String code) {
        // Posts the new mobile and its code.
        h.requestAsynPost(action(USER_CHANGE_MOBILE, CODE_CHANGE_BIND_PHONE).put("mobile", phone).put("code", code));
    }

    // ---------------- 学习 ----------------

    public static void getMyStudyInfo(NetRequestHandler h) {
        // No parameters; the reply is typed MyStudyInfo.
        h.requestAsynGet(action(STUDY_INFO, CODE_MY_STUDY_INFO).setTypeToken(MyStudyInfo.class));
    }

    public static void getMyStudyHistory(NetRequestHandler h, int page) {
        h.requestAsynGet(action(STUDY_HISTORY, CODE_MY_STUDY_HISTORY).setTypeToken(MyStudyHistoryInfo.class)
                .put("page", page));
    }

    public static void getOtherStudyInfo(NetRequestHandler h, String memberId) {
        // Reuses MyStudyInfo for another member, adding member_id, under CODE_OTHER_STUDY_INFO.
        h.requestAsynGet(action(STUDY_OTHER_INFO, CODE_OTHER_STUDY_INFO).setTypeToken(MyStudyInfo.class)
                .put("member_id", memberId));
    }

    public static void getOtherStudyHistory(NetRequestHandler h, String memberId, int page) {
        // Reuses MyStudyHistoryInfo, sending member_id and page.
        h.requestAsynGet(action(STUDY_OTHER_HISTORY, CODE_OTHER_STUDY_HISTORY).setTypeToken(MyStudyHistoryInfo.class)
                .put("member_id", memberId).put("page", page));
    }

    // ---------------- 成就值、兑换、抽奖 ----------------

    public static void getMyAchievementInfo(NetRequestHandler h) {
        h.requestAsynGet(action(INTEGRAL_INFO, CODE_MY_ACHIEVEMENT_INFO).setTypeToken(MyAchievementInfo.class));
    }

    public static void getMyAchievementHistory(NetRequestHandler h, int page) {
        // The reply is typed as a List of MyAchievementHistoryInfo, one page per call.
        h.requestAsynGet(action(INTEGRAL_HISTORY, CODE_MY_ACHIEVEMENT_HISTORY)
                .setTypeToken(new TypeToken<List<MyAchievementHistoryInfo>>() {
                })
                .put("page", page));
    }

    public static void achievementValueForGoods(NetRequestHandler h) {
        // The reply is typed AchievementValueForGoodsInfo, under CODE_GOODS.
        h.requestAsynGet(action(INTEGRAL_GOODS, CODE_GOODS).setTypeToken(AchievementValueForGoodsInfo.class));
    }

    public static void achievementExchangeApply(NetRequestHandler h, int id, String mobile) {
        // Posts the goods id and mobile, the same keys useLottery sends.
        h.requestAsynPost(action(INTEGRAL_EXCHANGE, CODE_EXCHANGE_APPLY).put("id", id).put("mobile", mobile));
    }

    public static void getAccomplishmentScoreExchangeHistory(NetRequestHandler h, int page) {
        // The reply is typed as a List of AccomplishmentScoreExchangeHistoryInfo.
        h.requestAsynGet(action(INTEGRAL_EXCHANGE_HISTORY, CODE_EXCHANGE_HISTORY)
                .setTypeToken(new TypeToken<List<AccomplishmentScoreExchangeHistoryInfo>>() {
                })
                .put("page", page));
    }

    /**
     * type 1 score lottery, 2 login lottery
     */
    public static void getLotteryInfo(NetRequestHandler h, int type) {
        // The reply is typed LotteryInfo; type is the only parameter.
        h.requestAsynGet(action(LOTTERY_INFO, CODE_LOTTERY_INFO).setTypeToken(LotteryInfo.class).put("type", type));
    }

    /**
     * data: the prize title
     */
    public static void lottery(NetRequestHandler h, int type) {
        // Posted rather than read by GET, with type as the only parameter.
        h.requestAsynPost(action(LOTTERY_DRAW, CODE_LOTTERY).setTypeToken(String.class).put("type", type));
    }

    public static void getLotteryHistoryList(NetRequestHandler h, int page) {
        // The reply is typed as a List of LotteryHistoryListInfo.
        h.requestAsynGet(action(LOTTERY_HISTORY, CODE_LOTTERY_HISTORY)
                .setTypeToken(new TypeToken<List<LotteryHistoryListInfo>>() {
                })
                .put("page", page));
    }

    public static void useLottery(NetRequestHandler h, int id, String mobile) {
        // Posts id and mobile under CODE_USE_LOTTERY.
        h.requestAsynPost(action(LOTTERY_USE, CODE_USE_LOTTERY).put("id", id).put("mobile", mobile));
    }

    // ---------------- 收藏 ----------------

    public static void getMineCollectArticle(NetRequestHandler h, int page) {
        // The reply is typed MineCollectArticleInfo.
        h.requestAsynGet(action(COLLECT_ARTICLE, CODE_COLLECT_ARTICLE).setTypeToken(MineCollectArticleInfo.class)
                .put("page", page));
    }

    public static void getOtherCollectArticle(NetRequestHandler h, String memberId, int page) {
        // Uses the same reply type and code as getMineCollectArticle, so the handler cannot tell
        // own results from another member's by code.
        h.requestAsynGet(action(COLLECT_OTHER_ARTICLE, CODE_COLLECT_ARTICLE).setTypeToken(MineCollectArticleInfo.class)
                .put("member_id", memberId).put("page", page));
    }

    public static void getMineCollectForum(NetRequestHandler h, int page) {
        h.requestAsynGet(action(COLLECT_FORUM, CODE_COLLECT_FORUM).setTypeToken(MineCollectForumInfo.class)
                .put("page", page));
    }

    public static void getOtherCollectForum(NetRequestHandler h, String memberId, int page) {
        // The same holds for forums: CODE_COLLECT_FORUM and MineCollectForumInfo, as in
        // getMineCollectForum.
        h.requestAsynGet(action(COLLECT_OTHER_FORUM, CODE_COLLECT_FORUM).setTypeToken(MineCollectForumInfo.class)
                .put("member_id", memberId).put("page", page));
    }

    // ---------------- 问卷 ----------------

    /**
     * status "0" undone, "1" done
     */
    public static void getMineQuestionnaire(NetRequestHandler h, String status, int page) {
        // status goes out as a String and page as an int.
        h.requestAsynGet(action(QUESTION_LIST, CODE_MINE_QUESTIONNAIRE).setTypeToken(MineQuestionnaireInfo.class)
                .put("status", status).put("page", page));
    }

    public static void startQuestionnaireSurvey(NetRequestHandler h, String questionId) {
        // Read by GET; the reply is typed QuestionnaireSurveyDataInfo.
        h.requestAsynGet(action(QUESTION_START, CODE_START_QUESTIONNAIRE).setTypeToken(QuestionnaireSurveyDataInfo.class)
                .put("question_id", questionId));
    }

    /**
     * The reply's data is read as JSON by the caller (field "next"), so no type is set.
     */
    public static void submitQuestionnaireSurveyAnswer(NetRequestHandler h, String questionId, String id, String answer,
                                                       String extra, String isLast) {
        // All five values are Strings put as given; isLast is sent as is_last.
        h.requestAsynPost(action(QUESTION_ANSWER, CODE_SUBMIT_QUESTIONNAIRE)
                .put("question_id", questionId).put("id", id).put("answer", answer)
                .put("extra", extra).put("is_last", isLast));
    }

    // ---------------- 更多 ----------------

    public static void getAboutInfo(NetRequestHandler h) {
        // The reply is typed AboutInfo.
        h.requestAsynGet(action(ABOUT, CODE_ABOUT).setTypeToken(AboutInfo.class));
    }

    /**
     * the three ratings are Strings such as "3.5"
     */
    public static void feedBack(NetRequestHandler h, String overall, String content, String functional, String text) {
        // overall, content and functional become overall_rating, content_rating and
        // functional_rating; text goes out as content.
        h.requestAsynPost(action(FEEDBACK, CODE_FEEDBACK)
                .put("overall_rating", overall).put("content_rating", content)
                .put("functional_rating", functional).put("content", text));
    }

    public static void getFeedBackHint(NetRequestHandler h) {
        // The reply is typed as a List of String through a TypeToken.
        h.requestAsynGet(action(FEEDBACK_HINT, CODE_FEEDBACK_HINT)
                .setTypeToken(new TypeToken<List<String>>() {
                }));
    }

    public static void getHelpCenter(NetRequestHandler h, String keyword) {
        // keyword is put as given.
        h.requestAsynGet(action(HELP_CENTER, CODE_HELP_CENTER).setTypeToken(HelpCenterInfo.class)
                .put("keyword", keyword));
    }

    /**
     * The reply's data is read as JSON by the caller (field "path"), so no type is set.
     */
    public static void check_version(NetRequestHandler h) {
        h.requestAsynGet(action(CHECK_VERSION, CODE_CHECK_VERSION));
    }

    public static void getShareContent(NetRequestHandler h) {
        // The reply is typed ShareInfo, with url and text.
        h.requestAsynGet(action(SHARE_CONTENT, CODE_SHARE_CONTENT).setTypeToken(ShareInfo.class));
    }

    // ---------------- 设置 ----------------

    public static void getSystemSettiing(NetRequestHandler h) {
        // The reply is typed SystemSettingInfo.
        h.requestAsynGet(action(SYSTEM_SETTING, CODE_SYSTEM_SETTING).setTypeToken(SystemSettingInfo.class));
    }

    public static void getSkinList(NetRequestHandler h) {
        // The reply is typed as a List of SkinListInfo.
        h.requestAsynGet(action(SKIN_LIST, CODE_SKIN_LIST)
                .setTypeToken(new TypeToken<List<SkinListInfo>>() {
                }));
    }

    /**
     * skinId 1 pink, 2 yellow, 3 blue, 4 cartoon
     */
    public static void settingSkin(NetRequestHandler h, int skinId) {
        // skinId is sent as skin_id.
        h.requestAsynPost(action(SKIN_SETTING, CODE_SETTING_SKIN).put("skin_id", skinId));
    }

    public static void getPushSettingData(NetRequestHandler h) {
        // The reply is typed PushSettingInfo.
        h.requestAsynGet(action(PUSH_SETTING, CODE_PUSH_SETTING).setTypeToken(PushSettingInfo.class));
    }

    /**
     * moreIds and lessIds are lists like "a,b,"
     */
    public static void submitPushSetting(NetRequestHandler h, int times, String moreIds, String lessIds, int type) {
        // moreIds goes out as mores, and lessIds as decrease.
        h.requestAsynPost(action(PUSH_SETTING_SUBMIT, CODE_SUBMIT_PUSH_SETTING)
                .put("times", times).put("mores", moreIds).put("decrease", lessIds).put("type", type));
    }

    // ---------------- 消息 ----------------

    /**
     * type "msg" or "reply"
     */
    public static void getMessageList(NetRequestHandler h, String type, int page) {
        // The reply is typed MessageListInfo.
        h.requestAsynGet(action(MESSAGE_LIST, CODE_MESSAGE_LIST).setTypeToken(MessageListInfo.class)
                .put("type", type).put("page", page));
    }

    public static void getMessageDetails(NetRequestHandler h, String id, String type) {
        // Sends id and type; the reply is typed MessageDetailsInfo.
        h.requestAsynGet(action(MESSAGE_DETAILS, CODE_MESSAGE_DETAILS).setTypeToken(MessageDetailsInfo.class)
                .put("id", id).put("type", type));
    }

    /**
     * ids is a comma list
     */
    public static void editMessageRead(NetRequestHandler h, String ids, String type) {
        // Uses the same ids and type keys that editMessageDelete sends.
        h.requestAsynPost(action(MESSAGE_READ, CODE_MESSAGE_READ).put("ids", ids).put("type", type));
    }

    public static void editMessageDelete(NetRequestHandler h, String ids, String type) {
        // Posts ids and type under CODE_MESSAGE_DELETE.
        h.requestAsynPost(action(MESSAGE_DELETE, CODE_MESSAGE_DELETE).put("ids", ids).put("type", type));
    }

    // ---------------- 使用时长 ----------------

    /**
     * data: the use_app_id (String)
     */
    public static void startUseApp(NetRequestHandler h) {
        // Posts with no parameters; the reply data is kept as a String.
        h.requestAsynPost(action(USE_APP_START, CODE_START_USE_APP).setTypeToken(String.class));
    }

    public static void endUseApp(NetRequestHandler h, int useAppId) {
        // useAppId is an int here while startUseApp yields a String, so the caller converts
        // between them.
        h.requestAsynPost(action(USE_APP_END, CODE_END_USE_APP).put("use_app_id", useAppId));
    }

    // ---------------- 专家咨询 ----------------

    public static void getExpertConsultationList(NetRequestHandler h, String themeId, String sortId) {
        // themeId goes out as category_id, and sortId as sort_id.
        h.requestAsynGet(action(EXPERT_LIST, CODE_EXPERT_LIST).setTypeToken(ExpertAdviceInfo.class)
                .put("category_id", themeId).put("sort_id", sortId));
    }

    public static void getExpertConsultationDetails(NetRequestHandler h, String id) {
        // The reply is typed ExpertAdviceDetailsInfo.
        h.requestAsynGet(action(EXPERT_DETAILS, CODE_EXPERT_DETAILS).setTypeToken(ExpertAdviceDetailsInfo.class)
                .put("id", id));
    }

    public static void addExpertAdvisory(NetRequestHandler h, String expertId) {
        // expertId is sent as expert_id.
        h.requestAsynPost(action(EXPERT_ADVISORY, CODE_EXPERT_ADVISORY).put("expert_id", expertId));
    }
}

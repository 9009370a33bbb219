/*
 * Holds what BaseQuestStart needs to build requests: the server address, relative paths grouped by
 * feature, and one int request code per reply kind. BaseQuestStart joins ADDRESS and a path each
 * time a request is made and attaches the code. The handler then tells replies apart by that code.
 * The two lookup URLs are full strings instead, fixed when this class loads. Codes must stay
 * distinct as numbers, because one handler often tests several of them.
 */
package com.obritor.baobaoshu.common.quest;

import com.obritor.baobaoshu.BuildConfig;

/**
 * Server address, request paths and the request codes the screens test in nofityUpdate.
 * The address is BuildConfig.API_ADDRESS unless the system property "api.address" points elsewhere.
 */
public class BaseQuestConfig {

    /**
     * Read once, when the class loads. Paths are joined to it by plain concatenation with no slash
     * added, so the address is expected to end in "/". It is not final: a new value reaches later
     * requests built by BaseQuestStart, but not the two full URLs below, which are already
     * computed.
     */
    public static String ADDRESS = System.getProperty("api.address", BuildConfig.API_ADDRESS);

    // IM user lookups (IMUserInfoProvider), full URLs
    public static final String GET_BATCH_ADMIN_URL = ADDRESS + "Api/V1/Im/batchAdmin";
    /**
     * Used as is: unlike the paths below, it already includes ADDRESS.
     */
    public static final String GET_BATCH_USER_URL = ADDRESS + "Api/V1/Im/batchUser";

    // 登录注册
    public static final String SEND_CODE = "Api/V1/Login/sendCode";
    /**
     * Posted by registered with mobile, password, repassword and code; the reply has no type
     * token.
     */
    public static final String REGISTER = "Api/V1/Login/register";
    /**
     * The reply is typed as LoginAndRegisterInfo; isAminUser later reads is_admin from the
     * LoginAndRegisterInfo that Config returns.
     */
    public static final String LOGIN = "Api/V1/Login/login";
    /**
     * Step one of the password reset: it sends mobile and code, and the reply is typed
     * MobileKeyInfo.
     */
    public static final String FIND_PASSWORD_ONE = "Api/V1/Login/findPasswordOne";
    /**
     * Step two sends the key from step one along with the new password twice.
     */
    public static final String FIND_PASSWORD_TWO = "Api/V1/Login/findPasswordTwo";
    public static final String BIND_MOBILE = "Api/V1/Login/bindMobile";
    public static final String AGREEMENT = "Api/V1/Login/agreement";
    /**
     * Read by GET with a String reply; SIGN_INFORMED_CONSENT below is the matching POST.
     */
    public static final String INFORMED_CONSENT = "Api/V1/Login/consent";
    public static final String SIGN_INFORMED_CONSENT = "Api/V1/Login/signConsent";

    // 论坛
    public static final String FORUM_RECOMMEND = "Api/V1/Forum/recommend";
    /**
     * Read with section_id, sort and page into a SectionInfoBean.
     */
    public static final String FORUM_SECTION_POST = "Api/V1/Forum/sectionPost";
    public static final String FORUM_INFO = "Api/V1/Forum/info";
    public static final String FORUM_ADD = "Api/V1/Forum/add";
    public static final String FORUM_SECTION_LIST = "Api/V1/Forum/sectionList";
    public static final String FORUM_REPLY = "Api/V1/Forum/reply";
    public static final String FORUM_LIKE = "Api/V1/Forum/like";
    /**
     * Posted with the tid alone, as FORUM_COLLECT is, but under its own code.
     */
    public static final String FORUM_FORWARD = "Api/V1/Forum/forward";
    public static final String FORUM_COLLECT = "Api/V1/Forum/collect";
    public static final String FORUM_USER_INDEX = "Api/V1/Forum/userIndex";
    /**
     * FORUM_BANNED and the two delete paths below share one reply code, CODE_FORUM_OPERATE.
     */
    public static final String FORUM_BANNED = "Api/V1/Forum/banned";
    public static final String FORUM_DELETE = "Api/V1/Forum/delForum";
    public static final String FORUM_DELETE_REPLY = "Api/V1/Forum/delReply";
    /**
     * Its reply code is CODE_AGE_GROUP, which is 0x1011.
     */
    public static final String FORUM_AGE_GROUP = "Api/V1/Forum/ageGroup";

    // 首页、搜索
    public static final String HOME_DATA = "Api/V1/Index/index";
    public static final String HOT_SEARCH = "Api/V1/Search/hot";
    /**
     * Query keys are keywords, type, page and sort; the reply is typed as a List of
     * SearchResultInfo.
     */
    public static final String SEARCH = "Api/V1/Search/search";

    // 知识
    public static final String KNOWLEDGE_LIST = "Api/V1/Knowledge/lists";
    /**
     * Shares KnowledgeInfo as its reply type with KNOWLEDGE_LIST, but takes only page.
     */
    public static final String KNOWLEDGE_UNREAD = "Api/V1/Knowledge/unread";
    public static final String KNOWLEDGE_DETAILS = "Api/V1/Knowledge/details";
    public static final String KNOWLEDGE_GAME_DETAILS = "Api/V1/Knowledge/gameDetails";
    public static final String KNOWLEDGE_LIKE = "Api/V1/Knowledge/like";
    public static final String KNOWLEDGE_COLLECT = "Api/V1/Knowledge/collect";
    public static final String KNOWLEDGE_COMMENT_LIST = "Api/V1/Knowledge/commentList";
    public static final String KNOWLEDGE_COMMENT = "Api/V1/Knowledge/comment";
    /**
     * The reply is a StartStudyInfo; the stop path then takes a read_id as an int.
     */
    public static final String KNOWLEDGE_START_STUDY = "Api/V1/Knowledge/startStudy";
    public static final String KNOWLEDGE_STOP_STUDY = "Api/V1/Knowledge/stopStudy";
    /**
     * Its reply data is kept as a String.
     */
    public static final String KNOWLEDGE_START_GAME = "Api/V1/Knowledge/startGame";

    // 用户
    public static final String USER_INFO = "Api/V1/User/info";
    public static final String USER_BASIC_INFO = "Api/V1/User/basicInfo";
    /**
     * Read into OtherInfo under code CODE_OTHER_INFO.
     */
    public static final String USER_OTHER_INFO = "Api/V1/User/otherInfo";
    public static final String USER_UPDATE_HEAD = "Api/V1/User/updateHeadImg";
    public static final String USER_UPDATE_NICKNAME = "Api/V1/User/updateNickname";
    public static final String USER_UPDATE_OTHER_NICKNAME = "Api/V1/User/updateOtherNickname";
    public static final String USER_UPDATE_OTHER_AGE = "Api/V1/User/updateOtherAge";
    public static final String USER_UPDATE_OTHER_SEX = "Api/V1/User/updateOtherSex";
    public static final String USER_UPDATE_PASSWORD = "Api/V1/User/updatePassword";
    /**
     * USER_BIND_MOBILE_INFO through USER_CHANGE_MOBILE serve the flow for changing the bound
     * mobile, each with its own reply code.
     */
    public static final String USER_BIND_MOBILE_INFO = "Api/V1/User/mobileInfo";
    public static final String USER_SEND_MOBILE_CODE = "Api/V1/User/sendMobileCode";
    public static final String USER_CHECK_MOBILE_CODE = "Api/V1/User/checkMobileCode";
    public static final String USER_CHECK_PASSWORD = "Api/V1/User/checkPassword";
    public static final String USER_CHANGE_MOBILE = "Api/V1/User/changeMobile";

    // 学习
    public static final String STUDY_INFO = "Api/V1/Study/info";
    public static final String STUDY_HISTORY = "Api/V1/Study/history";
    /**
     * The paths for another member's study reuse the reply types of the own-study paths,
     * MyStudyInfo and MyStudyHistoryInfo, and add member_id.
     */
    public static final String STUDY_OTHER_INFO = "Api/V1/Study/otherInfo";
    public static final String STUDY_OTHER_HISTORY = "Api/V1/Study/otherHistory";

    // 成就值、兑换、抽奖
    public static final String INTEGRAL_INFO = "Api/V1/Integral/info";
    public static final String INTEGRAL_HISTORY = "Api/V1/Integral/history";
    public static final String INTEGRAL_GOODS = "Api/V1/Integral/goods";
    /**
     * Posted with the goods id and a mobile number.
     */
    public static final String INTEGRAL_EXCHANGE = "Api/V1/Integral/exchange";
    public static final String INTEGRAL_EXCHANGE_HISTORY = "Api/V1/Integral/exchangeHistory";
    public static final String LOTTERY_INFO = "Api/V1/Lottery/info";
    public static final String LOTTERY_DRAW = "Api/V1/Lottery/draw";
    public static final String LOTTERY_HISTORY = "Api/V1/Lottery/history";
    /**
     * Posted with id and mobile, the same keys INTEGRAL_EXCHANGE uses.
     */
    public static final String LOTTERY_USE = "Api/V1/Lottery/use";

    // 收藏
    public static final String COLLECT_ARTICLE = "Api/V1/Collect/article";
    /**
     * Uses the same reply code as COLLECT_ARTICLE, CODE_COLLECT_ARTICLE, so the handler cannot
     * tell the two apart by code.
     */
    public static final String COLLECT_OTHER_ARTICLE = "Api/V1/Collect/otherArticle";
    public static final String COLLECT_FORUM = "Api/V1/Collect/forum";
    /**
     * Likewise shares CODE_COLLECT_FORUM with COLLECT_FORUM.
     */
    public static final String COLLECT_OTHER_FORUM = "Api/V1/Collect/otherForum";

    // 问卷
    public static final String QUESTION_LIST = "Api/V1/Question/lists";
    public static final String QUESTION_START = "Api/V1/Question/start";
    /**
     * Posted with question_id, id, answer, extra and is_last; the reply has no type token.
     */
    public static final String QUESTION_ANSWER = "Api/V1/Question/answer";

    // 更多
    public static final String ABOUT = "Api/V1/More/about";
    public static final String FEEDBACK = "Api/V1/More/feedback";
    public static final String FEEDBACK_HINT = "Api/V1/More/feedbackHint";
    public static final String HELP_CENTER = "Api/V1/Help/index";
    /**
     * Read with no type token, under reply code CODE_CHECK_VERSION, which is 0x1012.
     */
    public static final String CHECK_VERSION = "Api/V1/More/version";
    public static final String SHARE_CONTENT = "Api/V1/More/share";

    // 设置
    public static final String SYSTEM_SETTING = "Api/V1/Setting/system";
    public static final String SKIN_LIST = "Api/V1/Setting/skinList";
    public static final String SKIN_SETTING = "Api/V1/Setting/skin";
    public static final String PUSH_SETTING = "Api/V1/Setting/push";
    /**
     * Posted with times, mores, decrease and type.
     */
    public static final String PUSH_SETTING_SUBMIT = "Api/V1/Setting/pushSubmit";

    // 消息
    public static final String MESSAGE_LIST = "Api/V1/Message/lists";
    public static final String MESSAGE_DETAILS = "Api/V1/Message/details";
    public static final String MESSAGE_READ = "Api/V1/Message/read";
    /**
     * Takes the same ids and type keys as MESSAGE_READ.
     */
    public static final String MESSAGE_DELETE = "Api/V1/Message/delete";

    // 使用时长
    public static final String USE_APP_START = "Api/V1/UseApp/start";
    /**
     * Takes use_app_id as an int, while USE_APP_START gives it back as a String.
     */
    public static final String USE_APP_END = "Api/V1/UseApp/end";

    // 专家咨询
    public static final String EXPERT_LIST = "Api/V1/Expert/lists";
    public static final String EXPERT_DETAILS = "Api/V1/Expert/details";
    /**
     * Posted with expert_id alone.
     */
    public static final String EXPERT_ADVISORY = "Api/V1/Expert/advisory";

    // Request codes (the values the callers test)
    public static final int CODE_GET_VERIFICATION_CODE = 0x01;
    public static final int CODE_REGISTERED = 0x02;
    public static final int CODE_LOGIN = 0x03;
    public static final int CODE_FIND_PASSWORD_ONE = 0x04;
    public static final int CODE_FIND_PASSWORD_TWO = 0x05;
    public static final int CODE_BIND_PHONE_NUMBER = 0x06;
    public static final int CODE_FORUM_RECOMMENDS = 0x07;
    public static final int CODE_FORUM_SECTION_POST = 0x09;
    /**
     * All codes here are hexadecimal literals, so 0x10 is 16 and 0x20 is 32. Check a new code
     * written in decimal against these values; for example, 16 would clash with this one.
     */
    public static final int CODE_FORUM_INFO = 0x10;
    public static final int CODE_ADD_FORUM = 0x11;
    public static final int CODE_ADD_FORUM_SECTION_LIST = 0x12;
    public static final int CODE_UPDATE_USER_PHOTO = 0x13;
    public static final int CODE_UPDATE_USER_NICKNAME = 0x14;
    public static final int CODE_FORUM_REPLY = 0x16;
    public static final int CODE_KNOWLEDGE_COMMENT = 0x17;
    public static final int CODE_FORUM_LIKE = 0x18;
    public static final int CODE_FORUM_FORWARD = 0x19;
    /**
     * Tested for getCommonUserInfo replies, which are typed CommonUserInfo.
     */
    public static final int CODE_COMMON_USER_INFO = 0x20;
    public static final int CODE_FORUM_USER_INDEX = 0x21;
    public static final int CODE_HOT_SEARCH = 0x23;
    public static final int CODE_SEARCH_RESULT = 0x24;
    public static final int CODE_KNOWLEDGE_LIST = 0x25;
    public static final int CODE_KNOWLEDGE_DETAILS = 0x26;
    public static final int CODE_UNREAD_KNOWLEDGE = 0x27;
    public static final int CODE_MY_STUDY_INFO = 0x28;
    public static final int CODE_MY_STUDY_HISTORY = 0x29;
    public static final int CODE_MY_ACHIEVEMENT_INFO = 0x30;
    public static final int CODE_MY_ACHIEVEMENT_HISTORY = 0x31;
    public static final int CODE_KNOWLEDGE_LIKE = 0x32;
    public static final int CODE_KNOWLEDGE_COLLECT = 0x33;
    public static final int CODE_KNOWLEDGE_COMMENT_LIST = 0x34;
    public static final int CODE_START_STUDY = 0x35;
    public static final int CODE_STOP_STUDY = 0x36;
    public static final int CODE_KNOWLEDGE_GAME_DETAILS = 0x37;
    public static final int CODE_HOME_DATA = 0x38;
    public static final int CODE_GOODS = 0x39;
    public static final int CODE_SIGN_INFORMED_CONSENT = 0x40;
    public static final int CODE_INFORMED_CONSENT = 0x41;
    public static final int CODE_BIND_MOBILE_INFO = 0x44;
    public static final int CODE_CHECK_MOBILE_CODE = 0x45;
    public static final int CODE_SEND_BIND_PHONE_CODE = 0x46;
    public static final int CODE_CHECK_PASSWORD = 0x47;
    public static final int CODE_CHANGE_BIND_PHONE = 0x48;
    public static final int CODE_EXCHANGE_APPLY = 0x49;
    public static final int CODE_EXCHANGE_HISTORY = 0x50;
    /**
     * Shared by getMineCollectArticle and getOtherCollectArticle.
     */
    public static final int CODE_COLLECT_ARTICLE = 0x52;
    /**
     * Shared by getMineCollectForum and getOtherCollectForum.
     */
    public static final int CODE_COLLECT_FORUM = 0x53;
    public static final int CODE_MINE_QUESTIONNAIRE = 0x54;
    public static final int CODE_START_QUESTIONNAIRE = 0x55;
    public static final int CODE_SUBMIT_QUESTIONNAIRE = 0x56;
    public static final int CODE_ABOUT = 0x57;
    public static final int CODE_FEEDBACK = 0x58;
    public static final int CODE_HELP_CENTER = 0x59;
    public static final int CODE_FEEDBACK_HINT = 0x60;
    public static final int CODE_SYSTEM_SETTING = 0x64;
    public static final int CODE_START_PLAY_GAME = 0x69;
    public static final int CODE_LOTTERY_INFO = 0x70;
    public static final int CODE_LOTTERY = 0x71;
    public static final int CODE_LOTTERY_HISTORY = 0x73;
    public static final int CODE_USE_LOTTERY = 0x74;
    public static final int CODE_SKIN_LIST = 0x75;
    public static final int CODE_SETTING_SKIN = 0x76;
    public static final int CODE_SUBMIT_PUSH_SETTING = 0x77;
    public static final int CODE_PUSH_SETTING = 0x78;
    public static final int CODE_MESSAGE_LIST = 0x79;
    public static final int CODE_MESSAGE_DETAILS = 0x80;
    public static final int CODE_MESSAGE_READ = 0x81;
    public static final int CODE_MESSAGE_DELETE = 0x82;
    /**
     * The reply is typed MyStudyInfo, as with CODE_MY_STUDY_INFO, but under a separate code.
     */
    public static final int CODE_OTHER_STUDY_INFO = 0x85;
    public static final int CODE_OTHER_STUDY_HISTORY = 0x86;
    public static final int CODE_START_USE_APP = 0x89;
    public static final int CODE_END_USE_APP = 0x90;
    public static final int CODE_UPDATE_PASSWORD = 0x91;
    public static final int CODE_FORUM_COLLECT = 0x92;
    public static final int CODE_USER_BASIC_INFO = 0x93;
    public static final int CODE_EXPERT_LIST = 0x94;
    public static final int CODE_EXPERT_DETAILS = 0x95;
    public static final int CODE_OTHER_INFO = 0x98;
    public static final int CODE_UPDATE_OTHER_NICKNAME = 0x99;
    /**
     * 0x100 is 256, 0x101 is 257, and so on up to 0x105, which is 261.
     */
    public static final int CODE_UPDATE_OTHER_AGE = 0x100;
    public static final int CODE_UPDATE_OTHER_SEX = 0x101;
    public static final int CODE_AGREEMENT = 0x102;
    public static final int CODE_SHARE_CONTENT = 0x103;
    public static final int CODE_EXPERT_ADVISORY = 0x104;
    /**
     * One code covers banning, deleting a post and deleting a reply, so the reply code alone does
     * not say which of the three a reply answers.
     */
    public static final int CODE_FORUM_OPERATE = 0x105;
    /**
     * 0x1011 is 4113.
     */
    public static final int CODE_AGE_GROUP = 0x1011;
    /**
     * 0x1012 is 4114.
     */
    public static final int CODE_CHECK_VERSION = 0x1012;
}

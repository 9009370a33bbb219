/*
 * Launches the app's screens through static helpers. Each method builds an explicit Intent for one
 * activity class, copies its arguments into extras under fixed string keys, and passes it to
 * startActivity on the caller's context. The keys and value types form a contract with the
 * receiving activity, which must read the same key with a matching getter. If a key is renamed or
 * an argument's type changed here but not in the receiver, no error is raised; the receiver just
 * gets null or its default value. Several helpers set FLAG_ACTIVITY_NEW_TASK so they can start
 * from a non-Activity Context; the rest start inside the caller's task.
 */
package com.obritor.baobaoshu.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.obritor.baobaoshu.forum.activity.ForumAddActivity;
import com.obritor.baobaoshu.forum.activity.ForumDetailsActivity;
import com.obritor.baobaoshu.forum.activity.ForumThemeDetailsActivity;
import com.obritor.baobaoshu.forum.activity.ForumUserPageActivity;
import com.obritor.baobaoshu.home.activity.PicActivity;
import com.obritor.baobaoshu.home.activity.SearchActivity;
import com.obritor.baobaoshu.home.activity.SearchResultActivity;
import com.obritor.baobaoshu.knowledge.activity.KnowledgeAllCommentActivity;
import com.obritor.baobaoshu.knowledge.activity.KnowledgeArticleDetailsActivity;
import com.obritor.baobaoshu.knowledge.activity.KnowledgeGameDetailsActivity;
import com.obritor.baobaoshu.knowledge.activity.KnowledgeUnreadActivity;
import com.obritor.baobaoshu.knowledge.activity.KnowledgeVideoDetailsActivity;
import com.obritor.baobaoshu.knowledge.activity.PlayGameActivity;
import com.obritor.baobaoshu.knowledge.activity.PlayGameVerticalActivity;
import com.obritor.baobaoshu.login.activity.BindPhoneNumberActivity;
import com.obritor.baobaoshu.login.activity.FindPasswordStepOneActivity;
import com.obritor.baobaoshu.login.activity.FindPasswordStepTwoActivity;
import com.obritor.baobaoshu.login.activity.InformedConsentActivity;
import com.obritor.baobaoshu.login.activity.LoginActivity;
import com.obritor.baobaoshu.login.activity.RegisteredActivity;
import com.obritor.baobaoshu.main.activity.MainActivity;
import com.obritor.baobaoshu.main.activity.WebActivity;
import com.obritor.baobaoshu.message.activity.MessageCenterActivity;
import com.obritor.baobaoshu.message.activity.NoticeDetailsActivity;
import com.obritor.baobaoshu.message.activity.ReplyForumDetailsActivity;
import com.obritor.baobaoshu.message.mode.MessageListInfo;
import com.obritor.baobaoshu.mine.activity.AccountSettingActivity;
import com.obritor.baobaoshu.mine.activity.BindNewPhoneActivity;
import com.obritor.baobaoshu.mine.activity.ChangeBindPhoneActivity;
import com.obritor.baobaoshu.mine.activity.ExchangeHistoryActivity;
import com.obritor.baobaoshu.mine.activity.ExpertAdviceActivity;
import com.obritor.baobaoshu.mine.activity.ExpertHomePageActivity;
import com.obritor.baobaoshu.mine.activity.IndividuationSettingActivity;
import com.obritor.baobaoshu.mine.activity.LoginPasswordChangeBindActivity;
import com.obritor.baobaoshu.mine.activity.LotteryHistoryActivity;
import com.obritor.baobaoshu.mine.activity.MineAccomplishmentScoreActivity;
import com.obritor.baobaoshu.mine.activity.MineCollectActivity;
import com.obritor.baobaoshu.mine.activity.MineQuestionnaireActivity;
import com.obritor.baobaoshu.mine.activity.MineStudyActivity;
import com.obritor.baobaoshu.mine.activity.MineWantToChangeActivity;
import com.obritor.baobaoshu.mine.activity.MineWantToLotteryActivity;
import com.obritor.baobaoshu.mine.activity.MoreActivity;
import com.obritor.baobaoshu.mine.activity.MoreFeedbackActivity;
import com.obritor.baobaoshu.mine.activity.MoreHelperCenterActivity;
import com.obritor.baobaoshu.mine.activity.PhoneNumberChangeBindActivity;
import com.obritor.baobaoshu.mine.activity.QuestionnaireSurveyActivity;
import com.obritor.baobaoshu.mine.activity.SystemSettingActivity;
import com.obritor.baobaoshu.mine.activity.UnderReviewActivity;
import com.obritor.baobaoshu.mine.activity.UpdateLoginPasswordActivity;
import com.obritor.baobaoshu.mine.activity.UserBasicInformationActivity;
import com.obritor.baobaoshu.mine.activity.UserEditInformationActivity;
import com.sunrun.sunrunframwork.uibase.BaseActivity;
import com.sunrun.sunrunframwork.utils.BaseStartIntent;

/**
 * Keeps no state, so its helpers can be called in any order and from any screen, next to whatever
 * BaseStartIntent supplies.
 */
public class StartIntent extends BaseStartIntent {

    public static void startRegisteredActivity(BaseActivity baseActivity) {
        Intent intent = new Intent(baseActivity, RegisteredActivity.class);
        baseActivity.startActivity(intent);
    }

    /**
     * The login flavour arrives as two extras, a boolean under "isOtherLogin" and a String under
     * "login_type". setFlags replaces rather than adds, so FLAG_ACTIVITY_NEW_TASK is the only flag
     * this Intent carries.
     */
    public static void startLoginActivity(BaseActivity baseActivity, boolean isOtherLogin, String type) {
        Intent intent = new Intent(baseActivity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("isOtherLogin", isOtherLogin);
        intent.putExtra("login_type", type);
        baseActivity.startActivity(intent);
    }

    /**
     * The "isLogin" extra is the String "yes", not a boolean, so the receiver has to read it with
     * getStringExtra. FLAG_ACTIVITY_NEW_TASK lets this run from any Context, an application
     * context included.
     */
    public static void startMainActivity(Context baseActivity) {
        Intent intent = new Intent(baseActivity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("isLogin", "yes");
        baseActivity.startActivity(intent);
    }

    /**
     * Same Intent as startMainActivity plus a "content" String. A null content is stored as a null
     * extra and reads back as null.
     */
    public static void startMainActivity2(Context baseActivity, String content) {
        Intent intent = new Intent(baseActivity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("isLogin", "yes");
        intent.putExtra("content", content);
        baseActivity.startActivity(intent);
    }

    public static void startFindPasswordOneActivity(Activity activity) {
        Intent intent = new Intent(activity, FindPasswordStepOneActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Carries the value produced in step one on to step two under "key", so both steps must agree
     * on that name.
     */
    public static void startFindPasswordTwoActivity(Activity activity, String key) {
        Intent intent = new Intent(activity, FindPasswordStepTwoActivity.class);
        intent.putExtra("key", key);
        activity.startActivity(intent);
    }

    /**
     * read_id is an Integer, so Java chooses the Serializable overload of putExtra rather than the
     * int one. The boxed value is stored as is, and a null read_id becomes a null extra that
     * getIntExtra reads back as its default.
     */
    public static void startPlayGameActivity(Activity baseActivity, String url, Integer read_id) {
        Intent intent = new Intent(baseActivity, PlayGameActivity.class);
        intent.putExtra("web_url", url);
        intent.putExtra("read_id", read_id);
        baseActivity.startActivity(intent);
    }

    /**
     * Sends the same two extras as startPlayGameActivity and differs only in the target class, so
     * a change to "web_url" or "read_id" has to be made in both.
     */
    public static void startPlayGameVerticalActivity(Activity baseActivity, String url, Integer read_id) {
        Intent intent = new Intent(baseActivity, PlayGameVerticalActivity.class);
        intent.putExtra("web_url", url);
        intent.putExtra("read_id", read_id);
        baseActivity.startActivity(intent);
    }


    /**
     * Here "type" is a String, while startKnowledgeAllCommentActivity and startUnderReviewActivity
     * store "type" as an int; each receiver must use the getter that matches its own sender.
     */
    public static void startBindPhoneActivity(Activity activity, String type) {
        Intent intent = new Intent(activity, BindPhoneNumberActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    public static void startSearchActivity(Activity activity) {
        Intent intent = new Intent(activity, SearchActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The search text travels under the key "keysword", spelled exactly so; the results screen
     * must read that same spelling.
     */
    public static void startSearchResultActivity(Activity activity, String keysword) {
        Intent intent = new Intent(activity, SearchResultActivity.class);
        intent.putExtra("keysword", keysword);
        activity.startActivity(intent);
    }

    /**
     * Fills the three int extras shared by the article, video and game detail helpers:
     * "article_id", "from" and "no_study_id". The int overload of putExtra is used, so the
     * receiver reads them with getIntExtra. FLAG_ACTIVITY_NEW_TASK lets this start from a Context
     * that is not an Activity.
     */
    public static void startKnowledgeArticleDetailsActivity(Context activity, int article_id, int from, int no_study_id) {
        Intent intent = new Intent(activity, KnowledgeArticleDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("article_id", article_id);
        intent.putExtra("from", from);
        intent.putExtra("no_study_id", no_study_id);
        activity.startActivity(intent);
    }

    /**
     * Uses the same keys and flag as the article helper; only the destination class differs, so
     * the three detail helpers share one set of keys.
     */
    public static void startKnowledgeVideoDetailsActivity(Context activity, int article_id, int from, int no_study_id) {
        Intent intent = new Intent(activity, KnowledgeVideoDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("article_id", article_id);
        intent.putExtra("from", from);
        intent.putExtra("no_study_id", no_study_id);
        activity.startActivity(intent);
    }

    /**
     * "type" is an int here, next to the int "article_id".
     */
    public static void startKnowledgeAllCommentActivity(Activity activity, int article_id, int type) {
        Intent intent = new Intent(activity, KnowledgeAllCommentActivity.class);
        intent.putExtra("article_id", article_id);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    public static void startInformedConsentActivity(Activity activity) {
        Intent intent = new Intent(activity, InformedConsentActivity.class);
        activity.startActivity(intent);
    }

    public static void startMessageCenterActivity(Activity activity) {
        Intent intent = new Intent(activity, MessageCenterActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The notice id is a String under "id"; getIntExtra would not find it.
     */
    public static void startNoticeDetailsActivity(Activity activity, String id) {
        Intent intent = new Intent(activity, NoticeDetailsActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    public static void startQuestionnaireSurveyActivity(Activity activity, String question_id) {
        Intent intent = new Intent(activity, QuestionnaireSurveyActivity.class);
        intent.putExtra("question_id", question_id);
        activity.startActivity(intent);
    }

    public static void startIndividuationSettingActivity(Activity activity) {
        Intent intent = new Intent(activity, IndividuationSettingActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The id argument is stored under "theme_id", not "id".
     */
    public static void startForumThemeDetailsActivity(Activity activity, String id) {
        Intent intent = new Intent(activity, ForumThemeDetailsActivity.class);
        intent.putExtra("theme_id", id);
        activity.startActivity(intent);
    }

    /**
     * Uses "FORUM_ID", the same key startForumAddActivity fills with a section id.
     */
    public static void startForumDetailsActivity(Activity activity, String id) {
        Intent intent = new Intent(activity, ForumDetailsActivity.class);
        intent.putExtra("FORUM_ID", id);
        activity.startActivity(intent);
    }

    /**
     * Third of the detail helpers: same three int extras and the same FLAG_ACTIVITY_NEW_TASK as
     * the article and video versions.
     */
    public static void startKnowledgeGameDetailsActivity(Context activity, int article_id, int from, int no_study_id) {
        Intent intent = new Intent(activity, KnowledgeGameDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("article_id", article_id);
        intent.putExtra("from", from);
        intent.putExtra("no_study_id", no_study_id);
        activity.startActivity(intent);
    }

    public static void startUnReadKnowledgeActivity(Activity activity) {
        Intent intent = new Intent(activity, KnowledgeUnreadActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The section id goes under "FORUM_ID", the key also used for forum details.
     */
    public static void startForumAddActivity(Activity activity, String sectionId) {
        Intent intent = new Intent(activity, ForumAddActivity.class);
        intent.putExtra("FORUM_ID", sectionId);
        activity.startActivity(intent);
    }

    public static void startAccountSettingActivity(Activity activity) {
        Intent intent = new Intent(activity, AccountSettingActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The flag is stored under "isUser", without the m prefix of the parameter.
     */
    public static void startUserBasicInformationActivity(Activity activity, boolean mIsUser) {
        Intent intent = new Intent(activity, UserBasicInformationActivity.class);
        intent.putExtra("isUser", mIsUser);
        activity.startActivity(intent);
    }

    public static void startLoginPasswordActivity(Activity activity) {
        Intent intent = new Intent(activity, UpdateLoginPasswordActivity.class);
        activity.startActivity(intent);
    }

    public static void startChangeBindPhoneActivity(Activity activity) {
        Intent intent = new Intent(activity, ChangeBindPhoneActivity.class);
        activity.startActivity(intent);
    }

    public static void startLoginPasswordChangeBindActivity(Activity activity) {
        Intent intent = new Intent(activity, LoginPasswordChangeBindActivity.class);
        activity.startActivity(intent);
    }


    public static void startPhoneNumberChangeBindActivity(Activity activity) {
        Intent intent = new Intent(activity, PhoneNumberChangeBindActivity.class);
        activity.startActivity(intent);
    }


    public static void startBindNewPhoneActivity(Activity activity) {
        Intent intent = new Intent(activity, BindNewPhoneActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Both title and content are Strings; either may be null, which the receiver reads back as
     * null.
     */
    public static void startUserEditInformationActivity(Activity activity, String title, String content) {
        Intent intent = new Intent(activity, UserEditInformationActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        activity.startActivity(intent);
    }

    /**
     * Sets FLAG_ACTIVITY_NEW_TASK and no extras, so it can be called from any Context.
     */
    public static void startMineQuestionnaireActivity(Context activity) {
        Intent intent = new Intent(activity, MineQuestionnaireActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }


    /**
     * Adds no extras, so the receiver gets null for "member_id" and "username"; the three-argument
     * overload below fills both.
     */
    public static void startMineCollectActivity(Activity activity) {
        Intent intent = new Intent(activity, MineCollectActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Fills "member_id" and "username" for the same screen that the no-argument overload opens.
     */
    public static void startMineCollectActivity(Activity activity, String member_id, String username) {
        Intent intent = new Intent(activity, MineCollectActivity.class);
        intent.putExtra("member_id", member_id);
        intent.putExtra("username", username);
        activity.startActivity(intent);
    }


    public static void startMoreActivity(Activity activity) {
        Intent intent = new Intent(activity, MoreActivity.class);
        activity.startActivity(intent);
    }

    public static void startMoreHelperCenterActivity(Activity activity) {
        Intent intent = new Intent(activity, MoreHelperCenterActivity.class);
        activity.startActivity(intent);
    }

    public static void startMoreFeedbackActivity(Activity activity) {
        Intent intent = new Intent(activity, MoreFeedbackActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Adds no "member_id", so getStringExtra on the receiver returns null for it.
     */
    public static void startMineStudyActivity(Activity activity) {
        Intent intent = new Intent(activity, MineStudyActivity.class);
        activity.startActivity(intent);
    }
    /**
     * Adds "member_id" as a String; the overload above leaves it out.
     */
    public static void startMineStudyActivity(Activity activity,String member_id) {
        Intent intent = new Intent(activity, MineStudyActivity.class);
        intent.putExtra("member_id", member_id);
        activity.startActivity(intent);
    }

    public static void startSystemSettingActivity(Activity activity) {
        Intent intent = new Intent(activity, SystemSettingActivity.class);
        activity.startActivity(intent);
    }


    public static void startMineAccomplishmentScoreActivity(Activity activity) {
        Intent intent = new Intent(activity, MineAccomplishmentScoreActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The int "index" is the only extra.
     */
    public static void startMineWantToLotteryActivity(Activity activity, int index) {
        Intent intent = new Intent(activity, MineWantToLotteryActivity.class);
        intent.putExtra("index", index);
        activity.startActivity(intent);
    }

    public static void startLotteryHistoryActivity(Activity activity) {
        Intent intent = new Intent(activity, LotteryHistoryActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The phone number parameter is stored under "mobile"; "type" is an int and "id" a String.
     */
    public static void startUnderReviewActivity(Activity activity, int type, String id, String mPhoneNum) {
        Intent intent = new Intent(activity, UnderReviewActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("mobile", mPhoneNum);
        activity.startActivity(intent);
    }

    public static void startMineWantToChangeActivity(Activity activity) {
        Intent intent = new Intent(activity, MineWantToChangeActivity.class);
        activity.startActivity(intent);
    }

    public static void startExchangeHistoryActivity(Activity activity) {
        Intent intent = new Intent(activity, ExchangeHistoryActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Takes a Context but sets no flags, unlike the Context helpers that add
     * FLAG_ACTIVITY_NEW_TASK. Android needs that flag for a non-Activity context, so this helper
     * needs an Activity context.
     */
    public static void startExpertAdviceActivity(Context activity) {
        Intent intent = new Intent(activity, ExpertAdviceActivity.class);
        activity.startActivity(intent);
    }


    /**
     * Uses the upper-case keys "USER_ID" and "USER_NAME". No flags are set, so, as with
     * startExpertAdviceActivity, the context has to be an Activity.
     */
    public static void startForumUserPageActivity(Context activity,String userId,String username) {
        Intent intent = new Intent(activity, ForumUserPageActivity.class);
        intent.putExtra("USER_ID",userId );
        intent.putExtra("USER_NAME",username);
        activity.startActivity(intent);
    }

    /**
     * Stores the expert id as a String under "id" and sets no flags, so the context has to be an
     * Activity.
     */
    public static void startExpertHomePageActivity(Context activity,String id) {
        Intent intent = new Intent(activity, ExpertHomePageActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    /**
     * Shares the "web_url" key with the game helpers and adds "title".
     */
    public static void startWebActivity(Activity activity, String web_url, String title) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("web_url", web_url);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    /**
     * The bean goes through whichever putExtra overload its type matches, such as Parcelable or
     * Serializable. The receiver must read it back with the matching getter.
     */
    public static void startReplyForumDetailsActivity(Activity activity, String id, MessageListInfo.ListBean data) {
        Intent intent = new Intent(activity, ReplyForumDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("data", data);
        activity.startActivity(intent);
    }

    /**
     * FragmentActivity is a subclass of Activity, so startActivity works directly; the image
     * String goes under "image".
     */
    public static void startPicActivity(FragmentActivity activity,String image) {
        Intent intent = new Intent(activity, PicActivity.class);
        intent.putExtra("image", image);
        activity.startActivity(intent);
    }
}

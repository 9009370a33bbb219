/*
 * Lets the user edit one profile value: nickname, age or sex, chosen by the "title" intent extra.
 * onViewCreated reads title, content and the cached user_type, then sets up the input type, the
 * length limit and the visible widgets for that mode. Save checks the input and starts the request
 * that matches the mode and user type. nofityUpdate handles the reply by request code. On a
 * positive status it shows the message, posts a Bundle with the new value on EventBus and closes
 * the screen. A user_type of "1" sends nicknames with updateUserNickName and sends no age or sex
 * request.
 */
package com.obritor.baobaoshu.mine.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindActivity;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.common.utils.dialog.ListSelectDialogFragment;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.http.cache.ACache;
import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.view.ToastFactory;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class UserEditInformationActivity extends UIBindActivity {


    @Bind(R.id.tv_cancel)
    TextView mTvCancel;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_save)
    TextView mTvSave;
    @Bind(R.id.edit_info)
    EditText mEditInfo;
    @Bind(R.id.iv_delete)
    ImageView mIvDelete;
    @Bind(R.id.et_container)
    RelativeLayout mEtSexContainer;
    @Bind(R.id.tv_info)
    TextView mTvinfo;
    /**
     * The order of these labels matches the indexes that the list dialog reports and that sexIndex
     * stores.
     */
    private ArrayList<String> sexTitles;

    private String title;
    private String content;
    private String mUserType;

    @Override
    public void onViewCreated(Bundle savedInstanceState) {


        // Both extras must be present: title.equals below and content.length() dereference them
        // without a null check.
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        // "1" is the only user_type value tested; it picks the own-nickname request and turns off
        // age and sex saving and the sex picker.
        mUserType = ACache.get(that).getAsString("user_type");
        mTvTitle.setText(title);
        mEditInfo.setText(content);

        sexTitles = new ArrayList<>();
        sexTitles.add("男");
        sexTitles.add("女");
        sexTitles.add("保密");

        // Any title other than nickname or age is handled as sex mode. Nickname allows 20
        // characters of text, and age allows at most 2 characters with a number keyboard.
        if (title.equals("昵称")) {
            mEditInfo.setInputType(EditorInfo.TYPE_CLASS_TEXT);
            mEditInfo.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(20)
            });
        } else {
            if ("年龄".equals(title)) {
                mEditInfo.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
                mEditInfo.setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(2)
                });
            } else {
                // In sex mode the current value is shown in the tappable label, and the edit
                // container is hidden.
                mTvinfo.setText(content);
                mEtSexContainer.setVisibility(View.GONE);
                mEditInfo.setInputType(EditorInfo.TYPE_CLASS_TEXT);
                mEditInfo.setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(2)
                });
            }
        }

        // Places the cursor after the preset content.
        mEditInfo.setSelection(content.length());

        // The watcher is added after the initial setText, so the delete icon's first visibility
        // comes from the layout. Later it shows only while the field is non-empty.
        mEditInfo.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() > 0) {
                    mIvDelete.setVisibility(View.VISIBLE);
                } else {
                    mIvDelete.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }


        });

        // The label is wired in every mode, but the listener acts only in sex mode.
        mTvinfo.setOnClickListener(onClickListener);
    }

    /**
     * -1 means nothing has been picked yet. It is passed to the dialog as the current choice and
     * then holds the last index picked.
     */
    int sexIndex = -1;

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // User type "1" cannot open the picker, which matches the save path, where it sends no
            // sex request.
            if ("性别".equals(title) && !"1".equals(mUserType)) {
                ListSelectDialogFragment.showListDialog(getSupportFragmentManager(), sexTitles, sexIndex, new ListSelectDialogFragment.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(int index, String value) {
                        mTvinfo.setText(value);
                        sexIndex = index;
                    }
                });
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_edit_information;
    }


    @OnClick({R.id.tv_cancel, R.id.tv_save, R.id.iv_delete})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.tv_save:
                // Trimmed, so an input of only spaces counts as empty.
                String info = mEditInfo.getText().toString().trim();
                // Blank input after trim stops a nickname or age save; sex mode reads its value
                // from the picked label below and checks that instead.
                if (TextUtils.isEmpty(info) && !"性别".equals(title)) {
                    // Only nickname and age reach this branch, so anything other than nickname
                    // gets the age message.
                    if (title.equals("昵称")) {
                        ToastFactory.getToast(that, "昵称不能为空");
                    } else {
                        ToastFactory.getToast(that, "年龄不能为空");
                    }
                    return;
                }

                if ("昵称".equals(title)) {
                    if ("1".equals(mUserType)) {
                        BaseQuestStart.updateUserNickName(that, info);
                    } else {
                        BaseQuestStart.updateOtherNickName(that, info);
                    }
                } else if ("年龄".equals(title)) {
                    if (!"1".equals(mUserType)) {
                        // The parsed value is at most two characters, for example "07" parses to
                        // 7. User type "1" sends nothing for age.
                        BaseQuestStart.updateOhterAge(that, Integer.valueOf(info));
                    }
                } else if ("性别".equals(title)) {
                    // Sex mode replaces info with the picked label.
                    info = mTvinfo.getText().toString().trim();
                    if (!"1".equals(mUserType)) {
                        // An unknown label shows a message, clears the edit field and sends no
                        // request.
                        if (!"女".equals(info) && !"男".equals(info) && !"保密".equals(info)) {
                            UIUtils.shortM("请输入合法的性别");
                            mEditInfo.setText("");
                        } else {
                            // Maps 女 to 2, 男 to 1 and 保密 to 0; for example, picking 男 sends 1.
                            BaseQuestStart.updateOhterSex(that, "女".equals(info) ? 2 : "男".equals(info) ? 1 : 0);
                        }
                    }
                }
                break;
            case R.id.iv_delete:
                mEditInfo.setText("");
                break;
        }
    }

    /**
     * Each handled code finishes the screen only when status is above zero. Otherwise the screen
     * stays open, and only the base class sees the reply.
     */
    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        Bundle bundle;
        switch (requestCode) {
            case BaseQuestConfig.CODE_UPDATE_USER_NICKNAME://更新昵称
                if (bean.status > 0) {
                    ToastFactory.getToast(that, bean.msg);
                    bundle = new Bundle();
                    // The Bundle key tells receivers which attribute changed, and the value is
                    // read from the widget when the reply arrives.
                    bundle.putString("name", mEditInfo.getText().toString());
                    EventBus.getDefault().post(bundle);
                    finish();
                }
                break;
            // Treated the same as the other-age reply: it posts the "age" key with the edit text.
            case 21://更新年龄
                if (bean.status > 0) {
                    ToastFactory.getToast(that, bean.msg);
                    bundle = new Bundle();
                    bundle.putString("age", mEditInfo.getText().toString());
                    EventBus.getDefault().post(bundle);
                    finish();
                }
                break;
            case BaseQuestConfig.CODE_UPDATE_OTHER_NICKNAME://更新昵称
                if (bean.status > 0) {
                    ToastFactory.getToast(that, bean.msg);
                    bundle = new Bundle();
                    bundle.putString("name", mEditInfo.getText().toString());
                    EventBus.getDefault().post(bundle);
                    finish();
                }
                break;
            case BaseQuestConfig.CODE_UPDATE_OTHER_AGE://更新年龄

                if (bean.status > 0) {
                    ToastFactory.getToast(that, bean.msg);
                    bundle = new Bundle();
                    bundle.putString("age", mEditInfo.getText().toString());
                    EventBus.getDefault().post(bundle);
                    finish();
                }
                break;
            case BaseQuestConfig.CODE_UPDATE_OTHER_SEX://更新宝宝性别
                if (bean.status > 0) {
                    ToastFactory.getToast(that, bean.msg);
                    bundle = new Bundle();
                    // Sex posts the picked label text, not the number that was sent in the
                    // request.
                    bundle.putString("sex", mTvinfo.getText().toString());
                    EventBus.getDefault().post(bundle);
                    finish();
                }
                break;
        }
        // Runs for every code, including the ones that already called finish.
        super.nofityUpdate(requestCode, bean);
    }
}

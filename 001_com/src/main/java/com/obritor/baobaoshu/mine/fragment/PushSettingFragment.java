/*
 * Shows and edits the user's push settings: a push count, two tag selections built from the mores
 * and decrease lists of the response, and a content type. On view creation it requests the current
 * settings, and nofityUpdate stores the answer and calls setPushData, which lays the selected tags
 * out in rows of three across fixed flow layouts. Taps on the four editable areas reach onClick,
 * which checks the cached permission flag, opens a selection dialog and on confirm submits all
 * four values in one request. A successful submit triggers a refetch, so the screen is redrawn
 * from the server's stored values. timeStr, moreStr, littleStr and typeStr hold the current values
 * and supply the unchanged parts of every submit.
 */
package com.obritor.baobaoshu.mine.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindFragment;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.common.utils.AlertDialogUtil;
import com.obritor.baobaoshu.common.utils.dialog.ListSelectDialogFragment;
import com.obritor.baobaoshu.mine.adapter.PushSettingSelectTagAdapter;
import com.obritor.baobaoshu.mine.mode.PushSettingInfo;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.http.cache.ACache;
import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.utils.log.Logger;
import com.sunrun.sunrunframwork.view.ToastFactory;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 推送设置
 */
public class PushSettingFragment extends UIBindFragment {

    /**
     * These fields are package-private because the binder in this package assigns them directly.
     * They are null before binding and after onDestroyView. The mores tags use rows One, Two, Five
     * and Six, with containers mLayoutTagTwo, Five and Six around the last three. The decrease
     * tags use rows Three, Four, Seven and Eight, with containers Four, Seven and Eight.
     */
    @Bind(R.id.tv_push_time)
    TextView mTvPushTime;
    @Bind(R.id.tag_like_flow_layout)
    TagFlowLayout mTagLikeFlowLayout;
    @Bind(R.id.tag_study_flow_layout_one)
    TagFlowLayout mTagStudyFlowLayoutOne;
    @Bind(R.id.tag_study_flow_layout_two)
    TagFlowLayout mTagStudyFlowLayoutTwo;
    @Bind(R.id.layout_tag_two)
    LinearLayout mLayoutTagTwo;
    @Bind(R.id.tag_study_flow_layout_three)
    TagFlowLayout mTagStudyFlowLayoutThree;
    @Bind(R.id.tag_study_flow_layout_four)
    TagFlowLayout mTagStudyFlowLayoutFour;
    @Bind(R.id.layout_tag_four)
    LinearLayout mLayoutTagFour;
    @Bind(R.id.tv_more_default)
    TextView mTvMoreDefault;
    @Bind(R.id.tv_little_default)
    TextView mTvLittleDefault;
    @Bind(R.id.tag_study_flow_layout_five)
    TagFlowLayout mTagStudyFlowLayoutFive;
    @Bind(R.id.layout_tag_five)
    LinearLayout mLayoutTagFive;
    @Bind(R.id.tag_study_flow_layout_six)
    TagFlowLayout mTagStudyFlowLayoutSix;
    @Bind(R.id.layout_tag_six)
    LinearLayout mLayoutTagSix;
    @Bind(R.id.tag_study_flow_layout_seven)
    TagFlowLayout mTagStudyFlowLayoutSeven;
    @Bind(R.id.layout_tag_seven)
    LinearLayout mLayoutTagSeven;
    @Bind(R.id.tag_study_flow_layout_eight)
    TagFlowLayout mTagStudyFlowLayoutEight;
    @Bind(R.id.layout_tag_eight)
    LinearLayout mLayoutTagEight;
    /**
     * setEmptyData fills this overlay with the not-open message and makes it visible. No code in
     * this class sets it back to hidden.
     */
    @Bind(R.id.empty_push_setting_contaienr)
    FrameLayout mPushSettingEmpty;

    /**
     * Holds the last successful settings response and is replaced on every refetch. The four
     * dialogs build their option lists from it.
     */
    private PushSettingInfo pushSettingInfos;
    /**
     * Read once in onViewCreated and not refreshed while the view lives. Changing the cached value
     * later has no effect until the view is created again.
     */
    private String pushSettingFlag;
    /**
     * The push count sent on submit. setPushData sets it from the response's times, and the time
     * dialog replaces it with the chosen read_list entry's id.
     */
    private int timeStr;
    /**
     * Selected mores ids, each followed by a comma, so ids 4 and 7 give "4,7,". It is empty when
     * nothing is selected.
     */
    private String moreStr;
    /**
     * Selected decrease ids in the same trailing-comma form as moreStr. It is sent as the third
     * value of every submit.
     */
    private String littleStr;
    /**
     * The numeric type sent on submit. It is parsed from the response's type and replaced by the
     * id of the entry chosen in the type dialog.
     */
    private int typeStr;

    /**
     * Titles of the selected entries in response order. setPushData clears and refills both lists
     * on every response before slicing them into rows.
     */
    private List<String> moreList = new ArrayList<>();
    private List<String> littleList = new ArrayList<>();
    /**
     * The index preselected in the time dialog. nofityUpdate sets it to times minus one, and a
     * choice in that dialog overwrites it.
     */
    private int isReadPosition;
    /**
     * The index preselected in the type dialog. It is 0 when the response type is "1" and 1 for
     * any other value, until the user picks an entry.
     */
    private int isTypePosition;

    /**
     * Takes no arguments, because all state comes from the cache and from the settings request
     * sent once the view exists.
     */
    public static PushSettingFragment newInstance() {
        PushSettingFragment fragmentSetting = new PushSettingFragment();
        return fragmentSetting;
    }

    /**
     * Chooses between the normal and empty states and sends the first settings request. Both
     * empty-state checks read ACache, so they work before any response has arrived.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A cached user_type of "27", "28" or "29" shows the empty overlay at once. The settings
        // request below is still sent, and setPushData still fills the rows when the answer comes
        // back.
        String mUserType = ACache.get(that).getAsString("user_type");
        if ("27".equals(mUserType) || "28".equals(mUserType) || "29".equals(mUserType)) {
            setEmptyData();
        }
        // The request is asynchronous and its answer is handled in nofityUpdate under
        // CODE_PUSH_SETTING. Nothing after this line can count on pushSettingInfos being set.
        BaseQuestStart.getPushSettingData(this);

        // pushSettingFlag is the cached push-permission flag. Every click handler refuses to open a dialog
        // when it is null, empty or "0", so it gates all editing on this screen.
        pushSettingFlag = ACache.get(that).getAsString("PUSH_SETTING");
        // Only the exact value "0" shows the overlay here. A missing or empty flag leaves the
        // screen as it is, even though onClick refuses edits in that case too.
        if ("0".equals(pushSettingFlag)) {
            setEmptyData();
        }
    }

    /**
     * Makes the overlay visible and replaces its contents with a newly inflated empty-state view
     * holding the not-open text. removeAllViews runs first, so calling this twice still leaves one
     * message; that happens when both the user-type check and the flag check match.
     */
    public void setEmptyData() {
        mPushSettingEmpty.setVisibility(View.VISIBLE);
        mPushSettingEmpty.removeAllViews();
        // The view is inflated without a parent, so layout params declared on the root of
        // layout_list_empty_view are not applied. addView then gives it the FrameLayout's default
        // params.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_list_empty_view, null);
        TextView tvEmptyText = (TextView) view.findViewById(R.id.tv_empty_text);
        tvEmptyText.setText("未开放推送设置");
        mPushSettingEmpty.addView(view);
    }

    /**
     * Receives the results of both requests this screen sends. A response with status 0 or below
     * is not acted on here and is only passed on. The base class is called last in every case,
     * after the screen has been updated.
     */
    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        if (requestCode == BaseQuestConfig.CODE_PUSH_SETTING) {
            if (bean.status > 0) {//获取推送设置
                pushSettingInfos = (PushSettingInfo) bean.Data();
                // The response's times is used as a 1-based position in read_list: times "3" makes
                // index 2 the preselected entry in the time dialog. times must parse as an
                // integer, or Integer.valueOf throws NumberFormatException.
                isReadPosition = Integer.valueOf(pushSettingInfos.getPush_set().getTimes()) - 1;
                setPushData();
            }
        } else if (requestCode == BaseQuestConfig.CODE_SUBMIT_PUSH_SETTING) {
            if (bean.status > 0) {//提交推送设置
                // A successful submit shows the server's message and then refetches. The screen is
                // redrawn through the CODE_PUSH_SETTING branch from what the server stored, not
                // from the local edits.
                UIUtils.shortM(bean.msg);
                BaseQuestStart.getPushSettingData(this);
            }
        }
        super.nofityUpdate(requestCode, bean);
    }

    /**
     * Renders pushSettingInfos into the views and resets timeStr, moreStr, littleStr, typeStr and
     * isTypePosition, so later submits start from the server's values. Each tag section is split
     * into rows of three, and every entry after the ninth goes into the fourth row. mores and
     * decrease must be non-null lists.
     */
    private void setPushData() {
        mTvPushTime.setText(pushSettingInfos.getPush_set().getTimes() + "次");
        timeStr = Integer.valueOf(pushSettingInfos.getPush_set().getTimes());

        // The list and the id string are both reset first, because setPushData runs again after
        // every successful submit and would otherwise add the same entries twice.
        moreList.clear();
        moreStr = "";
        List<PushSettingInfo.PushSetBean.MoresBean> mores = pushSettingInfos.getPush_set().getMores();
        for (int i = 0; i < mores.size(); i++) {
            // Only an exact select of "1" counts as chosen, and getSelect() must not return null
            // or equals throws. Example: ids 4, 5 and 7 with selects "1", "0", "1" give two titles
            // in moreList and moreStr "4,7,".
            if (mores.get(i).getSelect().equals("1")) {
                moreList.add(mores.get(i).getTitle());
                moreStr = moreStr + mores.get(i).getId() + ",";
            }
        }
        // The branch is chosen by count. With 8 selected, row One gets items 0 to 2, row Two gets
        // 3 to 5 and row Five gets 6 and 7. With no selection none of the branches runs, and the
        // rows keep what they showed before.
        if (moreList.size() > 0 && moreList.size() <= 3) {
            Logger.E("3个以下");
            mLayoutTagTwo.setVisibility(View.GONE);
            mLayoutTagFive.setVisibility(View.GONE);
            mLayoutTagSix.setVisibility(View.GONE);
            // With one to three items only row One is filled, and all three mores containers are
            // hidden.
            final List<String> moreOnes = moreList.subList(0, moreList.size());
            mTagStudyFlowLayoutOne.setAdapter(new TagAdapter<String>(moreOnes) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView mTextView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_push_label,
                            mTagStudyFlowLayoutOne, false);
                    mTextView.setText(moreOnes.get(position));
                    return mTextView;
                }
            });
        } else if (moreList.size() > 3 && moreList
                .size() <= 6) {
            // Four to six items split at index 3, so 5 items give rows of three and two in rows
            // One and Two.
            Logger.E("3个");
            mLayoutTagTwo.setVisibility(View.VISIBLE);
            List<String> moreOnes = moreList.subList(0, 3);
            mTagStudyFlowLayoutOne.setAdapter(new TagAdapter<String>(moreOnes) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView mTextView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_push_label,
                            mTagStudyFlowLayoutOne, false);
                    mTextView.setText(moreOnes.get(position));
                    return mTextView;
                }
            });
            final List<String> moreTwos = moreList.subList(3, moreList.size());
            mTagStudyFlowLayoutTwo.setAdapter(new TagAdapter<String>(moreTwos) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView mTextView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_push_label,
                            mTagStudyFlowLayoutTwo, false);
                    mTextView.setText(moreTwos.get(position));
                    return mTextView;
                }
            });
        } else if (moreList.size() > 6 && moreList.size() <= 9) {
            // Seven to nine items fill rows One and Two with three each and put the rest in row
            // Five, so 7 items leave one tag in row Five.
            Logger.E("6个");
            mLayoutTagTwo.setVisibility(View.VISIBLE);
            mLayoutTagFive.setVisibility(View.VISIBLE);
            List<String> moreOnes = moreList.subList(0, 3);
            mTagStudyFlowLayoutOne.setAdapter(new TagAdapter<String>(moreOnes) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView mTextView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_push_label,
                            mTagStudyFlowLayoutOne, false);
                    mTextView.setText(moreOnes.get(position));
                    return mTextView;
                }
            });
            final List<String> moreTwos = moreList.subList(3, 6);
            mTagStudyFlowLayoutTwo.setAdapter(new TagAdapter<String>(moreTwos) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView mTextView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_push_label,
                            mTagStudyFlowLayoutTwo, false);
                    mTextView.setText(moreTwos.get(position));
                    return mTextView;
                }
            });
            final List<String> moreThrees = moreList.subList(6, moreList.size());
            mTagStudyFlowLayoutFive.setAdapter(new TagAdapter<String>(moreThrees) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView mTextView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_push_label,
                            mTagStudyFlowLayoutFive, false);
                    mTextView.setText(moreThrees.get(position));
                    return mTextView;
                }
            });
        } else if (moreList.size() > 9) {
            // Above nine items, rows One, Two and Five take three each and row Six takes
            // everything from index 9 on. For example, 14 items put five tags in row Six.
            Logger.E("9个");
            mLayoutTagTwo.setVisibility(View.VISIBLE);
            mLayoutTagFive.setVisibility(View.VISIBLE);
            mLayoutTagSix.setVisibility(View.VISIBLE);
            List<String> moreOnes = moreList.subList(0, 3);
            mTagStudyFlowLayoutOne.setAdapter(new TagAdapter<String>(moreOnes) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView mTextView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_push_label,
                            mTagStudyFlowLayoutOne, false);
                    mTextView.setText(moreOnes.get(position));
                    return mTextView;
                }
            });
            final List<String> moreTwos = moreList.subList(3, 6);
            mTagStudyFlowLayoutTwo.setAdapter(new TagAdapter<String>(moreTwos) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView mTextView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_push_label,
                            mTagStudyFlowLayoutOne, false);
                    mTextView.setText(moreTwos.get(position));
                    return mTextView;
                }
            });
            final List<String> moreThrees = moreList.subList(6, 9);
            mTagStudyFlowLayoutFive.setAdapter(new TagAdapter<String>(moreThrees) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView mTextView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_push_label,
                            mTagStudyFlowLayoutOne, false);
                    mTextView.setText(moreThrees.get(position));
                    return mTextView;
                }
            });
            final List<String> moreFours = moreList.subList(9, moreList.size());
            mTagStudyFlowLayoutSix.setAdapter(new TagAdapter<String>(moreFours) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView mTextView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_push_label,
                            mTagStudyFlowLayoutOne, false);
                    mTextView.setText(moreFours.get(position));
                    return mTextView;
                }
            });
        }

        // The decrease list goes through the same steps as mores. It fills littleList and
        // littleStr and lays out rows Three, Four, Seven and Eight. Each branch below sets all
        // three decrease containers, so the visible rows always match the count.
        littleList.clear();
        littleStr = "";
        List<PushSettingInfo.PushSetBean.DecreaseBean> decrease = pushSettingInfos.getPush_set().getDecrease();
        // An entry counts as selected only when getSelect() is exactly "1". Its id is added to
        // littleStr with a trailing comma, so ids 2 and 9 give "2,9,".
        for (int i = 0; i < decrease.size(); i++) {
            if (decrease.get(i).getSelect().equals("1")) {
                littleList.add(decrease.get(i).getTitle());
                littleStr = littleStr + decrease.get(i).getId() + ",";
            }
        }

        // One to three selected entries go only into row Three, and containers Four, Seven and
        // Eight are hidden.
        if (littleList.size() > 0 && littleList.size() <= 3) {
            mLayoutTagFour.setVisibility(View.GONE);
            mLayoutTagSeven.setVisibility(View.GONE);
            mLayoutTagEight.setVisibility(View.GONE);
            final List<String> littleOnes = littleList.subList(0, littleList.size());
            mTagStudyFlowLayoutThree.setAdapter(new TagAdapter<String>(littleOnes) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView mTextView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_push_label,
                            mTagStudyFlowLayoutThree, false);
                    mTextView.setText(littleOnes.get(position));
                    return mTextView;
                }
            });
        } else if (littleList.size() > 3 && littleList.size() <= 6) {
            // Four to six entries split at index 3, filling rows Three and Four, while Seven and
            // Eight stay hidden.
            mLayoutTagFour.setVisibility(View.VISIBLE);
            mLayoutTagSeven.setVisibility(View.GONE);
            mLayoutTagEight.setVisibility(View.GONE);
            List<String> littleOnes = littleList.subList(0, 3);
            mTagStudyFlowLayoutThree.setAdapter(new TagAdapter<String>(littleOnes) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView mTextView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_push_label,
                            mTagStudyFlowLayoutThree, false);
                    mTextView.setText(littleOnes.get(position));
                    return mTextView;
                }
            });
            final List<String> littleTwos = littleList.subList(3, littleList.size());
            mTagStudyFlowLayoutFour.setAdapter(new TagAdapter<String>(littleTwos) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView mTextView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_push_label,
                            mTagStudyFlowLayoutFour, false);
                    mTextView.setText(littleTwos.get(position));
                    return mTextView;
                }
            });
        } else if (littleList.size() > 6 && littleList
                .size() <= 9) {
            // Seven to nine entries fill rows Three and Four with three each and put the rest in
            // row Seven. Container Eight stays hidden.
            mLayoutTagFour.setVisibility(View.VISIBLE);
            mLayoutTagSeven.setVisibility(View.VISIBLE);
            mLayoutTagEight.setVisibility(View.GONE);
            List<String> littleOnes = littleList.subList(0, 3);
            mTagStudyFlowLayoutThree.setAdapter(new TagAdapter<String>(littleOnes) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView mTextView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_push_label,
                            mTagStudyFlowLayoutThree, false);
                    mTextView.setText(littleOnes.get(position));
                    return mTextView;
                }
            });
            final List<String> littleTwos = littleList.subList(3, 6);
            mTagStudyFlowLayoutFour.setAdapter(new TagAdapter<String>(littleTwos) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView mTextView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_push_label,
                            mTagStudyFlowLayoutFour, false);
                    mTextView.setText(littleTwos.get(position));
                    return mTextView;
                }
            });
            final List<String> littleThrees = littleList.subList(6, littleList.size());
            mTagStudyFlowLayoutSeven.setAdapter(new TagAdapter<String>(littleThrees) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView mTextView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_push_label,
                            mTagStudyFlowLayoutSeven, false);
                    mTextView.setText(littleThrees.get(position));
                    return mTextView;
                }
            });
        } else if (littleList.size() > 9) {
            // Above nine entries all four rows are used, and row Eight takes everything from index
            // 9 on, so 12 entries leave three tags there.
            mLayoutTagFour.setVisibility(View.VISIBLE);
            mLayoutTagSeven.setVisibility(View.VISIBLE);
            mLayoutTagEight.setVisibility(View.VISIBLE);
            List<String> littleOnes = littleList.subList(0, 3);
            mTagStudyFlowLayoutThree.setAdapter(new TagAdapter<String>(littleOnes) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView mTextView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_push_label,
                            mTagStudyFlowLayoutThree, false);
                    mTextView.setText(littleOnes.get(position));
                    return mTextView;
                }
            });
            final List<String> littleTwos = littleList.subList(3, 6);
            mTagStudyFlowLayoutFour.setAdapter(new TagAdapter<String>(littleTwos) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView mTextView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_push_label,
                            mTagStudyFlowLayoutFour, false);
                    mTextView.setText(littleTwos.get(position));
                    return mTextView;
                }
            });
            final List<String> littleThrees = littleList.subList(6, 9);
            mTagStudyFlowLayoutSeven.setAdapter(new TagAdapter<String>(littleThrees) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView mTextView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_push_label,
                            mTagStudyFlowLayoutSeven, false);
                    mTextView.setText(littleThrees.get(position));
                    return mTextView;
                }
            });
            final List<String> littleFours = littleList.subList(9, littleList.size());
            mTagStudyFlowLayoutEight.setAdapter(new TagAdapter<String>(littleFours) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView mTextView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_push_label,
                            mTagStudyFlowLayoutEight, false);
                    mTextView.setText(littleFours.get(position));
                    return mTextView;
                }
            });
        }

        // type is compared as a string and also parsed into typeStr, so it must be numeric or
        // Integer.valueOf throws.
        String type = pushSettingInfos.getPush_set().getType();
        typeStr = Integer.valueOf(pushSettingInfos.getPush_set().getType());
        // Only one tag is shown. Type "1" selects the first label and position 0, and any other
        // value selects the second label and position 1. That position is what the type dialog
        // preselects.
        final List<String> types = new ArrayList<>();
        if (type.equals("1")) {
            types.add("视频");
            isTypePosition = 0;
        } else {
            isTypePosition = 1;
            types.add("文章");
        }

        // The like row always holds exactly one tag, taken from the one-element types list built
        // above.
        mTagLikeFlowLayout.setAdapter(new TagAdapter<String>(types) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView mTextView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_push_label,
                        mTagStudyFlowLayoutOne, false);
                mTextView.setText(types.get(position));
                return mTextView;
            }
        });
    }

    /**
     * The layout resource for this screen. It must contain every id the binder requires, because
     * findRequiredView throws for any id that is missing.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_push_setting;
    }

    /**
     * The single handler for the four containers that the binder wires with debounced listeners,
     * chosen by view id. Each branch opens a dialog seeded from pushSettingInfos. Every confirm
     * path ends in submitPushSetting with all four current values, and changes only the value that
     * its dialog edits.
     */
    @SuppressLint("UseSparseArrays")
    @OnClick({R.id.layout_learn_more, R.id.layout_learn_little, R.id.layout_like, R.id.layout_time})
    void onClick(View view) {
        switch (view.getId()) {

            case R.id.layout_learn_more:
                // An empty or missing permission flag, and the value "0", both block editing with
                // the same toast, and a tap before the settings have arrived does nothing. The same
                // checks repeat in every branch.
                if (TextUtils.isEmpty(pushSettingFlag)) {
                    ToastFactory.getToast(that, "推送设置权限没有开启");
                } else if (pushSettingFlag.equals("0")) {
                    ToastFactory.getToast(that, "推送设置权限没有开启");
                } else if (pushSettingInfos != null) {
                    // The options are all mores entries in response order. The SparseArray marks
                    // which ones are selected, using the same index: selects "1", "0", "1" put
                    // true at keys 0 and 2 and false at key 1.
                    final List<String> tagsMore = new ArrayList<>();
                    final List<PushSettingInfo.PushSetBean.MoresBean> mores = pushSettingInfos.getPush_set().getMores();
                    SparseArray<Boolean> sparseArrayMores = new SparseArray<>();
//        下面这部分是需要显示当前已选择的标签
                    for (int i = 0; i < mores.size(); i++) {
                        tagsMore.add((mores.get(i).getTitle()));
                        if (mores.get(i).getSelect().equals("1")) {
                            // 这里动态添加数据
                            sparseArrayMores.put(i, true);
                        } else {
                            sparseArrayMores.put(i, false);
                        }
                    }
                    // showSelectTagDialog receives the titles, the initial marks, two button
                    // listeners and an item-click listener. The first button listener clears the
                    // selection, the second confirms it, and the item listener tracks taps on
                    // rows.
                    AlertDialogUtil.showSelectTagDialog(getActivity(), tagsMore, sparseArrayMores,
                            new View.OnClickListener() {

                                // Submits an empty id string for the mores part while keeping the
                                // current count, decrease ids and type, and hides every mores row.
                                // moreStr itself keeps its old value until the refetch after a
                                // successful submit rebuilds it.
                                @Override
                                public void onClick(View v) {
                                    mTagStudyFlowLayoutOne.setVisibility(View.GONE);
                                    mLayoutTagTwo.setVisibility(View.GONE);
                                    mLayoutTagFive.setVisibility(View.GONE);
                                    mLayoutTagSix.setVisibility(View.GONE);
                                    BaseQuestStart.submitPushSetting(PushSettingFragment.this,
                                            timeStr, "", littleStr, typeStr);
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Rebuilds moreStr from scratch using the shared selection
                                    // store of PushSettingSelectTagAdapter. The id and title for
                                    // each selected position come from
                                    // pushSettingInfos.getArticle_type() at that index.
                                    moreStr = "";
                                    List<String> moreTags = new ArrayList<>();// 装选中的tag
                                    SparseArray<Boolean> isSelected = PushSettingSelectTagAdapter.getIsSelected();
                                    List<PushSettingInfo.ArticleTypeBean> article_type = pushSettingInfos.getArticle_type();
                                    // The loop treats the store's keys as positions 0 to size
                                    // minus 1 and reads each key with get(i). Example: positions 0
                                    // and 2 marked true give the ids at indexes 0 and 2 joined as
                                    // "id0,id2,".
                                    for (int i = 0; i < isSelected.size(); i++) {
                                        if (isSelected.get(i)) {
                                            moreStr = moreStr + article_type.get(i).getId() + ",";
                                            moreTags.add(article_type.get(i).getTitle());// 动态添加数据
                                        }
                                    }
                                    // An empty selection hides every mores row. None of the range
                                    // checks below then matches, and the submit still sends the
                                    // empty moreStr.
                                    if (moreTags.size() < 1) {
                                        mTagStudyFlowLayoutOne.setVisibility(View.GONE);
                                        mLayoutTagTwo.setVisibility(View.GONE);
                                        mLayoutTagFive.setVisibility(View.GONE);
                                        mLayoutTagSix.setVisibility(View.GONE);
                                    }
                                    // This uses the same three-per-row split as setPushData, but
                                    // each branch here also sets the rows back to VISIBLE. That is
                                    // needed because the clear listener and the empty case hide
                                    // mTagStudyFlowLayoutOne itself, not only its containers.
                                    if (moreTags.size() > 0 && moreTags.size() <= 3) {
                                        mLayoutTagTwo.setVisibility(View.GONE);
                                        mLayoutTagFive.setVisibility(View.GONE);
                                        mLayoutTagSix.setVisibility(View.GONE);

                                        mTagStudyFlowLayoutOne.setVisibility(View.VISIBLE);
                                        final List<String> moreOnes = moreTags.subList(0, moreTags.size());
                                        mTagStudyFlowLayoutOne.setAdapter(new TagAdapter<String>(moreOnes) {
                                            @Override
                                            public View getView(FlowLayout parent, int position, String s) {
                                                TextView mTextView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_push_label,
                                                        mTagStudyFlowLayoutOne, false);
                                                mTextView.setText(moreOnes.get(position));
                                                return mTextView;
                                            }
                                        });
                                    } else if (moreTags.size() > 3 && moreTags
                                            .size() <= 6) {
                                        // Four to six tags show rows One and Two and hide
                                        // containers Five and Six, so a smaller choice does not
                                        // leave stale rows on screen.
                                        mLayoutTagTwo.setVisibility(View.VISIBLE);
                                        mLayoutTagFive.setVisibility(View.GONE);
                                        mLayoutTagSix.setVisibility(View.GONE);
                                        mTagStudyFlowLayoutOne.setVisibility(View.VISIBLE);
                                        mTagStudyFlowLayoutTwo.setVisibility(View.VISIBLE);
                                        final List<String> moreOnes = moreTags.subList(0, 3);
                                        mTagStudyFlowLayoutOne.setAdapter(new TagAdapter<String>(moreOnes) {
                                            @Override
                                            public View getView(FlowLayout parent, int position, String s) {
                                                TextView mTextView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_push_label,
                                                        mTagStudyFlowLayoutOne, false);
                                                mTextView.setText(moreOnes.get(position));
                                                return mTextView;
                                            }
                                        });
                                        final List<String> moreTwos = moreTags.subList(3, moreTags.size());
                                        mTagStudyFlowLayoutTwo.setAdapter(new TagAdapter<String>(moreTwos) {
                                            @Override
                                            public View getView(FlowLayout parent, int position, String s) {
                                                TextView mTextView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_push_label,
                                                        mTagStudyFlowLayoutTwo, false);
                                                mTextView.setText(moreTwos.get(position));
                                                return mTextView;
                                            }
                                        });
                                    } else if (moreTags.size() > 6 && moreTags.size() <= 9) {
                                        // Seven to nine tags show rows One, Two and Five and hide
                                        // container Six. For example, 8 tags give rows of 3, 3 and
                                        // 2.
                                        mLayoutTagTwo.setVisibility(View.VISIBLE);
                                        mLayoutTagFive.setVisibility(View.VISIBLE);
                                        mLayoutTagSix.setVisibility(View.GONE);

                                        mTagStudyFlowLayoutOne.setVisibility(View.VISIBLE);
                                        mTagStudyFlowLayoutTwo.setVisibility(View.VISIBLE);
                                        mTagStudyFlowLayoutFive.setVisibility(View.VISIBLE);

                                        final List<String> moreOnes = moreTags.subList(0, 3);
                                        mTagStudyFlowLayoutOne.setAdapter(new TagAdapter<String>(moreOnes) {
                                            @Override
                                            public View getView(FlowLayout parent, int position, String s) {
                                                TextView mTextView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_push_label,
                                                        mTagStudyFlowLayoutOne, false);
                                                mTextView.setText(moreOnes.get(position));
                                                return mTextView;
                                            }
                                        });
                                        final List<String> moreTwos = moreTags.subList(3, 6);
                                        mTagStudyFlowLayoutTwo.setAdapter(new TagAdapter<String>(moreTwos) {
                                            @Override
                                            public View getView(FlowLayout parent, int position, String s) {
                                                TextView mTextView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_push_label,
                                                        mTagStudyFlowLayoutTwo, false);
                                                mTextView.setText(moreTwos.get(position));
                                                return mTextView;
                                            }
                                        });
                                        final List<String> moreThrees = moreTags.subList(6, moreTags.size());
                                        mTagStudyFlowLayoutFive.setAdapter(new TagAdapter<String>(moreThrees) {
                                            @Override
                                            public View getView(FlowLayout parent, int position, String s) {
                                                TextView mTextView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_push_label,
                                                        mTagStudyFlowLayoutFive, false);
                                                mTextView.setText(moreThrees.get(position));
                                                return mTextView;
                                            }
                                        });
                                    } else if (moreTags.size() > 9) {
                                        // Above nine tags all four mores rows are shown, and row
                                        // Six holds everything from index 9 on, so 11 tags give
                                        // rows of 3, 3, 3 and 2.
                                        mLayoutTagTwo.setVisibility(View.VISIBLE);
                                        mLayoutTagFive.setVisibility(View.VISIBLE);
                                        mLayoutTagSix.setVisibility(View.VISIBLE);

                                        mTagStudyFlowLayoutOne.setVisibility(View.VISIBLE);
                                        mTagStudyFlowLayoutTwo.setVisibility(View.VISIBLE);
                                        mTagStudyFlowLayoutFive.setVisibility(View.VISIBLE);
                                        mTagStudyFlowLayoutSix.setVisibility(View.VISIBLE);
                                        final List<String> moreOnes = moreTags.subList(0, 3);
                                        mTagStudyFlowLayoutOne.setAdapter(new TagAdapter<String>(moreOnes) {
                                            @Override
                                            public View getView(FlowLayout parent, int position, String s) {
                                                TextView mTextView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_push_label,
                                                        mTagStudyFlowLayoutOne, false);
                                                mTextView.setText(moreOnes.get(position));
                                                return mTextView;
                                            }
                                        });
                                        final List<String> moreTwos = moreTags.subList(3, 6);
                                        mTagStudyFlowLayoutTwo.setAdapter(new TagAdapter<String>(moreTwos) {
                                            @Override
                                            public View getView(FlowLayout parent, int position, String s) {
                                                TextView mTextView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_push_label,
                                                        mTagStudyFlowLayoutTwo, false);
                                                mTextView.setText(moreTwos.get(position));
                                                return mTextView;
                                            }
                                        });
                                        final List<String> moreThrees = moreTags.subList(6, 9);
                                        mTagStudyFlowLayoutFive.setAdapter(new TagAdapter<String>(moreThrees) {
                                            @Override
                                            public View getView(FlowLayout parent, int position, String s) {
                                                TextView mTextView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_push_label,
                                                        mTagStudyFlowLayoutFive, false);
                                                mTextView.setText(moreThrees.get(position));
                                                return mTextView;
                                            }
                                        });
                                        final List<String> moreFours = moreTags.subList(9, moreTags.size());
                                        mTagStudyFlowLayoutSix.setAdapter(new TagAdapter<String>(moreFours) {
                                            @Override
                                            public View getView(FlowLayout parent, int position, String s) {
                                                TextView mTextView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_push_label,
                                                        mTagStudyFlowLayoutSix, false);
                                                mTextView.setText(moreFours.get(position));
                                                return mTextView;
                                            }
                                        });
                                    }
                                    // The rows above show the local choice at once. After a
                                    // successful submit the refetch redraws them and resets
                                    // moreStr from the server's answer.
                                    BaseQuestStart.submitPushSetting(PushSettingFragment.this,
                                            timeStr, moreStr, littleStr, typeStr);
                                }
                            }, new AdapterView.OnItemClickListener() {

                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // The tapped row's tag must hold a
                                    // PushSettingSelectTagAdapter.ViewHolder, or the cast throws.
                                    // Toggling the checkbox, bolding the title and showing the
                                    // image keep the row's look in step with its new state.
                                    PushSettingSelectTagAdapter.ViewHolder viewHolder = (PushSettingSelectTagAdapter.ViewHolder) view.getTag();

                                    viewHolder.itemCheck.toggle();//反选
                                    // 设置选中效果
                                    viewHolder.itemTitle.getPaint().setFakeBoldText(viewHolder.itemCheck.isChecked());
                                    viewHolder.itemImage.setVisibility(viewHolder.itemCheck.isChecked() ? View.VISIBLE : View.GONE);

                                    // Writes the new state into the shared store, keyed by list
                                    // position, which the confirm listener reads. Without this
                                    // step the visual toggle alone would not be submitted.
                                    PushSettingSelectTagAdapter.getIsSelected().put(position, viewHolder.itemCheck.isChecked());

                                }
                            }).show();
                }
                break;
            case R.id.layout_learn_little:
                if (TextUtils.isEmpty(pushSettingFlag)) {
                    ToastFactory.getToast(that, "推送设置权限没有开启");
                } else if (pushSettingFlag.equals("0")) {
                    ToastFactory.getToast(that, "推送设置权限没有开启");
                } else if (pushSettingInfos != null) {
                    // This dialog works like the mores dialog but is built from the decrease list.
                    // It edits littleStr and rows Three, Four, Seven and Eight, and its submits
                    // keep the current moreStr.
                    final List<String> tagsLittle = new ArrayList<>();
                    final List<PushSettingInfo.PushSetBean.DecreaseBean> decrease = pushSettingInfos.getPush_set().getDecrease();
                    SparseArray<Boolean> sparseArrayLittle = new SparseArray<>();
//        下面这部分是需要显示当前已选择的标签
                    for (int i = 0; i < decrease.size(); i++) {
                        tagsLittle.add((decrease.get(i).getTitle()));
                        if (decrease.get(i).getSelect().equals("1")) {
                            // 这里动态添加数据
                            sparseArrayLittle.put(i, true);
                        } else {
                            sparseArrayLittle.put(i, false);
                        }
                    }
                    // The initial marks come from decrease's select values by index, in the same
                    // way as sparseArrayMores.
                    AlertDialogUtil.showSelectTagDialog(getActivity(), tagsLittle, sparseArrayLittle,
                            new View.OnClickListener() {

                                // Submits an empty decrease string with the other three values
                                // unchanged and hides all decrease rows. littleStr keeps its old
                                // value until the refetch after a successful submit rebuilds it.
                                @Override
                                public void onClick(View v) {//清空
                                    mTagStudyFlowLayoutThree.setVisibility(View.GONE);
                                    mLayoutTagFour.setVisibility(View.GONE);
                                    mLayoutTagSeven.setVisibility(View.GONE);
                                    mLayoutTagEight.setVisibility(View.GONE);
                                    BaseQuestStart.submitPushSetting(PushSettingFragment.this,
                                            timeStr, moreStr, "", typeStr);
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // littleStr is reset before the loop so that ids from an
                                    // earlier confirm are not carried over. Each selected position
                                    // then adds the id at that index of article_type followed by a
                                    // comma.
                                    littleStr = "";
                                    List<String> littleTag = new ArrayList<>();// 装选中的tag
                                    SparseArray<Boolean> isSelected = PushSettingSelectTagAdapter.getIsSelected();
                                    List<PushSettingInfo.ArticleTypeBean> article_type = pushSettingInfos.getArticle_type();
                                    // Keys are read as positions 0 to size minus 1. With positions
                                    // 1 and 3 marked true, littleTag holds two titles and
                                    // littleStr holds two ids.
                                    for (int i = 0; i < isSelected.size(); i++) {
                                        if (isSelected.get(i)) {
                                            littleStr = littleStr + article_type.get(i).getId() + ",";
                                            littleTag.add(article_type.get(i).getTitle());// 动态添加数据
                                        }
                                    }

                                    // An empty selection hides all decrease rows, and the submit
                                    // below sends an empty littleStr.
                                    if (littleTag.size() < 1) {
                                        mTagStudyFlowLayoutThree.setVisibility(View.GONE);
                                        mLayoutTagFour.setVisibility(View.GONE);
                                        mLayoutTagSeven.setVisibility(View.GONE);
                                        mLayoutTagEight.setVisibility(View.GONE);
                                    }
                                    // Every branch sets both the containers and the rows
                                    // themselves, so the result matches the new count whatever the
                                    // clear listener or an earlier confirm left visible.
                                    if (littleTag.size() > 0 && littleTag.size() <= 3) {
                                        mLayoutTagFour.setVisibility(View.GONE);
                                        mLayoutTagSeven.setVisibility(View.GONE);
                                        mLayoutTagEight.setVisibility(View.GONE);
                                        mTagStudyFlowLayoutThree.setVisibility(View.VISIBLE);

                                        final List<String> littleOnes = littleTag.subList(0, littleTag.size());
                                        mTagStudyFlowLayoutThree.setAdapter(new TagAdapter<String>(littleOnes) {
                                            @Override
                                            public View getView(FlowLayout parent, int position, String s) {
                                                TextView mTextView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_push_label,
                                                        mTagStudyFlowLayoutThree, false);
                                                mTextView.setText(littleOnes.get(position));
                                                return mTextView;
                                            }
                                        });
                                    } else if (littleTag.size() > 3 && littleTag
                                            .size() <= 6) {
                                        // Four to six tags show rows Three and Four, with
                                        // container Four visible and Seven and Eight hidden.
                                        mLayoutTagFour.setVisibility(View.VISIBLE);
                                        mLayoutTagSeven.setVisibility(View.GONE);
                                        mLayoutTagEight.setVisibility(View.GONE);
                                        mTagStudyFlowLayoutThree.setVisibility(View.VISIBLE);
                                        mTagStudyFlowLayoutFour.setVisibility(View.VISIBLE);
                                        List<String> littleOnes = littleTag.subList(0, 3);
                                        mTagStudyFlowLayoutThree.setAdapter(new TagAdapter<String>(littleOnes) {
                                            @Override
                                            public View getView(FlowLayout parent, int position, String s) {
                                                TextView mTextView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_push_label,
                                                        mTagStudyFlowLayoutThree, false);
                                                mTextView.setText(littleOnes.get(position));
                                                return mTextView;
                                            }
                                        });
                                        final List<String> littleTwos = littleTag.subList(3, littleTag.size());
                                        mTagStudyFlowLayoutFour.setAdapter(new TagAdapter<String>(littleTwos) {
                                            @Override
                                            public View getView(FlowLayout parent, int position, String s) {
                                                TextView mTextView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_push_label,
                                                        mTagStudyFlowLayoutFour, false);
                                                mTextView.setText(littleTwos.get(position));
                                                return mTextView;
                                            }
                                        });
                                    } else if (littleTag.size() > 6 && littleTag
                                            .size() <= 9) {
                                        // Seven to nine tags add row Seven and keep container
                                        // Eight hidden, so 9 tags give three full rows.
                                        mLayoutTagFour.setVisibility(View.VISIBLE);
                                        mLayoutTagSeven.setVisibility(View.VISIBLE);
                                        mLayoutTagEight.setVisibility(View.GONE);

                                        mTagStudyFlowLayoutThree.setVisibility(View.VISIBLE);
                                        mTagStudyFlowLayoutFour.setVisibility(View.VISIBLE);
                                        mTagStudyFlowLayoutSeven.setVisibility(View.VISIBLE);

                                        List<String> littleOnes = littleTag.subList(0, 3);
                                        mTagStudyFlowLayoutThree.setAdapter(new TagAdapter<String>(littleOnes) {
                                            @Override
                                            public View getView(FlowLayout parent, int position, String s) {
                                                TextView mTextView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_push_label,
                                                        mTagStudyFlowLayoutThree, false);
                                                mTextView.setText(littleOnes.get(position));
                                                return mTextView;
                                            }
                                        });
                                        final List<String> littleTwos = littleTag.subList(3, 6);
                                        mTagStudyFlowLayoutFour.setAdapter(new TagAdapter<String>(littleTwos) {
                                            @Override
                                            public View getView(FlowLayout parent, int position, String s) {
                                                TextView mTextView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_push_label,
                                                        mTagStudyFlowLayoutFour, false);
                                                mTextView.setText(littleTwos.get(position));
                                                return mTextView;
                                            }
                                        });
                                        List<String> littleThrees = littleTag.subList(6, littleTag.size());
                                        mTagStudyFlowLayoutSeven.setAdapter(new TagAdapter<String>(littleThrees) {
                                            @Override
                                            public View getView(FlowLayout parent, int position, String s) {
                                                TextView mTextView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_push_label,
                                                        mTagStudyFlowLayoutSeven, false);
                                                mTextView.setText(littleThrees.get(position));
                                                return mTextView;
                                            }
                                        });
                                    } else if (littleTag.size() > 9) {
                                        // Above nine tags all four decrease rows are shown, and
                                        // row Eight holds everything from index 9 on.
                                        mLayoutTagFour.setVisibility(View.VISIBLE);
                                        mLayoutTagSeven.setVisibility(View.VISIBLE);
                                        mLayoutTagEight.setVisibility(View.VISIBLE);

                                        mTagStudyFlowLayoutThree.setVisibility(View.VISIBLE);
                                        mTagStudyFlowLayoutFour.setVisibility(View.VISIBLE);
                                        mTagStudyFlowLayoutSeven.setVisibility(View.VISIBLE);
                                        mTagStudyFlowLayoutEight.setVisibility(View.VISIBLE);
                                        List<String> littleOnes = littleTag.subList(0, 3);
                                        mTagStudyFlowLayoutThree.setAdapter(new TagAdapter<String>(littleOnes) {
                                            @Override
                                            public View getView(FlowLayout parent, int position, String s) {
                                                TextView mTextView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_push_label,
                                                        mTagStudyFlowLayoutThree, false);
                                                mTextView.setText(littleOnes.get(position));
                                                return mTextView;
                                            }
                                        });
                                        final List<String> littleTwos = littleTag.subList(3, 6);
                                        mTagStudyFlowLayoutFour.setAdapter(new TagAdapter<String>(littleTwos) {
                                            @Override
                                            public View getView(FlowLayout parent, int position, String s) {
                                                TextView mTextView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_push_label,
                                                        mTagStudyFlowLayoutFour, false);
                                                mTextView.setText(littleTwos.get(position));
                                                return mTextView;
                                            }
                                        });
                                        final List<String> littleThrees = littleTag.subList(6, 9);
                                        mTagStudyFlowLayoutSeven.setAdapter(new TagAdapter<String>(littleThrees) {
                                            @Override
                                            public View getView(FlowLayout parent, int position, String s) {
                                                TextView mTextView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_push_label,
                                                        mTagStudyFlowLayoutSeven, false);
                                                mTextView.setText(littleThrees.get(position));
                                                return mTextView;
                                            }
                                        });
                                        final List<String> littleFours = littleTag.subList(9, littleTag.size());
                                        mTagStudyFlowLayoutEight.setAdapter(new TagAdapter<String>(littleFours) {
                                            @Override
                                            public View getView(FlowLayout parent, int position, String s) {
                                                TextView mTextView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_push_label,
                                                        mTagStudyFlowLayoutEight, false);
                                                mTextView.setText(littleFours.get(position));
                                                return mTextView;
                                            }
                                        });
                                    }
                                    // The submit carries the new littleStr with the current count,
                                    // mores ids and type. A successful response triggers the
                                    // refetch that redraws these rows from the server.
                                    BaseQuestStart.submitPushSetting(PushSettingFragment.this,
                                            timeStr, moreStr, littleStr, typeStr);
                                }
                            }, new AdapterView.OnItemClickListener() {

                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    PushSettingSelectTagAdapter.ViewHolder viewHolder = (PushSettingSelectTagAdapter.ViewHolder) view.getTag();
                                    viewHolder.itemCheck.toggle();//反选
                                    // 设置选中效果
                                    viewHolder.itemTitle.getPaint().setFakeBoldText(viewHolder.itemCheck.isChecked());
                                    viewHolder.itemImage.setVisibility(viewHolder.itemCheck.isChecked() ? View.VISIBLE : View.GONE);

                                    PushSettingSelectTagAdapter.getIsSelected().put(position, viewHolder.itemCheck.isChecked());
                                }
                            }).show();
                }
                break;
            case R.id.layout_like:
                if (TextUtils.isEmpty(pushSettingFlag)) {
                    ToastFactory.getToast(that, "推送设置权限没有开启");
                } else if (pushSettingFlag.equals("0")) {
                    ToastFactory.getToast(that, "推送设置权限没有开启");
                } else if (pushSettingInfos != null) {
                    // The options are the titles of type_list in response order. The dialog
                    // preselects isTypePosition, which setPushData derived from the response type.
                    final ArrayList<String> tagsLike = new ArrayList<>();
                    final List<PushSettingInfo.TypeListBean> type_list = pushSettingInfos.getType_list();
                    for (int i = 0; i < type_list.size(); i++) {
                        tagsLike.add(type_list.get(i).getTitle());
                    }
                    ListSelectDialogFragment.showListDialog(this.getChildFragmentManager(), tagsLike, isTypePosition,
                            new ListSelectDialogFragment.OnItemSelectedListener() {

                                @Override
                                public void onItemSelected(int position, String item) {
                                    // The chosen position is kept for the next time the dialog
                                    // opens. typeStr becomes that entry's id parsed as an integer,
                                    // so the id must be numeric.
                                    isTypePosition = position;
                                    typeStr = Integer.valueOf(type_list.get(isTypePosition).getId());
                                    BaseQuestStart.submitPushSetting(PushSettingFragment.this,
                                            timeStr, moreStr, littleStr, typeStr);
                                }
                            });
                }
                break;

            case R.id.layout_time:
                if (TextUtils.isEmpty(pushSettingFlag)) {
                    ToastFactory.getToast(that, "推送设置权限没有开启");
                } else if (pushSettingFlag.equals("0")) {
                    ToastFactory.getToast(that, "推送设置权限没有开启");
                } else if (pushSettingInfos != null) {
                    // The options are the read_list titles. The dialog opens on isReadPosition,
                    // which is times minus one from the last response or the user's last choice.
                    final ArrayList<String> tagsRead = new ArrayList<>();
                    final List<PushSettingInfo.ReadListBean> read_list = pushSettingInfos.getRead_list();
                    for (int i = 0; i < read_list.size(); i++) {
                        tagsRead.add(read_list.get(i).getTitle());
                    }

                    ListSelectDialogFragment.showListDialog(this.getChildFragmentManager(), tagsRead, isReadPosition, new ListSelectDialogFragment.OnItemSelectedListener() {

                        @Override
                        public void onItemSelected(int position, String item) {
                            // The chosen position is kept, so reopening the dialog preselects it
                            // even before the refetch arrives.
                            isReadPosition = position;
                            // timeStr takes the chosen entry's id, not its position: choosing
                            // index 1 whose id is "2" sends 2. mTvPushTime is not changed here and
                            // only updates when the refetch after a successful submit reruns
                            // setPushData.
                            timeStr = Integer.valueOf(read_list.get(isReadPosition).getId());
                            BaseQuestStart.submitPushSetting(PushSettingFragment.this,
                                    timeStr, moreStr, littleStr, typeStr);
                        }
                    });
                }
                break;

            default:
                break;

        }
    }

    /**
     * The base teardown runs first. ButterKnife.unbind then calls the binder's unbind, which nulls
     * every bound view field, and the fields stay null until the view is created and bound again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}

/*
 * Shows one lottery page whose kind comes from the isLeft argument. It requests the lottery info
 * when the view is built, when setIsLeft is called after that, and after each draw reply with
 * status 1; the button shows a load dialog and sends the draw request. Replies come back through
 * nofityUpdate by request code: an info reply fills the description, the remaining-draws text and
 * the button state, and a draw reply shows its message and any prize.
 */
package com.obritor.baobaoshu.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindFragment;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.mine.mode.LotteryInfo;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.uiutils.UIUtils;

/**
 * 抽奖页：左页成就值抽奖（type 1），右页登录抽奖（type 2）。
 * LotteryInfo: title 说明文字，ran 剩余抽奖次数，onceran 每次消耗的成就值（登录抽奖为 0），status 1 可抽奖。
 */
public class AccomplishmentScoreLotteryFragment extends UIBindFragment {
    private boolean isLeft;
    TextView mTvTitle;
    TextView mTvRan;
    TextView mTvResult;
    Button mBtnLottery;

    /**
     * The side goes in the arguments, which Android keeps when it recreates the fragment, so
     * onViewCreated can read it back.
     */
    public static AccomplishmentScoreLotteryFragment newInstance(boolean isLeft) {
        AccomplishmentScoreLotteryFragment fragment = new AccomplishmentScoreLotteryFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isLeft", isLeft);
        fragment.setArguments(bundle);
        return fragment;
    }

    /** Called when this page's tab is selected: takes the side and reloads the lottery state. */
    public void setIsLeft(boolean isLeft) {
        this.isLeft = isLeft;
        // mTvTitle is set only in onViewCreated, so a null value means the view is not built yet
        // and no request is sent here.
        if (mTvTitle != null) {
            BaseQuestStart.getLotteryInfo(this, getType());
        }
    }

    private int getType() {
        return isLeft ? 1 : 2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_accomplishment_score_lottery;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isLeft = getArguments().getBoolean("isLeft");
        mTvTitle = (TextView) view.findViewById(R.id.tv_lottery_title);
        mTvRan = (TextView) view.findViewById(R.id.tv_lottery_ran);
        mTvResult = (TextView) view.findViewById(R.id.tv_lottery_result);
        mBtnLottery = (Button) view.findViewById(R.id.btn_lottery);
        mBtnLottery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.showLoadDialog(that, "抽奖中..");
                BaseQuestStart.lottery(AccomplishmentScoreLotteryFragment.this, getType());
            }
        });
        BaseQuestStart.getLotteryInfo(this, getType());
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case BaseQuestConfig.CODE_LOTTERY_INFO:
                // Any positive status is accepted for info; otherwise the previous text and button
                // state stay.
                if (bean.status > 0) {
                    setLotteryInfo((LotteryInfo) bean.Data());
                }
                break;
            case BaseQuestConfig.CODE_LOTTERY:
                UIUtils.shortM(bean.msg);
                // A draw needs exactly status 1, stricter than the info check above; the message
                // has already been shown either way.
                if (bean.status == 1) {
                    String prize = (String) bean.Data();
                    // An empty prize falls back to the reply message; a prize "A" shows as
                    // 恭喜您抽中：A.
                    mTvResult.setText(TextUtils.isEmpty(prize) ? bean.msg : "恭喜您抽中：" + prize);
                    // Reloads the info so the remaining count and the button state reflect the
                    // draw just made.
                    BaseQuestStart.getLotteryInfo(this, getType());
                }
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    private void setLotteryInfo(LotteryInfo info) {
        mTvTitle.setText(info.title);
        // With ran 3 and onceran 10, the left page shows 剩余抽奖次数：3 and then 每次抽奖消耗成就值：10 on a
        // second line; the right page shows only the first line.
        String ran = "剩余抽奖次数：" + info.ran;
        if (isLeft) {
            ran += "\n每次抽奖消耗成就值：" + info.onceran;
        }
        mTvRan.setText(ran);
        // ran 0 disables the button even when status is 1.
        mBtnLottery.setEnabled(info.status == 1 && info.ran > 0);
    }
}

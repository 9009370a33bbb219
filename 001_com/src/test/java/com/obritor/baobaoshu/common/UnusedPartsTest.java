package com.obritor.baobaoshu.common;

import android.text.SpannedString;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.utils.CashierInputFilter;
import com.obritor.baobaoshu.mine.adapter.QuestionFormChoiceAdapter;
import com.obritor.baobaoshu.mine.mode.QuestionnaireSurveyDataInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** Parts that no screen takes up today: the amount filter and the rows of a choice table. */
@RunWith(RobolectricTestRunner.class)
public class UnusedPartsTest {

    /** A digit typed over a selection replaces it; a second dot, typed or pasted, is refused. */
    @Test
    public void amountFilter() {
        CashierInputFilter filter = new CashierInputFilter();
        // A one-character selection of "12" is replaced by the typed digit, giving "52", so the
        // digit comes back unchanged.
        assertEquals("5", filter.filter("5", 0, 1, new SpannedString("12"), 0, 1).toString());
        // Two dots in one paste refuse the whole paste, even into an empty field.
        assertEquals("", filter.filter("1.2.3", 0, 5, new SpannedString(""), 0, 0).toString());
        // "1.5" already holds a dot, so "2." typed at its end is refused whole, digit included.
        assertEquals("", filter.filter("2.", 0, 2, new SpannedString("1.5"), 3, 3).toString());
    }

    /** A row drawn again for a question without an answer shows no choice. */
    @Test
    public void choiceRowReused() {
        QuestionnaireSurveyDataInfo.ListBean table = new Gson().fromJson("{\"answer_title\":[\"一\",\"二\"]}",
                QuestionnaireSurveyDataInfo.ListBean.class);
        QuestionFormChoiceAdapter adapter = new QuestionFormChoiceAdapter(RuntimeEnvironment.getApplication(),
                Arrays.asList("1", "2"), table);
        ListView parent = new ListView(RuntimeEnvironment.getApplication());
        View row = adapter.getView(0, null, parent);
        ((RadioGroup) row.findViewById(R.id.radioAnswer)).check(R.id.item_answer_b_1);
        // Row 0's view is passed back as the convertView for row 1, so the check set on it must
        // not carry over.
        row = adapter.getView(1, row, parent);
        assertEquals(-1, ((RadioGroup) row.findViewById(R.id.radioAnswer)).getCheckedRadioButtonId());
        // The choice made on the first row stays recorded for question 0 after its view is reused.
        assertEquals("B", adapter.getChoicedArray().get(0));
    }
}

/*
 * Robolectric tests that start the app's launcher activity and check both lists through the rows
 * they draw. The row helper scrolls a list and runs the main looper, so the row at a position is
 * laid out before its text is read. The tests cover the rate column and its cash fallback,
 * deleting a row, selecting a row, and converting typed amounts, including under a decimal-comma
 * locale. One test also checks a separately built DataAdapter whose yuan row converts one to one.
 */
package com.bralerix.exchangeratenow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.bralerix.exchangeratenow.adapter.DataAdapter;
import com.bralerix.exchangeratenow.bean.BankBean;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    // Positions in res/raw/rates.csv
    private static final int AED = 0, EUR = 6, SEK = 20, TWD = 24, USD = 25;

    private ListView lvRate;
    private ListView lvData;

    @Before
    public void launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Checks that the manifest launcher really is MainActivity, so these tests exercise the
        // screen the app opens on.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so both lists are attached
        // and laid out.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        lvRate = activity.findViewById(R.id.lv_rate);
        lvData = activity.findViewById(R.id.lv_data);
    }

    /** Scrolls the list to the position and returns the row drawn there. */
    private View row(ListView list, int position) {
        list.setSelection(position);
        // setSelection only schedules the scroll. Running the looper applies it before the
        // children are read.
        shadowOf(Looper.getMainLooper()).idle();
        // getChildAt indexes only the visible children. For example, position 25 with the first
        // visible row at 20 is child 5.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rateListShowsCodeNameFlagAndMidRate() {
        View usd = row(lvRate, USD);
        assertEquals("USD", text(usd, R.id.tv_con));
        assertEquals("US Dollar", text(usd, R.id.tv_bz));
        ImageView flag = usd.findViewById(R.id.iv_cny);
        assertEquals(R.mipmap.us, shadowOf(flag.getDrawable()).getCreatedFromResId());
        assertEquals("711.90", text(usd, R.id.tv_rate));
    }

    @Test
    public void midRateFallsBackToCashWhenTransferRatesAreMissing() {
        assertEquals("22.62", text(row(lvRate, TWD), R.id.tv_rate));
    }

    @Test
    public void deleteRemovesCurrencyFromBothLists() {
        row(lvRate, AED).findViewById(R.id.tv_delete).performClick();
        // The list has 27 rows, so removing AED leaves 26. AUD then shifts to position 0 in both
        // lists, which shows the converter sees the same removal.
        assertEquals(26, lvRate.getAdapter().getCount());
        assertEquals(26, lvData.getAdapter().getCount());
        assertEquals("AUD", text(row(lvRate, 0), R.id.tv_con));
        assertEquals("AUD", text(row(lvData, 0), R.id.tv_con));
    }

    @Test
    public void rateRowClickSelectsItsConverterRow() {
        // Precondition: SEK starts off screen in the converter, so the click below has to scroll
        // it into view.
        assertTrue(lvData.getLastVisiblePosition() < SEK);
        row(lvRate, SEK).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(lvData.getFirstVisiblePosition() <= SEK && SEK <= lvData.getLastVisiblePosition());
        assertEquals("SEK", text(lvData.getChildAt(SEK - lvData.getFirstVisiblePosition()), R.id.tv_con));
    }

    @Test
    public void amountTypedInOneRowShowsConvertedInTheOthers() {
        // Before any amount is entered, every converter row shows 0.00.
        assertEquals("0.00", text(row(lvData, EUR), R.id.tv_rate));
        EditText usd = row(lvData, USD).findViewById(R.id.tv_rate);
        usd.setText("100");
        // Sending the editor action is what commits the typed amount and triggers the conversion.
        usd.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // 100 USD at 711.90 is 711.90 yuan, which at 837.30 is 85.02 EUR
        assertEquals("85.02", text(row(lvData, EUR), R.id.tv_rate));

        usd = row(lvData, USD).findViewById(R.id.tv_rate);
        // An empty amount is sent, and EUR keeps its earlier value, so blank input does not reset
        // the conversion.
        usd.setText("");
        usd.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("85.02", text(row(lvData, EUR), R.id.tv_rate));
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void shownAmountWithDecimalCommaCanBeSentBack() {
        EditText usd = row(lvData, USD).findViewById(R.id.tv_rate);
        usd.setText("100");
        usd.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Under the German locale the amount is shown with a decimal comma. Sending that shown
        // text back must parse and round-trip to 100,00 USD.
        EditText eur = row(lvData, EUR).findViewById(R.id.tv_rate);
        assertEquals("85,02", eur.getText().toString());
        eur.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("100,00", text(row(lvData, USD), R.id.tv_rate));
    }

    @Test
    public void yuanRowConvertsAtPar() {
        final List<BankBean> list = new ArrayList<>();
        // The yuan row has "--" in every rate field, yet it still converts one to one.
        list.add(new BankBean("Chinese Yuan", "RMB", "--", "--", "--", "--", "--", "--"));
        list.add(new BankBean("US Dollar", "USD", "713.40", "711.20", "710.40", "705.16", "713.40", "711.60"));
        final DataAdapter adapter = new DataAdapter(list, lvData.getContext());
        // The listener is wired the same way MainActivity wires it, so an edit here refreshes this
        // adapter.
        adapter.setOnChangeListener(new DataAdapter.OnChangeListener() {
            @Override
            public void onChange(float yuanAmount) {
                adapter.setData(list, yuanAmount);
            }
        });
        adapter.setData(list, 711.9f);
        // getView with a null convertView builds a fresh row outside the ListView, so each call
        // shows the adapter's current data.
        EditText rmb = adapter.getView(0, null, lvData).findViewById(R.id.tv_rate);
        assertEquals("711.90", rmb.getText().toString());
        rmb.setText("100");
        rmb.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // 14.05 matches 100 yuan at 711.90 yuan per 100 USD: 100 / 7.119 ≈ 14.047.
        assertEquals("14.05", text(adapter.getView(1, null, lvData), R.id.tv_rate));
    }
}

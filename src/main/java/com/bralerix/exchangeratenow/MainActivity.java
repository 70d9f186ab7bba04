/*
 * Loads the currency rows from a bundled CSV into one list and shows it in two ListViews: a rate
 * list and a converter. Both adapters are built from that same list, in the same order, so a
 * position means the same currency in both. Clicking a rate row scrolls the converter to that
 * position. Deleting a rate row removes it from the shared list and refreshes both lists. When the
 * converter reports a new yuan amount, the activity passes it straight back to the converter with
 * setData.
 */
package com.bralerix.exchangeratenow;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.bralerix.exchangeratenow.adapter.BankAdapter;
import com.bralerix.exchangeratenow.adapter.DataAdapter;
import com.bralerix.exchangeratenow.bean.BankBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the rate list and the converter over one list of BankBean, read from the bundled
 * res/raw/rates.csv.
 */
public class MainActivity extends Activity {
    private List<BankBean> mList = new ArrayList<>();
    private BankAdapter bankAdapter;
    private DataAdapter dataAdapter;
    private ListView lvData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The rows must be loaded before the adapters are built, because the adapters are created
        // from mList.
        readRates();
        ListView lvRate = findViewById(R.id.lv_rate);
        lvData = findViewById(R.id.lv_data);
        bankAdapter = new BankAdapter(mList, this);
        dataAdapter = new DataAdapter(mList, this);
        bankAdapter.setOnItemClickListener(new BankAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Both lists come from the same list in the same order, so the rate row's position
                // is also the converter row's position.
                lvData.setSelection(position);
            }

            @Override
            public void onItemDeleteClick(int position) {
                // The row is removed from the shared list itself. The rate adapter is handed the
                // list again, while the converter is only told to redraw.
                mList.remove(position);
                bankAdapter.setData(mList);
                dataAdapter.notifyDataSetChanged();
            }
        });
        dataAdapter.setOnChangeListener(new DataAdapter.OnChangeListener() {
            @Override
            public void onChange(float yuanAmount) {
                // The converter's own edit event feeds back into it, so every row is recomputed
                // from the new yuan amount.
                dataAdapter.setData(mList, yuanAmount);
            }
        });
        lvRate.setAdapter(bankAdapter);
        lvData.setAdapter(dataAdapter);
    }

    /**
     * One line per currency, its fields in the order of BankBean's eight-argument constructor.
     */
    private void readRates() {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getResources().openRawResource(R.raw.rates), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // The split has no quote handling. A line with fewer than eight fields, including
                // an empty line, throws ArrayIndexOutOfBoundsException, and any fields past the
                // eighth are ignored.
                String[] f = line.split(",");
                mList.add(new BankBean(f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7]));
            }
        } catch (IOException e) {
            // A read failure is rethrown unchecked, so onCreate fails instead of showing a partial
            // list.
            throw new RuntimeException(e);
        }
    }
}

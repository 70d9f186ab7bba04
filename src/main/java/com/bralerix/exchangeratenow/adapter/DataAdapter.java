/*
 * Draws item_data rows with code, name, flag and an editable amount, all from one shared
 * yuanAmount that each row converts by its own mid rate. The rate is worked out in two places that
 * must agree: getView uses it to divide for display, and the row's editor listener uses it to
 * multiply the typed value back. The editor listener reads mList and onChangeListener from the
 * adapter when the action fires, not when the row was drawn, so it always uses the current list
 * and listener. setData is the only way to change the list or the amount and redraw.
 */
package com.bralerix.exchangeratenow.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralerix.exchangeratenow.R;
import com.bralerix.exchangeratenow.bean.BankBean;

import java.util.List;

/**
 * Shows one row per BankBean with an editable amount: yuanAmount converted by the row's mid
 * rate. Pressing send in a row converts the typed amount back and reports it through
 * OnChangeListener.
 */
public class DataAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Must be non-null, since getCount calls size on it. The editor listeners read it when an
     * action fires, so they see the list from the latest setData.
     */
    private List<BankBean> mList;
    /**
     * Set only through setData and read when each row is drawn, as yuanAmount*100/rate.
     */
    private float yuanAmount;
    /**
     * The editor listener calls this with no null check, so it must be set before any row can be
     * submitted.
     */
    private OnChangeListener onChangeListener;

    /**
     * yuanAmount starts at 0, so every non-RMB row shows "0.00" until setData gives an amount.
     */
    public DataAdapter(List<BankBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    /**
     * Replaces the list and yuanAmount together, so one redraw shows every row with the new value.
     */
    public void setData(List<BankBean> mList, float yuanAmount) {
        this.mList = mList;
        this.yuanAmount = yuanAmount;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift whenever setData replaces the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // attachToRoot is false because the list adds the row itself; parent only supplies
            // layout params.
            convertView = LayoutInflater.from(this.mContext).inflate(R.layout.item_data, parent, false);
            holder = new ViewHolder();
            holder.ivIcon =  convertView.findViewById(R.id.iv_cny);
            holder.tvCode = convertView.findViewById(R.id.tv_con);
            // The amount view uses the layout's tv_rate id and is stored as an EditText, so that
            // view must be an EditText or this assignment throws ClassCastException.
            holder.etAmount = convertView.findViewById(R.id.tv_rate);
            holder.tvName = convertView.findViewById(R.id.tv_bz);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvCode.setText(mList.get(position).getCode());
        holder.tvName.setText(mList.get(position).getName());

        // Codes with no case here get no icon, so a recycled row drops the flag it showed before.
        switch (mList.get(position).getCode()) {
            case "AED":
                holder.ivIcon.setImageResource(R.mipmap.ae);
                break;
            case "AUD":
                holder.ivIcon.setImageResource(R.mipmap.au);
                break;
            case "BRL":
                holder.ivIcon.setImageResource(R.mipmap.br);
                break;
            case "CAD":
                holder.ivIcon.setImageResource(R.mipmap.ca);
                break;
            case "CHF":
                holder.ivIcon.setImageResource(R.mipmap.ch);
                break;
            case "DKK":
                holder.ivIcon.setImageResource(R.mipmap.dk);
                break;
            case "EUR":
                holder.ivIcon.setImageResource(R.mipmap.eu);
                break;
            case "GBP":
                holder.ivIcon.setImageResource(R.mipmap.gb);
                break;
            case "HKD":
                holder.ivIcon.setImageResource(R.mipmap.hk);
                break;
            case "IDR":
                holder.ivIcon.setImageResource(R.mipmap.id);
                break;
            case "INR":
                holder.ivIcon.setImageResource(R.mipmap.in);
                break;
            case "JPY":
                holder.ivIcon.setImageResource(R.mipmap.jp);
                break;
            case "KRW":
                holder.ivIcon.setImageResource(R.mipmap.kr);
                break;
            case "MOP":
                holder.ivIcon.setImageResource(R.mipmap.oo);
                break;
            case "MYR":
                holder.ivIcon.setImageResource(R.mipmap.my);
                break;
            case "NOK":
                holder.ivIcon.setImageResource(R.mipmap.no);
                break;
            case "NZD":
                holder.ivIcon.setImageResource(R.mipmap.nz);
                break;
            case "PHP":
                holder.ivIcon.setImageResource(R.mipmap.ph);
                break;
            case "RUB":
                holder.ivIcon.setImageResource(R.mipmap.ru);
                break;
            case "SAR":
                holder.ivIcon.setImageResource(R.mipmap.sa);
                break;
            case "SEK":
                holder.ivIcon.setImageResource(R.mipmap.se);
                break;
            case "SGD":
                holder.ivIcon.setImageResource(R.mipmap.sg);
                break;
            case "THB":
                holder.ivIcon.setImageResource(R.mipmap.th);
                break;
            case "TRY":
                holder.ivIcon.setImageResource(R.mipmap.tr);
                break;
            case "TWD":
                holder.ivIcon.setImageResource(R.mipmap.tw);
                break;
            case "USD":
                holder.ivIcon.setImageResource(R.mipmap.us);
                break;
            case "ZAR":
                holder.ivIcon.setImageResource(R.mipmap.za);
                break;
            default:
                holder.ivIcon.setImageDrawable(null);
                break;

        }
        // Mid rate: average of the buy and sell rates, using cash rates when the transfer rates are missing
        // Rates are yuan per 100 units, so RMB itself keeps 100 and shows yuanAmount unchanged.
        float rate = 100;
        // This block matches the one in the editor listener below. If only one is changed, a
        // submitted amount no longer converts back to what the row showed.
        if (!mList.get(position).getCode().equals("RMB")) {
            float buyingRate = 0;
            float sellingRate = 0;
            // Only the exact text "--" switches to the cash rates. "--" or other non-numeric text
            // in the cash fields makes parseFloat throw, so the row cannot be drawn.
            if (!"--".equals(mList.get(position).getHuiIn()) && !"--".equals(mList.get(position).getHuiOut())) {
                buyingRate = Float.parseFloat(mList.get(position).getHuiIn());
                sellingRate = Float.parseFloat(mList.get(position).getHuiOut());
            } else {
                buyingRate = Float.parseFloat(mList.get(position).getChaoIn());
                sellingRate = Float.parseFloat(mList.get(position).getChaoOut());
            }
            rate = (buyingRate + sellingRate) / 2;
        }

        // Example: yuanAmount 1 and rate 650 give 100/650 = 0.1538, shown as "0.15", or "0,15" in
        // locales that use a comma.
        holder.etAmount.setText(String.format("%.2f", yuanAmount*100/rate));
        // The anonymous listener needs a final reference. It reads etAmount when the action fires,
        // so it gets the text the user typed, not the text set above.
        final ViewHolder finalHolder = holder;
        // Setting a new listener on each bind replaces the one a recycled row had, so the row
        // reports for its current position.
        holder.etAmount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_ACTION_UNSPECIFIED equals IME_NULL (0), so an Enter key from a hardware
                // keyboard is handled here as well as the send action.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    String value = finalHolder.etAmount.getText().toString().trim();
                    // Blank text is trimmed to empty and ignored, yet the action below still
                    // returns true and so is handled.
                    if (!TextUtils.isEmpty(value)) {
                        // The rate is derived again from the current list entry instead of being
                        // kept from getView, so it follows any setData since the row was drawn.
                        float rate = 100;
                        if (!mList.get(position).getCode().equals("RMB")) {
                            float buyingRate = 0;
                            float sellingRate = 0;
                            if (!"--".equals(mList.get(position).getHuiIn()) && !"--".equals(mList.get(position).getHuiOut())) {
                                buyingRate = Float.parseFloat(mList.get(position).getHuiIn());
                                sellingRate = Float.parseFloat(mList.get(position).getHuiOut());
                            } else {
                                buyingRate = Float.parseFloat(mList.get(position).getChaoIn());
                                sellingRate = Float.parseFloat(mList.get(position).getChaoOut());
                            }
                            rate = (buyingRate + sellingRate) / 2;
                        }
                        // Reverses the display formula. Example: 0.15 typed with rate 650 gives
                        // 0.15*650/100 = 0.975. A decimal comma, as the row shows it in some
                        // locales, is read as a point; other text makes parseFloat throw.
                        float count = Float.parseFloat(value.replace(',', '.'))*rate/100;
                        // The amount reported is in yuan, ready to be used as a new yuanAmount.
                        onChangeListener.onChange(count);
                    }
                    // Returning true marks the action as handled, so the editor does not run its
                    // own default for it.
                    return true;
                }
                // Other actions, such as done or next, go on to the editor's default handling.
                return false;
            }
        });

        return convertView;
    }

    /**
     * etAmount is an EditText because the amount can be edited.
     */
    class ViewHolder {
        EditText etAmount;
        TextView tvCode;
        TextView tvName;
        ImageView ivIcon;
    }

    /**
     * Replaces any earlier listener, and rows already drawn use the new one at once, because they
     * read this field only when an action fires.
     */
    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    public interface OnChangeListener {
        /**
         * Receives the yuan amount converted from the row the user submitted, as count in the
         * editor listener.
         */
        void onChange(float yuanAmount);
    }
}

/*
 * Turns a list of BankBean entries into item_rate rows, each showing a currency code, a name, a
 * flag picked by code and a mid rate rounded to two decimals. getView inflates a row only when no
 * recycled view is given, and keeps the looked-up views in a ViewHolder stored in the view's tag.
 * setData swaps in a whole new list and asks the list to redraw. Taps on a row or on its delete
 * view go by position to the OnItemClickListener, which is set on its own.
 */
package com.bralerix.exchangeratenow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralerix.exchangeratenow.R;
import com.bralerix.exchangeratenow.bean.BankBean;

import java.util.List;

public class BankAdapter extends BaseAdapter {
    private Context mContext;
    private List<BankBean> mList;
    private OnItemClickListener mOnItemClickListener;

    /**
     * The list must be non-null, since getCount calls size on it with no check.
     */
    public BankAdapter(List<BankBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    /**
     * Keeps the reference without copying it, so later changes to the passed list show up on the
     * next redraw.
     */
    public void setData(List<BankBean> mList) {
        this.mList = mList;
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
        // The id is only the position, so it changes when setData replaces or reorders the list
        // and cannot follow one bank across updates.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Passing parent with attachToRoot false sizes the row by the parent's layout params
            // without adding it, since the list adds the row itself.
            convertView = LayoutInflater.from(this.mContext).inflate(R.layout.item_rate, parent, false);
            holder = new ViewHolder();
            holder.ivIcon =  convertView.findViewById(R.id.iv_cny);
            holder.tvCode = convertView.findViewById(R.id.tv_con);
            holder.tvRate = convertView.findViewById(R.id.tv_rate);
            holder.tvName = convertView.findViewById(R.id.tv_bz);
            holder.tvDelete = convertView.findViewById(R.id.tv_delete);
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
        float rate = 0;
        // RMB skips this block, so its rate stays 0 and its row shows "0.00".
        if (!mList.get(position).getCode().equals("RMB")) {
            float buyingRate = 0;
            float sellingRate = 0;
            // A side counts as missing only when it is exactly "--". If the cash fields are also
            // "--", or hold any other non-numeric text, parseFloat throws NumberFormatException
            // and getView fails.
            if (!"--".equals(mList.get(position).getHuiIn()) && !"--".equals(mList.get(position).getHuiOut())) {
                buyingRate = Float.parseFloat(mList.get(position).getHuiIn());
                sellingRate = Float.parseFloat(mList.get(position).getHuiOut());
            } else {
                buyingRate = Float.parseFloat(mList.get(position).getChaoIn());
                sellingRate = Float.parseFloat(mList.get(position).getChaoOut());
            }
            // Example: buying 650.10 and selling 652.90 sum to 1303.00, which halves to 651.50.
            rate = (buyingRate + sellingRate) / 2;
        }
        // The format uses the default locale, so the same rate shows as "651,50" where a decimal
        // comma is used.
        holder.tvRate.setText(String.format("%.2f", rate));
        // Handlers are attached only while a listener is set, so rows drawn before
        // setOnItemClickListener stay without them until they are drawn again.
        if (mOnItemClickListener != null) {
            // Attaching new handlers on each bind replaces those of a recycled row, so every tap
            // reports the position captured in this call.
            holder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemDeleteClick(position);
                }
            });
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(position);
                }
            });
        }
        return convertView;
    }

    /**
     * Holds the row's views, found once at inflation, so rebinding a recycled row needs no
     * findViewById.
     */
    class ViewHolder {
        TextView tvRate;
        TextView tvCode;
        TextView tvDelete;
        TextView tvName;
        ImageView ivIcon;
    }

    /**
     * Rows that are already bound keep their state until their next getView.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Both callbacks get a position into the list last given to the constructor or to setData.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onItemDeleteClick(int position);
    }
}

/*
 * Lists cities and shows a letter header on a row only where the first pinyin letter differs from
 * the row above, which gives an alphabetic index. The city name is registered as a child click
 * target. getFirstLetter maps pinyin to an upper-case letter, or to the fixed label "定位" when
 * pinyin is empty or starts with a non-letter, so such entries group under one header.
 */
package com.quanolia.app.quanolia.owner.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.owner.bean.City;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class OCityListAdapter extends BaseQuickAdapter<City, BaseViewHolder> {


    /**
     * Held so convert can read the previous row's pinyin; a null argument becomes an empty list.
     */
    private List<City> mCities;

    public OCityListAdapter(List<City> mCities) {
        super(R.layout.adapter_item_o_city);
        this.mCities = mCities;
        if (this.mCities == null) {
            this.mCities = new ArrayList<>();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, City city) {
        helper.setText(R.id.tv_item_city_listview_name, AndroidUtils.getText(city.getName()))
                .addOnClickListener(R.id.tv_item_city_listview_name);
        String currentLetter = getFirstLetter(city.getPinyin());
        // Position 0 compares against an empty string, which getFirstLetter never returns, so the
        // first row always shows its header. Example: "beijing" after "anshan" gives "B" against
        // "A", so the header shows.
        String preLetter = helper.getAdapterPosition() >= 1 ? getFirstLetter(mCities.get(helper.getAdapterPosition() - 1).getPinyin()) : "";
        boolean shouldShowLetter = !TextUtils.equals(currentLetter, preLetter);
        TextView tvLetter = helper.getView(R.id.tv_item_city_listview_letter);
        TextView tvName = helper.getView(R.id.tv_item_city_listview_name);
        if (shouldShowLetter) {
            tvLetter.setVisibility(View.VISIBLE);
            tvLetter.setText(currentLetter);
        } else {
            tvLetter.setVisibility(View.GONE);
        }
    }

    public static String getFirstLetter(String pinyin) {
        if (TextUtils.isEmpty(pinyin)) {
            return "定位";
        }
        String letter = pinyin.substring(0, 1);
        // Only a one-character substring is tested, so the pattern checks that the first character
        // is an ASCII letter: "shanghai" yields "S", while "1abc" yields the label.
        Pattern p = Pattern.compile("^[A-Za-z]+$");
        boolean letterIsAlphabet = p.matcher(letter).matches();
        if (letterIsAlphabet) {//如果是字母，仍显示
            return letter.toUpperCase();
        } else {
            return "定位";
        }
    }
}

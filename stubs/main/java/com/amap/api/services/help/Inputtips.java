/*
 * Stand-in for the AMap search SDK (remote service; can't run here): input tips. Instead of asking
 * the AMap servers it looks through com.amap.api.services.core.Places.
 */
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggests places whose name or address contains the keyword; the answer comes on the main
 * looper with rCode 1000, or 1901 (invalid parameter) and no list for an empty keyword.
 */
public class Inputtips {

    /**
     * Gets the tips of a request.
     */
    public interface InputtipsListener {

        void onGetInputtips(List<Tip> list, int rCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public InputtipsQuery getQuery() {
        return query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final List<Tip> tips;
        final int rCode;
        if (query == null || query.keyword == null || query.keyword.isEmpty()) {
            tips = null;
            rCode = 1901;
        } else {
            tips = new ArrayList<>();
            for (PoiItem item : Places.ALL) {
                if (Places.matches(item, query.keyword) && (!query.cityLimit || Places.inCity(item, query.city))) {
                    tips.add(new Tip(item));
                }
            }
            rCode = 1000;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetInputtips(tips, rCode);
                }
            }
        });
    }
}

/*
 * Stand-in for the AMap search SDK (remote service; can't run here): POI search. Instead of asking
 * the AMap servers it looks through com.amap.api.services.core.Places.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Finds places whose name or address contains the keyword (all places for an empty keyword),
 * within the bound's radius when a bound is set. Places are sorted by distance when the bound
 * asks for it, otherwise places in the query city come first. Pages count from 1 (0 means the
 * first page). The answer comes on the main looper with rCode 1000, or 1901 (invalid parameter)
 * and no result when there is no query.
 */
public class PoiSearch {

    /**
     * Keyword, POI type (not kept by the places here, so not used), city and paging.
     */
    public static class Query {

        final String keyword;
        final String city;
        int pageSize = 20;
        int pageNum = 1;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    /**
     * A circle around a center, in metres.
     */
    public static class SearchBound {

        final LatLonPoint center;
        final int radiusInMeters;
        final boolean isDistanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
            this.isDistanceSort = isDistanceSort;
        }
    }

    /**
     * Gets the result of a search.
     */
    public interface OnPoiSearchListener {

        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        final PoiResult result = query == null ? null : new PoiResult(query, search());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(result, result == null ? 1901 : 1000);
                }
            }
        });
    }

    private ArrayList<PoiItem> search() {
        List<PoiItem> found = new ArrayList<>();
        for (PoiItem item : Places.ALL) {
            if (Places.matches(item, query.keyword)
                    && (bound == null || Places.distance(bound.center, item.getLatLonPoint()) <= bound.radiusInMeters)) {
                found.add(item);
            }
        }
        if (bound != null && bound.isDistanceSort) {
            Collections.sort(found, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) {
                    return Double.compare(Places.distance(bound.center, a.getLatLonPoint()),
                            Places.distance(bound.center, b.getLatLonPoint()));
                }
            });
        } else {
            Collections.sort(found, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) {
                    return Boolean.compare(!Places.inCity(a, query.city), !Places.inCity(b, query.city));
                }
            });
        }
        int from = (Math.max(query.pageNum, 1) - 1) * query.pageSize;
        int to = Math.min(found.size(), from + query.pageSize);
        return from >= to ? new ArrayList<PoiItem>() : new ArrayList<>(found.subList(from, to));
    }
}

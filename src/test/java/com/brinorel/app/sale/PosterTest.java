/*
 * Drives the poster screen under Robolectric: each test logs in as the manager, opens the poster
 * tile and checks the theme row and poster grid against what the test server returns. The grid's
 * first item is the custom poster tile with id 0, so every id list starts with 0 and every size
 * counts it. Theme taps and search text narrow the grid together, and results are waited for
 * because themes and posters load asynchronously and separately.
 */
package com.brinorel.app.sale;

import static org.junit.Assert.assertEquals;


import com.alibaba.fastjson.JSONArray;
import com.brinorel.app.AppRun;
import com.brinorel.app.common.activity.ActivityWeb;
import com.brinorel.app.databinding.ActivityPosterListBinding;
import com.brinorel.app.sale.activity.ActivityPosterList;
import com.brinorel.app.sale.model.ItemPoster;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Posters (ActivityPosterList) from the home grid, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PosterTest {
    /**
     * Built in setUp and stopped in tearDown for each test.
     */
    private AppRun app;

    @Before
    public void setUp() {
        app = new AppRun();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** The ids of the posters the grid holds (0: the custom poster tile). */
    private static List<Integer> ids(ActivityPosterListBinding b) {
        List<Integer> ids = new ArrayList<>();
        // Ids are read from row models in adapter order, including the tile at index 0.
        for (ItemPoster poster : AppRun.<ItemPoster>rows(b.rvPosters)) ids.add(poster.id);
        return ids;
    }

    private ActivityPosterListBinding openPosters() {
        ActivityPosterList posters = app.openTile(app.loginToHome(AppRun.MANAGER_PHONE), "海报中心");
        ActivityPosterListBinding b = ActivityPosterListBinding.bind(AppRun.root(posters));
        // A size above 1 means at least one real poster has loaded besides tile 0.
        AppRun.waitShown(() -> ids(b).size() > 1);
        return b;
    }

    @Test
    public void themesFilterPostersThatOpenTheirPages() {
        ActivityPosterListBinding b = openPosters();
        // Themes load separately from posters, so they get their own wait.
        AppRun.waitShown(() -> AppRun.texts(b.layThemes).size() == 5);
        assertEquals(Arrays.asList("全部", "节日活动", "领养宣传", "洗护优惠", "会员福利"), AppRun.texts(b.layThemes));
        // 21 is tile 0 plus a first page of 20 posters.
        assertEquals(21, ids(b).size());
        AppRun.tap(b.layThemes, "领养宣传");
        // The adoption theme keeps every fourth poster from 602: 602, 606, and so on to 626.
        AppRun.waitShown(() -> ids(b).equals(Arrays.asList(0, 602, 606, 610, 614, 618, 622, 626)));
        AppRun.tap(b.rvPosters, "狗狗美容套餐");
        // The tapped title belongs to poster 606, whose page opens with that id.
        assertEquals(app.server.baseUrl() + "app/pet/page/poster?id=606", AppRun.openedPage(ActivityWeb.class));
        b.btnDiy.performClick();
        assertEquals(app.server.baseUrl() + "app/pet/page/poster-diy", AppRun.openedPage(ActivityWeb.class));
    }

    @Test
    public void searchNarrowsAndScrollingPages() {
        ActivityPosterListBinding b = openPosters();
        // Scrolling to the end loads the second page: 27 is tile 0 plus posters 601 to 626.
        b.rvPosters.getRv().scrollToPosition(b.rvPosters.getRv().getAdapter().getItemCount() - 1);
        AppRun.waitShown(() -> ids(b).size() == 27);
        assertEquals(Arrays.asList(0, 601, 602), ids(b).subList(0, 3));
        assertEquals(626, (int) ids(b).get(26));

        b.etSearch.setText("领养");
        // Search over all themes: 10 posters match the text, plus tile 0.
        AppRun.waitShown(() -> ids(b).equals(Arrays.asList(0, 602, 606, 608, 610, 614, 616, 618, 622, 624, 626)));
        AppRun.tap(b.layThemes, "会员福利");
        // A theme tap narrows the search result further, to 608, 616 and 624, and the search text
        // is kept.
        AppRun.waitShown(() -> ids(b).equals(Arrays.asList(0, 608, 616, 624)));
        AppRun.tap(b.layThemes, "全部");
        // Back to "全部" with the search kept gives the same 11 items again.
        AppRun.waitShown(() -> ids(b).size() == 11);
    }

    @Test
    public void themesRetryAfterAFailedLoad() {
        List<Object> themes = new ArrayList<>();
        // Copies the themes out before breaking them so they can be restored; the list is filled
        // inside the edit callback.
        app.server.store().edit(d -> themes.addAll(d.getJSONArray("posterThemes")));
        // Replacing the array with a string makes the themes request fail.
        app.server.store().edit(d -> d.put("posterThemes", "down"));
        ActivityPosterListBinding b = openPosters();
        AppRun.waitShown(() -> AppRun.texts(b.layThemes).equals(Arrays.asList("主题加载失败，点击重试")));
        // Posters still load in full when the themes fail.
        assertEquals(21, ids(b).size());

        app.server.store().edit(d -> d.put("posterThemes", new JSONArray(themes)));
        // The retry text is itself the tap target; tapping it reloads the themes restored above.
        AppRun.tap(b.layThemes, "主题加载失败，点击重试");
        AppRun.waitShown(() -> AppRun.texts(b.layThemes).size() == 5);
        assertEquals("全部", AppRun.texts(b.layThemes).get(0));
    }
}

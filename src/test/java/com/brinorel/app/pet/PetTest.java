/*
 * Drives the pet list and cabinet screens under Robolectric: each test logs in as the manager,
 * opens a home tile by its label and reads rows and texts back through view bindings. A fresh
 * AppRun is built before every test and stopped after it. Lists load asynchronously, so after each
 * action the tests wait on a condition over the loaded pet numbers or row texts rather than
 * asserting at once. The helpers openPets, codes and waitFirst carry that pattern: open, wait for
 * the first page, act, then wait for the expected numbers.
 */
package com.brinorel.app.pet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.brinorel.app.AppRun;
import com.brinorel.app.R;
import com.brinorel.app.common.activity.ActivityHome;
import com.brinorel.app.common.activity.ActivityWeb;
import com.brinorel.app.databinding.ActivityCabinetListBinding;
import com.brinorel.app.databinding.ActivityPetListBinding;
import com.brinorel.app.databinding.DialogFilterGroupsBinding;
import com.brinorel.app.databinding.ViewPetListFilterBinding;
import com.brinorel.app.pet.activity.ActivityCabinetManage;
import com.brinorel.app.pet.activity.ActivityPetList;
import com.brinorel.app.pet.model.ItemCabinetPad;
import com.brinorel.app.pet.model.ItemPet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Pets (ActivityPetList) and cabinets (ActivityCabinetManage) from the home grid, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PetTest {
    /**
     * Built in setUp and stopped in tearDown; every test reaches the screens and the test server's
     * store through it.
     */
    private AppRun app;

    @Before
    public void setUp() {
        app = new AppRun();
    }

    @After
    public void tearDown() {
        // Runs after every test, failed ones included, so each run is stopped before the next one
        // starts.
        app.stop();
    }

    private ActivityPetListBinding openPets() {
        // The tile label must match the home grid text exactly for the pet screen to open.
        ActivityPetList list = app.openTile(app.loginToHome(AppRun.MANAGER_PHONE), "宠物管理");
        ActivityPetListBinding b = ActivityPetListBinding.bind(AppRun.root(list));
        // Returns only once the first page has arrived, so callers can index codes(b) without
        // racing the load.
        AppRun.waitShown(() -> !codes(b).isEmpty());
        return b;
    }

    /** The numbers of the pets the list holds (loaded pages, shown or scrolled off), in order. */
    private static List<String> codes(ActivityPetListBinding b) {
        List<String> codes = new ArrayList<>();
        // Each row's petNumber is taken in adapter order, so index 0 is the first pet in the list.
        for (ItemPet pet : AppRun.<ItemPet>rows(b.rv)) codes.add(pet.petNumber);
        return codes;
    }

    /** Waits until the list, reloaded by its filter bar, starts with this pet. */
    private static void waitFirst(ActivityPetListBinding b, String code) {
        // The emptiness check guards get(0), which would throw while the list holds no rows, as
        // during a reload.
        AppRun.waitShown(() -> !codes(b).isEmpty() && codes(b).get(0).equals(code));
    }

    @Test
    public void petListOpensPetPageAndAddPage() {
        ActivityPetListBinding b = openPets();
        List<String> texts = AppRun.texts(b.rv);
        // NO1001 comes first under the default order the test server returns.
        assertEquals("NO1001", codes(b).get(0));
        assertTrue(texts.contains("笼位：A-01"));
        assertTrue(texts.contains("喂食: 明日"));

        // Tapping the NO1002 row opens its detail page; the URL carries the record id 302, not the
        // pet number.
        AppRun.tap(b.rv, "编号：NO1002");
        assertEquals(app.server.baseUrl() + "app/pet/page/pet-detail?id=302", AppRun.openedPage(ActivityWeb.class));
        b.btnAdd.performClick();
        assertEquals(app.server.baseUrl() + "app/pet/page/pet-create", AppRun.openedPage(ActivityWeb.class));
    }

    @Test
    public void filterSortAndSearchNarrowThePets() {
        ActivityPetListBinding b = openPets();
        // The filter bar is inflated as the only child of layFilter, so its binding is taken from
        // child 0.
        ViewPetListFilterBinding f = ViewPetListFilterBinding.bind(b.layFilter.getChildAt(0));

        f.laySortBtn.performClick();
        // Choosing "最早入店" reloads the list in reverse of the default order, so NO1026 comes first.
        AppRun.tap(AppRun.dialog().getWindow().getDecorView(), "最早入店");
        waitFirst(b, "NO1026");

        // Lets time pass before the filter tap so it is not taken as a quick repeat of the sort
        // tap.
        AppRun.pauseBetweenTaps();
        f.layFilterBtn.performClick();
        Dialog dialog = AppRun.dialog();
        AppRun.tap(dialog.getWindow().getDecorView(), "猫咪");
        AppRun.tap(dialog.getWindow().getDecorView(), "母");
        // Both choices are applied only by the confirm button, so the list reloads once with both
        // criteria combined.
        DialogFilterGroupsBinding.bind(dialog.findViewById(R.id.lay_dialog)).btnConfirm.performClick();
        // The filtered set has 9 pets, one page; the earlier sort still holds, so NO1026 stays
        // first.
        AppRun.waitShown(() -> codes(b).size() == 9);
        assertEquals(Arrays.asList("NO1026", "NO1024", "NO1020"), codes(b).subList(0, 3));
        // The selected-filter strip shows the joined choices and the total count for them.
        assertEquals(Arrays.asList("猫咪，母", "共9只"), AppRun.texts(f.layFilterSelected).subList(0, 2));

        f.laySearch.setText("NO101");
        // The search text narrows the nine further while keeping the same order.
        AppRun.waitShown(() -> codes(b).equals(Arrays.asList("NO1018", "NO1014", "NO1012")));

        f.layFilterSelected.findViewById(R.id.lay_reset).performClick();
        // Reset clears the filter but keeps the search text: NO1010 through NO1019 gives 10 pets.
        AppRun.waitShown(() -> codes(b).size() == 10);
        assertFalse(f.layFilterSelected.isShown());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        ActivityPetListBinding b = openPets();
        // The first page holds 20 pets.
        assertEquals(20, codes(b).size());
        // Scrolling to the last adapter position loads the next page; 26 in all means a second
        // page of 6.
        b.rv.getRv().scrollToPosition(b.rv.getRv().getAdapter().getItemCount() - 1);
        AppRun.waitShown(() -> codes(b).size() == 26);
        b.rv.getRv().scrollToPosition(b.rv.getRv().getAdapter().getItemCount() - 1);
        // A second scroll to the end asks past the last page, and the list shows its end footer
        // instead of more rows.
        AppRun.waitShown(() -> AppRun.texts(b.rv).contains("没有更多了"));
        // Index 25 is the 26th pet, NO1026, so the second page was appended after the first.
        assertEquals("NO1026", codes(b).get(25));
    }

    @Test
    public void filterGroupsComeFromTheCacheWhenTheServerFails() {
        ActivityHome home = app.loginToHome(AppRun.MANAGER_PHONE);
        ActivityPetList first = app.openTile(home, "宠物管理");
        // The first visit lets the filter groups load from the server so a later visit can fall
        // back on them.
        AppRun.waitShown(() -> !codes(ActivityPetListBinding.bind(AppRun.root(first))).isEmpty());
        first.finish();
        // Marks the pet screen's filter data as down in the server's store, so the second visit's
        // request for it fails.
        app.server.store().edit(d -> d.getJSONObject("screens").put("pet", "down"));

        ActivityPetListBinding b = ActivityPetListBinding.bind(AppRun.root(app.openTile(home, "宠物管理")));
        AppRun.waitShown(() -> !codes(b).isEmpty());
        ViewPetListFilterBinding f = ViewPetListFilterBinding.bind(b.layFilter.getChildAt(0));
        f.layFilterBtn.performClick();
        AppRun.tap(AppRun.dialog().getWindow().getDecorView(), "狗狗");
        DialogFilterGroupsBinding.bind(AppRun.dialog().findViewById(R.id.lay_dialog)).btnConfirm.performClick();
        // Filtering still works from the kept groups: the dog filter gives 9 pets.
        AppRun.waitShown(() -> codes(b).size() == 9);
        assertEquals(Arrays.asList("狗狗", "共9只"), AppRun.texts(f.layFilterSelected).subList(0, 2));
        // Sorts are not kept: without the server's answer the sort dialog offers none.
        AppRun.pauseBetweenTaps();
        f.laySortBtn.performClick();
        AppRun.waitShown(() -> true);
        assertTrue(AppRun.texts(AppRun.dialog().getWindow().getDecorView()).isEmpty());
    }

    @Test
    public void cabinetsGroupedByPadOpenTheirPages() {
        ActivityCabinetManage cabinets = app.openTile(app.loginToHome(AppRun.MANAGER_PHONE), "柜位管理");
        ActivityCabinetListBinding b = ActivityCabinetListBinding.bind(AppRun.root(cabinets));
        // Waits for the first pad header, since cabinets load asynchronously.
        AppRun.waitShown(() -> AppRun.texts(b.rvBase).contains("A区平板："));
        assertEquals(Arrays.asList("A区平板：", "A-01号柜", "2只", "A-02号柜", "2只"), AppRun.texts(b.rvBase).subList(0, 5));
        List<String> pads = new ArrayList<>();
        // Each row is one pad group; its name plus cabinet count gives e.g. "A区平板4", with unbound
        // cabinets in the last group of 3.
        for (ItemCabinetPad pad : AppRun.<ItemCabinetPad>rows(b.rvBase)) pads.add(pad.name + pad.cabinets.size());
        assertEquals(Arrays.asList("A区平板4", "B区平板4", "C区平板2", "未绑定屏幕3"), pads);

        AppRun.tap(b.rvBase, "A-02号柜");
        // Cabinet A-02 opens its page with id 2.
        assertEquals(app.server.baseUrl() + "app/pet/page/cabinet?id=2", AppRun.openedPage(ActivityWeb.class));

        b.etSearch.setText("D-0");
        // "D-0" matches only the three unbound cabinets, so only that group remains, each holding
        // one pet.
        AppRun.waitShown(() -> AppRun.texts(b.rvBase).contains("未绑定屏幕："));
        assertEquals(Arrays.asList("未绑定屏幕：", "D-01号柜", "1只", "D-02号柜", "1只", "D-03号柜", "1只"), AppRun.texts(b.rvBase));
        b.etSearch.setText("Z");
        // With no match the empty placeholder is the only text left.
        AppRun.waitShown(() -> AppRun.texts(b.rvBase).equals(Arrays.asList("暂无数据")));
    }
}

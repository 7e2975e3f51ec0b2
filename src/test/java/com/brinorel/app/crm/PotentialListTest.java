/*
 * Drives the potential-customer list screen under Robolectric. Each test logs in as a sale or
 * manager through AppRun, opens the list from a home tile, and works its rows, top menu, dialogs
 * and multi-choose bar through view bindings. It then checks both the screen and the JSON data in
 * app.server.store(). Loading is asynchronous, so steps poll with AppRun.waitFor or settle with
 * AppRun.idle before reading views. The list's adapter is a ConcatAdapter whose adapter at index 2
 * holds the data rows: loaded() counts them, and the twenty-limit test adds the counts of adapters
 * 0 and 1 to find the first data position.
 */
package com.brinorel.app.crm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.brinorel.app.AppRun;
import com.brinorel.app.crm.activity.ActivityCrmPotentialList;
import com.brinorel.app.databinding.ActivityCrmMemberListBinding;
import com.brinorel.app.databinding.DialogCrmMemberAllocateChooseBinding;
import com.brinorel.app.databinding.DialogCrmMemberSortBinding;
import com.brinorel.app.databinding.DialogCrmMembertFilterBinding;
import com.brinorel.app.databinding.ItemCrmMemberFilterGroupBinding;
import com.brinorel.app.databinding.ItemCrmMemberFilterGroupOneBinding;
import com.brinorel.app.databinding.ItemCrmMemberTopGroupBinding;
import com.brinorel.app.databinding.ItemListSortBinding;
import com.brinorel.app.databinding.ViewCrmMemberTopBinding;
import com.brinorel.app.databinding.ViewCrmMemberTopFilterSelectedBinding;
import com.brinorel.app.databinding.ItemCrmMemberAllocateStaffBinding;
import com.brinorel.app.databinding.ItemCrmMemberBottomMultiChooseGroupBinding;
import com.brinorel.app.databinding.ItemCrmMemberTopMenuBinding;
import com.brinorel.app.databinding.ItemCrmPotentialBinding;
import com.brinorel.app.databinding.ViewCrmMemberBottomMultiChooseBinding;
import com.brinorel.app.databinding.ViewCrmMemberFilterAndMenuBinding;

import cn.vallario.hw.base.databinding.DialogConfirmBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The potential list (ActivityCrmPotentialList) from the home grid against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PotentialListTest {
    /**
     * The app under test, with its server and data store; each test gets a new one in setUp, and
     * tearDown stops it.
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

    /** Opens the list from the home tile and waits for its first page. */
    static ActivityCrmMemberListBinding openList(AppRun app, String phone, String tile) {
        // The screen that openTile returns is taken as the potential list, so the tile with this
        // title must open that screen.
        ActivityCrmPotentialList list = app.openTile(app.loginToHome(phone), tile);
        return shown(list);
    }

    static ActivityCrmMemberListBinding shown(ActivityCrmPotentialList list) {
        // Also used for the pool screen that the 公共池 menu opens. It waits until at least one data
        // row exists, so it suits only lists expected to have rows; the refused-claim test reaches
        // the empty pool by refreshing after this.
        ActivityCrmMemberListBinding b = ActivityCrmMemberListBinding.bind(AppRun.root(list));
        AppRun.waitFor(() -> !rows(b).isEmpty());
        return b;
    }

    private static List<ItemCrmPotentialBinding> rows(ActivityCrmMemberListBinding b) {
        return AppRun.rows(b.rvBase.getRv(), ItemCrmPotentialBinding::bind);
    }

    private static List<String> names(ActivityCrmMemberListBinding b) {
        List<String> names = new ArrayList<>();
        for (ItemCrmPotentialBinding row : rows(b)) names.add(row.tvName.getText().toString());
        return names;
    }

    private static void tapMenu(ActivityCrmMemberListBinding b, String title) {
        // The menu layout is the first child of layFiltersAndMenu. Its rvMenu rows are scanned for
        // an exact title match, since contentEquals compares characters. The first match is
        // clicked and idle lets the click's effects run; with no match, the AssertionError names
        // the missing title.
        ViewCrmMemberFilterAndMenuBinding menu = ViewCrmMemberFilterAndMenuBinding.bind(b.layFiltersAndMenu.getChildAt(0));
        for (ItemCrmMemberTopMenuBinding item : AppRun.rows(menu.rvMenu, ItemCrmMemberTopMenuBinding::bind)) {
            if (title.contentEquals(item.tvMenu.getText())) {
                item.getRoot().performClick();
                AppRun.idle();
                return;
            }
        }
        throw new AssertionError("no menu " + title);
    }

    /** The bottom bar that the screen adds to its frame when multi-choose starts. */
    private static ViewCrmMemberBottomMultiChooseBinding multiChooseBar(ActivityCrmMemberListBinding b) {
        // The bar sits two levels down: the frame's first child is a ViewGroup, and that group's
        // first child is the bar's root. Callers idle after the first check click so the bar is in
        // place.
        return ViewCrmMemberBottomMultiChooseBinding.bind(((android.view.ViewGroup) b.layMultiChooseFrame.getChildAt(0)).getChildAt(0));
    }

    private JSONObject potential(int id) {
        // The one-element array carries the match out of the lambda, which cannot assign a local.
        // With no row of that id the result is null; with repeated ids the last one wins.
        JSONObject[] found = new JSONObject[1];
        app.server.store().edit(d -> {
            for (Object o : d.getJSONArray("potentials")) {
                if (((JSONObject) o).getIntValue("id") == id) found[0] = (JSONObject) o;
            }
        });
        return found[0];
    }

    @Test
    public void saleClaimsOneFromTheCommonPool() {
        // In the sale's own list, the first row shows a phone masked down to its last four digits,
        // plus the task label.
        ActivityCrmMemberListBinding own = openList(app, AppRun.SALE_PHONE, "潜在客户");
        assertEquals("陈宇航", names(own).get(0));
        assertEquals("**4321", rows(own).get(0).tvPhone.getText().toString());
        assertEquals("任务：过去", rows(own).get(0).tvTask.getText().toString());

        tapMenu(own, "公共池");
        // The 公共池 menu starts a new screen; app.next() returns it and shown waits for its rows.
        ActivityCrmMemberListBinding pool = shown(app.next());
        assertEquals(List.of("朱诗琪", "高天宇", "林宇航", "何可馨"), names(pool));
        ItemCrmPotentialBinding first = rows(pool).get(0);
        assertEquals(View.VISIBLE, first.tvBind.getVisibility());

        AppRun.tap(first.tvBind);
        // Tapping claim opens a confirm dialog whose text names that row's customer.
        DialogConfirmBinding confirm = DialogConfirmBinding.bind(AppRun.root(AppRun.dialog()));
        assertTrue(confirm.tvContent.getText().toString().contains("朱诗琪"));
        confirm.btnConfirm.performClick();
        AppRun.waitFor(() -> "认领成功".equals(AppRun.toast()));
        // Once the server accepts, the claimed row leaves the pool (four rows to three). The store
        // then gives potential 429, the first pool row, the logged-in sale's worker id 102.
        AppRun.waitFor(() -> names(pool).size() == 3);
        assertEquals(102, potential(429).getIntValue("workerId"));
    }

    @Test
    public void managerAllocatesTwoToASale() {
        // As manager, the 分配 menu starts multi-choose for allocation. Checking two rows and idling
        // brings up the bottom bar, whose total reads 已选2人.
        ActivityCrmMemberListBinding b = openList(app, AppRun.MANAGER_PHONE, "全部潜客");
        tapMenu(b, "分配");
        rows(b).get(0).ivCheck.performClick();
        rows(b).get(1).ivCheck.performClick();
        AppRun.idle();
        ViewCrmMemberBottomMultiChooseBinding bar = multiChooseBar(b);
        assertEquals("已选2人", bar.tvAllocateTotal.getText().toString());

        bar.tvAllocateSale.performClick();
        DialogCrmMemberAllocateChooseBinding dialog = DialogCrmMemberAllocateChooseBinding.bind(AppRun.root(AppRun.dialog()));
        // The staff list loads asynchronously, so the wait needs the list visible and holding a
        // child before rows are scanned by name.
        AppRun.waitFor(() -> dialog.rvList.getVisibility() == View.VISIBLE && dialog.rvList.getChildCount() > 0);
        for (ItemCrmMemberAllocateStaffBinding staff : AppRun.rows(dialog.rvList, ItemCrmMemberAllocateStaffBinding::bind)) {
            if ("赵一鸣".contentEquals(staff.tvName.getText())) staff.getRoot().performClick();
        }
        dialog.tvConfirm.performClick();
        AppRun.waitFor(() -> "分配成功".equals(AppRun.toast()));
        // The first two rows are potentials 401 and 402; after confirm, both carry the chosen
        // staff member's worker id 103.
        assertEquals(103, potential(401).getIntValue("workerId"));
        assertEquals(103, potential(402).getIntValue("workerId"));
    }

    @Test
    public void saleMovesChosenOnesToAGroup() {
        ActivityCrmMemberListBinding b = openList(app, AppRun.SALE_PHONE, "潜在客户");
        // The 分组 menu starts multi-choose for grouping. The bar's group list fills asynchronously,
        // hence the wait before scanning it.
        tapMenu(b, "分组");
        rows(b).get(0).ivCheck.performClick();
        AppRun.idle();
        ViewCrmMemberBottomMultiChooseBinding bar = multiChooseBar(b);
        AppRun.waitFor(() -> bar.rvGroups.getChildCount() > 0);
        for (ItemCrmMemberBottomMultiChooseGroupBinding group : AppRun.rows(bar.rvGroups, ItemCrmMemberBottomMultiChooseGroupBinding::bind)) {
            if ("待观察".contentEquals(group.tvName.getText())) group.getRoot().performClick();
        }
        // Picking a group opens a confirm dialog. The save is checked by polling the store until
        // potential 401, the first row, has markLevelId 3.
        DialogConfirmBinding.bind(AppRun.root(AppRun.dialog())).btnConfirm.performClick();
        AppRun.waitFor(() -> potential(401).getIntValue("markLevelId") == 3);
    }

    @Test
    public void groupMovesTakeTwentyChosenAtMost() {
        ActivityCrmMemberListBinding b = openList(app, AppRun.SALE_PHONE, "潜在客户");
        tapMenu(b, "分组");
        androidx.recyclerview.widget.RecyclerView rv = b.rvBase.getRv();
        androidx.recyclerview.widget.ConcatAdapter all = (androidx.recyclerview.widget.ConcatAdapter) rv.getAdapter();
        // first is the adapter position of the first data row, after the rows of adapters 0 and 1.
        // For example, with one row in each, first is 2 and the loop clicks positions 2 to 22.
        int first = all.getAdapters().get(0).getItemCount() + all.getAdapters().get(1).getItemCount();
        for (int i = 0; i < 21; i++) {
            int row = i;
            // Scrolling creates the row's holder and, past the loaded rows, lets the next page
            // load. row is a final copy of i for the lambda, and the wait needs i+1 loaded rows
            // before the holder is looked up.
            rv.scrollToPosition(first + i);
            AppRun.waitFor(() -> loaded(b) > row);
            ItemCrmPotentialBinding.bind(rv.findViewHolderForAdapterPosition(first + i).itemView).ivCheck.performClick();
        }
        AppRun.idle();
        // Of the twenty-one clicks, the last is refused with the limit toast, and the bar still
        // counts twenty.
        assertEquals("已达到可选数量上限", AppRun.toast());
        ViewCrmMemberBottomMultiChooseBinding bar = multiChooseBar(b);
        assertEquals("已选20人", bar.tvGroupTotal.getText().toString());
    }

    private static int loaded(ActivityCrmMemberListBinding b) {
        // Counts every data row loaded so far across pages, not just those on screen; the first
        // page gives 20 of the 22 own potentials.
        androidx.recyclerview.widget.ConcatAdapter all = (androidx.recyclerview.widget.ConcatAdapter) b.rvBase.getRv().getAdapter();
        return all.getAdapters().get(2).getItemCount();
    }

    @Test
    public void ownListPagesSearchesFiltersAndSorts() {
        ActivityCrmMemberListBinding b = openList(app, AppRun.SALE_PHONE, "潜在客户");
        ViewCrmMemberFilterAndMenuBinding menu = ViewCrmMemberFilterAndMenuBinding.bind(b.layFiltersAndMenu.getChildAt(0));
        ItemCrmMemberTopGroupBinding all = AppRun.rows(menu.rvGroups, ItemCrmMemberTopGroupBinding::bind).get(0);
        // Chip 0 is the all group, showing the total 22 while only the first page of 20 is loaded.
        // Scrolling to loaded + 2 brings the next page, for 20 + 2 = 22.
        assertEquals("22", all.tvTotal.getText().toString());
        assertEquals(20, loaded(b));
        b.rvBase.getRv().scrollToPosition(loaded(b) + 2);
        AppRun.waitFor(() -> loaded(b) == 22);

        // a group chip
        AppRun.rows(menu.rvGroups, ItemCrmMemberTopGroupBinding::bind).get(1).getRoot().performClick();
        // Chip 1 narrows the list to 6 rows. Tapping chip 0 again returns to a first page of 20,
        // not the 22 loaded before.
        AppRun.waitFor(() -> loaded(b) == 6);
        assertEquals(List.of("陈宇航", "吴梓轩", "朱浩然"), names(b).subList(0, 3));
        AppRun.rows(menu.rvGroups, ItemCrmMemberTopGroupBinding::bind).get(0).getRoot().performClick();
        AppRun.waitFor(() -> loaded(b) == 20);

        // search
        ViewCrmMemberTopBinding top = ViewCrmMemberTopBinding.bind(b.layTop.getChildAt(0));
        top.etSearch.setText("杨");
        AppRun.waitFor(() -> names(b).equals(List.of("杨可馨", "杨欣怡")));
        top.etSearch.setText("");
        AppRun.waitFor(() -> loaded(b) == 20);

        // filter: men only
        top.layFilter.performClick();
        DialogCrmMembertFilterBinding filter = DialogCrmMembertFilterBinding.bind(AppRun.root(AppRun.dialog()));
        AppRun.idle();
        // In the filter dialog the group at index 1 is gender. Its option at index 1 is chosen and
        // confirmed, leaving 7 rows, and the selected bar shows that option's label and a total
        // containing 7.
        ItemCrmMemberFilterGroupBinding gender = AppRun.rows(filter.rv, ItemCrmMemberFilterGroupBinding::bind).get(1);
        assertEquals("性别", gender.tvGroupName.getText().toString());
        AppRun.rows(gender.rvGroupOnes, ItemCrmMemberFilterGroupOneBinding::bind).get(1).getRoot().performClick();
        filter.btnConfirm.performClick();
        ViewCrmMemberTopFilterSelectedBinding selected = ViewCrmMemberTopFilterSelectedBinding.bind(menu.layFilterSelected.getChildAt(0));
        AppRun.waitFor(() -> loaded(b) == 7);
        assertEquals("男", selected.tvFilter.getText().toString());
        assertTrue(selected.tvTotal.getText().toString().contains("7"));

        // sort: the earliest entered first
        top.laySort.performClick();
        DialogCrmMemberSortBinding sort = DialogCrmMemberSortBinding.bind(AppRun.root(AppRun.dialog()));
        AppRun.idle();
        List<ItemListSortBinding> sorts = AppRun.rows(sort.rv, ItemListSortBinding::bind);
        // Sort option index 2 applies as soon as it is tapped, with no confirm. It reorders the
        // rows but keeps the gender filter, so the count stays 7.
        assertEquals("最早录入", sorts.get(2).tvName.getText().toString());
        sorts.get(2).getRoot().performClick();
        AppRun.waitFor(() -> "刘梓轩".equals(names(b).get(0)));
        assertEquals(7, loaded(b));
    }

    @Test
    public void claimingOneAnotherSaleTookIsRefused() {
        // Before the screen opens, every unowned potential with an id above 429 goes to worker
        // 103, leaving only 429 in the pool.
        app.server.store().edit(d -> {
            for (Object o : d.getJSONArray("potentials")) {
                JSONObject p = (JSONObject) o;
                if (p.getIntValue("id") > 429 && p.getIntValue("workerId") == 0) p.put("workerId", 103);
            }
        });
        ActivityCrmMemberListBinding own = openList(app, AppRun.SALE_PHONE, "潜在客户");
        tapMenu(own, "公共池");
        ActivityCrmMemberListBinding pool = shown(app.next());
        assertEquals(List.of("朱诗琪"), names(pool));

        // Now 429 goes to worker 103 as well, after the pool has loaded. The screen still offers
        // it while the server refuses the claim.
        app.server.store().edit(d -> potential(429).put("workerId", 103));
        AppRun.tap(rows(pool).get(0).tvBind);
        DialogConfirmBinding.bind(AppRun.root(AppRun.dialog())).btnConfirm.performClick();
        AppRun.waitFor(() -> "该客户已被其他销售认领".equals(AppRun.toast()));
        assertEquals(List.of("朱诗琪"), names(pool));

        pool.rvBase.setRefreshing(true); // a pull to refresh
        // A refresh reloads the pool, which now has no rows, so the list empties and the page
        // status view shows the empty-pool message.
        AppRun.waitFor(() -> names(pool).isEmpty() && pool.rvBase.getPageStatusView().isShown());
        assertTrue(AppRun.texts(pool.rvBase).contains("公共池中暂无潜在会员"));
    }
}

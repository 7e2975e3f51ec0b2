/*
 * Runs the member-management tile end to end under Robolectric. It covers the member list with its
 * chips, search, filter and sort, and the member detail with info, records, money totals, group
 * and source pickers and sale binding. It also covers the pet, order and money screens the detail
 * opens. Each test logs in through AppRun, follows taps from home, waits on asynchronous loads
 * with AppRun.waitFor, and reads app.server.store() to check what each action saved. The helpers
 * bind nested layouts, read loaded member items, answer the bottom picker and picture selector
 * directly, and space out taps guarded against fast repeats.
 */
package com.brinorel.app.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import cn.vallario.hw.base.activity.ActivityImageViewer;
import cn.vallario.hw.base.databinding.ActivityBaseLoadBinding;
import cn.vallario.hw.base.databinding.DialogBottomPickerBinding;

import com.alibaba.fastjson.JSONObject;
import com.brinorel.app.AppRun;
import com.brinorel.app.R;
import com.brinorel.app.common.activity.ActivityWeb;
import com.brinorel.app.crm.activity.ActivityCrmDetailSaleBind;
import com.brinorel.app.crm.activity.ActivityCrmMemberDetail;
import com.brinorel.app.crm.activity.ActivityCrmMemberList;
import com.brinorel.app.crm.activity.ActivityCrmMemberMoney;
import com.brinorel.app.crm.activity.ActivityCrmMemberOrderList;
import com.brinorel.app.crm.activity.ActivityCrmMemberPetList;
import com.brinorel.app.crm.activity.ActivityCrmOrderDetail;
import com.brinorel.app.crm.adapter.AdapterCrmMemberList;
import com.brinorel.app.crm.model.memberlist.ItemCrmMember;
import com.brinorel.app.databinding.ActivityCrmDetailSaleBindBinding;
import com.brinorel.app.databinding.ActivityCrmMemberDetailBinding;
import com.brinorel.app.databinding.ActivityCrmMemberListBinding;
import com.brinorel.app.databinding.ActivityCrmMemberMoneyBinding;
import com.brinorel.app.databinding.ActivityCrmOrderDetailBinding;
import com.brinorel.app.databinding.DialogCrmAddRecordBinding;
import com.brinorel.app.databinding.DialogCrmMemberAllocateChooseBinding;
import com.brinorel.app.databinding.DialogCrmMemberSortBinding;
import com.brinorel.app.databinding.DialogCrmMembertFilterBinding;
import com.brinorel.app.databinding.ViewCrmMemberDetailInfo1Binding;
import com.brinorel.app.databinding.ViewCrmMemberDetailInfo2Binding;
import com.brinorel.app.databinding.ViewCrmMemberDetailMoneyBinding;
import com.brinorel.app.databinding.ViewCrmMemberDetailOrdersBinding;
import com.brinorel.app.databinding.ViewCrmMemberDetailPetsBinding;
import com.brinorel.app.databinding.ViewCrmMemberFilterAndMenuBinding;
import com.brinorel.app.databinding.ViewCrmMemberTopBinding;
import com.brinorel.app.databinding.ViewCrmMemberTopFilterSelectedBinding;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/** The member jobs from the home grid's member tile, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MemberJobsTest {
    private AppRun app;

    @Before
    public void setUp() {
        app = new AppRun();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    static void waitForText(View view, String text) {
        // Matches a whole text in the view tree, since contains is called on the list AppRun.texts
        // returns and does not search substrings.
        AppRun.waitFor(() -> AppRun.texts(view).contains(text));
    }

    @Test
    public void saleListsOwnMembersByGroupKeywordFilterAndSort() {
        // The filter-and-menu and top layouts sit inside holder views, so part takes their first
        // child before binding.
        ActivityCrmMemberList list = app.openTile(app.loginToHome(AppRun.SALE_PHONE), "会员管理");
        ActivityCrmMemberListBinding b = ActivityCrmMemberListBinding.bind(AppRun.root(list));
        ViewCrmMemberFilterAndMenuBinding menu = ViewCrmMemberFilterAndMenuBinding.bind(part(b.layFiltersAndMenu));
        ViewCrmMemberTopBinding top = ViewCrmMemberTopBinding.bind(part(b.layTop));
        RecyclerView rows = b.rvBase.getRv();
        // The own list (get-list) of the sale 李晓梅: 12 members, newest first, and the group chips with the total.
        waitForText(rows, "张子涵");
        // The chips show the all group with its total 12 alongside the named groups. A sale gets
        // no menu items, so rvMenu's adapter is empty.
        assertTrue(AppRun.texts(menu.rvGroups).containsAll(List.of("全部会员", "12", "重点推", "一般")));
        assertEquals("会员管理", b.layTitle.getTitle());
        assertEquals(0, menu.rvMenu.getAdapter().getItemCount());

        AppRun.row(menu.rvGroups, "一般").performClick();
        // The 一般 chip narrows the list to three members and shows the count 3. Going back to the
        // all chip loads only the first page, 10 of the 12.
        AppRun.waitFor(() -> names(rows).equals(List.of("王俊杰", "陈宇航", "吴梓轩")));
        assertTrue(AppRun.texts(menu.rvGroups).contains("3"));
        AppRun.row(menu.rvGroups, "全部会员").performClick();
        AppRun.waitFor(() -> names(rows).size() == 10);

        // A digit search narrows the list to one member, whose row shows an order stage label.
        top.etSearch.setText("880001");
        AppRun.waitFor(() -> names(rows).equals(List.of("张子涵")));
        // Orders of a status the app does not know still show their own stage counts in a reused row.
        waitForText(rows, "第2/6期");
        // The edit happens while the search still shows her, so the old text stays on screen.
        // Clearing the search then reloads the list from the server with member 201's changed
        // orders.
        app.server.store().edit(d -> {
            for (Object o : d.getJSONArray("orders")) {
                if (((JSONObject) o).getIntValue("memberId") == 201) ((JSONObject) o).fluentPut("status", 0).fluentPut("useStages", 1);
            }
        });
        top.etSearch.setText("");
        AppRun.waitFor(() -> names(rows).size() > 1);
        // After the reload her row shows the stage labels of both changed orders.
        assertTrue(AppRun.texts(AppRun.row(rows, "张子涵")).containsAll(List.of("第1/6期", "第1/12期")));

        top.layFilter.performClick();
        DialogCrmMembertFilterBinding filter = DialogCrmMembertFilterBinding.bind(AppRun.root(AppRun.dialog()));
        AppRun.idle();
        // clickChip finds each option by text in whichever filter group holds it, so options from
        // two groups are chosen before confirming.
        clickChip(filter.rv, "女");
        clickChip(filter.rv, "芝麻会员");
        filter.btnConfirm.performClick();
        ViewCrmMemberTopFilterSelectedBinding selected = ViewCrmMemberTopFilterSelectedBinding.bind(part(menu.layFilterSelected));
        // Two members remain. The selected bar joins the labels with a full-width comma and shows
        // the total, and the group chips are hidden while a filter is on.
        AppRun.waitFor(() -> names(rows).equals(List.of("赵诗琪", "吴梓轩")));
        assertEquals("共2人", selected.tvTotal.getText().toString());
        assertEquals("女，芝麻会员", selected.tvFilter.getText().toString());
        assertEquals(View.GONE, menu.rvGroups.getVisibility());

        // Reset clears the filter: the first page of 10 returns, the chips come back with 12, and
        // the selected bar is hidden.
        selected.layReset.performClick();
        AppRun.waitFor(() -> names(rows).size() == 10);
        assertTrue(AppRun.texts(menu.rvGroups).contains("12"));
        assertEquals(View.GONE, menu.layFilterSelected.getVisibility());

        // The last member gets the latest follow-up record; sorting by it puts her first.
        app.server.store().edit(d -> d.getJSONArray("records").add(JSONObject.parseObject(
                "{\"target\": \"customer\", \"targetId\": 212, \"insertDate\": \"2030-01-01 10:00:00\"}")));
        // The sort sheet applies 最近跟进 as soon as it is tapped and closes. The member holding the
        // record just added to the store moves to the top.
        top.laySort.performClick();
        DialogCrmMemberSortBinding sort = DialogCrmMemberSortBinding.bind(AppRun.root(AppRun.dialog()));
        AppRun.idle();
        AppRun.row(sort.rv, "最近跟进").performClick();
        AppRun.waitFor(() -> names(rows).size() > 0 && names(rows).get(0).equals("孙欣怡"));
        assertFalse(AppRun.dialog().isShowing());
    }

    @Test
    public void detailShowsInfoAndRecordsAndAddsRecordWithPictures() throws Exception {
        // The record text only appears once the records have loaded, so waiting on it is safe
        // before reading the info views.
        ActivityCrmMemberDetail detail = openDetail(app, AppRun.SALE_PHONE, "张子涵");
        ActivityCrmMemberDetailBinding b = ActivityCrmMemberDetailBinding.bind(AppRun.root(detail));
        ViewCrmMemberDetailInfo2Binding info = ViewCrmMemberDetailInfo2Binding.bind(part(b.layInfo2));
        waitForText(b.rvBase.getRv(), "电话沟通，客户对布偶猫感兴趣");
        // tvNo shows the member's id, 201, which the store lookups below use.
        assertEquals("201", ViewCrmMemberDetailInfo1Binding.bind(part(b.layInfo1)).tvNo.getText().toString());
        // The info block's texts, in order: phone and WeChat id each with a copy button, then
        // group, source and sale.
        assertEquals(List.of("手机号", "13012345678", "复制", "微信号", "wx_pet201", "复制", "客户分组", "重点推", "客户来源", "大众点评",
                "所属销售", "李晓梅"), AppRun.texts(info.getRoot()));
        // Her totals are the sums of her money records: 8500.00 of top-ups, 2277.00 of spends.
        ViewCrmMemberDetailMoneyBinding money = ViewCrmMemberDetailMoneyBinding.bind(part(b.layMoney));
        // The remainder is total minus spend: 8500.00 − 2277.00 = 6223.00, the first value read.
        assertEquals(List.of("6223.00", "8500.00", "2277.00"), List.of(money.tvRemain.getText().toString(),
                money.tvTotal.getText().toString(), money.tvSpend.getText().toString()));

        // A record's picture opens the image viewer.
        View pictures = AppRun.row(b.rvBase.getRv(), "到店看猫，约了周末再来").findViewById(R.id.rv_images);
        ((RecyclerView) pictures).getChildAt(0).performClick();
        // Tapping the record's first picture starts the image viewer, whose intent carries the
        // full picture URLs built on the server's base URL.
        ActivityImageViewer viewer = app.next();
        assertEquals(List.of(app.server.baseUrl() + "files/img/record-2-0.png"),
                viewer.getIntent().getSerializableExtra(ActivityImageViewer.INTENT_IMAGE_URLS));

        // The group picker (get-mark-level) saves the chosen group (choose-mark-level).
        waitOutFastClick();
        // The group row opens a bottom picker; the wait checks that a dialog is showing and
        // carries the 选择分组 title.
        info.layGroup.performClick();
        AppRun.waitFor(() -> AppRun.dialog().isShowing() && AppRun.texts(AppRun.root(AppRun.dialog())).contains("选择分组"));
        // Index 2 is 待观察, saved as markLevelId 3 on member 201.
        pick(2);
        waitForText(info.tvGroup, "待观察");
        assertEquals(3, member(app, 201).getIntValue("markLevelId"));

        // A record with text and two pictures, uploaded to the upload host, then add-record.
        b.btnAddRecord.performClick();
        // The add-record dialog states a nine-picture limit and keeps commit disabled until text
        // is entered.
        DialogCrmAddRecordBinding add = DialogCrmAddRecordBinding.bind(AppRun.root(AppRun.dialog()));
        assertEquals("最多可上传9张图片", add.tvPicLimit.getText().toString());
        assertFalse(add.btnCommit.isEnabled());
        add.et.setText("电话回访，约周六到店");
        // The add button opens the picture selector, which choosePictures answers with two files;
        // the dialog's picture list then holds two items.
        add.ivAddPic.performClick();
        choosePictures(detail, "a.png", "b.png");
        AppRun.waitFor(() -> add.rvPics.getAdapter().getItemCount() == 2);
        add.btnCommit.performClick();
        // Commit uploads the pictures and adds the record to the list. The stored record keeps the
        // text and two image URLs under the server's upload path.
        AppRun.waitFor(() -> AppRun.texts(b.rvBase.getRv()).contains("电话回访，约周六到店"));
        assertEquals("添加成功", AppRun.toast());
        JSONObject record = lastRecord(app);
        assertEquals("电话回访，约周六到店", record.getString("content"));
        assertEquals(2, record.getJSONArray("images").size());
        assertTrue(record.getJSONArray("images").getString(0).startsWith(app.server.baseUrl() + "files/club/webjs/"));
    }

    @Test
    public void managerBindsAndUnbindsTheSaleAndSetsTheSource() {
        // As manager, the detail shows the bound sale and hides the group row.
        ActivityCrmMemberDetail detail = openDetail(app, AppRun.MANAGER_PHONE, "张子涵");
        ActivityCrmMemberDetailBinding d = ActivityCrmMemberDetailBinding.bind(AppRun.root(detail));
        ViewCrmMemberDetailInfo2Binding info = ViewCrmMemberDetailInfo2Binding.bind(part(d.layInfo2));
        waitForText(d.rvBase.getRv(), "电话沟通，客户对布偶猫感兴趣");
        assertEquals("李晓梅", info.tvSale.getText().toString());
        assertEquals(View.GONE, info.layGroup.getVisibility());

        // The bound sale (get-binding-info), a new one from the site's sales (getWorkerList, binding-sale), then unbinding.
        waitOutFastClick();
        // The bind button starts the sale-bind screen, which lists the sale currently bound.
        info.btnSaleBind.performClick();
        ActivityCrmDetailSaleBind bind = app.next();
        ActivityCrmDetailSaleBindBinding b = ActivityCrmDetailSaleBindBinding.bind(AppRun.root(bind));
        waitForText(b.rvBase.getRv(), "李晓梅");
        // Binding opens the staff chooser, which lists the site's three sales in this order.
        // Choosing one and confirming adds that sale to the list and sets worker id 103 on member
        // 201.
        b.btnBind.performClick();
        DialogCrmMemberAllocateChooseBinding staff = DialogCrmMemberAllocateChooseBinding.bind(AppRun.root(AppRun.dialog()));
        waitForText(staff.rvList, "赵一鸣");
        assertEquals(List.of("王立群", "李晓梅", "赵一鸣"), AppRun.texts(staff.rvList));
        AppRun.row(staff.rvList, "赵一鸣").performClick();
        staff.tvConfirm.performClick();
        waitForText(b.rvBase.getRv(), "赵一鸣");
        assertEquals("绑定成功", AppRun.toast());
        assertEquals(103, member(app, 201).getIntValue("workerId"));

        // Each bound sale's row has its own unbind button. Unbinding sets the worker id to 0 and
        // removes the row.
        AppRun.row(b.rvBase.getRv(), "赵一鸣").findViewById(R.id.btn_unbind).performClick();
        AppRun.waitFor(() -> "解绑成功".equals(AppRun.toast()));
        assertEquals(0, member(app, 201).getIntValue("workerId"));
        AppRun.waitFor(() -> !AppRun.texts(b.rvBase.getRv()).contains("赵一鸣"));
        // Finishing the bind screen returns to the detail for the source picker.
        bind.finish();

        // The source picker (get-source-list) saves the chosen source (choose-source).
        waitOutFastClick();
        info.laySource.performClick();
        AppRun.waitFor(() -> AppRun.dialog().isShowing() && AppRun.texts(AppRun.root(AppRun.dialog())).contains("选择来源"));
        // Index 3 is 小红书, saved as sourceId 4. After the unbind, the detail's sale text is empty.
        pick(3);
        waitForText(info.tvSource, "小红书");
        assertEquals(4, member(app, 201).getIntValue("sourceId"));
        assertEquals("", info.tvSale.getText().toString());
    }

    @Test
    public void petsOrdersAndMoneyOfAMember() {
        ActivityCrmMemberDetail detail = openDetail(app, AppRun.SALE_PHONE, "张子涵");
        ActivityCrmMemberDetailBinding d = ActivityCrmMemberDetailBinding.bind(AppRun.root(detail));
        ViewCrmMemberDetailPetsBinding pets = ViewCrmMemberDetailPetsBinding.bind(part(d.layPets));
        waitForText(pets.rvPets, "金毛寻回犬");

        // All pets (get-customer-pet); a pet opens its page.
        pets.layPetsMore.performClick();
        // The more row starts the pet list. Tapping a pet opens a web page whose URL is the
        // pet-detail path with that pet's id, 302.
        ActivityCrmMemberPetList petList = app.next();
        RecyclerView petRows = ActivityBaseLoadBinding.bind(AppRun.root(petList)).rvBase.getRv();
        waitForText(petRows, "美国短毛猫");
        assertTrue(AppRun.texts(petRows).containsAll(List.of("金毛寻回犬", "编号：NO1001", "布偶猫")));
        AppRun.row(petRows, "布偶猫").performClick();
        assertEquals(app.server.baseUrl() + "app/pet/page/pet-detail?id=302",
                app.<ActivityWeb>next().getIntent().getStringExtra("intent_url"));

        // All orders (get-sesame-relation-pet); an order opens its detail (get-sesame-order-info) with its deductions.
        ViewCrmMemberDetailOrdersBinding.bind(part(d.layOrders)).layOrdersMore.performClick();
        // The orders more row starts the order list. Each row's texts come in a fixed order: plan
        // name, deducted stages, amount, signing time and pet.
        ActivityCrmMemberOrderList orderList = app.next();
        RecyclerView orderRows = ActivityBaseLoadBinding.bind(AppRun.root(orderList)).rvBase.getRv();
        waitForText(orderRows, "免费领养版1");
        View order = AppRun.row(orderRows, "免费领养版1");
        assertEquals(List.of("免费领养版1", "已扣2/6期", "￥1666.66", "签约时间：2025-11-01 14:20:00", "宠物：狗狗-NO1001"), AppRun.texts(order));
        order.performClick();
        // The order detail's top block shows stage progress, down payment and rule. Its rows list
        // each deduction with its amount, date and result.
        ActivityCrmOrderDetail orderDetail = app.next();
        ActivityCrmOrderDetailBinding o = ActivityCrmOrderDetailBinding.bind(AppRun.root(orderDetail));
        waitForText(o.rvBase.getRv(), "第1期");
        assertTrue(AppRun.texts(o.layTop).containsAll(List.of("免费领养版1", "2/6期", "首付：￥1000.00", "扣费规则：首期999元")));
        assertTrue(AppRun.texts(AppRun.row(o.rvBase.getRv(), "第1期")).containsAll(List.of("￥111.11", "2025-12-25", "扣款成功")));

        // The money records, recharges (get-recharge-list) and spends (get-spend-list) as two tabs.
        part(d.layMoney).performClick();
        // The money block opens two tabs in a pager: recharges first, with a positive amount.
        // Tapping the 消费记录 tab moves to page 1, which shows spends with a negative amount.
        ActivityCrmMemberMoney money = app.next();
        ActivityCrmMemberMoneyBinding m = ActivityCrmMemberMoneyBinding.bind(AppRun.root(money));
        waitForText(m.vp, "前台充值");
        assertTrue(AppRun.texts(m.vp).contains("+100.00"));
        AppRun.row(m.layTabs, "消费记录").performClick();
        AppRun.idle();
        assertEquals(1, m.vp.getCurrentItem());
        waitForText(m.vp, "洗护服务");
        assertTrue(AppRun.texts(m.vp).contains("-30.00"));
    }

    /** Lets the 300 ms pass in which BaseApp.isFastClick drops a tap after the last one, as a user's next tap would. */
    static void waitOutFastClick() {
        // Uses System.currentTimeMillis, so it measures real elapsed time rather than a scheduler
        // clock, and waits until strictly more than 300 ms have passed.
        long start = System.currentTimeMillis();
        AppRun.waitFor(() -> System.currentTimeMillis() - start > 300);
    }

    /** Answers the open picture picker as the library does, with new image files in the app's cache. */
    static void choosePictures(Context context, String... names) throws Exception {
        // Each name becomes a cache-directory file holding the decoded PNG bytes, overwriting any
        // file of that name. The LocalMedia's path and real path both point at it.
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        for (String name : names) {
            File file = new File(context.getCacheDir(), name);
            Files.write(file.toPath(), Base64.getDecoder().decode(PNG));
            LocalMedia media = LocalMedia.create();
            media.setPath(file.getPath());
            media.setRealPath(file.getPath());
            chosen.add(media);
        }
        // Calls the result listener held in the selector config, as the library does when the user
        // confirms. Call this only after the app has opened the picker, so the listener is the
        // app's own; idle then lets the app add the pictures.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(chosen);
        AppRun.idle();
    }

    /**
     * Base64 text that choosePictures decodes with the basic decoder and writes as the content of
     * every chosen file.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    static JSONObject lastRecord(AppRun app) {
        JSONObject[] found = new JSONObject[1];
        // The last element of the records array is the one appended most recently, such as by
        // add-record. The array carries it out of the edit lambda.
        app.server.store().edit(d -> found[0] = d.getJSONArray("records").getJSONObject(d.getJSONArray("records").size() - 1));
        return found[0];
    }

    /** The root of the layout a BaseBindingLinearLayout holds, for its binding's bind(...). */
    static View part(View view) {
        // Takes only the first child, so the holder should contain exactly one inflated layout,
        // whose root the binding then binds.
        return ((ViewGroup) view).getChildAt(0);
    }

    static JSONObject member(AppRun app, int id) {
        // As with lastRecord, the match leaves the lambda through a one-element array. No match
        // gives null, and with repeated ids the last one wins.
        JSONObject[] found = new JSONObject[1];
        app.server.store().edit(d -> {
            for (Object m : d.getJSONArray("members")) if (((JSONObject) m).getIntValue("id") == id) found[0] = (JSONObject) m;
        });
        return found[0];
    }

    /** Chooses the option at this index in the bottom picker on screen and confirms. */
    static void pick(int index) {
        // The picker layout is the first child of content_container in the current dialog.
        // setCurrentItem takes a zero-based index on the options1 wheel; for example, index 2 gave
        // 待观察 in the group picker.
        FrameLayout container = AppRun.dialog().findViewById(R.id.content_container);
        DialogBottomPickerBinding picker = DialogBottomPickerBinding.bind(container.getChildAt(0));
        picker.options1.setCurrentItem(index);
        picker.tvConfirm.performClick();
        AppRun.idle();
    }

    static ActivityCrmMemberDetail openDetail(AppRun app, String phone, String name) {
        // Logs in, opens the member tile, waits for the name, taps that row and returns the next
        // started screen as the detail.
        ActivityCrmMemberList list = app.openTile(app.loginToHome(phone), "会员管理");
        RecyclerView rows = ActivityCrmMemberListBinding.bind(AppRun.root(list)).rvBase.getRv();
        waitForText(rows, name);
        AppRun.row(rows, name).performClick();
        return app.next();
    }

    static void clickChip(RecyclerView groups, String title) {
        // Only children attached to groups are searched, so a filter group scrolled out of view is
        // skipped. AppRun.row gives null when nothing matches, which moves on to the next group; a
        // chip found nowhere throws an error naming it.
        for (int i = 0; i < groups.getChildCount(); i++) {
            RecyclerView chips = groups.getChildAt(i).findViewById(R.id.rv_group_ones);
            View chip = AppRun.row(chips, title);
            if (chip != null) {
                chip.performClick();
                return;
            }
        }
        throw new AssertionError("no chip " + title);
    }

    /** The screen's own adapter in a LoadMoreRecyclerView's list, after its top and status rows. */
    static RecyclerView.Adapter<?> data(RecyclerView rows) {
        // The same index 2 that loaded() uses in the potential test; the cast fails if the list's
        // adapter is not a ConcatAdapter.
        return ((ConcatAdapter) rows.getAdapter()).getAdapters().get(2);
    }

    /** The names of the members the list holds, loaded pages only. */
    static List<String> names(RecyclerView rows) {
        List<String> names = new ArrayList<>();
        // Reads realname from the model items rather than the views, so rows scrolled off screen
        // still count. The cast needs the member list's adapter.
        for (ItemCrmMember m : ((AdapterCrmMemberList) data(rows)).getItems()) {
            names.add(m.realname);
        }
        return names;
    }
}

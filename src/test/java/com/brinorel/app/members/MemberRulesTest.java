/*
 * Robolectric tests for the member list and member detail screens, driven through AppRun against
 * the app's server store, which tests edit before or during a run to set up each case. A fresh
 * AppRun is made before every test and stopped after it, so store edits made in one test do not
 * carry into the next. The member tests check list paging, rows that show at most four pet
 * avatars, group chips against the filter dialog, the site's picture limit in the add-record
 * dialog, and a refused record that leaves the dialog open for a retry.
 */
package com.brinorel.app.members;

import static com.brinorel.app.members.MemberJobsTest.choosePictures;
import static com.brinorel.app.members.MemberJobsTest.clickChip;
import static com.brinorel.app.members.MemberJobsTest.data;
import static com.brinorel.app.members.MemberJobsTest.names;
import static com.brinorel.app.members.MemberJobsTest.openDetail;
import static com.brinorel.app.members.MemberJobsTest.part;
import static com.brinorel.app.members.MemberJobsTest.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.brinorel.app.AppRun;
import com.brinorel.app.R;
import com.brinorel.app.crm.activity.ActivityCrmMemberDetail;
import com.brinorel.app.crm.activity.ActivityCrmMemberList;
import com.brinorel.app.databinding.ActivityCrmMemberDetailBinding;
import com.brinorel.app.databinding.ActivityCrmMemberListBinding;
import com.brinorel.app.databinding.DialogCrmAddRecordBinding;
import com.brinorel.app.databinding.DialogCrmMembertFilterBinding;
import com.brinorel.app.databinding.ItemCrmMemberBinding;
import com.brinorel.app.databinding.ViewCrmMemberFilterAndMenuBinding;
import com.brinorel.app.databinding.ViewCrmMemberTopBinding;
import com.brinorel.app.databinding.ViewCrmMemberTopFilterSelectedBinding;
import com.luck.picture.lib.config.SelectorProviders;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** The rules the member jobs rest on: paging, filters, the picture limit and refused answers. */
@RunWith(RobolectricTestRunner.class)
public class MemberRulesTest {
    /**
     * The running app for the current test, replaced in setUp for each test.
     */
    private AppRun app;

    @Before
    public void setUp() {
        app = new AppRun();
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, whether it passed or failed.
        app.stop();
    }

    /**
     * Scrolling to the last adapter position triggers the list's load-more; the adapter must
     * already be set.
     */
    private static void scrollToEnd(RecyclerView rows) {
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        // Idling lets the scroll and any work it posts run before the caller starts waiting on the
        // result.
        AppRun.idle();
    }

    @Test
    public void allListPagesByTenAndRowsShowFourPetsAtMost() {
        // 张子涵 gets five pets; her row shows four avatars.
        app.server.store().edit(d -> {
            // Gives member 201 the pets at indexes 10 and 11, so her row has more pets than its
            // four avatar slots.
            for (int i = 10; i < 12; i++) d.getJSONArray("pets").getJSONObject(i).put("memberId", 201);
        });
        ActivityCrmMemberList list = app.openTile(app.loginToHome(AppRun.MANAGER_PHONE), "全部会员");
        ActivityCrmMemberListBinding b = ActivityCrmMemberListBinding.bind(AppRun.root(list));
        RecyclerView rows = b.rvBase.getRv();
        // The first page holds 10 rows.
        AppRun.waitFor(() -> names(rows).size() == 10);
        assertEquals("全部会员", b.layTitle.getTitle());
        // The all-members list hides the group chip row that the per-sales list shows.
        assertEquals(View.GONE, ViewCrmMemberFilterAndMenuBinding.bind(part(b.layFiltersAndMenu)).rvGroups.getVisibility());
        ItemCrmMemberBinding row = ItemCrmMemberBinding.bind(AppRun.row(rows, "张子涵"));
        for (ImageView pet : List.of(row.ivPet1, row.ivPet2, row.ivPet3, row.ivPet4)) {
            assertEquals(View.VISIBLE, pet.getVisibility());
            assertNotNull(pet.getDrawable());
        }

        // The whole site (get-all-list): 24 members in pages of 10, then no more.
        scrollToEnd(rows);
        // A second scroll loads the next page of 10, so the list has 20 rows.
        AppRun.waitFor(() -> names(rows).size() == 20);
        scrollToEnd(rows);
        // The third page has only 4 members left: 10 + 10 + 4 = 24.
        AppRun.waitFor(() -> names(rows).size() == 24);
        // Checking the name at index 23 confirms that pages are appended in server order.
        assertEquals("赵博文", names(rows).get(23));
        scrollToEnd(rows);
        // One more scroll reaches the end-of-list footer text.
        waitForText(rows, "没有更多了");
        // Reaching the end adds no rows.
        assertEquals(24, names(rows).size());
    }

    @Test
    public void groupFilterWinsOverTheChipAndClearingShowsAll() {
        ActivityCrmMemberList list = app.openTile(app.loginToHome(AppRun.SALE_PHONE), "会员管理");
        ActivityCrmMemberListBinding b = ActivityCrmMemberListBinding.bind(AppRun.root(list));
        ViewCrmMemberFilterAndMenuBinding menu = ViewCrmMemberFilterAndMenuBinding.bind(part(b.layFiltersAndMenu));
        ViewCrmMemberTopBinding top = ViewCrmMemberTopBinding.bind(part(b.layTop));
        RecyclerView rows = b.rvBase.getRv();
        waitForText(rows, "张子涵");
        // Tapping a group chip narrows the list to that group's three members.
        AppRun.row(menu.rvGroups, "一般").performClick();
        AppRun.waitFor(() -> names(rows).equals(List.of("王俊杰", "陈宇航", "吴梓轩")));

        // A group chosen in the filter replaces the chip's group.
        top.layFilter.performClick();
        DialogCrmMembertFilterBinding filter = DialogCrmMembertFilterBinding.bind(AppRun.root(AppRun.dialog()));
        // Idling lets the dialog fill its chip list before a chip is looked up in it.
        AppRun.idle();
        clickChip(filter.rv, "重点推");
        filter.btnConfirm.performClick();
        List<String> key = List.of("张子涵", "刘天宇", "周博文");
        AppRun.waitFor(() -> names(rows).equals(key));

        // Choices in a dialog closed without confirming are dropped.
        top.layFilter.performClick();
        filter = DialogCrmMembertFilterBinding.bind(AppRun.root(AppRun.dialog()));
        AppRun.idle();
        clickChip(filter.rv, "女");
        // Tapping the dialog's outer layout closes it without confirming.
        filter.layDialog.performClick();
        AppRun.idle();
        top.layFilter.performClick();
        filter = DialogCrmMembertFilterBinding.bind(AppRun.root(AppRun.dialog()));
        AppRun.idle();
        // Reopening and confirming with no new choice shows which earlier choice the dialog kept.
        filter.btnConfirm.performClick();
        // Only the group is shown as selected, so the gender chosen in the closed dialog was not
        // kept.
        assertEquals("重点推", ViewCrmMemberTopFilterSelectedBinding.bind(part(menu.layFilterSelected)).tvFilter.getText().toString());

        // Clearing the filter goes back to all groups, not to the chip chosen before.
        top.layFilter.performClick();
        DialogCrmMembertFilterBinding.bind(AppRun.root(AppRun.dialog())).btnClear.performClick();
        // After clearing, the first page of 10 members from all groups comes back.
        AppRun.waitFor(() -> names(rows).size() == 10);
        assertEquals(View.VISIBLE, menu.rvGroups.getVisibility());
        waitForText(menu.rvGroups, "12");

        // A search text that matches nobody leaves the list with no rows and shows the empty
        // state.
        top.etSearch.setText("没有这个人");
        waitForText(b.rvBase, "暂无会员");
        assertTrue(names(rows).isEmpty());
    }

    @Test
    public void recordsPageByTwentyAndPicturesStopAtTheSiteLimit() throws Exception {
        // Caps the first site at 2 pictures; the dialog's label and the picker's limit both follow
        // it.
        app.server.store().edit(d -> d.getJSONArray("sites").getJSONObject(0).put("limit", 2));
        ActivityCrmMemberDetail detail = openDetail(app, AppRun.SALE_PHONE, "张子涵");
        ActivityCrmMemberDetailBinding b = ActivityCrmMemberDetailBinding.bind(AppRun.root(detail));
        RecyclerView records = b.rvBase.getRv();
        waitForText(records, "电话沟通，客户对布偶猫感兴趣");
        // Records load 20 to a page.
        assertEquals(20, data(records).getItemCount());
        scrollToEnd(records);
        // The second page adds the remaining 5 records, for 25 in all.
        AppRun.waitFor(() -> data(records).getItemCount() == 25);

        b.btnAddRecord.performClick();
        DialogCrmAddRecordBinding add = DialogCrmAddRecordBinding.bind(AppRun.root(AppRun.dialog()));
        assertEquals("最多可上传2张图片", add.tvPicLimit.getText().toString());
        add.ivAddPic.performClick();
        // With no picture chosen yet, the picker may select up to the full limit of 2.
        assertEquals(2, SelectorProviders.getInstance().getSelectorConfig().maxSelectNum);
        choosePictures(detail, "a.png");
        AppRun.waitFor(() -> add.rvPics.getAdapter().getItemCount() == 1);
        // One picture is under the limit of 2, so adding stays enabled.
        assertTrue(add.ivAddPic.isEnabled());
        // The picker ignores a second opening within 600 ms (the library's DoubleUtils).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        add.ivAddPic.performClick();
        // The picker is opened for the slots left: 2 − 1 = 1.
        assertEquals(1, SelectorProviders.getInstance().getSelectorConfig().maxSelectNum);
        choosePictures(detail, "b.png");
        AppRun.waitFor(() -> add.rvPics.getAdapter().getItemCount() == 2);
        // At the limit the add button turns off.
        assertFalse(add.ivAddPic.isEnabled());
        // Pictures without text can't be sent.
        assertFalse(add.btnCommit.isEnabled());

        // Deleting a picture frees a slot and turns adding back on.
        add.rvPics.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        AppRun.idle();
        assertEquals(1, add.rvPics.getAdapter().getItemCount());
        assertTrue(add.ivAddPic.isEnabled());
    }

    @Test
    public void refusedRecordKeepsTheDialogForAnotherTry() {
        ActivityCrmMemberDetail detail = openDetail(app, AppRun.MANAGER_PHONE, "张子涵");
        ActivityCrmMemberDetailBinding b = ActivityCrmMemberDetailBinding.bind(AppRun.root(detail));
        waitForText(b.rvBase.getRv(), "电话沟通，客户对布偶猫感兴趣");
        // The member leaves the site while the dialog is open.
        JSONObject member = MemberJobsTest.member(app, 201);
        // Moving the member to site 2 makes the server refuse the record.
        app.server.store().edit(d -> member.put("siteId", 2));
        b.btnAddRecord.performClick();
        Dialog dialog = AppRun.dialog();
        DialogCrmAddRecordBinding add = DialogCrmAddRecordBinding.bind(AppRun.root(dialog));
        add.et.setText("上门回访");
        add.btnCommit.performClick();
        AppRun.waitFor(() -> "会员不存在".equals(AppRun.toast()));
        // After a refusal the dialog stays open, the commit button is enabled again and the typed
        // text is kept.
        assertTrue(dialog.isShowing());
        assertTrue(add.btnCommit.isEnabled());
        assertEquals("上门回访", add.et.getText().toString());

        // Putting the member back on site 1 lets the same dialog commit again.
        app.server.store().edit(d -> member.put("siteId", 1));
        add.btnCommit.performClick();
        AppRun.waitFor(() -> "添加成功".equals(AppRun.toast()));
        // Success closes the dialog, and the server's last record has the typed content.
        assertFalse(dialog.isShowing());
        assertEquals("上门回访", MemberJobsTest.lastRecord(app).getString("content"));
    }
}

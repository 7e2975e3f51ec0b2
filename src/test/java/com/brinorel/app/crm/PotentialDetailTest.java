/*
 * Covers the potential-customer screens from both a sale's and a manager's login. The tests add
 * potentials, change the group, source and bound sale on the detail, handle records with tasks and
 * pictures, page the records and open the sales-team list. Lists are opened through
 * PotentialListTest's helpers and rows are read with AppRun.rows. Every change made through the UI
 * is checked against app.server's store, either with find by id or with newest for the last entry.
 * pick drives whichever bottom picker is showing, and each test gets a fresh AppRun that is
 * stopped after it.
 */
package com.brinorel.app.crm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brinorel.app.AppRun;
import com.brinorel.app.R;
import com.brinorel.app.crm.activity.ActivityCrmAddPotential;
import com.brinorel.app.crm.activity.ActivityCrmDetailSaleBind;
import com.brinorel.app.crm.activity.ActivityCrmPotentialDetail;
import com.brinorel.app.crm.activity.ActivityCrmSaleList;
import com.brinorel.app.databinding.ActivityCrmAddPotentialBinding;
import com.brinorel.app.databinding.ActivityCrmDetailSaleBindBinding;
import com.brinorel.app.databinding.ActivityCrmMemberListBinding;
import com.brinorel.app.databinding.ActivityCrmPotentialDetailBinding;
import com.brinorel.app.databinding.ActivityCrmSalesListBinding;
import com.brinorel.app.databinding.DialogCrmAddRecordBinding;
import com.brinorel.app.databinding.DialogCrmMemberAllocateChooseBinding;
import com.brinorel.app.databinding.ItemCrmDetailSaleBindBinding;
import com.brinorel.app.databinding.ItemCrmMemberAllocateStaffBinding;
import com.brinorel.app.databinding.ItemCrmMemberRecordBinding;
import com.brinorel.app.databinding.ItemCrmPotentialBinding;
import com.brinorel.app.databinding.ItemCrmSaleBinding;
import com.brinorel.app.databinding.ViewCrmPotentialDetailInfo1Binding;
import com.brinorel.app.databinding.ViewCrmPotentialDetailInfo2Binding;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import cn.vallario.hw.base.databinding.DialogBottomPickerBinding;
import cn.vallario.hw.base.databinding.DialogBottomTimePickerBinding;
import cn.vallario.hw.base.databinding.DialogConfirmBinding;
import cn.vallario.hw.base.databinding.SearchViewBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** Adding a potential, its detail with records and tasks, and the sales list, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PotentialDetailTest {
    private AppRun app;

    @Before
    public void setUp() {
        app = new AppRun();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** Opens the detail of the list's row at this index and waits for its info and records. */
    private ActivityCrmPotentialDetailBinding openDetail(ActivityCrmMemberListBinding list, int row) {
        // Taps the row's root and takes the next started activity as the detail; the index counts
        // the rows AppRun.rows returns.
        AppRun.tap(AppRun.rows(list.rvBase.getRv(), ItemCrmPotentialBinding::bind).get(row).getRoot());
        return shownDetail(app.next());
    }

    private static ActivityCrmPotentialDetailBinding shownDetail(ActivityCrmPotentialDetail detail) {
        ActivityCrmPotentialDetailBinding b = ActivityCrmPotentialDetailBinding.bind(AppRun.root(detail));
        // The detail is ready once the first info panel has a name and AppRun's latest dialog is
        // no longer showing.
        AppRun.waitFor(() -> info1(b).tvName.getText().length() > 0 && !AppRun.dialog().isShowing());
        return b;
    }

    private static ViewCrmPotentialDetailInfo1Binding info1(ActivityCrmPotentialDetailBinding b) {
        // Each info panel is a view inside its container, and the binding goes on that view's
        // first child.
        return ViewCrmPotentialDetailInfo1Binding.bind(b.layInfo1.getChildAt(0));
    }

    private static ViewCrmPotentialDetailInfo2Binding info2(ActivityCrmPotentialDetailBinding b) {
        return ViewCrmPotentialDetailInfo2Binding.bind(b.layInfo2.getChildAt(0));
    }

    private static List<ItemCrmMemberRecordBinding> records(ActivityCrmPotentialDetailBinding b) {
        // Binds each row of the detail list with the record layout through AppRun.rows.
        return AppRun.rows(b.rvBase.getRv(), ItemCrmMemberRecordBinding::bind);
    }

    /** The record row at this index of the loaded records, scrolled into view. */
    private static ItemCrmMemberRecordBinding record(ActivityCrmPotentialDetailBinding b, int index) {
        androidx.recyclerview.widget.RecyclerView rv = b.rvBase.getRv();
        rv.scrollToPosition(index + 2); // after the list's top and status rows
        // The holder only exists after layout, so the wait follows the scroll. The index counts
        // loaded records, so index 3 is adapter position 5.
        AppRun.waitFor(() -> rv.findViewHolderForAdapterPosition(index + 2) != null);
        return ItemCrmMemberRecordBinding.bind(rv.findViewHolderForAdapterPosition(index + 2).itemView);
    }

    /** Chooses the option at this index of the bottom picker that shows now. */
    private static void pick(int index) {
        // Waits until a showing dialog has content_container, whose first child holds the picker
        // layout.
        AppRun.waitFor(() -> AppRun.dialog().isShowing() && AppRun.dialog().findViewById(R.id.content_container) != null);
        ViewGroup container = AppRun.dialog().findViewById(R.id.content_container);
        DialogBottomPickerBinding picker = DialogBottomPickerBinding.bind(container.getChildAt(0));
        // Turns the wheel to the index, then confirms, so the field shows the option at that
        // index; for example, pick(1) on the gender list gives the second option.
        picker.options1.setCurrentItem(index);
        picker.tvConfirm.performClick();
        AppRun.idle();
    }

    private JSONObject find(String collection, int id) {
        // A one-element array lets the lambda hand the match out. The last object with the id
        // wins, and null comes back when none has it.
        JSONObject[] found = new JSONObject[1];
        app.server.store().edit(d -> {
            for (Object o : d.getJSONArray(collection)) {
                if (((JSONObject) o).getIntValue("id") == id) found[0] = (JSONObject) o;
            }
        });
        return found[0];
    }

    /**
     * Takes the last element, which is where the adds in these tests are checked. An empty
     * collection would make size() - 1 fail.
     */
    private JSONObject newest(String collection) {
        JSONObject[] found = new JSONObject[1];
        app.server.store().edit(d -> {
            JSONArray all = d.getJSONArray(collection);
            found[0] = all.getJSONObject(all.size() - 1);
        });
        return found[0];
    }

    @Test
    public void saleAddsAPotentialThatOpensAndShowsInTheList() {
        ActivityCrmMemberListBinding list = PotentialListTest.openList(app, AppRun.SALE_PHONE, "潜在客户");
        // The first button in the title's right container (getBtnContainer(false)) opens the add
        // screen.
        list.layTitle.getBtnContainer(false).getChildAt(0).performClick();
        ActivityCrmAddPotential add = app.next();
        ActivityCrmAddPotentialBinding b = ActivityCrmAddPotentialBinding.bind(AppRun.root(add));

        b.etName.setText("沈一帆");
        // A name with neither phone nor WeChat is refused with a toast.
        b.btnCommit.performClick();
        assertEquals("手机号和微信号请至少填写一项", AppRun.toast());
        b.etPhone.setText("13612345678");
        b.layGender.performClick();
        pick(1); // 男, 女
        assertEquals("女", b.tvGenderValue.getText().toString());
        b.laySource.performClick();
        pick(1); // the stand-in's sources: 大众点评, 朋友介绍, 路过进店, 小红书
        assertEquals("朋友介绍", b.tvSourceValue.getText().toString());
        b.etRemark.setText("周末来看猫");
        b.btnCommit.performClick();
        AppRun.waitFor(add::isFinishing);
        assertEquals("添加成功", AppRun.toast());

        ActivityCrmPotentialDetailBinding detail = shownDetail(app.next());
        assertEquals("沈一帆", info1(detail).tvName.getText().toString());
        assertEquals("周末来看猫", info1(detail).tvRemark.getText().toString());
        assertEquals("朋友介绍", info2(detail).tvSource.getText().toString());
        // The stored potential is bound to the sale (workerId 102). In each picker checked in this
        // class, the stored id is the option index plus one: gender 2 and sourceId 2 here.
        JSONObject added = newest("potentials");
        assertEquals(102, added.getIntValue("workerId"));
        assertEquals(2, added.getIntValue("gender"));
        assertEquals(2, added.getIntValue("sourceId"));
        // The list behind the detail refreshes with the new potential in its top row.
        AppRun.waitFor(() -> "沈一帆".contentEquals(
                AppRun.rows(list.rvBase.getRv(), ItemCrmPotentialBinding::bind).get(0).tvName.getText()));
    }

    @Test
    public void saleChangesGroupUnbindsAndBindsAgain() {
        // Row 0 of the sale's list is potential 401, the id find reads below.
        ActivityCrmPotentialDetailBinding b = openDetail(PotentialListTest.openList(app, AppRun.SALE_PHONE, "潜在客户"), 0);
        assertEquals("陈宇航", info1(b).tvName.getText().toString());
        assertEquals("2025-12-12", info1(b).tvAddTime.getText().toString());
        assertEquals("2025-12-14", info1(b).tvLastMaintain.getText().toString());
        ViewCrmPotentialDetailInfo2Binding info = info2(b);
        assertEquals("15087654321", info.tvPhone.getText().toString());
        assertEquals("wx_lead401", info.tvWechat.getText().toString());
        assertEquals("重点推", info.tvGroup.getText().toString());
        assertEquals("大众点评", info.tvSource.getText().toString());
        assertEquals("李晓梅", info.tvSale.getText().toString());
        assertEquals("解除绑定", info.btnSaleBind.getText().toString());

        AppRun.tap(info.layGroup);
        pick(1); // 重点推, 一般, 待观察, 已流失
        AppRun.waitFor(() -> "一般".contentEquals(info.tvGroup.getText()));
        // Group index 1 is stored as markLevelId 2.
        assertEquals(2, find("potentials", 401).getIntValue("markLevelId"));

        // Unbinding needs a confirm and sets workerId to 0. Binding again needs no dialog and
        // restores the sale's id 102.
        AppRun.tap(info.btnSaleBind);
        DialogConfirmBinding.bind(AppRun.root(AppRun.dialog())).btnConfirm.performClick();
        AppRun.waitFor(() -> "绑定".contentEquals(info.btnSaleBind.getText()));
        assertEquals(0, find("potentials", 401).getIntValue("workerId"));
        AppRun.tap(info.btnSaleBind);
        AppRun.waitFor(() -> "解除绑定".contentEquals(info.btnSaleBind.getText()));
        assertEquals(102, find("potentials", 401).getIntValue("workerId"));
    }

    @Test
    public void managerChangesSourceAndTheBoundSale() {
        ActivityCrmPotentialDetailBinding b = openDetail(PotentialListTest.openList(app, AppRun.MANAGER_PHONE, "全部潜客"), 0);
        ViewCrmPotentialDetailInfo2Binding info = info2(b);
        // The manager's detail hides the group row.
        assertEquals(View.GONE, info.layGroup.getVisibility());
        AppRun.tap(info.laySource);
        pick(3);
        AppRun.waitFor(() -> "小红书".contentEquals(info.tvSource.getText()));
        // Source index 3 is stored as sourceId 4.
        assertEquals(4, find("potentials", 401).getIntValue("sourceId"));

        // For a manager, the bind button opens a screen listing the bound sale, and unbinding
        // there clears workerId.
        assertEquals("绑定销售", info.btnSaleBind.getText().toString());
        AppRun.tap(info.btnSaleBind);
        ActivityCrmDetailSaleBind bind = app.next();
        ActivityCrmDetailSaleBindBinding sb = ActivityCrmDetailSaleBindBinding.bind(AppRun.root(bind));
        AppRun.waitFor(() -> AppRun.rows(sb.rvBase.getRv(), ItemCrmDetailSaleBindBinding::bind).size() == 1);
        ItemCrmDetailSaleBindBinding bound = AppRun.rows(sb.rvBase.getRv(), ItemCrmDetailSaleBindBinding::bind).get(0);
        assertEquals("李晓梅", bound.tvName.getText().toString());
        bound.btnUnbind.performClick();
        AppRun.waitFor(() -> find("potentials", 401).getIntValue("workerId") == 0);

        sb.btnBind.performClick();
        DialogCrmMemberAllocateChooseBinding dialog = DialogCrmMemberAllocateChooseBinding.bind(AppRun.root(AppRun.dialog()));
        AppRun.waitFor(() -> dialog.rvList.getChildCount() > 0);
        // Clicks every staff row with the matching name, then confirms. The bind screen then lists
        // only that staff, stored as workerId 103.
        for (ItemCrmMemberAllocateStaffBinding staff : AppRun.rows(dialog.rvList, ItemCrmMemberAllocateStaffBinding::bind)) {
            if ("赵一鸣".contentEquals(staff.tvName.getText())) staff.getRoot().performClick();
        }
        dialog.tvConfirm.performClick();
        AppRun.waitFor(() -> AppRun.rows(sb.rvBase.getRv(), ItemCrmDetailSaleBindBinding::bind).size() == 1
                && "赵一鸣".contentEquals(AppRun.rows(sb.rvBase.getRv(), ItemCrmDetailSaleBindBinding::bind).get(0).tvName.getText()));
        assertEquals(103, find("potentials", 401).getIntValue("workerId"));
    }

    @Test
    public void saleMarksATaskDoneAndAddsARecordWithTaskAndPictures() throws IOException {
        ActivityCrmPotentialDetailBinding b = openDetail(PotentialListTest.openList(app, AppRun.SALE_PHONE, "潜在客户"), 0);
        AppRun.waitFor(() -> !records(b).isEmpty());
        // Record 0 carries a task due today. Tapping its icon marks the task done and stores
        // status 1 on record 31.
        ItemCrmMemberRecordBinding task = records(b).get(0);
        assertEquals("今日", task.tvTaskTag.getText().toString());
        task.ivTask.performClick();
        AppRun.waitFor(() -> "已完成".contentEquals(records(b).get(0).tvTaskTag.getText()));
        assertEquals(1, find("records", 31).getIntValue("status"));

        b.btnAddRecord.performClick();
        DialogCrmAddRecordBinding dialog = DialogCrmAddRecordBinding.bind(AppRun.root(AppRun.dialog()));
        dialog.et.setText("约好周六到店");
        // Turning the task on opens a time picker. Confirming it unchanged sets today's date, in
        // the same ISO form LocalDate.now().toString() gives.
        dialog.ivTaskSwitch.performClick();
        ViewGroup container = AppRun.dialog().findViewById(R.id.content_container);
        DialogBottomTimePickerBinding.bind(container.getChildAt(0)).tvConfirm.performClick();
        AppRun.idle();
        String today = LocalDate.now().toString();
        assertEquals(today, dialog.tvTaskDate.getText().toString());

        dialog.ivAddPic.performClick();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        // Writes two small files in the cache folder and wraps each path in a LocalMedia for the
        // picture result.
        for (String name : new String[]{"a.png", "b.png"}) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
            }
            LocalMedia media = new LocalMedia();
            media.setRealPath(file.getAbsolutePath());
            picked.add(media);
        }
        // Calls the selector's stored result listener directly with both files, as a finished pick
        // would; the dialog's picture grid then holds 2.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        AppRun.waitFor(() -> dialog.rvPics.getAdapter().getItemCount() == 2);

        dialog.btnCommit.performClick();
        AppRun.waitFor(() -> "添加成功".equals(AppRun.toast()));
        JSONObject record = newest("records");
        assertEquals("约好周六到店", record.getString("content"));
        assertEquals(1, record.getIntValue("isTodo"));
        assertEquals(today, record.getString("taskTime"));
        assertEquals(2, record.getJSONArray("images").size());
        AppRun.waitFor(() -> "约好周六到店".contentEquals(records(b).get(0).tvRecord.getText()));
    }

    @Test
    public void salesListOpensTheListOfOneSale() {
        // The manager opens the sales-team tile and three sales show. Typing the surname in the
        // search narrows the list to one.
        ActivityCrmSaleList sales = app.openTile(app.loginToHome(AppRun.MANAGER_PHONE), "销售团队");
        ActivityCrmSalesListBinding b = ActivityCrmSalesListBinding.bind(AppRun.root(sales));
        AppRun.waitFor(() -> AppRun.rows(b.rv.getRv(), ItemCrmSaleBinding::bind).size() == 3);
        SearchViewBinding.bind(b.laySearch.getChildAt(0)).etSearch.setText("李");
        AppRun.waitFor(() -> AppRun.rows(b.rv.getRv(), ItemCrmSaleBinding::bind).size() == 1);
        ItemCrmSaleBinding li = AppRun.rows(b.rv.getRv(), ItemCrmSaleBinding::bind).get(0);
        assertEquals("李晓梅", li.tvName.getText().toString());

        li.getRoot().performClick();
        // Opening a sale shows that sale's potentials under a title naming the sale, with no title
        // buttons, so nothing can be added from there.
        ActivityCrmMemberListBinding list = PotentialListTest.shown(app.next());
        assertEquals("李晓梅的潜在会员", list.layTitle.getTitle());
        assertEquals(0, list.layTitle.getBtnContainer(false).getChildCount());
        assertEquals("陈宇航", AppRun.rows(list.rvBase.getRv(), ItemCrmPotentialBinding::bind).get(0).tvName.getText().toString());
    }

    @Test
    public void aTakenPhoneIsRefusedAndAManagersOneGoesToThePool() {
        ActivityCrmMemberListBinding list = PotentialListTest.openList(app, AppRun.MANAGER_PHONE, "全部潜客");
        list.layTitle.getBtnContainer(false).getChildAt(0).performClick();
        ActivityCrmAddPotential add = app.next();
        ActivityCrmAddPotentialBinding b = ActivityCrmAddPotentialBinding.bind(AppRun.root(add));
        // An empty form is refused for its name first, before the phone-or-WeChat rule.
        b.btnCommit.performClick();
        assertEquals("请输入姓名", AppRun.toast());

        b.etName.setText("许嘉言");
        b.etPhone.setText("15087654321");
        b.btnCommit.performClick();
        // Potential 401 already holds this phone, so the add is refused and the screen stays open.
        AppRun.waitFor(() -> "该手机号已是门店客户".equals(AppRun.toast()));
        assertTrue(!add.isFinishing());

        // With only WeChat given, the detail shows "-" for the phone and no sale. A manager's add
        // is stored unbound (workerId 0) and, with no gender picked, gender 0.
        b.etPhone.setText("");
        b.etWechat.setText("wx_xjy");
        b.btnCommit.performClick();
        AppRun.waitFor(add::isFinishing);
        ActivityCrmPotentialDetailBinding detail = shownDetail(app.next());
        assertEquals("-", info2(detail).tvPhone.getText().toString());
        assertEquals("wx_xjy", info2(detail).tvWechat.getText().toString());
        assertEquals("", info2(detail).tvSale.getText().toString());
        JSONObject added = newest("potentials");
        assertEquals(0, added.getIntValue("workerId"));
        assertEquals(0, added.getIntValue("gender"));
        AppRun.waitFor(() -> "许嘉言".contentEquals(
                AppRun.rows(list.rvBase.getRv(), ItemCrmPotentialBinding::bind).get(0).tvName.getText()));
    }

    @Test
    public void recordsPageAndTasksToggleBothWays() {
        ActivityCrmPotentialDetailBinding b = openDetail(PotentialListTest.openList(app, AppRun.SALE_PHONE, "潜在客户"), 0);
        // The detail list is a ConcatAdapter whose third adapter holds the records, so its count
        // is the number loaded: 20 after the first page.
        androidx.recyclerview.widget.ConcatAdapter all = (androidx.recyclerview.widget.ConcatAdapter) b.rvBase.getRv().getAdapter();
        AppRun.waitFor(() -> all.getAdapters().get(2).getItemCount() == 20);
        // Record 2's task is overdue and record 3's is done.
        assertEquals("已逾期", record(b, 2).tvTaskTag.getText().toString());
        assertEquals("已完成", record(b, 3).tvTaskTag.getText().toString());

        // Tapping a done task reopens it with status 0, and a second tap sets status 1 again.
        record(b, 3).ivTask.performClick();
        AppRun.waitFor(() -> find("records", 34).getIntValue("status") == 0);
        AppRun.waitFor(() -> record(b, 3).tvTaskTag.getVisibility() == View.INVISIBLE); // open and not yet due: no tag
        record(b, 3).ivTask.performClick();
        AppRun.waitFor(() -> find("records", 34).getIntValue("status") == 1);

        // Scrolling to the last position loads the next page, bringing the records to 25.
        b.rvBase.getRv().scrollToPosition(all.getItemCount() - 1);
        AppRun.waitFor(() -> all.getAdapters().get(2).getItemCount() == 25);
    }
}

package com.brinorel.app.crm;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.brinorel.app.AppRun;
import com.brinorel.app.R;
import com.brinorel.app.crm.activity.ActivityCrmPotentialList;
import com.brinorel.app.databinding.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShotTest {
    private AppRun app;

    @Before
    public void setUp() { app = new AppRun(); }

    @After
    public void tearDown() { app.stop(); }

    static void shot(View v, String name) {
        AppRun.idle();
        View root = v.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bm = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bm));
        try (FileOutputStream out = new FileOutputStream("/tmp/pot-" + name + ".png")) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    static void shotDialog(String name) {
        AppRun.idle();
        View root = AppRun.dialog().getWindow().getDecorView();
        int h = Math.max(root.getHeight(), 200);
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 720, root.getMeasuredHeight());
        Bitmap bm = Bitmap.createBitmap(720, Math.max(1, root.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        bm.eraseColor(0xFF888888);
        root.draw(new Canvas(bm));
        try (FileOutputStream out = new FileOutputStream("/tmp/pot-" + name + ".png")) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    @Test
    public void sale() {
        ActivityCrmPotentialList list = app.openTile(app.loginToHome(AppRun.SALE_PHONE), "潜在客户");
        ActivityCrmMemberListBinding b = ActivityCrmMemberListBinding.bind(AppRun.root(list));
        AppRun.waitFor(() -> !AppRun.rows(b.rvBase.getRv(), ItemCrmPotentialBinding::bind).isEmpty());
        shot(b.getRoot(), "list-sale");
        ViewCrmMemberFilterAndMenuBinding menu = ViewCrmMemberFilterAndMenuBinding.bind(b.layFiltersAndMenu.getChildAt(0));
        AppRun.rows(menu.rvMenu, ItemCrmMemberTopMenuBinding::bind).get(1).getRoot().performClick();
        AppRun.rows(b.rvBase.getRv(), ItemCrmPotentialBinding::bind).get(0).ivCheck.performClick();
        shot(b.getRoot(), "list-group");
        ViewCrmMemberTopBinding top = ViewCrmMemberTopBinding.bind(b.layTop.getChildAt(0));
        top.layFilter.performClick();
        shotDialog("filter");
        AppRun.dialog().dismiss();
        top.laySort.performClick();
        shotDialog("sort");
        AppRun.dialog().dismiss();
        AppRun.rows(menu.rvMenu, ItemCrmMemberTopMenuBinding::bind).get(0).getRoot().performClick();
        ActivityCrmPotentialList pool = app.next();
        ActivityCrmMemberListBinding pb = ActivityCrmMemberListBinding.bind(AppRun.root(pool));
        AppRun.waitFor(() -> !AppRun.rows(pb.rvBase.getRv(), ItemCrmPotentialBinding::bind).isEmpty());
        shot(pb.getRoot(), "pool");
        AppRun.tap(AppRun.rows(pb.rvBase.getRv(), ItemCrmPotentialBinding::bind).get(0).tvBind);
        shotDialog("bind-confirm");
        AppRun.dialog().dismiss();

        b.layTitle.getBtnContainer(false).getChildAt(0).performClick();
        Activity add = app.next();
        shot(AppRun.root(add), "add");

        AppRun.tap(AppRun.rows(b.rvBase.getRv(), ItemCrmPotentialBinding::bind).get(0).getRoot());
        Activity detail = app.next();
        ActivityCrmPotentialDetailBinding d = ActivityCrmPotentialDetailBinding.bind(AppRun.root(detail));
        AppRun.waitFor(() -> AppRun.rows(d.rvBase.getRv(), ItemCrmMemberRecordBinding::bind).size() > 2);
        shot(d.getRoot(), "detail-sale");
        d.btnAddRecord.performClick();
        DialogCrmAddRecordBinding ar = DialogCrmAddRecordBinding.bind(AppRun.dialogRoot());
        ar.et.setText("约好周六到店");
        shotDialog("add-record");
        ar.ivTaskSwitch.performClick();
        shotDialog("time-picker");
    }

    @Test
    public void manager() {
        ActivityCrmPotentialList list = app.openTile(app.loginToHome(AppRun.MANAGER_PHONE), "全部潜客");
        ActivityCrmMemberListBinding b = ActivityCrmMemberListBinding.bind(AppRun.root(list));
        AppRun.waitFor(() -> !AppRun.rows(b.rvBase.getRv(), ItemCrmPotentialBinding::bind).isEmpty());
        shot(b.getRoot(), "list-manager");
        ViewCrmMemberFilterAndMenuBinding menu = ViewCrmMemberFilterAndMenuBinding.bind(b.layFiltersAndMenu.getChildAt(0));
        AppRun.rows(menu.rvMenu, ItemCrmMemberTopMenuBinding::bind).get(0).getRoot().performClick();
        AppRun.rows(b.rvBase.getRv(), ItemCrmPotentialBinding::bind).get(0).ivCheck.performClick();
        shot(b.getRoot(), "list-allocate");
        ViewCrmMemberBottomMultiChooseBinding bar = ViewCrmMemberBottomMultiChooseBinding.bind(((ViewGroup) b.layMultiChooseFrame.getChildAt(0)).getChildAt(0));
        bar.tvAllocateSale.performClick();
        DialogCrmMemberAllocateChooseBinding dialog = DialogCrmMemberAllocateChooseBinding.bind(AppRun.dialogRoot());
        AppRun.waitFor(() -> dialog.rvList.getChildCount() > 0);
        shotDialog("allocate");
        AppRun.dialog().dismiss();
        AppRun.tap(AppRun.rows(b.rvBase.getRv(), ItemCrmPotentialBinding::bind).get(0).getRoot());
        Activity detail = app.next();
        ActivityCrmPotentialDetailBinding d = ActivityCrmPotentialDetailBinding.bind(AppRun.root(detail));
        AppRun.waitFor(() -> AppRun.rows(d.rvBase.getRv(), ItemCrmMemberRecordBinding::bind).size() > 2);
        shot(d.getRoot(), "detail-manager");
        ViewCrmPotentialDetailInfo2Binding info = ViewCrmPotentialDetailInfo2Binding.bind(d.layInfo2.getChildAt(0));
        AppRun.tap(info.laySource);
        AppRun.waitFor(() -> AppRun.dialog().findViewById(R.id.content_container) != null);
        shotDialog("source-picker");
        AppRun.dialog().dismiss();
        AppRun.tap(info.btnSaleBind);
        Activity sb = app.next();
        ActivityCrmDetailSaleBindBinding sbb = ActivityCrmDetailSaleBindBinding.bind(AppRun.root(sb));
        AppRun.waitFor(() -> AppRun.rows(sbb.rvBase.getRv(), ItemCrmDetailSaleBindBinding::bind).size() == 1);
        shot(sbb.getRoot(), "sale-bind");
        d.btnAddRecord.performClick();
        shotDialog("add-record-manager");
    }

    @Test
    public void sales() {
        Activity sales = app.openTile(app.loginToHome(AppRun.MANAGER_PHONE), "销售团队");
        ActivityCrmSalesListBinding b = ActivityCrmSalesListBinding.bind(AppRun.root(sales));
        AppRun.waitFor(() -> AppRun.rows(b.rv.getRv(), ItemCrmSaleBinding::bind).size() == 3);
        shot(b.getRoot(), "sales");
        AppRun.rows(b.rv.getRv(), ItemCrmSaleBinding::bind).get(1).getRoot().performClick();
        ActivityCrmPotentialList list = app.next();
        ActivityCrmMemberListBinding lb = ActivityCrmMemberListBinding.bind(AppRun.root(list));
        AppRun.waitFor(() -> !AppRun.rows(lb.rvBase.getRv(), ItemCrmPotentialBinding::bind).isEmpty());
        shot(lb.getRoot(), "list-of-sale");
    }
}

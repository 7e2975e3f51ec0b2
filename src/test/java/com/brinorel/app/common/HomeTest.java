/*
 * Drives the home activity and its three tabs (main, notify, user) against app.server after AppRun
 * logs in with a manager's or a sale's phone. The tests check both the screens and the server's
 * stored data. Helpers find hosted fragments, bind tab cells and list rows by position, read the
 * next started activity from the application's shadow, and filter stored notices by staff and
 * site. Many tests edit the server's store mid-run to force an error, an empty list or a newer
 * version, then wait for the UI to follow. Each test builds a fresh AppRun and stops it
 * afterwards.
 */
package com.brinorel.app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.WindowCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.vallario.hw.base.BaseApp;
import cn.vallario.hw.base.activity.ActivityDialogUpdate;
import cn.vallario.hw.base.databinding.DialogConfirmBinding;
import cn.vallario.hw.base.util.DateUtils;
import cn.vallario.hw.base.view.ViewPageStatus;
import cn.vallario.hw.base.view.loadrecyclerview.LoadMoreFooterView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brinorel.app.AppRun;
import com.brinorel.app.GlobalModels;
import com.brinorel.app.R;
import com.brinorel.app.common.activity.ActivityHome;
import com.brinorel.app.common.activity.ActivityLogin;
import com.brinorel.app.common.activity.ActivitySetting;
import com.brinorel.app.common.activity.ActivityWeb;
import com.brinorel.app.common.fragment.FragmentHomeMain;
import com.brinorel.app.common.fragment.FragmentHomeNotify;
import com.brinorel.app.common.fragment.FragmentHomeUser;
import com.brinorel.app.common.model.event.EventNewNotify;
import com.brinorel.app.common.view.ViewHomeMainRole;
import com.brinorel.app.crm.activity.ActivityCrmMemberList;
import com.brinorel.app.crm.activity.ActivityCrmPotentialList;
import com.brinorel.app.crm.activity.ActivityCrmSaleList;
import com.brinorel.app.databinding.ActivityHomeBinding;
import com.brinorel.app.databinding.DialogChooseRoleBinding;
import com.brinorel.app.databinding.DialogChooseSiteBinding;
import com.brinorel.app.databinding.FragmentHomeMainBinding;
import com.brinorel.app.databinding.FragmentHomeNotifyBinding;
import com.brinorel.app.databinding.FragmentHomeUserBinding;
import com.brinorel.app.databinding.ItemDialogChooseRoleBinding;
import com.brinorel.app.databinding.ItemDialogChooseSiteBinding;
import com.brinorel.app.databinding.ItemHomeMainMenuBinding;
import com.brinorel.app.databinding.ItemHomeTabBinding;
import com.brinorel.app.databinding.ItemNotifyBinding;
import com.brinorel.app.databinding.ViewHomeMainRoleBinding;
import com.brinorel.app.databinding.ViewHomeTabsBinding;
import com.brinorel.app.databinding.ViewHomeUserMenuItemBinding;
import com.brinorel.app.pet.activity.ActivityCabinetManage;
import com.brinorel.app.pet.activity.ActivityInsuranceList;
import com.brinorel.app.pet.activity.ActivityPetList;
import com.brinorel.app.sale.activity.ActivityPosterList;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Home and its three tabs against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private AppRun app;

    @Before
    public void setUp() {
        app = new AppRun();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    //---------------------------------Helpers---------------------------------

    private static Fragment fragment(ActivityHome home, Class<? extends Fragment> cls) {
        // Searches every fragment the activity's manager holds and returns the first of the class,
        // so it finds tabs that are hidden as well as the shown one; a missing class fails the
        // test instead of returning null.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return f;
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static ItemHomeTabBinding tab(ActivityHomeBinding b, int position) {
        // The tab strip is the first child of layTabs, and each tab is a cell whose first child
        // holds the ItemHomeTab layout. Positions count cells from the left: 0 is main, 1 is
        // notify and 2 is user, as the fragment checks below show.
        ViewGroup tabs = ViewHomeTabsBinding.bind(b.layTabs.getChildAt(0)).layTabs;
        return ItemHomeTabBinding.bind(((ViewGroup) tabs.getChildAt(position)).getChildAt(0));
    }

    private static void openTab(ActivityHomeBinding b, int position) {
        ((View) tab(b, position).getRoot().getParent()).performClick();
        // The click goes to the cell, the parent of the binding root. AppRun.idle runs before
        // returning, so callers assert on the switched fragment.
        AppRun.idle();
    }

    /** The list's row at this adapter position, scrolled into view. */
    private static View row(RecyclerView rv, int position) {
        // Scrolling comes first because RecyclerView only holds view holders for laid-out rows; a
        // far-down position would otherwise give null and fail as not shown.
        rv.scrollToPosition(position);
        AppRun.idle();
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("row " + position + " not shown");
        return holder.itemView;
    }

    /**
     * Scrolls each position into view in turn, so the list holds every tile in adapter order, not
     * only the tiles on screen.
     */
    private static List<String> tileTitles(RecyclerView grid) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            titles.add(ItemHomeMainMenuBinding.bind(row(grid, i)).tv.getText().toString());
        }
        return titles;
    }

    private static Intent nextIntent() {
        // getNextStartedActivity removes the intent it returns, so a second call after one click
        // gives null. This keeps each tile check below from seeing the previous tile's start.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String started() {
        Intent intent = nextIntent();
        // Gives the started class name, or null when nothing was started since the last read.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private FragmentHomeMainBinding mainTab(ActivityHome home) {
        FragmentHomeMainBinding main = FragmentHomeMainBinding.bind(fragment(home, FragmentHomeMain.class).requireView());
        // The grid and the current site both come from server answers after login, so a freshly
        // bound fragment would still show an empty grid; the wait covers both.
        AppRun.waitFor(() -> main.rvMenu.getAdapter().getItemCount() > 0 && GlobalModels.getCurrentSite() != null);
        return main;
    }

    private static ViewHomeMainRoleBinding mainRole(FragmentHomeMainBinding main) {
        // Scans the header's button container for the first ViewHomeMainRole and binds that view's
        // first child; the test fails when the header has no role view.
        ViewGroup lay = main.layTitle.getBtnContainer(true);
        for (int i = 0; i < lay.getChildCount(); i++) {
            if (lay.getChildAt(i) instanceof ViewHomeMainRole) return ViewHomeMainRoleBinding.bind(((ViewGroup) lay.getChildAt(i)).getChildAt(0));
        }
        throw new AssertionError("no role view");
    }

    private static int notifyRows(FragmentHomeNotifyBinding b) {
        // The adapter count has two rows before the notices and the load-more footer after them.
        // For example, 26 notices give 29 items, with the first notice at 2 and the footer at 28.
        return b.rvNotify.getRv().getAdapter().getItemCount() - 3;
    }

    private List<JSONObject> notices(int staffId, int siteId) {
        List<JSONObject> out = new ArrayList<>();
        // Reads inside the store's edit callback and keeps the notices matching both ids; for
        // example, notices(101, 1) are staff 101's notices at site 1.
        app.server.store().edit(d -> {
            for (Object o : d.getJSONArray("notices")) {
                JSONObject n = (JSONObject) o;
                if (n.getIntValue("staffId") == staffId && n.getIntValue("siteId") == siteId) out.add(n);
            }
        });
        return out;
    }

    //---------------------------------Jobs---------------------------------

    @Test
    public void tabsSwitchPagesStatusBarAndBadge() {
        // The main tab starts selected with the user tab's fragment hidden. The status bar is not
        // light-appearance there, and opening the user tab switches it to light appearance.
        ActivityHome home = app.loginToHome(AppRun.MANAGER_PHONE);
        ActivityHomeBinding b = ActivityHomeBinding.bind(AppRun.root(home));
        assertEquals(View.GONE, b.tvDevServer.getVisibility());
        assertEquals("首页", tab(b, 0).tvTab.getText().toString());
        assertTrue(tab(b, 0).tvTab.isSelected());
        assertFalse(fragment(home, FragmentHomeMain.class).isHidden());
        assertTrue(fragment(home, FragmentHomeUser.class).isHidden());
        assertFalse(WindowCompat.getInsetsController(home.getWindow(), home.getWindow().getDecorView()).isAppearanceLightStatusBars());

        openTab(b, 2);
        assertTrue(tab(b, 2).tvTab.isSelected());
        assertFalse(tab(b, 0).tvTab.isSelected());
        assertTrue(fragment(home, FragmentHomeMain.class).isHidden());
        assertFalse(fragment(home, FragmentHomeUser.class).isHidden());
        assertTrue(WindowCompat.getInsetsController(home.getWindow(), home.getWindow().getDecorView()).isAppearanceLightStatusBars());

        // New notices count on the notify tab's badge while another tab is open.
        assertEquals(View.GONE, tab(b, 1).tvCount.getVisibility());
        // Two events while the user tab is open add up to a badge of 2.
        EventBus.getDefault().post(new EventNewNotify());
        EventBus.getDefault().post(new EventNewNotify());
        assertEquals(View.VISIBLE, tab(b, 1).tvCount.getVisibility());
        assertEquals("2", tab(b, 1).tvCount.getText().toString());
    }

    @Test
    public void restartWithStoredUserOpensHome() {
        app.loginToHome(AppRun.MANAGER_PHONE);
        // The sess from this login is kept so the assertion after the restart shows the stored
        // user was reused, not logged in again.
        String sess = GlobalModels.getCurrentUser().sess;

        // With a stored user, launching again finishes the entry activity and opens home, with no
        // agreement and no login.
        Activity entry = app.launch();
        assertTrue(entry.isFinishing());
        ActivityHome home = app.next();
        // The new home's grid comes from get-module-list, which the stand-in answers only for a live sess.
        FragmentHomeMainBinding main = mainTab(home);
        assertEquals("萌宠生活馆·徐汇店", main.tvSite.getText().toString());
        assertEquals(sess, GlobalModels.getCurrentUser().sess);
    }

    @Test
    public void mainTabTilesOpenTheScreensTheirKeysName() {
        ActivityHome home = app.loginToHome(AppRun.MANAGER_PHONE);
        FragmentHomeMainBinding main = mainTab(home);
        assertEquals("萌宠生活馆·徐汇店", main.tvSite.getText().toString());
        assertEquals("店长", mainRole(main).tvRole.getText().toString());
        assertEquals(View.GONE, main.layEmpty.getVisibility());

        // The map keeps insertion order, so its keys list the tiles in grid order. Two pairs of
        // keys open the same list screens, and a null class marks a tile that must start nothing
        // and only show a toast.
        Map<String, Class<?>> screens = new LinkedHashMap<>();
        screens.put("宠物管理", ActivityPetList.class);
        screens.put("潜在客户", ActivityCrmPotentialList.class);
        screens.put("全部潜客", ActivityCrmPotentialList.class);
        screens.put("会员管理", ActivityCrmMemberList.class);
        screens.put("全部会员", ActivityCrmMemberList.class);
        screens.put("海报中心", ActivityPosterList.class);
        screens.put("销售团队", ActivityCrmSaleList.class);
        screens.put("宠物保险", ActivityInsuranceList.class);
        screens.put("柜位管理", ActivityCabinetManage.class);
        screens.put("门店日报", ActivityWeb.class);
        screens.put("积分商城", null);
        assertEquals(new ArrayList<>(screens.keySet()), tileTitles(main.rvMenu));

        // i walks the grid positions in step with the map entries. Each nextIntent call consumes
        // its start, so every tile is checked only against its own click.
        int i = 0;
        for (Map.Entry<String, Class<?>> screen : screens.entrySet()) {
            row(main.rvMenu, i++).performClick();
            Intent intent = nextIntent();
            if (screen.getValue() == null) {
                assertNull(intent);
                assertEquals("暂不支持该功能，请更新到最新版本", AppRun.toast());
            } else {
                // The tile name is the assertion message, so a failure names the tile.
                assertEquals(screen.getKey(), screen.getValue().getName(), intent.getComponent().getClassName());
            }
            if (screen.getValue() == ActivityWeb.class) {
                // The daily-report tile opens the web screen with its URL built on the server's
                // base URL plus the page path.
                assertEquals(app.server.baseUrl() + "app/pet/page/daily-report", intent.getStringExtra("intent_url"));
            }
        }
    }

    @Test
    public void switchingSiteFollowsWithHeaderAndGrid() {
        ActivityHome home = app.loginToHome(AppRun.MANAGER_PHONE);
        FragmentHomeMainBinding main = mainTab(home);
        main.laySite.performClick();
        // Waits until the latest dialog is showing with a ShadowLayout root, the layout the site
        // binding below is bound to.
        AppRun.waitFor(() -> AppRun.dialog().isShowing() && AppRun.root(AppRun.dialog()) instanceof com.lihang.ShadowLayout);
        DialogChooseSiteBinding dialog = DialogChooseSiteBinding.bind(AppRun.root(AppRun.dialog()));
        // Two laid-out children mean both of the manager's sites are listed. Row 0 is the site in
        // use and carries the visible check, while row 1's check is invisible.
        AppRun.waitFor(() -> dialog.rvSites.getChildCount() == 2);
        ItemDialogChooseSiteBinding first = ItemDialogChooseSiteBinding.bind(row(dialog.rvSites, 0));
        ItemDialogChooseSiteBinding second = ItemDialogChooseSiteBinding.bind(row(dialog.rvSites, 1));
        assertEquals("萌宠生活馆·徐汇店", first.tvName.getText().toString());
        assertEquals(View.VISIBLE, first.ivCheck.getVisibility());
        assertEquals("萌宠生活馆·浦东店", second.tvName.getText().toString());
        assertEquals(View.INVISIBLE, second.ivCheck.getVisibility());
        // The site in use only closes the list.
        first.getRoot().performClick();
        assertFalse(AppRun.dialog().isShowing());
        assertEquals(1, GlobalModels.getCurrentUser().siteId);

        // Separates this second tap on laySite from the first one, as is also done before the
        // later version and setting taps.
        AppRun.pauseBetweenTaps();
        main.laySite.performClick();
        AppRun.waitFor(() -> AppRun.dialog().isShowing());
        DialogChooseSiteBinding again = DialogChooseSiteBinding.bind(AppRun.root(AppRun.dialog()));
        AppRun.waitFor(() -> again.rvSites.getChildCount() == 2);
        // Picking the other site changes the header, empties the grid (layEmpty shows, no tiles)
        // and sets both the user's siteId and the current site id to 2. The two waits cover
        // answers that arrive in either order.
        row(again.rvSites, 1).performClick();
        AppRun.waitFor(() -> main.layEmpty.getVisibility() == View.VISIBLE);
        AppRun.waitFor(() -> GlobalModels.getCurrentSite() != null);
        assertFalse(AppRun.dialog().isShowing());
        assertEquals("萌宠生活馆·浦东店", main.tvSite.getText().toString());
        assertEquals(0, main.rvMenu.getAdapter().getItemCount());
        assertEquals(2, GlobalModels.getCurrentUser().siteId);
        assertEquals(2, GlobalModels.getCurrentSite().id);
    }

    @Test
    public void switchingRoleFollowsWithGrid() {
        ActivityHome home = app.loginToHome(AppRun.MANAGER_PHONE);
        FragmentHomeMainBinding main = mainTab(home);
        // The manager's grid has 11 tiles, including the sales-team tile. Choosing role row 1, the
        // sale role, leaves 10 tiles without it and sets roleKey to sale.
        assertTrue(tileTitles(main.rvMenu).contains("销售团队"));
        ViewHomeMainRoleBinding role = mainRole(main);
        ((View) role.getRoot().getParent()).performClick();
        AppRun.idle();
        DialogChooseRoleBinding dialog = DialogChooseRoleBinding.bind(AppRun.root(AppRun.dialog()));
        assertEquals("销售", ItemDialogChooseRoleBinding.bind(row(dialog.rvRoles, 1)).tvName.getText().toString());

        row(dialog.rvRoles, 1).performClick();
        AppRun.waitFor(() -> "销售".contentEquals(role.tvRole.getText()));
        AppRun.waitFor(() -> main.rvMenu.getAdapter().getItemCount() == 10);
        assertFalse(AppRun.dialog().isShowing());
        assertFalse(tileTitles(main.rvMenu).contains("销售团队"));
        assertEquals("sale", GlobalModels.getCurrentUser().roleKey);
    }

    @Test
    public void notifyTabPagesNoticesAndClearsUnread() {
        ActivityHome home = app.loginToHome(AppRun.MANAGER_PHONE);
        ActivityHomeBinding b = ActivityHomeBinding.bind(AppRun.root(home));
        // One event before the tab is opened gives a badge of 1. Opening the notify tab hides the
        // badge and marks as read every notice of staff 101 at site 1.
        EventBus.getDefault().post(new EventNewNotify());
        assertEquals("1", tab(b, 1).tvCount.getText().toString());

        openTab(b, 1);
        assertEquals(View.GONE, tab(b, 1).tvCount.getVisibility());
        AppRun.waitFor(() -> notices(101, 1).stream().allMatch(n -> n.getLongValue("readTime") > 0));
        // Only the current site's notices are cleared.
        assertEquals(1, notices(101, 2).stream().filter(n -> n.getLongValue("readTime") == 0).count());

        FragmentHomeNotifyBinding notify = FragmentHomeNotifyBinding.bind(fragment(home, FragmentHomeNotify.class).requireView());
        // The first page shows 20 notices, so row 2 is the first notice.
        AppRun.waitShown(() -> notifyRows(notify) == 20);
        ItemNotifyBinding first = ItemNotifyBinding.bind(row(notify.rvNotify.getRv(), 2));
        assertEquals("新订单提醒", first.tvTitle.getText().toString());
        assertEquals("会员张子涵签订了新的领养订单", first.tvContent.getText().toString());
        // The title size is 13 scaled by BaseApp's viewRatio, compared within 0.01.
        assertEquals(13 * BaseApp.getInstance().viewRatio(), first.tvTitle.getTextSize(), 0.01f);

        // The floating date strip follows the notice at the top of the list.
        RecyclerView rv = notify.rvNotify.getRv();
        // Scrolls to the ninth notice (position 10), then reads whichever notice is now the top
        // visible row. The date strip must show that notice's insertTime as yyyy-MM-dd between
        // dashes.
        row(rv, 2 + 8);
        int top = ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition();
        String title = ItemNotifyBinding.bind(rv.findViewHolderForAdapterPosition(top).itemView).tvTitle.getText().toString();
        // The top notice's insertTime is looked up in the store by matching its title.
        JSONObject notice = notices(101, 1).stream().filter(n -> title.equals(n.getString("title"))).findFirst().get();
        assertEquals("— " + DateUtils.formatDate(notice.getLongValue("insertTime"), "yyyy-MM-dd") + " —", notify.tvDate.getText().toString());

        // A next page that fails waits for a tap on its footer, however the list is scrolled.
        JSONArray all = new JSONArray();
        // Puts an object where the notices array was, so the server answers the next page with an
        // error. all keeps the original notices so they can be restored.
        app.server.store().edit(d -> {
            all.addAll(d.getJSONArray("notices"));
            d.put("notices", new JSONObject());
        });
        // Scrolling to the last row, the footer, asks for the next page, and that request now
        // fails.
        LoadMoreFooterView failed = (LoadMoreFooterView) row(rv, rv.getAdapter().getItemCount() - 1);
        AppRun.waitShown(() -> failed.getStatus() == LoadMoreFooterView.Status.ERROR);
        // A one-pixel scroll back must not restart loading; the footer stays in ERROR.
        rv.scrollBy(0, -1);
        AppRun.idle();
        assertEquals(LoadMoreFooterView.Status.ERROR, failed.getStatus());
        app.server.store().edit(d -> d.put("notices", all));
        // With the notices restored, tapping the failed footer loads the rest: 26 notices in all,
        // and the footer at 28 reports no more.
        failed.performClick();
        AppRun.waitShown(() -> notifyRows(notify) == 26);
        LoadMoreFooterView footer = (LoadMoreFooterView) row(notify.rvNotify.getRv(), 28);
        assertEquals(LoadMoreFooterView.Status.NO_MORE, footer.getStatus());
    }

    @Test
    public void newNoticeWhileOnNotifyTabRefreshesList() {
        ActivityHome home = app.loginToHome(AppRun.MANAGER_PHONE);
        ActivityHomeBinding b = ActivityHomeBinding.bind(AppRun.root(home));
        openTab(b, 1);
        FragmentHomeNotifyBinding notify = FragmentHomeNotifyBinding.bind(fragment(home, FragmentHomeNotify.class).requireView());
        AppRun.waitShown(() -> notifyRows(notify) == 20);

        app.server.store().edit(d -> {
            // Clones the first stored notice with a new id and title, unread, and an insertTime of
            // now in seconds. This makes it a fresh unread notice, and the list then shows it
            // first.
            JSONObject n = (JSONObject) d.getJSONArray("notices").getJSONObject(0).clone();
            n.put("id", 999);
            n.put("title", "新推送");
            n.put("readTime", 0);
            n.put("insertTime", System.currentTimeMillis() / 1000);
            d.getJSONArray("notices").add(n);
        });
        // With the notify tab open, the event reloads the list instead of raising the badge. The
        // new notice lands at row 2, the badge stays hidden and every site-1 notice ends up read.
        EventBus.getDefault().post(new EventNewNotify());
        AppRun.waitShown(() -> "新推送".contentEquals(ItemNotifyBinding.bind(row(notify.rvNotify.getRv(), 2)).tvTitle.getText()));
        assertEquals(View.GONE, tab(b, 1).tvCount.getVisibility());
        AppRun.waitFor(() -> notices(101, 1).stream().allMatch(n -> n.getLongValue("readTime") > 0));
    }

    @Test
    public void notifyTabErrorRetriesToEmptyState() {
        // A list the stand-in cannot read answers with an error.
        app.server.store().edit(d -> d.put("notices", new JSONObject()));
        ActivityHome home = app.loginToHome(AppRun.MANAGER_PHONE);
        ActivityHomeBinding b = ActivityHomeBinding.bind(AppRun.root(home));
        openTab(b, 1);
        FragmentHomeNotifyBinding notify = FragmentHomeNotifyBinding.bind(fragment(home, FragmentHomeNotify.class).requireView());
        ViewPageStatus status = notify.rvNotify.getPageStatusView();
        AppRun.waitShown(() -> status.getStatus() == ViewPageStatus.Status.Error);
        // The error answer shows a toast starting with the server-error text, and the page status
        // turns to Error.
        assertTrue(AppRun.toast().startsWith("服务器错误"));

        // An empty array makes the retry succeed with nothing. The status view stays visible as
        // Empty, there are no notice rows and the date strip hides.
        app.server.store().edit(d -> d.put("notices", new JSONArray()));
        status.performClick();
        AppRun.waitShown(() -> status.getStatus() == ViewPageStatus.Status.Empty);
        assertEquals(View.VISIBLE, status.getVisibility());
        assertEquals(0, notifyRows(notify));
        assertEquals(View.GONE, notify.layDate.getVisibility());
    }

    @Test
    public void userTabShowsProfileAndOpensItsRows() {
        ActivityHome home = app.loginToHome(AppRun.MANAGER_PHONE);
        openTab(ActivityHomeBinding.bind(AppRun.root(home)), 2);
        FragmentHomeUserBinding user = FragmentHomeUserBinding.bind(fragment(home, FragmentHomeUser.class).requireView());
        // The user tab shows the manager's name, phone, avatar and role. The role row has its
        // arrow and is enabled because the manager has more than one role.
        assertEquals("王立群", user.tvName.getText().toString());
        assertEquals(AppRun.MANAGER_PHONE, user.tvPhone.getText().toString());
        assertNotNull(user.ivAvatar.getDrawable());
        assertEquals("店长", user.tvRole.getText().toString());
        assertEquals(View.VISIBLE, user.ivRole.getVisibility());
        assertTrue(user.layRole.isEnabled());
        ViewHomeUserMenuItemBinding version = ViewHomeUserMenuItemBinding.bind(user.layMenuVersion.getChildAt(0));
        assertEquals("0.4.9", version.tvValue.getText().toString());

        // With the stored version unchanged, the check reports the app as up to date and starts
        // nothing. After versionCode is raised to 410, the next check opens the update activity.
        user.layMenuVersion.performClick();
        AppRun.waitFor(() -> "当前已是最新版本".equals(AppRun.toast()));
        assertNull(nextIntent());
        AppRun.pauseBetweenTaps();
        app.server.store().edit(d -> d.getJSONObject("version").put("versionCode", 410));
        user.layMenuVersion.performClick();
        // peekNextStartedActivity waits without consuming, so started() can still read the same
        // intent.
        AppRun.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(ActivityDialogUpdate.class.getName(), started());

        AppRun.pauseBetweenTaps();
        user.layMenuSetting.performClick();
        assertEquals(ActivitySetting.class.getName(), started());
    }

    @Test
    public void logoutClearsUserAndReturnsToLogin() {
        ActivityHome home = app.loginToHome(AppRun.MANAGER_PHONE);
        // The main tab's site request has answered, so no answer lands after the log-out.
        AppRun.waitFor(() -> GlobalModels.getCurrentSite() != null);
        openTab(ActivityHomeBinding.bind(AppRun.root(home)), 2);
        FragmentHomeUserBinding user = FragmentHomeUserBinding.bind(fragment(home, FragmentHomeUser.class).requireView());
        // Log-out asks first through the shared confirm dialog.
        user.layMenuLogout.performClick();
        DialogConfirmBinding confirm = DialogConfirmBinding.bind(AppRun.root(AppRun.dialog()));
        assertEquals("确定要退出登录吗？", confirm.tvContent.getText().toString());

        // Confirming finishes home, clears the current user and site, and opens login.
        confirm.btnConfirm.performClick();
        AppRun.idle();
        assertTrue(home.isFinishing());
        assertNull(GlobalModels.getCurrentUser());
        assertNull(GlobalModels.getCurrentSite());
        assertTrue(app.next() instanceof ActivityLogin);
        // The next start goes to login too.
        app.launch();
        assertTrue(app.next() instanceof ActivityLogin);
    }

    //---------------------------------Rules and branches---------------------------------

    @Test
    public void singleRoleStaffCannotSwitchRoleAndSeesItsRoleTiles() {
        // The sale phone's staff has one role and one site. The role view hides its arrow and is
        // disabled, and the sales-team tile is absent from the grid.
        ActivityHome home = app.loginToHome(AppRun.SALE_PHONE);
        FragmentHomeMainBinding main = mainTab(home);
        ViewHomeMainRoleBinding role = mainRole(main);
        assertEquals("销售", role.tvRole.getText().toString());
        assertEquals(View.GONE, role.ivRole.getVisibility());
        assertFalse(((View) role.getRoot().getParent()).isEnabled());
        assertFalse(tileTitles(main.rvMenu).contains("销售团队"));
        // One site only: the header offers no switch.
        assertEquals(View.GONE, main.btnSiteSwitch.getVisibility());

        openTab(ActivityHomeBinding.bind(AppRun.root(home)), 2);
        FragmentHomeUserBinding user = FragmentHomeUserBinding.bind(fragment(home, FragmentHomeUser.class).requireView());
        // The user tab follows the same rule: no role arrow and a disabled role row.
        assertEquals("李晓梅", user.tvName.getText().toString());
        assertEquals(View.GONE, user.ivRole.getVisibility());
        assertFalse(user.layRole.isEnabled());
    }
}

/*
 * Home screen fragment that shows the current site header, a role switcher in the title bar and a
 * grid of module menus loaded from the server. refreshSiteData renders the site stored in
 * GlobalModels, falling back to the user's own site fields when none is stored.
 * getSiteInfoFromServer stores a fresh site and then renders it again. onResume and the site and
 * role change events request site info and menus again, so the screen follows changes made
 * elsewhere. initView creates layRole and mAdapter, which every later step uses.
 */
package com.brinorel.app.common.fragment;

import android.view.View;
import android.view.ViewGroup;

import cn.vallario.hw.base.BaseApp;
import cn.vallario.hw.base.fragment.BaseBindingFragment;
import cn.vallario.hw.base.model.BaseItem;
import cn.vallario.hw.base.model.ItemResponseBase;
import cn.vallario.hw.base.util.ImageUtils;
import cn.vallario.hw.base.util.network.RxHttpUtils;

import com.alibaba.fastjson.JSON;
import com.brinorel.app.GlobalModels;
import com.brinorel.app.R;
import com.brinorel.app.common.adapter.AdapterHomeMainMenus;
import com.brinorel.app.common.model.ItemHomeMainMenu;
import com.brinorel.app.common.model.ItemSiteInfo;
import com.brinorel.app.common.model.ItemUser;
import com.brinorel.app.common.model.event.EventRoleChanged;
import com.brinorel.app.common.model.event.EventSiteChanged;
import com.brinorel.app.common.view.ViewHomeMainRole;
import com.brinorel.app.common.view.dialog.DialogChooseSite;
import com.brinorel.app.databinding.FragmentHomeMainBinding;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class FragmentHomeMain extends BaseBindingFragment<FragmentHomeMainBinding> {

    private AdapterHomeMainMenus mAdapter;
    /**
     * Added to the title bar's button container in initView; refreshed on resume, after each site
     * render and on role changes.
     */
    private ViewHomeMainRole layRole;

    @Override
    protected void initView() {
        // Title
        ViewGroup lay = b.layTitle.getBtnContainer(true);
        lay.addView(layRole = new ViewHomeMainRole(mActivity));
        // Top
        resizeHeight(b.ivTopBg, 257);
        resizeMargin(b.layBottom, 0, 188, 0, 0);
        b.layBottom.getShapeDrawableBuilder()
                .setRadius(realPx(13), realPx(13), 0, 0)
                .intoBackground();
        resizePadding(b.layMenus, 14, 56, 14, 0);
        resizeText(b.tvMenu, 15);
        resizePadding(b.rvMenu, 0, 9, 0, 9);
        // Empty view
        resizeView(b.ivEmpty, 95, 64);
        resizeMargin(b.ivEmpty, 0, 0, 0, 18);
        resizeText(b.tvEmpty, 14);
        // Site info
        resizeView(b.ivSiteLogo, 58, 58);
        resizeMargin(b.ivSiteLogo, 14, 159, 10, 0);
        b.ivSiteLogo.setStrokeWidth(realPx(3.5f));
        b.ivSiteLogo.setShapeRadius(realPx(5));
        resizeText(b.tvSite, 15);
        resizeView(b.btnSiteSwitch, 46, 21);
        resizeMargin(b.btnSiteSwitch, 3, 0, 0, 0);
        resizeView(b.ivSiteSwitch, 10, 10);
        resizeMargin(b.tvSiteSwitch, 2, 0, 0, 0);
        resizeText(b.tvSiteSwitch, 11);
        // RecyclerView
        b.rvMenu.setAdapter(mAdapter = new AdapterHomeMainMenus(mActivity));
    }

    @Override
    protected void initVariable() {
    }

    @Override
    protected void onListener() {
        // The fast-click guard stops quick repeated taps from opening several dialogs.
        b.laySite.setOnClickListener(v -> {
            if (BaseApp.isFastClick())
                return;
            new DialogChooseSite(mActivity).show();
        });
        b.ivSiteLogo.setOnLongClickListener(v -> {
            BaseApp.getInstance().isDebug();
            // Returning false leaves the long press unconsumed.
            return false;
        });
    }

    @Override
    protected void bindData() {
        // The first render uses the cached site, before any server reply arrives.
        refreshSiteData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume, so menus and site data are fetched again each time
        // the screen returns.
        getSiteInfoFromServer();
        getMenuInfoFromServer();
        layRole.refreshRole();
    }

    private void getMenuInfoFromServer() {
        RxHttpUtils.post("app/pet/app/get-module-list", null, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String msg) {
                ArrayList<ItemHomeMainMenu> data = BaseItem.parseList(response.dataArray, ItemHomeMainMenu.class);
                mAdapter.setData(data);
                // An empty module list shows the empty view instead of a blank grid.
                if (data.isEmpty())
                    b.layEmpty.setVisibility(View.VISIBLE);
                else
                    b.layEmpty.setVisibility(View.GONE);
            }

            @Override
            public void onError(int error_code, String errorMsg) {
            }
        });
    }

    private void getSiteInfoFromServer() {
        RxHttpUtils.post("app/pet/app/get-site-info",
                null, new RxHttpUtils.OnResponseListener() {
                    @Override
                    public void onSuccess(ItemResponseBase response, String msg) {
                        // The site info is stored globally before rendering, so later calls to
                        // refreshSiteData and other readers of GlobalModels see it.
                        GlobalModels.setCurrentSite(JSON.parseObject(response.data.toString(), ItemSiteInfo.class));
                        refreshSiteData();
                    }

                    @Override
                    public void onError(int error_code, String errorMsg) {
                    }
                });
    }

    private void refreshSiteData() {
        ItemSiteInfo siteInfo = GlobalModels.getCurrentSite();
        // With no stored site, the user's own site logo and name are shown, the switch button is
        // hidden and the row is disabled, so the choose dialog cannot open.
        if (siteInfo == null) {
            ItemUser user = GlobalModels.getCurrentUser();
            ImageUtils.loadImage(mActivity, user.siteLogo, b.ivSiteLogo,
                    R.mipmap.default_img);
            b.tvSite.setText(user.siteName);
            b.btnSiteSwitch.setVisibility(View.GONE);
            b.laySite.setEnabled(false);
        } else {
            ImageUtils.loadImage(mActivity, siteInfo.clubLogo, b.ivSiteLogo,
                    R.mipmap.default_img);
            b.tvSite.setText(siteInfo.name);
            // Switching is offered only when there is more than one site; with siteCount 1, the
            // button is hidden and the row is disabled.
            b.btnSiteSwitch.setVisibility(siteInfo.siteCount > 1 ? View.VISIBLE : View.GONE);
            b.laySite.setEnabled(siteInfo.siteCount > 1);
        }
        // Because this runs after every render, each successful site fetch also refreshes the role
        // view.
        layRole.refreshRole();
    }

    /**
     * EventBus subscriber; it runs only while this fragment is registered with the bus.
     */
    @Subscribe
    public void onSiteChanged(EventSiteChanged event) {
        // The cached site is shown at once, and then fresh site info and menus are requested.
        refreshSiteData();
        getSiteInfoFromServer();
        getMenuInfoFromServer();
    }

    @Subscribe
    public void onRoleChanged(EventRoleChanged event) {
        // A role change requests site info and menus again and refreshes the role view, just as
        // onResume does.
        getSiteInfoFromServer();
        getMenuInfoFromServer();
        layRole.refreshRole();
    }
}

/*
 * Menu entry model for the home screen, with onMenuClick turning the entry into navigation. An
 * entry whose model is "h5" opens its url in the web activity. Every other entry is routed by key
 * to a fixed native screen, and an unknown key shows a toast instead.
 */
package com.brinorel.app.common.model;

import android.content.Context;

import cn.vallario.hw.base.model.BaseItem;
import cn.vallario.hw.base.util.ToastUtils;

import com.brinorel.app.R;
import com.brinorel.app.common.activity.ActivityWeb;
import com.brinorel.app.crm.activity.ActivityCrmMemberList;
import com.brinorel.app.crm.activity.ActivityCrmPotentialList;
import com.brinorel.app.crm.activity.ActivityCrmSaleList;
import com.brinorel.app.pet.activity.ActivityCabinetManage;
import com.brinorel.app.pet.activity.ActivityInsuranceList;
import com.brinorel.app.pet.activity.ActivityPetList;
import com.brinorel.app.sale.activity.ActivityPosterList;

public class ItemHomeMainMenu extends BaseItem {

    public String title;
    public String icon;
    public String url;
    public String model;
    public String key;
    public String notice;

    public void onMenuClick(Context context) {
        // Web entries return early, so key is never read for them and may hold any value, even
        // null.
        if ("h5".equals(model)) {
            ActivityWeb.start(context, url, null);
            return;
        }

        // For non-web entries key must be non-null, because a switch on a null String throws
        // NullPointerException.
        switch (key) {
            case "pet":
                ActivityPetList.start(context);
                break;
            case "all":
            // Two keys lead to one screen here and in the customer case below, and both pass the
            // menu title along.
            case "potential":
                ActivityCrmPotentialList.start(context, title);
                break;
            case "custom":
            case "customer":
                ActivityCrmMemberList.start(context, title);
                break;
            case "poster":
                ActivityPosterList.start(context);
                break;
            case "sales":
                ActivityCrmSaleList.start(context);
                break;
            case "petInsurance":
                ActivityInsuranceList.start(context);
                break;
            case "cabinet":
                ActivityCabinetManage.start(context);
                break;
            default:
                // Any key not listed above, such as a new server value, only shows this toast and
                // opens nothing.
                ToastUtils.show(R.string.toast_home_main_menu_unknown_type);
                break;
        }
    }
}

/*
 * Builds the icon menus for the CRM member list from the worker role and member role. makeMenus
 * gives managers viewing potential members one allocate entry and gives sales staff viewing
 * potential members Pool and Group entries. Every other combination gets an empty list.
 */
package com.brinorel.app.crm.model.memberlist;

import android.content.Context;

import cn.vallario.hw.base.model.BaseItem;

import com.brinorel.app.R;
import com.brinorel.app.common.model.enums.MemberRole;
import com.brinorel.app.common.model.enums.Role;

import java.util.ArrayList;

public class ItemCrmMemberTopMenu extends BaseItem {
    public boolean checked;
    public Type type;
    public String title;
    public int logoRes;
    /**
     * Icon used when checked is true; logoRes is used otherwise.
     */
    public int logoResChecked;

    public ItemCrmMemberTopMenu(Type type, String title, int logoRes, int logoResChecked) {
        this.type = type;
        this.title = title;
        this.logoRes = logoRes;
        this.logoResChecked = logoResChecked;
    }

    public static ArrayList<ItemCrmMemberTopMenu> makeMenus(Context context, Role role, MemberRole memberRole){
        ArrayList<ItemCrmMemberTopMenu> menus = new ArrayList<>();
        if(role == Role.Manager) {
            if(memberRole == MemberRole.Potential) {
                menus.add(new ItemCrmMemberTopMenu(Type.AllocatePotential, context.getString(R.string.txt_crm_potential_menu_allocate), R.mipmap.ic_crm_member_menu_allocate, R.mipmap.ic_crm_member_menu_allocate_selected));
            }
        }else if(role == Role.Sale) {
            if (memberRole == MemberRole.Potential) {
                // Pool passes the same icon for both states, so it looks the same when checked.
                menus.add(new ItemCrmMemberTopMenu(Type.Pool, context.getString(R.string.txt_crm_potential_menu_pool), R.mipmap.ic_crm_member_menu_pool, R.mipmap.ic_crm_member_menu_pool));
                menus.add(new ItemCrmMemberTopMenu(Type.Group, context.getString(R.string.txt_crm_potential_menu_group), R.mipmap.ic_crm_member_menu_group, R.mipmap.ic_crm_member_menu_group_selected));
            }
        }
        return menus;
    }

    /**
     * makeMenus creates only Pool, Group and AllocatePotential entries.
     */
    public enum Type{
        Pool,
        Group,
        AllocatePotential,
        AllocateMember,
        Link
    }
}

/*
 * Maps an order status, given either as an integer code or as a string such as NORMAL, to its
 * label resource, background color and icon. Both lookups scan the constants in order and fall
 * back to Other, whose fields are all zero or empty.
 */
package com.brinorel.app.crm.model.enums;

import android.graphics.Color;

import com.brinorel.app.R;

public enum OrderStatus {
    Normal(1, "NORMAL", R.string.txt_crm_order_status1, Color.parseColor("#3469FF"), R.mipmap.ic_crm_order_status1),
    Overdue(2, "OVERDUEDAYS", R.string.txt_crm_order_status2, Color.parseColor("#E81D1E"), R.mipmap.ic_crm_order_status2),
    Surrender(3, "SURRENDER", R.string.txt_crm_order_status3, Color.parseColor("#62668A"), R.mipmap.ic_crm_order_status3),
    End(4, "END", R.string.txt_crm_order_status4, Color.parseColor("#D5D6DE"), R.mipmap.ic_crm_order_status4),
    Other (0, "", 0, 0, 0),
    ;

    public final int status;
    public final String statusStr;
    public final int nameRes;
    public final int bgColor;
    public final int imgRes;

    OrderStatus(int status, String statusStr, int nameRes, int bgColor, int imgRes) {
        this.status = status;
        this.statusStr = statusStr;
        this.nameRes = nameRes;
        this.bgColor = bgColor;
        this.imgRes = imgRes;
    }

    /**
     * A code of 0 matches Other by its own status field, and any code outside 1 to 4 also returns
     * Other.
     */
    public static OrderStatus getStatusByInt(int status){
        for (OrderStatus s : values()) {
            if(s.status == status){
                return s;
            }
        }
        return Other;
    }

    public static OrderStatus getStatusByStr(String statusStr){
        for (OrderStatus s : values()) {
            // The match is case-sensitive, so "normal" returns Other; a null argument makes every
            // equals call false and also returns Other.
            if(s.statusStr.equals(statusStr)){
                return s;
            }
        }
        return Other;
    }
}

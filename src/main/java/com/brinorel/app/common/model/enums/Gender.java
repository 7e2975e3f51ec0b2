/*
 * Gender enum with a numeric index and an optional string resource. getByInt maps 1 to Male, 2 to
 * Female, and every other value, 0 included, to Unknown, whose getStr returns an empty string.
 */
package com.brinorel.app.common.model.enums;

import android.content.Context;

import com.brinorel.app.R;

public enum Gender {
    Unknown(0, 0),    // 未知，DEFAULT
    Male(1, R.string.male),       // 公
    Female(2, R.string.female);     // 母

    public int index;

    private final int res;

    Gender(int index, int res) {
        this.index = index;
        this.res = res;
    }

    public String getStr(Context context) {
        if (res == 0) return "";
        return context.getString(res);
    }

    public static Gender getByInt(int i) {
        if (i == 1) return Male;
        if (i == 2) return Female;
        return Unknown;
    }
}

/*
 * Opens a bottom picker with the two gender options, preselects the current gender by its display
 * text, and turns the chosen index back into a Gender.
 */
package com.brinorel.app.crm.view.dialog;

import android.content.Context;

import cn.vallario.hw.base.view.dialog.DialogBottomPicker;

import com.brinorel.app.R;
import com.brinorel.app.common.model.enums.Gender;

import java.util.ArrayList;
import java.util.List;

public class OptionCrmGender {
    public void showOptionsDialog(Context context, Gender selected, ChooseListener listener) {
        List<String> options = new ArrayList<>();
        options.add(Gender.Male.getStr(context));
        options.add(Gender.Female.getStr(context));

        new DialogBottomPicker(context)
                .setOptions(options)
                .setSelected(selected == null ? null : selected.getStr(context))
                .setTitle(R.string.txt_crm_choose_gender_title)
                .show((index, option) -> listener.getSuccess(index == 0 ? Gender.Male : Gender.Female));
    }

    public interface ChooseListener {
        void getSuccess(Gender selected);
    }
}

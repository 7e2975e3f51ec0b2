/*
 * Form screen that either adds a new insured pet or, when launched with an ItemInsurancePet extra,
 * edits an existing one. The category, breed and birth date are kept in fields that the form
 * widgets' listeners update, while the name, gender, sterilization and pictures are read straight
 * from their views at submit time. Submission validates every field in a fixed order, posts one
 * add-or-edit request, closes the screen and broadcasts EventInsuranceAdded on success, and
 * re-enables the button on error.
 */
package com.brinorel.app.pet.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.vallario.hw.base.activity.BaseBindingActivity;
import cn.vallario.hw.base.databinding.DialogBottomTimePickerBinding;
import cn.vallario.hw.base.model.ItemResponseBase;
import cn.vallario.hw.base.util.DateUtils;
import cn.vallario.hw.base.util.ToastUtils;
import cn.vallario.hw.base.util.network.RxHttpUtils;
import cn.vallario.hw.base.view.dialog.DialogBottomTimePicker;

import com.brinorel.app.App;
import com.brinorel.app.R;
import com.brinorel.app.databinding.ActivityInsuranceAddBinding;
import com.brinorel.app.pet.model.ItemInsurancePet;
import com.brinorel.app.pet.model.ItemPetBreed;
import com.brinorel.app.pet.model.event.EventInsuranceAdded;
import com.brinorel.app.pet.view.dialog.DialogInsuranceAddChooseBreed;

import java.util.Calendar;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ActivityInsuranceAdd extends BaseBindingActivity<ActivityInsuranceAddBinding> {

    public static void start(Context context){
        Intent intent = new Intent(context, ActivityInsuranceAdd.class);
        context.startActivity(intent);
    }

    /**
     * This overload opens the screen in edit mode; bindData detects it through the non-null mPet.
     */
    public static void start(Context context, ItemInsurancePet pet){
        Intent intent = new Intent(context, ActivityInsuranceAdd.class);
        intent.putExtra("intent_item", pet);
        context.startActivity(intent);
    }

    private ItemInsurancePet mPet;
    /**
     * Category code sent as petType; the default "1000" matches radio index 1, which bindData
     * selects for a new entry.
     */
    private String mCate = "1000";
    /**
     * Stays null until the breed dialog reports a choice, and checkParams blocks submission while
     * it is null.
     */
    private ItemPetBreed mBreed;
    /**
     * Null until a date is picked or loaded in edit mode; commitToServer reads it without a null
     * check, so checkParams must pass first.
     */
    private Calendar mBirth;
    /**
     * The dialog must already exist when onListener and bindData run, because both call it.
     */
    private DialogInsuranceAddChooseBreed dialogBreed;

    @Override
    protected void initData() {
        //获取参数
        if(getIntent().hasExtra("intent_item")){
            mPet = (ItemInsurancePet) getIntent().getSerializableExtra("intent_item");
        }
        //创建品种弹窗 方便复用
        dialogBreed = new DialogInsuranceAddChooseBreed(mActivity);
    }

    @Override
    protected void initView() {
        resizeHeight(b.layDivider1, 0.5f);
        resizeHeight(b.layDivider2, 0.5f);
        resizeHeight(b.layDivider3, 0.5f);
        resizeHeight(b.layDivider4, 0.5f);
        resizeHeight(b.layDivider5, 0.5f);
        resizeHeight(b.layDivider6, 0.5f);
        resizeHeight(b.btnCommit, 36);
        resizeMargin(b.btnCommit, 12, 13, 12, 13);
        resizeText(b.btnCommit, 13);
    }

    @Override
    protected void onListener() {
        //选择品种
        b.layFormBreed.setListener(() -> {
            // Passes the current breed code so the dialog can mark it, or an empty string when no
            // breed has been chosen yet.
            dialogBreed.show(mBreed == null ? "" : mBreed.petSpeciesCode);
        });
        dialogBreed.setListener(item -> {
            mBreed = item;
            b.layFormBreed.setValue(mBreed.petSpecies);
        });
        //选择宠物类型
        b.layFormCate.setListener(chosenIndex -> {
            // Radio index 1 maps to "1000" and any other index maps to "2000". The breed dialog
            // and the picture view get the same code so they stay consistent with the chosen
            // category.
            mCate = chosenIndex == 1 ? "1000" : "2000";
            dialogBreed.setPetType(mCate);
            b.layPics.setPetType(mCate);
        });
        //选择宠物年龄
        b.layFormBirth.setListener(() -> {
            // The picker allows dates from 50 years before now up to today, and preselects the
            // previously chosen birth date or, if none, today.
            Calendar start = Calendar.getInstance();
            start.add(Calendar.YEAR, -50);
            new DialogBottomTimePicker(mActivity, new DialogBottomTimePicker.OnTimePickerListener() {
                @Override
                public boolean onDateSelected(Calendar calendar) {
                    mBirth = calendar;
                    b.layFormBirth.setValue(DateUtils.formatDate(calendar.getTimeInMillis(), "yyyy-MM-dd"));
                    return true;
                }

                @Override
                public void onDateChanged(Calendar calendar, DialogBottomTimePickerBinding dateDialogBinding) {

                }
            }).setRangDate(start, Calendar.getInstance(), mBirth == null ? Calendar.getInstance() : mBirth).show();
        });
        //提交表单
        b.btnCommit.setOnClickListener(v -> {
            // Taps within the fast-click window are ignored, and invalid forms stop here after
            // checkParams has shown its hint.
            if(App.isFastClick() || !checkParams()) return;
            commitToServer();
        });
    }

    @Override
    protected void bindData() {
        //编辑时的参数赋值
        if(mPet != null){
            b.layTitle.setTitle(R.string.txt_insurance_add_title_edit);
            // petType 2000 selects radio 2 and any other value selects radio 1. mCate and both
            // dependent views are then set the same way the category listener would set them.
            b.layFormCate.setChosenRadio(mPet.petType == 2000 ? 2 : 1);
            mCate = mPet.petType == 2000 ? "2000" : "1000";
            dialogBreed.setPetType(mCate);
            b.layPics.setPetType(mCate);
            dialogBreed.checkOldBreed(mPet.commodityTypeName);
            b.layFormName.setValue(mPet.title);
            b.layFormGender.setChosenRadio(mPet.gender);
            // A stored birth time of 0 means no birth date, so mBirth stays null and the user must
            // pick one before submitting.
            if(mPet.petBirthDayTime != 0) {
                mBirth = Calendar.getInstance();
                mBirth.setTimeInMillis(DateUtils.formatTime(mPet.petBirthDayTime));
                b.layFormBirth.setValue(DateUtils.formatDate(DateUtils.formatTime(mPet.petBirthDayTime), "yyyy-MM-dd"));
            }
            b.layFormSterilization.setChosenRadio(mPet.isBreed);
            //从服务器获取宠物图片
            b.layPics.getPetInfoFromServer(mPet);
        }else{
            b.layFormCate.setChosenRadio(1);
        }
    }

    /**
     * Returns true only when every field is filled. Otherwise it toasts the hint for the first
     * missing field in form order and returns false; for gender and sterilization, a chosen index
     * of 0 means nothing is selected.
     */
    private boolean checkParams(){
        if(mBreed == null){
            ToastUtils.show(R.string.hint_insurance_add_breed);
        }else if(TextUtils.isEmpty(b.layFormName.getValue())){
            ToastUtils.show(R.string.hint_insurance_add_name);
        }else if(b.layFormGender.getChosenIndex() == 0){
            ToastUtils.show(R.string.hint_insurance_add_gender);
        }else if(mBirth == null){
            ToastUtils.show(R.string.hint_insurance_add_birth);
        }else if(b.layFormSterilization.getChosenIndex() == 0){
            ToastUtils.show(R.string.hint_insurance_add_sterilization);
        }else if(TextUtils.isEmpty(b.layPics.getPic1Url())){
            ToastUtils.show(R.string.toast_insurance_add_pic1_empty);
        }else if(TextUtils.isEmpty(b.layPics.getPic2Url())){
            ToastUtils.show(R.string.toast_insurance_add_pic2_empty);
        }else return true;
        return false;
    }

    private void commitToServer(){
        //防止重复提交
        b.btnCommit.setEnabled(false);
        showWaitDialog();
        HashMap<String, Object> params = App.getHttpParams();
        if(mPet != null){
            // sysPetId is present only when editing, which is how this one endpoint tells an edit
            // apart from an add.
            params.put("sysPetId", mPet.id);
        }
        params.put("petType", mCate);
        params.put("petSpecies", mBreed.petSpecies);
        params.put("petSpeciesCode", mBreed.petSpeciesCode);
        params.put("petNick", b.layFormName.getValue());
        params.put("petGender", b.layFormGender.getChosenIndex());
        // The birth date is sent as yyyy-MM-dd, so a date of March 5, 2020 is sent as
        // "2020-03-05".
        params.put("petBirthDayDate", DateUtils.formatDate(mBirth.getTimeInMillis(), "yyyy-MM-dd"));
        params.put("petNoBaby", b.layFormSterilization.getChosenIndex());
        params.put("petBodyPic", b.layPics.getPic1Url());
        params.put("petFacePic", b.layPics.getPic2Url());
        RxHttpUtils.post("app/insurance/insure/add-edit-insure", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase item, String msg) {
                ToastUtils.show(msg);
                finish();
                //通知UI更新
                EventBus.getDefault().post(new EventInsuranceAdded());
            }

            @Override
            public void onError(int code, String msg) {
                dismissWaitDialog();
                b.btnCommit.setEnabled(true);
                ToastUtils.show(msg, R.string.toast_network_error);
            }
        });
    }
}

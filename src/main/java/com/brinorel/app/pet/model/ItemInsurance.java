/*
 * Holds one insurance record, with pet details, status, order and timing fields. It also holds a
 * nested PetInfo for the linked system pet.
 */
package com.brinorel.app.pet.model;

import cn.vallario.hw.base.model.BaseItem;

import com.alibaba.fastjson.annotation.JSONField;

public class ItemInsurance extends BaseItem {

    public String id;
    public String archiveType;
    public String tabTitle;
    public String petBirthday;
    public long petBirthTime;
    public String petBodyPic;
    public String petFacePic;
    public String petId;
    public String sysPetId;
    public String petNick;
    public String petType;
    public String petTypeName;
    public String petSpecies;
    public String petSpeciesCode;
    public String subscriptionNo;
    public int isInertPet;
    public int isBack;
    public int isBind;
    public int invalidTime;
    public String outPetNo;
    public int status;
    public String statusName;
    public int orderId;
    public int petNoBaby;
    public String petNoBabyName;
    public String petGender;
    public String petGenderName;
    public long insertTime;

    /**
     * fastjson reads the sysPetInfo key into petInfo. The field starts as an empty PetInfo, so it
     * already holds an object when the record is constructed.
     */
    @JSONField(name = "sysPetInfo")
    public PetInfo petInfo = new PetInfo();

    public long updateTime;
    public long signTime;

    /**
     * Nested model for the sysPetInfo object: id, category id, category name, title and pet
     * number.
     */
    public static class PetInfo extends BaseItem {
        public int id;
        public int cateId;
        public String title;
        public String cateName;
        public String petNumber;
    }

}

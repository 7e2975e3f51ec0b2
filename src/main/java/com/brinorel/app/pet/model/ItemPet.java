/*
 * Holds one pet row for AdapterPetList, which reads its picture, gender, state, adoption, cabinet,
 * detail URL and task fields.
 */
package com.brinorel.app.pet.model;

import cn.vallario.hw.base.model.BaseItem;

public class ItemPet extends BaseItem {

    public int id;
    public String petNumber;
    public String name;
    public String cateName;
    public String vaccineName;
    public String ageName;
    public int vaccine;
    public int isAdopt;
    public int gender;
    public int state;
    public String picture;
    public String genderName;
    public String adoptName;
    public String jumpUrl;
    public String cabinetNum;
    public String detailUrl;
    public int haveTask;
    public String taskStatus;
    public String taskTypeName;
    public String taskTag;
    public String stateName;
    /**
     * Passed directly to Color.parseColor when bound, so it must be a color string that method
     * accepts.
     */
    public String stateColor;

}

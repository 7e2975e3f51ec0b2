/*
 * Holds one pet entry for AdapterInsurancePetList. That adapter shows image, commodityTypeName,
 * petNumber, stateName and adoptName, and picks its colors from gender and isAdopt. The other
 * fields are carried but not read there.
 */
package com.brinorel.app.pet.model;

import cn.vallario.hw.base.model.BaseItem;

public class ItemInsurancePet extends BaseItem {

    public int id;
    public String title;
    public String image;
    public String introduce;
    public String breedName;
    public int petType;
    public String petNumber;
    public int commodityTypeId;
    public String commodityTypeName;
    public int lastOptionTime;
    public long insertTime;
    public String productCover;
    public String arriveDay;
    public String arriveDate;
    public String petBirthDayDate;
    public long petBirthDayTime;
    public int age;
    public String ageName;
    public int gender; // 性别 1雄 2雌
    public String genderName;
    public int vaccine;
    public String vaccineName;
    public int isBreed;
    public int isSold;
    public int isOnline;
    /**
     * AdapterInsurancePetList shows a blue badge for 0 and an orange badge for any other value.
     */
    public int isAdopt;
    public String adoptTime;
    public int costPrice;
    public String catFather;
    public String catMother;
    public int orderBy;
    public int state;
    public String stateName;
    public int hideWatch;
    public String alipayPetId;
    public int sesameOrderId;
    public String adoptName;

}

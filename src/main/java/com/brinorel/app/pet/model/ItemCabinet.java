/*
 * Holds one cabinet's id, number, details, worker id, bind flag and pet ids; the petIds list
 * starts empty.
 */
package com.brinorel.app.pet.model;

import cn.vallario.hw.base.model.BaseItem;

import java.util.ArrayList;

public class ItemCabinet extends BaseItem {
    public int id;
    public String cabinetNum;
    public String details;
    public int workerId;
    public int isBind;
    public ArrayList<Integer> petIds = new ArrayList<>();
}

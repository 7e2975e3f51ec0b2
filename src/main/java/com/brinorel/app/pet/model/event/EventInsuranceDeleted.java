/*
 * Holds one outPetNo string as an event payload, set once by the constructor.
 */
package com.brinorel.app.pet.model.event;

/**
 * @description 已删除保险
 */
public class EventInsuranceDeleted {
    public String outPetNo;

    public EventInsuranceDeleted(String outPetNo) {
        this.outPetNo = outPetNo;
    }
}

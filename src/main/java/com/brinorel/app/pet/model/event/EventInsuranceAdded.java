package com.brinorel.app.pet.model.event;

/**
 * @description  已添加保险
 */
public class EventInsuranceAdded {
}

/*
 * Event type carrying no data that signals a member record refresh.
 */
package com.brinorel.app.crm.model.event;

public class EventCrmMemberRecordNeedRefresh {
}

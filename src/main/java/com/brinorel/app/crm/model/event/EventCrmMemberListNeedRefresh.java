/*
 * Event type carrying no data that signals a member list refresh.
 */
package com.brinorel.app.crm.model.event;

public class EventCrmMemberListNeedRefresh {
}

/*
 * Event type carrying no data that signals a member detail refresh.
 */
package com.brinorel.app.crm.model.event;

public class EventCrmMemberDetailNeedRefresh {
}

/*
 * Empty event type with no payload, so its class identifies the event.
 */
package com.brinorel.app.common.model.event;

public class EventUserInfoUpdated {

}

/*
 * Event carrying a single count value, which is set through the constructor.
 */
package com.brinorel.app.common.model.event;

public class EventUnreadCountChanged {
    public int count;

    public EventUnreadCountChanged(int count) {
        this.count = count;
    }
}

/*
 * Event carrying one ItemSite, which is set through the constructor.
 */
package com.brinorel.app.common.model.event;

import com.brinorel.app.common.model.ItemSite;

public class EventSiteChanged {
    public ItemSite site;

    public EventSiteChanged(ItemSite site) {
        this.site = site;
    }
}

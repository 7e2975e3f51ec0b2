package com.brinorel.app.pet.model.event;

/**
 * 通知主页刷新数据
 */
public class EventNeedHomeRefresh {
}

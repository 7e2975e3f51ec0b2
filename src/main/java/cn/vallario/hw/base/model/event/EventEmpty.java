package cn.vallario.hw.base.model.event;

/**
 * EventBus消息
 *
 */
public class EventEmpty {
}

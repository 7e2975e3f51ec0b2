/*
 * Static hook that RxHttpUtils calls with parsed POST and upload replies.
 */
package cn.vallario.hw.base.util.network;

import cn.vallario.hw.base.model.ItemResponseBase;

public class ResponseHandler {
    public static void handleResponse(ItemResponseBase data) {
    }
}

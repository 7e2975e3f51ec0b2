// Part of the API stand-in (stubs/): posters and their themes (app/page/club/poster/*).
package com.brinorel.stub.api;

import static com.brinorel.stub.api.ApiServer.by;
import static com.brinorel.stub.api.ApiServer.filterIn;
import static com.brinorel.stub.api.ApiServer.page;
import static com.brinorel.stub.api.ApiServer.pick;
import static com.brinorel.stub.api.ApiServer.search;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

final class SaleApi {
    private SaleApi() {
    }

    static void register(ApiServer s) {
        s.route("app/page/club/poster/get-purpose", true, r -> r.store.array("posterThemes"));
        // "purpose" is a theme key, "keywords" searches titles and tags; the answer also names the page for a custom poster.
        s.route("app/page/club/poster/get-list", true, r -> {
            List<JSONObject> items = search(r.store.list("posters"), r.str("keywords"), "title", "tags");
            items = filterIn(items, r, "purpose", "purpose");
            items.sort(by("sortList", false));
            JSONObject out = page(items, r, false, p -> pick(p, "id,title,url,tags,cover,purpose,sortList,insertTime"));
            out.put("customize", r.store.root.getString("posterCustomize"));
            return out;
        });
    }
}

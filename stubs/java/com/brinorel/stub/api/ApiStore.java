// Part of the API stand-in (stubs/): the in-memory store behind ApiServer, seeded from api-data.json.
package com.brinorel.stub.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

/**
 * The whole data set as fastjson objects: one collection per top-level array of the seed file
 * (staff, members, potentials, records, pets, insurances, ...), plus sessions, sent SMS codes and
 * uploaded files. ApiServer answers every request while holding this object's lock, so the
 * handlers read and change it without further locking; the public methods take the same lock.
 */
public class ApiStore {
    /** The classpath resource the seed is read from (file stubs/data/api-data.json). */
    public static final String RESOURCE = "/api-data.json";

    final JSONObject root;
    final Map<String, byte[]> files = new HashMap<>();
    final String uploadSecret = UUID.randomUUID().toString();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();

    /**
     * One logged-in device: the staff member, the site and the role it works in.
     */
    static class Session {
        String sess;
        int staffId;
        int siteId;
        String identity;
    }

    public ApiStore() {
        try (InputStream in = ApiStore.class.getResourceAsStream(RESOURCE)) {
            if (in == null) throw new IllegalStateException("API stand-in: no classpath resource " + RESOURCE);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            root = JSON.parseObject(new String(out.toByteArray(), StandardCharsets.UTF_8), Feature.OrderedField);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Seeded tasks carry "taskDays" (days from today) so they stay due today, soon or overdue on any run.
        for (JSONObject rec : list("records")) {
            if (rec.containsKey("taskDays")) {
                rec.put("taskTime", LocalDate.now().plusDays(rec.getIntValue("taskDays")).toString());
                rec.remove("taskDays");
            }
        }
    }

    //---------------------------------Public (runs and tests)---------------------------------

    /**
     * Changes the data in place under the store's lock, e.g.
     * {@code store.edit(d -> d.getJSONObject("version").put("versionCode", 999))} to offer an update.
     */
    public synchronized void edit(Consumer<JSONObject> editor) {
        editor.accept(root);
    }

    /**
     * The last code verify-tel sent to this phone and login has not used yet, or null.
     */
    public synchronized String sentCode(String phone) {
        return codes.get(phone);
    }

    /**
     * Whether this sess (ItemUser.sess) is still a live session, e.g. false after cancel ends it.
     */
    public synchronized boolean hasSession(String sess) {
        return session(sess) != null;
    }

    //---------------------------------Handlers (called under the lock)---------------------------------

    List<JSONObject> list(String name) {
        List<JSONObject> items = new ArrayList<>();
        JSONArray array = root.getJSONArray(name);
        if (array != null) for (Object o : array) items.add((JSONObject) o);
        return items;
    }

    JSONArray array(String name) {
        return root.getJSONArray(name);
    }

    /** The item of a collection whose field equals value, compared as text; null when none. */
    JSONObject find(String name, String field, Object value) {
        if (value == null) return null;
        for (JSONObject o : list(name)) {
            if (String.valueOf(value).equals(o.getString(field))) return o;
        }
        return null;
    }

    /** The next free numeric id of a collection. */
    int nextId(String name) {
        int max = 0;
        for (JSONObject o : list(name)) max = Math.max(max, o.getIntValue("id"));
        return max + 1;
    }

    JSONObject staff(int id) {
        return find("staff", "id", id);
    }

    JSONObject site(int id) {
        return find("sites", "id", id);
    }

    String staffName(int id) {
        JSONObject s = staff(id);
        return s == null ? "" : s.getString("realname");
    }

    void putCode(String phone, String code) {
        codes.put(phone, code);
    }

    String takeCode(String phone) {
        return codes.remove(phone);
    }

    Session session(String sess) {
        return sess == null ? null : sessions.get(sess);
    }

    Session newSession(JSONObject staff) {
        Session s = new Session();
        s.sess = UUID.randomUUID().toString().replace("-", "");
        s.staffId = staff.getIntValue("id");
        s.siteId = staff.getJSONArray("siteIds").getIntValue(0);
        s.identity = staff.getJSONArray("identitys").getString(0);
        sessions.put(s.sess, s);
        return s;
    }

    /** Ends every session of this staff member. */
    void removeSessions(int staffId) {
        for (Iterator<Session> it = sessions.values().iterator(); it.hasNext(); ) {
            if (it.next().staffId == staffId) it.remove();
        }
    }
}

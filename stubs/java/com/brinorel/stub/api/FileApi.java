// Part of the API stand-in (stubs/): upload signing, the upload host, served files and the update APK download.
package com.brinorel.stub.api;

import static com.brinorel.stub.api.ApiServer.obj;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Base64;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Upload flow of TaskUploadFiles: app/welcome/upyun-file signs the path template it sends
 * ("policy", "signature"); the file is then posted (multipart "file", "policy", "signature") to the
 * upload host, served here at upyun/{bucket}, which answers {"code":200,"url":"club/..."} and keeps
 * the bytes; files/{url} serves them back. files/img/{name}.png are generated pictures for the
 * seed data's image fields.
 */
final class FileApi {
    private FileApi() {
    }

    static void register(ApiServer s) {
        // TaskUploadFiles sends only the base fields here (no sess), so a session is checked only when one is sent.
        s.route("app/welcome/upyun-file", false, r -> {
            if (r.str("sess") != null && r.session == null) throw new ApiServer.ApiError(ApiServer.ERR_LOGIN, ApiServer.MSG_LOGIN);
            JSONObject policy = obj("bucket", "example-bucket", "save-key", r.needStr("path"),
                    "expiration", System.currentTimeMillis() / 1000 + 1800);
            String encoded = Base64.getEncoder().encodeToString(policy.toJSONString().getBytes(StandardCharsets.UTF_8));
            return obj("policy", encoded, "signature", sign(r, encoded));
        });
        s.route("upyun/*", false, FileApi::upload);
        s.route("files/*", false, r -> {
            String path = r.path.substring("files/".length());
            byte[] bytes = r.store.files.get(path);
            if (bytes == null && path.startsWith("img/") && path.endsWith(".png")) bytes = png(path);
            if (bytes == null) return new ApiServer.Raw(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return new ApiServer.Raw(200, path.endsWith(".png") ? "image/png" : "image/jpeg", bytes);
        });
        // The update APK that updateVersion names: a generated payload of the version's apkSize bytes.
        s.route("app/download/*", false, r -> {
            byte[] bytes = new byte[r.store.root.getJSONObject("version").getIntValue("apkSize")];
            for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (i * 31 + (i >> 8));
            bytes[0] = 'P';
            bytes[1] = 'K';
            return new ApiServer.Raw(200, "application/vnd.android.package-archive", bytes);
        });
    }

    private static String sign(ApiServer.Req r, String policy) {
        return CommonApi.md5(policy + "&" + r.store.uploadSecret);
    }

    /** The upload host: answers in its own JSON, not in the app's envelope. */
    private static Object upload(ApiServer.Req r) {
        String policy = r.str("policy");
        byte[] file = r.files.get("file");
        String answer;
        if (policy == null || !sign(r, policy).equals(r.str("signature"))) {
            answer = JSON.toJSONString(obj("code", 401, "message", "signature error"));
        } else if (file == null) {
            answer = JSON.toJSONString(obj("code", 400, "message", "no file"));
        } else {
            JSONObject p = JSON.parseObject(new String(Base64.getDecoder().decode(policy), StandardCharsets.UTF_8));
            if (p.getLongValue("expiration") < System.currentTimeMillis() / 1000) {
                answer = JSON.toJSONString(obj("code", 403, "message", "policy expired"));
            } else {
                String name = r.fileNames.get("file");
                String suffix = name != null && name.lastIndexOf('.') > 0 ? name.substring(name.lastIndexOf('.')) : ".jpg";
                LocalDate d = LocalDate.now();
                String path = p.getString("save-key").replace("{year}", String.valueOf(d.getYear()))
                        .replace("{mon}", String.format("%02d", d.getMonthValue())).replace("{day}", String.format("%02d", d.getDayOfMonth()))
                        .replace("{random}", UUID.randomUUID().toString().replace("-", "").substring(0, 16))
                        .replace("{.suffix}", suffix).replaceFirst("^/+", "");
                r.store.files.put(path, file);
                answer = JSON.toJSONString(obj("code", 200, "message", "success", "url", path));
            }
        }
        return new ApiServer.Raw(200, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
    }

    /** A 160 x 160 PNG: a colour picked from the name, with a lighter square in the middle. */
    private static byte[] png(String name) {
        int size = 160;
        int hue = name.hashCode();
        int[] dark = {80 + (hue & 0x7f), 80 + ((hue >> 8) & 0x7f), 80 + ((hue >> 16) & 0x7f)};
        byte[] raw = new byte[size * (size * 3 + 1)];
        for (int y = 0, i = 0; y < size; y++) {
            raw[i++] = 0;
            for (int x = 0; x < size; x++) {
                boolean inner = x > size / 4 && x < size * 3 / 4 && y > size / 4 && y < size * 3 / 4;
                for (int c = 0; c < 3; c++) raw[i++] = (byte) (inner ? (dark[c] + 255) / 2 : dark[c]);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) zipped.write(buf, 0, deflater.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", zipped.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        out.write(typeBytes, 0, 4);
        out.write(data, 0, data.length);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }
}

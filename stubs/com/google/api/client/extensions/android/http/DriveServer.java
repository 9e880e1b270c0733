// The in-process replacement of Google Drive's server (REST v3) that the AndroidHttp stand-in hands
// to the real Drive client. Requests are answered from a folder of this machine, with one folder per
// account (the account comes from the GoogleAuthUtil stand-in's token); a file is kept as <id>.json
// (its metadata) and <id>.content. It serves what the app sends: files.create with content by
// resumable upload, files.get of the content (alt=media) and files.list with q "trashed = true|false"
// and orderBy "createdTime" (or "createdTime desc"); it answers only the fields asked for and reports
// errors in the server's format.
package com.google.api.client.extensions.android.http;

import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.http.LowLevelHttpRequest;
import com.google.api.client.http.LowLevelHttpResponse;
import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.client.util.DateTime;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

final class DriveServer extends HttpTransport {
    private final java.io.File root;
    private final JsonFactory json = JacksonFactory.getDefaultInstance();
    private final Map<String, Upload> uploads = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    DriveServer(java.io.File root) {
        this.root = root;
    }

    @Override
    protected LowLevelHttpRequest buildRequest(String method, String url) {
        return new Request(method, url);
    }

    /** An answer other than 2xx. */
    private static final class Failure extends Exception {
        final int code;
        final String reason;
        final String location;

        Failure(int code, String reason, String message, String location) {
            super(message);
            this.code = code;
            this.reason = reason;
            this.location = location;
        }
    }

    /** A resumable upload between its start and its last piece. */
    private static final class Upload {
        final String account;
        final File metadata;
        final String contentType;
        final ByteArrayOutputStream received = new ByteArrayOutputStream();

        Upload(String account, File metadata, String contentType) {
            this.account = account;
            this.metadata = metadata;
            this.contentType = contentType;
        }
    }

    private final class Request extends LowLevelHttpRequest {
        private final String method;
        private final String url;
        private final Map<String, String> headers = new HashMap<>();

        Request(String method, String url) {
            this.method = method;
            this.url = url;
        }

        @Override
        public void addHeader(String name, String value) {
            headers.put(name.toLowerCase(Locale.ROOT), value);
        }

        @Override
        public LowLevelHttpResponse execute() throws IOException {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (getStreamingContent() != null) {
                getStreamingContent().writeTo(body);
            }
            byte[] bytes = body.toByteArray();
            if ("gzip".equals(getContentEncoding())) {
                bytes = readAll(new GZIPInputStream(new ByteArrayInputStream(bytes)));
            }
            synchronized (DriveServer.this) {
                try {
                    return handle(method, new GenericUrl(url), headers, bytes);
                } catch (Failure failure) {
                    return error(failure);
                }
            }
        }
    }

    private Response handle(String method, GenericUrl url, Map<String, String> headers, byte[] body) throws IOException, Failure {
        String authorization = headers.get("authorization");
        String prefix = "Bearer local-token:";
        // Any bearer token of the form local-token:<account> is accepted, and the account is read
        // straight from it; the real server checks an OAuth access token instead.
        if (authorization == null || !authorization.startsWith(prefix) || authorization.length() == prefix.length()) {
            throw new Failure(401, "required", "Login Required.", "Authorization");
        }
        String account = authorization.substring(prefix.length());
        java.io.File folder = new java.io.File(root, account.replaceAll("[^A-Za-z0-9@._+-]", "_"));
        folder.mkdirs();
        String path = url.getRawPath();
        String fields = (String) url.getFirst("fields");
        if (path.equals("/upload/drive/v3/files") && "resumable".equals(url.getFirst("uploadType"))) {
            return upload(method, url, folder, account, headers, body, fields);
        }
        // Content is also served under /download (the client's media downloads use that path).
        String fileId = fileId(path.startsWith("/download/") ? path.substring("/download".length()) : path);
        if (fileId == null && method.equals("GET")) {
            return list(folder, url, fields);
        } else if (fileId != null && method.equals("GET") && "media".equals(url.getFirst("alt"))) {
            File file = load(folder, fileId);
            return new Response(200, file.getMimeType(), readAll(new FileInputStream(new java.io.File(folder, fileId + ".content"))));
        }
        // Every other request, such as reading a file's metadata, updating or deleting it, gets
        // 405 here, although the real API serves these.
        throw new Failure(405, "methodNotAllowed", "Method not allowed.", null);
    }

    /** The file id after /drive/v3/files, or null for the collection itself. */
    private static String fileId(String path) throws Failure {
        String collection = "/drive/v3/files";
        String rest = path.startsWith(collection) ? path.substring(collection.length()) : "/";
        if (rest.isEmpty()) {
            return null;
        }
        if (!rest.startsWith("/") || rest.length() == 1 || rest.indexOf('/', 1) >= 0) {
            throw new Failure(404, "notFound", "Not Found", null);
        }
        return URLDecoder.decode(rest.substring(1), StandardCharsets.UTF_8);
    }

    /** Starts a resumable upload (POST with the metadata), then takes its pieces (PUT) and creates the file. */
    private Response upload(String method, GenericUrl url, java.io.File folder, String account, Map<String, String> headers, byte[] body, String fields) throws IOException, Failure {
        String session = (String) url.getFirst("upload_id");
        if (session == null && method.equals("POST")) {
            String id = newId();
            uploads.put(id, new Upload(account, metadata(body), headers.get("x-upload-content-type")));
            Response started = new Response(200, null, new byte[0]);
            started.headers.add(new String[]{"Location", url.build() + "&upload_id=" + id});
            return started;
        }
        Upload upload = uploads.get(session);
        if (upload == null || !upload.account.equals(account)) {
            throw new Failure(404, "notFound", "Upload not found.", "upload_id");
        }
        // Pieces are appended in the order they arrive; the first-last part of Content-Range is
        // not checked, whereas the real server places bytes by that range. A piece with no
        // Content-Range ends the upload.
        upload.received.write(body);
        // Content-Range: "bytes first-last/total", "bytes first-last/*" (more to come) or "bytes */total".
        String range = headers.get("content-range");
        String total = range == null ? null : range.substring(range.indexOf('/') + 1).trim();
        if (total != null && (total.equals("*") || upload.received.size() < Long.parseLong(total))) {
            Response incomplete = new Response(308, null, new byte[0]);
            if (upload.received.size() > 0) {
                incomplete.headers.add(new String[]{"Range", "bytes=0-" + (upload.received.size() - 1)});
            }
            return incomplete;
        }
        uploads.remove(session);
        return selected(create(folder, upload.metadata, upload.contentType, upload.received.toByteArray()), fields);
    }

    /** Creates a file with the given metadata and content. */
    private File create(java.io.File folder, File metadata, String contentType, byte[] content) throws IOException {
        File file = new File().setKind("drive#file").setId(newId()).setName("Untitled")
                .setCreatedTime(new DateTime(System.currentTimeMillis())).setTrashed(false);
        for (Map.Entry<String, Object> field : metadata.entrySet()) {
            file.set(field.getKey(), field.getValue());
        }
        write(new java.io.File(folder, file.getId() + ".content"), content);
        file.setSize((long) content.length);
        if (file.getMimeType() == null) {
            file.setMimeType(contentType != null ? contentType : "application/octet-stream");
        }
        write(new java.io.File(folder, file.getId() + ".json"), json.toByteArray(file));
        return file;
    }

    private File load(java.io.File folder, String fileId) throws IOException, Failure {
        java.io.File metadata = new java.io.File(folder, fileId + ".json");
        if (!metadata.exists()) {
            throw new Failure(404, "notFound", "File not found: " + fileId + ".", "fileId");
        }
        return json.fromInputStream(new FileInputStream(metadata), StandardCharsets.UTF_8, File.class);
    }

    private File metadata(byte[] body) throws Failure {
        if (body.length == 0) {
            return new File();
        }
        try {
            return json.fromInputStream(new ByteArrayInputStream(body), StandardCharsets.UTF_8, File.class);
        } catch (IOException | IllegalArgumentException e) {
            throw new Failure(400, "parseError", "Parse Error", null);
        }
    }

    private Response list(java.io.File folder, GenericUrl url, String fields) throws IOException, Failure {
        String q = (String) url.getFirst("q");
        // Only a single trashed test is understood and any other q gets 400, while the real server
        // accepts its full query language.
        Matcher trashed = Pattern.compile("trashed\\s*=\\s*(true|false)").matcher(q == null ? "" : q.trim());
        if (q != null && !trashed.matches()) {
            throw new Failure(400, "invalid", "Invalid Value", "q");
        }
        String orderBy = (String) url.getFirst("orderBy");
        // Only createdTime is accepted as a sort key here; the real server also sorts by other
        // keys such as name or modifiedTime.
        if (orderBy != null && !orderBy.trim().matches("createdTime( (asc|desc))?")) {
            throw new Failure(400, "invalid", "Invalid Value", "orderBy");
        }
        List<File> found = new ArrayList<>();
        java.io.File[] entries = folder.listFiles((dir, name) -> name.endsWith(".json"));
        for (java.io.File entry : entries == null ? new java.io.File[0] : entries) {
            File file = json.fromInputStream(new FileInputStream(entry), StandardCharsets.UTF_8, File.class);
            if (q == null || file.getTrashed() == Boolean.parseBoolean(trashed.group(1))) {
                found.add(file);
            }
        }
        Comparator<File> order = Comparator.comparingLong(file -> file.getCreatedTime().getValue());
        found.sort(orderBy != null && orderBy.trim().endsWith(" desc") ? order.reversed() : order);
        // All matching files come back in one answer: pageSize and pageToken are ignored and no
        // nextPageToken is given, unlike the real server, which pages its results.
        return selected(new FileList().setKind("drive#fileList").setIncompleteSearch(false).setFiles(found), fields);
    }

    /** The resource as JSON with only the fields asked for ("*" or none = all). */
    private Response selected(GenericJson resource, String fields) throws IOException {
        // With no fields parameter the whole resource is returned, whereas the real server then
        // returns only a default subset of fields.
        GenericJson all = json.fromString(json.toString(resource), GenericJson.class);
        Object answer = fields == null ? all : select(all, fieldSpec(fields, new int[]{0}));
        return new Response(200, "application/json; charset=UTF-8", json.toByteArray(answer));
    }

    /** Parses a fields selector ("id", "files(id,name)") into field name -> inner selector (null = all). */
    private static Map<String, Object> fieldSpec(String fields, int[] at) {
        Map<String, Object> spec = new LinkedHashMap<>();
        StringBuilder name = new StringBuilder();
        while (at[0] < fields.length()) {
            char c = fields.charAt(at[0]++);
            if (c == '(') {
                spec.put(name.toString().trim(), fieldSpec(fields, at));
                name.setLength(0);
            } else if (c == ',' || c == ')') {
                if (name.toString().trim().length() > 0) {
                    spec.put(name.toString().trim(), null);
                }
                name.setLength(0);
                if (c == ')') {
                    return spec;
                }
            } else {
                name.append(c);
            }
        }
        if (name.toString().trim().length() > 0) {
            spec.put(name.toString().trim(), null);
        }
        return spec;
    }

    @SuppressWarnings("unchecked")
    private static Object select(Object value, Map<String, Object> spec) {
        if (spec == null || spec.containsKey("*")) {
            return value;
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object item : (List<Object>) value) {
                out.add(select(item, spec));
            }
            return out;
        }
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> field : spec.entrySet()) {
            Object inner = ((Map<String, Object>) value).get(field.getKey());
            if (inner != null) {
                out.put(field.getKey(), select(inner, (Map<String, Object>) field.getValue()));
            }
        }
        return out;
    }

    private Response error(Failure failure) throws IOException {
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("domain", "global");
        detail.put("reason", failure.reason);
        detail.put("message", failure.getMessage());
        if (failure.location != null) {
            detail.put("locationType", failure.code == 401 ? "header" : "parameter");
            detail.put("location", failure.location);
        }
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("errors", Collections.singletonList(detail));
        error.put("code", failure.code);
        error.put("message", failure.getMessage());
        return new Response(failure.code, "application/json; charset=UTF-8", json.toByteArray(Collections.singletonMap("error", error)));
    }

    private String newId() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return "1" + Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    private static void write(java.io.File target, byte[] data) throws IOException {
        try (OutputStream out = new FileOutputStream(target)) {
            out.write(data);
        }
    }

    private static final class Response extends LowLevelHttpResponse {
        final int status;
        final String contentType;
        final byte[] body;
        final List<String[]> headers = new ArrayList<>();

        Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        @Override
        public InputStream getContent() {
            return new ByteArrayInputStream(body);
        }

        @Override
        public String getContentEncoding() {
            return null;
        }

        @Override
        public long getContentLength() {
            return body.length;
        }

        @Override
        public String getContentType() {
            return contentType;
        }

        @Override
        public String getStatusLine() {
            return "HTTP/1.1 " + status + " " + getReasonPhrase();
        }

        @Override
        public int getStatusCode() {
            return status;
        }

        @Override
        public String getReasonPhrase() {
            switch (status) {
                case 200:
                    return "OK";
                case 308:
                    return "Resume Incomplete";
                case 401:
                    return "Unauthorized";
                case 404:
                    return "Not Found";
                case 405:
                    return "Method Not Allowed";
                default:
                    return "Bad Request";
            }
        }

        @Override
        public int getHeaderCount() {
            return headers.size();
        }

        @Override
        public String getHeaderName(int index) {
            return headers.get(index)[0];
        }

        @Override
        public String getHeaderValue(int index) {
            return headers.get(index)[1];
        }
    }
}

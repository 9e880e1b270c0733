// The in-process replacement of Google Drive's server (REST v3) that the AndroidHttp stand-in hands
// to the real Drive client. Requests are answered from a folder of this machine, with one folder per
// account (the account comes from the GoogleAuthUtil stand-in's token); a file is kept as <id>.json
// (its metadata) and <id>.content. It serves files.create and files.update (metadata only, or with
// content by multipart, media or resumable upload), files.get (metadata, or the content with
// alt=media), files.list (q, spaces, orderBy, pageSize, pageToken) and files.delete, answers only the
// fields asked for (fields, else the server's defaults) and reports errors in the server's format.
// In q, "name contains" matches the start of the name or of one of its words, as on the server.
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
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.zip.GZIPInputStream;

final class DriveServer extends HttpTransport {
    private static final String FILE_FIELDS = "kind,id,name,mimeType";
    private static final String LIST_FIELDS = "kind,nextPageToken,incompleteSearch,files(kind,id,name,mimeType)";
    private static final String FOLDER_TYPE = "application/vnd.google-apps.folder";
    private static final byte[] CRLF2 = "\r\n\r\n".getBytes(StandardCharsets.US_ASCII);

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
        final String fileId;
        final File metadata;
        final String contentType;
        final ByteArrayOutputStream received = new ByteArrayOutputStream();

        Upload(String account, String fileId, File metadata, String contentType) {
            this.account = account;
            this.fileId = fileId;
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
            String override = headers.get("x-http-method-override");
            synchronized (DriveServer.this) {
                try {
                    return handle(override != null ? override : method, new GenericUrl(url), headers, getContentType(), bytes);
                } catch (Failure failure) {
                    return error(failure);
                }
            }
        }
    }

    private Response handle(String method, GenericUrl url, Map<String, String> headers, String contentType, byte[] body) throws IOException, Failure {
        String authorization = headers.get("authorization");
        String prefix = "Bearer local-token:";
        if (authorization == null || !authorization.startsWith(prefix) || authorization.length() == prefix.length()) {
            throw new Failure(401, "required", "Login Required.", "Authorization");
        }
        String account = authorization.substring(prefix.length());
        java.io.File folder = new java.io.File(root, account.replaceAll("[^A-Za-z0-9@._+-]", "_"));
        folder.mkdirs();
        String path = url.getRawPath();
        String fields = (String) url.getFirst("fields");
        if (path.startsWith("/upload/drive/v3/files")) {
            return upload(method, url, folder, account, fileId(path, "/upload/drive/v3/files"), headers, contentType, body, fields);
        }
        // Content is also served under /download (the client's media downloads use that path).
        String fileId = fileId(path.startsWith("/download/") ? path.substring("/download".length()) : path, "/drive/v3/files");
        if (fileId == null && method.equals("GET")) {
            return list(folder, url, fields);
        } else if (fileId == null && method.equals("POST")) {
            return file(save(folder, null, metadata(body), null, null), fields);
        } else if (fileId != null && method.equals("GET")) {
            File file = load(folder, fileId);
            if ("media".equals(url.getFirst("alt"))) {
                java.io.File content = new java.io.File(folder, fileId + ".content");
                return new Response(200, file.getMimeType(), content.exists() ? readAll(new FileInputStream(content)) : new byte[0]);
            }
            return file(file, fields);
        } else if (fileId != null && method.equals("PATCH")) {
            return file(save(folder, load(folder, fileId), metadata(body), null, null), fields);
        } else if (fileId != null && method.equals("DELETE")) {
            load(folder, fileId);
            new java.io.File(folder, fileId + ".json").delete();
            new java.io.File(folder, fileId + ".content").delete();
            return new Response(204, null, new byte[0]);
        }
        throw new Failure(405, "methodNotAllowed", "Method not allowed.", null);
    }

    /** The file id after the collection's path, or null for the collection itself. */
    private static String fileId(String path, String collection) throws Failure {
        if (!path.startsWith(collection)) {
            throw new Failure(404, "notFound", "Not Found", null);
        }
        String rest = path.substring(collection.length());
        if (rest.isEmpty() || rest.equals("/")) {
            return null;
        }
        if (!rest.startsWith("/") || rest.indexOf('/', 1) >= 0) {
            throw new Failure(404, "notFound", "Not Found", null);
        }
        try {
            return URLDecoder.decode(rest.substring(1), "UTF-8");
        } catch (IOException e) {
            throw new Failure(400, "invalid", "Invalid Value", "fileId");
        }
    }

    private Response upload(String method, GenericUrl url, java.io.File folder, String account, String fileId, Map<String, String> headers, String contentType, byte[] body, String fields) throws IOException, Failure {
        String type = (String) url.getFirst("uploadType");
        if ("media".equals(type)) {
            return file(save(folder, fileId == null ? null : load(folder, fileId), new File(), contentType, body), fields);
        }
        if ("multipart".equals(type)) {
            List<byte[][]> parts = multipart(contentType, body);
            if (parts.size() != 2) {
                throw new Failure(400, "badContent", "A multipart upload holds the metadata and the media.", null);
            }
            return file(save(folder, fileId == null ? null : load(folder, fileId), metadata(parts.get(0)[1]), header(parts.get(1)[0], "content-type"), parts.get(1)[1]), fields);
        }
        if (!"resumable".equals(type)) {
            throw new Failure(400, "invalid", "Invalid Value", "uploadType");
        }
        String session = (String) url.getFirst("upload_id");
        if (session == null) {
            if (fileId != null) {
                load(folder, fileId);
            }
            String id = newId();
            uploads.put(id, new Upload(account, fileId, metadata(body), headers.get("x-upload-content-type")));
            Response started = new Response(200, null, new byte[0]);
            started.headers.add(new String[]{"Location", url.getScheme() + "://" + url.getHost() + url.getRawPath() + "?uploadType=resumable&upload_id=" + id});
            return started;
        }
        Upload upload = uploads.get(session);
        if (upload == null || !upload.account.equals(account)) {
            throw new Failure(404, "notFound", "Upload not found.", "upload_id");
        }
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
        File target = upload.fileId == null ? null : load(folder, upload.fileId);
        return file(save(folder, target, upload.metadata, upload.contentType, upload.received.toByteArray()), fields);
    }

    /** Creates (existing null) or updates a file with the given metadata and, if not null, content. */
    private File save(java.io.File folder, File existing, File changes, String contentType, byte[] content) throws IOException, Failure {
        DateTime now = new DateTime(System.currentTimeMillis());
        File file = existing;
        if (file == null) {
            file = new File().setKind("drive#file").setId(newId()).setName("Untitled").setParents(Collections.singletonList("root"))
                    .setCreatedTime(now).setTrashed(false).setStarred(false);
        }
        for (Map.Entry<String, Object> change : changes.entrySet()) {
            file.set(change.getKey(), change.getValue());
        }
        for (String parent : file.getParents()) {
            if (!parent.equals("root") && !parent.equals("appDataFolder") && !new java.io.File(folder, parent + ".json").exists()) {
                throw new Failure(404, "notFound", "File not found: " + parent + ".", "fileId");
            }
        }
        if (content != null) {
            write(new java.io.File(folder, file.getId() + ".content"), content);
            file.setSize((long) content.length);
            if (file.getMimeType() == null && contentType != null) {
                file.setMimeType(contentType);
            }
        }
        if (file.getMimeType() == null) {
            file.setMimeType("application/octet-stream");
        }
        file.setModifiedTime(now);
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
        Predicate<File> query = q == null ? file -> true : new Query(q).parse();
        String spacesParam = (String) url.getFirst("spaces");
        List<String> spaces = Arrays.asList((spacesParam == null ? "drive" : spacesParam).split(","));
        List<File> found = new ArrayList<>();
        java.io.File[] entries = folder.listFiles((dir, name) -> name.endsWith(".json"));
        for (java.io.File entry : entries == null ? new java.io.File[0] : entries) {
            File file = json.fromInputStream(new FileInputStream(entry), StandardCharsets.UTF_8, File.class);
            String space = file.getParents().contains("appDataFolder") ? "appDataFolder" : "drive";
            if (spaces.contains(space) && query.test(file)) {
                found.add(file);
            }
        }
        found.sort(order((String) url.getFirst("orderBy")));
        String pageSize = (String) url.getFirst("pageSize");
        String pageToken = (String) url.getFirst("pageToken");
        int from;
        int size;
        try {
            from = pageToken == null ? 0 : Integer.parseInt(pageToken);
            size = pageSize == null ? 100 : Math.max(1, Math.min(1000, Integer.parseInt(pageSize)));
        } catch (NumberFormatException e) {
            throw new Failure(400, "invalid", "Invalid Value", pageToken == null ? "pageSize" : "pageToken");
        }
        int to = Math.min(found.size(), from + size);
        FileList page = new FileList().setKind("drive#fileList").setIncompleteSearch(false)
                .setFiles(new ArrayList<>(found.subList(Math.min(from, to), to)));
        if (to < found.size()) {
            page.setNextPageToken(String.valueOf(to));
        }
        return selected(page, fields == null ? LIST_FIELDS : fields);
    }

    private static Comparator<File> order(String orderBy) throws Failure {
        Comparator<File> order = Comparator.comparingLong(file -> file.getCreatedTime().getValue());
        if (orderBy == null) {
            return order;
        }
        order = null;
        for (String part : orderBy.split(",")) {
            String[] words = part.trim().split("\\s+");
            Comparator<File> key;
            switch (words[0]) {
                case "createdTime":
                    key = Comparator.comparingLong(file -> file.getCreatedTime().getValue());
                    break;
                case "modifiedTime":
                    key = Comparator.comparingLong(file -> file.getModifiedTime().getValue());
                    break;
                case "name":
                case "name_natural":
                    key = Comparator.comparing(File::getName, String.CASE_INSENSITIVE_ORDER);
                    break;
                case "folder":
                    key = Comparator.comparing(file -> !FOLDER_TYPE.equals(file.getMimeType()));
                    break;
                default:
                    throw new Failure(400, "invalid", "Invalid Value", "orderBy");
            }
            if (words.length > 1 && words[1].equals("desc")) {
                key = key.reversed();
            }
            order = order == null ? key : order.thenComparing(key);
        }
        return order;
    }

    /** A files.list query: terms joined by and, or, not and parentheses. */
    private static final class Query {
        private final List<String> tokens = new ArrayList<>();
        private int at;

        Query(String q) throws Failure {
            int i = 0;
            while (i < q.length()) {
                char c = q.charAt(i);
                if (Character.isWhitespace(c)) {
                    i++;
                } else if (c == '(' || c == ')') {
                    tokens.add(String.valueOf(c));
                    i++;
                } else if (c == '\'') {
                    // A quoted value is kept with its opening quote, to tell it from a word.
                    StringBuilder value = new StringBuilder("'");
                    i++;
                    while (i < q.length() && q.charAt(i) != '\'') {
                        if (q.charAt(i) == '\\' && i + 1 < q.length()) {
                            i++;
                        }
                        value.append(q.charAt(i++));
                    }
                    if (i++ >= q.length()) {
                        throw invalid();
                    }
                    tokens.add(value.toString());
                } else if ("=!<>".indexOf(c) >= 0) {
                    boolean twoChars = i + 1 < q.length() && q.charAt(i + 1) == '=';
                    tokens.add(q.substring(i, twoChars ? i + 2 : i + 1));
                    i += twoChars ? 2 : 1;
                } else {
                    int start = i;
                    while (i < q.length() && !Character.isWhitespace(q.charAt(i)) && "()'=!<>".indexOf(q.charAt(i)) < 0) {
                        i++;
                    }
                    tokens.add(q.substring(start, i));
                }
            }
        }

        Predicate<File> parse() throws Failure {
            Predicate<File> query = or();
            if (at != tokens.size()) {
                throw invalid();
            }
            return query;
        }

        private Predicate<File> or() throws Failure {
            Predicate<File> query = and();
            while (at < tokens.size() && tokens.get(at).equals("or")) {
                at++;
                query = query.or(and());
            }
            return query;
        }

        private Predicate<File> and() throws Failure {
            Predicate<File> query = not();
            while (at < tokens.size() && tokens.get(at).equals("and")) {
                at++;
                query = query.and(not());
            }
            return query;
        }

        private Predicate<File> not() throws Failure {
            if (at < tokens.size() && tokens.get(at).equals("not")) {
                at++;
                return not().negate();
            }
            if (at < tokens.size() && tokens.get(at).equals("(")) {
                at++;
                Predicate<File> inner = or();
                if (!next().equals(")")) {
                    throw invalid();
                }
                return inner;
            }
            return term();
        }

        private Predicate<File> term() throws Failure {
            String field = next();
            String operator = next();
            if (field.startsWith("'") && operator.equals("in") && next().equals("parents")) {
                String parent = field.substring(1);
                return file -> file.getParents().contains(parent);
            }
            String value = next();
            switch (field) {
                case "name":
                    return text(File::getName, operator, quoted(value), true);
                case "mimeType":
                    return text(File::getMimeType, operator, quoted(value), false);
                case "fullText":
                    return text(file -> file.getName() + " " + (file.getDescription() == null ? "" : file.getDescription()), operator, quoted(value), false);
                case "trashed":
                case "starred":
                    if (!value.equals("true") && !value.equals("false")) {
                        throw invalid();
                    }
                    boolean wanted = Boolean.parseBoolean(value);
                    Predicate<File> flag = file -> Boolean.TRUE.equals(field.equals("trashed") ? file.getTrashed() : file.getStarred()) == wanted;
                    if (operator.equals("=")) {
                        return flag;
                    } else if (operator.equals("!=")) {
                        return flag.negate();
                    }
                    throw invalid();
                case "createdTime":
                case "modifiedTime":
                    long time;
                    try {
                        time = DateTime.parseRfc3339(quoted(value)).getValue();
                    } catch (NumberFormatException e) {
                        throw invalid();
                    }
                    Function<File, Long> of = file -> (field.equals("createdTime") ? file.getCreatedTime() : file.getModifiedTime()).getValue();
                    switch (operator) {
                        case "=":
                            return file -> of.apply(file) == time;
                        case "!=":
                            return file -> of.apply(file) != time;
                        case "<":
                            return file -> of.apply(file) < time;
                        case "<=":
                            return file -> of.apply(file) <= time;
                        case ">":
                            return file -> of.apply(file) > time;
                        case ">=":
                            return file -> of.apply(file) >= time;
                        default:
                            throw invalid();
                    }
                default:
                    throw invalid();
            }
        }

        private static Predicate<File> text(Function<File, String> of, String operator, String value, boolean wordStart) throws Failure {
            switch (operator) {
                case "=":
                    return file -> value.equals(of.apply(file));
                case "!=":
                    return file -> !value.equals(of.apply(file));
                case "contains":
                    String wanted = value.toLowerCase(Locale.ROOT);
                    return file -> {
                        String text = String.valueOf(of.apply(file)).toLowerCase(Locale.ROOT);
                        if (!wordStart) {
                            return text.contains(wanted);
                        }
                        if (text.startsWith(wanted)) {
                            return true;
                        }
                        for (String word : text.split("[^\\p{L}\\p{N}]+")) {
                            if (word.startsWith(wanted)) {
                                return true;
                            }
                        }
                        return false;
                    };
                default:
                    throw invalid();
            }
        }

        private String next() throws Failure {
            if (at >= tokens.size()) {
                throw invalid();
            }
            return tokens.get(at++);
        }

        private static String quoted(String token) throws Failure {
            if (!token.startsWith("'")) {
                throw invalid();
            }
            return token.substring(1);
        }

        private static Failure invalid() {
            return new Failure(400, "invalid", "Invalid Value", "q");
        }
    }

    private Response file(File file, String fields) throws IOException {
        return selected(file, fields == null ? FILE_FIELDS : fields);
    }

    /** The resource as JSON with only the fields asked for ("*" = all). */
    private Response selected(GenericJson resource, String fields) throws IOException {
        GenericJson all = json.fromString(json.toString(resource), GenericJson.class);
        Object answer = select(all, fieldSpec(fields, new int[]{0}));
        return new Response(200, "application/json; charset=UTF-8", json.toByteArray(answer));
    }

    /** Parses a fields selector ("kind,files(id,name)", "files/id") into field name -> inner selector (null = all). */
    private static Map<String, Object> fieldSpec(String fields, int[] at) {
        Map<String, Object> spec = new LinkedHashMap<>();
        StringBuilder name = new StringBuilder();
        while (at[0] < fields.length()) {
            char c = fields.charAt(at[0]++);
            if (c == '(') {
                addField(spec, name.toString().trim(), fieldSpec(fields, at));
                name.setLength(0);
            } else if (c == ',' || c == ')') {
                addField(spec, name.toString().trim(), null);
                name.setLength(0);
                if (c == ')') {
                    return spec;
                }
            } else {
                name.append(c);
            }
        }
        addField(spec, name.toString().trim(), null);
        return spec;
    }

    @SuppressWarnings("unchecked")
    private static void addField(Map<String, Object> spec, String name, Map<String, Object> inner) {
        if (name.isEmpty()) {
            return;
        }
        int slash = name.indexOf('/');
        if (slash >= 0) {
            Map<String, Object> nested = new LinkedHashMap<>();
            addField(nested, name.substring(slash + 1), inner);
            addField(spec, name.substring(0, slash), nested);
        } else if (!spec.containsKey(name) || inner == null) {
            spec.put(name, inner);
        } else if (spec.get(name) != null) {
            ((Map<String, Object>) spec.get(name)).putAll(inner);
        }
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

    /** The parts of a multipart body, each as {headers, content}. */
    private static List<byte[][]> multipart(String contentType, byte[] body) throws Failure {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            throw new Failure(400, "badContent", "A multipart upload needs a boundary.", null);
        }
        String boundary = contentType.substring(at + "boundary=".length()).split(";")[0].replace("\"", "").trim();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.US_ASCII);
        List<byte[][]> parts = new ArrayList<>();
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int from = start + delimiter.length;
            int end = indexOf(body, delimiter, from);
            int split = indexOf(body, CRLF2, from);
            if (end < 0 || split < 0 || split > end) {
                break;
            }
            parts.add(new byte[][]{Arrays.copyOfRange(body, from, split), Arrays.copyOfRange(body, split + CRLF2.length, end - 2)});
            start = end;
        }
        return parts;
    }

    private static String header(byte[] headers, String name) {
        for (String line : new String(headers, StandardCharsets.UTF_8).split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase(name)) {
                return line.substring(colon + 1).trim();
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] wanted, int from) {
        for (int i = from; i <= data.length - wanted.length; i++) {
            int j = 0;
            while (j < wanted.length && data[i + j] == wanted[j]) {
                j++;
            }
            if (j == wanted.length) {
                return i;
            }
        }
        return -1;
    }

    private String newId() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return "1" + Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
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
                case 204:
                    return "No Content";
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

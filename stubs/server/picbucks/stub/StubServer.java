/*
 * Answers the app's encrypted POSTs from in-memory state. handle() serves uploaded ticket files
 * and generated art directly; for any other path it parses the form or multipart body, lets
 * answer() decrypt the "details" field and build a reply, swaps "{server}" in that reply for this
 * server's base URL, and returns it encrypted. answer() lets DOMINOZ (login) run with no session;
 * every other path needs the Token header's user, or a guest on a PUBLIC path, and gives status
 * "5" when the body's token role, or a known user's uid role, differs. Points change only in
 * book(), which puts the row first in the user's history, and user keys, row ids and withdraw,
 * payment and ticket numbers all come from the one counter seq. An unknown path or a missing
 * "details" field gives a 404; any other exception gives a 400 with the exception's text.
 */
package picbucks.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Stands in for the app's backend, which can't be had: a plain JDK HTTP server on 127.0.0.1 that
 * speaks the protocol of Api/PIC_ApiInterface. Each endpoint is a POST to its path with the
 * headers Token and Secret and the form field (for "solar" the multipart part) "details": the
 * lowercase hex of AES/CBC/NoPadding over the space-padded JSON request. The reply is
 * {"encrypt": hex of the encrypted, space-padded reply JSON}. Key, IV and app token come from the
 * system properties picbucks.key, picbucks.iv and picbucks.token, as the native stand-in reads
 * them. Users, points, history, tickets and payments live in memory; what the server offers
 * (home sections, offers, offer walls, codes, withdraw options, texts) comes from
 * stubs/catalog.json. The catalog's pictures and animations are plain placeholders made by art().
 */
public class StubServer {

    /** Request keys per endpoint, byte-exact as each Async puts them, by the role read here. */
    static final Map<String, Map<String, String>> KEYS = new HashMap<>();
    /** Endpoints that guests (the app token, or no token before login) may call. */
    static final Set<String> PUBLIC = Set.of("POPCORN", "DAVID", "SARAH", "KORUNTOWN", "NAINITAL", "LEDFROM", "JOHN", "GOKUL", "solar");
    /** Roles recorded on the user as its device record, named as in PIC_Request_Model. */
    static final String[] DEVICE = {"UserAdkey", "UserDName", "deviceVersion", "UserAppVersion", "totalOpen", "todayOpen", "UserDKey"};
    static final String AD = "UserAdkey=", MODEL = "UserDName=", RELEASE = "deviceVersion=", VERSION = "UserAppVersion=",
            OPENS = "totalOpen=", TODAY = "todayOpen=", DEV = "UserDKey=";

    static {
        keys("DOMINOZ", "first=BV4AWG9", "last=CP9OLM6", "email=WD8PYV9", "image=TT9ZGL8", "invite=DP7IMC0", AD + "FW5QLD9",
                MODEL + "FH6YLW8", RELEASE + "EE4WVB4", VERSION + "ZU2RZQ7", OPENS + "BH9JIQ3", TODAY + "MT5XKR2", DEV + "WDRR16");
        keys("UNICORN", "id=KJ3HZI0", "uid=ZE1BWE4", "token=ASADASD", AD + "CWERTY9", MODEL + "GJGHJ", RELEASE + "YUYUTYU",
                VERSION + "MHGNNBMM", OPENS + "FTYRTY", TODAY + "567UYRTY7", DEV + "RFT546");
        keys("BGMIPOI", "uid=AD9AUE9", "token=CHGVHGFH", AD + "YE9IPB9", MODEL + "SU5ZSA8", RELEASE + "YTTYHTYYH",
                VERSION + "DF7ZPM7", OPENS + "KZ4ARD4", TODAY + "IZ2SQI2", DEV + "XCFVXVX");
        keys("GOKUL", "id=GX4HNT8", "type=TY7RWQ2", "uid=MK3JDS6", "token=PL9ZCV1");
        // read by ScanAndPay_Async's parameters: FM3KCO7=upiId, QE4KOB6=name, BH9SSU8=paymentAmount
        keys("KASHTABHANJAN", "upi=FM3KCO7", "amount=BH9SSU8", "name=QE4KOB6", "uid=KI6BMM6", "token=EV4GGJ6", AD + "YX7RIU8",
                MODEL + "HJ0CAX8", RELEASE + "SDADF", VERSION + "BNNGHNFG", OPENS + "ZXCCZX", TODAY + "VBNHBNB");
        keys("HAJUMAN", "id=DI8MFB7", "uid=HK3VUJ4", "token=FDFGDFG  ", AD + "CVBCVBC", MODEL + "YUIYUI", RELEASE + "T678TYU",
                VERSION + "EDWERSAD", OPENS + "DFDVCV", TODAY + "43TVGHHG");
        keys("NAINITAL", "uid=FY8PNP5", "token=HD2BZF1", AD + "DM2ARO2", MODEL + "QW9JHB1", RELEASE + "ZK9HZN8",
                VERSION + "VL9OXG5", OPENS + "TB6GNE1", TODAY + "BO5UDR2");
        keys("solar", "email=EM4QWZ7", "message=MS9KLD2", "mobile=MB3XRT6", "withdrawId=WD6PLN1", "txn=TX2VGH8",
                "ticketId=TK7BNS4", "flag=FL5CJY9", "uid=UD8RMA3", "token=TN1HSE5");
        keys("VRINDAVAN", "uid=TB8EUT6", "token=DFBDB", AD + "QM5LIO3", MODEL + "CX0ZGG1", RELEASE + "FBBCVB",
                VERSION + "BU2BFG5", OPENS + "KN3OCK2", TODAY + "AK8IEX9");
        keys("BROCCOLI", "uid=BJ8SDA0", "token=FQ3GPX2", OPENS + "RS2MDW9", TODAY + "ZL3CAZ5", AD + "XF6HVQ4",
                VERSION + "WJ1PFR5", MODEL + "LF4UJU4");
        keys("MATHURA", "id=KA4BMX4", "uid=YC4FMK7", "token=SDCXC", AD + "VS0UCK2", MODEL + "RR3HQQ1", RELEASE + "FGHGJC",
                VERSION + "IK1AQD9", OPENS + "QK9KLB3", TODAY + "EK7ORY9");
        keys("INOXBLOU", "uid=DY8DCY8", "token=QY8LMQ0", AD + "XB9XMU5", MODEL + "AP3BZF0", RELEASE + "UT7BYM1",
                VERSION + "DI7JTN5", OPENS + "HY1TIX7", TODAY + "JY1UPK6", DEV + "SJ3RXX7");
        keys("KORUNTOWN", "uid=YP1TNX6", "token=VDFVDFVB", AD + "WV8TCK2", MODEL + "KA8SCA4", RELEASE + "HNJHJM",
                VERSION + "DN3IAI6", OPENS + "ND2ZQX0", TODAY + "QU5FSP8", DEV + "NGNGH");
        keys("POPCORN", "uid=VW8DKA6", "token=FGHFGHFG", AD + "DC9RSH5", MODEL + "RX8OUP9", RELEASE + "SADSAD",
                VERSION + "BI9STC9", OPENS + "YR7DZL0", TODAY + "TV9BFK2", DEV + "XCVXV");
        keys("MICHAEL", "uid=UP1SWI5", "token=CDFVBFG", "page=EO4BVI8", "type=SW6CYF9", AD + "QQ8JFN8", MODEL + "OL9SUD4",
                RELEASE + "DGHFGH", VERSION + "PP8UPV4", OPENS + "UL9RGX6", TODAY + "RC6IHG5", DEV + "XGFDFG");
        keys("SARAH", "uid=FS5HES8", "token=SER43534", "id=XA9OLC4", AD + "QA4MQK3", MODEL + "LN5GPG6", RELEASE + "CBCVBCVB",
                VERSION + "WC6UUH8", OPENS + "UM5HOM3", TODAY + "MZ5QMV7");
        keys("LEDFROM", "uid=SW1TSA3", "token=UG6XBB8", AD + "LX6JXS1", MODEL + "YH5DFQ4", RELEASE + "DP5MOQ1",
                VERSION + "ZJ2ZTG7", OPENS + "IY1KDB7", TODAY + "LR6VYS7");
        keys("DAVID", "uid=AR8CIF5", "token=HGJGHBN", "category=XU6JZH8", "sort=ZL3RDM7", AD + "DP9MIJ9", MODEL + "XB1SEJ9",
                RELEASE + "FGHFBH", VERSION + "OW2KQR4", OPENS + "EV3MIJ9", TODAY + "TS2KOT6");
        keys("MINRAL", "id=QT3ZKM8", "uid=UR5WDX1", "token=TK9LPF4");
        keys("SPDPAWOR", "upi=YY5EOF3", "uid=ER4IQR5", "token=DFGDFG", AD + "CVDVDF", MODEL + "VCXCVCV", RELEASE + "XCVXCV",
                VERSION + "RTERTFF", OPENS + "VBRTYFGB", TODAY + "FGUJH76UGH");
        keys("PATRICIA", "uid=YL8JGZ1", "token=AT1CXR0", "address=XH7YFX0", "id=NG2GBB0", AD + "UF1WOS4", MODEL + "MM9VKK9",
                RELEASE + "JHKHH", VERSION + "SI1QWI7", OPENS + "IV1YUB7", TODAY + "VH6LEB6");
        keys("JOHN", "id=ST2BAZ2", "uid=OB9KQZ3", AD + "GL6DNQ8");
        keys("MAHI", "id=QH1UVQ1", "uid=LQ6UFY7", "token=FVXCVCXV", AD + "JKHJMJHM", MODEL + "XCVFDHG", RELEASE + "JHKJM",
                VERSION + "IUKUK,", OPENS + "KILOILOIL ", TODAY + "43RERF");
    }

    static StubServer running;

    final JsonObject catalog;
    final String appToken;
    final SecretKeySpec key;
    final IvParameterSpec iv;
    final Map<String, User> byToken = new HashMap<>(), byEmail = new HashMap<>(), byCode = new HashMap<>();
    /** Tickets and scan-and-pay payments by "userKey/id"; a payment under its txnID and its row id. */
    final Map<String, JsonObject> tickets = new HashMap<>(), payments = new HashMap<>();
    final Set<String> checkedPayments = new HashSet<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Random random = new Random();
    int seq = 1000;
    String url;

    static final class User {
        String key, token, email, code, first = "", last = "", image = "";
        int points;
        /** Wallet rows (PIC_WalletListItem keys), newest first; earning_type tells the kind. */
        final List<JsonObject> rows = new ArrayList<>();
        final Set<String> codes = new HashSet<>(), tasks = new HashSet<>();
        final JsonObject device = new JsonObject();
    }

    /** One decrypted request, read by role through its endpoint's key table; a missing key reads "". */
    static final class Req {
        final JsonObject body;
        final Map<String, String> keys;

        Req(JsonObject body, Map<String, String> keys) {
            this.body = body;
            this.keys = keys;
        }

        String get(String role) {
            JsonElement e = keys.containsKey(role) ? body.get(keys.get(role)) : null;
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
    }

    StubServer() throws IOException {
        catalog = JsonParser.parseString(Files.readString(Paths.get("stubs/catalog.json"))).getAsJsonObject();
        appToken = System.getProperty("picbucks.token", "");
        String k = System.getProperty("picbucks.key", ""), v = System.getProperty("picbucks.iv", "");
        if (k.isEmpty() || v.isEmpty()) throw new IllegalStateException("set -Dpicbucks.key and -Dpicbucks.iv (see the pom)");
        key = new SecretKeySpec(k.getBytes(), "AES");
        iv = new IvParameterSpec(v.getBytes());
    }

    /** Starts the server once per class loader on a free port and points picbucks.url at it. */
    public static synchronized String start() throws IOException {
        if (running == null) {
            StubServer server = new StubServer();
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            http.createContext("/", server::handle);
            http.start();
            server.url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
            running = server;
        }
        System.setProperty("picbucks.url", running.url);
        return running.url;
    }

    public static void main(String[] args) throws Exception {
        System.out.println("PicBucks stand-in server at " + start());
        Thread.currentThread().join();
    }

    static void keys(String path, String... roles) {
        Map<String, String> map = new HashMap<>();
        for (String role : roles) map.put(role.substring(0, role.indexOf('=')), role.substring(role.indexOf('=') + 1));
        KEYS.put(path, map);
    }

    void handle(HttpExchange ex) throws IOException {
        int code = 200;
        byte[] out;
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            if (files.containsKey(path)) {
                out = files.get(path);
            } else if (path.startsWith("img/") || path.startsWith("anim/")) {
                out = art(path);
                ex.getResponseHeaders().set("Content-Type", path.startsWith("img/") ? "image/png" : "application/json");
            } else {
                String token = ex.getRequestHeaders().getFirst("Token");
                Map<String, byte[]> parts = parts(ex.getRequestBody().readAllBytes(), String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")));
                JsonObject envelope = new JsonObject();
                envelope.addProperty("encrypt", encrypt(answer(path, token == null ? "" : token, parts).toString().replace("{server}", url)));
                out = envelope.toString().getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json");
            }
        } catch (NoSuchElementException e) {
            code = 404;
            out = e.getMessage().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            code = 400;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream body = ex.getResponseBody()) {
            body.write(out);
        }
    }

    /**
     * The catalog's art: a PNG (img/) or a one-layer Lottie (anim/) showing, in dark sans-serif over
     * a light colour from the path, the word that the address names: its file name without the
     * extension. The word takes the most room that its lines leave it in the picture's middle, which
     * a centre-cropped view shows whole from about as wide as tall to nearly three times as wide.
     */
    static byte[] art(String path) throws IOException {
        String[] words = path.substring(path.lastIndexOf('/') + 1, path.lastIndexOf('.')).split(" ");
        boolean anim = path.startsWith("anim/");
        BufferedImage image = new BufferedImage(anim ? 120 : 240, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor(Math.floorMod(path.hashCode(), 6) / 6f, 0.35f, 0.95f));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(new Color(0x212121));
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        FontMetrics metrics = g.getFontMetrics(new Font(Font.SANS_SERIF, Font.BOLD, 100));
        float size = 0;
        List<String> lines = null;
        for (int count = 1; count <= words.length; count++) {
            List<String> split = new ArrayList<>();
            int widest = 1;
            for (int i = 0; i < count; i++) {
                split.add(String.join(" ", Arrays.copyOfRange(words, i * words.length / count, (i + 1) * words.length / count)));
                widest = Math.max(widest, metrics.stringWidth(split.get(i)));
            }
            float fits = Math.min(100f * image.getWidth() * (anim ? 0.9f : 0.42f) / widest, 100f * image.getHeight() * 0.6f / (count * metrics.getHeight()));
            if (fits > size) {
                size = fits;
                lines = split;
            }
        }
        g.setFont(metrics.getFont().deriveFont(size));
        metrics = g.getFontMetrics();
        int y = (image.getHeight() - lines.size() * metrics.getHeight()) / 2 + metrics.getAscent();
        for (String line : lines) {
            g.drawString(line, (image.getWidth() - metrics.stringWidth(line)) / 2, y);
            y += metrics.getHeight();
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        if (!anim) return png.toByteArray();
        return String.format("{\"v\":\"5.7.0\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":120,\"h\":120,\"assets\":[{\"id\":\"art\",\"w\":120,"
                + "\"h\":120,\"u\":\"\",\"p\":\"data:image/png;base64,%s\",\"e\":1}],\"layers\":[{\"ty\":2,\"ind\":1,\"refId\":\"art\","
                + "\"ip\":0,\"op\":30,\"st\":0,\"ks\":{}}]}", Base64.getEncoder().encodeToString(png.toByteArray())).getBytes(StandardCharsets.UTF_8);
    }

    /** Form fields, or multipart parts (for "solar"), by name. */
    static Map<String, byte[]> parts(byte[] body, String type) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        if (!type.startsWith("multipart/")) {
            for (String field : text.split("&")) {
                int i = field.indexOf('=');
                if (i > 0) parts.put(decode(field.substring(0, i)), decode(field.substring(i + 1)).getBytes(StandardCharsets.ISO_8859_1));
            }
            return parts;
        }
        for (String part : text.split(Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (head > 0 && name.find() && name.start() < head) {
                parts.put(name.group(1), part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        return parts;
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    String decrypt(String hex) throws GeneralSecurityException {
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, key, iv);
        return new String(cipher.doFinal(data), StandardCharsets.UTF_8).trim();
    }

    /** Pads with spaces, which PIC_Cipher.decrypt keeps and Gson skips. */
    String encrypt(String json) throws GeneralSecurityException {
        byte[] plain = json.getBytes(StandardCharsets.UTF_8);
        byte[] padded = Arrays.copyOf(plain, (plain.length + 15) / 16 * 16);
        Arrays.fill(padded, plain.length, padded.length, (byte) ' ');
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);
        StringBuilder hex = new StringBuilder();
        for (byte b : cipher.doFinal(padded)) hex.append(String.format("%02x", b & 0xff));
        return hex.toString();
    }

    JsonObject answer(String path, String token, Map<String, byte[]> parts) throws GeneralSecurityException {
        Map<String, String> keys = KEYS.get(path);
        if (keys == null || !parts.containsKey("details")) throw new NoSuchElementException("no endpoint /" + path);
        Req r = new Req(JsonParser.parseString(decrypt(new String(parts.get("details"), StandardCharsets.ISO_8859_1))).getAsJsonObject(), keys);
        if (path.equals("DOMINOZ")) return login(r);
        User u = byToken.get(token);
        boolean guest = u == null && (token.isEmpty() || token.equals(appToken)) && PUBLIC.contains(path);
        if (u == null && !guest || keys.containsKey("token") && !r.get("token").equals(token) || u != null && keys.containsKey("uid") && !r.get("uid").equals(u.key)) {
            return reply("5", null, "Your session has expired. Please sign in again.");
        }
        if (u != null) for (String role : DEVICE) if (!r.get(role).isEmpty()) u.device.addProperty(role, r.get(role));
        switch (path) {
            case "POPCORN": return home(u);
            case "INOXBLOU": return reply("1", u, "Success");
            case "BROCCOLI": return with(reply("1", u, "Success"), "UserInfo", info(u));
            case "BGMIPOI": return delete(u);
            case "DAVID": return offers(u, r.get("category"), r.get("sort"));
            case "SARAH": return offerDetails(u, r.get("id"));
            case "GOKUL": return share(u, r.get("id"), r.get("type"));
            case "KORUNTOWN": return with(reply("1", u, "Success"), "offerWallsDataList", catalog.get("offerWalls"));
            case "MINRAL": return quickTask(u, r.get("id"));
            case "NAINITAL": return merge(reply("1", u, "Success"), catalog.getAsJsonObject("giveaway"));
            case "UNICORN": return claimCode(u, r.get("id").trim());
            case "VRINDAVAN": return refer(u);
            case "MICHAEL": return history(u, r.get("type"), r.get("page"));
            case "LEDFROM": return merge(reply("1", u, "Success"), catalog.getAsJsonObject("withdrawTypes"));
            case "JOHN": return withdrawOptions(u, r.get("id"));
            case "PATRICIA": return withdraw(u, r.get("id"), r.get("address").trim());
            case "SPDPAWOR": return validateUpi(u, r.get("upi").trim());
            case "KASHTABHANJAN": return pay(u, r.get("upi"), r.get("name"), r.get("amount"));
            case "HAJUMAN": return paymentStatus(u, r.get("id"));
            case "MAHI": return paymentDetails(u, r.get("id"));
            case "solar": return submitTicket(u, r, parts);
            case "MATHURA": return ticket(u, r.get("id"));
            default: throw new NoSuchElementException("no endpoint /" + path);
        }
    }

    JsonObject login(Req r) {
        String email = r.get("email").trim().toLowerCase(Locale.ROOT), invite = r.get("invite").trim();
        if (email.isEmpty()) return reply("0", null, "Please sign in with an email account.");
        User u = byEmail.get(email);
        if (u == null) {
            User owner = byCode.get(invite.toUpperCase(Locale.ROOT));
            if (!invite.isEmpty() && owner == null) return reply("0", null, "Invalid referral code.");
            u = new User();
            u.key = String.valueOf(++seq);
            u.token = UUID.randomUUID().toString().replace("-", "");
            u.email = email;
            do u.code = inviteCode(); while (byCode.containsKey(u.code));
            byEmail.put(email, u);
            byToken.put(u.token, u);
            byCode.put(u.code, u);
            named(u, r);
            book(u, num("signupBonus"), row("bonus", "Sign-up bonus", ""));
            if (owner != null) {
                JsonObject points = row("refer", "Referral bonus", u.image), friend = row("referUser", u.first + " " + u.last, u.image);
                for (JsonObject row : List.of(points, friend)) {
                    row.addProperty("UserFirst", u.first);
                    row.addProperty("UserLast", u.last);
                }
                friend.addProperty("WItAmount", String.valueOf(num("referrerBonus")));
                owner.rows.add(0, friend);
                book(owner, num("referrerBonus"), points);
            }
        } else {
            named(u, r);
        }
        for (String role : DEVICE) if (!r.get(role).isEmpty()) u.device.addProperty(role, r.get(role));
        return with(reply("1", u, "Welcome to PicBucks!"), "UserInfo", info(u));
    }

    static void named(User u, Req r) {
        if (!r.get("first").isEmpty()) u.first = r.get("first").trim();
        if (!r.get("last").isEmpty()) u.last = r.get("last").trim();
        if (!r.get("image").isEmpty()) u.image = r.get("image").trim();
    }

    String inviteCode() {
        StringBuilder code = new StringBuilder("PB");
        for (int i = 0; i < 6; i++) code.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
        return code.toString();
    }

    JsonObject info(User u) {
        JsonObject o = u.device.deepCopy();
        o.addProperty("UserKey", u.key);
        o.addProperty("UserUToken", u.token);
        o.addProperty("UserEarn", String.valueOf(u.points));
        o.addProperty("UserFirst", u.first);
        o.addProperty("UserLast", u.last);
        o.addProperty("UserEmail", u.email);
        o.addProperty("UserProimg", u.image);
        o.addProperty("UserMobNo", "");
        o.addProperty("UserInviteCode", u.code);
        o.addProperty("UserInviteLink", link(u));
        return o;
    }

    JsonObject delete(User u) {
        byToken.remove(u.token);
        byEmail.remove(u.email);
        byCode.remove(u.code);
        payments.keySet().removeIf(k -> k.startsWith(u.key + "/"));
        tickets.keySet().removeIf(k -> k.startsWith(u.key + "/"));
        return reply("1", null, "Your account has been deleted.");
    }

    JsonObject home(User u) {
        JsonObject home = catalog.getAsJsonObject("home").deepCopy();
        for (JsonElement section : home.getAsJsonArray("ShreeGanesh")) {
            if (u != null && str(section, "typeOf").equals("Quicktask")) {
                section.getAsJsonObject().getAsJsonArray("dataset").asList().removeIf(t -> u.tasks.contains(str(t, "homeiddata")));
            }
        }
        return merge(reply("1", u, "Success"), home);
    }

    JsonObject offers(User u, String category, String sort) {
        List<JsonElement> list = new ArrayList<>();
        JsonArray trending = new JsonArray();
        for (JsonElement o : catalog.getAsJsonArray("offers")) {
            if (category.isEmpty() || category.equals("0") || category.equals(str(o, "taskType"))) list.add(o);
            if (str(o, "isTrending").equals("1")) trending.add(o);
        }
        // sort "1": most points first; otherwise catalog order
        if (sort.equals("1")) list.sort((a, b) -> Integer.parseInt(str(b, "homepointdata")) - Integer.parseInt(str(a, "homepointdata")));
        JsonObject o = page(reply("1", u, "Success"), "TASKOffersPlay", list, "1", Math.max(1, list.size()));
        o.add("TASKHorizontalLIST", trending);
        o.add("taskCategoryList", catalog.get("offerCategories"));
        o.addProperty("TASKALLCount", list.size());
        o.addProperty("TASKHighPoint", list.isEmpty() ? 0 : list.stream().mapToInt(e -> Integer.parseInt(str(e, "homepointdata"))).max().getAsInt());
        return o;
    }

    JsonObject offer(String id) {
        for (JsonElement o : catalog.getAsJsonArray("offers")) if (str(o, "homeiddata").equals(id)) return o.getAsJsonObject();
        return null;
    }

    JsonObject offerDetails(User u, String id) {
        JsonObject offer = offer(id);
        if (offer == null) return reply("0", u, "This offer is no longer available.");
        JsonObject o = with(reply("1", u, "Success"), "GAMETAskDetails", offer);
        o.addProperty("TASKShowIntersTitial", "0");
        return o;
    }

    JsonObject share(User u, String id, String type) {
        JsonObject offer = offer(id);
        if (offer == null) return reply("0", u, "This offer is no longer available.");
        JsonObject o = merge(reply("1", u, "Success"), fill(catalog.get("share"), "task", id, "title", str(offer, "titleLabel"),
                "points", str(offer, "homepointdata"), "image", str(offer, "pictureAsset"), "code", u == null ? "" : u.code).getAsJsonObject());
        o.addProperty("typeOf", type);
        return o;
    }

    JsonObject quickTask(User u, String id) {
        for (JsonElement section : catalog.getAsJsonObject("home").getAsJsonArray("ShreeGanesh")) {
            if (!str(section, "typeOf").equals("Quicktask")) continue;
            for (JsonElement task : section.getAsJsonObject().getAsJsonArray("dataset")) {
                if (!str(task, "homeiddata").equals(id)) continue;
                if (!u.tasks.add(id)) return reply("0", u, "This task is already completed.");
                JsonObject row = row("task", str(task, "titleLabel"), str(task, "symbol"));
                row.addProperty("taskTitle", str(task, "titleLabel"));
                row.add("scratchedDate", row.get("entryDate"));
                row.add("scratchCardPoints", task.getAsJsonObject().get("homepointdata"));
                book(u, Integer.parseInt(str(task, "homepointdata")), row);
                return with(reply("1", u, str(task, "homepointdata") + " points have been added to your wallet."), "homepointdata", task.getAsJsonObject().get("homepointdata"));
            }
        }
        return reply("0", u, "This task is not available.");
    }

    JsonObject claimCode(User u, String code) {
        for (JsonElement c : catalog.getAsJsonObject("giveaway").getAsJsonArray("GIVECodeList")) {
            String id = str(c, "homeiddata");
            if (!code.equalsIgnoreCase(str(c, "GIVEAwayCode"))) continue;
            if (!u.codes.add(id)) return reply("0", u, "You have already claimed this code.");
            JsonObject row = row("code", str(c, "titleLabel"), str(c, "symbol"));
            row.addProperty("couponeCode", str(c, "GIVEAwayCode"));
            book(u, Integer.parseInt(str(c, "homepointdata")), row);
            return with(reply("1", u, "Congratulations! " + str(c, "homepointdata") + " points have been added to your wallet."), "homepointdata", c.getAsJsonObject().get("homepointdata"));
        }
        return reply("0", u, "This code is not valid.");
    }

    JsonObject refer(User u) {
        int friends = 0, earned = 0;
        for (JsonObject row : u.rows) {
            if (kind(row).equals("referUser")) friends++;
            if (kind(row).equals("refer")) earned += Integer.parseInt(str(row, "points"));
        }
        JsonObject o = merge(reply("1", u, "Success"), fill(catalog.get("refer"), "code", u.code, "link", link(u), "points", String.valueOf(num("referrerBonus"))).getAsJsonObject());
        o.addProperty("UserInviteCode", u.code);
        o.addProperty("UserInviteLink", link(u));
        o.addProperty("TotalReferaals", String.valueOf(friends));
        o.addProperty("totalReferralRevenue", String.valueOf(earned));
        return o;
    }

    JsonObject history(User u, String type, String page) {
        JsonElement kinds = catalog.getAsJsonObject("historyTypes").get(type);
        if (kinds == null) return reply("0", u, "Unknown history type.");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : u.rows) if (kinds.getAsJsonArray().contains(new JsonPrimitive(kind(row)))) rows.add(row);
        return page(reply("1", u, "Success"), "dataset", rows, page, num("pageSize"));
    }

    JsonObject withdrawOptions(User u, String type) {
        JsonArray options = catalog.getAsJsonObject("withdrawOptions").getAsJsonArray(type), mine = new JsonArray();
        if (options == null) return reply("0", u, "This withdraw type is not available.");
        if (u != null) for (JsonObject row : u.rows) if (kind(row).equals("withdraw") && str(row, "withdraw_type").equals(type)) mine.add(row);
        return with(with(reply("1", u, "Success"), "WithdrawDataList", options), "POWalletlist", mine);
    }

    JsonObject withdraw(User u, String id, String address) {
        for (Map.Entry<String, JsonElement> type : catalog.getAsJsonObject("withdrawOptions").entrySet()) {
            for (JsonElement option : type.getValue().getAsJsonArray()) {
                if (!str(option, "homeiddata").equals(id)) continue;
                String pattern = str(option, "REEDRegxpatten");
                if (!pattern.isEmpty() && !address.matches(pattern)) return reply("0", u, "Please enter a valid " + str(option, "WithINPUT") + ".");
                int points = Integer.parseInt(str(option, "withMINPoint"));
                if (u.points < points) return reply("0", u, "You don't have enough points for this withdrawal. Earn more points and try again.");
                JsonObject row = row("withdraw", str(option, "titleLabel"), str(option, "symbol"));
                row.addProperty("txnID", "WD" + (++seq));
                row.addProperty("isDeliverd", "0");
                row.addProperty("withdraw_type", type.getKey());
                row.addProperty("mobileNo", address);
                row.add("WItAmount", option.getAsJsonObject().get("WItAmount"));
                book(u, -points, row);
                JsonObject o = with(reply("1", u, "Your withdrawal request has been placed."), "ScanTXNID", row.get("txnID"));
                return with(o, "entryDate", row.get("entryDate"));
            }
        }
        return reply("0", u, "This withdraw option is not available.");
    }

    JsonObject validateUpi(User u, String upi) {
        JsonObject sp = catalog.getAsJsonObject("scanPay");
        String name = "", amount = "0";
        if (upi.startsWith("upi://")) {
            // a scanned QR text: upi://pay?pa=ID&pn=NAME&am=AMOUNT
            Map<String, byte[]> query = parts(upi.substring(upi.indexOf('?') + 1).getBytes(StandardCharsets.ISO_8859_1), "");
            upi = query.containsKey("pa") ? new String(query.get("pa"), StandardCharsets.ISO_8859_1) : "";
            if (query.containsKey("pn")) name = new String(query.get("pn"), StandardCharsets.ISO_8859_1);
            if (query.containsKey("am")) amount = new String(query.get("am"), StandardCharsets.ISO_8859_1);
        }
        if (!upi.matches(str(sp, "upiPattern"))) return reply("0", u, "Please scan a valid UPI QR code.");
        for (JsonElement payee : sp.getAsJsonArray("payees")) if (str(payee, "upi").equalsIgnoreCase(upi)) name = str(payee, "name");
        if (name.isEmpty()) return reply("0", u, "This UPI ID could not be verified.");
        JsonObject o = reply("1", u, "UPI ID verified.");
        for (String k : List.of("ValidUPIImage", "ValidExtracharge", "MINPayAmount", "MINPayAmountsForCharge", "homeNote")) o.add(k, sp.get(k));
        o.addProperty("ValidUPIID", upi);
        o.addProperty("ValidRecipientName", name);
        o.addProperty("ValidPaymentAmount", amount);
        return o;
    }

    JsonObject pay(User u, String upi, String name, String amountText) {
        JsonObject sp = catalog.getAsJsonObject("scanPay");
        if (!upi.matches(str(sp, "upiPattern"))) return reply("0", u, "Please scan a valid UPI QR code.");
        int amount;
        try {
            amount = Integer.parseInt(amountText.trim());
        } catch (NumberFormatException e) {
            return reply("0", u, "Please enter a valid amount.");
        }
        int min = Integer.parseInt(str(sp, "MINPayAmount"));
        if (amount < min) return reply("0", u, "Payment should be minimum " + min + " Rs.");
        // as the app reckons it: amount x PaisaValue, plus the fee below MINPayAmountsForCharge
        int points = amount * Integer.parseInt(str(catalog.get("home"), "PaisaValue"))
                + (amount < Integer.parseInt(str(sp, "MINPayAmountsForCharge")) ? Integer.parseInt(str(sp, "ValidExtracharge")) : 0);
        if (u.points < points) return reply("0", u, "You don't have enough points to make payment. Earn more points and then try again.");
        JsonObject row = row("pay", "Paid to " + name, str(sp, "ValidUPIImage"));
        String txn = "SP" + (++seq);
        row.addProperty("txnID", txn);
        row.addProperty("payMentFrom", name);
        row.addProperty("emailID", upi);
        row.addProperty("WItAmount", String.valueOf(amount));
        row.addProperty("isDeliverd", "0");
        row.addProperty("withdraw_type", "10");
        book(u, -points, row);
        payments.put(u.key + "/" + txn, row);
        payments.put(u.key + "/" + str(row, "id"), row);
        JsonObject o = with(reply("1", u, "Your payment is being processed."), "ScanTXNID", row.get("txnID"));
        o.add("payPartner", sp.get("payPartner"));
        o.add("entryDate", row.get("entryDate"));
        o.addProperty("scanShareText", shareText(u, row));
        return o;
    }

    /** The first check of a payment finds it pending ("2"); later checks find it paid ("1"). */
    JsonObject paymentStatus(User u, String id) {
        JsonObject row = payments.get(u.key + "/" + id);
        if (row == null) return reply("0", u, "Payment not found.");
        if (checkedPayments.add(str(row, "txnID"))) return with(reply("2", u, "Your payment is pending."), "ScanTXNID", row.get("txnID"));
        if (str(row, "isDeliverd").equals("0")) {
            row.addProperty("isDeliverd", "1");
            row.addProperty("deliveryDate", now());
        }
        JsonObject o = with(reply("1", u, "Payment successful."), "ScanTXNID", row.get("txnID"));
        o.add("payPartner", catalog.getAsJsonObject("scanPay").get("payPartner"));
        return with(o, "entryDate", row.get("deliveryDate"));
    }

    JsonObject paymentDetails(User u, String id) {
        JsonObject row = payments.get(u.key + "/" + id);
        if (row == null) return reply("0", u, "Payment not found.");
        JsonObject o = with(reply("1", u, "Success"), "PaymentDetails", row);
        o.add("ValidUPIImage", catalog.getAsJsonObject("scanPay").get("ValidUPIImage"));
        o.addProperty("scanShareText", shareText(u, row));
        return o;
    }

    String shareText(User u, JsonObject row) {
        return fill(catalog.getAsJsonObject("scanPay").get("scanShareText"), "amount", str(row, "WItAmount"), "name", str(row, "payMentFrom"), "link", link(u)).getAsString();
    }

    /** Raises a ticket (a withdraw row named by withdrawId gets its id), or updates the user's ticket ticketId. */
    JsonObject submitTicket(User u, Req r, Map<String, byte[]> parts) {
        String message = r.get("message").trim(), owner = u == null ? "" : u.key;
        if (message.isEmpty()) return reply("0", u, "Please enter your query.");
        JsonObject ticket = tickets.get(owner + "/" + r.get("ticketId"));
        if (ticket != null) {
            ticket.addProperty("TIKETQuery", message);
            return reply("1", u, "Your ticket has been updated.");
        }
        String id = "T" + (++seq);
        ticket = new JsonObject();
        ticket.addProperty("TIKETQuery", message);
        ticket.addProperty("TIKETReplay", "");
        ticket.addProperty("TICKETPAY", r.get("txn"));
        ticket.addProperty("pictureAsset", "");
        for (String role : List.of("email", "mobile", "withdrawId", "flag")) ticket.addProperty(role, r.get(role));
        for (Map.Entry<String, byte[]> file : parts.entrySet()) {
            if (file.getKey().equals("details")) continue;
            files.put("files/" + id, file.getValue());
            ticket.addProperty("pictureAsset", url + "files/" + id);
        }
        tickets.put(owner + "/" + id, ticket);
        if (u != null) for (JsonObject row : u.rows) if (str(row, "id").equals(r.get("withdrawId"))) row.addProperty("raisedTicketId", id);
        return reply("1", u, "Thank you! Your query has been submitted as ticket " + id + ".");
    }

    JsonObject ticket(User u, String id) {
        JsonObject ticket = tickets.get(u.key + "/" + id);
        if (ticket == null) return reply("0", u, "Ticket not found.");
        return merge(reply("1", u, "Success"), ticket);
    }

    JsonObject reply(String status, User u, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        o.add("AdvertiseFailLink", catalog.get("AdvertiseFailLink"));
        o.addProperty("UserEarn", u == null ? "0" : String.valueOf(u.points));
        return o;
    }

    /** A wallet row of the given kind; book() sets its points. */
    JsonObject row(String kind, String title, String image) {
        JsonObject row = new JsonObject();
        row.addProperty("id", String.valueOf(++seq));
        row.addProperty("earning_type", kind);
        row.addProperty("title", title);
        row.addProperty("icon", image);
        row.addProperty("image", image);
        row.addProperty("entryDate", now());
        return row;
    }

    static void book(User u, int points, JsonObject row) {
        u.points += points;
        row.addProperty("points", String.valueOf(Math.abs(points)));
        row.addProperty("settleAmount", (points < 0 ? "-" : "+") + Math.abs(points));
        row.addProperty("type", points < 0 ? "0" : "1");
        u.rows.add(0, row);
    }

    /** One page (1-based) of the list under key, with currentPage, TASKALLPage and totalIteam. */
    static JsonObject page(JsonObject reply, String key, List<? extends JsonElement> all, String page, int size) {
        int p;
        try {
            p = Math.max(1, Integer.parseInt(page.trim()));
        } catch (NumberFormatException e) {
            p = 1;
        }
        JsonArray items = new JsonArray();
        for (int i = (p - 1) * size; i < Math.min(all.size(), p * size); i++) items.add(all.get(i));
        reply.add(key, items);
        reply.addProperty("currentPage", String.valueOf(p));
        reply.addProperty("TASKALLPage", Math.max(1, (all.size() + size - 1) / size));
        reply.addProperty("totalIteam", all.size());
        return reply;
    }

    /** The template with each {name} replaced by its value. */
    static JsonElement fill(JsonElement template, String... vars) {
        String s = template.toString();
        for (int i = 0; i < vars.length; i += 2) {
            String value = new JsonPrimitive(vars[i + 1]).toString();
            s = s.replace("{" + vars[i] + "}", value.substring(1, value.length() - 1));
        }
        return JsonParser.parseString(s);
    }

    static JsonObject merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) into.add(e.getKey(), e.getValue().deepCopy());
        return into;
    }

    static JsonObject with(JsonObject o, String key, JsonElement value) {
        o.add(key, value);
        return o;
    }

    static String str(JsonElement o, String key) {
        JsonElement e = o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String kind(JsonObject row) {
        return str(row, "earning_type");
    }

    int num(String name) {
        return catalog.get(name).getAsInt();
    }

    String link(User u) {
        return u == null ? "" : catalog.get("inviteLink").getAsString().replace("{code}", u.code);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}

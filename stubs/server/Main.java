/*
 * All state is held in memory and rebuilt by seed on each start, so nothing the app sends outlives
 * stop(); handle is synchronized, so requests are served one at a time.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's server (stubs/server), plain JDK: com.sun.net.httpserver and ImageIO.
 * It answers every endpoint of com.bralatia.game.pixel.cn.net.RequestApi at base + "painting/...",
 * with the JSON keys of the bean each one decodes into, keeps in memory what the app sends
 * (users, uploads with their picture, likes, follows, diamonds, tasks, topics, posts), and serves
 * the pictures it draws (small PNG pixel pictures) and receives at base + "img/<name>".
 * Seed: 45 templates (4 categories, every 5th locked), 25 public uploads by two users, 3 topics
 * of 6 templates each (the template tab's banners, with a link banner after them), 6 posts.
 * The drawer home's update check reads base + "config/painting_config.config": {version, url}.
 * Stat codes: 10000 ok, 10004 end of a list (empty page, cursor unchanged), 10006 a login is
 * needed (uid -1 or empty token) or the token is not the one handed out, 10001 refused (not enough
 * diamonds, already taken today, unknown id, and every payment check: orders stay unpaid).
 * Lists are newest first and paged by minId: the next page holds ids below the last one sent.
 * Diamonds: 100 to start; unlock 60, charged upload 30, a tool 10; sign-in and the like/share/rate
 * rewards +10, a finished picture +2 (doubled after an ad), a shop video +5 (5 a day). One free
 * upload a day. A post is listed as a work: pixelsId is the post id, uploadId the picture it shows,
 * view its likes.
 * Start alone: mvn -q -o compile, then java -cp target/classes server.Main [port] (default 8080);
 * it prints the base URL to give the app as -Dpixel.server.url=...
 */
public class Main implements HttpHandler {
    static final int OK = 10000, REFUSED = 10001, END = 10004, NO_LOGIN = 10006;
    static final String[] CATEGORIES = {"圆形", "方形", "三角", "爱心"};
    static final int[] COLORS = {0xE53935, 0x1E88E5, 0x43A047, 0xFDD835, 0x8E24AA, 0xFB8C00};
    static final int[] PRIZES = {5, 10, 15, 20, 30, 50, 5, 10};
    /** Endpoints that also answer without a login. */
    static final Set<String> OPEN = new HashSet<>(Arrays.asList("v2/login.do", "v3/pixels.do", "click.do",
            "smallPic.do", "v2/uploads.do", "search.do", "report.do", "v3/push.do", "saveShare.do",
            "v5/pixelList.do", "v3/uploadList.do", "v3/otherUploadList.do", "v3/themeIndex.do",
            "v3/themeList.do", "v4/postList.do", "v4/otherPostList.do", "v4/postInfo.do"));

    interface Item {
        int id();

        Map<String, Object> json(User me);
    }

    class User implements Item {
        int id, diamonds = 100, videos, done, uploads, tools, shares, lotteryResult = -1;
        String name, pic, token, account, pushToken, freeDay = "", signDay = "", videoDay = "";
        boolean[] rewarded = new boolean[3];
        boolean taskRewarded;
        Set<Integer> following = new TreeSet<>(), unlocked = new HashSet<>(), topics = new TreeSet<>();
        Map<String, Integer> toolCounts = new TreeMap<>();

        public int id() {
            return id;
        }

        public Map<String, Object> json(User me) {
            return map("uid", id, "userName", name, "userPic", pic,
                    "isFollow", me != null && me.following.contains(id) ? 1 : 0);
        }
    }

    class Work implements Item {
        int id, uid, width, difficult, view, categoryId;
        boolean upload, open = true, locked;
        String tags = "";

        public int id() {
            return id;
        }

        public Map<String, Object> json(User me) {
            String big = base + "img/w" + id + ".png", mini = base + "img/w" + id + "_mini.png";
            User owner = users.get(uid);
            return map("pixelsId", id, "uploadId", upload ? id : 0, "uid", uid, "state", 0,
                    "picUrl", big, "previewUrl", big, "downloadUrl", big, "picMiniUrl", mini, "previewMiniUrl", mini,
                    "uploadPicUrl", upload ? base + "img/w" + id + ".jpg" : big, "view", view,
                    "width", width, "height", width, "bitmapWidth", width, "difficult", difficult, "tags", tags,
                    "userName", owner == null ? null : owner.name, "userPic", owner == null ? null : owner.pic,
                    "isUnlock", locked && (me == null || !me.unlocked.contains(id)) ? 0 : 1);
        }
    }

    class Topic implements Item {
        int id;
        String title, desc, color;
        List<Work> works = new ArrayList<>();

        public int id() {
            return id;
        }

        public Map<String, Object> json(User me) {
            List<Object> list = new ArrayList<>();
            for (Work w : works) {
                list.add(w.json(me));
            }
            return map("stat", OK, "id", id, "type", 1, "title", title, "banner", base + "img/t" + id + ".png",
                    "desc", desc, "color", color, "shareDesc", title + "：" + desc, "list", list);
        }
    }

    class Post implements Item {
        int id, uid, pixelId, refId;
        String points, picName;
        Set<Integer> likes = new HashSet<>();

        public int id() {
            return id;
        }

        public Map<String, Object> json(User me) {
            String pic = base + "img/" + picName;
            User owner = users.get(uid);
            return map("pixelsId", id, "uploadId", pixelId, "uid", uid, "state", 0, "picUrl", pic, "previewUrl", pic,
                    "uploadPicUrl", pic, "view", likes.size(), "userName", owner.name, "userPic", owner.pic);
        }
    }

    private HttpServer http;
    private String base;
    private int nextId = 1, orders;
    final Map<String, byte[]> images = new HashMap<>();
    final Map<Integer, User> users = new TreeMap<>();
    final List<Work> works = new ArrayList<>();
    final List<Topic> topics = new ArrayList<>();
    final List<Post> posts = new ArrayList<>();
    public final List<Map<String, Object>> feedback = new ArrayList<>();
    final List<int[]> reports = new ArrayList<>();
    /** The version the update config offers; above the app's versionCode (none in the manifest: 0) the app offers an update. */
    public int version = 1;

    public static void main(String[] args) throws IOException {
        Main server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Server stand-in at " + server.baseUrl() + " (app: -Dpixel.server.url=" + server.baseUrl() + ")");
    }

    /** Seeds and starts a stand-in on 127.0.0.1; port 0 takes a free one. */
    public static Main start(int port) throws IOException {
        Main m = new Main();
        m.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        m.base = "http://127.0.0.1:" + m.http.getAddress().getPort() + "/funnyTuBeWeb/";
        m.seed();
        m.http.createContext("/", m);
        m.http.start();
        return m;
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * Holding the lock for the whole exchange keeps the shared lists and maps consistent without
     * other locking, but a slow upload holds up every other call.
     */
    public synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int img = path.indexOf("/img/"), api = path.indexOf("/painting/");
        byte[] out = null;
        String type = "application/json; charset=utf-8";
        try {
            if (img >= 0 && images.containsKey(path.substring(img + 5))) {
                out = images.get(path.substring(img + 5));
                type = path.endsWith(".png") ? "image/png" : "image/jpeg";
            } else if (path.endsWith("/config/painting_config.config")) {
                out = json(map("version", version, "url", base + "painting.apk")).getBytes("UTF-8");
            } else if (api >= 0) {
                Map<String, Object> answer = answer(path.substring(api + 10), new Req(ex));
                out = answer == null ? null : json(answer).getBytes("UTF-8");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
            ex.close();
            return;
        }
        if (out == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
        }
        ex.close();
    }

    /** One endpoint's answer, or null for a path RequestApi doesn't have (404). */
    Map<String, Object> answer(String ep, Req r) throws IOException {
        User me = null;
        // A uid with a wrong token is refused even on open endpoints; with no uid or no token,
        // open endpoints run with me null, which is why those cases test me before using it.
        if (r.i("uid") > 0 && r.s("token").length() > 0) {
            me = users.get(r.i("uid"));
            if (me == null || !r.s("token").equals(me.token)) return stat(NO_LOGIN);
        } else if (!OPEN.contains(ep)) {
            return stat(NO_LOGIN);
        }
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        switch (ep) {
            case "v2/login.do": {
                // Any pUid is taken as is, with no check against the sign-in platform; each login
                // replaces the token, so an older session on the same account then gets 10006.
                if (r.s("pUid").isEmpty()) return stat(REFUSED);
                String account = r.i("plat") + ":" + r.s("pUid");
                User u = null;
                for (User x : users.values()) {
                    if (account.equals(x.account)) u = x;
                }
                if (u == null) {
                    u = addUser(r.s("userName").isEmpty() ? "画友" + nextId : r.s("userName"), r.s("userPic"));
                    u.account = account;
                }
                u.token = UUID.randomUUID().toString().replace("-", "");
                return map("stat", OK, "id", u.id, "token", u.token);
            }
            case "v3/logout.do":
                me.token = null;
                return stat(OK);
            case "v3/pixels.do":
                return page(select(false, true, 0, 0), r, me);
            case "v2/uploads.do":
                return page(select(true, true, 0, 0), r, me);
            case "search.do": {
                List<Work> found = new ArrayList<>();
                for (Work w : works) {
                    if (w.open && w.tags.contains(r.s("tag")) && (r.i("difficult") == 0 || w.difficult == r.i("difficult"))) found.add(w);
                }
                return page(found, r, me);
            }
            case "click.do": {
                Work w = find(works, r.i("id"));
                if (w != null) w.view++;
                return stat(OK);
            }
            case "smallPic.do": {
                List<Object> list = new ArrayList<>();
                Object ids = r.values.get("ids");
                for (Object id : ids instanceof List ? (List<?>) ids : new ArrayList<>()) {
                    Work w = find(works, ((Number) id).intValue());
                    if (w != null) list.add(w.json(me));
                }
                return map("stat", OK, "list", list);
            }
            case "v5/pixelList.do": {
                Map<String, Object> m = page(select(false, true, r.i("categoryId"), 0), r, me);
                List<Object> tops = new ArrayList<>();
                for (Topic t : topics) {
                    tops.add(t.json(me));
                }
                m.put("categoryList", categories());
                // a link banner (type -1): its title is the address it opens
                String link = base + "img/w" + works.get(0).id + ".png";
                tops.add(map("type", -1, "title", link, "banner", link));
                m.put("topList", tops);
                return m;
            }
            case "v3/uploadList.do": {
                Map<String, Object> m = page(select(true, true, r.i("categoryId"), 0), r, me);
                m.put("categoryList", categories());
                return m;
            }
            case "v3/otherUploadList.do": {
                User u = users.get(r.i("tuid"));
                if (u == null) return stat(REFUSED);
                Map<String, Object> m = page(select(true, me != u, 0, u.id), r, me);
                m.putAll(map("userName", u.name, "userPic", u.pic, "isFollow", me != null && me.following.contains(u.id) ? 1 : 0,
                        "followers", followers(u).size(), "following", u.following.size()));
                return m;
            }
            case "v3/upload.do":
            case "v3/buyUploadDiamond.do":
                return upload(r, me, ep.equals("v3/buyUploadDiamond.do"), today);
            case "v2/deleteUpload.do": {
                Work w = find(works, r.i("id"));
                if (w == null || w.uid != me.id) return stat(REFUSED);
                works.remove(w);
                return stat(OK);
            }
            case "uploadLimited.do":
                return map("stat", OK, "allNumber", me.diamonds, "limitCount", today.equals(me.freeDay) ? 1 : 0,
                        "like", me.rewarded[0] ? 1 : 0, "share", me.rewarded[1] ? 1 : 0, "comment", me.rewarded[2] ? 1 : 0);
            case "userOther.do": {
                int t = r.i("type");
                if (t < 1 || t > 3 || me.rewarded[t - 1]) return stat(REFUSED);
                me.rewarded[t - 1] = true;
                return map("stat", OK, "allNumber", me.diamonds += 10, "addNumber", 10);
            }
            case "v3/signIn.do":
                if (today.equals(me.signDay)) return stat(REFUSED);
                me.signDay = today;
                return map("stat", OK, "allNumber", me.diamonds += 10, "addNumber", 10);
            case "pixelDone.do":
                me.done++;
                return map("stat", OK, "allNumber", me.diamonds += 2, "addNumber", 2);
            case "v3/photoDoneDouble.do":
                return map("stat", OK, "allNumber", me.diamonds += 2, "addNumber", 2);
            case "useDiamond.do":
                if (me.diamonds < 10) return stat(REFUSED);
                me.diamonds -= 10;
                me.tools++;
                addTool(me, r.i("pType") + ":" + r.i("pId"), r.i("type"));
                return map("stat", OK, "allNumber", me.diamonds);
            case "v3/photoWatch.do":
                addTool(me, r.i("photoType") + ":" + r.i("refId"), r.i("toolsType"));
                return map("stat", OK, "addNumber", 1, "allNumber", me.diamonds, "watchAdCount", me.videos);
            case "v3/photoProductInfo.do": {
                List<Object> buy = new ArrayList<>();
                String prefix = r.i("photoType") + ":" + r.i("pId") + ":";
                for (Map.Entry<String, Integer> e : me.toolCounts.entrySet()) {
                    if (e.getKey().startsWith(prefix)) {
                        buy.add(map("type", Integer.parseInt(e.getKey().substring(prefix.length())), "number", e.getValue()));
                    }
                }
                return map("stat", OK, "allNumber", me.diamonds, "watchAdCount", me.videos, "buy", buy, "use", new ArrayList<>());
            }
            case "v3/shopVideoLimit.do":
                if (!today.equals(me.videoDay)) me.videos = 0;
                return map("stat", OK, "allNumber", me.diamonds, "watchAdCount", 5 - me.videos);
            case "v3/shopVideoWatch.do":
                if (!today.equals(me.videoDay)) me.videos = 0;
                if (me.videos >= 5) return stat(REFUSED);
                me.videoDay = today;
                me.videos++;
                return map("stat", OK, "addNumber", 5, "allNumber", me.diamonds += 5, "watchAdCount", 5 - me.videos);
            case "v3/unLockPixelByDiamond.do":
            case "v3/unLockPixelByVideo.do": {
                Work w = find(works, r.i("pixelId"));
                if (w == null) return stat(REFUSED);
                if (ep.contains("Diamond") && w.locked && !me.unlocked.contains(w.id)) {
                    if (me.diamonds < 60) return stat(REFUSED);
                    me.diamonds -= 60;
                }
                me.unlocked.add(w.id);
                return map("stat", OK, "allNumber", me.diamonds);
            }
            // pay.do keeps no order, only a counter for its numbers (T1 and P1, then T2 and P2).
            case "pay.do":
                orders++;
                return map("stat", OK, "outTradeNo", "T" + orders, "prepayid", "P" + orders);
            case "buyDiamond.do":
            case "payCheck.do":
                return stat(REFUSED);
            case "v3/taskState.do":
                return tasks(me, 0);
            case "v3/taskAdd.do":
                if (r.i("type") == 1) {
                    if (!me.taskRewarded || me.lotteryResult >= 0) return stat(REFUSED);
                    // The prize comes from the clock, not a random draw: at 1000003 ms, 1000003 %
                    // 8 = 3 picks PRIZES[3] = 20 diamonds.
                    me.lotteryResult = (int) (System.currentTimeMillis() % PRIZES.length);
                    me.diamonds += PRIZES[me.lotteryResult];
                    return tasks(me, PRIZES[me.lotteryResult]);
                }
                if (me.taskRewarded || tasksLeft(me) > 0) return stat(REFUSED);
                me.taskRewarded = true;
                me.diamonds += 20;
                return tasks(me, 20);
            case "v3/shareSuccess.do":
                me.shares++;
                return map("stat", OK, "allNumber", me.diamonds);
            case "saveShare.do":
                return map("stat", OK, "url", base + "share/" + r.i("type") + "/" + r.i("pId"));
            case "v3/push.do":
                if (me != null) me.pushToken = r.s("pushToken");
                return stat(OK);
            case "report.do": {
                Map<String, Object> m = new LinkedHashMap<>(r.values);
                m.put("pictures", r.files.size());
                feedback.add(m);
                return stat(OK);
            }
            case "v3/themeIndex.do": {
                Topic t = find(topics, r.i("themeId"));
                return t == null ? stat(REFUSED) : t.json(me);
            }
            case "v3/themeList.do":
                return page(topics, r, me);
            case "themeMine.do": {
                List<Topic> mine = new ArrayList<>();
                for (Topic t : topics) {
                    if (me.topics.contains(t.id)) mine.add(t);
                }
                return page(mine, r, me);
            }
            case "themeVoteUp.do":
            case "deleteTheme.do":
                if (find(topics, r.i("themeId")) == null) return stat(REFUSED);
                if (ep.equals("deleteTheme.do")) me.topics.remove(r.i("themeId"));
                else me.topics.add(r.i("themeId"));
                return stat(OK);
            case "v3/followAndUnFollow.do": {
                User u = users.get(r.i("fuid"));
                if (u == null || u == me) return stat(REFUSED);
                if (r.i("type") == 1) me.following.add(u.id);
                else me.following.remove(u.id);
                return stat(OK);
            }
            case "v3/followList.do": {
                List<User> list = new ArrayList<>();
                for (User u : users.values()) {
                    if (r.i("type") == 2 ? u.following.contains(me.id) : me.following.contains(u.id)) list.add(u);
                }
                return page(list, r, me);
            }
            case "v3/mineInfo.do":
                return map("stat", OK, "followers", followers(me).size(), "following", me.following.size());
            case "v3/postUpload.do": {
                byte[] pic = r.files.get("pic");
                if (pic == null) return stat(REFUSED);
                Post p = new Post();
                p.id = nextId++;
                p.uid = me.id;
                p.pixelId = r.i("type");
                p.refId = r.i("refId");
                p.points = r.s("points");
                // The type is judged from the second byte alone: PNG data starts with 0x89 then
                // 'P', so it is named .png, and anything else is named .jpg.
                p.picName = "p" + p.id + (pic.length > 1 && pic[1] == 'P' ? ".png" : ".jpg");
                images.put(p.picName, pic);
                posts.add(p);
                return stat(OK);
            }
            case "v4/postList.do":
            case "v4/minePostList.do":
            case "v4/otherPostList.do": {
                int t = ep.equals("v4/minePostList.do") ? 4 : ep.equals("v4/otherPostList.do") ? 5 : r.i("type");
                if (t == 2 && me == null) return stat(NO_LOGIN);
                List<Post> list = new ArrayList<>();
                for (Post p : posts) {
                    if (t == 4 ? p.uid == me.id : t == 5 ? p.uid == r.i("tuid") : t != 2 || me.following.contains(p.uid)) {
                        list.add(p);
                    }
                }
                return page(list, r, me);
            }
            case "v4/postInfo.do": {
                Post p = find(posts, r.i("postId"));
                return p == null ? stat(REFUSED) : map("stat", OK, "points", p.points, "colors", "");
            }
            case "v3/postLike.do": {
                Post p = find(posts, r.i("postId"));
                if (p == null) return stat(REFUSED);
                if (r.i("type") == 2) p.likes.remove(me.id);
                else p.likes.add(me.id);
                return stat(OK);
            }
            case "v3/deletePost.do": {
                Post p = find(posts, r.i("postId"));
                if (p == null || p.uid != me.id) return stat(REFUSED);
                posts.remove(p);
                return stat(OK);
            }
            case "v3/postReport.do":
                reports.add(new int[]{me.id, r.i("type"), r.i("pType"), r.i("pId")});
                return stat(OK);
            default:
                return null;
        }
    }

    Map<String, Object> upload(Req r, User me, boolean charged, String today) throws IOException {
        byte[] pic = r.files.get("file");
        BufferedImage img = pic == null ? null : ImageIO.read(new ByteArrayInputStream(pic));
        int size = r.i("width");
        if (img == null || size < 1 || size > 200) return stat(REFUSED);
        if (charged ? me.diamonds < 30 : today.equals(me.freeDay)) return stat(REFUSED);
        if (charged) me.diamonds -= 30;
        else me.freeDay = today;
        Work w = addWork(me.id, true, r.i("categoryId"), 0, reduce(scale(img, size), Math.max(2, r.i("colorNum"))));
        w.open = r.i("open") != 2;
        w.tags = r.s("tags");
        images.put("w" + w.id + ".jpg", pic);
        me.uploads++;
        List<Object> list = new ArrayList<>();
        list.add(w.json(me));
        return map("stat", OK, "allNumber", me.diamonds, "buyCount", charged ? 30 : 0, "list", list);
    }

    Map<String, Object> tasks(User me, int added) {
        int[] counts = {me.done, me.uploads, me.tools, me.shares}, goals = {3, 1, 2, 1};
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < goals.length; i++) {
            list.add(map("doneCount", Math.min(counts[i], goals[i]), "taskNum", goals[i], "taskState", counts[i] >= goals[i] ? 1 : 0));
        }
        return map("stat", OK, "taskState", me.taskRewarded ? 3 : tasksLeft(me) == 0 ? 2 : 0,
                "lotteryState", me.lotteryResult >= 0 ? 1 : 0, "lotteryResult", Math.max(0, me.lotteryResult),
                "allNumber", me.diamonds, "addNumber", added, "taskList", list);
    }

    int tasksLeft(User me) {
        return (me.done < 3 ? 1 : 0) + (me.uploads < 1 ? 1 : 0) + (me.tools < 2 ? 1 : 0) + (me.shares < 1 ? 1 : 0);
    }

    void addTool(User me, String picture, int type) {
        String key = picture + ":" + type;
        me.toolCounts.put(key, me.toolCounts.containsKey(key) ? me.toolCounts.get(key) + 1 : 1);
    }

    /** Works of one kind; category 0 and uid 0 mean any, open only lists public ones. */
    List<Work> select(boolean uploads, boolean openOnly, int categoryId, int uid) {
        List<Work> list = new ArrayList<>();
        for (Work w : works) {
            if (w.upload == uploads && (w.open || !openOnly) && (categoryId == 0 || w.categoryId == categoryId)
                    && (uid == 0 || w.uid == uid)) list.add(w);
        }
        return list;
    }

    List<User> followers(User u) {
        List<User> list = new ArrayList<>();
        for (User x : users.values()) {
            if (x.following.contains(u.id)) list.add(x);
        }
        return list;
    }

    List<Object> categories() {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < CATEGORIES.length; i++) {
            list.add(map("id", i + 1, "title", CATEGORIES[i]));
        }
        return list;
    }

    /** One page, newest first: up to count items with ids below minId (any id when minId is 0). */
    Map<String, Object> page(List<? extends Item> items, Req r, User me) {
        // Example: with items whose ids run 1 to 45, minId 0 and count 20 give ids 45 down to 26
        // and minId 26; the next call with minId 26 gives 25 down to 6.
        int minId = r.i("minId"), count = r.i("count") > 0 ? r.i("count") : 20, last = minId;
        List<Object> list = new ArrayList<>();
        for (int i = items.size() - 1; i >= 0 && list.size() < count; i--) {
            Item item = items.get(i);
            if (minId == 0 || item.id() < minId) {
                list.add(item.json(me));
                last = item.id();
            }
        }
        return map("stat", list.isEmpty() ? END : OK, "minId", last, "list", list);
    }

    static <T extends Item> T find(List<T> items, int id) {
        for (T item : items) {
            if (item.id() == id) return item;
        }
        return null;
    }

    // ---- seed and pictures ----

    void seed() throws IOException {
        User bear = addUser("像素小熊", null), cat = addUser("画画的猫", null);
        for (int i = 1; i <= 45; i++) {
            int size = new int[]{16, 20, 24, 32}[(i / 4) % 4];
            Work w = addWork(0, false, (i - 1) % 4 + 1, size, draw((i - 1) % 4, size, COLORS[i % 6], COLORS[(i + 2) % 6]));
            w.difficult = size / 8 + i % 3;
            w.locked = i % 5 == 0;
            w.view = i * 37;
            w.tags = CATEGORIES[(i - 1) % 4];
        }
        for (int i = 1; i <= 25; i++) {
            int size = 20 + (i % 3) * 6;
            BufferedImage img = draw((i + 1) % 4, size, COLORS[(i + 3) % 6], COLORS[(i + 1) % 6]);
            Work w = addWork(i % 2 == 0 ? bear.id : cat.id, true, (i + 1) % 4 + 1, size, img);
            w.tags = CATEGORIES[(i + 1) % 4];
            images.put("w" + w.id + ".jpg", encode(scale(img, size * 10), "jpg"));
        }
        String[][] themes = {{"春日花园", "用暖色画一个春天", "#FF8A65"}, {"蓝色海洋", "海里的形状和颜色", "#4FC3F7"},
                {"节日快乐", "为节日涂上颜色", "#FFD54F"}};
        for (int t = 0; t < themes.length; t++) {
            Topic topic = new Topic();
            topic.id = t + 1;
            topic.title = themes[t][0];
            topic.desc = themes[t][1];
            topic.color = themes[t][2];
            for (int k = 0; k < 6; k++) {
                topic.works.add(works.get(t + k * 3));
            }
            BufferedImage banner = new BufferedImage(320, 120, BufferedImage.TYPE_INT_RGB);
            BufferedImage shape = draw(t, 80, COLORS[t], 0xFFFFFF);
            for (int y = 0; y < 120; y++) {
                for (int x = 0; x < 320; x++) {
                    banner.setRGB(x, y, x >= 120 && x < 200 && y >= 20 && y < 100 ? shape.getRGB(x - 120, y - 20)
                            : Integer.parseInt(topic.color.substring(1), 16));
                }
            }
            images.put("t" + topic.id + ".png", encode(banner, "png"));
            topics.add(topic);
        }
        for (int i = 0; i < 6; i++) {
            Post p = new Post();
            p.id = nextId++;
            p.uid = i % 2 == 0 ? bear.id : cat.id;
            p.pixelId = works.get(i).id;
            p.points = "";
            p.picName = "w" + p.pixelId + ".png";
            posts.add(p);
        }
    }

    User addUser(String name, String pic) throws IOException {
        User u = new User();
        u.id = nextId++;
        u.name = name;
        u.pic = pic;
        if (pic == null || pic.isEmpty()) {
            images.put("a" + u.id + ".png", encode(draw(0, 40, COLORS[u.id % 6], 0xFFFFFF), "png"));
            u.pic = base + "img/a" + u.id + ".png";
        }
        users.put(u.id, u);
        return u;
    }

    /** Adds a work whose picture is mini (one pixel a cell); its big picture is 10 times wider. */
    Work addWork(int uid, boolean upload, int categoryId, int difficult, BufferedImage mini) throws IOException {
        Work w = new Work();
        w.id = nextId++;
        w.uid = uid;
        w.upload = upload;
        w.categoryId = categoryId;
        w.difficult = upload ? 0 : difficult;
        w.width = mini.getWidth();
        images.put("w" + w.id + "_mini.png", encode(mini, "png"));
        images.put("w" + w.id + ".png", encode(scale(mini, mini.getWidth() * 10), "png"));
        works.add(w);
        return w;
    }

    /** A shape (0 circle, 1 square, 2 triangle, 3 heart) in color on white, a smaller one inside in color2. */
    static BufferedImage draw(int shape, int n, int color, int color2) {
        BufferedImage img = new BufferedImage(n, n, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < n; y++) {
            for (int x = 0; x < n; x++) {
                double u = (x + 0.5) / n * 2 - 1, v = (y + 0.5) / n * 2 - 1;
                img.setRGB(x, y, inside(shape, u * 2.2, v * 2.2) ? color2 : inside(shape, u * 1.1, v * 1.1) ? color : 0xFFFFFF);
            }
        }
        return img;
    }

    static boolean inside(int shape, double u, double v) {
        switch (shape) {
            case 0:
                return u * u + v * v < 0.8;
            case 1:
                return Math.abs(u) < 0.75 && Math.abs(v) < 0.75;
            case 2:
                return v < 0.7 && v > -0.8 && Math.abs(u) < (v + 0.8) * 0.55;
            default:
                double a = Math.abs(u) - 0.38, b = v + 0.2;
                return a * a + b * b < 0.16 || (v > -0.2 && v < 0.8 && Math.abs(u) < (0.8 - v) * 0.95);
        }
    }

    /** Scales to size wide (height kept in proportion) averaging the pixels each new one covers. */
    static BufferedImage scale(BufferedImage src, int size) {
        int h = Math.max(1, src.getHeight() * size / src.getWidth());
        BufferedImage out = new BufferedImage(size, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < size; x++) {
                // Each output pixel averages the source block it covers: scaling 200 wide to 20, x
                // = 3 reads source columns 30 to 39.
                int x0 = x * src.getWidth() / size, x1 = Math.max(x0 + 1, (x + 1) * src.getWidth() / size);
                int y0 = y * src.getHeight() / h, y1 = Math.max(y0 + 1, (y + 1) * src.getHeight() / h);
                long r = 0, g = 0, b = 0, n = 0;
                for (int yy = y0; yy < y1; yy++) {
                    for (int xx = x0; xx < x1; xx++) {
                        int c = src.getRGB(xx, yy);
                        r += c >> 16 & 255;
                        g += c >> 8 & 255;
                        b += c & 255;
                        n++;
                    }
                }
                out.setRGB(x, y, (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n));
            }
        }
        return out;
    }

    /** Keeps the colors most used (in steps of 32 a channel) and moves every pixel to the nearest. */
    static BufferedImage reduce(BufferedImage img, int colors) {
        final Map<Integer, Integer> counts = new HashMap<>();
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                // Each channel keeps its top 3 bits and moves to the middle of its band: 200
                // (0xC8) becomes 0xC0 | 0x10 = 208.
                int c = img.getRGB(x, y) & 0xE0E0E0 | 0x101010;
                counts.put(c, counts.containsKey(c) ? counts.get(c) + 1 : 1);
            }
        }
        List<Integer> palette = new ArrayList<>(counts.keySet());
        Collections.sort(palette, new Comparator<Integer>() {
            public int compare(Integer a, Integer b) {
                return counts.get(b) - counts.get(a);
            }
        });
        palette = palette.subList(0, Math.min(colors, palette.size()));
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                int c = img.getRGB(x, y), best = 0;
                long bestD = Long.MAX_VALUE;
                for (int p : palette) {
                    long dr = (c >> 16 & 255) - (p >> 16 & 255), dg = (c >> 8 & 255) - (p >> 8 & 255), db = (c & 255) - (p & 255);
                    if (dr * dr + dg * dg + db * db < bestD) {
                        bestD = dr * dr + dg * dg + db * db;
                        best = p;
                    }
                }
                img.setRGB(x, y, best);
            }
        }
        return img;
    }

    static byte[] encode(BufferedImage img, String format) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, format, out);
        return out.toByteArray();
    }

    // ---- requests and JSON ----

    /** A request's values (JSON body, query, multipart text parts) and its multipart files. */
    static class Req {
        final Map<String, Object> values = new LinkedHashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        Req(HttpExchange ex) throws IOException {
            String query = ex.getRequestURI().getRawQuery();
            for (String kv : query == null ? new String[0] : query.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) values.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                parts(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else if (body.length > 0) {
                // Only a body that parses as a JSON object gives values; malformed JSON throws a
                // RuntimeException from JsonReader, which handle answers with 500.
                Object json = new JsonReader(new String(body, "UTF-8")).value();
                if (json instanceof Map) {
                    for (Map.Entry<?, ?> e : ((Map<?, ?>) json).entrySet()) {
                        values.put(String.valueOf(e.getKey()), e.getValue());
                    }
                }
            }
        }

        /**
         * Parts are split on the boundary bytes and named from Content-Disposition alone; other
         * part headers, such as Content-Type, are ignored.
         */
        void parts(byte[] body, String boundary) throws IOException {
            byte[] sep = ("--" + boundary).getBytes("ISO-8859-1");
            Pattern name = Pattern.compile("(?:^|[; ])name=\"([^\"]*)\"");
            int pos = indexOf(body, sep, 0);
            while (pos >= 0 && pos + sep.length + 2 <= body.length && body[pos + sep.length] != '-') {
                int start = pos + sep.length + 2, next = indexOf(body, sep, start);
                int headEnd = indexOf(body, "\r\n\r\n".getBytes("ISO-8859-1"), start);
                if (next < 0 || headEnd < 0) break;
                String head = new String(body, start, headEnd - start, "UTF-8");
                byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
                Matcher m = name.matcher(head.substring(head.toLowerCase().indexOf("content-disposition")));
                if (m.find()) {
                    if (head.contains("filename=")) files.put(m.group(1), content);
                    else values.put(m.group(1), new String(content, "UTF-8"));
                }
                pos = next;
            }
        }

        /**
         * Missing or non-numeric values read as 0, so an absent uid counts as no login and an
         * absent minId asks for the first page.
         */
        int i(String key) {
            Object v = values.get(key);
            if (v instanceof Number) return ((Number) v).intValue();
            if (v instanceof Boolean) return (Boolean) v ? 1 : 0;
            try {
                return Integer.parseInt(String.valueOf(v).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        String s(String key) {
            Object v = values.get(key);
            return v == null ? "" : String.valueOf(v);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    static Map<String, Object> stat(int stat) {
        return map("stat", stat);
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    /**
     * Map entries whose value is null are left out rather than written as null, so a Work whose
     * owner is unknown has no userName key.
     */
    static String json(Object o) {
        if (o == null) return "null";
        if (o instanceof Number || o instanceof Boolean) return String.valueOf(o);
        StringBuilder b = new StringBuilder();
        if (o instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                if (e.getValue() != null) b.append(b.length() == 0 ? "{" : ",").append(json(e.getKey())).append(':').append(json(e.getValue()));
            }
            return b.length() == 0 ? "{}" : b.append('}').toString();
        }
        if (o instanceof Collection) {
            for (Iterator<?> it = ((Collection<?>) o).iterator(); it.hasNext(); ) {
                b.append(json(it.next())).append(it.hasNext() ? "," : "");
            }
            return "[" + b + "]";
        }
        for (char c : String.valueOf(o).toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        return "\"" + b + "\"";
    }

    /** Reads the JSON that org.json writes: objects, arrays, strings, numbers, true/false/null. */
    static class JsonReader {
        final String s;
        int p;

        JsonReader(String s) {
            this.s = s;
        }

        Object value() {
            space();
            char c = s.charAt(p);
            if (c == '{' || c == '[') {
                Map<String, Object> map = new LinkedHashMap<>();
                List<Object> list = new ArrayList<>();
                p++;
                space();
                if (s.charAt(p) == (c == '{' ? '}' : ']')) {
                    p++;
                } else {
                    do {
                        if (c == '{') {
                            space();
                            String key = string();
                            space();
                            p++;
                            map.put(key, value());
                        } else {
                            list.add(value());
                        }
                        space();
                    } while (s.charAt(p++) == ',');
                }
                return c == '{' ? map : list;
            }
            if (c == '"') return string();
            int start = p;
            while (p < s.length() && ",}] \t\r\n".indexOf(s.charAt(p)) < 0) p++;
            String t = s.substring(start, p);
            if (t.equals("true") || t.equals("false")) return Boolean.valueOf(t);
            if (t.equals("null")) return null;
            return t.matches("-?\\d+") ? (Object) Long.valueOf(t) : (Object) Double.valueOf(t);
        }

        String string() {
            StringBuilder b = new StringBuilder();
            p++;
            for (char c; (c = s.charAt(p++)) != '"'; ) {
                if (c == '\\') {
                    c = s.charAt(p++);
                    if (c == 'u') {
                        c = (char) Integer.parseInt(s.substring(p, p + 4), 16);
                        p += 4;
                    } else {
                        c = c == 'n' ? '\n' : c == 't' ? '\t' : c == 'r' ? '\r' : c == 'b' ? '\b' : c == 'f' ? '\f' : c;
                    }
                }
                b.append(c);
            }
            return b.toString();
        }

        void space() {
            while (p < s.length() && Character.isWhitespace(s.charAt(p))) p++;
        }
    }
}

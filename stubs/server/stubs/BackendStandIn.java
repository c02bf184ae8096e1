// Stand-in for the app's backend, which can't be had: a small HTTP server that answers the
// app's JSON requests from in-memory state, seeded from stubs/server/data/*.json. JDK only.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

/**
 * The backend stand-in. {@link #start(int)} binds 127.0.0.1:port (one instance per JVM);
 * paths and fields are listed in stubs/README.md. Seed files are read relative to the working
 * directory (the project root under Maven), or from the folder named by -Dstubs.data.
 */
public final class BackendStandIn {
    public static final int DEFAULT_PORT = 8719;

    private static BackendStandIn running;

    private final HttpServer server;
    private final ExecutorService pool;
    private final SecureRandom random = new SecureRandom();

    private final Map<String, Object> config;     // data/config.json, "_" keys left out
    private final String seedVersion;
    private final String updateInfo;
    private final String downloadUrl;
    private final Map<String, Object> orderData;  // data/orders.json, "_" keys left out
    private final Map<String, Object> lists;      // data/lists.json's "Lists", by list ID
    /** data/pictures.json: picture id -> its /images/ path, for /utility/ImageShow.ashx. */
    private final Map<String, Object> pictures;
    /** data/shop.json: the shops' goods categories. */
    private final Map<String, Object> shopData;
    /** /content/Show's articles by ActionID, from data/articles.json. */
    private final Map<String, Object> articles;
    /** data/forms.json: the action forms by ActionID ("Forms") and the catalogs' options ("Catalogs"). */
    private final Map<String, Object> forms;
    /** data/weibo.json: posts, their forms and the friends' feed. */
    private final Map<String, Object> weiboData;
    /** "<post ID> Comments" or "<post ID> Forwards" -> that list, newest first; seeded from weiboData. */
    private final Map<String, List<Map<String, Object>>> weiboLists = new LinkedHashMap<>();
    /** The action forms sent, in order: the form's ActionID and the values, by field key. */
    private final List<Map<String, String>> formsSent = new ArrayList<>();
    /** data/cities.json: the places of the city list, each {ID, ParentID, Name}. */
    private final List<Map<String, Object>> places;
    /** user login -> the user's receiver addresses; they start empty. */
    private final Map<String, List<Map<String, Object>>> receivers = new LinkedHashMap<>();
    private long lastReceiverId = 0;

    // state; guarded by this
    private final Map<String, User> usersByLogin = new LinkedHashMap<>();
    /** user name -> cart lines (each a JSON object); carts start empty. */
    private final Map<String, List<Map<String, Object>>> carts = new LinkedHashMap<>();
    /** token -> user name ("" for anonymous), in bind order. */
    private final Map<String, String> tokens = new LinkedHashMap<>();
    private final List<String> requests = new ArrayList<>();
    /** Config sections a test set (setConfig), served over config.json's; reset() drops them. */
    private final Map<String, Object> configOverrides = new LinkedHashMap<>();
    /** phone -> the last code sent to it and not yet used. */
    private final Map<String, String> phoneCodes = new LinkedHashMap<>();
    /** Published content, oldest first: {ID, Content, ZhuiType, ZhuiID}; starts empty. */
    private final List<Map<String, Object>> contents = new ArrayList<>();
    private long lastContentId = 0;
    private boolean registrationOpen = true;
    /** data/contentlists.json: the plain content lists, coupons and the favourites each user starts with. */
    private final Map<String, Object> contentLists;
    /** login string -> the user's favourites (each a JSON object); seeded on first use. */
    private final Map<String, List<Map<String, Object>>> favorites = new LinkedHashMap<>();
    /** login string -> the user IDs it follows. */
    private final Map<String, List<String>> follows = new LinkedHashMap<>();
    /** While set, /content/List.json is unknown (404), as when the list service is down. */
    private boolean listsDown;
    private String latestVersion;
    private int lastUserNumber = 1000;
    /** data/cart.json: the order cart's freight and coupons, "_" keys left out. */
    private final Map<String, Object> cartData;
    private long lastCartId = 0;
    /** user name -> orders, oldest first (each a JSON object, see {@link #newOrder}); start empty. */
    private final Map<String, List<Map<String, Object>>> orders = new LinkedHashMap<>();
    private long lastOrderId = 0;
    /** "<item ID>/<sku ID>" -> stock left, data/goods.json's Storage until orders take from it. */
    private final Map<String, Long> stock = new LinkedHashMap<>();
    /** Sizes in bytes of the pictures uploaded to /api/PicUpload.json, in order (a picture's PicID is its index + 1). */
    private final List<Integer> uploads = new ArrayList<>();
    private final List<Map<String, String>> shares = new ArrayList<>();
    /** ModuleID -> module page (data/modulepages.json, "_" keys left out); a test can replace one. */
    private final Map<String, Object> modulePages = new LinkedHashMap<>();
    private boolean modulePagesDown;
    /** data/messages.json: the other sides of the conversations and the goods items messages share. */
    private final Map<String, Object> messageData;
    /** contact ID -> its messages, oldest first ({ID, IsFrom, Content, SendTime, AttachID}); seeded from messageData. */
    private final Map<Long, List<Map<String, Object>>> chats = new LinkedHashMap<>();
    /** contact ID -> its messages not yet read; reading the conversation clears it. */
    private final Map<Long, Long> unread = new LinkedHashMap<>();
    private long lastMessageId = 0;
    /** The module page /content/Index.json sends as the home screen ("ModulePage"), or null. */
    private String homeModulePage;
    /** data/people.json: the user info page ("UserInfo") and the people ("Persons", by UID). */
    private final Map<String, Object> people;
    /** While set, /weibo/PersonDetail.json is unknown (404), as when the service is down. */
    private boolean personsDown;
    /** While set, /content/Show.json is unknown (404), as when the service is down. */
    private boolean contentShowDown;
    private final Map<String, Object> couponData; // data/coupons.json, "_" keys left out
    /** user name -> coupons (data/coupons.json's Coupons, then drawn and accepted ones). */
    private final Map<String, List<Map<String, Object>>> coupons = new LinkedHashMap<>();
    /** user name -> coupons sent to the user that wait (with MsgID), from data/coupons.json's Sent. */
    private final Map<String, List<Map<String, Object>>> sentCoupons = new LinkedHashMap<>();
    private long lastMsgId = 0;
    /** The last CouponID given to a user's coupon (when it is first offered to an order). */
    private long lastCouponId = 0;
    /** How many shakes /content/Shake.json answered; the finds go round SHAKE_FINDS, every fifth shake finds nothing. */
    private int shakes;
    private static final List<Object> SHAKE_FINDS = List.of(
            Json.obj("Content", Json.obj("Type", 11, "Goods", Json.obj("Name", "Cotton T-shirt", "Price", "12.50", "ImageUrl", "http://127.0.0.1:8719/images/tshirt_1.png")),
                    "Actions", List.of(Json.obj("Type", 200004, "Title", "Cotton T-shirt", "ActionParam", "ItemID=5"))),
            Json.obj("Content", Json.obj("Type", 12, "Post", Json.obj("Author", "Poster 2", "Text", "Worth a try", "AvatarUrl", "http://127.0.0.1:8719/images/avatar.png",
                    "ImageUrl", "")), "Actions", List.of(Json.obj("Type", 300, "Title", "Worth a try", "ActionParam", "WeiboID=2"))),
            Json.obj("Content", Json.obj("Type", 18, "User", Json.obj("Name", "Lily", "Sex", 0, "Intro", "Likes tea", "Status", "Online", "AvatarUrl", "http://127.0.0.1:8719/images/lily.png")),
                    "Actions", List.of(Json.obj("Type", 200009, "Title", "Lily", "ActionParam", "&hpUid=5"))),
            Json.obj("Content", Json.obj("Type", 19, "Post", Json.obj("ImageUrl", "http://127.0.0.1:8719/images/lake.png")),
                    "Actions", List.of(Json.obj("Type", 2, "Title", "The lake", "ActionParam", "http://127.0.0.1:8719/images/lake.png"))));
    /** data/shops.json: the city's Districts and the Shops around. */
    private final Map<String, Object> aroundShopData;
    /** data/personal.json's "Users": UID -> a user's personal centre. */
    private final Map<String, Object> personal;
    /** data/goods.json: goods and shops by ID, "_" keys left out. */
    private final Map<Long, Map<String, Object>> goodsById = new LinkedHashMap<>();
    private final Map<Long, Map<String, Object>> shopsById = new LinkedHashMap<>();
    private final Map<String, Object> goodsSettings;
    /** goods ID -> the IDs of the users who like it; shop ID -> the IDs of its followers. */
    private final Map<Long, java.util.Set<Long>> likes = new LinkedHashMap<>();
    private final Map<Long, java.util.Set<Long>> shopFollowers = new LinkedHashMap<>();
    /** goods ID -> its comments, newest first: {CommentID, ParentID, UserID, UserName, Content, Date}. */
    private final Map<Long, List<Map<String, Object>>> comments = new LinkedHashMap<>();
    private long lastCommentId = 0;
    /** shop ID -> its comments, newest first (as goods comments, with ApprovalCount); comment ID -> who approved it. */
    private final Map<Long, List<Map<String, Object>>> shopComments = new LinkedHashMap<>();
    private final Map<Long, java.util.Set<Long>> approvals = new LinkedHashMap<>();
    /** data/comments.json: the comments goods and shops start with. */
    private final Map<String, Object> commentSeed;

    /**
     * A user. The name and password can change (/passport/UserNameEdit, /passport/UserPswEdit): keep
     * per-user state keyed by name in step in {@link #rename}.
     */
    static final class User {
        final long id;
        String name;
        String password;
        final String login;
        /** The phone number of the last shop login by phone ("" before). */
        String phone = "";
        /** Logged out of the shop (/weshop/login/WsUserLogout) until a shop login. */
        boolean loggedOut;

        User(long id, String name, String password, String login) {
            this.id = id;
            this.name = name;
            this.password = password;
            this.login = login;
        }
    }

    // ---------------------------------------------------------------- life cycle

    /**
     * Starts on 127.0.0.1:port, or returns the instance already running in this JVM (whatever its port).
     * While another process holds the port (a second test run on this machine), it waits up to five
     * minutes for it.
     */
    public static synchronized BackendStandIn start(int port) {
        long end = System.currentTimeMillis() + 300000;
        while (running == null) {
            try {
                running = new BackendStandIn(port);
            } catch (IOException e) {
                if (System.currentTimeMillis() > end) {
                    throw new IllegalStateException("backend stand-in: cannot start on port " + port, e);
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException stop) {
                    throw new IllegalStateException(stop);
                }
            }
        }
        return running;
    }

    public static void main(String[] a) throws InterruptedException {
        BackendStandIn s = start(a.length > 0 ? Integer.parseInt(a[0]) : DEFAULT_PORT);
        System.out.println("Backend stand-in on " + s.baseUrl());
        Thread.currentThread().join();
    }

    private BackendStandIn(int port) throws IOException {
        Map<String, Object> c = data("config.json");
        c.keySet().removeIf(k -> k.startsWith("_"));
        config = c;
        Map<String, Object> u = data("update.json");
        seedVersion = String.valueOf(u.get("Version"));
        updateInfo = String.valueOf(u.getOrDefault("UpdateInfo", ""));
        downloadUrl = String.valueOf(u.getOrDefault("DownloadUrl", ""));
        latestVersion = seedVersion;
        Map<String, Object> g = data("goods.json");
        g.keySet().removeIf(k -> k.startsWith("_"));
        for (Object o : (List<?>) g.remove("Goods")) {
            @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) o;
            goodsById.put(((Number) m.get("ID")).longValue(), m);
        }
        for (Object o : (List<?>) g.remove("Shops")) {
            @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) o;
            shopsById.put(((Number) m.get("ShopID")).longValue(), m);
        }
        goodsSettings = g;
        contentLists = data("contentlists.json");
        lists = map(data("lists.json").get("Lists"));
        Map<String, Object> o = data("orders.json");
        o.keySet().removeIf(k -> k.startsWith("_"));
        orderData = o;
        resetStock();
        seedModulePages();
        Map<String, Object> cartSeed = data("cart.json");
        cartSeed.keySet().removeIf(k -> k.startsWith("_"));
        cartData = cartSeed;
        pictures = data("pictures.json");
        shopData = data("shop.json");
        people = data("people.json");
        articles = map(data("articles.json").get("Articles"));
        forms = data("forms.json");
        weiboData = data("weibo.json");
        Map<String, Object> cd = data("coupons.json");
        cd.keySet().removeIf(k -> k.startsWith("_"));
        couponData = cd;
        messageData = data("messages.json");
        seedChats();
        places = list(data("cities.json").get("Places"));
        aroundShopData = data("shops.json");
        personal = map(data("personal.json").get("Users"));
        commentSeed = data("comments.json");
        seedComments();

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
        synchronized (BackendStandIn.class) {
            if (running == this) running = null;
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    private static String readData(String name) throws IOException {
        String dir = System.getProperty("stubs.data", "stubs/server/data");
        File f = new File(dir, name);
        if (!f.isFile()) {
            throw new IOException("backend stand-in: seed file not found: " + f.getAbsolutePath()
                    + " (run from the project root or set -Dstubs.data)");
        }
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    private void seedModulePages() {
        modulePages.clear();
        try {
            modulePages.putAll(data("modulepages.json"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        modulePages.keySet().removeIf(k -> k.startsWith("_"));
    }

    // ---------------------------------------------------------------- for tests

    /** Paths with their raw query, in arrival order, e.g. "/passport/UserRegAuto.json?DevName=android&…". */
    /** The action forms sent: "ActionID" and each field's value by its key. */
    public synchronized List<Map<String, String>> formsSent() { return new ArrayList<>(formsSent); }

    public synchronized List<String> requests() { return new ArrayList<>(requests); }

    /** The decoded query of the last request to this path (e.g. "/utility/Update.json"), or null. */
    public synchronized Map<String, String> lastQuery(String path) {
        for (int k = requests.size() - 1; k >= 0; k--) {
            String r = requests.get(k);
            int q = r.indexOf('?');
            if ((q < 0 ? r : r.substring(0, q)).equals(path)) return parseQuery(q < 0 ? null : r.substring(q + 1));
        }
        return null;
    }

    public synchronized void setRegistrationOpen(boolean open) { registrationOpen = open; }

    public synchronized void setListsDown(boolean down) { listsDown = down; }

    public synchronized void setLatestVersion(String v) { latestVersion = v; }

    /** Tokens bound through /apns/Bind.json, in bind order. */
    public synchronized List<String> boundTokens() { return new ArrayList<>(tokens.keySet()); }

    /** The code last sent to phone by /weshop/login/WsUserLoginSendPhoneCode.json, or null. */
    public synchronized String phoneCode(String phone) { return phoneCodes.get(phone); }

    /** The login string of a new user, as if registered; lets a test start logged in. */
    public synchronized String addUser() { return newUser().login; }

    /** Puts a line into a user's cart (a later cart path can fill these properly). */
    /** The cart lines of the user with this login string (each a copy), in the order added. */
    public synchronized List<Map<String, Object>> cartOf(String login) {
        User u = usersByLogin.get(login);
        List<Map<String, Object>> lines = new ArrayList<>();
        if (u != null) {
            for (Map<String, Object> line : carts.getOrDefault(u.name, List.of())) lines.add(new LinkedHashMap<>(line));
        }
        return lines;
    }

    /** Sets the stock (Storage) of a user's cart lines of goods itemId, as if others had bought it meanwhile. */
    public synchronized void setCartStock(String userName, long itemId, long storage) {
        for (Map<String, Object> line : carts.getOrDefault(userName, List.of())) {
            if (((Number) line.get("ItemID")).longValue() == itemId) line.put("Storage", storage);
        }
    }

    public synchronized void addToCart(String userName, Map<String, Object> line) {
        carts.computeIfAbsent(userName, n -> new ArrayList<>()).add(new LinkedHashMap<>(line));
    }

    /** The user IDs that the user with that login string follows. */
    public synchronized List<String> follows(String login) {
        return new ArrayList<>(follows.getOrDefault(login, List.of()));
    }

    /** The IDs of the favourites of the user with that login string. */
    public synchronized List<Object> favoriteIds(String login) {
        List<Object> ids = new ArrayList<>();
        for (Map<String, Object> f : favoritesOf(login)) ids.add(f.get("ID"));
        return ids;
    }

    /**
     * Publishes a new content item, which /content/NewCheck.json then reports as new to a LastID
     * below it; zhuiType and zhuiId name what the notice points at. Returns the item's ID (1, 2, …).
     */
    public synchronized long publishContent(String content, int zhuiType, int zhuiId) {
        long id = ++lastContentId;
        contents.add(Json.obj("ID", id, "Content", content, "ZhuiType", zhuiType, "ZhuiID", zhuiId));
        return id;
    }

    /** A user's orders, oldest first (copies): ID, ItemID, Count, Total, State, Comment, Argue, Score … */
    public synchronized List<Map<String, Object>> orders(String userName) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> o : orders.getOrDefault(userName, List.of())) l.add(new LinkedHashMap<>(o));
        return l;
    }

    /**
     * Gives a user an order of count of a goods item of data/goods.json (its first sku), sent to the
     * user's default address, in a state (1 unpaid … see README); returns its ID.
     */
    public synchronized long addOrder(String userName, long itemId, int count, int state) {
        long skuId = 0;
        for (Map<String, Object> s : list(goodsById.get(itemId).get("Skus"))) if (s != null && skuId == 0) skuId = num(s.get("SkuID"));
        Map<String, Object> o = newOrder(userName, orderGoods(itemId, skuId), count, null, "", defaultReceiver(userByName(userName)));
        o.put("State", state);
        return ((Number) o.get("ID")).longValue();
    }

    /** Sets the stock left of a goods item's sku (0 for goods without skus). */
    public synchronized void setStock(long itemId, long skuId, long left) { stock.put(itemId + "/" + skuId, left); }

    /** Sizes of the pictures uploaded so far. */
    public synchronized List<Integer> uploads() { return new ArrayList<>(uploads); }

    /** The shares made (/content/share2aiidnew), each its query. */
    public synchronized List<Map<String, String>> shares() { return new ArrayList<>(shares); }

    /** Replaces module page id with the page in json (as in data/modulepages.json). */
    public synchronized void putModulePage(int id, String json) { modulePages.put(String.valueOf(id), Json.parse(json)); }

    /** While down, /content/ModulePage.json answers 503. */
    public synchronized void setModulePagesDown(boolean down) { modulePagesDown = down; }

    /** Makes module page id (or none, for null) the home screen in the app's config. */
    public synchronized void setHomeModulePage(Integer id) { homeModulePage = id == null ? null : String.valueOf(id); }

    /** While down, /weibo/PersonDetail.json answers 404. */
    public synchronized void setPersonsDown(boolean down) { personsDown = down; }

    /** While down, /content/Show.json answers 404. */
    public synchronized void setContentShowDown(boolean down) { contentShowDown = down; }

    /** The payment service's notice that a user's order was paid: it goes to state 2. */
    public synchronized void payOrder(String userName, long id) { orderById(userName, id).put("State", 2L); }

    /** Takes all of a user's coupons, kept and sent. */
    public synchronized void clearCoupons(String userName) {
        coupons.put(userName, new ArrayList<>());
        sentCoupons.put(userName, new ArrayList<>());
    }

    /** Back to the seeded state: no users, carts, tokens or logged requests; registration open. */
    public synchronized void reset() {
        shakes = 0;
        coupons.clear();
        sentCoupons.clear();
        lastMsgId = 0;
        lastCouponId = 0;
        favorites.clear();
        follows.clear();
        orders.clear();
        lastOrderId = 0;
        uploads.clear();
        shares.clear();
        resetStock();
        usersByLogin.clear();
        carts.clear();
        lastCartId = 0;
        phoneCodes.clear();
        tokens.clear();
        requests.clear();
        formsSent.clear();
        weiboLists.clear();
        contents.clear();
        lastContentId = 0;
        registrationOpen = true;
        listsDown = false;
        latestVersion = seedVersion;
        lastUserNumber = 1000;
        likes.clear();
        shopFollowers.clear();
        comments.clear();
        lastCommentId = 0;
        seedComments();
        receivers.clear();
        lastReceiverId = 0;
        configOverrides.clear();
        seedModulePages();
        modulePagesDown = false;
        homeModulePage = null;
        personsDown = false;
        contentShowDown = false;
        seedChats();
    }

    /** The conversations as data/messages.json has them. */
    private void seedChats() {
        chats.clear();
        unread.clear();
        lastMessageId = 0;
        Map<String, Object> seeded = map(messageData.get("Messages"));
        for (Map<String, Object> c : list(messageData.get("Contacts"))) {
            long id = num(c.get("ID"));
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> m : list(seeded.getOrDefault(String.valueOf(id), List.of()))) {
                Map<String, Object> copy = new LinkedHashMap<>(m);
                copy.put("ID", ++lastMessageId);
                l.add(copy);
            }
            chats.put(id, l);
            unread.put(id, num(c.get("Unread")));
        }
    }

    /** A message of the conversation with contact as the app reads it: the sender's picture added. */
    private static Map<String, Object> chatMessage(Map<String, Object> contact, Map<String, Object> m) {
        Map<String, Object> o = new LinkedHashMap<>(m);
        o.put("Avatar", num(m.get("IsFrom")) == 1 ? contact.get("Avatar") : "http://127.0.0.1:8719/images/me.png");
        return o;
    }

    private Map<String, Object> contact(long id) {
        for (Map<String, Object> c : list(messageData.get("Contacts"))) if (num(c.get("ID")) == id) return c;
        return null;
    }

    /**
     * The other side of conversation id, as data/messages.json's contacts are: one of them, or any
     * other user {@link #knownUser} names (whose conversation starts empty); null for none.
     */
    private Map<String, Object> chatContact(long id) {
        Map<String, Object> c = contact(id), u = c == null ? knownUser(id) : null;
        if (u == null || u.containsKey("StatusInfo")) return c;
        chats.computeIfAbsent(id, k -> new ArrayList<>());
        unread.putIfAbsent(id, 0L);
        return Json.obj("ID", id, "UserName", u.get("NickName"), "Avatar", u.get("AvatarUrl"));
    }

    /**
     * A user that the data or the registrations name, as {UID, NickName, AvatarUrl}: data/personal.json's
     * users in full, registered users, data/people.json's persons (a closed one as its StatusInfo), the
     * conversations' contacts, the comments' authors, and the goods shops' sellers and services; null
     * for another ID.
     */
    private Map<String, Object> knownUser(long uid) {
        Map<String, Object> u = map(personal.get(String.valueOf(uid)));
        if (u != null) return u;
        for (User r : usersByLogin.values()) {
            if (r.id == uid) return Json.obj("UID", uid, "NickName", r.name, "AvatarUrl", baseUrl() + "/images/user" + uid + ".png");
        }
        Map<String, Object> p = map(map(people.get("Persons")).get(String.valueOf(uid)));
        if (p != null && p.containsKey("StatusInfo")) return Json.obj("StatusInfo", p.get("StatusInfo"));
        if (p != null) {
            return Json.obj("UID", uid, "NickName", map(p.get("Person")).get("NickName"), "AvatarUrl", map(p.get("Person")).get("AvatarUrl"));
        }
        Map<String, Object> c = contact(uid);
        if (c != null) return Json.obj("UID", uid, "NickName", c.get("UserName"), "AvatarUrl", c.get("Avatar"));
        for (String kind : new String[] {"Goods", "Shops"}) {
            for (Map<String, Object> e : list(commentSeed.get(kind))) {
                for (Map<String, Object> a : list(e.get("Authors"))) {
                    if (num(a.get("UserID")) == uid) return Json.obj("UID", uid, "NickName", a.get("UserName"), "AvatarUrl", a.get("AvatarUrl"));
                }
            }
        }
        for (Map<String, Object> shop : shopsById.values()) {
            boolean seller = num(shop.get("SellerUid")) == uid;
            if (seller || num(shop.get("ServiceUid")) == uid) {
                return Json.obj("UID", uid, "NickName", shop.get("ShopName") + (seller ? "" : " service"), "AvatarUrl", shop.get("ShopPic"));
            }
        }
        return null;
    }

    /** Serves key (e.g. "HtmlMode", "Cordova") with the JSON value json in /content/Index until reset(). */
    public synchronized void setConfig(String key, String json) {
        configOverrides.put(key, Json.parse(json));
    }

    /**
     * A page of the content list q.ID: its labels, its items of category q.CategoryID (all for 0),
     * or at category 0 its articles when it has any; PageSize items from page q.Page on.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> contentList(Map<String, String> q) {
        if (listsDown) return null;
        Map<String, Object> list = (Map<String, Object>) lists.get(q.getOrDefault("ID", ""));
        if (list == null) return status(0, "No such list");
        if (list.containsKey("StatusInfo")) return Json.obj("StatusInfo", list.get("StatusInfo"));
        int category = Integer.parseInt(q.getOrDefault("CategoryID", "0"));
        int page = Math.max(1, Integer.parseInt(q.getOrDefault("Page", "1")));
        int size = Math.max(1, Integer.parseInt(q.getOrDefault("PageSize", "10")));
        List<Object> articles = (List<Object>) list.getOrDefault("Articles", List.of());
        List<Object> shown = new ArrayList<>();
        if (category == 0 && !articles.isEmpty()) {
            shown.addAll(articles);
        } else {
            for (Object o : (List<Object>) list.getOrDefault("Items", List.of())) {
                Object c = ((Map<String, Object>) o).get("CategoryID");
                if (category == 0 || (c != null && ((Number) c).intValue() == category)) shown.add(o);
            }
        }
        int from = Math.min(shown.size(), (page - 1) * size);
        List<Object> slice = new ArrayList<>(shown.subList(from, Math.min(shown.size(), from + size)));
        Map<String, Object> m = status(1, "OK");
        m.put("Labels", list.getOrDefault("Labels", List.of()));
        m.put(category == 0 && !articles.isEmpty() ? "Articles" : "Items", slice);
        m.put("PageInfo", Json.obj("Page", page, "PageCount", Math.max(1, (shown.size() + size - 1) / size), "Total", shown.size()));
        return m;
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String rawQuery = ex.getRequestURI().getRawQuery();
            synchronized (this) {
                requests.add(rawQuery == null ? path : path + "?" + rawQuery);
            }
            Map<String, String> q = parseQuery(rawQuery);
            if (path.equals("/api/PicUpload.json")) {
                int size = readAll(ex.getRequestBody()).length;
                Map<String, Object> m;
                synchronized (this) {
                    uploads.add(size);
                    m = size == 0 ? status(0, "No picture") : status(1, "Uploaded");
                    m.put("PicID", uploads.size());
                    m.put("PicUrl", baseUrl() + "/images/upload" + uploads.size() + ".png");
                }
                send(ex, 200, "application/json; charset=utf-8", Json.write(m).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data; boundary=")) {
                q.put("Attachments", attachments(readAll(ex.getRequestBody()), type.substring(type.indexOf('=') + 1)));
            } else if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
                q.putAll(parseQuery(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
            }
            if (path.startsWith("/images/") && path.endsWith(".png")) {
                // Each picture is a 64×64 square of one colour taken from the path's hash,
                // whatever the picture's name. The same path always gets the same colour, whereas
                // an image server sends the stored picture itself.
                send(ex, 200, "image/png", png(64, 64, colourOf(path)));
                return;
            }
            if (path.endsWith(".apk")) {
                // an app's installer (the card-payment app's, ApkDownloadThread): a placeholder file
                send(ex, 200, "application/vnd.android.package-archive", ("Placeholder installer " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("/web/") && path.endsWith(".html") && !path.contains("..")) {
                // a web page from data/web/
                try {
                    send(ex, 200, "text/html; charset=utf-8", readData(path.substring(1)).getBytes(StandardCharsets.UTF_8));
                } catch (IOException missing) {
                    send(ex, 404, "text/plain; charset=utf-8", ("Unknown page " + path).getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            synchronized (this) {
                if (modulePagesDown && path.equals("/content/ModulePage.json")) {
                    send(ex, 503, "application/json; charset=utf-8",
                            Json.write(status(0, "Module pages are down")).getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            if (path.equals("/utility/ImageShow.ashx")) {
                // U: a picture's /images/ address, or the id of a seeded picture
                String u = q.getOrDefault("U", "");
                Object known = pictures.get(u);
                String image = known != null ? String.valueOf(known) : u.substring(Math.max(u.indexOf("/images/"), 0));
                if (image.startsWith("/images/") && image.endsWith(".png")) {
                    // The picture a U value names comes back as the same one-colour square that
                    // /images/ paths get, not as the picture's own content.
                    send(ex, 200, "image/png", png(64, 64, colourOf(image)));
                } else {
                    send(ex, 404, "application/json; charset=utf-8",
                            Json.write(status(0, "Unknown picture " + u)).getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            Map<String, Object> answer = path.endsWith(".json") ? answer(path, q) : null;
            if (answer == null) {
                send(ex, 404, "application/json; charset=utf-8",
                        Json.write(status(0, "Unknown path " + path)).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8",
                        Json.write(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    Json.write(status(0, "Stand-in error: " + e)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** The answer for a .json path, or null when the path is unknown. */
    @SuppressWarnings("unchecked")
    private synchronized Map<String, Object> answer(String path, Map<String, String> q) {
        String login = q.getOrDefault("EncryptUserInfo", "");
        User user = usersByLogin.get(login);
        switch (path) {
            case "/content/ModulePage.json": {
                @SuppressWarnings("unchecked")
                Map<String, Object> page = (Map<String, Object>) modulePages.get(q.getOrDefault("ModuleID", ""));
                if (page == null) return status(0, "No such page");
                Map<String, Object> m = status(1, "OK");
                m.putAll(page);
                return m;
            }
            case "/action/Form.json": {
                // the form ActionID; with a Code (a button), the form is sent: each field's Pattern is
                // checked, then the values are kept and fill the form's next load
                Map<String, Object> f = map(map(forms.get("Forms")).get(q.getOrDefault("ActionID", "")));
                if (f == null) f = map(map(weiboData.get("Forms")).get(q.getOrDefault("ActionID", "")));
                if (f == null) return status(0, "No such form");
                String id = q.get("ActionID");
                if (!q.getOrDefault("Code", "0").equals("0")) {
                    Map<String, String> sent = new LinkedHashMap<>();
                    sent.put("ActionID", id);
                    for (Map<String, Object> item : list(f.get("Items"))) {
                        String key = (String) item.get("Key"), value = q.getOrDefault(key, "");
                        Object pattern = item.get("Pattern");
                        if (pattern != null && !value.matches((String) pattern)) return status(0, (String) item.get("Message"));
                        sent.put(key, value);
                    }
                    if (q.containsKey("Attachments")) sent.put("Attachments", q.get("Attachments"));
                    if (q.containsKey("ID")) sent.put("ID", q.get("ID")); // the entry that the form is about
                    formsSent.add(sent);
                    if (f.containsKey("Post")) weiboAdd(q, (String) f.get("Post"), sent.get("Content"), user);
                    Map<String, Object> m = status(1, "Sent");
                    m.put("Title", f.get("Title"));
                    m.put("LayoutType", 1);
                    m.put("Message", String.format((String) f.get("Answer"), sent.get("Name")));
                    m.put("Buttons", f.getOrDefault("AnswerButtons", List.of()));
                    return m;
                }
                Map<String, String> last = null;
                for (Map<String, String> sent : formsSent) if (sent.get("ActionID").equals(id)) last = sent;
                List<Object> items = new ArrayList<>();
                for (Map<String, Object> item : list(f.get("Items"))) {
                    Map<String, Object> copy = new LinkedHashMap<>(item);
                    if (last != null) copy.put("Value", last.getOrDefault((String) item.get("Key"), ""));
                    items.add(copy);
                }
                Map<String, Object> m = status(1, "OK");
                m.put("Title", f.get("Title"));
                m.put("LayoutType", 0);
                m.put("Items", items);
                m.put("Buttons", f.get("Buttons"));
                return m;
            }
            case "/action/Catalog.json": {
                // the options of catalog CataLogID for the chosen value CataValue
                Map<String, Object> catalog = map(map(forms.get("Catalogs")).get(q.getOrDefault("CataLogID", "")));
                if (catalog == null) return status(0, "No such catalog");
                Map<String, Object> m = status(1, "OK");
                m.put("Options", catalog.getOrDefault(q.getOrDefault("CataValue", ""), List.of()));
                return m;
            }
            case "/content/Show.json": {
                // an article's page: ActionID names it, Page from 1, NoOptimize 1 gives it as written
                if (contentShowDown) return null;
                Map<String, Object> a = map(articles.get(q.getOrDefault("ActionID", "")));
                if (a == null) a = entryArticle(parseLong(q.getOrDefault("ActionID", "0")));
                if (a == null) return status(0, "No such article");
                @SuppressWarnings("unchecked") List<Object> pages = (List<Object>) a.get(q.getOrDefault("NoOptimize", "0").equals("1") ? "Original" : "Pages");
                int page = (int) Math.max(1, Math.min(pages.size(), parseLong(q.getOrDefault("Page", "1"))));
                Map<String, Object> m = status(1, "OK");
                m.put("Title", a.get("Title"));
                m.put("Content", pages.get(page - 1));
                m.put("Url", a.get("Url"));
                m.put("Actions", a.get("Actions"));
                m.put("PageInfo", Json.obj("Page", page, "PageCount", pages.size()));
                if (a.containsKey("Commodity")) m.put("Commodity", a.get("Commodity"));
                return m;
            }
            case "/weshop/message/WsMessageLastList.json": {
                // data/messages.json's contacts, then the conversations started with others since
                List<Map<String, Object>> rows = new ArrayList<>();
                for (long id : new ArrayList<>(chats.keySet())) {
                    Map<String, Object> c = chatContact(id);
                    List<Map<String, Object>> l = chats.get(id);
                    if (contact(id) == null && l.isEmpty()) continue;
                    Map<String, Object> last = l.isEmpty() ? Map.of() : l.get(l.size() - 1);
                    rows.add(Json.obj("ID", c.get("ID"), "UserName", c.get("UserName"), "Avatar", c.get("Avatar"),
                            "LastMessage", last.getOrDefault("Content", ""), "LastTime", last.getOrDefault("SendTime", ""),
                            "UnreadCount", unread.get(num(c.get("ID")))));
                }
                return page(rows, q, "Items");
            }
            case "/weshop/message/WsMessageList.json": {
                long to = parseLong(q.getOrDefault("toUID", "0"));
                Map<String, Object> c = chatContact(to);
                if (c == null) return status(0, "No such conversation");
                unread.put(to, 0L);
                List<Map<String, Object>> newest = new ArrayList<>();
                for (Map<String, Object> m : chats.get(to)) newest.add(0, chatMessage(c, m));
                Map<String, Object> m = page(newest, q, "Items");
                Map<String, Object> info = map(m.get("PageInfo"));
                info.put("LastTime", newest.isEmpty() ? "" : newest.get(0).get("SendTime"));
                List<Object> shared = new ArrayList<>();
                for (Map<String, Object> msg : list(m.get("Items"))) {
                    for (Map<String, Object> item : list(messageData.get("ShareItems"))) {
                        if (num(item.get("ID")) == num(msg.get("AttachID"))) shared.add(item);
                    }
                }
                m.put("ShareItems", shared);
                return m;
            }
            case "/weshop/message/WsMessageSend.json": {
                long to = parseLong(q.getOrDefault("toUID", "0"));
                String content = q.getOrDefault("Content", "").trim();
                if (chatContact(to) == null) return status(0, "No such conversation");
                if (content.isEmpty()) return status(0, "The message is empty");
                String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(new java.util.Date());
                chats.get(to).add(Json.obj("ID", ++lastMessageId, "IsFrom", 0, "Content", content, "SendTime", now, "AttachID", 0));
                return status(1, "Sent");
            }
            case "/content/Index.json": {
                Map<String, Object> m = status(1, "OK");
                m.putAll(config);
                m.putAll(configOverrides);
                if (homeModulePage != null) m.put("ModulePage", modulePages.get(homeModulePage));
                return m;
            }
            case "/weshop/user/WsHomePage.json":
                return personalPage(q, login);
            case "/passport/UserRegAuto.json": {
                if (!registrationOpen) return status(0, "Registration is closed");
                User u = newUser();
                Map<String, Object> m = status(1, "Registered");
                m.put("LoginStr", u.login);
                m.put("UserName", u.name);
                m.put("PassWord", u.password);
                return m;
            }
            case "/weshop/login/WsUserLoginCheck.json": {
                if (user == null || user.loggedOut) return status(0, "Not logged in");
                Map<String, Object> m = status(1, "OK");
                m.put("UserID", user.id);
                m.put("UserName", user.name);
                m.put("UserToken", user.login);
                return m;
            }
            case "/utility/Update.json": {
                if (compareVersions(latestVersion, q.getOrDefault("SoftVersion", "0")) <= 0) {
                    return status(0, "This is the newest version");
                }
                Map<String, Object> m = status(1, "A new version is available");
                m.put("NewVersion", latestVersion);
                m.put("UpdateInfo", updateInfo);
                m.put("DownloadUrl", downloadUrl);
                return m;
            }
            case "/apns/Bind.json": {
                String token = q.get("TOKEN");
                if (token == null || token.isEmpty() || "null".equals(token)) return status(0, "No token");
                tokens.put(token, user == null ? "" : user.name);
                return status(1, "Bound");
            }
            case "/apns/Tokens.json": {
                List<Object> l = new ArrayList<>();
                for (Map.Entry<String, String> e : tokens.entrySet()) {
                    l.add(Json.obj("Token", e.getKey(), "UserName", e.getValue()));
                }
                Map<String, Object> m = status(1, "OK");
                m.put("Tokens", l);
                return m;
            }
            case "/weibo/WeiboDetail.json":
            case "/weibo/CommentList.json":
            case "/weshop/user/WsFriendDynamic.json":
                return weiboAnswer(path, q);
            case "/weshop/user/WsUserInfo.json":
            case "/weshop/order/wsordernumber.json":
            case "/weibo/PersonDetail.json":
                return peopleAnswer(path, q, user);
            case "/content/NewCheck.json": {
                long since;
                try {
                    since = Long.parseLong(q.getOrDefault("LastID", "0").trim());
                } catch (NumberFormatException e) {
                    since = 0;
                }
                int count = 0;
                Map<String, Object> newest = null;
                for (Map<String, Object> c : contents) {
                    if (((Number) c.get("ID")).longValue() > since) {
                        count++;
                        newest = c;
                    }
                }
                Map<String, Object> m = status(1, "OK");
                m.put("LastID", String.valueOf(Math.max(since, lastContentId)));
                m.put("NewCount", count);
                m.put("Content", newest == null ? "" : newest.get("Content"));
                m.put("ZhuiType", newest == null ? 0 : newest.get("ZhuiType"));
                m.put("ZhuiID", newest == null ? 0 : newest.get("ZhuiID"));
                return m;
            }
            case "/content/List.json":
                return q.containsKey("ActionID") ? plainList(q) : contentList(q);
            case "/weshop/order/WsShopCartListSimple.json": {
                if (user == null) return status(0, "Not logged in");
                Map<String, Object> m = status(1, "OK");
                m.put("Count", carts.getOrDefault(user.name, List.of()).size());
                return m;
            }
            case "/passport/UserLogin.json": {
                User u = userByName(q.getOrDefault("u", ""));
                if (u == null || !u.password.equals(q.getOrDefault("p", ""))) {
                    return status(0, "Wrong user name or password");
                }
                Map<String, Object> m = status(1, "Logged in");
                m.put("LoginStr", u.login);
                m.put("UserName", u.name);
                return m;
            }
            case "/passport/UserReg.json": {
                String name = q.getOrDefault("UserName", "").trim();
                String password = q.getOrDefault("PassWord", "");
                if (!registrationOpen) return status(0, "Registration is closed");
                if (name.isEmpty() || password.isEmpty()) return status(0, "Please enter the user name and password");
                if (userByName(name) != null) return status(0, "The user name " + name + " is taken");
                User u = newUser(name, password);
                u.phone = q.getOrDefault("UserPhone", "");
                Map<String, Object> m = status(1, "Registered");
                m.put("LoginStr", u.login);
                m.put("UserName", u.name);
                return m;
            }
            case "/passport/UserPswEdit.json": {
                if (user == null) return status(0, "Not logged in");
                if (!user.password.equals(q.getOrDefault("OldPassWord", ""))) return status(0, "The old password is wrong");
                String password = q.getOrDefault("NewPassWord", "");
                if (password.isEmpty()) return status(0, "Please enter the new password");
                user.password = password;
                return status(1, "Password changed");
            }
            case "/passport/UserNameEdit.json": {
                if (user == null) return status(0, "Not logged in");
                if (!user.password.equals(q.getOrDefault("PassWord", ""))) return status(0, "Wrong password");
                String name = q.getOrDefault("NewUserName", "").trim();
                if (name.isEmpty()) return status(0, "Please enter the new user name");
                User other = userByName(name);
                if (other != null && other != user) return status(0, "The user name " + name + " is taken");
                rename(user, name);
                Map<String, Object> m = status(1, "User name changed");
                m.put("LoginStr", user.login);
                m.put("UserName", user.name);
                return m;
            }
            case "/weshop/login/WsUserLoginSendPhoneCode.json": {
                String phone = q.getOrDefault("phone", "");
                if (!phone.matches("[0-9]{11}")) return status(0, "Wrong phone number");
                phoneCodes.put(phone, String.format("%06d", random.nextInt(1_000_000)));
                return status(1, "The code has been sent");
            }
            case "/weshop/login/WsUserLogin.json": {
                if (user == null) return status(0, "Not registered");
                String phone = q.getOrDefault("phone", "");
                String code = phoneCodes.get(phone);
                if (code == null || !code.equals(q.getOrDefault("code", ""))) return status(0, "Wrong code");
                phoneCodes.remove(phone);
                user.phone = phone;
                user.loggedOut = false;
                Map<String, Object> m = status(1, "Logged in");
                m.put("UserID", user.id);
                m.put("UserName", user.name);
                m.put("UserToken", user.login);
                return m;
            }
            case "/content/Shake.json": {
                int n = shakes++;
                if (n % 5 == 4) return status(0, "Nothing found");
                Map<String, Object> m = status(1, "OK");
                m.put("Items", List.of(SHAKE_FINDS.get(n % 5)));
                return m;
            }
            case "/weshop/shop/WsShopAround.json":
                return shopsAround(q);
            case "/weshop/shop/WsShopAroundDetail.json": {
                for (Object o : (List<?>) aroundShopData.get("Shops")) {
                    Map<String, Object> shop = (Map<String, Object>) o;
                    if (String.valueOf(shop.get("ID")).equals(q.getOrDefault("ShopID", ""))) {
                        Map<String, Object> m = status(1, "OK");
                        m.put("Shops", List.of(shop));
                        return m;
                    }
                }
                return status(0, "No such shop");
            }
            case "/weshop/user/WsCityList.json":
                return cityList(q);
            case "/weshop/user/WsReceiverList.json":
            case "/weshop/user/WsReceiverAdd.json":
            case "/weshop/user/WsReceiverEdit.json":
                return receiverAnswer(path, q, user);
            case "/weshop/login/WsUserLogout.json": {
                if (user == null || user.loggedOut) return status(0, "Not logged in");
                user.loggedOut = true;
                return status(1, "Logged out");
            }
            case "/weshop/item/WsItemDetail.json":
            case "/weshop/order/WsShopCartAdd.json":
            case "/weshop/shop/WsShopFollow.json":
            case "/weshop/shop/WsShopUnFollow.json":
            case "/weshop/item/WsItemLike.json":
            case "/weshop/item/WsItemUnLike.json":
            case "/weshop/item/WsCommentAdd.json":
            case "/weshop/item/WsCommentDel.json":
                return goodsAnswer(path, q, user);
            case "/weshop/item/WsCommentList.json":
            case "/weshop/shop/WsShopCommentList.json":
            case "/weshop/item/WsCommentApproval.json":
                return commentAnswer(path, q, user);
            case "/weshop/coupon/WsCouponList.json": {
                Map<String, Object> c = (Map<String, Object>) contentLists.get("Coupons");
                List<Map<String, Object>> items = new ArrayList<>();
                for (int i = 1; i <= ((Number) c.get("Count")).intValue(); i++) {
                    String title = c.get("Title") + " " + i;
                    items.add(Json.obj("Title", title, "Pictures", List.of("http://127.0.0.1:8719/images/coupon" + i + ".png"),
                            "Price", Json.obj("Text", c.get("Price")), "Action", Json.obj("Type", 10, "ActionID", 7000 + i, "Title", title)));
                }
                Map<String, Object> m = page(items, q, "Items");
                String status = q.getOrDefault("Status", "");
                m.put("ListUrl", "http://127.0.0.1:" + port() + "/weshop/coupon/WsCouponList.json" + (status.isEmpty() ? "" : "?Status=" + status));
                return m;
            }
            case "/weshop/item/WsItemFavList.json":
                return page(favoritesOf(login), q, "Items");
            case "/weshop/item/WsItemFavDel.json": {
                List<Map<String, Object>> favs = favoritesOf(login);
                boolean removed = favs.removeIf(f -> String.valueOf(f.get("ID")).equals(q.getOrDefault("ItemID", "")));
                return removed ? status(1, "Removed from favourites") : status(0, "Not in your favourites");
            }
            case "/content/share2aiidnew.json": {
                if (q.getOrDefault("title", "").isEmpty() || q.getOrDefault("ActionItem", "").isEmpty()) return status(0, "Nothing to share");
                shares.add(new LinkedHashMap<>(q));
                Map<String, Object> r = status(1, "Shared");
                r.put("Items", new ArrayList<>());
                return r;
            }
            case "/weshop/user/WsUserFollow.json": {
                List<String> followed = follows.computeIfAbsent(login, k -> new ArrayList<>());
                String id = q.getOrDefault("UserID", "");
                if (id.isEmpty()) return status(0, "No user given");
                if (q.getOrDefault("Follow", "1").equals("1")) {
                    if (!followed.contains(id)) followed.add(id);
                    return status(1, "Followed");
                }
                followed.remove(id);
                return status(1, "Unfollowed");
            }
            case "/weshop/order/WsShopCartList.json":
            case "/weshop/order/WsShopCartEditNum.json":
            case "/weshop/order/WsShopCartDel.json":
            case "/weshop/order/WsOrderCart.json":
            case "/weshop/order/WsOrderCartSubmit.json":
                return cartAnswer(path, q, user);
            default:
                if (path.startsWith("/weshop/shop/")) return shopAnswer(path, q);
                if (path.startsWith("/weshop/coupon/") || path.startsWith("/pay/")) return payAnswer(path, q, user);
                return path.startsWith("/weshop/order/WsOrder") ? orderAnswer(path, q, user) : null;
        }
    }

    // ---------------------------------------------------------------- cart and order cart

    private static long cartNum(Object o) {
        return o instanceof Number ? ((Number) o).longValue() : 0;
    }

    private static long cartParam(Map<String, String> q, String key) {
        try {
            return Long.parseLong(q.getOrDefault(key, "").trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * The user's cart lines, each with its CartID (given here to lines that have none yet, e.g.
     * those of /weshop/order/WsShopCartAdd.json); a line's shop is its ShopID and ShopName.
     */
    private List<Map<String, Object>> cartLines(User user) {
        List<Map<String, Object>> cart = carts.computeIfAbsent(user.name, k -> new ArrayList<>());
        for (Map<String, Object> line : cart) {
            if (!line.containsKey("CartID")) line.put("CartID", ++lastCartId);
        }
        return cart;
    }

    private Map<String, Object> cartLine(User user, long cartId) {
        for (Map<String, Object> line : cartLines(user)) {
            if (cartNum(line.get("CartID")) == cartId) return line;
        }
        return null;
    }

    private static String cartMoney(double d) {
        return String.format(java.util.Locale.ROOT, "%.2f", d);
    }

    private static double cartPrice(Map<String, Object> line) {
        return Double.parseDouble(String.valueOf(line.get("Price"))) * cartNum(line.get("Num"));
    }

    /** Lines grouped by shop, in the order their shops first appear. */
    private static Map<Long, List<Map<String, Object>>> byShop(List<Map<String, Object>> lines) {
        Map<Long, List<Map<String, Object>>> shops = new LinkedHashMap<>();
        for (Map<String, Object> line : lines) shops.computeIfAbsent(cartNum(line.get("ShopID")), k -> new ArrayList<>()).add(line);
        return shops;
    }

    private static String shopName(List<Map<String, Object>> lines) {
        return String.valueOf(lines.get(0).getOrDefault("ShopName", "Shop"));
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> cartAnswer(String path, Map<String, String> q, User user) {
        if (user == null) return status(0, "Not logged in");
        switch (path) {
            case "/weshop/order/WsShopCartList.json": {
                List<Object> shops = new ArrayList<>();
                for (Map.Entry<Long, List<Map<String, Object>>> e : byShop(cartLines(user)).entrySet()) {
                    double total = 0;
                    for (Map<String, Object> line : e.getValue()) total += cartPrice(line);
                    shops.add(Json.obj("ShopID", e.getKey(), "ShopName", shopName(e.getValue()), "Price", cartMoney(total),
                            "Items", new ArrayList<>(e.getValue())));
                }
                Map<String, Object> m = status(1, "OK");
                m.put("Count", cartLines(user).size());
                m.put("Shops", shops);
                return m;
            }
            case "/weshop/order/WsShopCartEditNum.json": {
                Map<String, Object> line = cartLine(user, cartParam(q, "cartid"));
                if (line == null) return status(0, "No such item in the cart");
                long n = cartParam(q, "Num"), stock = cartNum(line.get("Storage"));
                if (n < 1) return status(0, "The quantity must be at least 1");
                if (n > stock) return status(0, "Only " + stock + " in stock");
                line.put("Num", n);
                return status(1, "Quantity changed");
            }
            case "/weshop/order/WsShopCartDel.json": {
                Map<String, Object> line = cartLine(user, cartParam(q, "cartid"));
                if (line == null) return status(0, "No such item in the cart");
                cartLines(user).remove(line);
                Map<String, Object> m = status(1, "Deleted");
                m.put("Count", cartLines(user).size());
                return m;
            }
            default: {
                // WsOrderCart, WsOrderCartSubmit: the lines CartID names ("1,2")
                List<Map<String, Object>> lines = new ArrayList<>();
                for (String id : q.getOrDefault("CartID", "").split(",")) {
                    Map<String, Object> line = cartLine(user, cartParam(Map.of("id", id), "id"));
                    if (line == null) return status(0, "No such item in the cart: " + id);
                    lines.add(line);
                }
                // the receiver is the user's default address (/weshop/user/WsReceiverAdd.json)
                Map<String, Object> receiver = defaultReceiver(user);
                List<Object> shipping = (List<Object>) cartData.get("Shipping");
                double freight = Double.parseDouble(String.valueOf(((Map<String, Object>) shipping.get(0)).get("Price")));
                if (path.equals("/weshop/order/WsOrderCart.json")) {
                    // each shop offers the user's coupons that an order can use
                    List<Object> offered = new ArrayList<>();
                    for (Map<String, Object> c : couponsOf(user)) {
                        if (orderCoupon(user, num(c.get("CouponID"))) == null) continue;
                        offered.add(Json.obj("CouponID", c.get("CouponID"), "Type", c.get("Type"), "Price", c.get("Price"),
                                "FullPrice", c.getOrDefault("FullPrice", "0")));
                    }
                    List<Object> shops = new ArrayList<>();
                    for (Map.Entry<Long, List<Map<String, Object>>> e : byShop(lines).entrySet()) {
                        double total = freight;
                        for (Map<String, Object> line : e.getValue()) total += cartPrice(line);
                        shops.add(Json.obj("ShopID", e.getKey(), "SellerNickName", shopName(e.getValue()), "TotalPrice", total,
                                "Items", new ArrayList<>(e.getValue()), "Shipping", shipping, "Coupons", offered));
                    }
                    Map<String, Object> m = status(1, "OK");
                    if (receiver != null) {
                        m.put("Receiver", Json.obj("ID", receiver.get("ReceiverID"), "Name", receiver.get("ReceiverName"),
                                "Phone", receiver.get("MobileNumber"), "Address", receiver.get("FullAddress")));
                    }
                    m.put("HasReceiver", receiver == null ? 0 : 1);
                    m.put("OrderIdentity", "OC" + user.id + "-" + (lastOrderId + 1));
                    m.put("Shops", shops);
                    return m;
                }
                Map<String, Object> chosen = receiverOf(user, cartParam(q, "ReceiverId"));
                if (chosen == null) return status(0, "Please choose one of your receivers");
                List<String> tids = new ArrayList<>();
                for (Map.Entry<Long, List<Map<String, Object>>> e : byShop(lines).entrySet()) {
                    double goods = 0, discount = 0;
                    for (Map<String, Object> line : e.getValue()) goods += cartPrice(line);
                    long couponId = cartParam(q, "counponId_" + e.getKey());
                    // the coupon used is used up
                    Map<String, Object> coupon = orderCoupon(user, couponId);
                    if (coupon != null) {
                        discount = couponOff(coupon, goods, freight);
                        coupons.get(user.name).remove(coupon);
                    }
                    // kept as the orders area keeps an order (its first line stands for its goods), so
                    // that my orders lists it; Goods holds all its lines
                    Map<String, Object> first = e.getValue().get(0);
                    long id = ++lastOrderId;
                    orders.computeIfAbsent(user.name, n -> new ArrayList<>()).add(Json.obj("ID", id, "ItemID", first.get("ItemID"),
                            "SkuId", first.get("SkuID"), "Count", first.get("Num"), "Price", first.get("Price"),
                            "Freight", cartMoney(freight), "Total", cartMoney(goods + freight - discount),
                            "CouponID", coupon == null ? 0L : couponId, "Comment", q.getOrDefault("sellerComment_" + e.getKey(), ""),
                            "ReceiverID", chosen.get("ReceiverID"), "Receiver", new LinkedHashMap<>(chosen), "State", 1,
                            "OrderNumber", now().substring(0, 4) + String.format("%08d", id), "CreateTime", now(), "Argue", "", "Score", 0, "Evaluation", "", "PicIDs", "",
                            "Title", first.get("Title"), "ImageUrl", first.get("ImageUrl"), "SkuName", first.get("SkuName"),
                            "ShopID", e.getKey(), "ShopName", shopName(e.getValue()), "SellerUID", shopsById.getOrDefault(e.getKey(), Map.of()).get("SellerUid"),
                            "OrderIdentity", q.getOrDefault("OrderIdentity", ""), "Goods", new ArrayList<>(e.getValue())));
                    tids.add(String.valueOf(id));
                }
                cartLines(user).removeAll(lines);
                Map<String, Object> m = status(1, "Order submitted");
                m.put("NeedPay", 1);
                m.put("TID", Long.parseLong(tids.get(0)));
                m.put("TIDs", String.join(",", tids));
                m.put("PayTypeList", List.of(Json.obj("ID", 1, "Name", "Online payment")));
                return m;
            }
        }
    }

    // ---------------------------------------------------------------- personal centre

    private static Map<String, Object> followActions(Map<String, Object> u) {
        return Json.obj("FollowAction", Json.obj("Url", "/weshop/user/WsUserFollow.json?Follow=1&UserID=" + u.get("UID")),
                "UnFollowAction", Json.obj("Url", "/weshop/user/WsUserFollow.json?Follow=0&UserID=" + u.get("UID")));
    }

    /** A page of a user's centre: the user as the viewer sees them, and one page of a tab (kid). */
    private Map<String, Object> personalPage(Map<String, String> q, String login) {
        Map<String, Object> u = knownUser(parseLong(q.getOrDefault("hpUid", "")));
        if (u == null) return status(0, "No such user");
        if (u.containsKey("StatusInfo")) return u;
        String uid = String.valueOf(u.get("UID"));
        long fans = follows.values().stream().filter(f -> f.contains(uid)).count();
        Map<String, Object> user = Json.obj("UID", u.get("UID"), "NickName", u.get("NickName"), "AvatarUrl", u.get("AvatarUrl"),
                "FollowCount", num(u.get("FollowCount")), "FansCount", num(u.get("FansCount")) + fans,
                "IsFollowed", follows.getOrDefault(login, List.of()).contains(uid) ? 1 : 0);
        user.putAll(followActions(u));
        String kid = q.getOrDefault("kid", "");
        String key = kid.equals("2") ? "Likes" : kid.equals("3") ? "Comments" : kid.equals("4") ? "Shares" : "Products";
        List<Map<String, Object>> all = list(u.getOrDefault(key, List.of()));
        int size = Math.max(1, (int) parseLong(q.getOrDefault("PageSize", "20")));
        int page = Math.max(1, (int) parseLong(q.getOrDefault("PageIndex", "1")));
        int from = Math.min(all.size(), (page - 1) * size);
        Map<String, Object> m = status(1, "OK");
        m.put("Title", u.get("NickName"));
        m.put("User", user);
        m.put(key.equals("Products") ? "Products" : "Items", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        m.put("PageInfo", Json.obj("PageIndex", page, "PageCount", Math.max(1, (all.size() + size - 1) / size)));
        return m;
    }

    // ---------------------------------------------------------------- shops

    private Map<String, Object> shopAnswer(String path, Map<String, String> q) {
        switch (path) {
            case "/weshop/shop/WsItemCategory.json":
            case "/weshop/shop/WsSearchItems.json": {
                String shopId = q.getOrDefault("shopId", "");
                if (!shopsById.containsKey(parseLong(shopId))) return status(0, "No such shop");
                Map<String, Object> shop = map(map(shopData.get("Shops")).get(shopId));
                List<Map<String, Object>> categories = shop == null ? List.of() : list(shop.get("Categories"));
                Map<String, Object> m = status(1, "OK");
                if (path.endsWith("WsItemCategory.json")) {
                    m.put("Categories", categories);
                    return m;
                }
                // cid: a category (with its sub-categories), 0 for all; keywords: part of the title
                long cid = parseLong(q.getOrDefault("cid", "0"));
                String words = q.getOrDefault("keywords", "").trim().toLowerCase();
                List<Object> found = new ArrayList<>();
                for (Map<String, Object> goods : goodsById.values()) {
                    long c = num(goods.get("CategoryID"));
                    boolean inCategory = cid == 0 || c == cid;
                    for (Map<String, Object> g : categories)
                        if (num(g.get("ID")) == cid)
                            for (Map<String, Object> child : list(g.get("Children"))) inCategory |= num(child.get("ID")) == c;
                    String title = String.valueOf(goods.get("Notice"));
                    if (num(goods.get("ShopID")) != parseLong(shopId) || !inCategory || !title.toLowerCase().contains(words)) continue;
                    Map<String, Object> price = map(goods.get("SalePrice"));
                    found.add(Json.obj("ID", goods.get("ID"), "Title", title, "CategoryID", c, "Pictures", goods.get("Pics"),
                            "Price", Json.obj("Text", price.get("Label") + "" + price.get("Value")),
                            "Action", Json.obj("Type", 200004, "Title", title, "ActionParam", "ItemID=" + goods.get("ID"))));
                }
                int size = (int) Math.max(1, parseLong(q.getOrDefault("PageSize", "20")));
                int page = (int) Math.max(1, parseLong(q.getOrDefault("CurrentPage", "1")));
                int from = Math.min(found.size(), (page - 1) * size);
                m.put("Items", new ArrayList<>(found.subList(from, Math.min(found.size(), from + size))));
                m.put("PageInfo", Json.obj("CurrentPage", page, "PageCount", Math.max(1, (found.size() + size - 1) / size)));
                return m;
            }
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- posts and the friends' feed

    /** Comments or forwards ("Comments"/"Forwards") of post id, newest first, seeded on first use. */
    private List<Map<String, Object>> weiboList(String id, String kind) {
        return weiboLists.computeIfAbsent(id + " " + kind, k -> {
            List<Map<String, Object>> l = new ArrayList<>();
            long n = num(map(map(weiboData.get("Posts")).get(id)).get(kind));
            String what = kind.equals("Comments") ? "Comment" : "Forward";
            for (long i = n; i >= 1; i--) {
                l.add(Json.obj("User", Json.obj("NickName", "Reader " + (i % 3 + 1), "AvatarUrl", baseUrl() + "/images/avatar.png"),
                        "Content", List.of(Json.obj("Text", what + " " + i)), "CreateTime", "2026-12-" + (1 + i % 28)));
            }
            return l;
        });
    }

    /** A comment or forward sent through form 40 or 41: the newest of its post's list. */
    private void weiboAdd(Map<String, String> q, String kind, String text, User user) {
        String id = q.getOrDefault("WeiboID", "");
        if (map(map(weiboData.get("Posts")).get(id)) == null) return;
        weiboList(id, kind).add(0, Json.obj("User", Json.obj("NickName", user != null ? user.name : "Guest",
                "AvatarUrl", baseUrl() + "/images/avatar.png"), "Content", List.of(Json.obj("Text", text)), "CreateTime", "just now"));
    }

    /** A post with its counts (and the post it forwards). */
    private Map<String, Object> weiboPost(String id) {
        Map<String, Object> p = new LinkedHashMap<>(map(map(weiboData.get("Posts")).get(id)));
        p.put("CommentCount", weiboList(id, "Comments").size());
        p.put("ForwardCount", weiboList(id, "Forwards").size());
        Object retweet = p.remove("Retweet");
        if (retweet != null) p.put("Retweet", weiboPost((String) retweet));
        p.remove("Comments");
        p.remove("Forwards");
        return p;
    }

    /** Page (from 1, ten to a page) of a post's comments or forwards, with More while more follow. */
    private Map<String, Object> weiboPage(String id, String kind, int page) {
        List<Map<String, Object>> all = weiboList(id, kind);
        Map<String, Object> m = Json.obj("Items", new ArrayList<>(all.subList(Math.min((page - 1) * 10, all.size()), Math.min(page * 10, all.size()))));
        if (page * 10 < all.size()) {
            m.put("More", Json.obj("Type", 300, "Title", kind, "Url", baseUrl() + "/weibo/CommentList.json?WeiboID=" + id + "&Kind=" + kind));
        }
        return m;
    }

    private Map<String, Object> weiboAnswer(String path, Map<String, String> q) {
        String id = q.getOrDefault("WeiboID", "");
        if (path.equals("/weibo/WeiboDetail.json")) {
            if (map(map(weiboData.get("Posts")).get(id)) == null) {
                Map<String, Object> m = status(0, "This post was deleted");
                map(m.get("StatusInfo")).put("Actions", List.of(Json.obj("Type", 3, "ActionID", 21, "Title", "Posts")));
                return m;
            }
            Map<String, Object> m = status(1, "OK");
            m.put("Weibo", weiboPost(id));
            m.put("Comments", weiboPage(id, "Comments", 1));
            m.put("Forwards", weiboPage(id, "Forwards", 1));
            m.put("ForwardAction", Json.obj("Type", 4, "ActionID", 41, "Title", "Forward", "ActionParam", "WeiboID=" + id));
            m.put("CommentAction", Json.obj("Type", 4, "ActionID", 40, "Title", "Comment", "ActionParam", "WeiboID=" + id));
            return m;
        }
        if (path.equals("/weibo/CommentList.json")) {
            if (map(map(weiboData.get("Posts")).get(id)) == null) return status(0, "This post was deleted");
            int page = Integer.parseInt(q.getOrDefault("Page", "1"));
            Map<String, Object> m = status(1, "OK");
            m.putAll(weiboPage(id, q.getOrDefault("Kind", "Comments"), page));
            m.put("PageInfo", Json.obj("PageIndex", page));
            return m;
        }
        // the friends' feed: Count entries, types 1 to 5 in turn
        int count = (int) num(map(weiboData.get("FriendDynamics")).get("Count"));
        int page = Integer.parseInt(q.getOrDefault("PageIndex", "1")), size = Integer.parseInt(q.getOrDefault("PageSize", "20"));
        int pages = Math.max(1, (count + size - 1) / size);
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = (page - 1) * size + 1; i <= Math.min(page * size, count); i++) {
            int type = (i - 1) % 5 + 1;
            String pic = baseUrl() + "/images/dynamic" + i + ".png";
            Map<String, Object> d = Json.obj("Type", type, "Date", "2026-12-" + (1 + i % 28), "User", Json.obj("NickName", "Tea House",
                    "AvatarUrl", baseUrl() + "/images/avatar.png", "Action", Json.obj("Type", 301, "Title", "Tea House", "ActionParam", "PersonUID=2001")));
            List<Map<String, Object>> products = new ArrayList<>();
            for (long k = 1; k <= 3; k++) { // Tea House's (shop 2001's) goods
                Map<String, Object> goods = goodsById.get(k);
                products.add(Json.obj("Title", goods.get("Notice"), "Pictures", goods.get("Pics"),
                        "LikeCount", num(goods.get("BaseLikeCount")) + likes.getOrDefault(k, java.util.Set.of()).size(),
                        "Action", Json.obj("Type", 200004, "Title", goods.get("Notice"), "ActionParam", "ItemID=" + k)));
            }
            Map<String, Object> target = map(products.get(0).get("Action"));
            switch (type) {
                case 1: d.put("NewProduct", Json.obj("Count", 3, "Products", products, "Action", Json.obj("Type", 200010, "Title", "Tea House", "ActionParam", "&shopId=2001"))); break;
                case 2: d.put("Like", Json.obj("Count", 2, "Products", products.subList(0, 2))); break;
                case 3: d.put("Comment", Json.obj("Message", "Comment of friend " + i, "Pictures", List.of(pic), "Action", target)); break;
                case 4: d.put("BaskOrder", Json.obj("Description", "Order of friend " + i, "IsBuyer", 1, "Pictures", List.of(pic, pic), "Action", target)); break;
                default:
                    d.put("Share", i == count ? Json.obj("Message", "Photos of friend " + i, "Pictures", List.of(pic))
                            : Json.obj("Message", "Photos of friend " + i, "Pictures", List.of(pic), "Action", target));
            }
            items.add(d);
        }
        Map<String, Object> m = status(1, "OK");
        m.put("Items", items);
        m.put("PageInfo", Json.obj("PageIndex", page, "NextPage", page < pages ? page + 1 : 0));
        return m;
    }

    // ---------------------------------------------------------------- user info and people

    /** The user info page, its order counts (wsordernumber) and a person's detail page. */
    private Map<String, Object> peopleAnswer(String path, Map<String, String> q, User user) {
        if (path.equals("/weibo/PersonDetail.json")) {
            if (personsDown) return null;
            Map<String, Object> person = map(map(people.get("Persons")).get(q.getOrDefault("PersonUID", "")));
            if (person == null) return status(0, "No such person");
            if (person.containsKey("StatusInfo")) return Json.obj("StatusInfo", person.get("StatusInfo"));
            Map<String, Object> m = status(1, "OK");
            m.putAll(person);
            String uid = q.get("PersonUID");
            boolean following = user != null && follows.getOrDefault(user.login, List.of()).contains(uid);
            long followers = 0;
            for (List<String> f : follows.values()) if (f.contains(uid)) followers++;
            Map<String, Object> p = new LinkedHashMap<>(map(person.get("Person")));
            List<Map<String, Object>> stats = new ArrayList<>();
            for (Map<String, Object> st : list(p.get("Stats"))) stats.add(new LinkedHashMap<>(st));
            stats.get(2).put("Count", num(stats.get(2).get("Count")) + followers);
            p.put("Stats", stats);
            m.put("Person", p);
            m.put("FollowButton", Json.obj("Text", following ? "Unfollow" : "Follow", "Active", following ? 0 : 1,
                    "Url", baseUrl() + "/weshop/user/WsUserFollow.json?UserID=" + uid + "&Follow=" + (following ? 0 : 1)));
            return m;
        }
        if (user == null) return status(0, "Not logged in");
        switch (path) {
            case "/weshop/user/WsUserInfo.json": {
                Map<String, Object> m = status(1, "OK");
                m.putAll(map(people.get("UserInfo")));
                m.put("User", Json.obj("UID", user.id, "NickName", user.name, "AvatarUrl", baseUrl() + "/images/avatar.png"));
                return m;
            }
            default: {
                long[] n = new long[9];
                for (Map<String, Object> o : orders.getOrDefault(user.name, List.of())) n[(int) num(o.get("State"))]++;
                Map<String, Object> m = status(1, "OK");
                m.put("ShippedCount", n[3]);
                m.put("ReceivedCount", n[4]);
                m.put("EvaluatedCount", n[5]);
                m.put("CancelledCount", n[6]);
                m.put("RefundedCount", n[8]);
                return m;
            }
        }
    }

    // ---------------------------------------------------------------- orders

    private void resetStock() {
        stock.clear();
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Object o) { return (List<Map<String, Object>>) o; }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) { return (Map<String, Object>) o; }

    /** A seed file's object. */
    private static Map<String, Object> data(String name) throws IOException { return map(Json.parse(readData(name))); }

    private static long num(Object o) { return o == null ? 0 : ((Number) o).longValue(); }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * What an order takes from goods itemId of data/goods.json, as its page shows it, in its sku skuId
     * (0 for goods without skus): ID, SkuId, Title, SkuName, ImageUrl, Price, Freight, Storage,
     * SellerUID, ShopName; null for unknown goods or, where the goods have skus, an unknown sku.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> orderGoods(long itemId, long skuId) {
        Map<String, Object> g = goodsById.get(itemId);
        if (g == null) return null;
        Map<String, Object> sku = null;
        for (Map<String, Object> s : list(g.get("Skus"))) if (s != null && num(s.get("SkuID")) == skuId) sku = s;
        if (sku == null && !list(g.get("Skus")).isEmpty()) return null;
        Map<String, Object> shop = shopsById.get(num(g.get("ShopID")));
        List<Object> pics = (List<Object>) g.get("Pics");
        Map<String, Object> freight = map(g.getOrDefault("Freight", Map.of()));
        return Json.obj("ID", itemId, "SkuId", sku == null ? 0L : skuId, "Title", g.get("Notice"), "SkuName", sku == null ? "" : skuName(g, sku),
                "ImageUrl", pics.isEmpty() ? "" : pics.get(0), "Price", sku == null ? map(g.get("SalePrice")).get("Value") : sku.get("Price"),
                "Freight", String.valueOf(freight.getOrDefault("FreightPrice", "0")), "Storage", num((sku == null ? g : sku).get("Storage")),
                "SellerUID", shop.get("SellerUid"), "ShopName", shop.get("ShopName"));
    }

    /** The stock left of goods g (an {@link #orderGoods}): its Storage until orders take from it. */
    private long stockLeft(Map<String, Object> g) {
        return stock.computeIfAbsent(g.get("ID") + "/" + g.get("SkuId"), k -> num(g.get("Storage")));
    }

    /** The user's default receiver address, or null when the user has none. */
    private Map<String, Object> defaultReceiver(User user) {
        Map<String, Object> found = null;
        for (Map<String, Object> r : receivers.getOrDefault(user.login, List.of())) {
            if (found == null || Integer.valueOf(1).equals(r.get("IsDefault"))) found = r;
        }
        return found;
    }

    /** The user's receiver address id, or null when it isn't one of the user's. */
    private Map<String, Object> receiverOf(User user, long id) {
        for (Map<String, Object> r : receivers.getOrDefault(user.login, List.of())) if (num(r.get("ReceiverID")) == id) return r;
        return null;
    }

    /** The user's coupons, each given a CouponID when first asked for. */
    private List<Map<String, Object>> couponsOf(User user) {
        List<Map<String, Object>> l = coupons.get(user.name);
        for (Map<String, Object> c : l) if (!c.containsKey("CouponID")) c.put("CouponID", ++lastCouponId);
        return l;
    }

    /** The user's coupon id that an order can use (type 1 money off, 3 cash), or null. */
    private Map<String, Object> orderCoupon(User user, long id) {
        for (Map<String, Object> c : couponsOf(user)) {
            if (num(c.get("CouponID")) == id && (num(c.get("Type")) == 1 || num(c.get("Type")) == 3)) return c;
        }
        return null;
    }

    /** What coupon c takes off goods worth goods plus freight: type 1 its Price above its FullPrice, type 3 its Price. */
    private static double couponOff(Map<String, Object> c, double goods, double freight) {
        double value = Double.parseDouble(String.valueOf(c.get("Price")));
        if (num(c.get("Type")) == 1) return goods > Double.parseDouble(String.valueOf(c.getOrDefault("FullPrice", "0"))) ? value : 0;
        return Math.min(value, goods + freight);
    }

    /** The time now, as new comments and orders are dated. */
    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.ROOT).format(new java.util.Date());
    }

    private static String money(double d) { return String.format(java.util.Locale.ROOT, "%.2f", d); }

    private double discountFor(long count) {
        Map<String, Object> d = map(orderData.get("Discount"));
        return count >= num(d.get("MinCount")) ? Double.parseDouble((String) d.get("Amount")) : 0;
    }

    /**
     * A new unpaid order (State 1) of count of goods g (an {@link #orderGoods}) for the user, sent to
     * receiver: the total is price × count, less the shop discount or the coupon (which is then used
     * up), plus the freight.
     */
    Map<String, Object> newOrder(String userName, Map<String, Object> g, long count, Map<String, Object> coupon, String comment,
            Map<String, Object> receiver) {
        double price = Double.parseDouble((String) g.get("Price"));
        double freight = Double.parseDouble((String) g.get("Freight"));
        double off = coupon == null ? discountFor(count) : couponOff(coupon, price * count, freight);
        if (coupon != null) coupons.get(userName).remove(coupon);
        long id = ++lastOrderId;
        Map<String, Object> o = Json.obj("ID", id, "ItemID", g.get("ID"), "SkuId", g.get("SkuId"), "Count", count,
                "Price", g.get("Price"), "Freight", money(freight), "Total", money(price * count - off + freight),
                "CouponID", coupon == null ? 0L : coupon.get("CouponID"), "Comment", comment,
                "ReceiverID", receiver == null ? 0L : receiver.get("ReceiverID"), "Receiver", receiver == null ? null : new LinkedHashMap<>(receiver),
                "State", 1, "OrderNumber", now().substring(0, 4) + String.format("%08d", id), "CreateTime", now(), "Argue", "", "Score", 0,
                "Evaluation", "", "PicIDs", "", "Title", g.get("Title"), "ImageUrl", g.get("ImageUrl"), "SkuName", g.get("SkuName"),
                "SellerUID", g.get("SellerUID"), "ShopName", g.get("ShopName"));
        orders.computeIfAbsent(userName, n -> new ArrayList<>()).add(o);
        return o;
    }

    /** The payment types an order offers: the wallet, UnionPay, a payment page, umspay. */
    static final List<Object> PAY_TYPES = List.of(Json.obj("ID", 1, "Name", "Wallet"), Json.obj("ID", 2, "Name", "UnionPay"),
            Json.obj("ID", 3, "Name", "Online banking"), Json.obj("ID", 5, "Name", "Card payment"));

    private static final String[] STATE_NAMES = {"", "Unpaid", "Paid", "Shipped", "Received", "Evaluated", "Cancelled",
            "Disputed", "Refunded"};

    private Map<String, Object> action(String kind, String title, String param) {
        return Json.obj("Type", map(orderData.get("ActionTypes")).get(kind), "Title", title, "ActionParam", param);
    }

    /** An answer that the app's article view (type 10) shows: one page of html. */
    private static Map<String, Object> articlePage(String title, String html) {
        Map<String, Object> m = status(1, "OK");
        m.put("Title", title);
        m.put("Content", html);
        m.put("Url", "");
        m.put("Actions", new ArrayList<>());
        m.put("PageInfo", Json.obj("Page", 1, "PageCount", 1));
        return m;
    }

    /** A page at url: the app's article view (type 10) loads it, as it opens a payment page. */
    private Map<String, Object> page(String title, String param, String url) {
        Map<String, Object> m = action("Page", title, param);
        m.put("Url", url);
        return m;
    }

    /**
     * An action that sends a request to url once confirmed: the order list adds the order's itemid
     * and OID, the detail (which adds nothing) gets them in its url.
     */
    private Map<String, Object> request(String title, String act, Map<String, Object> o, boolean detail) {
        Map<String, Object> m = page(title, "", baseUrl() + "/weshop/order/WsOrderAction.json?Act=" + act
                + (detail ? "&itemid=" + o.get("ItemID") + "&OID=" + o.get("ID") : ""));
        m.put("NeedConfirm", 1);
        return m;
    }

    /** The actions an order offers in its state; the second one asks first. */
    private List<Object> actions(Map<String, Object> o, boolean detail) {
        String oid = "OID=" + o.get("ID");
        List<Object> l = new ArrayList<>();
        switch ((int) num(o.get("State"))) {
            case 1:
                l.add(page("Pay", oid, baseUrl() + "/pay/PayPage.json?TID=" + o.get("ID")));
                l.add(request("Cancel order", "cancel", o, detail));
                break;
            case 2:
                l.add(action("Argue", "Dispute", oid));
                l.add(request("Refund", "refund", o, detail));
                break;
            case 3:
                l.add(action("Argue", "Dispute", oid));
                l.add(request("Confirm receipt", "confirm", o, detail));
                break;
            case 4:
                l.add(action("Evaluate", "Evaluate", oid));
                break;
            default:
                break;
        }
        return l;
    }

    private Map<String, Object> orderJson(Map<String, Object> o, boolean detail) {
        // an order carries its goods' Title, ImageUrl, SkuName, SellerUID and ShopName
        Map<String, Object> line = Json.obj("ItemID", o.get("ItemID"), "OrderID", o.get("ID"), "Title", o.get("Title"),
                "ImageUrl", o.get("ImageUrl"), "SkuName", o.get("SkuName"), "Price", o.get("Price"), "Count", o.get("Count"),
                "StatusName", "", "Actions", new ArrayList<>());
        Map<String, Object> m = Json.obj("ID", o.get("ID"), "SellerID", o.get("SellerUID"), "ShopName", o.get("ShopName"),
                "StatusName", STATE_NAMES[(int) num(o.get("State"))], "Price", o.get("Total"), "Goods", List.of(line),
                "Actions", actions(o, detail));
        if (num(o.get("State")) == 1) m.put("PayTypeList", PAY_TYPES);
        if (detail) {
            m.put("OrderNumber", o.get("OrderNumber"));
            m.put("CreateTime", o.get("CreateTime"));
            m.put("Freight", o.get("Freight"));
            m.put("Receiver", o.get("Receiver"));
        }
        return m;
    }

    private Map<String, Object> orderById(String userName, long id) {
        for (Map<String, Object> o : orders.getOrDefault(userName, List.of())) if (num(o.get("ID")) == id) return o;
        return null;
    }

    private Map<String, Object> orderAnswer(String path, Map<String, String> q, User user) {
        if (user == null) return status(0, "Not logged in");
        switch (path) {
            case "/weshop/order/WsOrderSubmitInfo.json": {
                Map<String, Object> g = orderGoods(parseLong(q.getOrDefault("ItemID", "")), parseLong(q.getOrDefault("SkuId", "0")));
                if (g == null) return status(0, "No such goods");
                long count = Math.max(1, parseLong(q.getOrDefault("Num", "1")));
                Map<String, Object> m = status(1, "OK");
                m.put("Goods", Json.obj("ItemID", g.get("ID"), "SkuId", g.get("SkuId"), "ItemKey", String.valueOf(g.get("ID")),
                        "Title", g.get("Title"), "SkuName", g.get("SkuName"), "ImageUrl", g.get("ImageUrl"), "Price", g.get("Price"),
                        "Stock", stockLeft(g), "BuyCount", count));
                Map<String, Object> receiver = defaultReceiver(user);
                if (receiver != null) m.put("Receiver", receiver);
                m.put("HasAddress", receiver == null ? 0 : 1);
                m.put("ShopItems", List.of(Json.obj("SellerUID", g.get("SellerUID"), "BuyerUID", user.id, "ShopName", g.get("ShopName"))));
                m.put("OrderIdentity", "OI" + user.id + "-" + (lastOrderId + 1));
                // the user's coupons that an order can use, then the shop discount's entry
                List<Object> offered = new ArrayList<>();
                for (Map<String, Object> c : couponsOf(user)) {
                    if (orderCoupon(user, num(c.get("CouponID"))) == null) continue;
                    offered.add(Json.obj("CouponID", c.get("CouponID"), "Type", c.get("Type"), "Value", c.get("Price"),
                            "Threshold", c.getOrDefault("FullPrice", "0")));
                }
                offered.addAll(list(orderData.get("Coupons")));
                m.put("Coupons", offered);
                m.put("Freight", Double.parseDouble((String) g.get("Freight")));
                m.put("DiscountName", map(orderData.get("Discount")).get("Name"));
                m.put("Discount", discountFor(count));
                m.put("Deliver", "express");
                return m;
            }
            case "/weshop/order/WsOrderCalcPrice.json": {
                Map<String, Object> g = orderGoods(parseLong(q.getOrDefault("ItemKey", "")), parseLong(q.getOrDefault("SkuId", "0")));
                if (g == null) return status(0, "No such goods");
                long count = parseLong(q.getOrDefault("BuyCount", ""));
                if (count < 1) return status(0, "Please choose how many to buy");
                if (count > stockLeft(g)) return status(0, "Only " + stockLeft(g) + " left in stock");
                Map<String, Object> m = status(1, "OK");
                double off = discountFor(count);
                m.put("Discount", Json.obj("Count", off > 0 ? 1 : 0, "Amount", off > 0 ? money(off) : ""));
                m.put("Freight", Json.obj("Amount", g.get("Freight")));
                return m;
            }
            case "/weshop/order/WsOrderSubmit.json": {
                Map<String, Object> g = orderGoods(parseLong(q.getOrDefault("ItemId", "")), parseLong(q.getOrDefault("SkuId", "0")));
                if (g == null) return status(0, "No such goods");
                long count = parseLong(q.getOrDefault("BuyCount", ""));
                if (count < 1 || count > stockLeft(g)) return status(0, "Only " + stockLeft(g) + " left in stock");
                Map<String, Object> receiver = receiverOf(user, parseLong(q.getOrDefault("ReceiverId", "")));
                if (receiver == null) return status(0, "Please choose one of your receivers");
                stock.put(g.get("ID") + "/" + g.get("SkuId"), stockLeft(g) - count);
                Map<String, Object> o = newOrder(user.name, g, count, orderCoupon(user, parseLong(q.getOrDefault("couponId", "0"))),
                        q.getOrDefault("BuyComment", ""), receiver);
                Map<String, Object> m = status(1, "Order submitted");
                m.put("NeedPay", 1);
                m.put("TID", o.get("ID"));
                m.put("PayTypeList", PAY_TYPES);
                return m;
            }
            case "/weshop/order/WsOrderPay.json": {
                List<Map<String, Object>> paying = ordersOf(user.name, q);
                if (paying.isEmpty()) return status(0, "No such order");
                double total = 0;
                for (Map<String, Object> o : paying) {
                    if (num(o.get("State")) != 1) return status(0, "The order is not waiting for payment");
                    total += Double.parseDouble((String) o.get("Total"));
                }
                Map<String, Object> m = status(1, "OK");
                String tid = q.getOrDefault("TID", "");
                // the cart's orders come as TIDs, with TID 0
                m.put("Data", payData(parseLong(q.getOrDefault("PayType", "")), tid.isEmpty() || tid.equals("0") ? q.getOrDefault("TIDs", "") : tid, money(total)));
                m.put("Sign", "");
                return m;
            }
            case "/weshop/order/WsOrderPayCheck.json": {
                List<Map<String, Object>> paying = ordersOf(user.name, q);
                if (paying.isEmpty()) return status(0, "No such order");
                boolean paid = true;
                for (Map<String, Object> o : paying) paid &= num(o.get("State")) == 2;
                Map<String, Object> m = status(1, paid ? "Paid" : "Not paid yet");
                m.put("Paid", paid ? 1 : 0);
                return m;
            }
            case "/weshop/order/WsOrderList.json": {
                long filter = parseLong(q.getOrDefault("FilterType", "0"));
                long size = Math.max(1, parseLong(q.getOrDefault("PageSize", "20")));
                long page = Math.max(1, parseLong(q.getOrDefault("PageIndex", "1")));
                List<Map<String, Object>> mine = new ArrayList<>(orders.getOrDefault(user.name, List.of()));
                java.util.Collections.reverse(mine);
                mine.removeIf(o -> filter != 0 && num(o.get("State")) != filter);
                List<Object> l = new ArrayList<>();
                for (long k = (page - 1) * size; k < Math.min(mine.size(), page * size); k++) l.add(orderJson(mine.get((int) k), false));
                Map<String, Object> m = status(1, "OK");
                m.put("PageCount", (mine.size() + size - 1) / size);
                m.put("Orders", l);
                return m;
            }
            case "/weshop/order/WsOrderDetail.json": {
                Map<String, Object> o = orderById(user.name, parseLong(q.getOrDefault("OID", "")));
                if (o == null) return status(0, "No such order");
                Map<String, Object> m = status(1, "OK");
                m.put("Order", orderJson(o, true));
                return m;
            }
            case "/weshop/order/WsOrderAction.json": {
                Map<String, Object> o = orderById(user.name, parseLong(q.getOrDefault("OID", "")));
                if (o == null) return status(0, "No such order");
                String act = q.getOrDefault("Act", "");
                long state = num(o.get("State"));
                long next = act.equals("cancel") && state == 1 ? 6 : act.equals("refund") && state == 2 ? 8
                        : act.equals("confirm") && state == 3 ? 4 : 0;
                if (next == 0) return status(0, "The order can't do that now");
                o.put("State", next);
                return articlePage(STATE_NAMES[(int) next], "<p>Order " + o.get("OrderNumber") + ": " + STATE_NAMES[(int) next] + "</p>");
            }
            case "/weshop/order/WsOrderArgue.json": {
                Map<String, Object> o = orderById(user.name, parseLong(q.getOrDefault("OID", "")));
                if (o == null) return status(0, "No such order");
                String msg = q.getOrDefault("msg", "").trim();
                if (msg.isEmpty()) return status(0, "Please give a reason");
                long state = num(o.get("State"));
                if (state < 2 || state > 4) return status(0, "This order can't be disputed");
                o.put("State", 7L);
                o.put("Argue", msg);
                return status(1, "Your dispute has been sent");
            }
            case "/weshop/order/WsOrderEvaluate.json": {
                Map<String, Object> o = orderById(user.name, parseLong(q.getOrDefault("OID", "")));
                if (o == null) return status(0, "No such order");
                long score = parseLong(q.getOrDefault("Score", "0"));
                String text = q.getOrDefault("Content", "").trim();
                if (score < 1 || score > 5 || text.isEmpty()) return status(0, "Please rate and write your evaluation");
                if (num(o.get("State")) != 4) return status(0, "Only a received order can be evaluated");
                o.put("State", 5L);
                o.put("Score", score);
                o.put("Evaluation", text);
                o.put("PicIDs", q.getOrDefault("PicIDs", ""));
                return status(1, "Thank you for your evaluation");
            }
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- payment and coupons

    /** The orders TIDs (comma-separated) names, or else TID. */
    private List<Map<String, Object>> ordersOf(String userName, Map<String, String> q) {
        String ids = q.getOrDefault("TIDs", "");
        if (ids.isEmpty() || ids.equals("null")) ids = q.getOrDefault("TID", "");
        List<Map<String, Object>> l = new ArrayList<>();
        for (String id : ids.split(",")) {
            Map<String, Object> o = orderById(userName, parseLong(id));
            if (o == null) return new ArrayList<>();
            l.add(o);
        }
        return l;
    }

    /**
     * What a payment channel takes: 1 the wallet's order string, 2 a UnionPay transaction number,
     * 3 and 4 a payment page's address, 5 umspay's "merchant|order|transaction|amount".
     */
    private String payData(long payType, String ref, String amount) {
        switch ((int) payType) {
            case 1:
                return "partner=\"standin\"&out_trade_no=\"" + ref + "\"&subject=\"Order " + ref + "\"&total_fee=\"" + amount + "\"";
            case 2:
                return now().substring(0, 4) + String.format("%010d", parseLong(ref));
            case 3:
            case 4:
                return baseUrl() + "/pay/PayPage.json?TID=" + ref;
            case 5:
                return "standin|" + ref + "|T" + ref + "|" + amount;
            default:
                return "";
        }
    }

    private Map<String, Object> payAnswer(String path, Map<String, String> q, User user) {
        if (user == null) return status(0, "Not logged in");
        switch (path) {
            case "/pay/PayPage.json": {
                // the bank's payment page, as an article: what the orders TID names cost
                List<Map<String, Object>> paying = ordersOf(user.name, Map.of("TID", q.getOrDefault("TID", "")));
                if (paying.isEmpty()) return status(0, "No such order");
                double total = 0;
                for (Map<String, Object> o : paying) {
                    if (num(o.get("State")) != 1) return status(0, "The order is not waiting for payment");
                    total += Double.parseDouble((String) o.get("Total"));
                }
                return articlePage("Online banking", "<p>Orders " + q.get("TID") + ": pay " + money(total) + "</p>");
            }
            case "/pay/PayGet.json": {
                Map<String, Object> m = status(1, "OK");
                m.put("Data", payData(parseLong(q.getOrDefault("PayType", "")), q.getOrDefault("ActionID", ""), "0.01"));
                m.put("Sign", "");
                return m;
            }
            case "/weshop/coupon/wsusercouponlist.json": {
                List<Map<String, Object>> kept = coupons.get(user.name);
                List<Map<String, Object>> sent = sentCoupons.get(user.name);
                Map<String, Object> m = status(1, "OK");
                if (q.getOrDefault("ft", "").equals("-2")) {
                    m.put("Coupons", new ArrayList<>(sent));
                    return m;
                }
                long size = Math.max(1, parseLong(q.getOrDefault("PageSize", "20")));
                long page = Math.max(1, parseLong(q.getOrDefault("CurrentPage", "1")));
                m.put("Coupons", new ArrayList<>(kept.subList((int) Math.min(kept.size(), (page - 1) * size),
                        (int) Math.min(kept.size(), page * size))));
                m.put("MsgCoupons", page == 1 ? new ArrayList<>(sent) : new ArrayList<>());
                m.put("PageInfo", Json.obj("CurrentPage", page, "PageCount", Math.max(1, (kept.size() + size - 1) / size)));
                return m;
            }
            case "/weshop/coupon/WsDrawCoupon.json": {
                String key = q.getOrDefault("key", "").trim();
                Object c = map(couponData.get("Codes")).get(key);
                if (c == null) return status(0, "No coupon has that code");
                for (Map<String, Object> k : coupons.get(user.name)) {
                    if (key.equals(k.get("Code"))) return status(0, "You have drawn this coupon already");
                }
                Map<String, Object> drawn = new LinkedHashMap<>(map(c));
                drawn.put("Code", key);
                coupons.get(user.name).add(drawn);
                Map<String, Object> m = status(1, "Coupon drawn");
                m.put("Coupon", drawn);
                return m;
            }
            case "/weshop/coupon/WsAcceptCoupon.json":
            case "/weshop/coupon/WsRejectCoupon.json": {
                long id = parseLong(q.getOrDefault("logId", ""));
                for (Map<String, Object> c : sentCoupons.get(user.name)) {
                    if (num(c.get("MsgID")) != id) continue;
                    sentCoupons.get(user.name).remove(c);
                    if (path.endsWith("WsAcceptCoupon.json")) {
                        Map<String, Object> kept = new LinkedHashMap<>(c);
                        kept.remove("MsgID");
                        coupons.get(user.name).add(kept);
                    }
                    return status(1, "Done");
                }
                return status(0, "No such coupon");
            }
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- receiver addresses

    /** The user's receiver addresses (the default first); adds or edits one when path says so. */
    private Map<String, Object> receiverAnswer(String path, Map<String, String> q, User user) {
        if (user == null) return status(0, "Not logged in");
        List<Map<String, Object>> list = receivers.computeIfAbsent(user.login, k -> new ArrayList<>());
        if (path.endsWith("/WsReceiverList.json")) {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> r : list) if (r.get("IsDefault").equals(1)) l.add(r);
            for (Map<String, Object> r : list) if (!r.get("IsDefault").equals(1)) l.add(r);
            Map<String, Object> m = status(1, "OK");
            m.put("Receivers", l);
            return m;
        }
        Map<String, Object> r;
        if (path.endsWith("/WsReceiverEdit.json")) {
            r = null;
            for (Map<String, Object> x : list) if (String.valueOf(x.get("ReceiverID")).equals(q.get("ReceiverID"))) r = x;
            if (r == null) return status(0, "No such address");
        } else {
            r = new LinkedHashMap<>();
        }
        Map<String, Object> province = place(q.get("Province"), "1"), city = place(q.get("City"), q.get("Province")),
                district = place(q.get("District"), q.get("City"));
        if (province == null || city == null || district == null) return status(0, "Please choose the province, city and district");
        String address = q.getOrDefault("address", "").trim(), name = q.getOrDefault("receiverName", "").trim();
        if (address.isEmpty()) return status(0, "Please enter the street address");
        if (name.isEmpty()) return status(0, "Please enter the receiver's name");
        String mobile = q.getOrDefault("mobileNumber", "").trim(), postCode = q.getOrDefault("postCode", "").trim();
        if (!mobile.matches("1[0-9]{10}")) return status(0, "Wrong mobile number: " + mobile);
        if (!postCode.matches("[0-9]{6}")) return status(0, "Wrong postcode: " + postCode);
        boolean isDefault = list.isEmpty() || "true".equals(q.get("IsDefault")) || "1".equals(q.get("IsDefault"));
        if (isDefault) for (Map<String, Object> x : list) x.put("IsDefault", 0);
        if (!r.containsKey("ReceiverID")) {
            r.put("ReceiverID", ++lastReceiverId);
            list.add(r);
        }
        r.put("ReceiverName", name);
        r.put("MobileNumber", mobile);
        r.put("Province", province.get("ID"));
        r.put("City", city.get("ID"));
        r.put("District", district.get("ID"));
        r.put("ProvinceName", province.get("Name"));
        r.put("CityName", city.get("Name"));
        r.put("DistrictName", district.get("Name"));
        r.put("Address", address);
        r.put("FullAddress", province.get("Name") + " " + city.get("Name") + " " + district.get("Name") + " " + address);
        r.put("PostCode", postCode);
        r.put("AreaCode", q.getOrDefault("areaCode", ""));
        r.put("PhoneNumber", q.getOrDefault("phoneNumber", ""));
        r.put("PhoneExt", q.getOrDefault("phoneExt", ""));
        r.put("IsDefault", isDefault ? 1 : (r.get("IsDefault") == null ? 0 : r.get("IsDefault")));
        Map<String, Object> m = status(1, path.endsWith("/WsReceiverEdit.json") ? "Address saved" : "Address added");
        m.put("Data", r.get("ReceiverID"));
        return m;
    }

    /** The places under ParentID: {ID, Name}; empty for a place without any. */
    private Map<String, Object> cityList(Map<String, String> q) {
        String parent = q.getOrDefault("ParentID", "");
        if (!parent.equals("1") && place(parent, null) == null) return status(0, "Unknown area " + parent);
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> p : places) {
            if (String.valueOf(p.get("ParentID")).equals(parent)) l.add(Json.obj("ID", p.get("ID"), "Name", p.get("Name")));
        }
        Map<String, Object> m = status(1, "OK");
        m.put("Cities", l);
        return m;
    }

    /** The place with this ID (under parent, unless parent is null), or null. */
    private Map<String, Object> place(String id, String parent) {
        for (Map<String, Object> p : places) {
            if (String.valueOf(p.get("ID")).equals(id) && (parent == null || String.valueOf(p.get("ParentID")).equals(parent))) return p;
        }
        return null;
    }

    /** A page of the plain content list ActionID (contentlists.json's "Lists"), narrowed by Keyword. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> plainList(Map<String, String> q) {
        if (listsDown) return null;
        Map<String, Object> list = null;
        for (Object o : (List<?>) contentLists.get("Lists")) {
            Map<String, Object> m = (Map<String, Object>) o;
            if (String.valueOf(m.get("ActionID")).equals(q.getOrDefault("ActionID", ""))) list = m;
        }
        if (list == null) {
            Map<String, Object> m = status(0, "This list is not available");
            Map<String, Object> info = (Map<String, Object>) m.get("StatusInfo");
            info.put("Actions", List.of(Json.obj("Type", 3, "ActionID", 11, "Title", "News")));
            return m;
        }
        String keyword = q.getOrDefault("Keyword", "");
        List<Map<String, Object>> items = new ArrayList<>();
        if (list.containsKey("Articles")) {
            // topics at the top (ParentID 0), each with three entries under it
            int parent = Integer.parseInt(q.getOrDefault("ParentID", "0"));
            int count = parent == 0 ? ((Number) list.get("Count")).intValue() : 3;
            for (int i = 1; i <= count; i++) {
                int id = ((Number) list.get("ActionID")).intValue() * 1000 + i;
                String title = list.get("Title") + " " + i;
                if (parent == 0) {
                    items.add(Json.obj("ID", id, "Title", title, "IconUrl", "http://127.0.0.1:8719/images/topic" + i + ".png"));
                } else {
                    String entry = list.get("Title") + " " + (parent % 1000) + " item " + i;
                    items.add(Json.obj("ID", parent * 10 + i, "Title", entry, "Summary", "Summary of " + entry,
                            "Action", Json.obj("Type", 10, "ActionID", parent * 10 + i, "Title", entry)));
                }
            }
            return page(items, q, parent == 0 ? "Articles" : "Items");
        }
        int count = ((Number) list.get("Count")).intValue();
        for (int i = 1; i <= count; i++) {
            String title = list.get("Title") + " " + i;
            if (!title.toLowerCase().contains(keyword.toLowerCase())) continue;
            int id = ((Number) list.get("ActionID")).intValue() * 1000 + i;
            if (list.containsKey("Weibo")) {
                items.add(Json.obj("ID", id, "Title", title, "Action", Json.obj("Type", 10, "ActionID", id, "Title", title),
                        "Weibo", Json.obj("Type", 2, "Status", Json.obj("UserName", list.get("Weibo") + " " + (i % 3 + 1),
                                "CreateTime", "2026-12-" + (1 + i % 28), "Content", title, "CommentCount", i, "ForwardCount", i / 2,
                                "AvatarUrl", "http://127.0.0.1:8719/images/avatar.png",
                                "PictureUrl", i % 2 == 0 ? "http://127.0.0.1:8719/images/post" + i + ".png" : ""))));
                continue;
            }
            if (list.containsKey("Follow")) {
                items.add(Json.obj("ID", id, "Title", title, "ImageUrl", "http://127.0.0.1:8719/images/avatar.png",
                        "Action", Json.obj("Type", 10, "ActionID", id, "Title", title),
                        "Actions", List.of(Json.obj("Type", 263, "Title", "Follow", "ActionParam", "UserID=" + id))));
                continue;
            }
            if (formsSent.stream().anyMatch(sent -> sent.get("ActionID").equals("32") && String.valueOf(id).equals(sent.get("ID")))) continue; // hidden
            // every tenth entry offers to hide it (code 402, form 32), the others to share it (form 31)
            Map<String, Object> button = i % 10 == 0 ? Json.obj("Type", 4, "ActionID", 32, "Code", 402, "Title", "Hide", "Name", "Hide", "ActionParam", "ID=" + id)
                    : Json.obj("Type", 4, "ActionID", 31, "Title", "Share", "Name", "Share", "ActionParam", "ID=" + id);
            items.add(Json.obj("ID", id, "Title", title, "Summary", "Summary of " + title,
                    "IconUrl", "http://127.0.0.1:8719/images/item" + i + ".png", "AddDate", "2026-12-" + (1 + i % 28),
                    "Action", Json.obj("Type", 10, "ActionID", id, "Title", title, "SourceID", id), "Actions", List.of(button)));
        }
        return page(items, q, "Items");
    }

    /** The article page of a content list's entry (list * 1000 + n, a topic's entry topic * 10 + n) or a coupon (7000 + n), or null. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> entryArticle(long id) {
        Map<String, Object> c = (Map<String, Object>) contentLists.get("Coupons");
        String title = id > 7000 && id <= 7000 + ((Number) c.get("Count")).intValue() ? c.get("Title") + " " + (id - 7000) : null;
        for (Object o : (List<?>) contentLists.get("Lists")) {
            Map<String, Object> l = (Map<String, Object>) o;
            long list = ((Number) l.get("ActionID")).longValue(), count = ((Number) l.get("Count")).longValue();
            if (id / 1000 == list && id % 1000 >= 1 && id % 1000 <= count) title = l.get("Title") + " " + id % 1000;
            if (l.containsKey("Articles") && id / 10000 == list && id / 10 % 1000 >= 1 && id / 10 % 1000 <= count && id % 10 >= 1 && id % 10 <= 3)
                title = l.get("Title") + " " + id / 10 % 1000 + " item " + id % 10;
        }
        if (title == null) return null;
        List<Object> page = List.of("<h3>" + title + "</h3><p>Summary of " + title + "</p>");
        return Json.obj("Title", title, "Url", "", "Pages", page, "Original", page, "Actions", List.of());
    }

    private List<Map<String, Object>> favoritesOf(String login) {
        return favorites.computeIfAbsent(login, k -> {
            List<Map<String, Object>> favs = new ArrayList<>();
            for (Object o : (List<?>) contentLists.get("Favorites")) favs.add(new LinkedHashMap<>((Map<String, Object>) o));
            return favs;
        });
    }

    /** One page (CurrentPage, PageSize) of items under key, with its PageInfo. */
    private static Map<String, Object> page(List<Map<String, Object>> items, Map<String, String> q, String key) {
        int size = Integer.parseInt(q.getOrDefault("PageSize", "20"));
        if (size <= 0) size = 20;
        int current = Math.max(1, Integer.parseInt(q.getOrDefault("CurrentPage", "1")));
        int pages = Math.max(1, (items.size() + size - 1) / size);
        Map<String, Object> m = status(1, "OK");
        m.put(key, new ArrayList<>(items.subList(Math.min(items.size(), (current - 1) * size), Math.min(items.size(), current * size))));
        m.put("PageInfo", Json.obj("CurrentPage", current, "PageCount", pages,
                "Message", items.isEmpty() ? "No entries found" : ""));
        return m;
    }

    // ---------------------------------------------------------------- comment lists

    /** The comments of data/comments.json: Count each, newest first, their authors in turn. */
    private void seedComments() {
        shopComments.clear();
        approvals.clear();
        for (String kind : new String[] {"Goods", "Shops"}) {
            for (Map<String, Object> e : list(commentSeed.get(kind))) {
                List<Map<String, Object>> authors = list(e.get("Authors"));
                Map<String, Object> images = map(e.getOrDefault("Images", Map.of()));
                List<Map<String, Object>> l = new ArrayList<>();
                for (long n = num(e.get("Count")); n >= 1; n--) {
                    Map<String, Object> a = authors.get((int) (n % authors.size()));
                    List<Object> pics = new ArrayList<>();
                    for (Object u : (List<?>) images.getOrDefault(String.valueOf(n), List.of())) pics.add(Json.obj("ImageUrl", u));
                    l.add(Json.obj("CommentID", ++lastCommentId, "ParentID", 0L, "UserID", a.get("UserID"), "UserName", a.get("UserName"),
                            "AvatarUrl", a.get("AvatarUrl"), "UserType", a.get("UserType"), "Content", e.get("Text") + " " + n,
                            "Date", "2025-12-" + (1 + n % 28) + " 10:00", "ApprovalCount", num(e.get("ApprovalCount")), "Images", pics));
                }
                (kind.equals("Goods") ? comments : shopComments).put(num(e.get(kind.equals("Goods") ? "ItemID" : "ShopID")), l);
            }
        }
    }

    /**
     * A page of a goods' (WsCommentList: ItemID) or a shop's (WsShopCommentList: ShopID) comments,
     * with self=1 only the user's own; an approval (WsCommentApproval: commentId) counts once per user.
     */
    private Map<String, Object> commentAnswer(String path, Map<String, String> q, User user) {
        if (path.equals("/weshop/item/WsCommentApproval.json")) {
            if (user == null) return status(0, "Not logged in");
            long id = num(q, "commentId");
            for (List<Map<String, Object>> list : shopComments.values()) {
                for (Map<String, Object> c : list) {
                    if (num(c.get("CommentID")) != id) continue;
                    if (!approvals.computeIfAbsent(id, k -> new java.util.LinkedHashSet<>()).add(user.id)) return status(0, "You approved it already");
                    c.put("ApprovalCount", num(c.get("ApprovalCount")) + 1);
                    return status(1, "Approved");
                }
            }
            return status(0, "No such comment");
        }
        boolean shop = path.equals("/weshop/shop/WsShopCommentList.json");
        List<Map<String, Object>> all = shop ? shopComments.get(num(q, "ShopID")) : comments.get(num(q, "ItemID"));
        if (all == null && (shop ? !shopsById.containsKey(num(q, "ShopID")) : !goodsById.containsKey(num(q, "ItemID")))) {
            return status(0, shop ? "No such shop" : "No such goods");
        }
        List<Map<String, Object>> shown = new ArrayList<>();
        for (Map<String, Object> c : all == null ? List.<Map<String, Object>>of() : all) {
            boolean own = user != null && num(c.get("UserID")) == user.id;
            if (!"1".equals(q.get("self")) || own) {
                Map<String, Object> x = new LinkedHashMap<>(c);
                x.put("Deletable", own ? 1 : 0);
                shown.add(x);
            }
        }
        int size = (int) Math.max(1, num(q, "PageSize")), page = (int) Math.max(1, num(q, "CurrentPage"));
        int pages = Math.max(1, (shown.size() + size - 1) / size);
        Map<String, Object> m = status(1, "OK");
        m.put("Items", new ArrayList<>(shown.subList(Math.min(shown.size(), (page - 1) * size), Math.min(shown.size(), page * size))));
        m.put("PageInfo", Json.obj("CurrentPage", page, "PageCount", pages));
        return m;
    }

    // ---------------------------------------------------------------- goods (detail page)

    private static long num(Map<String, String> q, String key) {
        try {
            return Long.parseLong(q.getOrDefault(key, "").trim());
        } catch (NumberFormatException e) {
            return Long.MIN_VALUE;
        }
    }

    private Map<String, Object> goodsAnswer(String path, Map<String, String> q, User user) {
        if (path.equals("/weshop/item/WsItemDetail.json")) {
            Map<String, Object> goods = goodsById.get(num(q, "ItemID"));
            if (goods == null) return status(0, "No such goods");
            return goodsDetail(goods, user);
        }
        if (user == null) return status(0, "Not logged in");
        switch (path) {
            case "/weshop/order/WsShopCartAdd.json": {
                Map<String, Object> goods = goodsById.get(num(q, "ItemID"));
                if (goods == null) return status(0, "No such goods");
                long skuId = num(q, "SkuId"), n = num(q, "Num");
                Map<String, Object> sku = null;
                for (Object o : (List<?>) goods.get("Skus")) {
                    @SuppressWarnings("unchecked") Map<String, Object> s = (Map<String, Object>) o;
                    if (s != null && ((Number) s.get("SkuID")).longValue() == skuId) sku = s;
                }
                if (!((List<?>) goods.get("Skus")).isEmpty() && sku == null) return status(0, "Please choose a specification");
                long stock = ((Number) (sku != null ? sku : goods).get("Storage")).longValue();
                if (n < 1) return status(0, "The quantity must be at least 1");
                List<Map<String, Object>> cart = carts.computeIfAbsent(user.name, k -> new ArrayList<>());
                Map<String, Object> line = null;
                for (Map<String, Object> l : cart) {
                    if (((Number) l.get("ItemID")).longValue() == num(q, "ItemID") && ((Number) l.get("SkuID")).longValue() == (sku == null ? 0 : skuId)) line = l;
                }
                long had = line == null ? 0 : ((Number) line.get("Num")).longValue();
                if (had + n > stock) return status(0, "Only " + stock + " in stock");
                if (line == null) {
                    @SuppressWarnings("unchecked") Map<String, Object> price = (Map<String, Object>) goods.get("SalePrice");
                    @SuppressWarnings("unchecked") List<Object> pics = (List<Object>) goods.get("Pics");
                    line = Json.obj("ItemID", goods.get("ID"), "SkuID", sku == null ? 0L : skuId, "Num", 0L,
                            "Title", goods.get("Notice"), "SkuName", sku == null ? "" : skuName(goods, sku),
                            "Price", sku == null ? price.get("Value") : sku.get("Price"),
                            "ImageUrl", pics.isEmpty() ? "" : pics.get(0), "Storage", stock,
                            "ShopID", goods.get("ShopID"), "ShopName", shopsById.get(((Number) goods.get("ShopID")).longValue()).get("ShopName"));
                    cart.add(line);
                }
                line.put("Num", had + n);
                Map<String, Object> m = status(1, "Added");
                m.put("Count", cart.size());
                return m;
            }
            case "/weshop/shop/WsShopFollow.json":
            case "/weshop/shop/WsShopUnFollow.json": {
                long shopId = num(q, "ShopID");
                if (!shopsById.containsKey(shopId)) return status(0, "No such shop");
                java.util.Set<Long> f = shopFollowers.computeIfAbsent(shopId, k -> new java.util.LinkedHashSet<>());
                boolean follow = path.endsWith("WsShopFollow.json");
                if (follow ? !f.add(user.id) : !f.remove(user.id)) return status(0, follow ? "Already followed" : "Not followed");
                Map<String, Object> m = status(1, follow ? "Followed" : "Unfollowed");
                m.put(follow ? "UnFollowAction" : "FollowAction", Json.obj("Type", 0L, "ActionParam", "ShopID=" + shopId));
                return m;
            }
            case "/weshop/item/WsItemLike.json":
            case "/weshop/item/WsItemUnLike.json": {
                Map<String, Object> goods = goodsById.get(num(q, "ItemID"));
                if (goods == null) return status(0, "No such goods");
                java.util.Set<Long> l = likes.computeIfAbsent(num(q, "ItemID"), k -> new java.util.LinkedHashSet<>());
                boolean like = path.endsWith("WsItemLike.json");
                if (like ? !l.add(user.id) : !l.remove(user.id)) return status(0, like ? "Already liked" : "Not liked");
                Map<String, Object> m = status(1, like ? "Liked" : "Like taken back");
                m.put("LikeCount", ((Number) goods.get("BaseLikeCount")).longValue() + l.size());
                return m;
            }
            case "/weshop/item/WsCommentAdd.json": {
                // ItemID 0 with a ShopID: a comment on the shop (the comment list of type 222)
                boolean onShop = num(q, "ItemID") == 0 && shopsById.containsKey(num(q, "ShopID"));
                if (!onShop && !goodsById.containsKey(num(q, "ItemID"))) return status(0, "No such goods");
                String content = q.getOrDefault("Content", "").trim();
                if (content.isEmpty()) return status(0, "The comment is empty");
                long parent = Math.max(0, num(q, "ParentID"));
                Map<String, Object> c = Json.obj("CommentID", ++lastCommentId, "ParentID", parent, "UserID", user.id,
                        "UserName", user.name, "Content", content, "Date", now(),
                        "AvatarUrl", baseUrl() + "/images/user" + user.id + ".png", "UserType", 2, "ApprovalCount", 0);
                (onShop ? shopComments : comments).computeIfAbsent(num(q, onShop ? "ShopID" : "ItemID"), k -> new ArrayList<>()).add(0, c);
                Map<String, Object> m = status(1, "Posted");
                Map<String, Object> shown = new LinkedHashMap<>(c);
                shown.put("Deletable", 1);
                m.put("Comment", shown);
                return m;
            }
            case "/weshop/item/WsCommentDel.json": {
                long id = num(q, "CommentID");
                List<List<Map<String, Object>>> all = new ArrayList<>(comments.values());
                all.addAll(shopComments.values());
                for (List<Map<String, Object>> list : all) {
                    for (Map<String, Object> c : list) {
                        if (((Number) c.get("CommentID")).longValue() == id) {
                            if (((Number) c.get("UserID")).longValue() != user.id) return status(0, "Not your comment");
                            list.remove(c);
                            return status(1, "Deleted");
                        }
                    }
                }
                return status(0, "No such comment");
            }
            default:
                return null;
        }
    }

    private static String skuName(Map<String, Object> goods, Map<String, Object> sku) {
        List<?> skus = (List<?>) goods.get("Skus"), names = (List<?>) goods.get("SkuNames"), subs = (List<?>) goods.get("SubSkuNames");
        int k = skus.indexOf(sku), cols = Math.max(1, subs.size());
        return names.get(k / cols) + (subs.isEmpty() ? "" : " " + subs.get(k % cols));
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> goodsDetail(Map<String, Object> seed, User user) {
        long id = ((Number) seed.get("ID")).longValue();
        long shopId = ((Number) seed.get("ShopID")).longValue();
        java.util.Set<Long> l = likes.getOrDefault(id, java.util.Set.of());
        Map<String, Object> goods = new LinkedHashMap<>();
        for (String k : new String[] {"ID", "Notice", "NoticeTail", "Pics", "SalePrice", "MarketPrice", "Freight", "SkuNames", "SubSkuNames", "Skus", "Storage", "Source"}) {
            if (seed.containsKey(k)) goods.put(k, seed.get(k));
        }
        goods.put("Liked", user != null && l.contains(user.id) ? 1 : 0);
        goods.put("LikeCount", ((Number) seed.get("BaseLikeCount")).longValue() + l.size());
        List<Object> likers = new ArrayList<>();
        for (User u : usersByLogin.values()) {
            if (l.contains(u.id)) likers.add(Json.obj("Type", 200009L, "Title", u.name, "ImageUrl", baseUrl() + "/images/user" + u.id + ".png", "ActionParam", "&hpUid=" + u.id));
        }
        goods.put("Likers", likers);
        Map<String, Object> shop = new LinkedHashMap<>(shopsById.get(shopId));
        shop.put("Followed", user != null && shopFollowers.getOrDefault(shopId, java.util.Set.of()).contains(user.id) ? 1 : 0);
        shop.put("FollowAction", Json.obj("Type", 0L, "ActionParam", "ShopID=" + shopId));
        shop.put("UnFollowAction", Json.obj("Type", 0L, "ActionParam", "ShopID=" + shopId));
        shop.put("ShopIntent", Json.obj("Type", 200009L, "ActionParam", "&hpUid=" + shop.get("SellerUid")));
        List<Map<String, Object>> all = comments.getOrDefault(id, List.of());
        List<Object> shown = new ArrayList<>();
        for (Map<String, Object> c : all.subList(0, Math.min(3, all.size()))) {
            Map<String, Object> x = new LinkedHashMap<>(c);
            x.put("Deletable", user != null && ((Number) c.get("UserID")).longValue() == user.id ? 1 : 0);
            shown.add(x);
        }
        Map<String, Object> cm = Json.obj("Items", shown, "PostParam", "ItemID=" + id);
        if (all.size() > 3) cm.put("MoreAction", Json.obj("Type", 221L, "Title", "Comments", "ActionParam", "&ItemID=" + id + "&ShopID=" + shopId));
        List<Object> recommends = new ArrayList<>();
        for (Object r : (List<Object>) seed.getOrDefault("Recommends", List.of())) {
            Map<String, Object> o = goodsById.get(((Number) r).longValue());
            Map<String, Object> price = (Map<String, Object>) o.get("SalePrice");
            recommends.add(Json.obj("Name", o.get("Notice") + " ", "Price", price.get("Label") + "" + price.get("Value"),
                    "ImageUrl", ((List<Object>) o.get("Pics")).get(0), "Action", Json.obj("Type", 200004L, "Title", o.get("Notice"), "ActionParam", "ItemID=" + o.get("ID"))));
        }
        Map<String, Object> m = status(1, "OK");
        m.put("Host", Json.obj("Type", 0L));
        m.put("Goods", goods);
        m.put("Shop", shop);
        m.put("OwnItem", 0);
        m.put("BuyInfo", Json.obj("BuyNowText", "Buy now", "BuyAction", Json.obj("Type", goodsSettings.get("BuyActionType"), "Title", "Submit order")));
        m.put("Discounts", seed.getOrDefault("Discounts", List.of()));
        m.put("Comments", cm);
        if (seed.containsKey("Desc")) m.put("Desc", seed.get("Desc"));
        m.put("Params", seed.getOrDefault("Params", List.of()));
        m.put("Recommends", recommends);
        m.put("ShopUrlAction", Json.obj("Type", goodsSettings.get("ShopActionType"), "Title", shop.get("ShopName"), "ActionParam", "&shopId=" + shopId));
        m.put("ShopState", status(1, "Open").get("StatusInfo"));
        return m;
    }

    private User userByName(String name) {
        for (User u : usersByLogin.values()) {
            if (u.name.equals(name)) return u;
        }
        return null;
    }

    /** Renames a user, with the state kept under its name. */
    private void rename(User u, String name) {
        List<Map<String, Object>> cart = carts.remove(u.name);
        if (cart != null) carts.put(name, cart);
        List<Map<String, Object>> o = orders.remove(u.name);
        if (o != null) orders.put(name, o);
        List<Map<String, Object>> c = coupons.remove(u.name);
        if (c != null) coupons.put(name, c);
        c = sentCoupons.remove(u.name);
        if (c != null) sentCoupons.put(name, c);
        for (Map.Entry<String, String> e : tokens.entrySet()) {
            if (e.getValue().equals(u.name)) e.setValue(name);
        }
        u.name = name;
    }

    private User newUser() {
        return newUser("u" + (lastUserNumber + 1), String.format("%06d", random.nextInt(1_000_000)));
    }

    private User newUser(String name, String password) {
        int n = ++lastUserNumber;
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder hex = new StringBuilder();
        for (byte x : b) hex.append(String.format("%02x", x));
        User u = new User(n, name, password, hex.toString());
        usersByLogin.put(u.login, u);
        carts.put(u.name, new ArrayList<>());
        List<Map<String, Object>> kept = new ArrayList<>();
        for (Map<String, Object> c : list(couponData.get("Coupons"))) kept.add(new LinkedHashMap<>(c));
        coupons.put(u.name, kept);
        List<Map<String, Object>> sent = new ArrayList<>();
        for (Map<String, Object> c : list(couponData.get("Sent"))) {
            Map<String, Object> m = new LinkedHashMap<>(c);
            m.put("MsgID", ++lastMsgId);
            sent.add(m);
        }
        sentCoupons.put(u.name, sent);
        return u;
    }

    /** The shops of a district (0: all) whose name holds the keyword, nearest first when Lat and Lng are given. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> shopsAround(Map<String, String> q) {
        String district = q.getOrDefault("DistrictID", "0");
        String keyword = q.getOrDefault("Keyword", "");
        int page = Math.max(1, Integer.parseInt(q.getOrDefault("Page", "1")));
        int size = Math.max(1, Integer.parseInt(q.getOrDefault("PageSize", "10")));
        boolean located = q.containsKey("Lat") && q.containsKey("Lng");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Object o : (List<?>) aroundShopData.get("Shops")) {
            Map<String, Object> shop = new LinkedHashMap<>((Map<String, Object>) o);
            if (!district.equals("0") && !String.valueOf(shop.get("DistrictID")).equals(district)) continue;
            if (!String.valueOf(shop.get("Name")).toLowerCase().contains(keyword.toLowerCase())) continue;
            if (located) {
                double dy = (((Number) shop.get("Latitude")).doubleValue() - Double.parseDouble(q.get("Lat"))) * 111000;
                double dx = (((Number) shop.get("Longitude")).doubleValue() - Double.parseDouble(q.get("Lng"))) * 85000;
                shop.put("Distance", Math.round(Math.sqrt(dx * dx + dy * dy)) + "m");
            } else {
                shop.put("Distance", "");
            }
            found.add(shop);
        }
        if (located) found.sort((a, b) -> Long.compare(Long.parseLong(String.valueOf(a.get("Distance")).replace("m", "")),
                Long.parseLong(String.valueOf(b.get("Distance")).replace("m", ""))));
        int from = Math.min(found.size(), (page - 1) * size);
        Map<String, Object> m = status(1, "OK");
        m.put("Shops", new ArrayList<>(found.subList(from, Math.min(found.size(), from + size))));
        m.put("Districts", aroundShopData.get("Districts"));
        m.put("PageInfo", Json.obj("Page", page, "PageCount", Math.max(1, (found.size() + size - 1) / size)));
        return m;
    }

    private static Map<String, Object> status(int success, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("StatusInfo", Json.obj("Success", success, "Message", message));
        return m;
    }

    /** Dotted numeric compare ("1.10" > "1.9"); a part's leading digits count, the rest is ignored. */
    static int compareVersions(String a, String b) {
        String[] x = a.trim().split("\\."), y = b.trim().split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            long p = k < x.length ? leadingNumber(x[k]) : 0, r = k < y.length ? leadingNumber(y[k]) : 0;
            if (p != r) return Long.compare(p, r);
        }
        return 0;
    }

    private static long leadingNumber(String s) {
        int e = 0;
        while (e < s.length() && e < 18 && Character.isDigit(s.charAt(e))) e++;
        return e == 0 ? 0 : Long.parseLong(s.substring(0, e));
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(decode(k), decode(v));
        }
        return m;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s; // a stray '%': keep it as sent
        }
    }

    /** The files of a multipart/form-data body: "<field>=<bytes>" each, comma-separated. */
    static String attachments(byte[] body, String boundary) {
        StringBuilder files = new StringBuilder();
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split("--" + java.util.regex.Pattern.quote(boundary))) {
            int data = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (data < 0 || !name.find()) continue;
            files.append(files.length() == 0 ? "" : ",").append(name.group(1)).append('=').append(part.length() - data - 6);
        }
        return files.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equalsIgnoreCase(ex.getRequestMethod())) {
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    // ---------------------------------------------------------------- placeholder pictures

    private static int colourOf(String name) {
        int h = name.hashCode() * 0x9E3779B1;
        return (h >>> 8) | 0x404040; // never too dark
    }

    /** A solid-colour RGB PNG, built by hand (no java.awt). */
    static byte[] png(int w, int h, int rgb) {
        try {
            byte[] row = new byte[1 + 3 * w]; // filter byte 0, then pixels
            for (int x = 0; x < w; x++) {
                row[1 + 3 * x] = (byte) (rgb >> 16);
                row[2 + 3 * x] = (byte) (rgb >> 8);
                row[3 + 3 * x] = (byte) rgb;
            }
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw, new Deflater(9))) {
                for (int y = 0; y < h; y++) z.write(row);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(out);
            d.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream i = new DataOutputStream(ihdr);
            i.writeInt(w);
            i.writeInt(h);
            i.write(new byte[] {8, 2, 0, 0, 0}); // 8-bit RGB, no interlace
            chunk(d, "IHDR", ihdr.toByteArray());
            chunk(d, "IDAT", raw.toByteArray());
            chunk(d, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}

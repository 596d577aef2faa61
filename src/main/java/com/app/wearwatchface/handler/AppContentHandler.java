/*
 * Turns three sources into model objects: the bundled JSON asset of watch faces and their menus,
 * the tutorial pages kept in per-model asset folders, and the XML ads text the caller passes in.
 * All members are reached through one lazily created shared instance, which keeps no state between
 * calls. JSON errors reach the caller as JSONException. A failed tutorial read ends the page list
 * early. Any error in the ads text makes parseWearWatchAdFile return null. Small helpers build the
 * lock lists, pick direct child elements and read attributes with defaults.
 */
package com.app.wearwatchface.handler;

import android.content.Context;

import com.app.wearwatchface.model.AppMarketingInfo;
import com.app.wearwatchface.model.BannerAdInfo;
import com.app.wearwatchface.model.BillboardAdInfo;
import com.app.wearwatchface.model.ChoiceItem;
import com.app.wearwatchface.model.DecisionItem;
import com.app.wearwatchface.model.InnovativeAdInfo;
import com.app.wearwatchface.model.Lock;
import com.app.wearwatchface.model.TutorialInfo;
import com.app.wearwatchface.model.WatchAdInfo;
import com.app.wearwatchface.model.WatchFaceConfigInfo;
import com.app.wearwatchface.model.Xml_Color;
import com.app.wearwatchface.model.Xml_ColorInfo;
import com.app.wearwatchface.model.Xml_Decision;
import com.app.wearwatchface.model.Xml_Event;
import com.app.wearwatchface.model.Xml_EventResult;
import com.app.wearwatchface.model.Xml_Frame;
import com.app.wearwatchface.model.Xml_Image;
import com.app.wearwatchface.model.Xml_ImageInfo;
import com.app.wearwatchface.model.Xml_Magazine;
import com.app.wearwatchface.model.Xml_MenuInfo;
import com.app.wearwatchface.model.Xml_Multichoice;
import com.app.wearwatchface.model.Xml_Winner;
import com.app.wearwatchface.model.Xml_WinnerProfile;
import com.module.utilityfunctionlib.UtilsAsset;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * The app's content: the watch faces that the asset watchface/watchfaces.json describes, and the
 * ads file that the ads host serves (see parseWearWatchAdFile for its form).
 */
public class AppContentHandler {

    /**
     * The path is relative to the assets root, and the file is read whole on every call of
     * getAllWatchFaceInfoList because nothing is cached.
     */
    public static final String ASSET_WATCHFACE_LIST = "watchface/watchfaces.json";

    private static AppContentHandler appContentHandler;

    /**
     * The instance is created on the first call, with no locking. It has no fields, so every
     * caller shares the same stateless object.
     */
    public static AppContentHandler getAppContentInfoInstance() {
        if (appContentHandler == null) {
            appContentHandler = new AppContentHandler();
        }
        return appContentHandler;
    }

    /**
     * Every watch face of the asset, with its menus. Each menu item may be "default" and
     * "locked"; a menu's Lock lists the positions of its locked items.
     */
    public ArrayList<WatchFaceConfigInfo> getAllWatchFaceInfoList(Context context) throws JSONException {
        ArrayList<WatchFaceConfigInfo> list = new ArrayList<WatchFaceConfigInfo>();
        // The asset must be a top-level JSON array. A malformed file, or a face missing model or
        // name, throws JSONException to the caller, and no partial list is returned.
        JSONArray watchfaces = new JSONArray(UtilsAsset.readAssetTextFile(context, ASSET_WATCHFACE_LIST));
        for (int k = 0; k < watchfaces.length(); k++) {
            JSONObject json = watchfaces.getJSONObject(k);
            WatchFaceConfigInfo info = new WatchFaceConfigInfo();
            info.model_complete = json.getString("model");
            // The stored model drops every hyphen while model_complete keeps the text as written,
            // e.g. "WF-01-A" gives model "WF01A".
            info.model = info.model_complete.replace("-", "");
            info.name = json.getString("name");
            // optString yields an empty string, not null, when a face has no category.
            info.watch_category = json.optString("category");
            // All four menu lists are created up front, so a face without some menu kind gets
            // empty lists rather than null.
            info.menu_info = new Xml_MenuInfo();
            info.menu_info.list_decision = new ArrayList<Xml_Decision>();
            info.menu_info.list_multichoice = new ArrayList<Xml_Multichoice>();
            info.menu_info.image_list = new ArrayList<Xml_Image>();
            info.menu_info.color_list = new ArrayList<Xml_Color>();

            JSONArray menus = json.optJSONArray("decision");
            // optJSONArray gives null when the key is absent or is not an array. The null test in
            // the loop condition then skips that menu kind instead of failing.
            for (int m = 0; menus != null && m < menus.length(); m++) {
                JSONObject menu = menus.getJSONObject(m);
                Xml_Decision decision = new Xml_Decision();
                decision.menu_id = menu.optInt("menu_id");
                // menu_id, title and rank fall back to 0 or an empty string. A menu without
                // menu_config_id or without an items array throws.
                decision.menu_config_id = menu.getInt("menu_config_id");
                decision.title = menu.optString("title");
                decision.rank = menu.optInt("rank");
                decision.decision_item_list = new ArrayList<DecisionItem>();
                JSONArray items = menu.getJSONArray("items");
                for (int i = 0; i < items.length(); i++) {
                    DecisionItem item = new DecisionItem();
                    item.description = items.getJSONObject(i).optString("description");
                    item.default_status = items.getJSONObject(i).optBoolean("default");
                    // Both lock fields start from the same flag, and a missing flag means
                    // unlocked.
                    item.isLocked = item.lock_state = items.getJSONObject(i).optBoolean("locked");
                    decision.decision_item_list.add(item);
                }
                // The positions are read again from the same items, so they always match the list
                // just built.
                decision.lockInfo = lockOf(items);
                info.menu_info.list_decision.add(decision);
            }

            menus = json.optJSONArray("multichoice");
            for (int m = 0; menus != null && m < menus.length(); m++) {
                JSONObject menu = menus.getJSONObject(m);
                Xml_Multichoice multichoice = new Xml_Multichoice();
                multichoice.menu_id = menu.optInt("menu_id");
                multichoice.menu_config_id = menu.getInt("menu_config_id");
                multichoice.title = menu.optString("title");
                multichoice.rank = menu.optInt("rank");
                multichoice.choice_list = new ArrayList<ChoiceItem>();
                JSONArray items = menu.getJSONArray("items");
                for (int i = 0; i < items.length(); i++) {
                    ChoiceItem item = new ChoiceItem();
                    item.name = items.getJSONObject(i).getString("name");
                    // The multichoice, image and colour menus repeat the decision pattern. Unlike
                    // decision items, each of their items must have a name string or the whole
                    // parse throws.
                    item.isDefault = items.getJSONObject(i).optBoolean("default");
                    item.isLocked = items.getJSONObject(i).optBoolean("locked");
                    multichoice.choice_list.add(item);
                }
                multichoice.lockInfo = lockOf(items);
                info.menu_info.list_multichoice.add(multichoice);
            }

            menus = json.optJSONArray("image");
            for (int m = 0; menus != null && m < menus.length(); m++) {
                JSONObject menu = menus.getJSONObject(m);
                Xml_Image image = new Xml_Image();
                image.menu_id = menu.optInt("menu_id");
                image.menu_config_id = menu.getInt("menu_config_id");
                image.title = menu.optString("title");
                image.rank = menu.optInt("rank");
                // The null fallback keeps a missing theme as null rather than an empty string.
                // image_detail below follows the same rule.
                image.theme = menu.optString("theme", null);
                image.image_list = new ArrayList<Xml_ImageInfo>();
                JSONArray items = menu.getJSONArray("items");
                for (int i = 0; i < items.length(); i++) {
                    Xml_ImageInfo item = new Xml_ImageInfo();
                    item.name = items.getJSONObject(i).getString("name");
                    item.image_detail = items.getJSONObject(i).optString("image", null);
                    item.isDefault = items.getJSONObject(i).optBoolean("default");
                    item.isLocked = items.getJSONObject(i).optBoolean("locked");
                    image.image_list.add(item);
                }
                image.lockInfo = lockOf(items);
                info.menu_info.image_list.add(image);
            }

            menus = json.optJSONArray("color");
            for (int m = 0; menus != null && m < menus.length(); m++) {
                JSONObject menu = menus.getJSONObject(m);
                Xml_Color color = new Xml_Color();
                color.menu_id = menu.optInt("menu_id");
                color.menu_config_id = menu.getInt("menu_config_id");
                color.title = menu.optString("title");
                color.rank = menu.optInt("rank");
                color.theme = menu.optString("theme", null);
                color.color_list = new ArrayList<Xml_ColorInfo>();
                JSONArray items = menu.getJSONArray("items");
                for (int i = 0; i < items.length(); i++) {
                    Xml_ColorInfo item = new Xml_ColorInfo();
                    item.name = items.getJSONObject(i).getString("name");
                    // A colour item must carry value as well as name, both as strings.
                    item.value = items.getJSONObject(i).getString("value");
                    item.isDefault = items.getJSONObject(i).optBoolean("default");
                    item.isLocked = items.getJSONObject(i).optBoolean("locked");
                    color.color_list.add(item);
                }
                color.lockInfo = lockOf(items);
                info.menu_info.color_list.add(color);
            }
            list.add(info);
        }
        return list;
    }

    /**
     * Collects the zero-based positions of items flagged locked, in order, e.g. flags false, true,
     * true give [1, 2]. An items array with nothing locked gives an empty list, never null.
     */
    private static Lock lockOf(JSONArray items) throws JSONException {
        Lock lock = new Lock();
        lock.list_lock_index = new ArrayList<Integer>();
        for (int i = 0; i < items.length(); i++) {
            if (items.getJSONObject(i).optBoolean("locked")) {
                lock.list_lock_index.add(i);
            }
        }
        return lock;
    }

    /**
     * This and the upgrade variant only fix the folder name, so both share the sort order and read
     * rules of getAllTutorialList.
     */
    public ArrayList<TutorialInfo> getAllHowItWorksImagesList(Context context, int watchface_id) {
        return getAllTutorialList(context, watchface_id, "howitworks");
    }

    public ArrayList<TutorialInfo> getAllUpgradeVersionImagesList(Context context, int watchface_id) {
        return getAllTutorialList(context, watchface_id, "upgrade");
    }

    /**
     * The pages in the asset folder watchface/&lt;model&gt;/&lt;folder&gt; of the stored watch face, by
     * file name: each PNG is a page, and any other file lists http addresses of pages, one a line.
     */
    public ArrayList<TutorialInfo> getAllTutorialList(Context context, int watchface_id, String folder) {
        ArrayList<TutorialInfo> list = new ArrayList<TutorialInfo>();
        // The model comes from the watch face stored in the database under the id, not from the
        // asset, e.g. model WF01 with folder upgrade gives watchface/WF01/upgrade.
        String path = "watchface/" + DatabaseHandler.getDatabaseInstance(context).getWatchFaceInfoByID(watchface_id).model + "/" + folder;
        try {
            String[] names = context.getAssets().list(path);
            // Sorting is plain string order, so 10.png comes before 2.png. Page names need
            // equal-width numbering to keep their intended order.
            Arrays.sort(names);
            for (String name : names) {
                // The suffix test is case-sensitive, so a file named PAGE.PNG is read as a text
                // list.
                if (name.endsWith(".png")) {
                    list.add(tutorialOf(path + "/" + name));
                } else {
                    // Each trimmed, non-blank line becomes one page in file order. Trimming also
                    // drops the carriage return of CRLF line endings.
                    for (String line : UtilsAsset.readAssetTextFile(context, path + "/" + name).split("\n")) {
                        if (line.trim().length() > 0) {
                            list.add(tutorialOf(line.trim()));
                        }
                    }
                }
            }
        } catch (IOException e) {
            // An unreadable folder gives no pages.
        }
        // If a read fails partway through, the pages gathered before it are still returned.
        return list;
    }

    private static TutorialInfo tutorialOf(String image_path) {
        TutorialInfo info = new TutorialInfo();
        info.image_path = image_path;
        return info;
    }

    /**
     * Parses the ads file:
     * <pre>
     * &lt;watchface_ads&gt;
     *   &lt;ad rank category name model brand watch_type logo logo_type tiny_download_url package paid
     *       billboard banner innovative&gt;   (the last three are the parts' on/off flags)
     *     &lt;billboard url/&gt; &lt;banner url/&gt; &lt;innovative url/&gt;
     *   &lt;/ad&gt;
     *   &lt;magazine api_version feature badge&gt;
     *     &lt;event id code name date desc hashtag coming closed rank&gt;
     *       &lt;frame id default name file/&gt;
     *     &lt;/event&gt;
     *     &lt;result event_id&gt;
     *       &lt;winner id winner_id watch_model position rank message name sex age weight height country city/&gt;
     *     &lt;/result&gt;
     *   &lt;/magazine&gt;
     * &lt;/watchface_ads&gt;
     * </pre>
     * Returns null when the text is no such file.
     */
    public AppMarketingInfo parseWearWatchAdFile(String data) {
        try {
            // The text is turned into UTF-8 bytes and parsed by a default DOM parser, which is not
            // namespace-aware. Null text or malformed XML throws and ends in the null return
            // below.
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(data.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
            AppMarketingInfo info = new AppMarketingInfo();
            info.list_watchAdInfo = new ArrayList<WatchAdInfo>();
            // Only direct children of the root named ad are taken, in document order. Ad elements
            // nested deeper are ignored.
            for (Element e : children(root, "ad")) {
                WatchAdInfo ad = new WatchAdInfo();
                // A missing number becomes 0. A present non-numeric one, such as rank="first",
                // throws, and the whole file then returns null.
                ad.rank = integer(e, "rank");
                // A missing text attribute reads as an empty string, per the DOM rules.
                ad.category = e.getAttribute("category");
                ad.name = e.getAttribute("name");
                ad.model = e.getAttribute("model");
                ad.brand = e.getAttribute("brand");
                ad.watch_type = e.getAttribute("watch_type");
                ad.logo = e.getAttribute("logo");
                ad.logo_type = integer(e, "logo_type");
                ad.tiny_download_url = e.getAttribute("tiny_download_url");
                ad.packageinfo = e.getAttribute("package");
                // Only the text true, in any letter case, counts as on. A missing attribute, 1 or
                // yes all count as off.
                ad.isPaid = bool(e, "paid");
                ad.billboard_ad_status = bool(e, "billboard");
                ad.banner_ad_status = bool(e, "banner");
                ad.innovative_ad_status = bool(e, "innovative");
                // Each part list is created even when the ad has no such child. The on/off flags
                // are read apart from the child elements, so a flag can be true while its list is
                // empty.
                ad.list_billboard_ad = new ArrayList<BillboardAdInfo>();
                for (Element part : children(e, "billboard")) {
                    BillboardAdInfo billboard = new BillboardAdInfo();
                    billboard.billboard_logo = part.getAttribute("url");
                    // Each billboard gets the package of the ad that holds it.
                    billboard.packageID = ad.packageinfo;
                    ad.list_billboard_ad.add(billboard);
                }
                ad.list_banner_ad = new ArrayList<BannerAdInfo>();
                for (Element part : children(e, "banner")) {
                    BannerAdInfo banner = new BannerAdInfo();
                    banner.url = part.getAttribute("url");
                    ad.list_banner_ad.add(banner);
                }
                ad.list_innovative_ad = new ArrayList<InnovativeAdInfo>();
                for (Element part : children(e, "innovative")) {
                    InnovativeAdInfo innovative = new InnovativeAdInfo();
                    innovative.url = part.getAttribute("url");
                    ad.list_innovative_ad.add(innovative);
                }
                info.list_watchAdInfo.add(ad);
            }
            // With several magazine elements, each one replaces the last and only the final one is
            // kept. With none, magazine_info is left as AppMarketingInfo sets it.
            for (Element m : children(root, "magazine")) {
                Xml_Magazine magazine = new Xml_Magazine();
                magazine.magazine_api_version = integer(m, "api_version");
                magazine.isMagazineFeatureOn = bool(m, "feature");
                magazine.magazine_badge = m.getAttribute("badge");
                magazine.event_list = new ArrayList<Xml_Event>();
                for (Element e : children(m, "event")) {
                    Xml_Event event = new Xml_Event();
                    event.event_id = integer(e, "id");
                    event.event_code = e.getAttribute("code");
                    event.event_name = e.getAttribute("name");
                    event.event_date = e.getAttribute("date");
                    event.event_desc = e.getAttribute("desc");
                    event.event_hashtag = e.getAttribute("hashtag");
                    event.event_is_comming = bool(e, "coming");
                    event.event_is_closed = bool(e, "closed");
                    event.event_rank = integer(e, "rank");
                    event.frame_list = new ArrayList<Xml_Frame>();
                    for (Element f : children(e, "frame")) {
                        Xml_Frame frame = new Xml_Frame();
                        frame.id = integer(f, "id");
                        frame.isDefault = bool(f, "default");
                        frame.frame_name = f.getAttribute("name");
                        // Unlike the other text attributes, a missing file stays null instead of
                        // becoming an empty string.
                        frame.frame_file_name = f.hasAttribute("file") ? f.getAttribute("file") : null;
                        event.frame_list.add(frame);
                    }
                    magazine.event_list.add(event);
                }
                magazine.event_result_list = new ArrayList<Xml_EventResult>();
                for (Element r : children(m, "result")) {
                    Xml_EventResult result = new Xml_EventResult();
                    // A result is tied to an event only by this number, and nothing here checks
                    // that such an event exists.
                    result.event_id = integer(r, "event_id");
                    result.winner_list = new ArrayList<Xml_Winner>();
                    for (Element w : children(r, "winner")) {
                        Xml_Winner winner = new Xml_Winner();
                        winner.id = integer(w, "id");
                        winner.winner_id = integer(w, "winner_id");
                        winner.watch_model = w.getAttribute("watch_model");
                        winner.position = w.getAttribute("position");
                        winner.rank = integer(w, "rank");
                        winner.message = w.getAttribute("message");
                        winner.profile = new Xml_WinnerProfile();
                        // The profile fields are read from the winner element's own attributes,
                        // not from a child element.
                        winner.profile.name = w.getAttribute("name");
                        winner.profile.sex = w.getAttribute("sex");
                        winner.profile.age = w.getAttribute("age");
                        winner.profile.weight = w.getAttribute("weight");
                        winner.profile.height = w.getAttribute("height");
                        winner.profile.country = w.getAttribute("country");
                        winner.profile.city = w.getAttribute("city");
                        result.winner_list.add(winner);
                    }
                    magazine.event_result_list.add(result);
                }
                info.magazine_info = magazine;
            }
            return info;
        } catch (Exception e) {
            // Every failure, from bad XML to a bad number, gives the same null, so callers cannot
            // tell the causes apart.
            return null;
        }
    }

    /**
     * Walks only the direct child nodes and skips text, comments and other non-element nodes, such
     * as the whitespace between tags. The tag match is exact and case-sensitive.
     */
    private static ArrayList<Element> children(Element parent, String tag) {
        ArrayList<Element> list = new ArrayList<Element>();
        NodeList nodes = parent.getChildNodes();
        for (int k = 0; k < nodes.getLength(); k++) {
            if (nodes.item(k) instanceof Element && ((Element) nodes.item(k)).getTagName().equals(tag)) {
                list.add((Element) nodes.item(k));
            }
        }
        return list;
    }

    private static int integer(Element e, String attribute) {
        // Only absence is tested, so an attribute that is present but empty, such as rank="",
        // throws NumberFormatException.
        return e.hasAttribute(attribute) ? Integer.parseInt(e.getAttribute(attribute)) : 0;
    }

    private static boolean bool(Element e, String attribute) {
        return Boolean.parseBoolean(e.getAttribute(attribute));
    }
}

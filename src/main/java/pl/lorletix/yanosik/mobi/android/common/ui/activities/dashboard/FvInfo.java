/*
 * Models one stored invoice-data record with seven string fields and persists the whole list as a
 * JSON array in fv.json. Each static operation reloads the full file through loadAll first. save
 * and removeByUuid then rewrite the whole array, unless loadAll set the shared static loadFailed
 * flag. Records are matched by uuid.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.lorletix.yanosik.mobi.android.common.util.StorageUtils;

public class FvInfo {

    private String uuid = "";
    private String name = "";
    private String nip = "";
    private String street = "";
    private String postalCode = "";
    private String city = "";
    private String registrationPlate = "";

    /**
     * Set by loadAll when fv.json could not be read or parsed whole; save and removeByUuid then
     * leave the file as it is rather than write back only part of it.
     */
    private static boolean loadFailed;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getNip() {
        return nip;
    }

    public String getStreet() {
        return street;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getCity() {
        return city;
    }

    public String getRegistrationPlate() {
        return registrationPlate;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNip(String nip) {
        this.nip = nip;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setRegistrationPlate(String registrationPlate) {
        this.registrationPlate = registrationPlate;
    }

    @Override
    public String toString() {
        return "FVInfo [uuid=" + uuid + ", name=" + name + ", nip=" + nip
                + ", street=" + street + ", postalCode=" + postalCode
                + ", city=" + city + ", registrationPlate="
                + registrationPlate + "]";
    }

    /**
     * Keys follow snake_case for the two-word fields, postal_code and registration_plate, and
     * readJson reads the same keys back.
     */
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("uuid", uuid);
            object.put("name", name);
            object.put("nip", nip);
            object.put("street", street);
            object.put("postal_code", postalCode);
            object.put("city", city);
            object.put("registration_plate", registrationPlate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Missing keys become empty strings, so a record read back never holds null fields.
     */
    public void readJson(JSONObject json) {
        uuid = json.optString("uuid");
        name = json.optString("name", "");
        nip = json.optString("nip", "");
        street = json.optString("street", "");
        postalCode = json.optString("postal_code", "");
        city = json.optString("city", "");
        registrationPlate = json.optString("registration_plate", "");
    }

    /**
     * Rereads fv.json on every call. If several records share the uuid, the last one in file order
     * is returned. If none match, or the load failed with nothing parsed, the result is null.
     */
    public static FvInfo findByUuid(final String uuid) {
        FvInfo result = null;
        for (final FvInfo item : loadAll())
            if (item.getUuid().equals(uuid))
                result = item;
        return result;
    }

    /**
     * Appends without checking for duplicates. Saving an item whose uuid is already stored adds a
     * second entry, and findByUuid would then return the newer one.
     */
    public static void save(final FvInfo item) {
        List<FvInfo> items = loadAll();
        // Must be checked right after loadAll, because loadFailed is static and reflects only the
        // most recent load.
        if (loadFailed)
            return;
        items.add(item);
        JSONArray array = new JSONArray();
        for (final FvInfo fvItem : items) {
            array.put(fvItem.toJson());
        }
        try {
            // A write failure is only printed. The caller gets no signal and the file may be left
            // as before.
            StorageUtils.writeFile("fv.json", array.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops every record with a matching uuid and rewrites the file even if nothing matched.
     */
    public static void removeByUuid(final String uuid) {
        List<FvInfo> items = loadAll();
        if (loadFailed)
            return;
        JSONArray array = new JSONArray();
        for (final FvInfo item : items) {
            if (!item.getUuid().equals(uuid))
                array.put(item.toJson());
        }
        try {
            StorageUtils.writeFile("fv.json", array.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing or unreadable file, or empty content, gives an empty list. A JSON error keeps the
     * records parsed before it. An unreadable file or a JSON error sets loadFailed.
     */
    public static List<FvInfo> loadAll() {
        List<FvInfo> result = new ArrayList<FvInfo>();
        loadFailed = false;
        try {
            String content;
            // The IOException catch is nested inside the JSONException one, so both paths end with
            // the same partial or empty result list.
            try {
                content = StorageUtils.readFile("fv.json");
                if (content.length() != 0) {
                    JSONArray array = new JSONArray(content);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.getJSONObject(i);
                        FvInfo info = new FvInfo();
                        info.readJson(item);
                        result.add(info);
                    }
                }
            } catch (IOException e) {
                loadFailed = true;
            }
        } catch (JSONException e) {
            loadFailed = true;
            e.printStackTrace();
        }
        return result;
    }

}

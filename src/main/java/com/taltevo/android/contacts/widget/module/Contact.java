package com.taltevo.android.contacts.widget.module;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A row of the scene contact lists (neighbours, colleagues), as cached by ContactCache: the ids,
 * the section letter, the sort key, what is shown and the source entry as JSON. Contacts sort by
 * their order key and are equal when their ids are.
 */
public class Contact implements Serializable, Comparable<Contact> {

    /**
     * Changing this makes contacts serialized before the change unreadable.
     */
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long userId;
    private Long detailId;
    private String section;
    private String orderKey;
    private String avatar;
    private String displayName;
    private String subName;
    private String description;
    private String phone;
    private String jobPosition;
    private Byte visiableFlag;
    private String contactJson;

    /**
     * Contacts from the scene's contact entries. The entries' fields are read from their JSON form
     * (contactId, userId, detailId, initial, fullPinyin, contactAvatar, contactName, nickName,
     * contactToken, jobPosition, visibleFlag), and the whole entry is kept as contactJson.
     */
    public static List<Contact> toContacts(List<?> entries) {
        List<Contact> contacts = new ArrayList<>();
        if (entries == null) {
            return contacts;
        }
        // Entries of any class work, as long as their JSON form has the field names read below.
        Gson gson = new Gson();
        for (Object entry : entries) {
            if (entry == null) {
                continue;
            }
            JsonElement tree = gson.toJsonTree(entry);
            // Entries whose JSON form is not an object, such as a bare string or number, are
            // skipped.
            if (!tree.isJsonObject()) {
                continue;
            }
            JsonObject json = tree.getAsJsonObject();
            Contact contact = new Contact();
            contact.setId(getLong(json, "contactId"));
            contact.setUserId(getLong(json, "userId"));
            contact.setDetailId(getLong(json, "detailId"));
            String initial = getString(json, "initial");
            // The section is the first letter of initial, upper-cased, so "zhang" files under "Z".
            // A missing or empty initial goes under "#".
            contact.setSection(initial == null || initial.isEmpty() ? "#" : initial.substring(0, 1).toUpperCase());
            String pinyin = getString(json, "fullPinyin");
            contact.setDisplayName(getString(json, "contactName"));
            // Without pinyin the display name is the sort key. Both may be null, and compareTo
            // treats that as "".
            contact.setOrderKey(pinyin != null ? pinyin : contact.getDisplayName());
            contact.setAvatar(getString(json, "contactAvatar"));
            contact.setSubName(getString(json, "nickName"));
            contact.setPhone(getString(json, "contactToken"));
            contact.setJobPosition(getString(json, "jobPosition"));
            Long visible = getLong(json, "visibleFlag");
            // byteValue keeps only the low 8 bits, so 257 becomes 1.
            contact.setVisiableFlag(visible == null ? null : visible.byteValue());
            contact.setContactJson(json.toString());
            // The id falls back to userId, then to detailId. It stays null when all three are
            // missing.
            if (contact.getId() == null) {
                contact.setId(contact.getUserId() != null ? contact.getUserId() : contact.getDetailId());
            }
            contacts.add(contact);
        }
        return contacts;
    }

    private static String getString(JsonObject json, String key) {
        JsonElement e = json.get(key);
        // A missing key and a JSON null both read as null.
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Long getLong(JsonObject json, String key) {
        JsonElement e = json.get(key);
        // Numbers and numeric strings both work. Text that is not a number throws out of
        // toContacts.
        return e == null || e.isJsonNull() ? null : e.getAsLong();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getDetailId() {
        return detailId;
    }

    public void setDetailId(Long detailId) {
        this.detailId = detailId;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getOrderKey() {
        return orderKey;
    }

    public void setOrderKey(String orderKey) {
        this.orderKey = orderKey;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getJobPosition() {
        return jobPosition;
    }

    public void setJobPosition(String jobPosition) {
        this.jobPosition = jobPosition;
    }

    public Byte getVisiableFlag() {
        return visiableFlag;
    }

    public void setVisiableFlag(Byte visiableFlag) {
        this.visiableFlag = visiableFlag;
    }

    public String getContactJson() {
        return contactJson;
    }

    public void setContactJson(String contactJson) {
        this.contactJson = contactJson;
    }

    @Override
    public int compareTo(@NonNull Contact o) {
        // Null keys sort as "", ahead of every named contact. Case is ignored, so "li" and "Li"
        // compare as 0.
        String a = orderKey == null ? "" : orderKey;
        String b = o.orderKey == null ? "" : o.orderKey;
        return a.compareToIgnoreCase(b);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Contact)) {
            return false;
        }
        Contact other = (Contact) obj;
        // A contact with a null id equals only the same instance, and its hash is 0.
        return id != null && id.equals(other.id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}

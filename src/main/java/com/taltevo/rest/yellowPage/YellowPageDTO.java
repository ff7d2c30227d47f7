package com.taltevo.rest.yellowPage;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class YellowPageDTO {
    private String description;
    private String address;
    private String contact;
    /**
     * Lists lose their element type at run time, so ItemType names the class each attachment is
     * read as.
     */
    @ItemType(YellowPageAattchmentDTO.class)
    private List<YellowPageAattchmentDTO> attachments;
    /**
     * Boxed types keep a missing latitude, longitude or id as null, apart from a real 0.
     */
    private Double latitude;
    private Double longitude;
    private Long id;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public List<YellowPageAattchmentDTO> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<YellowPageAattchmentDTO> attachments) {
        this.attachments = attachments;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Prints the DTO as JSON through the shared Gson, dates as epoch milliseconds.
        return StringHelper.toJsonString(this);
    }
}

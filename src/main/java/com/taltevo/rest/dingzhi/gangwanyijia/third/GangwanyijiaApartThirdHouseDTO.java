/*
 * Bean describing one house listing: id, house number, community and building names, areas,
 * layout, orientation, use, property kind, building type and address. Every field is a String with
 * no default, so each is null until set, and areas stay text rather than numbers. toString renders
 * the object as JSON via StringHelper.
 */
package com.taltevo.rest.dingzhi.gangwanyijia.third;

import com.taltevo.util.StringHelper;

public class GangwanyijiaApartThirdHouseDTO {
    //Y	房源编号
    private String id;
    //Y	房号
    private String housenumber;
    //Y	小区名称
    private String communityname;
    //Y	楼栋名称
    private String buildname;
    //Y	建筑面积
    private String buildarea;
    //Y	使用面积
    private String useareea;
    //Y	户型
    private String housetype;
    //Y	朝向
    private String orientations;
    //Y	用途
    private String houseuse;
    //Y	产权性质
    private String houseprop;
    //Y	建筑类型
    private String buildtype;
    //Y	地址
    private String address;

    @Override
    public String toString() {
    	return StringHelper.toJsonString(this);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHousenumber() {
        return housenumber;
    }

    public void setHousenumber(String housenumber) {
        this.housenumber = housenumber;
    }

    public String getCommunityname() {
        return communityname;
    }

    public void setCommunityname(String communityname) {
        this.communityname = communityname;
    }

    public String getBuildname() {
        return buildname;
    }

    public void setBuildname(String buildname) {
        this.buildname = buildname;
    }

    /**
     * Building area is text, so a value such as "89.5" must be parsed before it can be compared
     * with the usable area.
     */
    public String getBuildarea() {
        return buildarea;
    }

    public void setBuildarea(String buildarea) {
        this.buildarea = buildarea;
    }

    /**
     * The spelling useareea also appears in getUseareea and setUseareea, so a rename must change
     * the field and both accessors together.
     */
    public String getUseareea() {
        return useareea;
    }

    public void setUseareea(String useareea) {
        this.useareea = useareea;
    }

    /**
     * Layout, orientation, use, property nature and building type are free Strings, and no code
     * list is enforced here.
     */
    public String getHousetype() {
        return housetype;
    }

    public void setHousetype(String housetype) {
        this.housetype = housetype;
    }

    public String getOrientations() {
        return orientations;
    }

    public void setOrientations(String orientations) {
        this.orientations = orientations;
    }

    public String getHouseuse() {
        return houseuse;
    }

    public void setHouseuse(String houseuse) {
        this.houseuse = houseuse;
    }

    public String getHouseprop() {
        return houseprop;
    }

    public void setHouseprop(String houseprop) {
        this.houseprop = houseprop;
    }

    public String getBuildtype() {
        return buildtype;
    }

    public void setBuildtype(String buildtype) {
        this.buildtype = buildtype;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}

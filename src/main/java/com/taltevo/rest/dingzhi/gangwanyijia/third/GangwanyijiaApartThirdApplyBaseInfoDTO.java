/*
 * Plain bean for an applicant's base details in a third-party apartment application; every coded
 * value, such as sex, marital status or apply type, is held as a String rather than a number or
 * enum. Four lists of GangwanyijiApartThirdFileDTO attach supporting files, two of them created up
 * front and two left null. Several fields carry defaults, so a caller that only sets the required
 * values still gets values for them. GangwanyijiaApartThirdApplyCommand nests one instance as
 * baseInfo, and toString renders it as JSON through StringHelper.
 */
package com.taltevo.rest.dingzhi.gangwanyijia.third;

import com.taltevo.rest.dingzhi.gangwanyijia.ApartmentSexEnum;
import com.taltevo.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Defaults: sex starts as the MALE code of ApartmentSexEnum turned into a String, professionaltype
 * and salehouse start as empty strings rather than null, and applynumber starts as "1", which the
 * field comment marks as a single applicant, so a couple application must set "3" itself.
 */
public class GangwanyijiaApartThirdApplyBaseInfoDTO {
    //申请人/户主/丈夫 姓名Y
    private String name;
    //性别 Y 1男 2女
    private String sex = String.valueOf(ApartmentSexEnum.MALE.getCode());
    //申请人/户主/丈夫 联系电话Y
    private String phone;
    //证件类型Y 1身份证
    private String certtype;
    //证件号码Y
    private String certnum;
    //婚姻状况y  1已婚无子女2已婚有子女3未婚4离异
    private String maritalstatus;
    //申请类型Y 1配偶 2个人或家庭 3单独女申请
    private String applytype;
    //人员属性Y 1普通人员 2企事业单位、行政事业单位人员3自由职业人员
    private String professionaltype = "";
    //申请人数Y 1为单独申请 ，2为单亲申请，3为夫妻申请
    private String applynumber = "1";
    //住房情况 Y
    private String housingsituation;
    /**
     * No code list is given for salehouse in this class; like professionaltype it is blank, not
     * null, until set.
     */
    private String salehouse = "";
    //是否参加社保
    private String socialinsurance;
    //民族
    private String nationality;
    //户籍所在地
    private String censusregister;
    //政治面貌
    private String politicalstatus;
    /**
     * This list and n_certFiles stay null until their setters run, unlike the marriage and teacher
     * certificate lists, so callers must check for null before adding to them.
     */
    private List<GangwanyijiApartThirdFileDTO> p_certFiles;
    private List<GangwanyijiApartThirdFileDTO> n_certFiles;
    /**
     * Starts as an empty list with initial capacity 1, so getMarriagecertFiles().add works without
     * a setter call; teachercertFiles below is set up the same way.
     */
    private List<GangwanyijiApartThirdFileDTO> marriagecertFiles = new ArrayList<>(1);
    private List<GangwanyijiApartThirdFileDTO> teachercertFiles = new ArrayList<>(1);

    @Override
    public String toString() {
    	return StringHelper.toJsonString(this);
    }

    /**
     * Accessors hand back and store values as they are, with no trimming or code check, so an
     * unknown code passes straight through.
     */
    public String getCensusregister() {
        return censusregister;
    }

    public void setCensusregister(String censusregister) {
        this.censusregister = censusregister;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCerttype() {
        return certtype;
    }

    public void setCerttype(String certtype) {
        this.certtype = certtype;
    }

    public String getCertnum() {
        return certnum;
    }

    public void setCertnum(String certnum) {
        this.certnum = certnum;
    }

    public String getSex() {
        return sex;
    }

    /**
     * Passing null replaces the male default, so the field then reads null rather than male.
     */
    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getMaritalstatus() {
        return maritalstatus;
    }

    public void setMaritalstatus(String maritalstatus) {
        this.maritalstatus = maritalstatus;
    }

    public String getApplytype() {
        return applytype;
    }

    public void setApplytype(String applytype) {
        this.applytype = applytype;
    }

    public String getProfessionaltype() {
        return professionaltype;
    }

    public void setProfessionaltype(String professionaltype) {
        this.professionaltype = professionaltype;
    }

    public String getApplynumber() {
        return applynumber;
    }

    public void setApplynumber(String applynumber) {
        this.applynumber = applynumber;
    }

    public String getHousingsituation() {
        return housingsituation;
    }

    public void setHousingsituation(String housingsituation) {
        this.housingsituation = housingsituation;
    }

    public String getSalehouse() {
        return salehouse;
    }

    public void setSalehouse(String salehouse) {
        this.salehouse = salehouse;
    }

    public String getSocialinsurance() {
        return socialinsurance;
    }

    public void setSocialinsurance(String socialinsurance) {
        this.socialinsurance = socialinsurance;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getPoliticalstatus() {
        return politicalstatus;
    }

    public void setPoliticalstatus(String politicalstatus) {
        this.politicalstatus = politicalstatus;
    }

    public List<GangwanyijiApartThirdFileDTO> getP_certFiles() {
        return p_certFiles;
    }

    public void setP_certFiles(List<GangwanyijiApartThirdFileDTO> p_certFiles) {
        this.p_certFiles = p_certFiles;
    }

    public List<GangwanyijiApartThirdFileDTO> getN_certFiles() {
        return n_certFiles;
    }

    public void setN_certFiles(List<GangwanyijiApartThirdFileDTO> n_certFiles) {
        this.n_certFiles = n_certFiles;
    }

    public List<GangwanyijiApartThirdFileDTO> getMarriagecertFiles() {
        return marriagecertFiles;
    }

    /**
     * The given list reference is stored as is, so later changes to the caller's list show through
     * this bean, and passing null removes the default empty list.
     */
    public void setMarriagecertFiles(List<GangwanyijiApartThirdFileDTO> marriagecertFiles) {
        this.marriagecertFiles = marriagecertFiles;
    }

    public List<GangwanyijiApartThirdFileDTO> getTeachercertFiles() {
        return teachercertFiles;
    }

    public void setTeachercertFiles(List<GangwanyijiApartThirdFileDTO> teachercertFiles) {
        this.teachercertFiles = teachercertFiles;
    }
}

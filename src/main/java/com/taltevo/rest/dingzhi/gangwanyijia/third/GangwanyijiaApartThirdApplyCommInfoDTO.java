/*
 * Bean for one co-resident named in an application: name, certificate type and number, age and
 * relation, all held as Strings, plus two lists of attached files.
 * GangwanyijiaApartThirdApplyCommand keeps a list of these as commInfo, and toString renders the
 * object as JSON through StringHelper.
 */
package com.taltevo.rest.dingzhi.gangwanyijia.third;

import com.taltevo.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class GangwanyijiaApartThirdApplyCommInfoDTO {
    //同住人姓名
    private String commname;
    //同住人证件类型	1身份证
    private String commoncerttype;
    //同住人证件号码
    private String commoncertnum;
    //同住人年龄
    private String age;
    //同住人与申请人关系
    private String relation;
    /**
     * Both file lists start empty with capacity 1, so callers can add files straight away; a
     * setter call with null makes the matching getter return null.
     */
    private List<GangwanyijiApartThirdFileDTO> p_certFiles = new ArrayList<>(1);
    private List<GangwanyijiApartThirdFileDTO> n_certFiles = new ArrayList<>(1);

    @Override
    public String toString() {
    	return StringHelper.toJsonString(this);
    }

    public String getCommname() {
        return commname;
    }

    public void setCommname(String commname) {
        this.commname = commname;
    }

    public String getCommoncerttype() {
        return commoncerttype;
    }

    public void setCommoncerttype(String commoncerttype) {
        this.commoncerttype = commoncerttype;
    }

    public String getCommoncertnum() {
        return commoncertnum;
    }

    public void setCommoncertnum(String commoncertnum) {
        this.commoncertnum = commoncertnum;
    }

    /**
     * Age is kept as a String, so no numeric range is checked here.
     */
    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public List<GangwanyijiApartThirdFileDTO> getP_certFiles() {
        return p_certFiles;
    }

    /**
     * The list reference is stored as given, not copied.
     */
    public void setP_certFiles(List<GangwanyijiApartThirdFileDTO> p_certFiles) {
        this.p_certFiles = p_certFiles;
    }

    public List<GangwanyijiApartThirdFileDTO> getN_certFiles() {
        return n_certFiles;
    }

    public void setN_certFiles(List<GangwanyijiApartThirdFileDTO> n_certFiles) {
        this.n_certFiles = n_certFiles;
    }
}

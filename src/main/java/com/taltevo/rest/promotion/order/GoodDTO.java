/*
 * Carries one good's catalog data, order quantity and totals, a linked coupon relation, activity
 * stock and price, and invoice details as a serializable bean. Equality and hashing are not based
 * on identity or price: equals and hashCode both build a key map through fillMap from only the
 * five tag fields, serveType and goodTag. Two goods that agree on those seven values therefore
 * match even when their ids, names or prices differ. A good used as a HashMap key or Set element
 * must keep those seven fields unchanged while it is stored.
 */
package com.taltevo.rest.promotion.order;

import com.taltevo.rest.promotion.coupon.couponjointorders.CouponGoodsRelationsDTO;
import com.taltevo.util.StringHelper;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class GoodDTO implements Serializable{

	/**
	 * Fixed so serialized instances stay readable while the class's fields remain compatible;
	 * change it only when the serialized form changes incompatibly.
	 */
	private static final long serialVersionUID = 2975179662994534256L;
	
	//商品ID
	private Long id;
    //商品名称
    private String goodName;
    //商品描述
    private String goodDescription;
    //商品价格
    private BigDecimal price;
    //服务类型
    private String serveType;
    //服务类型名称
    private String serveTypeName;
    //namespace
    private String namespace;
    //服务申请名称
    private String serveApplyName;
    //商品标签
    private String goodTag;
    //存放属性1
    private String tag1;
    //存放属性2
    private String tag2;
    //存放属性3
    private String tag3;
    //存放属性4
    private String tag4;
    //存放属性5
    private String tag5;
    
    //商品数量
    private Integer counts;
    
  //商品总价
    private BigDecimal totalPrice;
    
    //商品-优惠券关系
    private CouponGoodsRelationsDTO relationsDTO;
    
    //活动投放数量
    private Long stock;
    
    //活动投放价格
    private BigDecimal activityPrice;
    
    //发票开具时间
    private Long invoiceCreateTime;
    //发票开具ID
    private Long invoiceId;
    //发票号码
    private String invoiceNumber;
    
	public Long getInvoiceCreateTime() {
		return invoiceCreateTime;
	}

	public void setInvoiceCreateTime(Long invoiceCreateTime) {
		this.invoiceCreateTime = invoiceCreateTime;
	}

	public String getInvoiceNumber() {
		return invoiceNumber;
	}

	public void setInvoiceNumber(String invoiceNumber) {
		this.invoiceNumber = invoiceNumber;
	}

	public Long getInvoiceId() {
		return invoiceId;
	}

	public void setInvoiceId(Long invoiceId) {
		this.invoiceId = invoiceId;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getGoodName() {
		return goodName;
	}

	public void setGoodName(String goodName) {
		this.goodName = goodName;
	}

	public String getGoodDescription() {
		return goodDescription;
	}

	public void setGoodDescription(String goodDescription) {
		this.goodDescription = goodDescription;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public String getServeType() {
		return serveType;
	}

	public void setServeType(String serveType) {
		this.serveType = serveType;
	}

	public String getServeTypeName() {
		return serveTypeName;
	}

	public void setServeTypeName(String serveTypeName) {
		this.serveTypeName = serveTypeName;
	}

	public String getNamespace() {
		return namespace;
	}

	public void setNamespace(String namespace) {
		this.namespace = namespace;
	}

	public String getServeApplyName() {
		return serveApplyName;
	}

	public void setServeApplyName(String serveApplyName) {
		this.serveApplyName = serveApplyName;
	}

	public String getGoodTag() {
		return goodTag;
	}

	public void setGoodTag(String goodTag) {
		this.goodTag = goodTag;
	}

	public String getTag1() {
		return tag1;
	}

	public void setTag1(String tag1) {
		this.tag1 = tag1;
	}

	public String getTag2() {
		return tag2;
	}

	public void setTag2(String tag2) {
		this.tag2 = tag2;
	}

	public String getTag3() {
		return tag3;
	}

	public void setTag3(String tag3) {
		this.tag3 = tag3;
	}

	public String getTag4() {
		return tag4;
	}

	public void setTag4(String tag4) {
		this.tag4 = tag4;
	}

	public String getTag5() {
		return tag5;
	}

	public void setTag5(String tag5) {
		this.tag5 = tag5;
	}

	
	public Integer getCounts() {
		return counts;
	}

	public void setCounts(Integer counts) {
		this.counts = counts;
	}

	
	public BigDecimal getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(BigDecimal totalPrice) {
		this.totalPrice = totalPrice;
	}
	
	public CouponGoodsRelationsDTO getRelationsDTO() {
		return relationsDTO;
	}

	public void setRelationsDTO(CouponGoodsRelationsDTO relationsDTO) {
		this.relationsDTO = relationsDTO;
	}

	public Long getStock() {
		return stock;
	}

	public void setStock(Long stock) {
		this.stock = stock;
	}

	public BigDecimal getActivityPrice() {
		return activityPrice;
	}

	public void setActivityPrice(BigDecimal activityPrice) {
		this.activityPrice = activityPrice;
	}

	@Override
	public String toString() {
		// Delegates to StringHelper.toJsonString, passing this whole object rather than a chosen
		// subset of fields.
		return StringHelper.toJsonString(this);
	}

	@Override
	public boolean equals(Object obj) {
		// The argument is cast straight to GoodDTO before any comparison; both sides are then
		// reduced to key maps by fillMap and the maps compared. Example: two goods with tag1 "A"
		// and serveType "S" but different ids and prices both give {Tag1=A, ServeType=S} and
		// compare equal.
		GoodDTO source=(GoodDTO) obj;
		Map<String ,String> map1=new HashMap<>();
		HashMap<String, String> map2 = new HashMap<>();
		fillMap(map1,this);
		fillMap(map2,source);
		if(map1.equals(map2)) {
			return true;
		}else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// Hashes the same fillMap map that equals compares, so equal goods get the same hash code;
		// a good with all seven fields null hashes to 0, like an empty map.
		Map<String ,String> map=new HashMap<>();
		fillMap(map,this);
		return map.hashCode();
	}
	/**
	 * Adds one entry per non-null field of good, under a fixed key name; a null field adds no key,
	 * so null and missing are the same, while an empty string counts as a distinct value. The
	 * given map is written into, not cleared, and the values come from good rather than this.
	 */
	public void fillMap(Map<String ,String> map,GoodDTO good) {
		if(good.getTag1()!=null) {
			map.put("Tag1", good.getTag1());
		}
		if(good.getTag2()!=null) {
			map.put("Tag2", good.getTag2());
		}
		if(good.getTag3()!=null) {
			map.put("Tag3", good.getTag3());
		}
		if(good.getTag4()!=null) {
			map.put("Tag4", good.getTag4());
		}
		if(good.getTag5()!=null) {
			map.put("Tag5", good.getTag5());
		}
		if(good.getServeType()!=null) {
			map.put("ServeType", good.getServeType());
		}
		if(good.getGoodTag()!=null) {
			map.put("GoodTag", good.getGoodTag());
		}
	}
	

    
}

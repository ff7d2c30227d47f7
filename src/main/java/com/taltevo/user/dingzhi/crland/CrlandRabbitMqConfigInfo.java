/*
 * Holds settings for a RabbitMQ connection and channel: connection factory credentials, broker
 * addresses as DTOs, exchange, routing key, queue name and a QoS count. It is a plain getter and
 * setter bean with no validation, so any field stays null until it is set.
 */
package com.taltevo.user.dingzhi.crland;

import com.taltevo.util.StringHelper;

import java.util.List;

public class CrlandRabbitMqConfigInfo {

	private String factoryUserName;
	private String factoryPassword;
	// addr list is in ip address dto;
	private List<DingzhiIpAddressDTO> factoryAddrs;
	// 频道交换机名称
	private String channelExchangeName;
	// key
	private String channelRouterKey;
	// 队列名称
	private String channelQueueName;

	/**
	 * Boxed Integer, so it is null until set, and a caller that unboxes it must check for null
	 * first.
	 */
	private Integer mqQosNum;
	
	public Integer getMqQosNum() {
		return mqQosNum;
	}

	public void setMqQosNum(Integer mqQosNum) {
		this.mqQosNum = mqQosNum;
	}

	@Override
	public String toString(){ return StringHelper.toJsonString(this);}
	

	public String getChannelExchangeName() {
		return channelExchangeName;
	}

	public void setChannelExchangeName(String channelExchangeName) {
		this.channelExchangeName = channelExchangeName;
	}

	public String getFactoryUserName() {
		return factoryUserName;
	}

	public void setFactoryUserName(String factoryUserName) {
		this.factoryUserName = factoryUserName;
	}

	public String getFactoryPassword() {
		return factoryPassword;
	}

	public void setFactoryPassword(String factoryPassword) {
		this.factoryPassword = factoryPassword;
	}

	/**
	 * Returns the stored list itself, so changes the caller makes to it show up in this object.
	 */
	public List<DingzhiIpAddressDTO> getFactoryAddrs() {
		return factoryAddrs;
	}

	public void setFactoryAddrs(List<DingzhiIpAddressDTO> factoryAddrs) {
		this.factoryAddrs = factoryAddrs;
	}

	public String getChannelRouterKey() {
		return channelRouterKey;
	}

	public void setChannelRouterKey(String channelRouterKey) {
		this.channelRouterKey = channelRouterKey;
	}

	public String getChannelQueueName() {
		return channelQueueName;
	}

	public void setChannelQueueName(String channelQueueName) {
		this.channelQueueName = channelQueueName;
	}

}

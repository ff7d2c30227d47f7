/*
 * Holds a customer's code, name, creating organisation (id, code and name) and a status string in
 * a mutable bean whose toString renders it through StringHelper.toJsonString.
 */
package com.taltevo.rest.finance.yonyou;

import com.taltevo.util.StringHelper;

public class YonyouCustomer {
	private String code;
	private String name;
	private String createOrg;
	/**
	 * The getters keep these underscores (getCreateOrg_code, get_status), so any property names
	 * derived from the getters carry them too.
	 */
	private String createOrg_code;
	private String createOrg_name;
	private String _status;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCreateOrg() {
		return createOrg;
	}

	public void setCreateOrg(String createOrg) {
		this.createOrg = createOrg;
	}

	public String getCreateOrg_code() {
		return createOrg_code;
	}

	public void setCreateOrg_code(String createOrg_code) {
		this.createOrg_code = createOrg_code;
	}

	public String getCreateOrg_name() {
		return createOrg_name;
	}

	public void setCreateOrg_name(String createOrg_name) {
		this.createOrg_name = createOrg_name;
	}

	public String get_status() {
		return _status;
	}

	public void set_status(String _status) {
		this._status = _status;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}

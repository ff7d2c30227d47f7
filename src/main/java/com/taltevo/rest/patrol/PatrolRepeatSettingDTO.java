/*
 * Holds how a plan repeats: a list of time ranges, a repeat type code, an expression object and a
 * holiday flag. All fields are nullable, with plain accessors and a toString that delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

import java.util.List;

public class PatrolRepeatSettingDTO{
	
	private List<PatrolTimeRangeDTO> ranges;
	
	/**
	 * A raw Byte, so its range is not checked here; PatrolRepeatTypeEnum.fromCode covers only 1 to
	 * 3.
	 */
	private Byte repeatType;
	
	private PatrolRepeatSettingExpression expression;
	
	/**
	 * A Byte rather than a boolean, so null, 0 and every other value remain distinct.
	 */
	private Byte workOnHoliday;

	public List<PatrolTimeRangeDTO> getRanges() {
		return ranges;
	}

	public void setRanges(List<PatrolTimeRangeDTO> ranges) {
		this.ranges = ranges;
	}

	public Byte getRepeatType() {
		return repeatType;
	}

	public void setRepeatType(Byte repeatType) {
		this.repeatType = repeatType;
	}

	public PatrolRepeatSettingExpression getExpression() {
		return expression;
	}

	public void setExpression(PatrolRepeatSettingExpression expression) {
		this.expression = expression;
	}

	public Byte getWorkOnHoliday() {
		return workOnHoliday;
	}

	public void setWorkOnHoliday(Byte workOnHoliday) {
		this.workOnHoliday = workOnHoliday;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}

/*
 * Command carrying a cmd byte, two Integer timing values and one WeigenConfigQrDTO for a door
 * group; toString serializes it to JSON via StringHelper.
 */
package com.taltevo.aclink.rest.aclink.weigen;

import com.taltevo.util.StringHelper;

public class WeigenConfigQrCommand {
	/**
	 * cmd is a boxed Byte, so it may be null and only holds values from -128 to 127.
	 */
	private Byte cmd;
	private Integer qrTime;
	private Integer screenTime;
	/**
	 * Only one door group fits per command; several groups need several commands.
	 */
	private WeigenConfigQrDTO   doorGroup;
	
	public WeigenConfigQrCommand() {
		
	}
	public Byte getCmd() {
		return cmd;
	}
	public void setCmd(Byte cmd) {
		this.cmd = cmd;
	}
	public Integer getQrTime() {
		return qrTime;
	}
	public void setQrTime(Integer qrTime) {
		this.qrTime = qrTime;
	}
	public Integer getScreenTime() {
		return screenTime;
	}
	public void setScreenTime(Integer screenTime) {
		this.screenTime = screenTime;
	}
	
	public WeigenConfigQrDTO getDoorGroup() {
		return doorGroup;
	}
	public void setDoorGroup(WeigenConfigQrDTO doorGroup) {
		this.doorGroup = doorGroup;
	}
	
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
}

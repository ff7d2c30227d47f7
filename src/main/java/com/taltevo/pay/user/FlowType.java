/*
 * Codes inflow as 1 and outflow as 2, and resolves a code to its constant or to a Chinese label.
 */
package com.taltevo.pay.user;

public enum FlowType {

	INFLOW(1),OUTFLOW(2);
	private int code;
	
	private FlowType(int code) {
		this.code = code;
		
	}
	
	public int getCode() {
		return this.code;
	}
	
	public static FlowType fromCode(Integer value) {
		if(value == null)
			return null;
		
		for(FlowType v : FlowType.values()) {
			if(v.getCode() == value.intValue())
				return v;
		}
		
		return null;
	}
	
	public static String toName(Integer value) {
		String name = "";
		if(value == null)
			return "";
		
	    // Matches raw numbers, not the constants, so codes 1 and 2 get labels and any other code,
	    // such as 3, returns the empty string.
	    switch (value.intValue()){
	    case 1:
	    	name = "流入";
	    	break;
	    case 2:
	    	name = "流出";
	    	break;
	    
	    
	    }
	    return name;
	}
	
}

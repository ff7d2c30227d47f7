/*
 * Carries a theme color set as a name, a code and five color strings, each exposed by a plain
 * getter and setter. No field is annotated or checked, so any value may be null and the color
 * strings follow no enforced format.
 */
package com.taltevo.rest.mobile;

public class CreateThemeColorCommand {

	private String name;

	private String code;

	/**
	 * The digit in each color field name numbers the five values from 1 to 5. The text after the
	 * digit is part of the accessor name, as in getColor3BgInvalid.
	 */
	private String color1Theme;
	
	private String color2Pressed;
	
	private String color3BgInvalid;
	
	private String color4TextInvalid;
	
	private String color5BgOpacity;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getColor1Theme() {
		return color1Theme;
	}

	public void setColor1Theme(String color1Theme) {
		this.color1Theme = color1Theme;
	}

	public String getColor2Pressed() {
		return color2Pressed;
	}

	public void setColor2Pressed(String color2Pressed) {
		this.color2Pressed = color2Pressed;
	}

	public String getColor3BgInvalid() {
		return color3BgInvalid;
	}

	public void setColor3BgInvalid(String color3BgInvalid) {
		this.color3BgInvalid = color3BgInvalid;
	}

	public String getColor4TextInvalid() {
		return color4TextInvalid;
	}

	public void setColor4TextInvalid(String color4TextInvalid) {
		this.color4TextInvalid = color4TextInvalid;
	}

	public String getColor5BgOpacity() {
		return color5BgOpacity;
	}

	public void setColor5BgOpacity(String color5BgOpacity) {
		this.color5BgOpacity = color5BgOpacity;
	}

}

package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

/**
 * Settings for a number field. Every field is boxed, so an unset value stays null and must be
 * checked before unboxing.
 */
public class GeneralFormNumberDTO {
    private String description;
    private Byte inputMode;
    private Byte unitDisplay;
    private String unit;
    private String placeholder;
    private String placeholderB;
    /**
     * The default is held as a String, not a Double, so it is not checked against min, max or
     * precision here.
     */
    private String defaultValue;
    private Byte inputLimit;
    /**
     * Nothing in this class enforces min <= max, a positive step or a non-negative precision; the
     * values are stored as given.
     */
    private Double min;
    private Double max;
    private Double step;
    /**
     * The Byte flags and modes hold codes whose meanings are not defined in this class.
     */
    private Byte stepStatus;
    private Byte precisionStatus;
    /**
     * precision is an Integer, while the other numeric settings are Byte or Double.
     */
    private Integer precision;
    private Byte unitPosition;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Byte getInputMode() {
        return inputMode;
    }

    public void setInputMode(Byte inputMode) {
        this.inputMode = inputMode;
    }

    public Byte getUnitDisplay() {
        return unitDisplay;
    }

    public void setUnitDisplay(Byte unitDisplay) {
        this.unitDisplay = unitDisplay;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public String getPlaceholderB() {
        return placeholderB;
    }

    public void setPlaceholderB(String placeholderB) {
        this.placeholderB = placeholderB;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Byte getInputLimit() {
        return inputLimit;
    }

    public void setInputLimit(Byte inputLimit) {
        this.inputLimit = inputLimit;
    }

    public Double getMin() {
        return min;
    }

    public void setMin(Double min) {
        this.min = min;
    }

    public Double getMax() {
        return max;
    }

    public void setMax(Double max) {
        this.max = max;
    }

    public Double getStep() {
        return step;
    }

    public void setStep(Double step) {
        this.step = step;
    }

    public Byte getStepStatus() {
        return stepStatus;
    }

    public void setStepStatus(Byte stepStatus) {
        this.stepStatus = stepStatus;
    }

    public Byte getPrecisionStatus() {
        return precisionStatus;
    }

    public void setPrecisionStatus(Byte precisionStatus) {
        this.precisionStatus = precisionStatus;
    }

    public Integer getPrecision() {
        return precision;
    }

    public void setPrecision(Integer precision) {
        this.precision = precision;
    }

    public Byte getUnitPosition() {
        return unitPosition;
    }

    public void setUnitPosition(Byte unitPosition) {
        this.unitPosition = unitPosition;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

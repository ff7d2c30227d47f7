/*
 * Names one configuration key together with its fallback value, a relative page path.
 */
package com.taltevo.rest.messaging.message_prompt;

public enum MessagePushOpenPromptConfigurationEnum {
    /**
     * The default value ends in "?", so a query string appended to it needs no extra separator.
     */
    MESSAGE_PUSH_OPEN_PROMPT("message.push.open.prompt.url","/mobile/static/notification_guide/guide.html?");
    private String configName;
    private String defaultValue;
    MessagePushOpenPromptConfigurationEnum(String configName,String defaultValue){
        this.configName=configName;
        this.defaultValue=defaultValue;
    }

    public String getConfigName() {
        return configName;
    }

    public String getDefaultValue() {
        return defaultValue;
    }
}

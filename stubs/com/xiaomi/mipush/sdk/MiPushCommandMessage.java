// Stand-in for the Xiaomi MiPush SDK (com.xiaomi.mipush.sdk): a vendor jar, not on Maven Central, that needs
// the MIUI push service. Plain stand-in: on this system no push service exists, so nothing arrives.
// Written from the app's callers.
package com.xiaomi.mipush.sdk;

import java.util.List;

/** The result of a command such as "register": its arguments (the id first) and result code (0: ok). */
public class MiPushCommandMessage {

    private final String command;
    private final List<String> commandArguments;
    private final long resultCode;

    public MiPushCommandMessage(String command, List<String> commandArguments, long resultCode) {
        this.command = command;
        this.commandArguments = commandArguments;
        this.resultCode = resultCode;
    }

    public String getCommand() {
        return command;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    public long getResultCode() {
        return resultCode;
    }

    @Override
    public String toString() {
        return "MiPushCommandMessage{command=" + command + ", arguments=" + commandArguments + ", resultCode=" + resultCode + "}";
    }
}

package com.taltevo.android.vendor.modual.card;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.user.SmartCardHandler;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * One page of the smart card: the user's own card (its TOTP key and the business handlers its
 * code serves) or a business card of one handler (standaloneHandler).
 */
public class CardModel {
    /**
     * This is set only on the user's own card. Business cards built by SmartCardActivity carry
     * only standaloneHandler, and the other fields stay null.
     */
    private String smartCardKey;
    /**
     * The annotation names the list's element class for parsing, because generic types are erased
     * at run time.
     */
    @ItemType(SmartCardHandler.class)
    private List<SmartCardHandler> smartCardHandlers;
    private SmartCardHandler standaloneHandler;

    public String getSmartCardKey() {
        return smartCardKey;
    }

    public void setSmartCardKey(String smartCardKey) {
        this.smartCardKey = smartCardKey;
    }

    public List<SmartCardHandler> getSmartCardHandlers() {
        return smartCardHandlers;
    }

    public void setSmartCardHandlers(List<SmartCardHandler> smartCardHandlers) {
        this.smartCardHandlers = smartCardHandlers;
    }

    public SmartCardHandler getStandaloneHandler() {
        return standaloneHandler;
    }

    public void setStandaloneHandler(SmartCardHandler standaloneHandler) {
        this.standaloneHandler = standaloneHandler;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

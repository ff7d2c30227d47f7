package com.taltevo.rest.launchpadbase;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Payload of ListBulletinsCardsRestResponse: a list of BulletinsCard entries plus one shared
 * target.
 */
public class ListBulletinsCardsResponse {
    @ItemType(BulletinsCard.class)
    private List<BulletinsCard> cards;
    /**
     * These four fields sit at response level, so one set applies to all cards. Each BulletinsCard
     * also carries its own router.
     */
    private Long appId;
    private Byte clientHandlerType;
    private Long moduleId;
    private String router;

    public List<BulletinsCard> getCards() {
        return cards;
    }

    public void setCards(List<BulletinsCard> cards) {
        this.cards = cards;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Byte getClientHandlerType() {
        return clientHandlerType;
    }

    public void setClientHandlerType(Byte clientHandlerType) {
        this.clientHandlerType = clientHandlerType;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

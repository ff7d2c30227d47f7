package com.taltevo.rest.launchpadbase;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Payload of ListOPPushCardsRestResponse: the operation-push cards, each kept as its JSON object
 * (title, subTitle, posterUrl, tag, router).
 */
public class ListOPPushCardsResponse {
    private List<Object> cards;

    public List<Object> getCards() {
        return cards;
    }

    public void setCards(List<Object> cards) {
        this.cards = cards;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

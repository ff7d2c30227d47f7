package com.taltevo.android.oa.associates.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprisemoment.MomentDTO;

import java.util.List;

/**
 * Request: a page of the colleague circle's moments (/enterpriseMoment/listMoments); a null page
 * anchor asks for the newest page, the reply's next anchor for the following one.
 */
public class ListMomentsRequest extends RestRequestBase {

    /**
     * A null pageAnchor asks for the newest page; pass the previous reply's nextPageAnchor to get
     * the page after it.
     */
    public ListMomentsRequest(Context context, long organizationId, long appId, Long pageAnchor, int pageSize) {
        super(context, new Command(organizationId, appId, pageAnchor, pageSize));
        setApi("/enterpriseMoment/listMoments");
        setResponseClazz(ListMomentsRestResponse.class);
    }

    /**
     * True only when the request was built with a null anchor, that is, for the newest page.
     */
    public boolean isFirstPage() {
        return ((Command) getCommand()).pageAnchor == null;
    }

    /**
     * The parameters of the request; getCommand hands this object back, which isFirstPage relies
     * on when it casts.
     */
    private static class Command {
        private final Long organizationId;
        private final Long appId;
        private final Long pageAnchor;
        private final Integer pageSize;

        Command(Long organizationId, Long appId, Long pageAnchor, Integer pageSize) {
            this.organizationId = organizationId;
            this.appId = appId;
            this.pageAnchor = pageAnchor;
            this.pageSize = pageSize;
        }
    }

    /** The reply: the moments of the page and the anchor of the next one (null at the end). */
    public static class ListMomentsRestResponse extends RestResponseBase {
        private ListMomentsResponse response;

        public ListMomentsResponse getResponse() {
            return response;
        }

        public void setResponse(ListMomentsResponse response) {
            this.response = response;
        }
    }

    public static class ListMomentsResponse {
        private List<MomentDTO> moments;
        /**
         * Null when there is no further page.
         */
        private Long nextPageAnchor;

        public List<MomentDTO> getMoments() {
            return moments;
        }

        public Long getNextPageAnchor() {
            return nextPageAnchor;
        }
    }
}

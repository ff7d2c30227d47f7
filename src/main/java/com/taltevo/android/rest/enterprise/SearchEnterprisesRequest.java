/*
 * Builds the REST request for the enterprise search endpoint. It keeps the command's keyword so
 * callers can read back the term being searched.
 */
package com.taltevo.android.rest.enterprise;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.user_auth.SearchEnterpriseRestResponse;
import com.taltevo.rest.userauth.UserAuthSearchEnterpriseCommand;

public class SearchEnterprisesRequest extends RestRequestBase {

    private String mKeyWord;

    public SearchEnterprisesRequest(Context context, UserAuthSearchEnterpriseCommand command) {
        super(context, command);

        setApi("/userAuth/searchEnterprise");
        setResponseClazz(SearchEnterpriseRestResponse.class);

        // A null command leaves mKeyWord null.
        if (command != null) {
            mKeyWord = command.getKeyword();
        }
    }

    /**
     * Returns the keyword exactly as given, with no trimming, so it may be null or blank.
     */
    public String getKeyWord() {
        return mKeyWord;
    }
}

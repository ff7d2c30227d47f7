/*
 * Base for the JS SDK features. It keeps pending JsContexts in two maps keyed by a generated int
 * id, one holding the context and one holding an option tag that subclasses check before
 * delivering native results. A subclass calls contextIdGenerator, registers the call with
 * newJsContext, looks it up later with getJsContext and getOption, and can drop it with
 * expiredJsContext. On recycle, every pending context still registered is sent an error. Progress
 * helpers forward to the hosting activity.
 */
package com.taltevo.android.browser.jssdk;

import android.app.Activity;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.Feature;
import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.support.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ApiWrapper extends Feature {

    /**
     * Maps a context id to the option tag its subclass registered it under.
     */
    public HashMap<Integer, String> optionIds = new HashMap<>();
    /**
     * JsContexts still waiting for a native result, keyed by context id.
     */
    public HashMap<Integer, JsContext> contextIds = new HashMap<>();


    public ApiWrapper(FeatureProxy proxy) {
        super(proxy);
    }

    @Override
    protected void onRecycle() {
        // Each pending context gets an error before the map is cleared, so no page call is left
        // waiting after the feature is recycled; optionIds is not cleared here.
        if (contextIds.size() > 0) {
            int size = contextIds.size();
            for (int i = 0; i < size; i++) {
                for (Map.Entry<Integer, JsContext> entry : contextIds.entrySet()) {
                    entry.getValue().error(null, null, true);
                }
            }
            contextIds.clear();
        }

        super.onRecycle();
    }

    /**
     * Writes both maps under the same id; reusing an id replaces the earlier entries.
     */
    public void newJsContext(int contextId, JsContext mJsContext, String optionId) {
        if (contextIds != null && optionIds != null) {
            contextIds.put(contextId, mJsContext);
            optionIds.put(contextId, optionId);
        }
    }

    /**
     * Removes the id from both maps; an unknown id changes nothing.
     */
    public void expiredJsContext(int contextId) {
        if (contextIds != null && optionIds != null) {
            contextIds.remove(contextId);
            optionIds.remove(contextId);
        }
    }

    public JsContext getJsContext(int contextId) {
        return contextIds.get(contextId) ;
    }

    public String getOption(int contextId) {
        return optionIds.get(contextId) ;
    }

    public void launchError(JsContext jsContext) {
        JSONObject ret = new JSONObject();
        String content = getContext().getString(R.string.js_launch_error) ;
        ret.put("errDesc", content);
        JSONObject note = jsContext.getArg() ;
        ret.put("requestArg", note) ;
        jsContext.fail();
    }

    /**
     * Hash of a random UUID, spread over the whole int range including negatives. Ids are not
     * guaranteed unique, and a repeat overwrites the earlier registration.
     */
    public int contextIdGenerator() {
        return UUID.randomUUID().hashCode();
    }

    /**
     * Shows the activity's progress indicator with the text of resId. Does nothing unless the
     * activity is a BaseFragmentActivity that is not finishing.
     */
    public void showProgress(int resId) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (activity instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) activity).showProgress(getContext().getString(resId));
        }
    }

    /**
     * Hides the indicator under the same conditions as showProgress.
     */
    public void hideProgress() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (activity instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) activity).hideProgress();
        }
    }




}

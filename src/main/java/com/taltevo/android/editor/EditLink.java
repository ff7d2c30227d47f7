/*
 * Shows a link card with a label and a delete button. The card starts hidden and becomes visible
 * when useDraft restores a link name. Tapping the card opens mLink through UrlHandler if the label
 * is not empty, and the delete button clears the label and hides the card. saveDraft writes
 * nothing, so only an earlier draft can fill this field.
 */
package com.taltevo.android.editor;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.sdk.widget.MildClickListener;

public class EditLink extends EditView {

    public TextView tvContent;
    private String mLink;
    private ImageView imgPoster, ivDel;
    private RelativeLayout rltContent;
    private View mView;

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.iv_del) {
                tvContent.setText("");
                setVisibility(false);
            } else if (v.getId() == R.id.rlt_topic_editer_link) {
                if (!Utils.isEmpty(tvContent.getText())) {
                    // mLink is set only by useDraft, from the same draft that supplied the label.
                    UrlHandler.redirect(mView.getContext(), mLink);
                }
            }
        }
    };

    public EditLink(String tagName) {
        super(tagName);
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.topic_editer_link,
                    container, false);

            rltContent = (RelativeLayout) mView.findViewById(R.id.rlt_topic_editer_link);
            imgPoster = (ImageView) mView.findViewById(R.id.img_poster);
            tvContent = (TextView) mView.findViewById(R.id.tv_content);
            ivDel = (ImageView) mView.findViewById(R.id.iv_del);

            ivDel.setOnClickListener(mMildClickListener);
            rltContent.setOnClickListener(mMildClickListener);
            // getView calls setVisibility(false) on first inflation, so a visibility set before
            // that is replaced and the card starts hidden.
            setVisibility(false);
        }
        return mView;
    }


    @Override
    public boolean checkValid() {
        return true;
    }

    @Override
    public void saveDraft(String title, SparseArray<String> draft) {
    }

    @Override
    public void useDraft(String title, SparseArray<String> draft) {
        // Does nothing before getView has run, since tvContent is assigned there.
        if (tvContent == null || tagName == null) {
            return;
        }
        // Each key is the hashCode of a fixed prefix plus tagName, so whatever wrote the draft
        // must use the same prefixes and tagName.
        mLink = draft.get(("cachemainkey_link" + tagName).hashCode());
        String name = draft.get(("cachemainkey_link_name" + tagName).hashCode());
        String edit = draft.get(("cachemainkey_link_edit" + tagName).hashCode());
        if (!Utils.isEmpty(name)) {
            tvContent.setText(name);
            mView.setVisibility(View.VISIBLE);
        }
        // An edit flag of "1" hides the delete button, so the restored link cannot be removed.
        if (!Utils.isEmpty(edit) && edit.equals("1")) {
            ivDel.setVisibility(View.GONE);
        }
    }

    @Override
    public void setVisibility(boolean v) {
        // The parent records the flag in visibility, and it is copied to the view only once the
        // view exists.
        super.setVisibility(v);
        if (mView != null) {
            mView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

}

/*
 * Abstract base for one contact row: it holds the context, the bound contact, a selection
 * controller, a caller tag and optional row views that subclasses assign. bindView(Contact) only
 * stores the contact; bindView(Cursor) does nothing here. The section header and divider setters
 * do nothing until a subclass sets mTvSection or divider, so a row without those views can be
 * driven the same way.
 */
package com.taltevo.android.contacts.widget.view;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.contacts.widget.controller.BaseChooseController;
import com.taltevo.android.contacts.widget.module.Contact;

public abstract class BaseView {
    private static final String TAG = BaseView.class.getSimpleName();
    protected Context mContext;
    protected BaseChooseController mChooseController;
    protected Object mTag = null;
    protected Contact mContact;
    /**
     * Null until a subclass assigns it, so getView returns null for a row that never built its
     * layout.
     */
    protected View mView;


    // 扩展用途
    protected View divider;
    protected TextView mTvSection;
    public BaseView(Context context){
        mContext = context;
    }
    /**
     * Empty here and leaves mContact unchanged, so getContact returns null unless
     * bindView(Contact) was called.
     */
    public void bindView(Cursor cursor){

    }
    public void bindView(Contact contact){
        mContact = contact;
    }

    public View getView(){
        return mView;
    }

    public BaseChooseController getChooseController(){
        return mChooseController;
    }

    public void setChooseController(BaseChooseController chooseController){
        mChooseController = chooseController;
    }

    public Contact getContact() {
        return mContact;
    }

    public Object getTag(){
        return mTag;
    }

    public void setTag(Object object){
        mTag = object;
    }


    /**
     * section为null时隐藏分组标题，否则显示
     */
    public void setSection(String section){
        // A row whose layout has no header leaves mTvSection null, and the call is then ignored.
        if(mTvSection == null){
            return;
        }
        if(section == null){
            mTvSection.setVisibility(View.GONE);
        }else{
            mTvSection.setText(section);
            mTvSection.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE and passes it straight on; ignored when no divider
     * view was assigned.
     */
    public void setDividerVisibility(int visibility){
        if(divider == null){
            return;
        }
        divider.setVisibility(visibility);
    }
}

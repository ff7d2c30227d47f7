package com.taltevo.android.oa.filemanager.fragment;

/**
 * A list page of the file library (catalogs, search results) that its screen loads and listens
 * to. Request status: 1 loaded, 0 error, -1 network blocked, any other value loaded but empty.
 */
public interface IFileManagerListFragment<T> {

    /**
     * Gets the clicked row as the page's own item type T.
     */
    interface OnItemClickListener<T> {
        void onItemClick(T item);
    }

    /**
     * The status it gets takes the values listed in the type comment.
     */
    interface OnRequestCompeleteListener {
        void onRequestCompelete(int status);
    }

    /**
     * Listeners are added, never replaced, so one page may report to several.
     */
    void addOnItemClickListener(OnItemClickListener<T> listener);

    void addOnRequestCompeleteListener(OnRequestCompeleteListener listener);

    void load();

    void reload();
}

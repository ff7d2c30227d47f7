package com.taltevo.android.browser;

/**
 * One launch target of a namespace (a row of table_path_reference): type 1 a web page (path is
 * its JSON config, valid for one web version), type 2 an activity class, type 3 a fragment class.
 * name is what the chooser shows when a namespace has several targets.
 */
public class PathConfig {
    /**
     * _id is left out of toContentValues, so writes never set it.
     */
    public int _id;
    public int type;
    public float version;
    public String namespace;
    public String name;
    public String path;
    public String remark;
}

/*
 * Wraps a local file path as an upload source: it opens the file as a stream, reports its size,
 * derives a format and an upload category from the file extension, and carries a mutable string
 * map of metadata. The extension is lowercased before both lookups, so "Photo.JPG" is treated like
 * "photo.jpg".
 */
package com.taltevo.android.volley.vendor.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.FilenameUtils;

public class FileStorage implements StorageBase {

    String filePath;

    public FileStorage(String filePath) {
        this.filePath = filePath;
    }

    /**
     * getMeta returns this map itself, so entries added through setMeta and changes callers make
     * to the returned map all land in the same map.
     */
    Map<String, String> metaInfo = new HashMap<>();

    @Override
    public InputStream newInputStream() throws Exception {
        // An empty path fails here with a plain Exception before any file access.
        if (filePath.isEmpty()){
            throw new Exception("filePath error: " + filePath);
        }
        return new FileInputStream(this.filePath);
    }

    @Override
    public String getFormat() {
        String fileExt = FilenameUtils.getExtension(this.filePath).toLowerCase();
        // For "/a/report.PDF" this yields "pdf", while a path with no extension gives "unknown".
        return fileExt.isEmpty() ? "unknown" : fileExt;
    }

    private static final Map<String, String> extMap;
    static {
        //扩展名和类型的映射表
        Map<String, String> mediaTypes = new HashMap<String, String>();
        // 图片
        mediaTypes.put("jpeg", "image");
        mediaTypes.put("jpg", "image");
        mediaTypes.put("gif", "image");
        mediaTypes.put("webp", "image");
        mediaTypes.put("png", "image");
        mediaTypes.put("bmp", "image");
        //音频
        mediaTypes.put("m4a", "audio/m4a");
        mediaTypes.put("mp3", "audio/mp3");
        //文档
        mediaTypes.put("pdf", "file");
        mediaTypes.put("doc", "file");
        mediaTypes.put("docx", "file");
        mediaTypes.put("xls", "file");
        mediaTypes.put("xlsx", "file");
        mediaTypes.put("ppt", "file");
        mediaTypes.put("pptx", "file");
        mediaTypes.put("txt", "file");
        mediaTypes.put("log", "file");

        extMap = Collections.unmodifiableMap(mediaTypes);
    }

    @Override
    public String getUploadType() {
        String fileExt = FilenameUtils.getExtension(this.filePath).toLowerCase();
        // Extensions missing from the table, including an empty one, fall back to "file"; "MP3"
        // lowercases to "mp3" and maps to "audio/mp3".
        if(extMap.containsKey(fileExt)){
            return extMap.get(fileExt);
        }
        return "file";
    }

    @Override
    public Map<String, String> getMeta() {
        return metaInfo;
    }

    public void setMeta(String key,String value) {
        this.metaInfo.put(key,value);
    }

    @Override
    public long getTotalLength() {
        File f = new File(filePath);
        // A missing path or a directory reports 0 instead of throwing.
        if (!f.isFile()) {
            return 0;
        }

        return f.length();
    }
}

/*
 * Exposes a local file path as an upload source: it opens the file as a stream, reports its size,
 * and derives format and type strings from the lowercased extension using a fixed lookup table.
 * Callers fill caller-supplied metadata with setMeta and read it back through getMeta.
 */
package com.taltevo.android.sdk.message.core.client;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.FilenameUtils;

public class FileStorage implements StorageBase {
    /**
     * Keys are lowercase extensions, because every lookup lowercases first. Image entries hold the
     * bare "image", while audio entries already carry a subtype.
     */
    private final static Map<String, String> extMap;
    static {
        Map<String, String> map = new HashMap<>();
        map.put("jpeg", "image");
        map.put("jpg", "image");
        map.put("gif", "image");
        map.put("webp", "image");
        map.put("png", "image");
        map.put("bmp", "image");
        map.put("m4a", "audio/m4a");
        map.put("mp3", "audio/mp3");
        extMap = Collections.unmodifiableMap(map);
    }

    /**
     * getMeta returns this same map, so entries added later with setMeta show up to anyone holding
     * it.
     */
    Map<String , String> metaInfo = new HashMap<>();
    String filePath;
    public FileStorage(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public InputStream newInputStream() throws Exception {
        // An empty path is rejected with a descriptive message instead of letting the file open
        // fail.
        if (filePath.isEmpty()){
            throw new Exception("filePath error: " + filePath);
        }
        return new FileInputStream(filePath);
    }

    @Override
    public String getFormat() {
        // "photo.JPG" gives "jpg", and a path with no extension falls through to "unknown".
        String format = FilenameUtils.getExtension(filePath).toLowerCase();

        if(format.isEmpty()) {
            format  = "unknown";
        }
        return format;
    }

    @Override
    public String getUploadType() {
        String uploadType;

        String format = FilenameUtils.getExtension(filePath).toLowerCase();

        // "clip.MP3" gives "audio/mp3", "a.png" gives "image", and any extension missing from the
        // table, such as "txt", gives "unknow".
        if(extMap.containsKey(format)){
            uploadType = extMap.get(format);
        }else{
            uploadType = "unknow";
        }

        return uploadType;
    }

    public String getJsFormat() {
        String uploadType;

        String format = FilenameUtils.getExtension(filePath).toLowerCase();

        if(extMap.containsKey(format)){
            // "png" gives "image/png"; the audio entries already include a subtype and are
            // used as they are.
            String mapped = extMap.get(format);
            uploadType = mapped.contains("/") ? mapped : mapped + "/" + format;
        }else{
            uploadType = "unknow";
        }

        return uploadType;
    }

    @Override
    public Map<String, String> getMeta() {
        return metaInfo;
    }

    public void setMeta(String key, String value){
        metaInfo.put(key, value);
    }

    @Override
    public long getTotalLength() {
        File fileInfo = new File(filePath);
        // A missing path or a directory reports 0 rather than throwing.
        if(!fileInfo.isFile()){
            return 0;
        }else{
            return fileInfo.length();
        }
    }


}

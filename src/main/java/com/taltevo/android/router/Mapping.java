package com.taltevo.android.router;

import android.net.Uri;
import android.os.Bundle;

/**
 * One route: a format ("module/page", or a full http(s) URL), the class it opens or the invoker it
 * calls, and the types of its parameters.
 */
public class Mapping {

    private final String format;
    private final Class<?> activity;
    private final MethodInvoker method;
    private final ExtraTypes extraTypes;
    private final Path formatPath;

    /**
     * Only format is required; a null extraTypes becomes an empty one, so every parameter is then
     * a String.
     */
    public Mapping(String format, Class<?> activity, MethodInvoker method, ExtraTypes extraTypes) {
        if (format == null) {
            throw new NullPointerException("format can not be null");
        }
        this.format = format;
        this.activity = activity;
        this.method = method;
        this.extraTypes = extraTypes == null ? new ExtraTypes() : extraTypes;
        String lower = format.toLowerCase();
        if (lower.startsWith("http://") || lower.startsWith("https://")) {
            this.formatPath = Path.create(Uri.parse(format));
        } else {
            // a scheme-less format matches any scheme
            this.formatPath = Path.create(Uri.parse("helper://".concat(format)));
        }
    }

    public String getFormat() {
        return format;
    }

    public Class<?> getActivity() {
        return activity;
    }

    public MethodInvoker getMethod() {
        return method;
    }

    public ExtraTypes getExtraTypes() {
        return extraTypes;
    }

    /**
     * An http(s) format must match the whole link; any other format matches the link without its
     * scheme ("zl://post/d" matches "post/d").
     */
    public boolean match(Path fullLink) {
        if (formatPath.isHttp()) {
            return Path.match(formatPath, fullLink);
        }
        return Path.match(formatPath.next(), fullLink.next());
    }

    /**
     * The link's path arguments and query parameters, each under its transferred name and with its
     * declared type; a value that does not parse as its type is passed as a String.
     */
    public Bundle parseExtras(Uri uri) {
        Bundle bundle = new Bundle();
        // Skip the scheme segment exactly as match does, so format and link segments line up.
        Path p = formatPath.isHttp() ? formatPath : formatPath.next();
        Path y = Path.create(uri);
        if (!formatPath.isHttp()) {
            y = y.next();
        }
        // Walks both chains in step and stops at the shorter one; only ":name" segments yield
        // values.
        while (p != null && y != null) {
            if (p.isArgument()) {
                put(bundle, p.argument(), y.value());
            }
            p = p.next();
            y = y.next();
        }
        // Query parameters come after path arguments, so one with the same final key overwrites
        // the path value.
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                put(bundle, name, uri.getQueryParameter(name));
            }
        }
        return bundle;
    }

    private void put(Bundle bundle, String name, String value) {
        // Look the type up under the URL name first, then under the renamed extra name, so either
        // may be declared.
        int type = extraTypes.getType(name);
        String key = extraTypes.transfer(name);
        if (type == ExtraTypes.STRING) {
            type = extraTypes.getType(key);
        }
        // A null value is always stored as a null String, whatever the declared type.
        if (value == null) {
            bundle.putString(key, null);
            return;
        }
        try {
            switch (type) {
                case ExtraTypes.INT:
                    bundle.putInt(key, Integer.parseInt(value));
                    break;
                case ExtraTypes.LONG:
                    bundle.putLong(key, Long.parseLong(value));
                    break;
                case ExtraTypes.BOOL:
                    // Only "true" (any case) or "1" count as true; anything else is false, and
                    // this branch never throws.
                    bundle.putBoolean(key, "true".equalsIgnoreCase(value) || "1".equals(value));
                    break;
                case ExtraTypes.SHORT:
                    bundle.putShort(key, Short.parseShort(value));
                    break;
                case ExtraTypes.FLOAT:
                    bundle.putFloat(key, Float.parseFloat(value));
                    break;
                case ExtraTypes.DOUBLE:
                    bundle.putDouble(key, Double.parseDouble(value));
                    break;
                case ExtraTypes.BYTE:
                    bundle.putByte(key, Byte.parseByte(value));
                    break;
                case ExtraTypes.CHAR:
                    // An empty value becomes '\0'; a longer one keeps only its first character.
                    bundle.putChar(key, value.length() > 0 ? value.charAt(0) : '\0');
                    break;
                default:
                    bundle.putString(key, value);
                    break;
            }
        } catch (NumberFormatException e) {
            // Unparsable numbers, such as "abc" for INT or "300" for BYTE, fall back to the raw
            // String under the same key.
            bundle.putString(key, value);
        }
    }

    @Override
    public String toString() {
        return format + " -> " + (activity != null ? activity.getName() : "invoker");
    }
}

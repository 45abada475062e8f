package net.bravatec.livephish.backend;

/** Kinds of container the catalogue listing can be limited to ("contentType" of the request). */
public enum ContentType {
    SHOW("show"),
    ALBUM("album"),
    VIDEO("video");

    public final String value;

    ContentType(String value) {
        this.value = value;
    }
}

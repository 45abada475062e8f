package net.bravatec.livephish.backend;

/** Sort fields of the container listing ("sortBy" of the catalogue request). */
public enum SortBy {
    PERFORMANCE_DATE("performanceDate"),
    RELEASE_DATE("releaseDate"),
    LATEST("latest");

    public final String value;

    SortBy(String value) {
        this.value = value;
    }
}

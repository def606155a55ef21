/*
 * Holds the NBT keys, all under the provenancemod namespace, and a helper that removes ':' and ','
 * from names before they go into the separator-based tag strings.
 */
package com.example.provenancemod;

public class TagManager {
    /**
     * Holds comma-separated holder names.
     */
    public static final String HELDBY = "provenancemod:heldby";
    public static final String CREATED_AT = "provenancemod:created_at";
    public static final String CREATED_BY = "provenancemod:created_by";
    public static final String ORIGIN = "provenancemod:origin";
    /**
     * Holds comma-separated "name:count" entries.
     */
    public static final String KILLS = "provenancemod:kills";

    // strips the separators used in the stored tag strings
    public static String ProcessName(String name) {
        // "Bob:The,Great" becomes "BobThe,Great" here and "BobTheGreat" after the next line.
        String processingName = String.join("", name.split(":"));
        return String.join("", processingName.split(","));
    }
}

/*
 * Maps a numeric material file kind to a storage path prefix; each path ends with a slash.
 */
package com.fenmevio.module.material;

public enum FileType {//0（材料入场单），1（材料试验报告）

    UNKNOWN(-1, "material/unknown/"),

    IMP_TF_MATERIAL_IN_STORE(0, "material/contract/"),

    IMP_TF_MATERIAL_TEST(1, "material/testReport/");

    private int value;
    private String path;

    FileType(int value, String path) {
        this.value = value;
        this.path = path;
    }

    /**
     * Overloads the enum's built-in valueOf(String); any int other than 0 or 1, including -1,
     * yields UNKNOWN, so 7 gives material/unknown/.
     */
    public static FileType valueOf(int value) {

        switch (value) {
            case 0:
                return IMP_TF_MATERIAL_IN_STORE;
            case 1:
                return IMP_TF_MATERIAL_TEST;
            default:
                return UNKNOWN;
        }
    }

    public int getValue() {
        return value;
    }

    public String getPath() {
        return path;
    }
}
